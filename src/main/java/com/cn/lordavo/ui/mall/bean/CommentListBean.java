/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.cn.lordavo.ui.mall.bean;

public class CommentListBean {
}
