/*
 * Holds the parsed after-sale options reply: data wraps status, message and a ListBean whose two
 * string lists, type and reason, supply the choices. Fields without a key in the reply stay null,
 * so either list may be null.
 */
package com.cn.lordavo.ui.me.bean;

import java.util.List;

/** Reply of App.Person.GetApplyServiceAfterInfo: the after-sale types and reasons. */
public class ApplyServiceAfterInfoBean {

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
             * Entries are plain strings, kept in the order the reply gives them.
             */
            private List<String> type;
            private List<String> reason;

            public List<String> getType() {
                return type;
            }

            public List<String> getReason() {
                return reason;
            }
        }
    }
}
