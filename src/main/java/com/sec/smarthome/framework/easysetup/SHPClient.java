/*
 * Provides a shared HTTP client that talks to one device host: two GET calls fetch JSON and return
 * a nested object from the reply, and a PUT call sends a two-field JSON body and returns the HTTP
 * status code. Callers reach the object through getInstance, set the host with setHost, and then
 * call the request methods, each of which builds its URL by appending a path to the static
 * targetHost. Every header name, header value, path, JSON key, charset and log tag is rebuilt at
 * run time by decode from pairs of int arrays. The GET methods read the whole reply into one
 * string and write it to the debug log before parsing it.
 */
package com.sec.smarthome.framework.easysetup;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Keeps all state in static fields, so every instance and every caller share one HTTP client and
 * one target host.
 */
public class SHPClient {

	/**
	 * Replaced whenever the constructor runs; the request methods use whichever client was created
	 * last.
	 */
	public static HttpClient client;
	public static SHPClient instance;
	/**
	 * Prefix for every request URL; it must carry the scheme, host and any port, since the methods
	 * append only a path to it.
	 */
	public static String targetHost;

	public SHPClient() {
		client = new DefaultHttpClient();
	}

	/**
	 * Lazily creates the single instance: the getClass call throws NullPointerException while
	 * instance is null, and the catch then constructs it. There is no synchronization, so two
	 * threads arriving first at the same time can each build an instance and a client.
	 */
	public static SHPClient getInstance() {
		try {
			instance.getClass();
		} catch(NullPointerException e) {
			instance = new SHPClient();
		}
		return instance;
	}

	/**
	 * Stores the host for all later requests and returns the shared instance, which is null if
	 * getInstance has not run yet, so chaining such as setHost(h).getDeviceInfo() needs
	 * getInstance to be called first.
	 */
	public static SHPClient setHost(String host) {
		targetHost = host;
		return instance;
	}

	// Builds a string by XOR-ing each element of data with the matching element of key.
	private static String decode(int[] data, int[] key) {
		// key must be at least as long as data, or the loop throws ArrayIndexOutOfBoundsException;
		// extra key entries are ignored.
		char[] chars = new char[data.length];
		for (int i = 0; i < chars.length; i++) {
			// The cast keeps the low 16 bits of the XOR, so negative inputs still give valid
			// chars; for example, data 5 with key 3 gives char code 6, and -1 with 0 gives 0xFFFF.
			chars[i] = (char) (key[i] ^ data[i]);
		}
		return new StringBuilder().append(chars).toString();
	}

	/**
	 * Fetches device information with a GET request and returns the JSON object stored under one
	 * decoded key of the reply. Any network, read or parse failure propagates as an exception, and
	 * a missing key raises JSONException from getJSONObject.
	 */
	public JSONObject getDeviceInfo() throws Exception {
		// String.valueOf turns a null targetHost into the text "null", so setHost must be called
		// before any request.
		HttpGet get = new HttpGet(new StringBuilder(String.valueOf(targetHost)).append(decode(
				new int[] {-6386, -46, -18888, -121, -99, -2955, -99, -1977, 13369, -8},
				new int[] {-6367, -74, -18851, -15, -12, -3050, -8, -1996, 13334, -56}).intern()).toString());
		// Three request headers are set; setHeader replaces any earlier header with the same name.
		get.setHeader(decode(
				new int[] {-87, -34, -103, -10212, 19498, -36, -64, -27066, -128, -3498, 9555, 14946, 3329},
				new int[] {-15, -13, -40, -10164, 19555, -15, -106, -27101, -14, -3547, 9530, 14861, 3439}).intern(), decode(
				new int[] {-75, -79, -32658, -64, -109, -62},
				new int[] {-61, -128, -32704, -16, -67, -14}).intern());
		get.setHeader(decode(
				new int[] {-120, -13963, -97, -992, -83, -115},
				new int[] {-55, -14058, -4, -955, -35, -7}).intern(), decode(
				new int[] {-71, -10158, -123, -48, -106, -78, -11967, 8262, -59, -105, -79, -120, -22702, -18, -124, -103},
				new int[] {-40, -10206, -11, -68, -1, -47, -12000, 8242, -84, -8, -33, -89, -22728, -99, -21, -9}).intern());
		get.setHeader(decode(
				new int[] {-15314, 28495, 14962, -23, -32427, -97, -11, -81, -44, -19122, -97, -97, -4022},
				new int[] {-15249, 28474, 14854, -127, -32454, -19, -100, -43, -75, -19142, -10, -16, -4060}).intern(), decode(
				new int[] {-107, -10443, -126, -7351, 15188, -107, -6382, -120, -10, -21, -9871, -24, -29, -111, -22701, -23, -11906},
				new int[] {-41, -10416, -29, -7365, 15153, -25, -6350, -72, -57, -39, -9918, -36, -42, -89, -22684, -47, -11961}).intern());
		// The status code is not checked here, so an error reply body is still parsed as JSON
		// below.
		InputStream content = client.execute(get).getEntity().getContent();
		InputStreamReader input = new InputStreamReader(content);
		BufferedReader reader = new BufferedReader(input);
		String line, buffer = "";
		// readLine strips line endings and the loop joins lines with no separator, which does not
		// disturb JSON because raw line breaks can only sit between tokens.
		while ((line = reader.readLine()) != null) {
			buffer = new StringBuilder(String.valueOf(buffer)).append(line).toString();
		}
		Log.d(decode(
				new int[] {-9, -28660, -91, -73, -3300, 31013, 21267, 31233, 25151, 23073, -104, -124, -7569},
				new int[] {-112, -28567, -47, -13, -3207, 31059, 21370, 31330, 25178, 23144, -10, -30, -7680}).intern(), new StringBuilder(decode(
				new int[] {-10712, 23043, -25, -27525, -123, -5821, -72, -108},
				new int[] {-10662, 23142, -108, -27634, -23, -5833, -126, -76}).intern()).append(buffer).toString());
		return new JSONObject(buffer).getJSONObject(decode(
				new int[] {-4, -117, -4535, -37, -19951, -37},
				new int[] {-72, -18, -4545, -78, -19854, -66}).intern());
	}

