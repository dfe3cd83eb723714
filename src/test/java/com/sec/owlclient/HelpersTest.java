/*
 * Tests small helpers directly: how MobileInfo picks and keeps the phone uuid, TokenUtil's session
 * token, AccountCountryUtil's country check, and WifiHelper joining only a scanned network. It
 * also checks that NetworkUtil reports no network and that a cloud call then fails without being
 * sent. Robolectric shadows supply the preferences, telephony, Wi-Fi and connectivity state that
 * each check needs.
 */
package com.sec.owlclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.sec.owlclient.core.MobileInfo;
import com.sec.owlclient.core.WebRemoteDeviceList;
import com.sec.owlclient.utils.AccountCountryUtil;
import com.sec.owlclient.utils.NetworkUtil;
import com.sec.owlclient.utils.TokenUtil;
import com.sec.owlclient.utils.WifiHelper;
import com.sec.owlclient.webremote.model.DeviceListData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** MobileInfo ids, TokenUtil, WifiHelper, NetworkUtil, AccountCountryUtil. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends OwlTestSupport {

    @Test
    public void phoneUuidComesFromPreferencesElseFromTheDeviceIdAndIsKept() {
        // OwlTestSupport stored this value under SH_mobileUUID, so it is returned unchanged.
        assertEquals("0a1b2c3d-0000-4000-8000-00000000c0de", MobileInfo.getMobileDUID(context));

        // Removing the stored value and granting READ_PHONE_STATE makes MobileInfo fall back to
        // the telephony device id.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("SH_mobileUUID").commit();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("358240051111110");
        // The 15 digits of the device id fill the uuid's groups in order, the rest is padded with
        // zeros, and the result is saved under SH_mobileUUID for later calls.
        assertEquals("35824005-1111-1100-0000-000000000000", MobileInfo.getMobileDUID(context));
        assertEquals("35824005-1111-1100-0000-000000000000",
                PreferenceManager.getDefaultSharedPreferences(context).getString("SH_mobileUUID", null));
    }

    @Test
    public void sessionTokenAndChinaAccounts() {
        // The token is the session id and the user id joined by plus signs, followed by a hex
        // digest computed with the key.
        assertEquals("sid+uid+7b050ac8e165d4e4056b4103720c8e6a824db69f",
                TokenUtil.generateSessionToken("key", "sid", "uid"));
        // Of these sample codes, "Eb12" counts as China and "tb12" does not; null gives false
        // rather than an exception.
        assertTrue(AccountCountryUtil.isChina("Eb12"));
        assertFalse(AccountCountryUtil.isChina("tb12"));
        assertFalse(AccountCountryUtil.isChina(null));
    }

    @Test
    public void wifiHelperJoinsOnlyAScannedNetwork() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        ScanResult home = new ScanResult();
        home.SSID = "home";
        home.BSSID = "00:11:22:33:44:55";
        home.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf(wifi).setScanResults(Arrays.asList(home));
        WifiHelper helper = new WifiHelper(context);

        // "office" is not in the scan results, so no network gets configured.
        helper.connect("office", "secret pass");
        assertTrue(wifi.getConfiguredNetworks().isEmpty());
        helper.connect("home", "secret pass");
        // The scanned network is added and then enabled; the pair holds its network id and the
        // flag passed when enabling it.
        assertEquals(1, wifi.getConfiguredNetworks().size());
        int id = wifi.getConfiguredNetworks().get(0).networkId;
        assertEquals(Pair.create(id, true), shadowOf(wifi).getLastEnabledNetwork());
    }

    @Test
    public void withoutNetworkACloudCallFailsWithoutBeingSent() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            // Both Wi-Fi and mobile are marked disconnected, so isNetworkAvailable finds no usable
            // network.
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        assertFalse(NetworkUtil.isNetworkAvailable(context));

        final AtomicReference<String> error = new AtomicReference<String>();
        ManagerInterface m = manager();
        m.startDeviceList();
        m.setOnDeviceListListener(new WebRemoteDeviceList.ShsDeviceListListener() {
            public void onDeviceList(ArrayList<DeviceListData> devices) {
                // Records an unexpected listing as a value, so the assert below fails at once
                // instead of timing out.
                error.set("listed");
            }

            public void onError(String ex) {
                error.set(ex);
            }

            public void onPreConnection() {
            }

            public void onReceiveRawResponse(String rawData) {
            }
        });
        // The call ends in onError with this message and no request reaches the cloud.
        assertEquals("unavailable network error", await(error::get));
    }
}
