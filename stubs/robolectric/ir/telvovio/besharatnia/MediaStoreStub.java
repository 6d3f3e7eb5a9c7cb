/*
 * Host stand-in for the device's media store (no media provider answers under Robolectric): keeps
 * the rows inserted into its audio table, answers their type and deletes them by file path, so
 * that showMusic can register a sound and RingtoneManager can make it the default.
 */
package ir.telvovio.besharatnia;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MediaStoreStub extends ContentProvider {

	final Map<Long, ContentValues> rows = new LinkedHashMap<Long, ContentValues>();
	private long lastId;

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		rows.put(++lastId, new ContentValues(values));
		return ContentUris.withAppendedId(uri, lastId);
	}

	@Override
	public String getType(Uri uri) {
		ContentValues row = rows.get(ContentUris.parseId(uri));
		return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// showMusic's only selection is the file path: MediaColumns.DATA + "=?"
		int deleted = 0;
		for (Iterator<ContentValues> it = rows.values().iterator(); it.hasNext();) {
			// Ignores the URI and selection text, unlike the real provider. It matches only the
			// first argument against the path.
			if (selectionArgs[0].equals(it.next().getAsString(MediaStore.MediaColumns.DATA))) {
				it.remove();
				deleted++;
			}
		}
		return deleted;
	}
}
