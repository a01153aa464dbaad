// Stand-in for the switchbutton library's com.sd.lib.switchbutton.FSwitchButton: an on/off switch drawn
// as a track and a thumb; a tap flips it and reports the new state.
package com.sd.lib.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class FSwitchButton extends View implements SwitchButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeCallback callback;

    public FSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /**
     * The anim argument is ignored here, so the thumb jumps to its new side on the next draw; the
     * library slides it when anim is true.
     */
    @Override
    public boolean setChecked(boolean checked, boolean anim, boolean notifyCallback) {
        if (this.checked == checked) return false;
        this.checked = checked;
        invalidate();
        if (notifyCallback && callback != null) callback.onCheckedChanged(checked, this);
        return true;
    }

    @Override
    public void setOnCheckedChangeCallback(OnCheckedChangeCallback callback) { this.callback = callback; }

    @Override
    public boolean performClick() {
        setChecked(!checked, true, true);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * dp), widthMeasureSpec), resolveSize((int) (28 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        paint.setColor(checked ? Color.rgb(76, 217, 100) : Color.rgb(220, 220, 220));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(checked ? w - r : r, r, r - 2, paint);
    }
}
