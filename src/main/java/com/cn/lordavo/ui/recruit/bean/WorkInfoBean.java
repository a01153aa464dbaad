/*
 * Models a reply as envelope (ret, msg), data (status, message) and a list object holding a single
 * record rather than a collection. A missing key leaves resumeid at 0 and the strings null.
 */
package com.cn.lordavo.ui.recruit.bean;

/**
 * Reply of App.Recruit.GetWorkCondInfo: the resume id, working state and self introduction.
 */
public class WorkInfoBean {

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
             * resumeid is an int, so a missing value reads as 0 rather than null; callers cannot
             * tell absent from zero.
             */
            private int resumeid;
            private String working_state;
            private String selfintroduction;

            public int getResumeid() {
                return resumeid;
            }

            public String getWorking_state() {
                return working_state;
            }

            public String getSelfintroduction() {
                return selfintroduction;
            }
        }
    }
}
