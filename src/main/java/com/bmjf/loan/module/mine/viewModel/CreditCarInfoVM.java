/*
 * Holds every value the car information form shows or sends, as Strings plus one enable flag. Each
 * setter stores its value and then calls changed(), which runs the single hook given to
 * setOnChange, so a bound screen repaints after every assignment. Getters have no side effects.
 * The province button's text is kept in three parts that the screen joins, and brand, series and
 * model each have separate id and name fields, with a code for the brand as well.
 */
package com.bmjf.loan.module.mine.viewModel;

/**
 * The values of the car information form. Each setter calls the change hook, so a bound screen
 * shows the change.
 */
public class CreditCarInfoVM {
    /**
     * Only one hook is kept: a later setOnChange replaces the earlier one, and passing null stops
     * the notifications.
     */
    private Runnable onChange;
    /**
     * Starts false, so until something sets it the bound screen shows every field disabled.
     */
    private boolean enable;
    private String phone;
    private String city;
    private String cityName;
    private String provCode;
    /**
     * The province button shows provStr, cityStr and carCardHead joined by spaces, and only once
     * provStr is non-null.
     */
    private String provStr;
    private String cityCode;
    private String cityStr;
    private String carCardHead;
    private String plateNo;
    private String plateType;
    private String plateTypeName;
    private String frameNo;
    private String engineNo;
    private String brandModel;
    private String brandModelId;
    private String brandId;
    private String brandName;
    private String brandCode;
    private String seriesId;
    private String seriesName;
    private String modelId;
    private String modelName;
    private String upBrandTime;
    private String registerTime;
    private String expirationTime;
    private String transferNum;
    private String mileage;
    private String id;
    private String carInfoState;
    private String createTime;
    private String updateTime;
    private String userId;
    private String userName;

    /**
     * Set this before any setter whose change should be seen; setters called earlier only store
     * their values.
     */
    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    /**
     * Runs the hook synchronously on the caller's thread, once for each setter call, even when the
     * value has not changed. With no hook it does nothing, so the model can be filled before a
     * screen attaches.
     */
    private void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }

    /**
     * The screen reads this for every field on each bind, so one setEnable call turns the whole
     * form on or off.
     */
    public boolean isEnable() { return enable; }
    /**
     * Each setter assigns first and notifies second, so the hook always reads the new value; a
     * hook that touches views, as the screen's bind does, needs these setters called on the main
     * thread.
     */
    public void setEnable(boolean enable) { this.enable = enable; changed(); }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; changed(); }
    public void setCity(String city) { this.city = city; changed(); }
    public void setCityName(String cityName) { this.cityName = cityName; changed(); }
    public void setProvCode(String provCode) { this.provCode = provCode; changed(); }
    public String getProvStr() { return provStr; }
    public void setProvStr(String provStr) { this.provStr = provStr; changed(); }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; changed(); }
    public String getCityStr() { return cityStr; }
    public void setCityStr(String cityStr) { this.cityStr = cityStr; changed(); }
    public String getCarCardHead() { return carCardHead; }
    /**
     * The plate prefix picked with the city; it is the third part of the province button's text.
     */
    public void setCarCardHead(String carCardHead) { this.carCardHead = carCardHead; changed(); }
    public String getPlateNo() { return plateNo; }
    public void setPlateNo(String plateNo) { this.plateNo = plateNo; changed(); }
    public String getPlateType() { return plateType; }
    public void setPlateType(String plateType) { this.plateType = plateType; changed(); }
    public String getPlateTypeName() { return plateTypeName; }
    public void setPlateTypeName(String plateTypeName) { this.plateTypeName = plateTypeName; changed(); }
    public String getFrameNo() { return frameNo; }
    public void setFrameNo(String frameNo) { this.frameNo = frameNo; changed(); }
    public String getEngineNo() { return engineNo; }
    public void setEngineNo(String engineNo) { this.engineNo = engineNo; changed(); }
    public String getBrandModel() { return brandModel; }
    public void setBrandModel(String brandModel) { this.brandModel = brandModel; changed(); }
    public String getBrandModelId() { return brandModelId; }
    public void setBrandModelId(String brandModelId) { this.brandModelId = brandModelId; changed(); }
    public String getBrandId() { return brandId; }
    public void setBrandId(String brandId) { this.brandId = brandId; changed(); }
    public String getBrandName() { return brandName; }
    public void setBrandName(String brandName) { this.brandName = brandName; changed(); }
    public String getBrandCode() { return brandCode; }
    /**
     * Kept beside brandId because the series options call is keyed by a brand code.
     */
    public void setBrandCode(String brandCode) { this.brandCode = brandCode; changed(); }
    public String getSeriesId() { return seriesId; }
    public void setSeriesId(String seriesId) { this.seriesId = seriesId; changed(); }
    public String getSeriesName() { return seriesName; }
    public void setSeriesName(String seriesName) { this.seriesName = seriesName; changed(); }
    public String getModelId() { return modelId; }
    public void setModelId(String modelId) { this.modelId = modelId; changed(); }
    public String getModelName() { return modelName; }
    public void setModelName(String modelName) { this.modelName = modelName; changed(); }
    public String getUpBrandTime() { return upBrandTime; }
    public void setUpBrandTime(String upBrandTime) { this.upBrandTime = upBrandTime; changed(); }
    public String getRegisterTime() { return registerTime; }
    public void setRegisterTime(String registerTime) { this.registerTime = registerTime; changed(); }
    public String getExpirationTime() { return expirationTime; }
    public void setExpirationTime(String expirationTime) { this.expirationTime = expirationTime; changed(); }
    public String getTransferNum() { return transferNum; }
    public void setTransferNum(String transferNum) { this.transferNum = transferNum; changed(); }
    public String getMileage() { return mileage; }
    public void setMileage(String mileage) { this.mileage = mileage; changed(); }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; changed(); }
    public String getCarInfoState() { return carInfoState; }
    public void setCarInfoState(String carInfoState) { this.carInfoState = carInfoState; changed(); }
    public void setCreateTime(String createTime) { this.createTime = createTime; changed(); }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; changed(); }
    public void setUserId(String userId) { this.userId = userId; changed(); }
    public void setUserName(String userName) { this.userName = userName; changed(); }
}
