/*
 * Shows a fading-in grid of app entries, pairing the string array title_app with a fixed list of
 * drawable ids inside MainAdapter, and opens DialogAbout for whichever entry is tapped. The grid
 * is filled once in onCreate. The titles and icons go into MainAdapter, which
 * AlphaInAnimationAdapter wraps so that items fade in, and the grid holds that wrapper. Two
 * listeners drive the rest: the back view closes the activity, and a grid tap hands the tapped
 * position to a new dialog.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;

import ir.daldara.zarbolmasalqurani.R;

public class AboutActivity extends Activity {

	/**
	 * Held as a field, but only onCreate uses it; the item listener gets the grid as its parent
	 * argument instead.
	 */
	private GridView gridView;

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android throws once content has been added to
		// the window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);

		// Read from resources each time the screen is created, so the titles follow the resource
		// folder chosen for the device's language.
		final String[] Titles = getResources().getStringArray(R.array.title_app);

		gridView = (GridView) findViewById(R.id.gridView1);

		final MainAdapter mAdapter = new MainAdapter(AboutActivity.this,
				Titles, new int[]{R.drawable.taghvimm, R.drawable.sokhananbozorgann, R.drawable.keykshirinii,
				R.drawable.kamikhandee, R.drawable.apkmanagerr, R.drawable.ghazaheye_daryaeii,
				R.drawable.gosh_halgh_binii, R.drawable.ghazaheyeforiee, R.drawable.qurann, R.drawable.dastyar_nett,
				R.drawable.old_phone_dialerr, R.drawable.oldphone_screenlockk, R.drawable.noor_browserr,
				R.drawable.wallpaperr, R.drawable.gallery_app_lockk, R.drawable.rsss, R.drawable.hamrahe_mann,
				R.drawable.torchh, R.drawable.widgetclockk, R.drawable.apphistoree, R.drawable.filemanagerr,
				R.drawable.elanlockk, R.drawable.battery, R.drawable.dastyarcopy, R.drawable.widgetlockk,
				R.drawable.ramboosterr, R.drawable.ugaa, R.drawable.gameahkamm, R.drawable.ezterabb, R.drawable.filmm,
				R.drawable.bazigarzann, R.drawable.bazigarmardd, R.drawable.mohitzendegimann,
				R.drawable.ravanshenasikodakann, R.drawable.moudshenasii, R.drawable.saladtorshisoss,
				R.drawable.hesadatt, R.drawable.dezamann, R.drawable.smsmahdavii, R.drawable.ravabet_fardii,
				R.drawable.dtalerzhii, R.drawable.dulabii, R.drawable.bimarihayeghodadii, R.drawable.giyahan_darooeii,
				R.drawable.bofuni, R.drawable.mavadmoghazii, R.drawable.anatomii, R.drawable.quransezabanee,
				R.drawable.bimarihayeghodadii, R.drawable.charbihaa, R.drawable.chashmm, R.drawable.maherajabb,
				R.drawable.shabarezoohaa, R.drawable.dastgahgovareshh, R.drawable.etemadbenafss, R.drawable.diabett,
				R.drawable.kasbokarr, R.drawable.adatharaftarhaa, R.drawable.modarastegii, R.drawable.taabirkhaabb,
				R.drawable.bardarii, R.drawable.shakhsiatt, R.drawable.ghessehaa, R.drawable.safarr,
				R.drawable.quranayebeayee, R.drawable.zekrshomarr, R.drawable.maghzasabb, R.drawable.darshayekotahh,
				R.drawable.smsnourozz, R.drawable.alakii, R.drawable.vitaminhaa, R.drawable.ayatalkorsii,
				R.drawable.totiyayedidegann, R.drawable.khorakihaa, R.drawable.saratann, R.drawable.masrafdaroo,
				R.drawable.afsordegii, R.drawable.zangpishh, R.drawable.zangkhorr, R.drawable.dahandandann,
				R.drawable.toheedmafzal, R.drawable.majmaalbayann, R.drawable.metafizikmediteyshenn,
				R.drawable.razhayejavanii, R.drawable.khabb, R.drawable.hamechizghalbb, R.drawable.afzayeshghadd,
				R.drawable.almizann, R.drawable.dpezeshkii, R.drawable.feyzalalamm, R.drawable.sabkzendegii,
				R.drawable.mafahimquranii, R.drawable.sargarmi, R.drawable.maharathaye_zendegi,
				R.drawable.soalattafsirr, R.drawable.khasaess, R.drawable.aeinhamsardarii, R.drawable.rszz,
				R.drawable.moshaverekhh, R.drawable.moharamm, R.drawable.ravanshenasizz, R.drawable.hekayatt,
				R.drawable.savabb, R.drawable.bimarihaa, R.drawable.haghalyaghinn, R.drawable.azelmbedanimm,
				R.drawable.daroapp, R.drawable.tarikhislamm, R.drawable.merajalsaadee, R.drawable.rezhimvataghziee,
				R.drawable.elmii, R.drawable.erfann, R.drawable.olumquranii, R.drawable.khanedarii, R.drawable.moopostt,
				R.drawable.gomomii, R.drawable.mshoghli, R.drawable.ahkam, R.drawable.gqurani,
				R.drawable.maharathaye_zendegi, R.drawable.ezdevajvakhanevade, R.drawable.gmazhabi,
				R.drawable.bekhanid_bedanid, R.drawable.metafizik, R.drawable.mahdaviat, R.drawable.eynalhayat,
				R.drawable.montahiolamal, R.drawable.hayatolqolub, R.drawable.tanasobandam, R.drawable.ezdevaj,
				R.drawable.heliyatolmotaghin, R.drawable.moad, R.drawable.drhamrah, R.drawable.forough,
				R.drawable.manav, R.drawable.olama, R.drawable.tafsir, R.drawable.adiyeezkarr, R.drawable.akarbordii});

		// The grid is given this wrapper rather than mAdapter; the wrapper asks mAdapter for each
		// item view and adds the fade to it.
		final AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(
				mAdapter);
		// The animation adapter needs the grid it serves before it produces any views, which is
		// why this call comes before setAdapter.
		animationAdapter.setAbsListView(gridView);
		gridView.setAdapter(animationAdapter);
		View b = findViewById(R.id.back);

		// Only finishes this activity, returning to whatever launched it, the same outcome as the
		// hardware back key.
		b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// Only the context and the tapped position reach the dialog, not the title or
				// icon, so DialogAbout has to resolve the entry from the position alone; a new
				// dialog is built on every tap.
				DialogAbout dialog = new DialogAbout(AboutActivity.this, position);
				dialog.show();

			}
		});

	}

}
