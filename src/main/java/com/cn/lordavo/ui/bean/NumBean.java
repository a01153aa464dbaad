package com.cn.lordavo.ui.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * An id and a text shown as one option of an OptionsPickerView.
 */
public class NumBean implements IPickerViewData {

    private int id;
    private String title;

    public NumBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }
}
