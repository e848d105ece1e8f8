package com.bmjf.loan.module.mine.dataModel.recive;

/**
 * A plate prefix of a city. Pickers show it by its toString().
 */
public class CreditCarProvLicenseRec {
    private String license;

    public String getLicense() { return license; }

    @Override
    public String toString() {
        return license;
    }
}
