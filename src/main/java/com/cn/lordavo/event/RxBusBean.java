/*
 * Carries one event for RxBus posts, as MainActivity does with RxBusBean(11, 11). It always has an
 * int id plus an optional sign, title and payload object. Each constructor sets id and a different
 * subset of the other three fields. Fields a constructor leaves unset keep Java defaults: sign is
 * 0, and title and objBean are null. A receiver must therefore know which constructor the sender
 * used before trusting a field.
 */
package com.cn.lordavo.event;

public class RxBusBean {

    private int id;
    private int sign;
    private String title;
    private Object objBean;

    /**
     * The parameter order here is id, title, sign, which differs from the (id, sign, ...)
     * constructors below.
     */
    public RxBusBean(int id, String title,int sign, Object objBean) {
        this.id = id;
        this.title=title;
        this.sign = sign;
        this.objBean = objBean;
    }

    public RxBusBean(int id,String title) {
        this.id=id;
        this.title=title;
    }

    public RxBusBean(int id,int sign) {
        this.id=id;
        this.sign=sign;
    }

    public RxBusBean(int id,Object objBean) {
        this.id=id;
        this.objBean=objBean;
    }

    /**
     * The info argument is stored as title, so getTitle returns it.
     */
    public RxBusBean(int id,int sign,String info) {
        this.id=id;
        this.sign=sign;
        this.title=info;
    }

    public RxBusBean(int id,int sign, Object objBean) {
        this.id=id;
        this.sign = sign;
        this.objBean = objBean;
    }

    public RxBusBean(int id,String title, Object objBean) {
        this.id=id;
        this.title=title;
        this.objBean = objBean;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public Object getObjBean() {
        return objBean;
    }

    public void setObjBean(Object objBean) {
        this.objBean = objBean;
    }
}
