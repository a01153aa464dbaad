package com.cn.lordavo.ui.community.bean;

/**
 * Payload of a partial comment row refresh: the like state (1 = liked) and the like count.
 */
public class CustCommentZanBean {

    private int sign;
    private int count;

    public CustCommentZanBean(int sign, int count) {
        this.sign = sign;
        this.count = count;
    }

    public int getSign() {
        return sign;
    }

    public int getCount() {
        return count;
    }
}
