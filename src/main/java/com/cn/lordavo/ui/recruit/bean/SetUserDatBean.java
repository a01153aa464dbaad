/*
 * Models a reply as an envelope (ret, msg) around a data level (status, message) whose list object
 * carries one resume's base info. Every value, including birthday, salary and workyear, is kept as
 * the raw string received; nothing here parses, checks or formats it, and a missing key leaves its
 * field null.
 */
package com.cn.lordavo.ui.recruit.bean;

/**
 * Reply of App.Recruit.GetMyBaseInfo: the base info of a resume.
 */
public class SetUserDatBean {

    /**
     * ret and msg sit above data, which has its own status and message, so a reply carries two
     * separate number-and-text pairs.
     */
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
             * A null here means the reply lacked the key; calling a String method on it throws
             * NullPointerException.
             */
            private String avatar;
            private String realname;
            private String gender;
            private String birthday;
            private String education;
            private String workyear;
            private String wantjob;
            private String salary;
            /**
             * The region is split into province, city and area; joining them for display is left
             * to the caller.
             */
            private String province;
            private String city;
            private String area;
            private String mobile;
            private String email;

            public String getAvatar() {
                return avatar;
            }

            public String getRealname() {
                return realname;
            }

            public String getGender() {
                return gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getEducation() {
                return education;
            }

            public String getWorkyear() {
                return workyear;
            }

            public String getWantjob() {
                return wantjob;
            }

            public String getSalary() {
                return salary;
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

            public String getMobile() {
                return mobile;
            }

            public String getEmail() {
                return email;
            }
        }
    }
}
