/*
 * Holds the profile info reply: data wraps status, message and a single ListBean record with
 * avatar, nickname, birth date parts, gender and shop name. The birth date arrives as three
 * separate Strings, and gender as an int whose values are not defined here. Missing keys leave
 * null for the Strings and 0 for gender.
 */
package com.cn.lordavo.ui.me.bean;

/** Reply of the profile info. */
public class PersonalInfoBean {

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
            private String nickname;
            /**
             * Year, month and day are separate Strings, so a full date needs all three joined, and
             * any one may be null on its own.
             */
            private String birthyear;
            private String birthmonth;
            private String birthday;
            private int gender;
            private String shopname;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getBirthyear() {
                return birthyear;
            }

            public String getBirthmonth() {
                return birthmonth;
            }

            public String getBirthday() {
                return birthday;
            }

            public int getGender() {
                return gender;
            }

            public String getShopname() {
                return shopname;
            }
        }
    }
}
