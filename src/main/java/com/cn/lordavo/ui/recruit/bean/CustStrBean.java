/*
 * Carries one set of job search filters from where they are built to where they are read. The
 * values are set once in the constructor and read through getters, with no setters.
 */
package com.cn.lordavo.ui.recruit.bean;

/**
 * Job search filters posted on RxBus (301); addressSisn 1 means province, city and area are set.
 */
public class CustStrBean {

    private String job_name;
    private String workyear;
    private String education;
    private String province;
    private String city;
    private String area;
    private int addressSisn;

    /**
     * Six String parameters sit side by side, so swapping two of them, for example city and area,
     * still compiles. Keep the order job_name, workyear, education, province, city, area.
     */
    public CustStrBean(String job_name, String workyear, String education, String province, String city,
                       String area, int addressSisn) {
        this.job_name = job_name;
        this.workyear = workyear;
        this.education = education;
        this.province = province;
        this.city = city;
        this.area = area;
        this.addressSisn = addressSisn;
    }

    public String getJob_name() {
        return job_name;
    }

    public String getWorkyear() {
        return workyear;
    }

    public String getEducation() {
        return education;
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

    public int getAddressSisn() {
        return addressSisn;
    }
}
