/*
 * Holds the pattern resource paths and the request ids 32000 to 32005. Each id links a request to
 * its reply parsing in the communicator and to its result handling in the provider.
 */
package com.sec.smarthome.framework.service.pattern;

public class PatternConstants {
    //Pattern Resource
    public interface Uri
    {
        static public final String Patterns = "/patterns";
        static public final String PATTERN_BY_ID = "/patterns/";
    }
    public interface CmdId
    {
        static public final int POST = 32000;
        static public final int GET = 32001;
        static public final int GET_BY_ID = 32002;
        static public final int PUT_BY_ID = 32003;
        static public final int DELETE_PATTERNS = 32004;
        static public final int DELETE_BY_ID = 32005;
    }
}
