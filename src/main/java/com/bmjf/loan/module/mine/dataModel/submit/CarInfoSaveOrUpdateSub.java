/*
 * Carries the car record to the car/save call, where Gson writes the private fields into the JSON
 * body under their own names. It has setters only, and the tests read the saved values back from
 * the stub server under the same names, such as plateNo and state.
 */
package com.bmjf.loan.module.mine.dataModel.submit;

/**
 * The car record sent by the save call.
 */
public class CarInfoSaveOrUpdateSub {
    /**
     * The default Gson leaves null fields out of the body, so a field never set is absent rather
     * than sent as null; every value, mileage and the transfer count included, goes as a string.
     */
    private String phone;
    private String city;
    private String plateNo;
    private String plateType;
    private String frameNo;
    private String engineNo;
    private String brandModel;
    private String brandId;
    private String seriesId;
    private String modelId;
    private String upBrandTime;
    private String registerTime;
    private String expirationTime;
    private String transferNum;
    private String mileage;
    private String id;
    private String state;

    public void setPhone(String phone) { this.phone = phone; }
    public void setCity(String city) { this.city = city; }
    public void setPlateNo(String plateNo) { this.plateNo = plateNo; }
    public void setPlateType(String plateType) { this.plateType = plateType; }
    public void setFrameNo(String frameNo) { this.frameNo = frameNo; }
    public void setEngineNo(String engineNo) { this.engineNo = engineNo; }
    public void setBrandModel(String brandModel) { this.brandModel = brandModel; }
    public void setBrandId(String brandId) { this.brandId = brandId; }
    public void setSeriesId(String seriesId) { this.seriesId = seriesId; }
    public void setModelId(String modelId) { this.modelId = modelId; }
    public void setUpBrandTime(String upBrandTime) { this.upBrandTime = upBrandTime; }
    public void setRegisterTime(String registerTime) { this.registerTime = registerTime; }
    public void setExpirationTime(String expirationTime) { this.expirationTime = expirationTime; }
    public void setTransferNum(String transferNum) { this.transferNum = transferNum; }
    public void setMileage(String mileage) { this.mileage = mileage; }
    public void setId(String id) { this.id = id; }
    public void setState(String state) { this.state = state; }
}
