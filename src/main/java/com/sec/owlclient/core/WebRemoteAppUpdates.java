/*
 * Fetches the update file at /shs/static/update/update.json and hands the raw reply text to an
 * onAppUpdateReceive callback. The parsed response is only logged, so callers must read the text
 * themselves.
 */
package com.sec.owlclient.core;

import android.content.Context;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.webremote.AbstractSHSRemoteConnection;
import com.sec.owlclient.webremote.ResponseXmlParser;
import com.sec.owlclient.webremote.model.BaseResponseData;

public class WebRemoteAppUpdates extends AbstractSHSRemoteConnection {
    private String TAG = WebRemoteAppUpdates.class.getSimpleName();


    public WebRemoteAppUpdates(Context context) {
        super(context);
        // No HTTP method is set here, so the base class's own setting applies.
        mUrlPath = "/shs/static/update/update.json";
    }

    public synchronized void startRequestingForAppUpdates(onAppUpdateReceive l)
    {
        startRequest(new OnConnectionStateListener() {
            @Override
            public void onReceiveResponse(BaseResponseData response) {

                DebugLoggerOwl.debugMessage(TAG, "onReceiveResponse :: start???????");
            }

            @Override
            public void onPreConnection() {

            }

            @Override
            public void onReceiveRawResponse(String response) {
               l.onAppUpdate(response);
            }
        });
    }

    @Override
    protected BaseResponseData parse(String json) {
        DebugLoggerOwl.debugMessage(TAG, "parse :: response=="+json);
        // Parses the reply with the user-info-list parser; callers never receive that object.
        return ResponseXmlParser.parseUserInfoList(json);
    }

    public interface onAppUpdateReceive
    {
        public void onAppUpdate(String update);
    }
}
