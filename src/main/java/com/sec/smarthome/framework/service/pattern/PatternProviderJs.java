/*
 * Gives callers pattern operations and reports results through the Handler passed to ProviderBase.
 * Each public method forwards to a PatternCommunicatorJs created with this object as its parse
 * listener, so replies return to the two callbacks here. A parse failure sends the bare code
 * 99000. A success sends the request id, or a status code, with the parsed object.
 */
package com.sec.smarthome.framework.service.pattern;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.protocol.pattern.PatternJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;

public class PatternProviderJs extends ProviderBase
        implements DataReceivedParseListener{

    /**
     * Set once in the constructor, and every request method forwards through it.
     */
    protected PatternCommunicatorJs commJs = null;

    public PatternProviderJs(Context ctx, Handler cb) {
        super(ctx, cb);
        commJs = new PatternCommunicatorJs(ctx,this);
    }

    public void postPattern(PatternJs patternJs) {
        commJs.postPatterns(patternJs);
        return;
    }

    public void getPatterns() {
        commJs.getPatterns();
        return;
    }

    public void getPattern(String patternId) {
        commJs.getPatternById(patternId);
    }

    public void deletePatterns() {
        commJs.deletePatterns();
        return;
    }

    public void deletePatternById(String patternId) {
        commJs.deletePatternById(patternId);
        return;
    }

    /**
     * Sends the code 99000 alone, with no object attached.
     */
    @Override
    public void OnFailDataReceivedParse() {
        // marshalling error
        sendEmptyMessage(99000);
    }

    /**
     * GET, POST, PUT_BY_ID, GET_BY_ID and DELETE_BY_ID keep their id. DELETE_PATTERNS and unknown
     * ids become 99001. A null response then forces 99002 regardless of the earlier result.
     */
    @Override
    public void OnSuccessDataReceivedParse(int requestID, Object response) {
        switch (requestID) {
            case PatternConstants.CmdId.GET:
            case PatternConstants.CmdId.POST:
                break;
            case PatternConstants.CmdId.PUT_BY_ID:

                break;
            case PatternConstants.CmdId.GET_BY_ID:
            case PatternConstants.CmdId.DELETE_BY_ID:
                break;
            default:
                // invalid request id
                requestID = 99001;
                break;
        }
        // If a DELETE_PATTERNS reply arrives here with its null object, it is sent as 99002, not
        // 99001.
        if(response==null)
        {
            // invalid object
            requestID = 99002;
        }
        sendMessage(requestID,response);
    }
}
