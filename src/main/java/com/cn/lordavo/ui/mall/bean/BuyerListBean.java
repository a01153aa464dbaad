/*
 * Nests the buyer list in three levels: ret and msg, then data with status and message, then list,
 * whose info holds one entry per buyer with id and shop_name. Everything is read-only except
 * isCheck.
 */
package com.cn.lordavo.ui.mall.bean;

import java.util.List;

/** Reply of App.Buyer.getBuyerList; isCheck is the picker's own state. */
public class BuyerListBean {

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

            private List<InfoBean> info;

            public List<InfoBean> getInfo() {
                return info;
            }

            public static class InfoBean {

                private int id;
                private String shop_name;
                /**
                 * As a plain boolean it starts false on each new entry, so no buyer is ticked
                 * until setCheck runs.
                 */
                private boolean isCheck;

                public int getId() {
                    return id;
                }

                public String getShop_name() {
                    return shop_name;
                }

                public boolean isCheck() {
                    return isCheck;
                }

                /**
                 * Changes only this entry and leaves the other entries untouched, so clearing a
                 * previous choice is up to the caller.
                 */
                public void setCheck(boolean isCheck) {
                    this.isCheck = isCheck;
                }
            }
        }
    }
}
