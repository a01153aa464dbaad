/*
 * Gson fills this reply, which carries one flag at data.list.is_show, read through getIs_show.
 */
package com.cn.lordavo.ui.bean;

/**
 * Reply of App.User.GetIsShowRecruitInfo: data.list.is_show (0 hides the recruit tab).
 */
public class IsShowBean {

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

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The field name must equal the JSON key exactly; when the key is absent Gson leaves
             * it 0.
             */
            private int is_show;

            public int getIs_show() {
                return is_show;
            }
        }
    }
}
