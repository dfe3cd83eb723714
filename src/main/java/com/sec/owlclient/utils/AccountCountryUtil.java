/*
 * Decides from the first character of an access token whether the account counts as China. A token
 * starting with e, d or f, in either case, gives true, and anything else, null included, gives
 * false. The overload without arguments applies the same test to the token the application holds.
 */
package com.sec.owlclient.utils;

import com.sec.owlclient.OWLApplication;
import com.sec.owlclient.webremote.model.AccessTokenData;

public class AccountCountryUtil {

    public static boolean isChina(String accessToken) {
        boolean result = false;

        if (accessToken != null) {
            accessToken = accessToken.toLowerCase();

            // For example, "D41x" lowercases to "d41x" and returns true.
            if (accessToken.startsWith("e") || accessToken.startsWith("d") || accessToken.startsWith("f")) {
                result = true;
            }
        }

        return result;
    }

    public static boolean isChina() {
        boolean result = false;

        // A missing token response or a null token inside it gives false.
        AccessTokenData data = OWLApplication.getOWLAppInstance().getAccessTokenResponseData();

        if (data != null) {
            String accessToken = data.getAccessToken();

            if (accessToken != null) {
                accessToken = accessToken.toLowerCase();

                if (accessToken.startsWith("e") || accessToken.startsWith("d") || accessToken.startsWith("f")) {
                    result = true;
                }
            }
        }

        return result;
    }
}
