/*
 * Lists the children of one category as ret and msg, then data with status and message, then list.
 * Each list entry is a second-level category with id, name and tlist. Each tlist entry is a
 * third-level category with id and name.
 */
package com.cn.lordavo.ui.mall.bean;

import java.util.List;

/** Reply of App.HomePage.GetGoodsTypeList for one category: second level with its third level. */
public class GoodsTypeListToBean {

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

        public static class ListBean {

            private int id;
            private String name;
            /**
             * A null or empty tlist leaves this second-level entry with no third-level children.
             */
            private List<TlistBean> tlist;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<TlistBean> getTlist() {
                return tlist;
            }

            /**
             * Has no list of its own, so the tree read through this bean stops at the third level.
             */
            public static class TlistBean {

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
}
