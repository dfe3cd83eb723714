/*
 * Stand-in for the Wi-Fi kit gateway of an air-conditioning system (a device: not rebuilt).
 * It keeps the gateway's SHP resources in memory, seeded from seed.json beside this class (a Wi-Fi kit, indoor units
 * of the normal, ERV, ERV_PLUS and EHS kinds, an outdoor unit with energy data, two schedules), answers GET from them,
 * applies PUT/POST/DELETE to them, serves the energy DB file, and hands a notification to every subscriber's
 * notificationURI when a device changes. The transports (remote access, LAN) are in GatewayStandIn.
 */
package stubs.gateway;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class GatewayModel {

	/** An HTTP answer: status, and either a JSON text or raw bytes. */
	public static class Reply {
		public final int status;
		public final String body;
		public final byte[] bytes;

		Reply(int status, String body, byte[] bytes) {
			this.status = status;
			this.body = body;
			this.bytes = bytes;
		}

		public byte[] content() {
			return bytes != null ? bytes : body == null ? new byte[0] : body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		}
	}

	/** Where a notification goes: the transport delivers body to notificationURI. */
	public interface NotificationSink {
		void send(String notificationURI, String body);
	}

	private static final ObjectMapper JSON = new ObjectMapper();

	/** Every request received, as "METHOD /path body", for tests and the start example to check. */
	public final List<String> requests = new CopyOnWriteArrayList<String>();
	private final ObjectNode root;
	private final List<String> subscribers = new ArrayList<String>();
	private NotificationSink sink;
	private int nextActionId = 100;

	public GatewayModel() {
		try (InputStream in = GatewayModel.class.getResourceAsStream("seed.json")) {
			root = (ObjectNode) JSON.readTree(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void setNotificationSink(NotificationSink sink) {
		this.sink = sink;
	}

	/** The Wi-Fi kit's uuid: the host app passes it as remoteDeviceDuid. */
	public String kitUuid() {
		return device("0").get("uuid").asText();
	}

	/** The device with this id, or with this uuid (actions name their devices by uuid). */
	public synchronized ObjectNode device(String id) {
		for (JsonNode d : root.get("Devices")) {
			if (d.get("id").asText().equals(id) || d.path("uuid").asText().equals(id)) {
				return (ObjectNode) d;
			}
		}
		return null;
	}

	/** Answers one request; path may carry the RA prefix ("//host:port//devices") and a query. */
	public Reply handle(String method, String path, String body) {
		path = path.replaceFirst("^//[^/]*", "").replaceAll("/+", "/").replaceFirst("\\?.*$", "");
		requests.add(method + " " + path + (body == null || body.isEmpty() ? "" : " " + body.replaceAll("\\s", "")));
		String changed = null;
		Reply reply;
		synchronized (this) {
			try {
				String[] p = path.substring(1).split("/");
				JsonNode in = body == null || body.trim().isEmpty() ? null : JSON.readTree(body);
				if (p[0].equals("devices")) {
					ObjectNode device = p.length > 1 ? device(p[1]) : null;
					if (p.length > 1 && device == null) {
						return error(404, "no device " + p[1]);
					}
					if (method.equals("GET")) {
						if (p.length == 1) {
							reply = ok(wrap("Devices", root.get("Devices")));
						} else if (p.length == 2) {
							reply = ok(wrap("Device", device));
						} else {
							JsonNode res = device.get(resourceName(device, p[2]));
							if (res == null) {
								return error(404, "no resource " + p[2]);
							}
							reply = ok(wrap(resourceName(device, p[2]), res));
						}
					} else if (method.equals("PUT") && in != null) {
						if (p.length == 2) {
							device.setAll((ObjectNode) in.get("Device"));
						} else if (p[2].equals("temperatures") && p.length > 3) {
							merge(temperature(device, p[3]), in.get("Temperature"));
						} else {
							String name = in.fieldNames().next();
							JsonNode target = device.get(name);
							if (p.length > 3 && name.equals("Time")) {
								target = device.with("Configuration").with("Time");
							}
							if (target == null) {
								target = device.putObject(name);
							}
							if (target.has("modes") && in.get(name).has("modes")) {
								keepOtherModes((ArrayNode) target.get("modes"), (ArrayNode) in.get(name).get("modes"));
							}
							merge((ObjectNode) target, in.get(name));
						}
						changed = p[1];
						reply = ok(null);
					} else {
						return error(405, method + " " + path);
					}
				} else if (p[0].equals("actions")) {
					ArrayNode actions = (ArrayNode) root.get("Actions");
					if (method.equals("GET")) {
						reply = p.length == 1 ? ok(wrap("Actions", actions)) : ok(wrap("Action", find(actions, p[1])));
					} else if (method.equals("POST")) {
						ObjectNode action = (ObjectNode) in.get("Action");
						if (action.path("disposable").asBoolean()) {
							for (JsonNode actuator : action.path("Actuators")) {
								for (JsonNode id : actuator.path("deviceIDs")) {
									ObjectNode device = device(id.asText());
									if (device != null && actuator.has("Operation")) {
										merge((ObjectNode) device.get("Operation"), actuator.get("Operation"));
										String deviceId = device.get("id").asText();
										changed = changed == null ? deviceId : changed + "," + deviceId;
									}
								}
							}
						} else {
							action.put("id", String.valueOf(nextActionId++));
							actions.add(action);
						}
						reply = new Reply(201, null, null);
					} else if (method.equals("PUT") && p.length > 1) {
						ObjectNode action = find(actions, p[1]);
						if (action == null) {
							return error(404, "no action " + p[1]);
						}
						action.setAll((ObjectNode) in.get("Action"));
						reply = ok(null);
					} else if (method.equals("DELETE")) {
						if (p.length == 1) {
							actions.removeAll();
						}
						for (Iterator<JsonNode> it = actions.elements(); it.hasNext();) {
							if (it.next().get("id").asText().equals(p[1])) {
								it.remove();
							}
						}
						reply = ok(null);
					} else {
						return error(405, method + " " + path);
					}
				} else if (p[0].equals("subscriptions") && method.equals("POST")) {
					String uri = in.path("Subscription").path("notificationURI").asText();
					if (!subscribers.contains(uri)) {
						subscribers.add(uri);
					}
					reply = new Reply(201, null, null);
				} else if (method.equals("GET") && path.equals(device("9").path("EnergyConsumption").path("saveLocation").asText())) {
					reply = new Reply(200, null, energyDb());
				} else {
					return error(404, "no resource " + path);
				}
			} catch (IOException | RuntimeException e) {
				return error(400, String.valueOf(e));
			}
		}
		if (changed != null) {
			notifyChange(changed.split(","));
		}
		return reply;
	}

	/** Sends {"Notification":{"Events":[{"uuid":kit,"resourceURI":"/devices/<id>","Device":...}]}} to each subscriber. */
	private void notifyChange(String[] ids) {
		NotificationSink s = sink;
		if (s == null) {
			return;
		}
		List<String> uris;
		ObjectNode notification = JSON.createObjectNode();
		synchronized (this) {
			uris = new ArrayList<String>(subscribers);
			ArrayNode events = notification.putObject("Notification").putArray("Events");
			for (String id : ids) {
				ObjectNode event = events.addObject();
				event.put("uuid", kitUuid());
				event.put("resourceURI", "/devices/" + id);
				event.put("event", "Notified");
				event.set("Device", device(id).deepCopy());
			}
		}
		for (String uri : uris) {
			s.send(uri, notification.toString());
		}
	}

	private static String resourceName(ObjectNode device, String segment) {
		for (Iterator<String> it = device.fieldNames(); it.hasNext();) {
			String name = it.next();
			if (name.equalsIgnoreCase(segment)) {
				return name;
			}
		}
		return segment;
	}

	private static ObjectNode temperature(ObjectNode device, String id) {
		ObjectNode t = find((ArrayNode) device.withArray("Temperatures"), id);
		if (t == null) {
			t = ((ArrayNode) device.get("Temperatures")).addObject().put("id", id);
		}
		return t;
	}

	private static ObjectNode find(ArrayNode list, String id) {
		for (JsonNode n : list) {
			if (n.path("id").asText().equals(id)) {
				return (ObjectNode) n;
			}
		}
		return null;
	}

	/** A mode replaces only the unit's mode of its kind (the part before the last "_": Opmode, Erv_Opmode, Away...). */
	private static void keepOtherModes(ArrayNode current, ArrayNode given) {
		List<String> kinds = new ArrayList<String>();
		for (JsonNode mode : given) {
			kinds.add(mode.asText().substring(0, mode.asText().lastIndexOf('_') + 1));
		}
		for (JsonNode mode : current) {
			if (!kinds.contains(mode.asText().substring(0, mode.asText().lastIndexOf('_') + 1))) {
				given.add(mode);
			}
		}
	}

	private static void merge(ObjectNode target, JsonNode values) {
		for (Iterator<Map.Entry<String, JsonNode>> it = values.fields(); it.hasNext();) {
			Map.Entry<String, JsonNode> e = it.next();
			target.set(e.getKey(), e.getValue());
		}
	}

	private static String wrap(String name, JsonNode value) {
		ObjectNode o = JSON.createObjectNode();
		o.set(name, value);
		return o.toString();
	}

	private static Reply ok(String body) {
		return new Reply(200, body, null);
	}

	private static Reply error(int status, String description) {
		return new Reply(status, "{\"errorCode\":\"" + status + "\",\"errorDescription\":" + JSON.valueToTree(description) + "}", null);
	}

	/** The energy DB file (table power_usage_table: date, power_usage, power_usage1, running_time) from the seed rows. */
	private byte[] energyDb() throws IOException {
		File file = File.createTempFile("energy", ".db");
		file.delete();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		try {
			db.execSQL("CREATE TABLE power_usage_table (date INTEGER, power_usage INTEGER, power_usage1 INTEGER, running_time INTEGER)");
			java.text.SimpleDateFormat utcHour = new java.text.SimpleDateFormat("yyyyMMddHH", java.util.Locale.US);
			utcHour.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
			List<JsonNode> rows = new ArrayList<JsonNode>();
			root.get("energy").forEach(rows::add);
			rows.sort((a, b) -> Long.compare(b.get("hoursAgo").asLong(), a.get("hoursAgo").asLong()));
			long usage = 0, usage1 = 0, runningTime = 0;
			for (JsonNode row : rows) {
				usage += row.get("power_usage").asLong();
				usage1 += row.get("power_usage1").asLong();
				runningTime += row.get("running_time").asLong();
				ContentValues v = new ContentValues();
				v.put("date", Long.parseLong(utcHour.format(new java.util.Date(System.currentTimeMillis() - row.get("hoursAgo").asLong() * 3600000L))));
				v.put("power_usage", usage);
				v.put("power_usage1", usage1);
				v.put("running_time", runningTime);
				db.insert("power_usage_table", null, v);
			}
		} finally {
			db.close();
		}
		byte[] bytes = Files.readAllBytes(file.toPath());
		file.delete();
		return bytes;
	}
}
