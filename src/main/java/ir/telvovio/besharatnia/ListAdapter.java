/*
 * Backs the message list with Contact rows read from hotornot. setData swaps the list and
 * refreshes the view, and getView fills the number, the reshaped text and a favourite box. Ticking
 * the box writes the fav column through a new hotornot that is opened and closed around the
 * update. Text size is read again from the settings file for every row.
 */
package ir.telvovio.besharatnia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import ir.daldara.zarbolmasalqurani.R;

import java.util.List;

/**
 * Rows of the message list: the number, the text in the size that the lamp button stores
 * (fontvalue 1 large, 2 medium, 3 small) and a box that marks the row as a favourite.
 */
public class ListAdapter extends BaseAdapter {

	Context context;
	private List<Contact> list;

	public ListAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<Contact> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		// Before setData is first called the list is null, so the adapter reports no rows instead
		// of throwing.
		return list == null ? 0 : list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Row ids are the database ids, the same key setfevoride updates by.
		return list.get(position).getId();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.row, parent, false);
		}
		final Contact t = list.get(position);
		TextView num = (TextView) convertView.findViewById(R.id.textView1);
		TextView text = (TextView) convertView.findViewById(R.id.sendtext);
		CheckBox fav = (CheckBox) convertView.findViewById(R.id.checkBox1);
		num.setText(String.valueOf(t.getnum()));
		text.setText(PersianReshape.reshape(t.getSend()));
		// fontvalue 1, 2 and 3 give sizes 22, 18 and 14; with nothing stored the default 2 gives
		// 18.
		text.setTextSize(26 - 4 * context.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("fontvalue", 2));
		// The old listener is removed before setChecked so that restoring a recycled row's state
		// does not fire the previous row's listener and write that Contact's flag to the database.
		fav.setOnCheckedChangeListener(null);
		fav.setChecked(t.getlike() == 1);
		fav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Updating the in-memory Contact as well keeps a redrawn row showing the new state
				// without rereading the database.
				t.setlike(isChecked ? 1 : 0);
				hotornot info = new hotornot(context);
				info.open();
				info.setfevoride(t.getId(), isChecked);
				info.close();
			}
		});
		return convertView;
	}
}
