/*
 * Opens data.db through SQLiteOpenHelper and reads its content table into Contact lists. open must
 * be called first to set db; each getter passes a where clause to read, and setfevoride updates
 * the fav column in place. Callers close the helper when done, as ListAdapter does.
 */
package ir.telvovio.besharatnia;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper of the bundled database data.db: table content holds each message with its number, its
 * category (tag 1 to 5) and its favourite flag (fav).
 */
public class hotornot extends SQLiteOpenHelper {

	SQLiteDatabase db;

	public hotornot(Context context) {
		// Version 1; onUpgrade does nothing, so raising the version would change no table.
		super(context, "data.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS leaves a content table already in the file untouched; fav defaults to 0,
		// so new rows start unmarked.
		db.execSQL("CREATE TABLE IF NOT EXISTS content (id INTEGER PRIMARY KEY, num INTEGER, name TEXT, send TEXT, tag INTEGER, fav INTEGER DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		db = getWritableDatabase();
	}

	public List<Contact> getdata1() {
		return read("tag = 1");
	}

	public List<Contact> getdata2() {
		return read("tag = 2");
	}

	public List<Contact> getdata3() {
		return read("tag = 3");
	}

	public List<Contact> getdata4() {
		return read("tag = 4");
	}

	public List<Contact> getdata5() {
		return read("tag = 5");
	}

	public List<Contact> getfevoride() {
		return read("fav = 1");
	}

	public List<Contact> getalldata() {
		return read(null);
	}

	public void setfevoride(int id, boolean fav) {
		// Values go in as bind arguments; the flag is stored as 1 or 0 to match the fav = 1 filter
		// of getfevoride.
		db.execSQL("UPDATE content SET fav = ? WHERE id = ?", new Object[] { fav ? 1 : 0, id });
	}

	/**
	 * where is a raw SQL condition, or null for every row; rows come ordered by tag and then num,
	 * so getalldata keeps each category together.
	 */
	private List<Contact> read(String where) {
		List<Contact> list = new ArrayList<Contact>();
		Cursor c = db.query("content", null, where, null, null, null, "tag, num");
		while (c.moveToNext()) {
			Contact t = new Contact();
			t.setId(c.getInt(c.getColumnIndex("id")));
			t.setNum(c.getInt(c.getColumnIndex("num")));
			t.setName(c.getString(c.getColumnIndex("name")));
			t.setSend(c.getString(c.getColumnIndex("send")));
			t.setTag(c.getInt(c.getColumnIndex("tag")));
			t.setlike(c.getInt(c.getColumnIndex("fav")));
			// pos is the row's index within this result, not its id; after a tag filter the first
			// row gets pos 0.
			t.setpos(c.getPosition());
			list.add(t);
		}
		c.close();
		return list;
	}
}
