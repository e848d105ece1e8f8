package com.bmjf.loan.module.mine.dataModel.recive;

/**
 * A car brand. Pickers show it by its toString().
 */
public class CreditCarBrandRec {
    private String id;
    private String brandName;
    private String brandCode;

    public String getId() { return id; }
    public String getBrandName() { return brandName; }
    public String getBrandCode() { return brandCode; }

    @Override
    public String toString() {
        return brandName;
    }
}
