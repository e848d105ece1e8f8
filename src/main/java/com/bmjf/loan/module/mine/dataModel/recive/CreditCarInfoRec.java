/*
 * Holds the saved car record as it is decoded from the car/info answer. ApiClient's Gson converter
 * fills each private field from the JSON key with the same name, and the getters only hand those
 * values on. Every value, counts and dates included, stays a String, so any parsing is left to the
 * reader.
 */
package com.bmjf.loan.module.mine.dataModel.recive;

/**
 * The saved car record, as the server sends it.
 */
public class CreditCarInfoRec {
    /**
     * There are no setters and no serialized-name annotations, so a field is filled only when a
     * key in the answer matches its name exactly; a renamed field silently stays null.
     */
    private String brandId;
    private String brandModel;
    private String brandName;
    private String carInfoState;
    private String city;
    private String cityName;
    private String createTime;
    private String engineNo;
    private String expirationTime;
    private String frameNo;
    private String id;
    private String mileage;
    private String modelId;
    private String modelName;
    private String phone;
    private String plateNo;
    private String plateType;
    private String plateTypeName;
    private String registerTime;
    private String seriesId;
    private String seriesName;
    private String transferNum;
    private String upBrandTime;
    private String updateTime;
    private String userId;
    private String userName;
    /**
     * The stub server's record carries this key, and a record whose value is "20" opens the screen
     * with its fields disabled, as the screen's tests check.
     */
    private String isUpdate;

    public String getBrandId() { return brandId; }
    public String getBrandModel() { return brandModel; }
    public String getBrandName() { return brandName; }
    public String getCarInfoState() { return carInfoState; }
    public String getCity() { return city; }
    public String getCityName() { return cityName; }
    public String getCreateTime() { return createTime; }
    public String getEngineNo() { return engineNo; }
    public String getExpirationTime() { return expirationTime; }
    public String getFrameNo() { return frameNo; }
    public String getId() { return id; }
    public String getMileage() { return mileage; }
    public String getModelId() { return modelId; }
    public String getModelName() { return modelName; }
    public String getPhone() { return phone; }
    public String getPlateNo() { return plateNo; }
    public String getPlateType() { return plateType; }
    public String getPlateTypeName() { return plateTypeName; }
    public String getRegisterTime() { return registerTime; }
    public String getSeriesId() { return seriesId; }
    public String getSeriesName() { return seriesName; }
    public String getTransferNum() { return transferNum; }
    public String getUpBrandTime() { return upBrandTime; }
    public String getUpdateTime() { return updateTime; }
    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String isUpdate() { return isUpdate; }
}
