/*
 * Builds an InputFilter that removes emoji code points from text as it enters a field.
 */
package alsatix.com.easyhomedoctor.uitls;

import android.text.InputFilter;

/**
 * Keeps emoji out of a text field.
 */
public class FilterEmojiUtil {

    /**
     * A filter that drops emoji from what is typed or pasted: characters outside the basic plane,
     * the symbol and dingbat blocks (U+2600 to U+27BF), and the joiner and variation selector that
     * emoji sequences use.
     */
    public static InputFilter getInputFilterProhibitEmoji() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean dropped = false;
            // Steps by code point, so a surrogate pair is tested, and kept or dropped, as one
            // character.
            for (int i = start; i < end; ) {
                int cp = Character.codePointAt(source, i);
                i += Character.charCount(cp);
                if (isEmoji(cp)) {
                    dropped = true;
                } else {
                    kept.appendCodePoint(cp);
                }
            }
            // Returning null keeps the input as typed, and a replacement is returned only when
            // something was dropped. For example, a, U+1F600, b becomes "ab".
            return dropped ? kept.toString() : null;
        };
    }

    private static boolean isEmoji(int cp) {
        return cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0x200D || cp == 0xFE0F;
    }
}
