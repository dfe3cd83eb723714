/*
 * Loads a native library and starts the home gateway service on one of two fixed ports. Each start
 * method sets the port, then startService runs init, which logs the app version, initializes
 * TokenDecryptor and hands its credentials to SSLswitch through shpInit. Only then is the service
 * restarted and NetworkTraversal given its context, log level and log path. The easy-setup path
 * first kills another package's background processes.
 */
package com.samsung.smarthome.dvm.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;

import com.samsung.appliance.com.devinterface.Defines;
import com.samsung.common.debug.DebugLog;
import com.sec.owlclient.utils.OwlDefines;
import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.gateway.HomeGatewayService;
import com.sec.smarthome.framework.gateway.HomeGatewayServiceConfig;
import com.sec.smarthome.framework.ra.NetworkTraversal;
import com.sec.smarthome.framework.security.SSLswitch;

import unnamed.TokenDecryptor;

/**
 * Configures SSL and starts the home gateway service.
 */
public class SheService {

    private static final String TAG = SheService.class.getSimpleName();

    /**
     * Set to true in the static block before the library loads, so it only shows the class was
     * initialized.
     */
    public static boolean scsInitiated = false;

    static {
        System.out.println("BUILD VERSION SDK==" + Build.VERSION.SDK_INT);

        scsInitiated = true;
        // Android 6.0 and later load a separate build of the library; a missing library fails
        // class initialization.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            System.loadLibrary("scone_masi_M");
        } else {
            System.loadLibrary("scone_masi");
        }
    }

    public static void init(Context context) {
        PackageInfo pInfo = null;
        try {
            // A failed lookup only skips the version log.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            DebugLog.debugMessage(TAG, "SmartHome version: " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e1) {
        }
        Log.d(TAG, "load scone lib");

        // TokenDecryptor must be initialized before its getters are read here and in shpInit.
        TokenDecryptor.initialize(context);
        OwlDefines.CERT_PASS = TokenDecryptor.getCertPass();
        shpInit(context);
    }

    private static void killSmartHomeService(Context applicationContext) {
        ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.killBackgroundProcesses("com.ai.earlysense.samsung");
    }

    private static void shpInit(Context context) {
        Logger.IS_DEBUG = false;

        // With SSL on, one cipher list serves both server and client, and every certificate, key
        // and parameter comes from TokenDecryptor.
        if (!Defines.SSL_ON) {
            SSLswitch.setRunSSL(context, false);
        } else {

            String[] serverCiphers = new String[]{"DHE-RSA-AES128-SHA", "DHE-RSA-AES256-SHA", "AES128-SHA", "AES256-SHA"};

            SSLswitch.setServerCiphers(serverCiphers);
            SSLswitch.setClientCiphers(serverCiphers);
            SSLswitch.setRunSSL(context, true);
            SSLswitch.setShp_certificates(TokenDecryptor.getShpCertificates());
            SSLswitch.setCertChain(TokenDecryptor.getCertChain());
            SSLswitch.setMyCert(TokenDecryptor.getMyCert());
            SSLswitch.setPrivateKey(TokenDecryptor.getPrivateKey());
            SSLswitch.setPassword(TokenDecryptor.getPassword());
            SSLswitch.setDHParam(TokenDecryptor.getDhParam());
        }
    }

    public static void startEasySetupHomeGatewayService(Context context) {
        killSmartHomeService(context);
        // Easy setup uses port 8889, the normal path 8895; the port is set before startService
        // runs.
        HomeGatewayServiceConfig.setPort(8889);
        startService(context);
    }

    public static void startHomeGatewayService(Context context) {
        DebugLog.debugMessage(TAG, "@@startHomeGatewayService");
        HomeGatewayServiceConfig.setPort(8895);
        startService(context);
    }

    private static void startService(Context context) {
        init(context);
        // permitAll lifts StrictMode checks on this thread, allowing disk and network work in the
        // steps below.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Intent intent = new Intent(context, HomeGatewayService.class);
        context.stopService(intent);
        HomeGatewayService.initService(context, 2);
        NetworkTraversal.getInstance().setScsManagerContext(context);
        NetworkTraversal.getInstance().setScsLogLevel(1);
        // Logs go to a fixed folder under external storage.
        String pathLog = Environment.getExternalStorageDirectory().getAbsolutePath() + "/asdfasdgazxcv";
        NetworkTraversal.getInstance().setScsLogPath(pathLog);
    }
}
