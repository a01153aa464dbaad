// Stand-in for Android-PickerView's com.bigkoo.pickerview.builder.OptionsPickerBuilder.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Setters store their values in one PickerOptions that build() hands to OptionsPickerView.
 * isDialog and setDividerColor drop their argument, whereas the library's builder stores them as
 * the dialog mode and divider colour.
 */
public class OptionsPickerBuilder {
    private final PickerOptions options = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return this;
    }

    /** The picker always opens as a dialog at the bottom of the screen. */
    public OptionsPickerBuilder isDialog(boolean isDialog) { return this; }

    public OptionsPickerBuilder setTitleText(String text) { options.textTitle = text; return this; }

    public OptionsPickerBuilder setCancelText(String text) { options.textCancel = text; return this; }

    public OptionsPickerBuilder setOnCancelClickListener(View.OnClickListener listener) { options.cancelListener = listener; return this; }

    /** The system number wheels draw their own dividers. */
    public OptionsPickerBuilder setDividerColor(int color) { return this; }

    public OptionsPickerBuilder setTextColorCenter(int color) { options.textColorCenter = color; return this; }

    public OptionsPickerBuilder setContentTextSize(int sp) { options.textSizeContent = sp; return this; }

    public <T> OptionsPickerView<T> build() { return new OptionsPickerView<>(options); }
}
