/*
 * Walks the text one character at a time and gives each character its own colour span. The opening
 * 《 turns highlighting on before the colour check and 》 turns it off after, so both brackets are
 * highlighted: "a《b》1c" colours a and c in the normal colour and the rest in the highlight colour.
 * An unclosed 《 highlights to the end.
 */
package core.api;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Two-colour text: digits and 《...》 parts in the highlight colour, the rest in the normal one.
 */
public class TextHighlighter {

    public static CharSequence colorText(String text, int normalColor, int highlightColor) {
        SpannableString spannable = new SpannableString(text);
        boolean inBook = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '《') {
                inBook = true;
            }
            boolean highlight = inBook || Character.isDigit(c);
            spannable.setSpan(new ForegroundColorSpan(highlight ? highlightColor : normalColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (c == '》') {
                inBook = false;
            }
        }
        return spannable;
    }
}
