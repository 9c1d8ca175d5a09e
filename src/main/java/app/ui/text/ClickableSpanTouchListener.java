/*
 * Makes ClickableSpans in a TextView respond to touches. onTouch maps the touch point to a
 * character offset with getOffsetAt and finds the span there with getSpanAt. It consumes both the
 * down and up events over a span and calls onClick on the up event. Touches outside the text, in
 * an ellipsis or on plain text return false, so the view handles them as usual.
 */
package app.ui.text;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class ClickableSpanTouchListener implements View.OnTouchListener {

    public static ClickableSpan getSpanAt(TextView textView, int position) {
        if (textView == null || position < 0) {
            return null;
        }

        CharSequence sequence = textView.getText();
        if (!(sequence instanceof Spanned)) {
            return null;
        }

        Spanned spanned = (Spanned) sequence;
        // When several spans cover the character at this position, only the first is used.
        ClickableSpan[] spans = spanned.getSpans(position, position + 1, ClickableSpan.class);
        if (spans == null || spans.length <= 0) {
            return null;
        }
        return spans[0];
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof TextView)) {
            return false;
        }
        TextView textView = (TextView) v;
        CharSequence sequence = textView.getText();
        if (!(sequence instanceof Spanned)) {
            return false;
        }
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int pos = getOffsetAt(textView, event);
            ClickableSpan span = getSpanAt(textView, pos);
            if (span != null) {
                // Returning true on ACTION_DOWN as well keeps the rest of the gesture coming to
                // this listener, so the matching up event arrives here.
                if (action == MotionEvent.ACTION_UP) {
                    span.onClick(textView);
                }
                return true;
            }
        }
        return false;
    }

    public static int getOffsetAt(TextView textView, MotionEvent event) {
        if (textView == null || event == null) {
            return -1;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Moves the touch point from view coordinates into layout coordinates by removing the
        // padding and adding the scroll offset.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();

        int line = layout.getLineForVertical(y);

        // A point left or right of the line's text, or outside its vertical bounds, gives -1,
        // which getSpanAt turns into null.
        if (x < layout.getLineLeft(line)) {
            return -1;
        }
        if (x > layout.getLineRight(line)) {
            return -1;
        }
        if (y < layout.getLineTop(line) || y > layout.getLineBottom(line)) {
            return -1;
        }

        int offset = layout.getOffsetForHorizontal(line, x);
        // Offsets in the ellipsized tail of the text are rejected.
        if (offset > textView.getText().length() - layout.getEllipsisCount(line)) {
            return -1;
        }
        // getOffsetForHorizontal returns the nearest character boundary, so when that boundary
        // lies right of x, the touched character is the one before it.
        return (layout.getPrimaryHorizontal(offset) > x) ? offset - 1 : offset;
    }
}
