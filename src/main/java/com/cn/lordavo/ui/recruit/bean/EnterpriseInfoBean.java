/*
 * Holds one company's profile under data.list as strings only. There is no id field, so the
 * company's id has to come from the request, not from this bean.
 */
package com.cn.lordavo.ui.recruit.bean;

/**
 * Reply of App.Recruit.GetCompanyInfo: data.list is the company.
 */
public class EnterpriseInfoBean {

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
             * Kept as a string; this class loads and checks nothing.
             */
            private String avatar;
            private String company_name;
            private String company_owner;
            /**
             * The location is split into province, city and area, plus a separate street address;
             * nothing here joins them.
             */
            private String province;
            private String city;
            private String area;
            private String address;
            /**
             * Null when the key is absent, like every String in this class.
             */
            private String desc;

            public String getAvatar() {
                return avatar;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getCompany_owner() {
                return company_owner;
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

            public String getDesc() {
                return desc;
            }
        }
    }
}
