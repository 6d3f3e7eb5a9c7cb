package ir.telvovio.besharatnia;

import android.content.Context;

import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.lang.UProperty;
import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.ArabicShapingException;

/**
 * Shapes Persian text for display: each letter becomes the presentation form for its place in the
 * word, so it joins where the system does not shape it. ICU shapes the Arabic letters; the six that
 * only Persian uses get their forms from Arabic Presentation Forms-A here.
 */
public class PersianReshape {

	/** پ چ ژ ک گ ی and their isolated forms; final, initial and medial follow each. */
	private static final String PERSIAN = "\u067E\u0686\u0698\u06A9\u06AF\u06CC";
	/**
	 * Same order as PERSIAN. Adding a letter means adding its code there and its isolated form
	 * here at the same index.
	 */
	private static final char[] ISOLATED = { '\uFB56', '\uFB7A', '\uFB8A', '\uFB8E', '\uFB92', '\uFBFC' };

	public static String reshape(String text) {
		try {
			char[] shaped = new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(text).toCharArray();
			for (int i = 0; i < shaped.length; i++) {
				int letter = PERSIAN.indexOf(shaped[i]);
				if (letter >= 0) {
					boolean before = joins(shaped, i, -1);
					boolean after = shaped[i] != '\u0698' && joins(shaped, i, 1);
					// Offset from the isolated form: 0 when alone, 1 when joined before only
					// (final), 2 when joined after only (initial), 3 when joined on both sides
					// (medial).
					shaped[i] = (char) (ISOLATED[letter] + (after ? (before ? 3 : 2) : (before ? 1 : 0)));
				}
			}
			return new String(shaped);
		} catch (ArabicShapingException e) {
			// If ICU cannot shape the text, it is returned unchanged rather than half shaped.
			return text;
		}
	}

	/** Whether the nearest letter before (step -1) or after (step 1) position i joins toward it. */
	private static boolean joins(char[] text, int i, int step) {
		// Transparent characters such as marks are skipped. Running off either end means there is
		// no neighbour.
		do {
			i += step;
		} while (i >= 0 && i < text.length && UCharacter.getIntPropertyValue(text[i], UProperty.JOINING_TYPE) == UCharacter.JoiningType.TRANSPARENT);
		if (i < 0 || i == text.length) {
			return false;
		}
		// Letters ICU already turned into presentation forms carry their joining in the
		// decomposition type, so both properties are checked.
		int form = UCharacter.getIntPropertyValue(text[i], UProperty.DECOMPOSITION_TYPE);
		int joining = UCharacter.getIntPropertyValue(text[i], UProperty.JOINING_TYPE);
		return form == UCharacter.DecompositionType.MEDIAL || joining == UCharacter.JoiningType.DUAL_JOINING
				|| joining == UCharacter.JoiningType.JOIN_CAUSING
				|| (step < 0 ? form == UCharacter.DecompositionType.INITIAL
						: form == UCharacter.DecompositionType.FINAL || joining == UCharacter.JoiningType.RIGHT_JOINING);
	}

	public static String fa(String text, Context context) {
		return reshape(text);
	}
}
