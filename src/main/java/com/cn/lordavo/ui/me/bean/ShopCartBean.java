/*
 * Maps the cart reply into nested levels that end in a list of item rows. Each row also keeps
 * client state. Only InfoBean is Serializable, so a row or an ArrayList of rows can be serialized,
 * but the outer levels cannot. Server fields are read-only except total. Each row also carries two
 * selection flags with setters that the client can flip.
 */
package com.cn.lordavo.ui.me.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of the cart list; rows go to the order screen as a Serializable extra. */
public class ShopCartBean {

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
             * info stays null, not empty, when the reply leaves it out, so check it before
             * iterating.
             */
            private List<InfoBean> info;

            public int getOffset() {
                return offset;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public static class InfoBean implements Serializable {

                private int id;
                private int goodsid;
                private String image;
                private String title;
                private String optiontitle;
                /**
                 * Price is text, so any sum over selected rows must parse it first; for example
                 * "12.50" times a total of 3 gives 37.50.
                 */
                private String price;
                /**
                 * This is the one server field with a setter, so a quantity edit changes the row
                 * in place.
                 */
                private int total;
                /**
                 * A plain int that is never turned into a boolean here; an absent key also leaves
                 * 0.
                 */
                private int isvalid;
                private String explain;
                private String full_gift;
                /**
                 * This field is public and also wrapped by isSelect() and setSelect(), and both
                 * paths reach the same field. Neither flag is transient, so the selection travels
                 * with the row when the row is serialized.
                 */
                public boolean isSelect;
                private boolean isSelectAll;

                public int getId() {
                    return id;
                }

                public int getGoodsid() {
                    return goodsid;
                }

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }

                public String getOptiontitle() {
                    return optiontitle;
                }

                public String getPrice() {
                    return price;
                }

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public int getIsvalid() {
                    return isvalid;
                }

                public String getExplain() {
                    return explain;
                }

                public String getFull_gift() {
                    return full_gift;
                }

                public boolean isSelectAll() {
                    return isSelectAll;
                }

                public void setSelectAll(boolean isSelectAll) {
                    this.isSelectAll = isSelectAll;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                public void setSelect(boolean isSelect) {
                    this.isSelect = isSelect;
                }
            }
        }
    }
}
