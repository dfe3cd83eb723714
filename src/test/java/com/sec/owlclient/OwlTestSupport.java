/*
 * Base class for the client tests. Before each test it fixes the phone uuid in preferences, starts
 * AccountServer and CloudServer, points OwlDefines at their URLs and clears the stored token;
 * after each test it stops both servers. await pumps the main looper until a callback fills a
 * value, and signIn runs the whole auth-code exchange.
 */
package com.sec.owlclient;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sec.owlclient.core.SamsungAccountToken;
import com.sec.owlclient.utils.OwlDefines;
import com.sec.owlclient.webremote.model.AccessTokenData;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.owl.AccountServer;
import stubs.owl.CloudServer;

/** Starts the account and cloud stand-ins, points the client at them and waits for callbacks. */
public abstract class OwlTestSupport {

    protected Context context;
    protected AccountServer accounts;
    protected CloudServer cloud;

    @org.junit.Before
    public void startStandIns() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // A fixed uuid keeps MobileInfo from deriving one, so tests can compare against this exact
        // value.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("SH_mobileUUID", "0a1b2c3d-0000-4000-8000-00000000c0de").commit();
        accounts = new AccountServer();
        // CloudServer is built with the AccountServer, which issues the tokens the client later
        // sends to the cloud.
        cloud = new CloudServer(accounts);
        OwlDefines.ACCOUNT_SERVER = accounts.url();
        OwlDefines.CLOUD_SERVER = cloud.url();
        // Clears any token data an earlier test left in the application singleton.
        OWLApplication.getOWLAppInstance().setAccessTokenResponseData(null);
    }

    @org.junit.After
    public void stopStandIns() {
        accounts.stop();
        cloud.stop();
    }

    protected ManagerInterface manager() {
        return ManagerInterface.getInstance(context, false);
    }

    /** Runs the main looper until the value is set (callbacks arrive there from AsyncTasks). */
    protected static <T> T await(Supplier<T> value) {
        // Idles the main looper, then sleeps 5 ms, and repeats for up to 60 s; a value that stays
        // null fails the test.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.shadowMainLooper().idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("no callback within 60 s");
        // fail throws, so this return is only there because Java requires the method to return a
        // value.
        return null;
    }

    /** Signs in through the client as an app does: auth code in, stored token data out. */
    protected AccessTokenData signIn(String email) {
        final AtomicReference<AccessTokenData> token = new AtomicReference<AccessTokenData>();
        ManagerInterface m = manager();
        m.connect(accounts.signIn(email));
        m.setOnConnectListener(new SamsungAccountToken.OnConnectListener() {
            public void onAccessToken(AccessTokenData data) {
                token.set(data);
            }

            public void onError(String errorCode) {
                // A sign-in error fails the test at once instead of waiting for the timeout.
                fail("sign-in failed: " + errorCode);
            }
        });
        assertNotNull(await(token::get).getAccessToken());
        return token.get();
    }
}
