/*
 * Holds settings for an HTTP/RTSP streaming proxy: int ports, timeouts and pool limits as
 * compile-time constants, and string constants rebuilt by static initializers. The JVM runs the
 * static blocks once, in textual order, when the class is first initialized, so any reader of a
 * string field sees it already set. Every string block follows one pattern: XOR two int arrays
 * element by element, cast each result to char, join the chars and intern the string. No block
 * reads another field, so reordering the blocks changes nothing.
 */
package com.sec.smarthome.framework.service.rtsp;

public class ProxyServerConfig {
	// Each string constant is kept XOR-masked and unmasked when the class is loaded.
	public static String  CONNECTION_MANAGER_INSTANCE;
	static {
        int[] cipherBytes = {-16589,-58,-14764,-39,-9925,15193,-107,-27318,18986,10830,20085,30047,-58,-59,-15017,22329,-104};
        // This array is overwritten in place, and its length bounds the loop, so both arrays must
        // keep the same length; a shorter cipherBytes throws ArrayIndexOutOfBoundsException and
        // class initialization fails with ExceptionInInitializerError.
        int codeBytes[] = {-16528,-87,-14790,-73,-9890,15162,-31,-27357,19013,10784,20024,30014,-88,-92,-15056,22364,-22};
        for( int i = 0; i < codeBytes.length; i++ ) {
            // Two negative ints cancel their shared high bits, leaving a small value: -16
            // (0xFFFFFFF0) ^ -100 (0xFFFFFF9C) gives 0x6C, which is 108.
            codeBytes[i] ^=  cipherBytes[i];
        }
        StringBuilder codes = new StringBuilder();
        for(int code : codeBytes) {
            // The cast keeps only the low 16 bits, so an XOR result outside 0..65535 wraps instead
            // of failing; 65601 becomes 65.
            codes.append((char) code);
        }
        
        // intern() returns the pooled instance, so this field is the same object as any equal
        // string literal and == comparisons against such literals hold.
        CONNECTION_MANAGER_INSTANCE = codes.toString().intern();
    }
    
	/**
	 * Filled by the same XOR-and-join steps as above; changing any element in either array changes
	 * the resulting string.
	 */
	public static String  KEEP_ALIVE_ATTRIBUTE;
	static {
        int[] cipherBytes = {-2,-509,-89,-22761,5888,12,-45,-22,-85};
        int codeBytes[] = {-75,-410,-62,-22681,5953,96,-70,-100,-50};
        for( int i = 0; i < codeBytes.length; i++ ) {
            codeBytes[i] ^=  cipherBytes[i];
        }
        StringBuilder codes = new StringBuilder();
        for(int code : codeBytes) {
            codes.append((char) code);
        }
        
        KEEP_ALIVE_ATTRIBUTE = codes.toString().intern();
    }
	
    /**
     * 30000 ms is 30 seconds.
     */
    public static final int HTTP_KEEP_ALIVE_TIMEOUT_MILISEC = 30000;
	/**
	 * Static final ints are inlined into every class that reads them at compile time, so changing
	 * a value here takes effect only after those classes are recompiled too.
	 */
	public static final int HTTP_STREAMING_PORT = 8090;
	public static final int CLIENT_REQUEST_THREAD_POOL_SIZE = 5;
	public static final int CLIENT_REQUEST_QUEUE_SIZE = 10;
	/**
	 * No unit is stated in the code for this value.
	 */
	public static final int CLIENT_REQUEST_KEEP_ALIVE_TIME = 10;
	
	/**
	 * Each block below recomputes its field independently from its own two arrays; they share no
	 * state.
	 */
	public static String  PEER_ID_TRANSCODING_RESOLUTION_MARKER;
	static {
        int[] cipherBytes = {-126,-32191,-43,-50,-12752,-110,-119,-46,-118,-30146,-76,-19443};
        int codeBytes[] = {-92,-32205,-80,-67,-12705,-2,-4,-90,-29,-30127,-38,-19408};
        for( int i = 0; i < codeBytes.length; i++ ) {
            codeBytes[i] ^=  cipherBytes[i];
        }
        StringBuilder codes = new StringBuilder();
        for(int code : codeBytes) {
            codes.append((char) code);
        }
        
        PEER_ID_TRANSCODING_RESOLUTION_MARKER = codes.toString().intern();
    }
    
