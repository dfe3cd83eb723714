// Stand-in for the account (sign-in) service that com.sec.owlclient talks to (SSPClient's auth and API
// hosts): it trades auth codes and refresh tokens for access tokens, serves the user's profile and
// validates tokens, in the formats ResponseXmlParser reads. Not the real service: the sign-in itself
// is signIn(email), which hands out the auth code that a sign-in screen would give the app.
package stubs.owl;

import com.sun.net.httpserver.HttpExchange;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AccountServer extends StandInServer {

    private final Map<String, String> userByEmail = new HashMap<String, String>();
    private final Map<String, String> emailByUser = new HashMap<String, String>();
    private final Map<String, String> userByCode = new HashMap<String, String>();
    private final Map<String, String> userByAccessToken = new HashMap<String, String>();
    private final Map<String, String> userByRefreshToken = new HashMap<String, String>();
    private int serial = 0;

    public AccountServer() throws Exception {
        super();
    }

    /** Base URL the client's account host setting takes ("https://127.0.0.1:port/"). */
    @Override
    public String url() {
        return super.url() + "/";
    }

    /** Signs the account in (creating it on first use) and returns a one-time auth code. */
    public synchronized String signIn(String email) {
        String userId = userByEmail.get(email);
        if (userId == null) {
            userId = "u" + (++serial);
            userByEmail.put(email, userId);
            emailByUser.put(userId, email);
        }
        String code = "c" + (++serial) + Long.toHexString(System.nanoTime());
        userByCode.put(code, userId);
        return code;
    }

    /** The user an access token was issued to, or null. */
    public synchronized String userOf(String accessToken) {
        return userByAccessToken.get(accessToken);
    }

    public synchronized String emailOf(String userId) {
        return emailByUser.get(userId);
    }

    @Override
    protected synchronized void serve(HttpExchange ex, String method, String path, Map<String, String> query,
            String body) throws Exception {
        if (method.equals("POST") && path.equals("/auth/oauth2/token")) {
            Map<String, String> form = query(body);
            String userId = null;
            if ("authorization_code".equals(form.get("grant_type"))) {
                userId = userByCode.remove(form.get("code"));
            } else if ("refresh_token".equals(form.get("grant_type"))) {
                userId = userByRefreshToken.remove(form.get("refresh_token"));
            }
            if (userId == null || form.get("client_id") == null || form.get("client_secret") == null) {
                reply(ex, 400, new JSONObject().put("error_code", "invalid_grant")
                        .put("error_description", "unknown or used code or refresh token").toString());
                return;
            }
            // Tokens start with t and r: the client takes a token starting with d, e or f for a China account.
            String access = "t" + (++serial) + Long.toHexString(System.nanoTime());
            String refresh = "r" + (++serial) + Long.toHexString(System.nanoTime());
            userByAccessToken.put(access, userId);
            userByRefreshToken.put(refresh, userId);
            reply(ex, 200, new JSONObject().put("access_token", access).put("access_token_expires_in", 3600)
                    .put("expires_in", 3600).put("refresh_token", refresh).put("userId", userId).toString());
        } else if (method.equals("GET") && path.startsWith("/v2/profile/user/user/")) {
            String userId = path.substring("/v2/profile/user/user/".length());
            String auth = ex.getRequestHeaders().getFirst("authorization");
            if (auth == null || !userId.equals(userByAccessToken.get(auth.replaceFirst("^Bearer ", "")))) {
                reply(ex, 401, "<error><code>LIC_4101</code><message>invalid token</message></error>");
                return;
            }
            reply(ex, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><UserVO><userID>" + userId
                    + "</userID><userBaseVO><loginID>" + emailByUser.get(userId) + "</loginID></userBaseVO></UserVO>");
        } else if (method.equals("GET") && path.equals("/v2/license/security/authorizeToken")) {
            String userId = userByAccessToken.get(query.get("authToken"));
            if (ex.getRequestHeaders().getFirst("authorization") == null || userId == null) {
                reply(ex, 200, "<authorizeTokenResultVO><authorizeDesc>FAIL</authorizeDesc></authorizeTokenResultVO>");
                return;
            }
            reply(ex, 200, "<authorizeTokenResultVO><authorizeDesc>SUCCESS</authorizeDesc><userID>" + userId
                    + "</userID></authorizeTokenResultVO>");
        } else {
            reply(ex, 404, "<error><code>404</code><message>" + method + " " + path + "</message></error>");
        }
    }
}
