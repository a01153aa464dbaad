/*
 * Holds the store certification info reply: data wraps status, message and a single ListBean
 * record. The record holds the manager's mobile, shop name and owner, license number and the
 * uploaded document images. The images come as String fields except company_img, which is a list.
 * company_type and is_show are ints whose values are not defined here. Fields are filled only by
 * reflection during parsing, so missing keys leave null or 0.
 */
package com.cn.lordavo.ui.me.bean;

import java.util.List;

/** Reply of the store certification info. */
public class MyStoreBean {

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

            private String manager_mobile;
            private String shop_name;
            private String shop_owner;
            private String license_num;
            private String license_img;
            /**
             * A list of image strings rather than one; null when the key is missing, so check
             * before iterating.
             */
            private List<String> company_img;
            private String sfz_zimg;
            private String sfz_fimg;
            /**
             * Reads 0 both when the reply sends 0 and when the key is missing.
             */
            private int company_type;
            private String permit_img;
            private String professional_img;
            /**
             * Follows the same default-of-0 rule as company_type.
             */
            private int is_show;

            public String getManager_mobile() {
                return manager_mobile;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_owner() {
                return shop_owner;
            }

            public String getLicense_num() {
                return license_num;
            }

            public String getLicense_img() {
                return license_img;
            }

            public List<String> getCompany_img() {
                return company_img;
            }

            public String getSfz_zimg() {
                return sfz_zimg;
            }

            public String getSfz_fimg() {
                return sfz_fimg;
            }

            public int getCompany_type() {
                return company_type;
            }

            public String getPermit_img() {
                return permit_img;
            }

            public String getProfessional_img() {
                return professional_img;
            }

            public int getIs_show() {
                return is_show;
            }
        }
    }
}