	public static String  PEER_ID_TRANSCODING_MARKER;
	static {
        int[] cipherBytes = {-64,-33,-8325,-53,-13497,18277,25904,12396};
        int codeBytes[] = {-1,-85,-8446,-69,-13534,18264,25956,12351};
        for( int i = 0; i < codeBytes.length; i++ ) {
            codeBytes[i] ^=  cipherBytes[i];
        }
        StringBuilder codes = new StringBuilder();
        for(int code : codeBytes) {
            codes.append((char) code);
        }
        
        PEER_ID_TRANSCODING_MARKER = codes.toString().intern();
    }
    
	public static String  PEER_ID_TITLE_MARKER;
	static {
        int[] cipherBytes = {13388,-78,-19919,12669,-122,-94,-24060};
        int codeBytes[] = {13411,-58,-19880,12553,-22,-57,-24021};
        for( int i = 0; i < codeBytes.length; i++ ) {
            codeBytes[i] ^=  cipherBytes[i];
        }
        StringBuilder codes = new StringBuilder();
        for(int code : codeBytes) {
            codes.append((char) code);
        }
        
        PEER_ID_TITLE_MARKER = codes.toString().intern();
    }
    
	/**
	 * Despite the PORT suffix this field is a String, not an int like HTTP_STREAMING_PORT, so a
	 * caller needing a number must parse it.
	 */
	public static String  ASP_LOCAL_STREAMING_PORT;
	static {
        int[] cipherBytes = {-80,-20400,-89,-51,-13013};
        int codeBytes[] = {-127,-20378,-112,-1,-13029};
        for( int i = 0; i < codeBytes.length; i++ ) {
            codeBytes[i] ^=  cipherBytes[i];
        }
        StringBuilder codes = new StringBuilder();
        for(int code : codeBytes) {
            codes.append((char) code);
        }
        
        ASP_LOCAL_STREAMING_PORT = codes.toString().intern();
    }
    
	public static String  PEER_ID_PREFIX_MARKER;
	static {
        int[] cipherBytes = {-45,-17,-8,-41,-109,-127};
        int codeBytes[] = {-4,-101,-99,-92,-25,-82};
        for( int i = 0; i < codeBytes.length; i++ ) {
            codeBytes[i] ^=  cipherBytes[i];
        }
        StringBuilder codes = new StringBuilder();
        for(int code : codeBytes) {
            codes.append((char) code);
        }
        
        PEER_ID_PREFIX_MARKER = codes.toString().intern();
    }
    
	/**
	 * HTTP_PROTO and NTCL_PROTO are both rebuilt from four-element array pairs, so each is a
	 * four-character string.
	 */
	public static String  HTTP_PROTO;
	static {
        int[] cipherBytes = {-6301,-66,-16896,-60};
        int codeBytes[] = {-6389,-54,-16780,-76};
        for( int i = 0; i < codeBytes.length; i++ ) {
            codeBytes[i] ^=  cipherBytes[i];
        }
        StringBuilder codes = new StringBuilder();
        for(int code : codeBytes) {
            codes.append((char) code);
        }
        
        HTTP_PROTO = codes.toString().intern();
    }
    
	public static String  NTCL_PROTO;
	static {
        int[] cipherBytes = {-90,-23040,11,2873};
        int codeBytes[] = {-56,-22924,104,2901};
        for( int i = 0; i < codeBytes.length; i++ ) {
            codeBytes[i] ^=  cipherBytes[i];
        }
        StringBuilder codes = new StringBuilder();
        for(int code : codeBytes) {
            codes.append((char) code);
        }
        
        NTCL_PROTO = codes.toString().intern();
    }
	
	public static String  LOCAL_HOST;
	static {
        int[] cipherBytes = {-119,-30420,-127,-32488,6156,3118,-16,-17,-97};
        int codeBytes[] = {-72,-30434,-74,-32458,6204,3072,-64,-63,-82};
        for( int i = 0; i < codeBytes.length; i++ ) {
            codeBytes[i] ^=  cipherBytes[i];
        }
        StringBuilder codes = new StringBuilder();
        for(int code : codeBytes) {
            codes.append((char) code);
        }
        
        LOCAL_HOST = codes.toString().intern();
    }
	
