package ir.telvovio.besharatnia;

/**
 * One row of the ringtone list: the title shown for a sound.
 */
public class ring {
	/**
	 * Shown by RingAdapter after Persian reshaping.
	 */
	public String title;

	public ring(String title) {
		this.title = title;
	}
}
