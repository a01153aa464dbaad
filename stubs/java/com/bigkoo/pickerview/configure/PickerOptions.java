// Stand-in for Android-PickerView's com.bigkoo.pickerview.configure.PickerOptions: the settings a
// builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public String textTitle = "", textCancel = "取消", textSubmit = "确定";
    public View.OnClickListener cancelListener;
    public int colorCancel = Color.GRAY, colorSubmit = Color.BLUE, colorTitleBg = Color.WHITE;
    public int textColorCenter = Color.BLACK;
    /**
     * 0 keeps NumberPicker's own text size; the library defaults this to 18.
     */
    public int textSizeContent;
    public boolean[] type = {true, true, true, true, true, true};
    public Calendar date, startDate, endDate;
    public String[] labels = {"", "", "", "", "", ""};
}
