package com.sec.smarthome.framework.service.rtsp;

// The nested RTCPDataReceiver thread and four static helpers that rebuild strings
// by XOR-combining two int tables.
public class RTCPDataTransfer extends Thread {

    /**
     * Receiver thread that holds a reference to the thread that created it; isException starts
     * false and nothing here sets it.
     */
    public class RTCPDataReceiver extends Thread {
        Thread mParentThreadInReceiver = null;
        boolean isException = false;

        /**
         * Stores the given thread as is; a null parent is accepted.
         */
        public RTCPDataReceiver(Thread parent) {
            mParentThreadInReceiver = parent;
        }

        /**
         * The two tables must be the same length, since each y entry is paired with the z entry at
         * the same index.
         */
        public static String decodeXorTableA() {
                int[] xor_data_y={27216,28748,-45,-111,-110,-14,-33,-28905,-121,-15552,8532,8262,10074,31317,-86,-12537,25627,-93,-13780,23136,1298,24607,16151,14939,31577,2619,-41,-77,-14506,-72,-42,-120,-50,-4525,-50,-24238,9569,-127,-71,-65,-105,-2958,-126,-2179,3697,5231,20338,-68,-43,-2791,-28,-77,-27811,-7,-3,-110,-123,-2727,-113,-6625,-115,-7350,25704};
                int[] xor_data_z={27248,28769,-13,-61,-58,-79,-113,-28873,-61,-15583,8480,8231,10106,31239,-49,-12444,25726,-54,-13734,23045,1376,24639,16186,14971,31498,2643,-94,-57,-14558,-47,-72,-17,-18,-4553,-95,-24283,9487,-95,-37,-38,-12,-3053,-9,-2290,3604,5199,20253,-38,-11,-2700,-99,-109,-27848,-127,-98,-9,-11,-2771,-26,-6544,-29,-7324,25670};

                // The loop is bounded by y's length, so a shorter z throws
                // ArrayIndexOutOfBoundsException and extra z entries are ignored.
                int iLength = xor_data_y.length;
                // XOR overwrites y in place, but y is a new local array on every call, so repeated
                // calls return equal strings.
                for (int i=0;i<iLength;i++)
                        xor_data_y[i]  = xor_data_z[i]^xor_data_y[i];
                char[] converted = new char[xor_data_y.length];
                for( int i = 0; i < converted.length; i++)
                {
                   // The cast keeps only the low 16 bits of each int. XOR of two negative ints
                   // clears the sign bit, so each pair gives a non-negative value.
                   converted[i] = (char) xor_data_y[i];
                }
                // intern() returns the pooled instance, so equal results from any call share one
                // String object.
                return (new StringBuilder().append(converted)).toString().intern();
        }

        /**
         * Same steps as decodeXorTableA, with its own pair of tables.
         */
        public static String decodeXorTableB() {
                int[] xor_data_y={-84,-29627,26715,-96,-3508,6262,13596,-25,-14543,-94,-15532,8249,-74,-44,-31169,-47,-19846,-66,-72,-100,-91,-10455,2399,-41,-2238,4432,-83,-10184,-65,-13545,-76,-114,-5779,-36,-42,-17,-128,-4493,-63,-23767,19513,23143,1643,-50,-17053,1571,-91,-12,-28087,-127,-5097,28182,-124,-7896,20544,-52,-22240,-101,-7,-117,-7134,-102,-19391};
                int[] xor_data_z={-116,-29592,26747,-14,-3560,6197,13644,-57,-14475,-61,-15584,8280,-106,-122,-31142,-78,-19937,-41,-50,-7,-41,-10487,2418,-9,-2287,4408,-40,-10164,-53,-13442,-38,-23,-5811,-72,-71,-104,-18,-4525,-93,-23732,19546,23046,1566,-67,-17146,1539,-54,-110,-28055,-20,-5010,28214,-31,-7856,20515,-87,-22192,-17,-112,-28,-7092,-76,-19345};

                int iLength = xor_data_y.length;
                for (int i=0;i<iLength;i++)
                        xor_data_y[i]  = xor_data_z[i]^xor_data_y[i];
                char[] converted = new char[xor_data_y.length];
                for( int i = 0; i < converted.length; i++)
                {
                   converted[i] = (char) xor_data_y[i];
                }
                return (new StringBuilder().append(converted)).toString().intern();
        }

        /**
         * Same steps as decodeXorTableA, with its own pair of tables.
         */
        public static String decodeXorTableC() {
                int[] xor_data_y={26468,17495,-17,-12544,20995,22345,2664,-69,-5,-118,-53,-29,-49,-4314,-59,-100,-249,25101,-92,-66,-9391,-26,-60,-5778,20093,11866,-61,-59,-85,-113,-6573,-128,-24,-14263,-83,-57,-20449,28933,9509,-112,-46,-20198,31611,-107,-6571,12387,17154,-78,-11169,-14,-24753,13852,-96,-101,-7339,13871,-114,-116,-82,-14515,-74,-63,-4333};
                int[] xor_data_z={26436,17530,-49,-12462,21079,22282,2616,-101,-65,-21,-65,-126,-17,-4236,-96,-1,-158,25188,-46,-37,-9437,-58,-23,-5810,20014,11826,-74,-79,-33,-26,-6595,-25,-56,-14291,-62,-80,-20367,28965,9543,-11,-79,-20101,31502,-26,-6608,12355,17261,-44,-11137,-97,-24778,13884,-59,-29,-7370,13898,-2,-8,-57,-14558,-40,-17,-4291};

                int iLength = xor_data_y.length;
                for (int i=0;i<iLength;i++)
                        xor_data_y[i]  = xor_data_z[i]^xor_data_y[i];
                char[] converted = new char[xor_data_y.length];
                for( int i = 0; i < converted.length; i++)
                {
                   converted[i] = (char) xor_data_y[i];
                }
                return (new StringBuilder().append(converted)).toString().intern();
        }

        /**
         * Same steps as decodeXorTableA, with its own pair of tables.
         */
        public static String decodeXorTableD() {
                int[] xor_data_y={-19705,-117,-41,-2280,19044,-3,-16829,-19,-50,-49,-112,-7052,5403,-106,-15287,-55,-37,-16823,-92,-2,-25819,-13,-11443,-106,-33,-29695,26980,-90,-11666,6686,30527,20814,-59,-6888,-50,-24236,8982,-47,-3713,-97,-123,-44,-104,-4841,25607,-5,-52,-37,-56,-23,-31709,23156,21527,29268,-125,-34,-17567,-32,-27577,11825,-121,-5813,-118};
                int[] xor_data_z={-19673,-90,-9,-2230,18992,-66,-16877,-51,-118,-82,-28,-7147,5435,-60,-15316,-86,-66,-16864,-46,-101,-25769,-45,-11424,-74,-116,-29591,26897,-46,-11750,6775,30545,20777,-27,-6788,-95,-24285,9080,-15,-3811,-6,-26,-75,-19,-4764,25698,-37,-93,-67,-24,-124,-31654,23124,21618,29228,-32,-69,-17647,-108,-27602,11870,-23,-5787,-92};

                int iLength = xor_data_y.length;
                for (int i=0;i<iLength;i++)
                        xor_data_y[i]  = xor_data_z[i]^xor_data_y[i];
                char[] converted = new char[xor_data_y.length];
                for( int i = 0; i < converted.length; i++)
                {
                   converted[i] = (char) xor_data_y[i];
                }
                return (new StringBuilder().append(converted)).toString().intern();
        }
    }
}
