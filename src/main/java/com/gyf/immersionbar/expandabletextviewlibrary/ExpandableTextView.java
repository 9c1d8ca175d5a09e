package com.gyf.immersionbar.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text with clickable parts: "[text](value)" shows text and reports SELF with value (when
 * needSelf), web links report LINK_TYPE, "@name" reports MENTION_TYPE. Past maxLines the text is
 * cut and ends with endExpendContent; with needExpend (and showExpend) a "展开" label opens the
 * whole text, and with needContract a "收起" label closes it again.
 */
public class ExpandableTextView extends AppCompatTextView {
    public static final Pattern SELF_PATTERN = Pattern.compile("\\[([^\\[\\]]+)\\]\\(([^()]*)\\)");
    public static final Pattern LINK_PATTERN = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'*+,;=%]+");
    public static final Pattern MENTION_PATTERN = Pattern.compile("@[^\\s@:：,，]+");
    public static final String EXPAND_TEXT = "展开";
    public static final String CONTRACT_TEXT = "收起";

    public OnLinkClickListener linkClickListener;
    public String content;
    public CharSequence fullText;
    public String endExpendContent = "…";
    public boolean needSelf;
    public boolean needExpend = true;
    public boolean needContract;
    public boolean showExpend = true;
    public boolean expanded;
    public int collapsedLines = Integer.MAX_VALUE;
    public int linkColor = Color.parseColor("#6C8CD5");

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public ExpandableTextView(Context context) {
        super(context);
        collapsedLines = getMaxLines() > 0 ? getMaxLines() : Integer.MAX_VALUE;
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedLines = getMaxLines() > 0 ? getMaxLines() : Integer.MAX_VALUE;
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        collapsedLines = getMaxLines() > 0 ? getMaxLines() : Integer.MAX_VALUE;
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        linkClickListener = listener;
    }

    public void setNeedSelf(boolean needSelf) {
        this.needSelf = needSelf;
    }

    public void setNeedExpend(boolean needExpend) {
        this.needExpend = needExpend;
    }

    public void setNeedContract(boolean needContract) {
        this.needContract = needContract;
    }

    public void setShowExpend(boolean showExpend) {
        this.showExpend = showExpend;
    }

    public void setEndExpendContent(String endExpendContent) {
        this.endExpendContent = endExpendContent == null ? "" : endExpendContent;
    }

    /**
     * The number of lines the text shows while collapsed.
     */
    @Override
    public void setMaxLines(int maxLines) {
        collapsedLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        fullText = buildSpans(this.content);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        showCollapsed();
    }

    public final CharSequence buildSpans(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher self = SELF_PATTERN.matcher(text);
        int last = 0;
        while (needSelf && self.find()) {
            appendPlain(builder, text.substring(last, self.start()));
            final String shown = self.group(1);
            final String value = self.group(2);
            int start = builder.length();
            builder.append(shown);
            builder.setSpan(new TypeSpan(LinkType.SELF, shown, value), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = self.end();
        }
        appendPlain(builder, text.substring(last));
        return builder;
    }

    /**
     * Appends text with its web links and @mentions made clickable.
     */
    public final void appendPlain(SpannableStringBuilder builder, String text) {
        int base = builder.length();
        builder.append(text);
        Matcher link = LINK_PATTERN.matcher(text);
        while (link.find()) {
            builder.setSpan(new TypeSpan(LinkType.LINK_TYPE, link.group(), null), base + link.start(), base + link.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Matcher mention = MENTION_PATTERN.matcher(text);
        while (mention.find()) {
            builder.setSpan(new TypeSpan(LinkType.MENTION_TYPE, mention.group().substring(1), null), base + mention.start(), base + mention.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public final void showCollapsed() {
        expanded = false;
        super.setMaxLines(Integer.MAX_VALUE);
        setText(fullText);
        if (collapsedLines == Integer.MAX_VALUE) {
            return;
        }
        // The cut needs the laid-out lines.
        post(() -> {
            Layout layout = getLayout();
            if (layout == null || expanded || layout.getLineCount() <= collapsedLines) {
                return;
            }
            SpannableStringBuilder cut = new SpannableStringBuilder();
            int end = layout.getLineEnd(collapsedLines - 1);
            String tail = endExpendContent + (needExpend && showExpend ? EXPAND_TEXT : "");
            end = Math.max(0, Math.min(end, fullText.length()) - tail.length() - 1);
            cut.append(fullText.subSequence(0, end));
            cut.append(endExpendContent);
            if (needExpend && showExpend) {
                int start = cut.length();
                cut.append(EXPAND_TEXT);
                cut.setSpan(new ActionSpan(this::showExpanded), start, cut.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            super.setMaxLines(collapsedLines);
            setText(cut);
        });
    }

    public final void showExpanded() {
        expanded = true;
        super.setMaxLines(Integer.MAX_VALUE);
        if (needContract) {
            SpannableStringBuilder whole = new SpannableStringBuilder(fullText);
            whole.append(" ");
            int start = whole.length();
            whole.append(CONTRACT_TEXT);
            whole.setSpan(new ActionSpan(this::showCollapsed), start, whole.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(whole);
        } else {
            setText(fullText);
        }
    }

    public class TypeSpan extends ClickableSpan {
        public final LinkType type;
        public final String content;
        public final String selfContent;

        public TypeSpan(LinkType type, String content, String selfContent) {
            this.type = type;
            this.content = content;
            this.selfContent = selfContent;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (linkClickListener != null) {
                linkClickListener.onLinkClickListener(type, content, selfContent);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(linkColor);
            ds.setUnderlineText(false);
        }
    }

    public class ActionSpan extends ClickableSpan {
        public final Runnable action;

        public ActionSpan(Runnable action) {
            this.action = action;
        }

        @Override
        public void onClick(@NonNull View widget) {
            action.run();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(linkColor);
            ds.setUnderlineText(false);
        }
    }
}
