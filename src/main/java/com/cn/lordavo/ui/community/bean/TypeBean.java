/*
 * Gson fills this list of post types, each an int id and a title; here data.list is an array, not
 * an object.
 */
package com.cn.lordavo.ui.community.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of App.Community.GetTypeList: data.list is the post types; passed in a Bundle, so
 * Serializable.
 */
public class TypeBean implements Serializable {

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

    public static class DataBean implements Serializable {

        private int status;
        private String message;
        /**
         * An absent list key leaves null, while an empty JSON array gives an empty list.
         */
        private List<ListBean> list;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * All three levels implement Serializable because serializing the Bundle extra walks the
         * whole object graph; one non-serializable nested class would throw
         * NotSerializableException.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
