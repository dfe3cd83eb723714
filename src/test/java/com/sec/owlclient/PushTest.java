/*
 * Runs the push-notification flow through ManagerInterface. It subscribes the phone, reads the
 * subscription state, sends a message, reports its delivery, fetches its details and unsubscribes.
 * Then it checks that each call is refused once the subscription or the message is gone. A shared
 * Listener keeps both the raw body and the outcome, so a test can assert on parsed data and on
 * fields of the raw JSON. A second test parses a push payload with GcmParser.
 */
package com.sec.owlclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sec.owlclient.gcm.GcmEnum;
import com.sec.owlclient.gcm.model.GcmNotiDetailData;
import com.sec.owlclient.gcm.model.GcmNotiMessageData;
import com.sec.owlclient.gcm.model.GcmParser;
import com.sec.owlclient.webremote.AbstractGcmRemoteConnection;
import com.sec.owlclient.webremote.model.BaseResponseData;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Push subscribe, state, send, delivery report, details, unsubscribe; GcmParser. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends OwlTestSupport {

    /**
     * Same uuid that OwlTestSupport puts in preferences, so the pushes target this phone.
     */
    private static final String PHONE = "0a1b2c3d-0000-4000-8000-00000000c0de";

    /** Records the raw body and then the outcome ("success" with the data, or the failure). */
    private static class Listener implements AbstractGcmRemoteConnection.IConnectionResponseListener {
        /**
         * Later callbacks overwrite both references, so each call gets a fresh Listener.
         */
        final AtomicReference<String> raw = new AtomicReference<String>();
        final AtomicReference<Object> outcome = new AtomicReference<Object>();

        public void onSuccess(BaseResponseData data) {
            outcome.set(data);
        }

        public void onFailure(String error) {
            outcome.set("failure " + error);
        }

        public void onReceiveRawResponse(String response) {
            raw.set(response);
        }
    }

    @Test
    public void subscribeSendReportDetailsAndUnsubscribe() throws Exception {
        signIn("ann@example.com");
        ManagerInterface m = manager();
        Listener subscribed = new Listener();
        m.startGcmNotiSubscription(PHONE, GcmEnum.GcmDeviceType.Phone, GcmEnum.PushType.GCM, "reg-1");
        m.setOnGcmNotiSubscriptionListener(subscribed);
        assertTrue(await(subscribed.outcome::get) instanceof BaseResponseData);

        // State, send and delivery report succeed when the server accepts them.
        Listener state = stateOf(PHONE);
        assertTrue(await(state.outcome::get) instanceof BaseResponseData);
        // The raw state body echoes the registration id given when subscribing.
        assertEquals("reg-1", new JSONObject(state.raw.get()).getJSONObject("PushSubscription").getString("registrationId"));

        Listener sent = send(PHONE);
        assertTrue(await(sent.outcome::get) instanceof BaseResponseData);
        // The sent message's id is the first entry of the ids array in the raw body; the report
        // and details calls use it.
        String id = new JSONObject(sent.raw.get()).getJSONArray("ids").getString(0);

        Listener report = report(id);
        assertTrue(await(report.outcome::get) instanceof BaseResponseData);
        // The delivery report's raw body is the plain text ok rather than JSON.
        assertEquals("ok", report.raw.get());

        Listener details = new Listener();
        m = manager();
        m.startGcmNotiDetails(id);
        m.setOnGcmNotiDetailsListener(details);
        GcmNotiDetailData detail = (GcmNotiDetailData) await(details.outcome::get);
        assertEquals("AC_M_0001", detail.getMessage());
        // The details carry the message code that was sent and the description "shown" passed in
        // the report.
        assertEquals("shown", detail.getGcmErrorDesc());

        Listener unsubscribed = new Listener();
        m = manager();
        m.startGcmNotiUnSubscription(PHONE, "1", "GCM");
        m.setOnGcmNotiUnSubscriptionListener(unsubscribed);
        assertTrue(await(unsubscribed.outcome::get) instanceof BaseResponseData);
        Listener again = new Listener();
        m = manager();
        m.startGcmNotiUnSubscription(PHONE, "1", "GCM");
        m.setOnGcmNotiUnSubscriptionListener(again);
        // Unsubscribing a second time is refused because the subscription is already gone.
        assertTrue(((String) await(again.outcome::get)).startsWith("failure"));

        // Refused: no subscription for the state or the push, no such message for the report.
        assertTrue(((String) await(stateOf(PHONE).outcome::get)).startsWith("failure"));
        assertTrue(((String) await(send(PHONE).outcome::get)).startsWith("failure"));
        assertTrue(((String) await(report("n-none").outcome::get)).startsWith("failure"));
    }

    /**
     * stateOf, send and report start the call first and register the listener after; the response
     * only reaches the listener when await idles the main looper.
     */
    private Listener stateOf(String uuid) {
        Listener l = new Listener();
        ManagerInterface m = manager();
        m.startGcmNotiSubscriptionState(uuid);
        m.setOnGcmNotiSubscriptionStateListener(l);
        return l;
    }

    private Listener send(String uuid) {
        Listener l = new Listener();
        ManagerInterface m = manager();
        m.startSendGcmNotification(uuid, "AC_M_0001");
        m.setOnSendGcmNotificationListener(l);
        return l;
    }

    private Listener report(String id) {
        Listener l = new Listener();
        ManagerInterface m = manager();
        m.startGcmNotiDeliverReport(id, PHONE, GcmEnum.GcmDeviceType.Phone, GcmEnum.PushType.GCM, "0", "shown");
        m.setOnGcmNotiDeliverReportListener(l);
        return l;
    }

    @Test
    public void receivedPushMessageIsParsed() {
        // The parser derives the title from the payload, which holds no title field; the peer id
        // comes from the payload and the message id from the first argument.
        GcmNotiMessageData noti = GcmParser.parseGcmNotiMessage(context, "m-1", "event",
                "{\"message\":{\"eventType\":\"Notification\",\"message\":\"AC_M_0001\",\"peerID\":\"p-7\","
                        + "\"resourceURI\":\"/devices/0\"}}");
        assertEquals("Air_Conditioner", noti.getTitle());
        assertEquals("p-7", noti.getPeerId());
        assertEquals("m-1", noti.getMessageId());
    }
}
