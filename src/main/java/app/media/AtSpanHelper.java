package app.media;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.zenterix.vico.R;

/**
 * Builds the highlighted "@nickname " text that is put into an input field. The text itself is kept
 * as it is, so TextHelper.replaceAtUsers still finds it in the plain string.
 */
public class AtSpanHelper {

    public static AtSpanHelper instance;

    public static synchronized AtSpanHelper getInstance() {
        if (instance == null) {
            instance = new AtSpanHelper();
        }
        return instance;
    }

    /**
     * textSize is in sp, the size of the input the span goes into.
     */
    public SpannableString createAtSpan(Context context, String text, int textSize) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(textSize, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
