package unnamed;

import android.content.Context;

/**
 * A stand-in for the hidden token decryptor. The real class holds the names and the password of
 * the app's TLS certificates and keys and decrypts the device token of the launching intent; all
 * of that is hidden and can't be recovered. This stand-in makes no key and decodes nothing: it
 * names no certificate or key (null, so no TLS material is installed), gives an empty certificate
 * password (the default OwlDefines keeps) and no password, and decrypt() returns null, so the app
 * sends no device token. That is all the code needs to run on.
 */
public class TokenDecryptor {

    public static void initialize(Context context) {
    }

    public static String getCertPass() {
        return "";
    }

    public static String getShpCertificates() {
        return null;
    }

    public static String getCertChain() {
        return null;
    }

    public static String getMyCert() {
        return null;
    }

    public static String getPrivateKey() {
        return null;
    }

    public static String getPassword() {
        return null;
    }

    public static String getDhParam() {
        return null;
    }

    public static String decrypt(String token) {
        return null;
    }
}
