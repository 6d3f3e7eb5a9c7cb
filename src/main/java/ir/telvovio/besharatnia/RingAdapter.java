/*
 * Adapter over a fixed array of ring objects. It inflates the given row layout when no view is
 * recycled and sets its ringtontext view to the title reshaped by PersianReshape.
 */
package ir.telvovio.besharatnia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ir.daldara.zarbolmasalqurani.R;

/**
 * Shows the title of each ring in the row layout it is given.
 */
public class RingAdapter extends ArrayAdapter<ring> {

	int layoutResourceId;

	public RingAdapter(Context context, int layoutResourceId, ring[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows keep their inflated layout, so only the text is replaced.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		TextView title = (TextView) convertView.findViewById(R.id.ringtontext);
		title.setText(PersianReshape.reshape(getItem(position).title));
		return convertView;
	}
}
