// Stand-in for Android-PickerView's com.bigkoo.pickerview.builder.TimePickerBuilder.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Setters fill one PickerOptions that build() hands to TimePickerView. isCenterLabel and isDialog
 * drop their argument, whereas the library's builder stores both in its options to place labels
 * and choose dialog mode.
 */
public class TimePickerBuilder {
    private final PickerOptions options = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) { options.type = type; return this; }

    public TimePickerBuilder setSubmitColor(int color) { options.colorSubmit = color; return this; }

    public TimePickerBuilder setCancelColor(int color) { options.colorCancel = color; return this; }

    public TimePickerBuilder setTitleBgColor(int color) { options.colorTitleBg = color; return this; }

    public TimePickerBuilder setDate(Calendar date) { options.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** Every wheel item carries its label. */
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) { return this; }

    /** The picker always opens as a dialog at the bottom of the screen. */
    public TimePickerBuilder isDialog(boolean isDialog) { return this; }

    public TimePickerView build() { return new TimePickerView(options); }
}
