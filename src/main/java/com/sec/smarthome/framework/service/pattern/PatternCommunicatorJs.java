/*
 * Issues pattern requests through the shared communicator base and turns the JSON replies into
 * pattern objects. Each public method builds a path and passes it, with a PatternConstants request
 * id, to the base get, post or delete call. Any exception is logged, not rethrown. When a reply
 * arrives, marshalling uses the same id to choose the target class: a list for GET, a single
 * pattern for the per-pattern ids, and null otherwise.
 */
package com.sec.smarthome.framework.service.pattern;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.pattern.PatternJs;
import com.sec.smarthome.framework.protocol.pattern.PatternsJs;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;

public class PatternCommunicatorJs extends CommunicatorBaseJs {
    private static final String TAG="PatternCommunicatorJs";
    public PatternCommunicatorJs(Context context,
            DataReceivedParseListener dataReceivedParseListener) {
        super(context,  dataReceivedParseListener);
    }

    @Override
    public Object marshalling(int requestID, String json) {
        try
        {
            // DELETE_PATTERNS and any unlisted id leave the switch and reach the final return
            // null. A parse exception also ends there, after it is logged.
            switch (requestID) {
            case PatternConstants.CmdId.GET:
                //Get list
                return UtilForJson.Json2Obj(json, PatternsJs.class);
            case PatternConstants.CmdId.POST:
            case PatternConstants.CmdId.GET_BY_ID:
            case PatternConstants.CmdId.PUT_BY_ID:
            case PatternConstants.CmdId.DELETE_BY_ID:
                //Single pattern
                return UtilForJson.Json2Obj(json, PatternJs.class);
            case PatternConstants.CmdId.DELETE_PATTERNS:
                break;
            }
        }
        catch(Exception e)
        {
            Logger.e(TAG, "marshalling", e);
        }
        return null;
    }

    /**
     * Posts a Pattern
     * URI:: /patterns Method: POST
     *
     * @param patternJs
     */
    public void postPatterns(PatternJs patternJs) {
        try {
            // The pattern itself is the request body, and the reply is parsed as a single
            // PatternJs under the POST id.
            post(patternJs, PatternConstants.Uri.Patterns, PatternConstants.CmdId.POST);
        }
        catch(Exception e)
        {
            Logger.e(TAG, "putSubscriptionsById", e);
        }
        return;
    }

    /**
     * Gets list of all Patterns
     * URI:: /patterns Method: GET
     */
    public void getPatterns() {
        // The literal path equals PatternConstants.Uri.Patterns, and the reply is parsed as a
        // PatternsJs list.
        try {
            get("/patterns", PatternConstants.CmdId.GET);
        }
        catch(Exception e)
        {
            Logger.e(TAG, "putSubscriptionsById", e);
        }
        return;
    }

    /**
     * Gets a specific Pattern
     * URI:: /patterns/{patternId} Method: GET
     */
    public void getPatternById(String patternId) {
        // The id is appended after the trailing slash, e.g. "abc" gives "/patterns/abc". A null id
        // becomes "/patterns/null" through string concatenation.
        String uri = PatternConstants.Uri.PATTERN_BY_ID + patternId;
        try {
            get(uri, PatternConstants.CmdId.GET_BY_ID);
        }
        catch(Exception e)
        {
            Logger.e(TAG, "putSubscriptionsById", e);
        }
    }

    /**
     * Deletes all Patterns
     * URI:: /patterns Method: DELETE
     */
    public void deletePatterns() {
        try {
            // No target class is mapped for this id, so its reply always marshals to null.
            delete("/patterns", PatternConstants.CmdId.DELETE_PATTERNS);
        }
        catch(Exception e)
        {
            Logger.e(TAG, "deletePatterns", e);
        }
        return;
    }

    /**
     * Deletes pattern
     * URI:: /patterns/{patternId} Method: DELETE
     */
    public void deletePatternById(String patternId) {
        // The path is built the same way as in getPatternById, and the reply is parsed as a single
        // PatternJs.
        String uri = PatternConstants.Uri.PATTERN_BY_ID + patternId;
        try {
            delete(uri, PatternConstants.CmdId.DELETE_BY_ID);
        }
        catch(Exception e)
        {
            Logger.e(TAG, "putSubscriptionsById", e);
        }
        return;
    }
}
