/*
 * Follows one sound from the main grid to the notification setting. Grid item 1 opens the ringtone
 * list, which copies the sound files into the card folder. List item 3 opens showMusic, which
 * plays the sound and registers it in MediaStoreStub before it becomes the default notification
 * sound. Setting the same sound a second time must still leave a single media row.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;

import ir.daldara.zarbolmasalqurani.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {

	@Test
	public void chosenSoundIsCopiedPlayedAndSetAsNotificationSound() {
		Application app = RuntimeEnvironment.getApplication();
		File card = new File("/sdcard/jdoe");
		card.getParentFile().mkdirs();
		// Empties the folder so the file count reflects only this run's copy; a missing folder
		// gives an empty loop.
		for (File f : card.exists() ? card.listFiles() : new File[0]) {
			f.delete();
		}
		// Inserts and deletes made by showMusic, and type lookups made by RingtoneManager, land in
		// this provider's rows map.
		MediaStoreStub media = Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
		// ShadowMediaPlayer only plays data sources it has info for. This gives the r3.mp3 path a
		// length of 1000 ms and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("/sdcard/jdoe/r3.mp3")),
				new ShadowMediaPlayer.MediaInfo(1000, 0));

		MainActivity main = MainActivityTest.start();
		((GridView) main.findViewById(R.id.gridView1)).performItemClick(null, 1, 1);
		ringtone list = Robolectric.buildActivity(ringtone.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals(43, card.list().length);
		assertTrue(new File(card, "r43.mp3").length() > 0);

		((ListView) list.findViewById(R.id.contentlist)).performItemClick(null, 3, 3);
		showMusic show = Robolectric.buildActivity(showMusic.class, shadowOf(list).getNextStartedActivity()).setup().get();
		show.findViewById(R.id.play).performClick();
		assertTrue(show.mp.isPlaying());

		show.findViewById(R.id.settoring).performClick();
		Uri sound = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION);
		// MediaStoreStub numbers its rows from 1, so the first registered sound gets id 1 appended
		// to the audio content URI for its path.
		assertEquals(MediaStore.Audio.Media.getContentUriForPath("/sdcard/jdoe/r3.mp3") + "/1", sound.toString());
		assertEquals("/sdcard/jdoe/r3.mp3", media.rows.get(1L).getAsString(MediaStore.MediaColumns.DATA));
		assertTrue(show.isFinishing());

		((ListView) list.findViewById(R.id.contentlist)).performItemClick(null, 3, 3);
		Robolectric.buildActivity(showMusic.class, shadowOf(list).getNextStartedActivity()).setup().get()
				.findViewById(R.id.settoring).performClick();
		// lastId never goes back, so a re-insert gets a fresh id. The default URI is therefore
		// checked against the surviving key, not against a fixed number.
		assertEquals("setting the same sound again keeps one entry", 1, media.rows.size());
		assertEquals(media.rows.keySet().iterator().next().longValue(),
				ContentUris.parseId(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION)));
	}
}
