/*
 * Holds the request paths and numeric command ids for the energy service. The communicator tags
 * requests with them and switches on them in marshalling, and the provider decides which ids to
 * forward.
 */
package com.sec.smarthome.framework.service.energy;

public class EnergyConstants {

    public interface Uri {

        String ENERGY                   = "/energy";
        String ENERGY_USAGES            = "/energy/usages";
        String ENERGY_USAGE_LIMITS      = "/energy/usagelimits";
        /**
         * Ends with a slash so callers append an id directly to form the item path.
         */
        String ENERGY_USAGE_LIMITS_BY_ID= "/energy/usagelimits/";
    }
    
    /**
     * Each value is distinct; the provider forwards exactly these seven and remaps any other id.
     */
    public interface CmdId {

        /* Service Response Msg Base */
        public static final int GET_USAGE               = 110000;
        public static final int GET_USAGE_LIMITS        = 110001;
        public static final int POST_USAGE_LIMITS       = 110002;
        public static final int PUT_USAGE_LIMITS        = 110003;
        public static final int GET_ENERGY              = 110004;
        public static final int GET_USAGE_LIMITS_BY_ID  = 110005;
        public static final int PUT_USAGE_LIMITS_BY_ID  = 110006;
    }
}
