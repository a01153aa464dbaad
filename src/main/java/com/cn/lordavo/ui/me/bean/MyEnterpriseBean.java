/*
 * Holds the company info reply: data wraps status, message and a single ListBean record rather
 * than a page, so there is no offset or row list. The record keeps the company name, owner,
 * description, avatar and the address split into province, city, area and street address, all as
 * Strings. Any key missing from the reply leaves its field null.
 */
package com.cn.lordavo.ui.me.bean;

/** Reply of the company info. */
public class MyEnterpriseBean {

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

            private String avatar;
            private String company_name;
            private String company_owner;
            private String desc;
            private String province;
            /**
             * Each address part is a separate field and may be null on its own, so joining them
             * needs a null check per part.
             */
            private String city;
            private String area;
            private String address;

            public String getAvatar() {
                return avatar;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getCompany_owner() {
                return company_owner;
            }

            public String getDesc() {
                return desc;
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
        }
    }
}
