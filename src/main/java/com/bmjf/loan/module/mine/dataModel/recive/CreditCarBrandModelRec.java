package com.bmjf.loan.module.mine.dataModel.recive;

/**
 * A brand model. Pickers show it by its toString().
 */
public class CreditCarBrandModelRec {
    private String id;
    private String name;

    public String getId() { return id; }
    public String getName() { return name; }

    @Override
    public String toString() {
        return name;
    }
}
