/*
 * Gives callers a subscription API: each public method forwards to a SubscriptionCommunicatorJs
 * built with this object as its listener. Parse callbacks come back here and are posted as
 * messages through ProviderBase. A success result keeps its command id only for the four ids
 * listed in the switch. Any other id is sent as 99001 and a null payload as 99002, while a parse
 * failure sends an empty 99000.
 */
package com.sec.smarthome.framework.service.subscription;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.protocol.foundation.subnoti.SubscriptionJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;

public class SubscriptionProviderJs extends ProviderBase implements DataReceivedParseListener {
	
	/**
	 * Assigned once, in the static block below, when the class is initialised.
	 */
	private static String TAG = null;
	
	// tag text is stored XOR-encoded
	static {
		int[] arr = {-35,-29089,-74,-11172,12059,30769,-46,-62,-42,-24008,-89,-17,-63,-28356,-73,-121,-31,-30696,-93,-13,-37,-28395};
		int[] key = {-114,-29142,-44,-11217,12152,30787,-69,-78,-94,-23983,-56,-127,-111,-28338,-40,-15,-120,-30596,-58,-127,-111,-28314};
		char[] decoded = new char[key.length];
		// Each character is the XOR of the matching elements of arr and key. The loop length
		// follows key, so both arrays must keep the same length.
		for (int i = 0; i < decoded.length; i++) decoded[i] = (char)(arr[i] ^ key[i]);
		TAG = new String(decoded).intern();
	}
		
    protected SubscriptionCommunicatorJs commJs = null;

    public SubscriptionProviderJs(Context context, Handler uiHandler) {
        super(context, uiHandler);
        // Passing this makes the provider the listener for every request the communicator sends.
        commJs = new SubscriptionCommunicatorJs(context, this);
    }

    @Override
	public void OnFailDataReceivedParse() {
		sendEmptyMessage(99000);
	}

    @Override
	public void OnSuccessDataReceivedParse(int cmdId, Object data) {
        switch(cmdId) {
            case SubscriptionConstants.CmdId.POST:
            case SubscriptionConstants.CmdId.GET:
            case SubscriptionConstants.CmdId.GET_BY_ID:
            case SubscriptionConstants.CmdId.PUT_BY_ID:
                break;
            default:
                // For example, a DELETE result (22004) with a non-null payload is sent as 99001.
                cmdId = 99001;
                break;
        }

		// validation check
        try {
            // getClass() throws only when data is null, so this line acts as a null check. It runs
            // after the switch, so a null payload ends as 99002 whatever the id was.
            data.getClass();
        } catch (NullPointerException npe) {
            cmdId = 99002;
        }

        sendMessage(cmdId, data);
    }

    public void deleteSubscriptionsById(String id) {
        commJs.deleteSubscriptionsById(id);
    }

    public void getSubscriptions() {
        commJs.getSubscriptions();
    }

    public void getSubscriptionsById(String id) {
        commJs.getSubscriptionsById(id);
    }

    public void postSubscriptions(SubscriptionJs resource) {
        commJs.postSubscriptions(resource);
    }

    public void putSubscriptionsById(String id, SubscriptionJs resource) {
        commJs.putSubscriptionsById(id, resource);
    }
}
