package com.bmjf.loan.module.mine.dataModel.recive;

import java.util.ArrayList;

/**
 * A city with its plate prefixes. Pickers show it by its toString().
 */
public class CreditCarProvItemRec {
    private String cityCode;
    private String cityName;
    private ArrayList<CreditCarProvLicenseRec> licenseList;

    public String getCityCode() { return cityCode; }
    public String getCityName() { return cityName; }
    public ArrayList<CreditCarProvLicenseRec> getLicenseList() { return licenseList; }

    @Override
    public String toString() {
        return cityName;
    }
}
