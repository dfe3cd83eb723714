// Stand-in for the cloud server that com.sec.owlclient talks to (SHSClient's server and push domain):
// the user's devices and their users, user and remote-access connection info, static notice and
// update files, log upload, and push subscriptions, sends and delivery reports, in the formats the
// client's parsers read. Not the real server: requests are checked against tokens of the
// AccountServer stand-in, everything is kept in memory, and nothing is pushed to a phone.
package stubs.owl;

import com.sun.net.httpserver.HttpExchange;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudServer extends StandInServer {

    private static final Pattern DEVICE = Pattern.compile("/shs/devices/([^/]+)(/peerID|/users)?");

    private final AccountServer accounts;
    private final Map<String, String> firstLogin = new HashMap<String, String>();
    private final Map<String, JSONObject> devices = new LinkedHashMap<String, JSONObject>();
    private final Map<String, LinkedHashSet<String>> deviceUsers = new HashMap<String, LinkedHashSet<String>>();
    private final Map<String, String> staticFiles = new HashMap<String, String>();
    private final Map<String, List<String>> logs = new HashMap<String, List<String>>();
    private final Map<String, JSONObject> subscriptions = new HashMap<String, JSONObject>();
    private final Map<String, JSONObject> notifications = new LinkedHashMap<String, JSONObject>();
    private int serial = 0;

    /** Remote-access servers handed out by GET /shs/user/connection ("host:port"). */
    public String presenceServer = "127.0.0.1:5222";
    public String stunServer = "127.0.0.1:3478";
    public String turnServer = "127.0.0.1:3479";

    public CloudServer(AccountServer accounts) throws Exception {
        super();
        this.accounts = accounts;
    }

    /** Publishes a static file, e.g. "/shs/static/notice/notice.json". */
    public synchronized void putStatic(String path, String body) {
        staticFiles.put(path, body);
    }

    /** The log records a user uploaded, in order. */
    public synchronized List<String> logsOf(String userId) {
        return logs.containsKey(userId) ? logs.get(userId) : new ArrayList<String>();
    }

    @Override
    protected synchronized void serve(HttpExchange ex, String method, String path, Map<String, String> query,
            String body) throws Exception {
        String userId = ex.getRequestHeaders().getFirst("x-csp-userId");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (userId == null || auth == null || !userId.equals(accounts.userOf(auth.replaceFirst("^Bearer ", "")))) {
            error(ex, 401, "SHS-1003", "invalid access token");
            return;
        }
        if (!firstLogin.containsKey(userId)) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            firstLogin.put(userId, f.format(new Date()));
        }
        Matcher device = DEVICE.matcher(path);
        String key = method + " " + path;
        if (key.equals("GET /shs/devices")) {
            JSONArray list = new JSONArray();
            for (Map.Entry<String, JSONObject> e : devices.entrySet()) {
                if (deviceUsers.get(e.getKey()).contains(userId)) {
                    list.put(e.getValue());
                }
            }
            reply(ex, 200, new JSONObject().put("Devices", list).toString());
        } else if (key.equals("POST /shs/devices")) {
            JSONObject d = new JSONObject(body).getJSONObject("Device");
            String uuid = d.getString("uuid");
            if (devices.containsKey(uuid)) {
                // A device someone registered already: the caller joins its users.
                deviceUsers.get(uuid).add(userId);
                error(ex, 400, "SHS-3001", "device already registered");
                return;
            }
            d.put("peerID", "p" + (++serial) + Long.toHexString(System.nanoTime())).put("refreshTokenExpired", false);
            devices.put(uuid, d);
            deviceUsers.put(uuid, new LinkedHashSet<String>());
            deviceUsers.get(uuid).add(userId);
            reply(ex, 200, new JSONObject().put("peerID", d.getString("peerID")).toString());
        } else if (device.matches()) {
            String uuid = device.group(1);
            JSONObject d = devices.get(uuid);
            if (d == null || !deviceUsers.get(uuid).contains(userId)) {
                error(ex, 404, "SHS-3004", "no such device");
            } else if (device.group(2) == null && method.equals("PUT")) {
                JSONObject changes = new JSONObject(body);
                for (Iterator<String> it = changes.keys(); it.hasNext();) {
                    String name = it.next();
                    if (!name.equals("uuid")) {
                        d.put(name, changes.get(name));
                    }
                }
                reply(ex, 200, "");
            } else if (device.group(2) == null && method.equals("DELETE")) {
                leave(uuid, userId);
                reply(ex, 200, "");
            } else if ("/peerID".equals(device.group(2)) && method.equals("GET")) {
                // A device here has one instance, named by its modelID.
                reply(ex, 200, new JSONArray().put(new JSONObject().put("instanceID", d.getString("modelID"))
                        .put("peerID", d.getString("peerID"))).toString());
            } else if ("/users".equals(device.group(2)) && method.equals("GET")) {
                JSONArray users = new JSONArray();
                for (String u : deviceUsers.get(uuid)) {
                    users.put(new JSONObject().put("id", u).put("accountId", accounts.emailOf(u))
                            .put("firstLoginTime", firstLogin.get(u)));
                }
                reply(ex, 200, new JSONObject().put("Users", users).toString());
            } else if ("/users".equals(device.group(2)) && method.equals("DELETE")) {
                // all=true removes every user of the device, all=false the caller only.
                for (String u : new ArrayList<String>(deviceUsers.get(uuid))) {
                    if ("true".equals(query.get("all")) || u.equals(userId)) {
                        leave(uuid, u);
                    }
                }
                reply(ex, 200, "");
            } else {
                error(ex, 405, "SHS-4005", key);
            }
        } else if (key.equals("GET /shs/user")) {
            reply(ex, 200, new JSONObject().put("User", new JSONObject().put("id", userId)
                    .put("accountId", accounts.emailOf(userId)).put("firstLoginTime", firstLogin.get(userId))
                    .put("groupID", "g" + userId)).toString());
        } else if (key.equals("GET /shs/user/connection")) {
            reply(ex, 200, new JSONObject().put("Connection", new JSONObject().put("domain", "127.0.0.1")
                    .put("presenceServer", presenceServer).put("stunServer", stunServer)
                    .put("turnServer", turnServer).put("connPort", presenceServer.split(":")[1])).toString());
        } else if (method.equals("GET") && path.startsWith("/shs/static/")) {
            if (staticFiles.containsKey(path)) {
                reply(ex, 200, staticFiles.get(path));
            } else {
                error(ex, 404, "SHS-4004", "no such file");
            }
        } else if (key.equals("POST /shs/logs")) {
            JSONObject records = new JSONObject(body);
            if (!records.has("Records")) {
                error(ex, 400, "SHS-4000", "Records missing");
                return;
            }
            if (!logs.containsKey(userId)) {
                logs.put(userId, new ArrayList<String>());
            }
            logs.get(userId).add(records.getString("Records"));
            reply(ex, 200, "");
        } else if (key.equals("POST /cmg/pushSubscriptions")) {
            JSONObject s = new JSONObject(body).getJSONObject("PushSubscription");
            subscriptions.put(s.getString("uuid"), s);
            reply(ex, 200, "");
        } else if (key.equals("DELETE /cmg/pushSubscriptions")) {
            JSONObject s = subscriptions.get(query.get("uuid"));
            if (s == null || !s.getString("pushType").equals(query.get("pushType"))) {
                error(ex, 404, "CMG-4004", "no such subscription");
                return;
            }
            subscriptions.remove(query.get("uuid"));
            reply(ex, 200, "");
        } else if (method.equals("GET") && path.startsWith("/cmg/pushSubscriptions/")) {
            JSONObject s = subscriptions.get(path.substring("/cmg/pushSubscriptions/".length()));
            if (s == null) {
                error(ex, 404, "CMG-4004", "no such subscription");
                return;
            }
            reply(ex, 200, new JSONObject().put("PushSubscription", s).toString());
        } else if (key.equals("POST /shs/push/notification")) {
            JSONObject n = new JSONObject(body).getJSONObject("PushNotification");
            JSONArray ids = new JSONArray();
            JSONArray uuids = n.getJSONArray("uuid");
            for (int i = 0; i < uuids.length(); i++) {
                if (subscriptions.containsKey(uuids.getString(i))) {
                    String id = "n" + (++serial);
                    notifications.put(id, new JSONObject().put("id", id).put("uuid", uuids.getString(i))
                            .put("message", n.getString("message")).put("afterData", n.optString("afterData"))
                            .put("errorCode", "").put("errorDescription", ""));
                    ids.put(id);
                }
            }
            if (ids.length() == 0) {
                error(ex, 404, "CMG-4004", "no push subscription");
                return;
            }
            reply(ex, 200, new JSONObject().put("ids", ids).toString());
        } else if (method.equals("GET") && path.startsWith("/cmg/pushNotifications/")) {
            JSONObject n = notifications.get(path.substring("/cmg/pushNotifications/".length()));
            if (n == null) {
                error(ex, 404, "CMG-4004", "no such notification");
                return;
            }
            reply(ex, 200, new JSONObject().put("PushSubscription", n).toString());
        } else if (key.equals("POST /cmg/deliveryreport")) {
            JSONObject r = new JSONObject(body).getJSONObject("DeliveryReport");
            JSONObject n = notifications.get(r.optString("messageId"));
            if (n == null) {
                error(ex, 404, "CMG-4004", "no such notification");
                return;
            }
            n.put("errorCode", r.optString("errorCode")).put("errorDescription", r.optString("errorDescription"));
            reply(ex, 200, "");
        } else {
            error(ex, 404, "SHS-4004", key);
        }
    }

    private void leave(String uuid, String userId) {
        deviceUsers.get(uuid).remove(userId);
        if (deviceUsers.get(uuid).isEmpty()) {
            deviceUsers.remove(uuid);
            devices.remove(uuid);
        }
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws Exception {
        reply(ex, status, new JSONObject().put("errorMessage", message).put("errorCode", code).toString());
    }
}
