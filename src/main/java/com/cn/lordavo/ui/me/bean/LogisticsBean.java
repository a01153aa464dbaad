/*
 * Holds the order logistics reply: data carries status, message and a ListBean with a single
 * content string, so the whole tracking view comes as one piece of text.
 */
package com.cn.lordavo.ui.me.bean;

/** Reply of App.Person.GetMyOrderLogistics; content is HTML. */
public class LogisticsBean {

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
        private ListBean list;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Null when the reply omits content; check before loading it into a view.
             */
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
