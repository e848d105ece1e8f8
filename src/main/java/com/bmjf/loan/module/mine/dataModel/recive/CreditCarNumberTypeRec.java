package com.bmjf.loan.module.mine.dataModel.recive;

/**
 * A plate type. Pickers show it by its toString().
 */
public class CreditCarNumberTypeRec {
    private String carNumTypeCode;
    private String carNumTypeName;

    public String getCarNumTypeCode() { return carNumTypeCode; }
    public String getCarNumTypeName() { return carNumTypeName; }

    @Override
    public String toString() {
        return carNumTypeName;
    }
}
