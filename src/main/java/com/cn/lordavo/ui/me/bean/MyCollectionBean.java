/*
 * Holds a collection or footprint page: ret and msg at the top, and a DataBean with status,
 * message and a ListBean of an int offset and InfoBean rows. Each row mixes parsed fields (id,
 * image, title, price, full_gift) with two public booleans that other code sets and reads
 * directly. The parsed fields have no setters, so they change only through reflection during
 * parsing.
 */
package com.cn.lordavo.ui.me.bean;

import java.util.List;

/** Reply of the collection and footprint lists; isSelect and isVisible are the screen's own state. */
public class MyCollectionBean {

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

            private int offset;
            /**
             * Returned as the held reference, so flags set on its rows persist in this bean.
             */
            private List<InfoBean> info;

            public int getOffset() {
                return offset;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public static class InfoBean {

                private int id;
                private String image;
                private String title;
                private String price;
                private String full_gift;
                /**
                 * Starts false on each parsed row unless the reply carries a key of this name, and
                 * reloading a page yields new rows with it false again.
                 */
                public boolean isSelect;
                public boolean isVisible;

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }

                public String getPrice() {
                    return price;
                }

                public String getFull_gift() {
                    return full_gift;
                }
            }
        }
    }
}