	/**
	 * Paired flag values: 1 selects proxying for a local URL and 0 selects bypassing; callers
	 * compare against these names rather than the raw numbers.
	 */
	public static final int IS_PROXY_ENABLED_FOR_LOCAL_URL = 1;
	public static final int IS_PROXY_BYPASSED_FOR_LOCAL_URL = 0;

	/**
	 * Both arrays here hold 24 elements, so the rebuilt prefix is 24 characters long.
	 */
	public static String  LOCAL_STREAMING_PREFIX;
	static {
        int[] cipherBytes = {-2708,-113,-28817,-87,-10,-2526,-5,-1,-39,-20,-5003,-81,-20629,27505,-119,-30430,8766,-11,-2691,-127,-90,-22965,19228,7250};
        int codeBytes[] = {-2749,-33,-28899,-58,-114,-2469,-88,-117,-85,-119,-5100,-62,-20734,27423,-18,-30451,8818,-102,-2786,-32,-54,-23038,19276,7279};
        for( int i = 0; i < codeBytes.length; i++ ) {
            codeBytes[i] ^=  cipherBytes[i];
        }
        StringBuilder codes = new StringBuilder();
        for(int code : codeBytes) {
            codes.append((char) code);
        }
        
        LOCAL_STREAMING_PREFIX = codes.toString().intern();
    }
    
	/**
	 * The local and remote pattern and prefix strings are computed separately; none is derived
	 * from another, so editing one leaves the others unchanged.
	 */
	public static String  LOCAL_STREAMING_PATTERN;
	static {
        int[] cipherBytes = {-2292,3173,-57,-32,-78,-99,-37,-36,-9108,-116,-29576,30845,32042,-96,-24520,14418,20994,601,22909,-100,-19,-80,-95,-108,-105};
        int codeBytes[] = {-2269,3125,-75,-113,-54,-28,-120,-88,-9186,-23,-29671,30736,32067,-50,-24481,14461,21070,566,22814,-3,-127,-7,-15,-87,-67};
        for( int i = 0; i < codeBytes.length; i++ ) {
            codeBytes[i] ^=  cipherBytes[i];
        }
        StringBuilder codes = new StringBuilder();
        for(int code : codeBytes) {
            codes.append((char) code);
        }
        
        LOCAL_STREAMING_PATTERN = codes.toString().intern();
    }

	public static String  REMOTE_STREAMING_PATTERN;
	static {
        int[] cipherBytes = {-21740,5196,19467,-111,-28369,12057,-57,-14533,-108,-27529,30495,-120,-65,-27,-6901,2847,-104,-26568,14339,-40,-10117,31564,19578,31278};
        int codeBytes[] = {-21701,5148,19577,-2,-28329,12128,-108,-14513,-26,-27630,30590,-27,-42,-117,-6804,2864,-56,-26531,14438,-86,-10190,31528,19527,31236};
        for( int i = 0; i < codeBytes.length; i++ ) {
            codeBytes[i] ^=  cipherBytes[i];
        }
        StringBuilder codes = new StringBuilder();
        for(int code : codeBytes) {
            codes.append((char) code);
        }
        
        REMOTE_STREAMING_PATTERN = codes.toString().intern();
    }
    
	/**
	 * Last static block; it runs after all the others, though no field depends on that order.
	 */
	public static String  REMOTE_STREAMING_PREFIX;
	static {
        int[] cipherBytes = {23572,-38,-96,-54,-90,-22984,14344,2127,20271,12111,20295,-8,-122,-31188,11343,-7,-24,-6076,-59,-14986,30246,9739,2841};
        int codeBytes[] = {23611,-118,-46,-91,-34,-22975,14427,2107,20317,12074,20262,-107,-17,-31166,11304,-42,-72,-6111,-96,-15100,30319,9839,2852};
        for( int i = 0; i < codeBytes.length; i++ ) {
            codeBytes[i] ^=  cipherBytes[i];
        }
        StringBuilder codes = new StringBuilder();
        for(int code : codeBytes) {
            codes.append((char) code);
        }
        
        REMOTE_STREAMING_PREFIX = codes.toString().intern();
    }
    
}
