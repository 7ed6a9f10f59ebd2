/*
 * Scans every non-empty text set on the view for mail addresses, web URLs and phone numbers, in
 * that order. Each match is wrapped in a LinkSpan unless its range already holds one.
 * LinkMovementMethod routes taps to the span, which reads the current listener and calls the
 * method for its link type.
 */
package com.prilenia.xicheapp.widget.link.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView that turns mail addresses, web URLs and phone numbers in its text into links. A tap on
 * a link is reported to the OnLinkClickListener with the linked text.
 */
public class LinkTextView extends AppCompatTextView {
    /**
     * Mainland mobile numbers, landlines with area code (optionally "-" separated) and 400 numbers,
     * not inside a longer digit run.
     */
    private static final Pattern PHONE = Pattern.compile(
            "(?<!\\d)(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}|400-?\\d{3}-?\\d{4})(?!\\d)");
    /**
     * Link kinds stored in each LinkSpan; onClick uses them to pick the listener method.
     */
    private static final int TYPE_MAIL = 0;
    private static final int TYPE_URL = 1;
    private static final int TYPE_TEL = 2;

    private OnLinkClickListener onLinkClickListener;

    public interface OnLinkClickListener {
        void onTelLinkClick(String tel);

        void onMailLinkClick(String mail);

        void onWebUrlLinkClick(String url);
    }

    public LinkTextView(@NonNull Context context) {
        this(context, null);
    }

    public LinkTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Without LinkMovementMethod, touches never reach ClickableSpan.onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text has nothing to link and is passed through unchanged.
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // Mail first, so the domain part of an address is not linked again as a URL.
        addLinks(spannable, Patterns.EMAIL_ADDRESS, TYPE_MAIL);
        addLinks(spannable, Patterns.WEB_URL, TYPE_URL);
        addLinks(spannable, PHONE, TYPE_TEL);
        // Passing SPANNABLE keeps the spans on the stored text.
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private void addLinks(SpannableString spannable, Pattern pattern, int linkType) {
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // A match that overlaps any earlier LinkSpan is skipped, so digits inside a linked URL
            // do not also become a phone link.
            if (spannable.getSpans(start, end, LinkSpan.class).length > 0) continue;
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at its edges.
            spannable.setSpan(new LinkSpan(matcher.group(), linkType), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private class LinkSpan extends ClickableSpan {
        private final String link;
        private final int linkType;

        LinkSpan(String link, int linkType) {
            this.link = link;
            this.linkType = linkType;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // The listener is read at click time, so one set after setText still gets taps; with
            // no listener, taps do nothing.
            OnLinkClickListener listener = onLinkClickListener;
            if (listener == null) return;
            if (linkType == TYPE_MAIL) {
                listener.onMailLinkClick(link);
            } else if (linkType == TYPE_URL) {
                listener.onWebUrlLinkClick(link);
            } else {
                listener.onTelLinkClick(link);
            }
        }
    }
}
