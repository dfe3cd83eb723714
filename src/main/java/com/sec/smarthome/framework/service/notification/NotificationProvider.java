/*
 * Routes notification replies back to the caller's Handler. The constructor passes the context and
 * Handler to ProviderBase and creates a NotificationCommunicator with this object as its parse
 * listener, so parse results return to the two callback methods. A failed parse sends the bare
 * code 99000. A successful parse is checked against the accepted request id and for a null object
 * before the id and object are sent on.
 */
package com.sec.smarthome.framework.service.notification;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;

public class NotificationProvider extends ProviderBase
        implements DataReceivedParseListener{
    /**
     * TAG has no literal value; the static block builds it once when the class loads.
     */
    private static String TAG;

    protected NotificationCommunicator comm = null;

    static {
        int[] encoded = new int[20];
        encoded[19] = 28749;
        encoded[18] = -3051;
        encoded[17] = -112;
        encoded[16] = -56;
        encoded[15] = -36;
        encoded[14] = 32099;
        encoded[13] = -22513;
        encoded[12] = -8;
        encoded[11] = -4492;
        encoded[10] = -127;
        encoded[9] = 12094;
        encoded[8] = 23899;
        encoded[7] = -15556;
        encoded[6] = -96;
        encoded[5] = -128;
        encoded[4] = 18714;
        encoded[3] = 27168;
        encoded[2] = 23838;
        encoded[1] = -26830;
        encoded[0] = -39;
        int[] key = new int[20];
        key[19] = 28735;
        key[18] = -2960;
        key[17] = -12;
        key[16] = -95;
        key[15] = -86;
        key[14] = 32012;
        key[13] = -22403;
        key[12] = -88;
        key[11] = -4582;
        key[10] = -18;
        key[9] = 12119;
        key[8] = 23855;
        key[7] = -15523;
        key[6] = -61;
        key[5] = -23;
        key[4] = 18812;
        key[3] = 27209;
        key[2] = 23914;
        key[1] = -26787;
        key[0] = -105;
        // Each of the 20 entries is replaced by its XOR with the matching key entry. The loop runs
        // over key.length, so encoded must be at least as long as key.
        for (int i = 0; i < key.length; i++) {
            encoded[i] = key[i] ^ encoded[i];
        }
        char[] chars = new char[encoded.length];
        // Each XOR result is narrowed to one char, which keeps its low 16 bits. The chars are then
        // joined into the interned tag string.
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) encoded[i];
        }
        TAG = new StringBuilder().append(chars).toString().intern();
    }

    public NotificationProvider(Context ctx, Handler cb) {
        super(ctx, cb);
        comm = new NotificationCommunicator(ctx,this);
        comm.toString();
    }

    @Override
    public void OnFailDataReceivedParse() {
        // marshalling error
        sendEmptyMessage(99000);
    }

    @Override
    public void OnSuccessDataReceivedParse(int requestID, Object response) {
        switch(requestID) {
            case NotificationConstants.CmdId.POST_NOTIFICATION:
                break;
            default:
                // invalid request id
                requestID = 99001;
               break;
        }

        // The null check runs after the switch, so a null object overrides an accepted id:
        // POST_NOTIFICATION with a null response is sent as 99002.
        if(response==null)
        {
            // invalid object
            requestID = 99002;
        }
        sendMessage(requestID,response);
    }
}
