package com.prilenia.xicheapp.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * Clickable span drawn underlined in the given colour; subclasses supply onClick.
 */
public abstract class UnderlineClickableSpan extends ClickableSpan {
    private final int color;

    public UnderlineClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(true);
    }
}
