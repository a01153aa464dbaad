/*
 * Maps the VIP reply: list holds the user's avatar, name and two expiry values, plus two offer
 * blocks of the same shape. The study and offer blocks are separate classes with differently named
 * fields, so code that handles both must read each one through its own getters. Every getter just
 * returns the parsed field, and nothing is computed.
 */
package com.cn.lordavo.ui.me.bean;

/** Reply of the VIP info. */
public class VipBean {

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
             * Any of these three blocks that the reply leaves out is null, so check each one on
             * its own.
             */
            private UserInfoBean user_info;
            private StudyVipInfoBean study_vip_info;
            private OfferVipInfoBean offer_vip_info;

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public StudyVipInfoBean getStudy_vip_info() {
                return study_vip_info;
            }

            public OfferVipInfoBean getOffer_vip_info() {
                return offer_vip_info;
            }

            public static class UserInfoBean {

                private String avatar;
                private String nickname;
                /**
                 * Both expiry values are kept as the strings received; nothing turns them into
                 * dates here.
                 */
                private String studyviptime;
                private String offerviptime;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getStudyviptime() {
                    return studyviptime;
                }

                public String getOfferviptime() {
                    return offerviptime;
                }
            }

            public static class StudyVipInfoBean {

                private String title;
                private String subtitle;
                /**
                 * The amount is a double, so 0.0 stands both for an absent key and for a zero
                 * amount; the _desc string next to it is a separate field.
                 */
                private double study_money;
                private String study_money_desc;

                public String getTitle() {
                    return title;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public double getStudy_money() {
                    return study_money;
                }

                public String getStudy_money_desc() {
                    return study_money_desc;
                }
            }

            /**
             * Mirrors StudyVipInfoBean field for field with offer_ names, so keep both in step if
             * the reply's shape changes.
             */
            public static class OfferVipInfoBean {

                private String title;
                private String subtitle;
                private double offer_money;
                private String offer_money_desc;

                public String getTitle() {
                    return title;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public double getOffer_money() {
                    return offer_money;
                }

                public String getOffer_money_desc() {
                    return offer_money_desc;
                }
            }
        }
    }
}
