// Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData: the text a picker item shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
