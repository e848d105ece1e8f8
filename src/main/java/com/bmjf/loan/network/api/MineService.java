/*
 * Declares the Retrofit calls the car information form needs. ApiClient.create builds the
 * implementation, and its Gson converter decodes each answer into an HttpResult, with list answers
 * wrapped in a ListData. The paths have no leading slash, so Retrofit resolves them against the
 * api.baseUrl base, including any path that base has.
 */
package com.bmjf.loan.network.api;

import com.bmjf.loan.module.mine.dataModel.recive.CreditCarBrandModelRec;
import com.bmjf.loan.module.mine.dataModel.recive.CreditCarBrandRec;
import com.bmjf.loan.module.mine.dataModel.recive.CreditCarInfoRec;
import com.bmjf.loan.module.mine.dataModel.recive.CreditCarModelRec;
import com.bmjf.loan.module.mine.dataModel.recive.CreditCarNumberTypeRec;
import com.bmjf.loan.module.mine.dataModel.recive.CreditCarProvRec;
import com.bmjf.loan.module.mine.dataModel.recive.CreditCarSeriesRec;
import com.bmjf.loan.module.mine.dataModel.submit.CarInfoSaveOrUpdateSub;
import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.ListData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The API server's calls for the car information form.
 */
public interface MineService {

    @GET("car/info")
    Call<HttpResult<CreditCarInfoRec>> getUserCarInfo();

    @GET("car/provinces")
    Call<HttpResult<ListData<CreditCarProvRec>>> getProvList();

    @GET("car/plateTypes")
    Call<HttpResult<ListData<CreditCarNumberTypeRec>>> getCarNumberTypeList();

    @GET("car/brandModels")
    Call<HttpResult<ListData<CreditCarBrandModelRec>>> getBrandModel();

    /**
     * Type "10" gives the brands, "20" the series of brand code, "30" the models of series code.
     */
    @GET("car/options")
    Call<HttpResult<ListData<CreditCarBrandRec>>> getCarImform1(@Query("type") String type, @Query("code") String code);

    /**
     * All three options methods share one path and differ only in the element type Gson is told to
     * build, so the type query must match the method; a "20" query sent through getCarImform3
     * would be decoded as models.
     */
    @GET("car/options")
    Call<HttpResult<ListData<CreditCarSeriesRec>>> getCarImform2(@Query("type") String type, @Query("code") String code);

    @GET("car/options")
    Call<HttpResult<ListData<CreditCarModelRec>>> getCarImform3(@Query("type") String type, @Query("code") String code);

    @POST("car/save")
    Call<HttpResult> carInfoSaveOrUpdate(@Body CarInfoSaveOrUpdateSub sub);
}
