/*
 * Reads the default address in three levels: ret and msg, then data with status and message, then
 * list, which is a single object rather than an array.
 */
package com.cn.lordavo.ui.mall.bean;

/** Reply of App.HomePage.GetDefaultAddress; list is null when there is none. */
public class DefaultAddressBean {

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

        /**
         * The location is split into province, city and address strings with no combined field, so
         * a full address line has to be joined from them.
         */
        public static class ListBean {

            /**
             * An int, so it reads 0 rather than null on an object whose id was never set.
             */
            private int id;
            private String realname;
            private String mobile;
            private String province;
            private String city;
            private String address;

            public int getId() {
                return id;
            }

            public String getRealname() {
                return realname;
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

            public String getAddress() {
                return address;
            }
        }
    }
}
