/*
 * Horizontal row of three text cells built in code; clicks on the outer cells step the count shown
 * in the middle and report it to an optional listener.
 */
package com.cn.lordavo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper: "-", the amount, "+". The amount never goes below 1.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    /**
     * Starts at 1 and is shown in tvAmount; every change made by a click also goes to the
     * listener.
     */
    private int amount = 1;
    private OnAmountChangeListener listener;
    private final TextView tvAmount;
    private final TextView btnDecrease;
    private final TextView btnIncrease;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = addCell(context, "-");
        tvAmount = addCell(context, String.valueOf(amount));
        btnIncrease = addCell(context, "+");
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    /**
     * Each cell gets 8 dp of side padding, e.g. 16 px at density 2.0, and is appended in call
     * order, which sets the order minus, amount, plus.
     */
    private TextView addCell(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        addView(tv);
        return tv;
    }

    /**
     * Stores and shows the value as given, without calling the listener and without the lower
     * bound that clicks keep.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        tvAmount.setText(String.valueOf(amount));
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons are registered, so any other view here is the plus cell; at 1 a
        // minus click changes nothing and makes no listener call.
        if (v == btnDecrease) {
            if (amount <= 1) {
                return;
            }
            amount--;
        } else {
            amount++;
        }
        tvAmount.setText(String.valueOf(amount));
        if (listener != null) {
            listener.onAmountChange(this, amount);
        }
    }
}
