/*
 * Supplies the home grid's cells: each position shows one title and one image resource, in the
 * font whose asset path is stored under the font key of the default preferences.
 */
package ir.telvovio.besharatnia;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhaarman.listviewanimations.ArrayAdapter;

import ir.daldara.zarbolmasalqurani.R;

class MainAdapter extends ArrayAdapter<String> {
	Context cntx;
	private LayoutInflater inflater;
	String[] Title=null;
	int[] imge=null;
	SharedPreferences prefs;
	MainAdapter() { 

	      
	  }

	  /**
	   * Keeps the given arrays and an inflater from the context; the titles array sets the row
	   * count.
	   */
	  public MainAdapter(Context context,String[] titles,int[] images) {
	      inflater = LayoutInflater.from(context);
	    Title=titles;
	    imge=images;
	  }
	  /**
	   * The count follows the titles, so images needs at least as many entries as titles.
	   */
	  public int getCount() {
	      return  Title.length;
	  }

	  public long getItemId(int position) {
	      return position;
	  }
	  static class ViewHolder {
	     TextView tv;
	     ImageView iv;
	  }

	  public View getView(int position, View convertView, ViewGroup parent) {
	      ViewHolder holder;
	      // Rows are inflated once and then recycled; the holder kept in the tag saves repeated
	      // findViewById lookups.
	      if (convertView == null) {
	          holder = new ViewHolder();

	          convertView = inflater.inflate(R.layout.main_row, null); 

	          holder.tv = (TextView) convertView.findViewById(R.id.myname);
	          holder.iv = (ImageView) convertView.findViewById(R.id.pic_row);
	          convertView.setTag(holder);
	      } else {
	          holder = (ViewHolder) convertView.getTag();
	      }
	      prefs = PreferenceManager.
	              getDefaultSharedPreferences(convertView.getContext());
	          // Read on every bind, so a font change in the preferences shows on the next redraw;
	          // the default is the bundled byekan font.
	          String Fname = prefs.getString("font", "fonts/byekan.TTF");
	   	      Typeface face = Typeface.createFromAsset(convertView.getContext().getAssets(),Fname);
	   	      holder.tv.setText(Title[position]);
	   			holder.iv.setImageResource(imge[position]);
	   			holder.tv.setTypeface(face);

	     
	        return convertView;
	  }
}
