/*
 * Drives sign-in and token handling through ManagerInterface against the AccountServer and
 * CloudServer that OwlTestSupport starts. Each check starts a call and registers a listener, then
 * blocks in await until the listener's AtomicReference is filled on the main looper. Tokens come
 * from an auth code, are refreshed, and are validated by the cloud. The tests also check that a
 * reused code, a reused refresh token and an unknown token are refused, and that the account email
 * and cloud user info come back.
 */
package com.sec.owlclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sec.owlclient.core.SamsungAccountToken;
import com.sec.owlclient.core.WebRemoteDeleteDevice;
import com.sec.owlclient.core.WebRemoteUserInfo;
import com.sec.owlclient.webremote.model.AccessTokenData;
import com.sec.owlclient.webremote.model.BaseResponseData;
import com.sec.owlclient.webremote.model.UserInfoResponseData;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Access token from an auth code, refresh, validation, account email and user info. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends OwlTestSupport {

    /**
     * Keeps only the first callback, success or error, so a later callback cannot replace what
     * await already returned; an error is stored as "error " plus the code so a test tells it from
     * AccessTokenData by type.
     */
    private static class TokenListener implements SamsungAccountToken.OnConnectListener {
        final AtomicReference<Object> result = new AtomicReference<Object>();

        public void onAccessToken(AccessTokenData data) {
            result.compareAndSet(null, data);
        }

        public void onError(String errorCode) {
            result.compareAndSet(null, "error " + errorCode);
        }
    }

    private static class ResponseListener implements WebRemoteDeleteDevice.ShsDeviceDeleteListener {
        /**
         * Only onReceiveResponse sets this; onError does nothing, so a failing call leaves it null
         * and await fails when it times out.
         */
        final AtomicReference<BaseResponseData> result = new AtomicReference<BaseResponseData>();

        public void onReceiveResponse(BaseResponseData data) {
            result.set(data);
        }

        public void onError(String ex) {
        }

        public void onPreConnection() {
        }
    }

    @Test
    public void authCodeGivesTokenThatRefreshesAndValidates() {
        AccessTokenData first = signIn("ann@example.com");
        assertEquals(first.getUserId(), accounts.userOf(first.getAccessToken()));
        // signIn also stores the token data in the application singleton, and later calls such as
        // validateAccessToken read it from there.
        assertEquals(first, OWLApplication.getOWLAppInstance().getAccessTokenResponseData());

        TokenListener refreshed = new TokenListener();
        manager().refreshAccessToken(first.getRefreshToken(), false, refreshed);
        AccessTokenData second = (AccessTokenData) await(refreshed.result::get);
        // A refresh must issue a new access token for the same user id.
        assertNotEquals(first.getAccessToken(), second.getAccessToken());
        assertEquals(first.getUserId(), second.getUserId());

        ResponseListener valid = new ResponseListener();
        manager().validateAccessToken(false, valid);
        // Response state 1 means the cloud accepted the stored token; the second test shows 2 for
        // one it refuses.
        assertEquals(1, await(valid.result::get).getResponseState());
    }

    @Test
    public void usedCodeOrRefreshTokenAndUnknownTokenAreRefused() {
        String code = accounts.signIn("bob@example.com");
        ManagerInterface m = manager();
        TokenListener first = new TokenListener();
        // connect runs before the listener is set; the result is only delivered when await idles
        // the main looper, so the listener is in place by then.
        m.connect(code);
        m.setOnConnectListener(first);
        AccessTokenData token = (AccessTokenData) await(first.result::get);
        TokenListener again = new TokenListener();
        m.connect(code);
        m.setOnConnectListener(again);
        // Reusing an auth code that was already exchanged yields an error string, not a token.
        assertTrue(await(again.result::get) instanceof String);

        TokenListener refreshed = new TokenListener();
        manager().refreshAccessToken(token.getRefreshToken(), false, refreshed);
        assertTrue(await(refreshed.result::get) instanceof AccessTokenData);
        TokenListener stale = new TokenListener();
        // The refresh just above used up this refresh token, so a second use gets this error code.
        manager().refreshAccessToken(token.getRefreshToken(), false, stale);
        assertEquals("error conenction failed", await(stale.result::get));

        // Overwriting the stored access token makes validateAccessToken send a token the server
        // never issued.
        OWLApplication.getOWLAppInstance().getAccessTokenResponseData().setAccessToken("t-unknown");
        ResponseListener invalid = new ResponseListener();
        manager().validateAccessToken(false, invalid);
        assertEquals(2, await(invalid.result::get).getResponseState());
    }

    @Test
    public void accountEmailAndCloudUserInfo() {
        AccessTokenData token = signIn("cat@example.com");
        // The token from sign-in has no email yet; setOnUserInfo delivers data that carries it.
        assertNull(token.getUserEmailId());

        ResponseListener email = new ResponseListener();
        manager().setOnUserInfo(email);
        // The data delivered here is cast to AccessTokenData, whose email field now holds the
        // signed-in address.
        assertEquals("cat@example.com", ((AccessTokenData) await(email.result::get)).getUserEmailId());

        final AtomicReference<BaseResponseData> info = new AtomicReference<BaseResponseData>();
        ManagerInterface m = manager();
        m.startAuthUserInfo();
        m.setOnAuthUserInfoListener(new WebRemoteUserInfo.OnAuthUserInfoListener() {
            public void onAuthUserInfo(BaseResponseData data) {
                info.set(data);
            }

            public void onReceiveRawResponse(String response) {
            }
        });
        // The cloud's user info must agree with the account's user id and email.
        UserInfoResponseData user = (UserInfoResponseData) await(info::get);
        assertEquals(1, user.getResponseState());
        assertEquals(token.getUserId(), user.getId());
        assertEquals("cat@example.com", user.getUserEmailId());
    }
}
