package com.bmjf.loan.module.mine.dataModel.recive;

import java.util.ArrayList;

/**
 * A province with its cities. Pickers show it by its toString().
 */
public class CreditCarProvRec {
    private String provCode;
    private String provName;
    private ArrayList<CreditCarProvItemRec> city;

    public String getProvCode() { return provCode; }
    public String getProvName() { return provName; }
    public ArrayList<CreditCarProvItemRec> getCity() { return city; }

    @Override
    public String toString() {
        return provName;
    }
}
