/*
 * Six public static String fields, each set once by its own static initializer when the class
 * loads. Each initializer XORs pairs of int constants into a char array and interns the result.
 * The blocks run in textual order, and class initialization completes before other code reads
 * these fields. The fields are not final, so any code can reassign them afterward.
 */
package com.sec.smarthome.framework.ra.client;

public class NTSClientArgs
{
        public static String SPC_CM_HTTP_ARG_HTTP_URI;
        public static String SPC_CM_HTTP_ARG_HTTP_METHOD;
        public static String SPC_CM_HTTP_ARG_SOCK_BUFFER_SIZE;
        public static String SPC_CM_HTTP_ARG_REUSE;
        public static String SPC_CM_HTTP_ARG_PEER_ID;
        public static String SPC_CM_HTTP_ARG_GROUP_ID;
        
        /**
         * Sets the URI key from a 7-char array, and intern() lets callers compare it with ==
         * against other interned strings of equal content.
         */
        static
        {
        	char[] carr = new char[7];
        	carr[0] = (char)((int) -19658^ -19586);
        	carr[1] = (char)((int) -122^ -14);
        	carr[2] = (char)((int) -3568^ -3484);
        	carr[3] = (char)((int) 25694^ 25646);
        	carr[4] = (char)((int) 11882^ 11839);
        	carr[5] = (char)((int) -107^ -25);
        	carr[6] = (char)((int) -125^ -22);
        	SPC_CM_HTTP_ARG_HTTP_URI = String.valueOf(carr).intern();
        }
        
        /**
         * Method key of 10 chars, each the XOR of the two constants on its line.
         */
        static
        {
        	char[] carr = new char[10];
        	carr[0] = (char)((int) -75^ -3);
        	carr[1] = (char)((int) -57^ -77);
        	carr[2] = (char)((int) -19613^ -19689);
        	carr[3] = (char)((int) 5999^ 5919);
        	carr[4] = (char)((int) 8062^ 7987);
        	carr[5] = (char)((int) 13157^ 13056);
        	carr[6] = (char)((int) -30^ -106);
        	carr[7] = (char)((int) -124^ -20);
        	carr[8] = (char)((int) -106^ -7);
        	carr[9] = (char)((int) -1748^ -1720);
        	SPC_CM_HTTP_ARG_HTTP_METHOD = String.valueOf(carr).intern();
        }
        
        /**
         * Buffer-size key from 11 chars, built and interned the same way as the others.
         */
        static
        {
        	char[] carr = new char[11];
        	carr[0] = (char)((int) -17037^ -17120);
        	carr[1] = (char)((int) -112^ -1);
        	carr[2] = (char)((int) -143^ -238);
        	carr[3] = (char)((int) -27^ -114);
        	carr[4] = (char)((int) -29123^ -29057);
        	carr[5] = (char)((int) 32574^ 32587);
        	carr[6] = (char)((int) -118^ -20);
        	carr[7] = (char)((int) -5103^ -5054);
        	carr[8] = (char)((int) 16937^ 16960);
        	carr[9] = (char)((int) 16463^ 16437);
        	carr[10] = (char)((int) -71^ -36);
        	SPC_CM_HTTP_ARG_SOCK_BUFFER_SIZE = String.valueOf(carr).intern();
        }
        
        /**
         * Reuse key of 5 chars, assigned before the peer-ID and group-ID blocks run.
         */
        static
        {
        	char[] carr = new char[5];
        	carr[0] = (char)((int) -82^ -4);
        	carr[1] = (char)((int) -917^ -1010);
        	carr[2] = (char)((int) 3657^ 3612);
        	carr[3] = (char)((int) 7208^ 7259);
        	carr[4] = (char)((int) 23371^ 23342);
        	SPC_CM_HTTP_ARG_REUSE = String.valueOf(carr).intern();
        }
        
        static
        {
        	// Peer-ID key of 6 chars, where the cast to char keeps only the low 16 bits of each
        	// XOR.
        	char[] carr = new char[6];
        	carr[0] = (char)((int) -112^ -64);
        	carr[1] = (char)((int) -39^ -68);
        	carr[2] = (char)((int) -6^ -97);
        	carr[3] = (char)((int) -24809^ -24731);
        	carr[4] = (char)((int) -3^ -76);
        	carr[5] = (char)((int) -19422^ -19386);
        	SPC_CM_HTTP_ARG_PEER_ID = String.valueOf(carr).intern();
        }
        
        static
        {
        	// Group-ID key of 7 chars; as the last initializer, after it every field is non-null.
        	char[] carr = new char[7];
        	carr[0] = (char)((int) -20940^ -20877);
        	carr[1] = (char)((int) 29555^ 29441);
        	carr[2] = (char)((int) 268^ 355);
        	carr[3] = (char)((int) -7^ -116);
        	carr[4] = (char)((int) -29691^ -29579);
        	carr[5] = (char)((int) -59^ -116);
        	carr[6] = (char)((int) -29606^ -29634);
        	SPC_CM_HTTP_ARG_GROUP_ID = String.valueOf(carr).intern();
        }
        

};
