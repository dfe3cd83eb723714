package com.sec.owlclient.utils;

import com.sec.owlclient.debug.DebugLoggerOwl;

import java.security.MessageDigest;

/**
 * Builds session tokens in the form shown below. Any hashing failure is logged and leaves the
 * token without its hash.
 */
public class TokenUtil {


    private static final String TAG = TokenUtil.class.getSimpleName();

    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    /**
     * Generate session token
     *
     * sessionToken = sessionId + "+" + userId + "+" + SHA1(sessionKey + "+" + SECRET_KEY)
     *
     * @param sessionKey
     * @param sessionId
     * @param userId
     * @return session token
     */
    public static String generateSessionToken(String sessionKey, String sessionId, String userId) {

        // A null argument throws here, because concat is called on it.
        String sha1Input =  sessionKey.concat("+").concat(SECRET_KEY);
        String sessionToken = sessionId.concat("+").concat(userId).concat("+");

        // If SHA1 or UTF-8 is unavailable, the token is returned ending in "+" with no hash.
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            byte[] sha1HashResult = messageDigest.digest(sha1Input.getBytes("UTF-8"));
            sessionToken = sessionToken.concat(bytesToHexString(sha1HashResult));

        } catch (Exception e) {
            DebugLoggerOwl.debugMessage(TAG, e.getMessage());
        }

        return sessionToken;
    }

    /**
     * convert byte array to hex string
     *
     * @param bytes
     * @return hex string
     */
    public static String bytesToHexString(byte[] bytes) {

        StringBuffer sb = new StringBuffer();
        String hexNumber = null;

        // An empty array gives "".
        if (bytes.length > 0) {
            for (byte b : bytes) {
                // Formats each byte as two lowercase hex digits, with negative bytes taken as
                // unsigned. For example, -1 gives "ff" and 10 gives "0a", so a 20-byte SHA-1
                // digest gives 40 characters.
                hexNumber = String.format("%02x", b);
                sb.append(hexNumber);
            }
        }

        return sb.toString();
    }
}
