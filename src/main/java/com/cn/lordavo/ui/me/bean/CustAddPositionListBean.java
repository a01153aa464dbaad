/*
 * Holds a display name and a checked flag for one row of a selectable list; the constructor sets
 * both, and the setters let the flag be toggled afterwards.
 */
package com.cn.lordavo.ui.me.bean;

public class CustAddPositionListBean {
    private boolean isCheck = false;
    private String strName;
    public CustAddPositionListBean(String strName, boolean isCheck) {
        this.strName = strName;
        this.isCheck = isCheck;
    }
    public String getStrName() {
        return strName;
    }
    public void setStrName(String strName) {
        this.strName = strName;
    }
    public boolean isCheck() {
        return isCheck;
    }
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