	/**
	 * Same request pattern as getDeviceInfo against a different path, returning the object under a
	 * different decoded key; it also logs the request URI before sending and the response status
	 * code after reading.
	 */
	public JSONObject getSamiInfo() throws Exception {
		HttpGet get = new HttpGet(new StringBuilder(String.valueOf(targetHost)).append(decode(
				new int[] {-16602, 2406, 5403, -24, -31404, -37, -107, -1187, 15130},
				new int[] {-16631, 2325, 5498, -123, -31427, -78, -5, -1221, 15221}).intern()).toString());
		get.setHeader(decode(
				new int[] {-5869, 19277, 24646, -41, -5, -19856, -18, -8, -27, -123, -2440, -88, -24},
				new int[] {-5813, 19296, 24583, -121, -78, -19875, -72, -99, -105, -10, -2543, -57, -122}).intern(), decode(
				new int[] {-93, -28, -11000, -32, -12177, -6},
				new int[] {-43, -43, -10970, -48, -12223, -54}).intern());
		get.setHeader(decode(
				new int[] {-121, -14837, -54, -20, -61, -91},
				new int[] {-58, -14744, -87, -119, -77, -47}).intern(), decode(
				new int[] {-74, -73, -14513, 16130, -1, -27050, 13680, 4373, 24848, -121, -25, -30340, -71, -93, -86, -15085},
				new int[] {-41, -57, -14529, 16238, -106, -27083, 13585, 4449, 24953, -24, -119, -30381, -45, -48, -59, -14979}).intern());
		get.setHeader(decode(
				new int[] {-23, -48, -114, -76, -43, -14, -32768, 26999, 3343, -72, -13302, 25448, 1902},
				new int[] {-88, -91, -6, -36, -70, -128, -32663, 26893, 3438, -52, -13213, 25351, 1792}).intern(), decode(
				new int[] {16136, -78, -10452, -14, -47, -64, -19861, 19226, -74, -58, -74, -69, -28911, 9337, -61, -92, -81},
				new int[] {16202, -41, -10419, -128, -76, -78, -19893, 19242, -121, -12, -123, -113, -28892, 9295, -12, -100, -106}).intern());
		Log.d(decode(
				new int[] {-53, -118, -4264, 11273, 23056, -3, -28637, -89, -46, -17404, -49},
				new int[] {-84, -17, -4308, 11354, 23153, -112, -28598, -18, -68, -17310, -96}).intern(), new StringBuilder(decode(
				new int[] {-9647, 9258, -43, -124, -16779},
				new int[] {-9692, 9304, -71, -66, -16811}).intern()).append(get.getURI()).toString());
		// The response is kept so its status line can be logged; the status does not change what
		// gets parsed.
		HttpResponse response = client.execute(get);
		InputStream content = response.getEntity().getContent();
		InputStreamReader input = new InputStreamReader(content);
		BufferedReader reader = new BufferedReader(input);
		String line, buffer = "";
		while ((line = reader.readLine()) != null) {
			buffer = new StringBuilder(String.valueOf(buffer)).append(line).toString();
		}
		Log.d(decode(
				new int[] {-1153, 6245, -57, -19665, 31756, 28009, -7, -11, -102, -36, -17800},
				new int[] {-1256, 6144, -77, -19588, 31853, 27908, -112, -68, -12, -70, -17897}).intern(), new StringBuilder(decode(
				new int[] {-10495, -40, -47, -84, -9127, -110, -1018, 29984, -17, -12519, 31237, -101, -158, -40, -87},
				new int[] {-10381, -67, -94, -36, -9162, -4, -907, 30021, -49, -12422, 31338, -1, -249, -30, -119}).intern()).append(response.getStatusLine().getStatusCode()).toString());
		Log.d(decode(
				new int[] {1396, -121, -7569, 6993, 570, 23345, 23632, -89, -95, -12495, 22363},
				new int[] {1299, -30, -7653, 6914, 603, 23388, 23609, -18, -49, -12457, 22324}).intern(), new StringBuilder(decode(
				new int[] {6248, 6664, 27909, 30210, -5, -35, -72, -32230},
				new int[] {6170, 6765, 28022, 30327, -105, -87, -126, -32198}).intern()).append(buffer).toString());
		// Parsing fails with JSONException if the body is empty or is not a JSON object.
		return new JSONObject(buffer).getJSONObject(decode(
				new int[] {-399, -12, -27372, 31095},
				new int[] {-478, -107, -27271, 31006}).intern());
	}

