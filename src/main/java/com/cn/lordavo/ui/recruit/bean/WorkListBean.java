/*
 * Models a reply as envelope (ret, msg) and a data level (status, message) whose list is the
 * string list itself, not an object wrapping it as in the salary and years replies. With no
 * setters, absent keys leave fields null or 0.
 */
package com.cn.lordavo.ui.recruit.bean;

import java.util.List;

/**
 * Reply of App.Recruit.GetWorkCondList: data.list is the list of working states.
 */
public class WorkListBean {

    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private String message;
        private List<String> list;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public List<String> getList() {
            return list;
        }
    }
}
