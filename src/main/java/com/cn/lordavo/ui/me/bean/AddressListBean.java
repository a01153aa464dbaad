/*
 * Models the address list reply: the ret/msg envelope, a DataBean with status and message, and a
 * List of ListBean rows. Each row is a contact with a separate province, city, area and street
 * address plus a default flag. Only ListBean is Serializable, so a single row can travel in an
 * Intent extra while the outer classes cannot.
 */
package com.cn.lordavo.ui.me.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of the address list; a row goes to the edit screen as a Serializable extra. */
public class AddressListBean {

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
         * Every field is a String or an int, so default serialization covers the whole row; adding
         * a field of a non-serializable type would make putting the row into an extra fail at
         * runtime.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String user_name;
            private String mobile;
            private String province;
            private String city;
            private String area;
            private String address;
            /**
             * Raw int default flag; the class enforces no rule such as one default address per
             * list.
             */
            private int isdefault;

            public int getId() {
                return id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }

            public int getIsdefault() {
                return isdefault;
            }
        }
    }
}
