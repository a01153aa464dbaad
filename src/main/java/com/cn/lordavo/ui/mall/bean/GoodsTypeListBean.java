/*
 * Lists the top categories as ret and msg, then data with status and message, then list, which is
 * the array of categories itself.
 */
package com.cn.lordavo.ui.mall.bean;

import java.util.List;

/** Reply of App.HomePage.GetGoodsTypeList for the top-level categories. */
public class GoodsTypeListBean {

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
         * Each category carries only id and name. Its lower levels come through
         * GoodsTypeListToBean, whose entries add tlist to the same two fields.
         */
        public static class ListBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