	/**
	 * Sends first and second to the device with a PUT request and returns the HTTP status code;
	 * the reply body is read only for logging.
	 */
	public int putDeviceInfo(String first, String second) throws Exception {
		HttpPut put = new HttpPut(new StringBuilder(String.valueOf(targetHost)).append(decode(
				new int[] {-70, -27391, 29269, -122, -32, -30436, 30045, 13100, -59},
				new int[] {-107, -27278, 29236, -21, -119, -30347, 30003, 13130, -86}).intern()).toString());
		// Four headers are set here, one more than the GET requests use.
		put.setHeader(decode(
				new int[] {-11760, -2, -11417, -50, -93, -70, -115, -61, -1, -39, -75, -41, -18343},
				new int[] {-11704, -45, -11482, -98, -22, -105, -37, -90, -115, -86, -36, -72, -18377}).intern(), decode(
				new int[] {12369, 10036, -24, -86, -26049, 4449},
				new int[] {12327, 9989, -58, -102, -26095, 4433}).intern());
		put.setHeader(decode(
				new int[] {-23992, -52, -116, -4339, -27, -27275},
				new int[] {-24055, -81, -17, -4248, -107, -27391}).intern(), decode(
				new int[] {-78, -35, -21130, -110, -47, -116, -8, -26, -28117, -123, -72, -10662, -29, -30435, 28211, 23607},
				new int[] {-45, -83, -21242, -2, -72, -17, -103, -110, -28094, -22, -42, -10635, -119, -30354, 28252, 23641}).intern());
		put.setHeader(decode(
				new int[] {10579, -38, -19168, -89, -11439, 13432, -53, -16555, 30820, -66, -38, -58},
				new int[] {10512, -75, -19122, -45, -11468, 13334, -65, -16520, 30736, -57, -86, -93}).intern(), decode(
				new int[] {-30165, 18967, -95, -53, -110, -1257, 29746, -100, -6123, -127, -38, -19423, -29, -30438, 27000, -18},
				new int[] {-30134, 19047, -47, -89, -5, -1164, 29779, -24, -6020, -18, -76, -19442, -119, -30359, 26903, -128}).intern());
		put.setHeader(decode(
				new int[] {-3, -17322, 8994, -77, -69, -11157, -36, -96, -9623, -74, -15782, -93, -29},
				new int[] {-68, -17373, 9046, -37, -44, -11239, -75, -38, -9720, -62, -15821, -52, -115}).intern(), decode(
				new int[] {25694, -97, -76, -11004, -128, -51, -16619, -28, -11192, 31023, -84, -24727, -9, -15809, -111, -23027, 13676},
				new int[] {25628, -6, -43, -10890, -27, -65, -16587, -44, -11143, 31005, -97, -24739, -62, -15863, -90, -22987, 13653}).intern());
		// Builds a two-level body: inner holds first and second under two decoded keys, and body
		// wraps inner under a third key, giving a shape like {"k":{"a":first,"b":second}}.
		// JSONObject.put with a null value removes the key, so a null argument leaves that field
		// out of the body.
		JSONObject body = new JSONObject();
		JSONObject inner = new JSONObject();
		inner.put(decode(
				new int[] {-83, -58, -70},
				new int[] {-55, -81, -34}).intern(), first);
		inner.put(decode(
				new int[] {20572, -8, -93, -23, -29600},
				new int[] {20520, -105, -56, -116, -29682}).intern(), second);
		body.put(decode(
				new int[] {-20, -102, -1216, 11628},
				new int[] {-65, -5, -1235, 11525}).intern(), inner);
		String output = body.toString();
		// The decoded name is passed to StringEntity as the charset used to encode the body; an
		// unsupported name makes that constructor throw.
		String charset = decode(
				new int[] {14934, 837, -109, -87, -95},
				new int[] {14851, 785, -43, -124, -103}).intern();
		StringEntity entity = new StringEntity(output, charset);
		put.setEntity(entity);
		// toString(3) logs an indented copy of the body; the bytes that are sent were fixed when
		// the entity was built above.
		Log.d(decode(
				new int[] {-104, -72, -66, -13697, 15218, 5925, 21334, -28, -30910, -105, -80, -8591, 5947},
				new int[] {-24, -51, -54, -13765, 15127, 5971, 21311, -121, -30937, -34, -34, -8681, 5972}).intern(), new StringBuilder(decode(
				new int[] {-46, -24513, 23051, -98, -81, -66, -13036, -116, -21495, 25374, -2, -28361, -44, -4508},
				new int[] {-96, -24486, 23162, -21, -54, -51, -12960, -84, -21405, 25453, -111, -28327, -18, -4498}).intern()).append(body.toString(3)).toString());
		HttpResponse response = client.execute(put);
		// Read once for logging; the method reads the status line again when it returns, which
		// yields the same code.
		int stat = response.getStatusLine().getStatusCode();
		Log.d(decode(
				new int[] {-10654, 4729, -80, -15244, 12292, -92, -61, -22001, 27655, 25168, 6431, 28987, 23825},
				new int[] {-10734, 4620, -60, -15312, 12385, -46, -86, -21908, 27746, 25113, 6513, 29021, 23934}).intern(), new StringBuilder(decode(
				new int[] {-117, -1769, -55, -17818, -126, -4840, 30315, -105, -3498, -2, -42, -18174, 26124, 26934, -103},
				new int[] {-7, -1678, -70, -17898, -19, -4746, 30232, -14, -3466, -99, -71, -18074, 26217, 26892, -71}).intern()).append(stat).toString());
		HttpEntity resEntity = response.getEntity();
		// A null check written as a caught NullPointerException: when the response has no entity,
		// the status code is returned without reading a body.
		try {
			resEntity.getClass();
		} catch(NullPointerException e) {
			return response.getStatusLine().getStatusCode();
		}
		// getContentLength is negative when the length is unknown, as with chunked replies, and
		// zero for an empty body; in both cases the body is neither read nor logged.
		if(response.getEntity().getContentLength() > 0) {
			InputStream content = response.getEntity().getContent();
			InputStreamReader input = new InputStreamReader(content);
			BufferedReader reader = new BufferedReader(input);
			String line, buffer = "";
			while ((line = reader.readLine()) != null) {
				buffer = new StringBuilder(String.valueOf(buffer)).append(line).toString();
			}
			Log.d(decode(
					new int[] {-32, -25, -28111, -32, -35, -18348, 8756, 23824, -49, -21998, 23309, 25349, -13},
					new int[] {-112, -110, -28091, -92, -72, -18398, 8797, 23923, -86, -21925, 23395, 25443, -100}).intern(), new StringBuilder(decode(
					new int[] {12559, 32034, -107, -107, -43, -103, -40, -61},
					new int[] {12669, 32071, -26, -32, -71, -19, -30, -29}).intern()).append(buffer).toString());
		}
		// The status is returned as is, so callers must judge success themselves; non-2xx codes do
		// not raise an exception here.
		return response.getStatusLine().getStatusCode();
	}
}
