package com.bmjf.loan.module.mine.dataModel.recive;

/**
 * A model of a series. Pickers show it by its toString().
 */
public class CreditCarModelRec {
    private String modelName;
    private String modelCode;

    public String getModelName() { return modelName; }
    public String getModelCode() { return modelCode; }

    @Override
    public String toString() {
        return modelName;
    }
}
