// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView: up to three linked
// wheels (the second list depends on the first choice, the third on the first two).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker w1, w2, w3;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        w1 = addWheel();
        w2 = addWheel();
        w3 = addWheel();
        w1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) { linkSecond(); }
        });
        w2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) { linkThird(); }
        });
    }

    public void setPicker(List<T> options1Items) { setPicker(options1Items, null, null); }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items2 = options2Items;
        items3 = options3Items;
        fill(w1, options1Items);
        linkSecond();
    }

    private void linkSecond() {
        fill(w2, items2 == null || w1.getValue() >= items2.size() ? null : items2.get(w1.getValue()));
        linkThird();
    }

    private void linkThird() {
        List<List<T>> l = items3 == null || w1.getValue() >= items3.size() ? null : items3.get(w1.getValue());
        fill(w3, l == null || w2.getValue() >= l.size() ? null : l.get(w2.getValue()));
    }

    private static void fill(NumberPicker p, List<?> items) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        if (items == null || items.isEmpty()) {
            p.setMaxValue(0);
            p.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object o = items.get(i);
            texts[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        p.setMaxValue(texts.length - 1);
        p.setDisplayedValues(texts);
        p.setWrapSelectorWheel(false);
        p.setVisibility(View.VISIBLE);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            // The clicked view is always passed as null here, where the library passes the view
            // that was tapped.
            options.optionsSelectListener.onOptionsSelect(w1.getValue(), w2.getValue(), w3.getValue(), null);
        }
    }
}
