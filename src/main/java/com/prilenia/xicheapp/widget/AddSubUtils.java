/*
 * Builds its three TextViews in code and keeps all state in float fields. Every change ends in
 * updateViews, which renders the number and enables or dims each button by whether one more step
 * stays within buyMin and upperLimit(). Taps go through changeBy, which refuses a step outside
 * that range. The setters do not clamp, so a value set from code is shown as given.
 * setCurrentNumber(int, true) is the only way to set a value from code and still notify.
 */
package com.prilenia.xicheapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Quantity stepper: "-", the current number, "+". The number moves in steps of 1 between buyMin
 * and the smaller of buyMax and inventory; a button at its limit is disabled. Taps report the new
 * value to the OnChangeValueListener; values set from code do not.
 */
public class AddSubUtils extends LinearLayout {
    private float buyMin = 1f;
    /**
     * Float.MAX_VALUE stands for no limit until setBuyMax or setInventory gives one.
     */
    private float buyMax = Float.MAX_VALUE;
    private float inventory = Float.MAX_VALUE;
    private float currentNumber = 1f;
    private OnChangeValueListener onChangeValueListener;
    private final TextView tvSub;
    private final TextView tvNumber;
    private final TextView tvAdd;

    public interface OnChangeValueListener {
        /**
         * @param position always 0: no caller gives the stepper a list position.
         */
        void onChangeValue(float value, int position);
    }

    public AddSubUtils(@NonNull Context context) {
        this(context, null);
    }

    public AddSubUtils(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvSub = addCell("-");
        tvNumber = addCell("");
        tvAdd = addCell("+");
        // A minimum of 36 dp keeps the number cell from shrinking to the width of a single digit.
        tvNumber.setMinWidth((int) (getResources().getDisplayMetrics().density * 36));
        tvSub.setOnClickListener(v -> changeBy(-1f));
        tvAdd.setOnClickListener(v -> changeBy(1f));
        updateViews();
    }

    private TextView addCell(String text) {
        TextView view = new TextView(getContext());
        int padding = (int) (getResources().getDisplayMetrics().density * 8);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setText(text);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private float upperLimit() {
        // The tighter of the two caps: buyMax 10 with inventory 3 allows at most 3.
        return Math.min(buyMax, inventory);
    }

    private void changeBy(float step) {
        float next = currentNumber + step;
        // An out-of-range step is dropped silently, with no redraw and no callback.
        if (next < buyMin || next > upperLimit()) return;
        currentNumber = next;
        updateViews();
        if (onChangeValueListener != null) {
            onChangeValueListener.onChangeValue(currentNumber, 0);
        }
    }

    private void updateViews() {
        // Whole values are shown without a fraction: 3.0 shows as "3" and 2.5 as "2.5".
        tvNumber.setText(currentNumber == (long) currentNumber
                ? String.valueOf((long) currentNumber) : String.valueOf(currentNumber));
        // Uses the same bounds as changeBy, so with buyMin 1 and a value of 1 the "-" button is
        // disabled.
        tvSub.setEnabled(currentNumber - 1f >= buyMin);
        tvAdd.setEnabled(currentNumber + 1f <= upperLimit());
        // Disabled buttons are dimmed to 30% opacity, since plain TextViews do not look different
        // when disabled.
        tvSub.setAlpha(tvSub.isEnabled() ? 1f : 0.3f);
        tvAdd.setAlpha(tvAdd.isEnabled() ? 1f : 0.3f);
    }

    public void setBuyMin(float buyMin) {
        this.buyMin = buyMin;
        updateViews();
    }

    public void setBuyMax(float buyMax) {
        this.buyMax = buyMax;
        updateViews();
    }

    public void setBuyMax(int buyMax) {
        setBuyMax((float) buyMax);
    }

    public void setInventory(float inventory) {
        this.inventory = inventory;
        updateViews();
    }

    /**
     * This public float setter never notifies the listener.
     */
    public void setCurrentNumber(float currentNumber) {
        setCurrentNumber(currentNumber, false);
    }

    public void setCurrentNumber(int currentNumber, boolean notify) {
        setCurrentNumber((float) currentNumber, notify);
    }

    private void setCurrentNumber(float currentNumber, boolean notify) {
        this.currentNumber = currentNumber;
        updateViews();
        // The listener receives the value exactly as given, without checking it against the
        // limits.
        if (notify && onChangeValueListener != null) {
            onChangeValueListener.onChangeValue(currentNumber, 0);
        }
    }

    public float getCurrentNumber() {
        return currentNumber;
    }

    public void setOnChangeValueListener(OnChangeValueListener onChangeValueListener) {
        this.onChangeValueListener = onChangeValueListener;
    }
}
