/*
 * One province parsed from the JSON file, with its cities and each city's district names; the
 * province name is also its picker text.
 */
package com.cn.lordavo.ui.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * One province of assets/province.json: [{"name":"…","cityList":[{"name":"…","area":["…"]}]}].
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Cities hold only a name and a string list; a missing area key leaves that list null.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
