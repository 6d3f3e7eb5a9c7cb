/*
 * Binds each Actors message to a row inflated from the layout resource given to the constructor.
 * Title, name, description and vizhe pass through PersianReshape so their letters join, while the
 * dob field is shown exactly as stored.
 */
package ir.telvovio.besharatnia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ir.daldara.zarbolmasalqurani.R;

import java.util.ArrayList;

/**
 * Rows of the server-message dialog: title, name, description, note (vizhe) and link of each
 * message.
 */
public class ActorAdapter extends ArrayAdapter<Actors> {

	/**
	 * Row layout kept here so getView can inflate it for rows that arrive without a view to reuse.
	 */
	int resource;

	public ActorAdapter(Context context, int resource, ArrayList<Actors> objects) {
		super(context, resource, objects);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already has the layout, so only a null convertView costs an inflation;
		// the setText calls below then overwrite all five shown fields of the reused row.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		Actors actor = getItem(position);
		((TextView) convertView.findViewById(R.id.titel)).setText(PersianReshape.reshape(actor.getTitel()));
		((TextView) convertView.findViewById(R.id.tvName)).setText(PersianReshape.reshape(actor.getName()));
		((TextView) convertView.findViewById(R.id.tvDescriptionn)).setText(PersianReshape.reshape(actor.getDescription()));
		((TextView) convertView.findViewById(R.id.vizhe)).setText(PersianReshape.reshape(actor.getVizhe()));
		((TextView) convertView.findViewById(R.id.tvDateOfBirth)).setText(actor.getDob());
		return convertView;
	}
}
