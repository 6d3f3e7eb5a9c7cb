package ir.telvovio.besharatnia;

import android.content.Context;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.ArabicShapingException;

/**
 * Shapes Persian text for display: each letter becomes the presentation form for its place in the
 * word, so it joins where the system does not shape it.
 */
public class PersianReshape {

	public static String reshape(String text) {
		try {
			return new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(text);
		} catch (ArabicShapingException e) {
			return text;
		}
	}

	public static String fa(String text, Context context) {
		return reshape(text);
	}
}
