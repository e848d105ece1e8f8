package com.bmjf.loan.module.mine.dataModel.recive;

/**
 * A series of a brand. Pickers show it by its toString().
 */
public class CreditCarSeriesRec {
    private String seriesName;
    private String seriesCode;

    public String getSeriesName() { return seriesName; }
    public String getSeriesCode() { return seriesCode; }

    @Override
    public String toString() {
        return seriesName;
    }
}
