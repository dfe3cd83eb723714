/*
 * Checks cloud info calls after sign-in: the remote-access server lookup, the static notice and
 * notice-version files, the app-update info, and log upload. Each test first writes fields or
 * static files into CloudServer, then reads them back through ManagerInterface, waiting with await
 * on references that the listeners fill.
 */
package com.sec.owlclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sec.owlclient.core.WebRemoteAppUpdates;
import com.sec.owlclient.core.WebRemoteEsconConnInfo;
import com.sec.owlclient.core.WebRemoteNotice;
import com.sec.owlclient.core.WebRemoteUpdateDeviceInfo;
import com.sec.owlclient.webremote.model.BaseResponseData;
import com.sec.owlclient.webremote.model.GetSconeConnInfoData;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Remote-access server info; notice, notice version and app-update info; log upload. */
@RunWith(RobolectricTestRunner.class)
public class CloudInfoTest extends OwlTestSupport {

    /**
     * Keeps the two notice callbacks in separate references so one listener can serve both calls
     * in turn.
     */
    private static class NoticeListener implements WebRemoteNotice.OnNoticeReceivedListener {
        final AtomicReference<String> version = new AtomicReference<String>();
        final AtomicReference<String> notice = new AtomicReference<String>();

        public void onNoticeVersionReceived(String noticeVersion) {
            version.set(noticeVersion);
        }

        public void onNoticeReceived(String text) {
            notice.set(text);
        }
    }

    /**
     * Uploads one log record and returns "success" or "failure" as reported to the listener,
     * blocking until one of them arrives.
     */
    private String sendLogs(String record) {
        final AtomicReference<String> result = new AtomicReference<String>();
        manager().sendLogs(record, new WebRemoteUpdateDeviceInfo.IUpdateDeviceListener() {
            public void onSuccess() {
                result.set("success");
            }

            public void onFailure() {
                result.set("failure");
            }
        });
        return await(result::get);
    }

    @Test
    public void remoteAccessServersNoticesAndAppUpdate() {
        signIn("ann@example.com");
        // The host:port string set on the server comes back split into a separate host and port in
        // GetSconeConnInfoData.
        cloud.presenceServer = "127.0.0.1:5223";
        final AtomicReference<BaseResponseData> conn = new AtomicReference<BaseResponseData>();
        ManagerInterface m = manager();
        m.startEsconConnInfo();
        m.setOnEsconConnInfoListener(new WebRemoteEsconConnInfo.OnEsconConnInfoListener() {
            public void onEsconConnInfo(BaseResponseData data) {
                conn.set(data);
            }

            public void onReceiveRawResponse(String response) {
            }
        });
        GetSconeConnInfoData servers = (GetSconeConnInfoData) await(conn::get);
        assertEquals("127.0.0.1", servers.getPresenceServer());
        assertEquals("5223", servers.getPresenceServerPort());
        // This test does not set the TURN port, so the value comes from CloudServer as it is.
        assertEquals("3479", servers.getTurnServerPort());

        cloud.putStatic("/shs/static/notice/notice.version", "7");
        cloud.putStatic("/shs/static/notice/notice.json", "{\"notice\":\"filters\"}");
        NoticeListener notices = new NoticeListener();
        manager().getNoticeVersionFromServer(notices);
        // trim drops surrounding whitespace in the downloaded text, so only the file content is
        // compared.
        assertEquals("7", await(notices.version::get).trim());
        manager().getNoticeFromServer(notices);
        assertEquals("{\"notice\":\"filters\"}", await(notices.notice::get).trim());

        final AtomicReference<String> update = new AtomicReference<String>();
        manager().getAppUpdateInfoFromServer(new WebRemoteAppUpdates.onAppUpdateReceive() {
            public void onAppUpdate(String text) {
                update.set(text);
            }
        });
        // No app-update file was put on the server, so the text delivered is the server's
        // missing-file answer.
        assertTrue(await(update::get).contains("no such file"));
    }

    @Test
    public void logRecordIsUploadedAndAMissingOneFails() {
        String user = signIn("ann@example.com").getUserId();
        assertEquals("success", sendLogs("power on"));
        // CloudServer files the record under the signed-in user's id.
        assertEquals(Arrays.asList("power on"), cloud.logsOf(user));
        // A null record makes the upload report failure.
        assertEquals("failure", sendLogs(null));
    }
}
