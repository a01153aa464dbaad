/*
 * Maps the home page reply as ret and msg, then data with status and message, then list, which
 * gathers the page's lists in one object. AdvListBean serves both the top banners and the banner
 * list inside each listname section, so a change to it affects both. Goods entries come in several
 * classes with overlapping fields: GoodslistBean and ChildBean share the same seven,
 * GoodsHotListBean drops id, and GoodsRecommandListBean also drops is_full and full_gift. All
 * types expose getters only.
 */
package com.cn.lordavo.ui.mall.bean;

import java.util.List;

/** Reply of App.HomePage.GetHomePageInfo: banners, notices, categories, brands and recommend sections. */
public class HomePageInfoBean {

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
             * isContactShow is kept as a string, not a boolean, so testing it means comparing
             * text. contact is held next to it as a separate string.
             */
            private String isContactShow;
            private String contact;
            private List<AdvListBean> advList;
            private List<NoticeListBean> noticeList;
            private List<GoodsCateListBean> goodsCateList;
            private List<BrandListBean> brandList;
            private List<ListnameBean> listname;

            public String getIsContactShow() {
                return isContactShow;
            }

            public String getContact() {
                return contact;
            }

            public List<AdvListBean> getAdvList() {
                return advList;
            }

            public List<NoticeListBean> getNoticeList() {
                return noticeList;
            }

            public List<GoodsCateListBean> getGoodsCateList() {
                return goodsCateList;
            }

            public List<BrandListBean> getBrandList() {
                return brandList;
            }

            public List<ListnameBean> getListname() {
                return listname;
            }

            /**
             * Each banner holds an image string in thumb plus the isjump and jumptype ints, with
             * the ids in jumpinfo.
             */
            public static class AdvListBean {

                private String thumb;
                /**
                 * isjump and jumptype are kept as the ints sent. This class does not interpret
                 * them, and jumpinfo carries a set of ids beside them.
                 */
                private int isjump;
                private int jumptype;
                private JumpinfoBean jumpinfo;

                public String getThumb() {
                    return thumb;
                }

                public int getIsjump() {
                    return isjump;
                }

                public int getJumptype() {
                    return jumptype;
                }

                public JumpinfoBean getJumpinfo() {
                    return jumpinfo;
                }

                public static class JumpinfoBean {

                    /**
                     * All six ids are ints, so any one that was not set reads as 0 rather than
                     * null.
                     */
                    private int categoryid1;
                    private int categoryid2;
                    private int categoryid3;
                    private int brandid;
                    private int goodsid;
                    private int noticeid;

                    public int getCategoryid1() {
                        return categoryid1;
                    }

                    public int getCategoryid2() {
                        return categoryid2;
                    }

                    public int getCategoryid3() {
                        return categoryid3;
                    }

                    public int getBrandid() {
                        return brandid;
                    }

                    public int getGoodsid() {
                        return goodsid;
                    }

                    public int getNoticeid() {
                        return noticeid;
                    }
                }
            }

            /**
             * Carries only a title and no id, so a notice here cannot be matched to a banner's
             * noticeid from this data alone.
             */
            public static class NoticeListBean {

                private String title;

                public String getTitle() {
                    return title;
                }
            }

            /**
             * Has id and name like the GoodsTypeListBean entries, plus an advimg string.
             */
            public static class GoodsCateListBean {

                private int id;
                private String name;
                private String advimg;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getAdvimg() {
                    return advimg;
                }
            }

            public static class BrandListBean {

                /**
                 * brandid is a String here but an int in JumpinfoBean, so matching a brand tile to
                 * a banner's brandid needs a conversion.
                 */
                private String brandid;
                private String thumb;

                public String getBrandid() {
                    return brandid;
                }

                public String getThumb() {
                    return thumb;
                }
            }

            public static class ListnameBean {

                /**
                 * type is kept as the int sent; nothing in this class switches on it.
                 */
                private int type;
                private String cname;
                private String labelimg;
                /**
                 * A section has both goodslist and banner, so one section can hold goods, banners
                 * or both.
                 */
                private List<GoodslistBean> goodslist;
                /**
                 * Reuses AdvListBean, so banner entries in a section carry the same thumb, isjump,
                 * jumptype and jumpinfo as the top banners.
                 */
                private List<AdvListBean> banner;

                public int getType() {
                    return type;
                }

                public String getCname() {
                    return cname;
                }

                public String getLabelimg() {
                    return labelimg;
                }

                public List<GoodslistBean> getGoodslist() {
                    return goodslist;
                }

                public List<AdvListBean> getBanner() {
                    return banner;
                }

                public static class GoodslistBean {

                    private int id;
                    private String thumb;
                    private String title;
                    /**
                     * price is a string while sales and is_full are ints and full_gift is a plain
                     * string, so a price must be parsed before any arithmetic.
                     */
                    private String price;
                    private int sales;
                    private int is_full;
                    private String full_gift;

                    public int getId() {
                        return id;
                    }

                    public String getThumb() {
                        return thumb;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public int getSales() {
                        return sales;
                    }

                    public int getIs_full() {
                        return is_full;
                    }

                    public String getFull_gift() {
                        return full_gift;
                    }
                }
            }

            /**
             * Holds a thumblogo string and a child list of goods whose fields mirror GoodslistBean
             * one for one.
             */
            public static class BrandRandListBean {

                private String thumblogo;
                private List<ChildBean> child;

                public String getThumblogo() {
                    return thumblogo;
                }

                public List<ChildBean> getChild() {
                    return child;
                }

                /**
                 * Has the same seven fields as GoodslistBean but is a separate class, so an
                 * instance of one cannot stand in for the other without copying.
                 */
                public static class ChildBean {

                    private int id;
                    private String thumb;
                    private String title;
                    private String price;
                    private int sales;
                    private int is_full;
                    private String full_gift;

                    public int getId() {
                        return id;
                    }

                    public String getThumb() {
                        return thumb;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public int getSales() {
                        return sales;
                    }

                    public int getIs_full() {
                        return is_full;
                    }

                    public String getFull_gift() {
                        return full_gift;
                    }
                }
            }

            /**
             * Has the same fields as GoodslistBean minus id, so an entry on its own carries no
             * goods id.
             */
            public static class GoodsHotListBean {

                private String thumb;
                private String title;
                private String price;
                private int sales;
                private int is_full;
                private String full_gift;

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public String getPrice() {
                    return price;
                }

                public int getSales() {
                    return sales;
                }

                public int getIs_full() {
                    return is_full;
                }

                public String getFull_gift() {
                    return full_gift;
                }
            }

            /**
             * Keeps only thumb, title, price and sales, with no id, is_full or full_gift.
             */
            public static class GoodsRecommandListBean {

                private String thumb;
                private String title;
                private String price;
                private int sales;

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public String getPrice() {
                    return price;
                }

                public int getSales() {
                    return sales;
                }
            }
        }
    }
}
