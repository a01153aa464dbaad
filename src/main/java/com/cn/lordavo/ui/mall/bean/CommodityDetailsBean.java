/*
 * Describes one product as ret and msg, then data with status and message, then list. That list
 * object gathers the goods record, the spec groups with their items, the priced options, the
 * wxinfo fields and is_favorite. Every nested type has getters only, so the tree is read-only once
 * built, and readers reach each part by walking down from getData.
 */
package com.cn.lordavo.ui.mall.bean;

import java.util.List;

/** Reply of App.HomePage.GetGoodsDetailInfo. */
public class CommodityDetailsBean {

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

            private GoodsBean goods;
            /**
             * Kept as the int sent. This class does not use it to decide whether specs or option
             * are present, so readers still check those lists for null.
             */
            private int is_option;
            /**
             * Each spec group has a title and its items. Options are a separate flat list, each
             * with its own id, price and title.
             */
            private List<SpecsBean> specs;
            private List<OptionBean> option;
            private WxinfoBean wxinfo;
            /**
             * Has the same int shape as CommodityCollectBean.ListBean.is_favorite, so a collect
             * reply's value can be copied over without conversion.
             */
            private int is_favorite;

            public GoodsBean getGoods() {
                return goods;
            }

            public int getIs_option() {
                return is_option;
            }

            public List<SpecsBean> getSpecs() {
                return specs;
            }

            public List<OptionBean> getOption() {
                return option;
            }

            public WxinfoBean getWxinfo() {
                return wxinfo;
            }

            public int getIs_favorite() {
                return is_favorite;
            }

            public static class GoodsBean {

                /**
                 * Holds a list of strings, unlike the single thumb string on each spec item, so
                 * the goods record can carry several entries.
                 */
                private List<String> thumb;
                private String title;
                /**
                 * Prices are strings here and in OptionBean, while sales is an int, so arithmetic
                 * on a price needs parsing first.
                 */
                private String marketprice;
                private int sales;
                private String give_des;
                /**
                 * Each parameter is a title and value pair, both strings.
                 */
                private List<ParamBean> param;
                /**
                 * Holds a single string, whereas CommodityDetailsFullAdapter takes a list of
                 * strings.
                 */
                private String full_gift;
                private String content;

                public List<String> getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public String getMarketprice() {
                    return marketprice;
                }

                public int getSales() {
                    return sales;
                }

                public String getGive_des() {
                    return give_des;
                }

                public List<ParamBean> getParam() {
                    return param;
                }

                public String getFull_gift() {
                    return full_gift;
                }

                public String getContent() {
                    return content;
                }

                public static class ParamBean {

                    private String title;
                    private String value;

                    public String getTitle() {
                        return title;
                    }

                    public String getValue() {
                        return value;
                    }
                }
            }

            public static class SpecsBean {

                private String title;
                private List<ItemBean> item;

                public String getTitle() {
                    return title;
                }

                public List<ItemBean> getItem() {
                    return item;
                }

                public static class ItemBean {

                    private int id;
                    private String title;
                    private String thumb;

                    public int getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getThumb() {
                        return thumb;
                    }
                }
            }

            public static class OptionBean {

                private int id;
                /**
                 * Holds a plain string on each option, not a list of ItemBean or of their int ids.
                 */
                private String specs;
                private String marketprice;
                private String title;

                public int getId() {
                    return id;
                }

                public String getSpecs() {
                    return specs;
                }

                public String getMarketprice() {
                    return marketprice;
                }

                public String getTitle() {
                    return title;
                }
            }

            /**
             * Keeps four strings together under wxinfo; nothing here checks that any of them is
             * set.
             */
            public static class WxinfoBean {

                private String url;
                private String title;
                private String img;
                private String subtitle;

                public String getUrl() {
                    return url;
                }

                public String getTitle() {
                    return title;
                }

                public String getImg() {
                    return img;
                }

                public String getSubtitle() {
                    return subtitle;
                }
            }
        }
    }
}
