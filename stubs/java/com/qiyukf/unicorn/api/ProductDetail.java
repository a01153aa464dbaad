// Stand-in for the Qiyu customer-service SDK's com.qiyukf.unicorn.api.ProductDetail: the product card a
// chat would start with. Chat is not rebuilt, so the card's content is not kept.
package com.qiyukf.unicorn.api;

import java.util.List;

public class ProductDetail {
    public static class Tag {
        public void setLabel(String label) {
        }

        public void setUrl(String url) {
        }
    }

    public static class Builder {
        public Builder setTitle(String title) { return this; }

        public Builder setDesc(String desc) { return this; }

        public Builder setPicture(String picture) { return this; }

        public Builder setUrl(String url) { return this; }

        public Builder setNote(String note) { return this; }

        public Builder setShow(int show) { return this; }

        public Builder setExt(String ext) { return this; }

        public Builder setTags(List<Tag> tags) { return this; }

        public ProductDetail build() { return new ProductDetail(); }
    }
}
