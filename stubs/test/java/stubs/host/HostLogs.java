/*
 * Stand-in for the host app's log provider (not rebuilt): content://com.samsung.smarthome/logs, where the app writes
 * its event log (LogManager). It keeps each row it is given, in memory.
 */
package stubs.host;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class HostLogs extends ContentProvider {
	public static final List<ContentValues> rows = new CopyOnWriteArrayList<ContentValues>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		rows.add(values);
		return uri;
	}

	@Override
	public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String s, String[] a) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues v, String s, String[] a) {
		return 0;
	}
}
