// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: one wheel per shown field
// (year, month, day, hour, minute, second), each item carrying its label, within the given date range.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start, end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : year(1900);
        end = options.endDate != null ? options.endDate : year(2100);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        // Month and day wheels ignore the range's start and end month and day, unlike the library,
        // which narrows them in the first and last year; returnData clamps the result to the range
        // instead.
        int[] min = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {end.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            final String label = options.labels[i];
            NumberPicker p = wheels[i] = addWheel();
            p.setMinValue(min[i]);
            p.setMaxValue(max[i]);
            p.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) { return value + label; }
            });
            p.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) { fitDays(); }
            });
        }
        fitDays();
    }

    private static Calendar year(int y) {
        Calendar c = Calendar.getInstance();
        c.set(y, 0, 1, 0, 0, 0);
        return c;
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        if (options.date != null) c.setTime(options.date.getTime());
        int day = wheels[2] != null ? wheels[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private void fitDays() {
        if (wheels[2] == null) return;
        Calendar c = selected();
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void returnData() {
        Calendar c = selected();
        if (c.before(start)) c = start;
        if (c.after(end)) c = end;
        // Passes null as the view, where the library passes the tapped one.
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(c.getTime(), null);
    }
}
