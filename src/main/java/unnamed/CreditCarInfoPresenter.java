/*
 * Drives a vehicle-information form. On construction it enables the form and starts five
 * asynchronous Retrofit requests: one for the saved car record and four for option lists. Each
 * callback stores its list in a field or copies the record into the shared view model. Click
 * handlers open option or date pickers over those lists, and the pickers write chosen codes and
 * names back into the view model. Brand, series and model must be picked in that order, because
 * each later list is fetched with the earlier choice's code. onSubmitClick checks the view model
 * field by field, copies each value into a submit object, sends it, and closes the activity when
 * the reply carries the expected code.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.bmjf.loan.R;
import com.bmjf.loan.common.Tips;
import com.bmjf.loan.module.mine.dataModel.recive.CreditCarBrandModelRec;
import com.bmjf.loan.module.mine.dataModel.recive.CreditCarBrandRec;
import com.bmjf.loan.module.mine.dataModel.recive.CreditCarInfoRec;
import com.bmjf.loan.module.mine.dataModel.recive.CreditCarModelRec;
import com.bmjf.loan.module.mine.dataModel.recive.CreditCarNumberTypeRec;
import com.bmjf.loan.module.mine.dataModel.recive.CreditCarProvItemRec;
import com.bmjf.loan.module.mine.dataModel.recive.CreditCarProvLicenseRec;
import com.bmjf.loan.module.mine.dataModel.recive.CreditCarProvRec;
import com.bmjf.loan.module.mine.dataModel.recive.CreditCarSeriesRec;
import com.bmjf.loan.module.mine.dataModel.submit.CarInfoSaveOrUpdateSub;
import com.bmjf.loan.module.mine.viewModel.CreditCarInfoVM;
import com.bmjf.loan.network.api.MineService;
import com.bmjf.loan.utils.ViewUtils;
import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.ListData;
import com.erongdu.wireless.tools.utils.TextUtil;
import com.erongdu.wireless.tools.utils.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every handler reads and writes the one view model, which getViewModel hands to the view layer.
 * Each option list stays null until its request succeeds.
 */
public class CreditCarInfoPresenter {

    /**
     * Created with the presenter and never replaced, so the object returned by getViewModel is the
     * same one that network callbacks and picker listeners update later.
     */
    private CreditCarInfoVM viewModel = new CreditCarInfoVM();
    /**
     * These four lists are filled by the startup requests. Each stays null until its callback
     * runs, and the matching click handler checks for that before opening a picker.
     */
    private List<CreditCarProvRec> provList;
    private List<CreditCarNumberTypeRec> numberTypeList;
    private List<CreditCarBrandModelRec> brandModelList;
    private List<CreditCarBrandRec> brandList;
    /**
     * Overwritten by every successful onSeriesClick request, using the brand code current at that
     * moment.
     */
    private List<CreditCarSeriesRec> seriesList;
    /**
     * Overwritten by every successful onModelClick request, using the series id current at that
     * moment.
     */
    private List<CreditCarModelRec> modelList;
    /**
     * Holds only the most recently built option picker; every showPicker case except the date case
     * replaces it with a new instance.
     */
    private com.bigkoo.pickerview.OptionsPickerView picker;

    public CreditCarInfoPresenter() {
        // Enabled before any request is sent, so the form stays editable until the saved record
        // arrives, and it stays so if the record is null.
        viewModel.setEnable(true);
        loadOptions();//加载选项
    }

    /**
     * 加载车辆信息和接口1~4的选项
     */
    private void loadOptions() {
        // These calls only enqueue requests. Replies can arrive in any order, so no callback may
        // assume another list is already present.
        loadCarInfo();//汽车信息（顺道）
        loadProvList();
        loadCarNumberTypes();
        loadBrandModels();
        loadBrands();
    }

    /**
     * 汽车信息（顺道）
     */
    private void loadCarInfo() {
        // Only onSuccess is overridden here. Any other outcome is left to ApiCallback, and the
        // view model keeps its constructor state.
        Call<HttpResult<CreditCarInfoRec>> call = ApiClient.create(MineService.class).getUserCarInfo();
        call.enqueue(new ApiCallback<HttpResult<CreditCarInfoRec>>() {
            @Override
            public void onSuccess(Call<HttpResult<CreditCarInfoRec>> call, Response<HttpResult<CreditCarInfoRec>> response) {
                bindCarInfo(response.body().getData());
            }
        });
    }

    /**
     * A null record leaves the view model untouched. Otherwise the record's fields are copied in,
     * which replaces anything the user has picked so far if the reply arrives late.
     */
    private void bindCarInfo(CreditCarInfoRec data) {
        if (data != null) {
            // The form stays editable only when isUpdate() returns exactly the string "10". Any
            // other value, including null, disables it.
            viewModel.setEnable("10".equals(data.isUpdate()));
            // brandCode, brandModelId, carCardHead, provCode and cityCode are not copied from the
            // record. Those stay empty until the user picks them again, and the series click and
            // submit checks depend on them.
            viewModel.setBrandId(data.getBrandId());
            viewModel.setBrandModel(data.getBrandModel());
            viewModel.setBrandName(data.getBrandName());
            viewModel.setCarInfoState(data.getCarInfoState());
            viewModel.setCity(data.getCity());
            viewModel.setCityName(data.getCityName());
            viewModel.setCreateTime(data.getCreateTime());
            viewModel.setEngineNo(data.getEngineNo());
            viewModel.setExpirationTime(data.getExpirationTime());
            viewModel.setFrameNo(data.getFrameNo());
            viewModel.setId(data.getId());
            viewModel.setMileage(data.getMileage());
            viewModel.setModelId(data.getModelId());
            viewModel.setModelName(data.getModelName());
            viewModel.setPhone(data.getPhone());
            viewModel.setPlateNo(data.getPlateNo());
            viewModel.setPlateType(data.getPlateType());
            viewModel.setPlateTypeName(data.getPlateTypeName());
            viewModel.setRegisterTime(data.getRegisterTime());
            viewModel.setSeriesId(data.getSeriesId());
            viewModel.setSeriesName(data.getSeriesName());
            viewModel.setTransferNum(data.getTransferNum());
            viewModel.setUpBrandTime(data.getUpBrandTime());
            viewModel.setUpdateTime(data.getUpdateTime());
            viewModel.setUserId(data.getUserId());
            viewModel.setUserName(data.getUserName());
        }
    }

    /**
     * 接口1 省份城市
     */
    private void loadProvList() {
        Call<HttpResult<ListData<CreditCarProvRec>>> call = ApiClient.create(MineService.class).getProvList();
        call.enqueue(new ApiCallback<HttpResult<ListData<CreditCarProvRec>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ListData<CreditCarProvRec>>> call, Response<HttpResult<ListData<CreditCarProvRec>>> response) {
                // Replaces the whole province list at once. Until this runs, onProvinceClick
                // ignores taps.
                provList = response.body().getData().getList();
            }
        });
    }

    /**
     * 接口2 车牌类型
     */
    private void loadCarNumberTypes() {
        Call<HttpResult<ListData<CreditCarNumberTypeRec>>> call = ApiClient.create(MineService.class).getCarNumberTypeList();
        call.enqueue(new ApiCallback<HttpResult<ListData<CreditCarNumberTypeRec>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ListData<CreditCarNumberTypeRec>>> call, Response<HttpResult<ListData<CreditCarNumberTypeRec>>> response) {
                // Stored for onNumberTypeClick, which opens nothing while this is still null.
                numberTypeList = response.body().getData().getList();
            }
        });
    }

    /**
     * 接口3 品牌型号
     */
    private void loadBrandModels() {
        Call<HttpResult<ListData<CreditCarBrandModelRec>>> call = ApiClient.create(MineService.class).getBrandModel();
        call.enqueue(new ApiCallback<HttpResult<ListData<CreditCarBrandModelRec>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ListData<CreditCarBrandModelRec>>> call, Response<HttpResult<ListData<CreditCarBrandModelRec>>> response) {
                // Stored for onBrandModelClick, which opens nothing while this is still null.
                brandModelList = response.body().getData().getList();
            }
        });
    }

    /**
     * 接口4 汽车品牌
     */
    private void loadBrands() {
        // The same service family is called with "10", "20" and "30" at the brand, series and
        // model levels. The series and model calls pass the parent's code as the second argument;
        // this brand-level call passes null.
        Call<HttpResult<ListData<CreditCarBrandRec>>> call = ApiClient.create(MineService.class).getCarImform1("10", null);
        call.enqueue(new ApiCallback<HttpResult<ListData<CreditCarBrandRec>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ListData<CreditCarBrandRec>>> call, Response<HttpResult<ListData<CreditCarBrandRec>>> response) {
                // Stored for onBrandClick, which opens nothing while this is still null.
                brandList = response.body().getData().getList();
            }
        });
    }

    /**
     * Needs a brand code, which only the brand picker sets. After a saved record loads, the user
     * must still pick a brand before the series list can be fetched. Each click refetches the
     * series for the current brand.
     */
    public void onSeriesClick(final View view) {
        //汽车系列
        if (TextUtil.isEmpty(viewModel.getBrandCode())) {
            Tips.show(ViewUtils.getActivity(view), R.string.credit_car_brand_tips);
        } else {
            Call<HttpResult<ListData<CreditCarSeriesRec>>> call = ApiClient.create(MineService.class).getCarImform2("20", viewModel.getBrandCode());
            call.enqueue(new ApiCallback<HttpResult<ListData<CreditCarSeriesRec>>>() {
                @Override
                public void onSuccess(Call<HttpResult<ListData<CreditCarSeriesRec>>> call, Response<HttpResult<ListData<CreditCarSeriesRec>>> response) {
                    seriesList = response.body().getData().getList();
                    // The picker is opened inside the callback so it reads the list just stored.
                    // Opening it after enqueue would show the previous or null list.
                    showPicker(4, view);
                }
            });
        }
    }

    /**
     * Gated on seriesId, which bindCarInfo fills from the saved record as well as the series
     * picker. A loaded car can therefore list models without reselecting its series.
     */
    public void onModelClick(final View view) {
        //汽车型号
        if (TextUtil.isEmpty(viewModel.getSeriesId())) {
            Tips.show(ViewUtils.getActivity(view), R.string.credit_car_brand_type_tips);
        } else {
            Call<HttpResult<ListData<CreditCarModelRec>>> call = ApiClient.create(MineService.class).getCarImform3("30", viewModel.getSeriesId());
            call.enqueue(new ApiCallback<HttpResult<ListData<CreditCarModelRec>>>() {
                @Override
                public void onSuccess(Call<HttpResult<ListData<CreditCarModelRec>>> call, Response<HttpResult<ListData<CreditCarModelRec>>> response) {
                    modelList = response.body().getData().getList();
                    showPicker(5, view);
                }
            });
        }
    }

    /**
     * 过户次数
     */
    public void onTransferNumClick(final View view) {
        // Needs no request; the 1 to 100 list is built locally in showPicker.
        showPicker(7, view);
    }

    public void onDateClick(View view) {
        // The tapped view is passed through so that applyDate can tell from its id which of the
        // three date fields to write.
        showPicker(6, view);
    }

    public void onBrandClick(View view) {
        // A tap before the brand list arrives does nothing and shows no message, unlike the series
        // and model handlers, which show a tip.
        if (brandList != null) {
            showPicker(3, view);
        }
    }

    public void onBrandModelClick(View view) {
        // Silently ignored until the brand-model list has arrived.
        if (brandModelList != null) {
            showPicker(2, view);
        }
    }

    public void onNumberTypeClick(final View view) {
        // Silently ignored until the plate-type list has arrived.
        if (numberTypeList != null) {
            showPicker(1, view);
        }
    }

    public void onProvinceClick(final View view) {
        // The province picker needs the full nested province, city and prefix data, so nothing
        // opens before that reply.
        if (provList != null) {
            showPicker(0, view);
        }
    }

    /**
     * Refuses focus to the city field until a plate prefix exists, and only the province picker's
     * third column sets one. Losing focus does nothing.
     */
    public void onCityFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (TextUtil.isEmpty(viewModel.getCarCardHead())) {
                // Clearing focus at once stops the keyboard from staying on a field that is not
                // yet allowed.
                v.clearFocus();
                Tips.show(ViewUtils.getActivity(v), R.string.credit_car_city_tips);
            } else {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
            }
        }
    }

    /**
     * @param type 类型 0-省市区；1-车牌类型；2-品牌型号；3-品牌；4-系列；5-型号；6-时间选择；7-选择次数
     */
    private void showPicker(final int type, final View view) {
        // Hides the keyboard first so it does not cover the picker being opened.
        ViewUtils.hideSoftInput(view);
        // Types 0 to 5 and 7 replace the shared picker field, and type 6 builds a local time
        // picker. Any other value falls to default and shows nothing.
        switch (type) {
            case 0:
                //省份城市
                final ArrayList<ArrayList<CreditCarProvItemRec>> op2 = new ArrayList<>();
                final ArrayList<ArrayList<ArrayList<CreditCarProvLicenseRec>>> op3 = new ArrayList<>();

                // Builds the parallel column lists the cascading picker reads: for province i,
                // op2.get(i) is its city list and op3.get(i).get(j) is the prefix list of city j.
                // For example, two provinces with 3 and 1 cities give op2 sizes 3 and 1, and op3
                // holds 3 lists then 1.
                for (CreditCarProvRec provRec : provList) {
                    op2.add(provRec.getCity());
                    ArrayList<ArrayList<CreditCarProvLicenseRec>> item3 = new ArrayList<>();
                    for (CreditCarProvItemRec rec : provRec.getCity()) {
                        item3.add(rec.getLicenseList());
                    }
                    op3.add(item3);
                }

                picker = new com.bigkoo.pickerview.OptionsPickerView(ViewUtils.getActivity(view));
                picker.setPicker((ArrayList) provList, op2, op3, true);
                picker.setCancelable(false);
                picker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The three indexes are positions in provList, op2 and op3. The same index
                        // pair selects both the city and its prefix list, so these lists must stay
                        // aligned as built above.
                        CreditCarProvRec provRec = provList.get(options1);
                        viewModel.setProvCode(provRec.getProvCode());
                        viewModel.setProvStr(provRec.getProvName());
                        CreditCarProvItemRec creditCarProvItemRec = op2.get(options1).get(option2);
                        viewModel.setCityCode(creditCarProvItemRec.getCityCode());
                        viewModel.setCityStr(creditCarProvItemRec.getCityName());
                        // carCardHead unlocks the city field in onCityFocusChange and is put in
                        // front of the typed plate number on submit.
                        viewModel.setCarCardHead(op3.get(options1).get(option2).get(options3).getLicense());
                    }
                });
                picker.show();
                break;
            case 1:
                //车牌类型
                picker = new com.bigkoo.pickerview.OptionsPickerView(ViewUtils.getActivity(view));
                picker.setPicker((ArrayList) numberTypeList);
                picker.setCancelable(false);
                picker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        CreditCarNumberTypeRec rec = numberTypeList.get(options1);
                        // Both the code, which submit requires and sends, and the display name are
                        // kept.
                        viewModel.setPlateType(rec.getCarNumTypeCode());
                        viewModel.setPlateTypeName(rec.getCarNumTypeName());
                    }
                });
                picker.show();
                break;
            case 2:
                //品牌型号
                picker = new com.bigkoo.pickerview.OptionsPickerView(ViewUtils.getActivity(view));
                picker.setPicker((ArrayList) brandModelList);
                picker.setCancelable(false);
                picker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        CreditCarBrandModelRec brandModelRec = brandModelList.get(options1);
                        // Name and id are stored separately. Submit checks and sends brandModelId,
                        // not brandModel.
                        viewModel.setBrandModel(brandModelRec.getName());
                        viewModel.setBrandModelId(brandModelRec.getId());
                    }
                });
                picker.show();
                break;
            case 3:
                //选择品牌
                picker = new com.bigkoo.pickerview.OptionsPickerView(ViewUtils.getActivity(view));
                picker.setPicker((ArrayList) brandList);
                picker.setCancelable(false);
                picker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        CreditCarBrandRec creditCarBrandRec = brandList.get(options1);
                        // Choosing a different brand clears series and model, so no series from
                        // the old brand survives; picking the same brand again keeps them. The
                        // comparison is by brand id, while the series request uses the brand code.
                        if (!TextUtils.equals(creditCarBrandRec.getId(), viewModel.getBrandId())) {
                            viewModel.setSeriesId(null);
                            viewModel.setSeriesName(null);
                            viewModel.setModelId(null);
                            viewModel.setModelName(null);
                        }
                        viewModel.setBrandId(creditCarBrandRec.getId());
                        viewModel.setBrandName(creditCarBrandRec.getBrandName());
                        // The brand code set here is what onSeriesClick requires.
                        viewModel.setBrandCode(creditCarBrandRec.getBrandCode());
                    }
                });
                picker.show();
                break;
            case 4:
                //选择系列
                picker = new com.bigkoo.pickerview.OptionsPickerView(ViewUtils.getActivity(view));
                picker.setPicker((ArrayList) seriesList);
                picker.setCancelable(false);
                picker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        CreditCarSeriesRec creditCarSeriesRec = seriesList.get(options1);
                        // Compared by series code because that is what is stored as seriesId. A
                        // change clears only the model, whose list is refetched on the next model
                        // click.
                        if (!TextUtils.equals(creditCarSeriesRec.getSeriesCode(), viewModel.getSeriesId())) {
                            viewModel.setModelId(null);
                            viewModel.setModelName(null);
                        }
                        viewModel.setSeriesName(creditCarSeriesRec.getSeriesName());
                        // Stored after the comparison above, which must read the old seriesId
                        // before it is replaced.
                        viewModel.setSeriesId(creditCarSeriesRec.getSeriesCode());
                    }
                });
                picker.show();
                break;
            case 5:
                //选择型号
                picker = new com.bigkoo.pickerview.OptionsPickerView(ViewUtils.getActivity(view));
                picker.setPicker((ArrayList) modelList);
                picker.setCancelable(false);
                picker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        CreditCarModelRec modelRec = modelList.get(options1);
                        // The model code becomes modelId, which submit checks and sends.
                        viewModel.setModelName(modelRec.getModelName());
                        viewModel.setModelId(modelRec.getModelCode());
                    }
                });
                picker.show();
                break;
            case 6:
                //时间选择器
                TimePickerView pvTime = new TimePickerView(ViewUtils.getActivity(view), TimePickerView.Type.YEAR_MONTH_DAY);
                pvTime.setCancelable(false);
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        Log.i("Date", date.toString());
                        // The same tapped view decides the target field, so one handler serves all
                        // three date fields.
                        applyDate(view, date);
                    }
                });
                pvTime.show();
                break;
            case 7:
                //选择次数
                final ArrayList<String> times = new ArrayList<>();
                // Offers the strings "1" through "100", with no zero. Picker index 0 stores "1",
                // and index 99 stores "100".
                for (int i = 1; i <= 100; i++) {
                    times.add(String.valueOf(i));
                }
                picker = new com.bigkoo.pickerview.OptionsPickerView(ViewUtils.getActivity(view));
                picker.setPicker(times);
                picker.setCancelable(false);
                picker.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Looked up in the same local list the picker was built from, so the index
                        // always maps to its shown text.
                        viewModel.setTransferNum(times.get(options1));
                    }
                });
                picker.show();
                break;
            default:
                break;
        }
    }

    /**
     * Formats the date as yyyy/MM/dd with two-digit month and day, for example month 3, day 5 as
     * ".../03/05". The result goes into the field matching the tapped view's id; any other id
     * changes nothing. A new formatter is made per call, using the default locale and time zone.
     */
    private void applyDate(View view, Date date) {
        DateFormat bf = new SimpleDateFormat("yyyy/MM/dd");
        switch (view.getId()) {
            case R.id.upBrandTime:
                viewModel.setUpBrandTime(bf.format(date));
                break;
            case R.id.registerTime:
                viewModel.setRegisterTime(bf.format(date));
                break;
            case R.id.expirationTime:
                viewModel.setExpirationTime(bf.format(date));
                break;
            default:
                break;
        }
    }

    /**
     * Checks fifteen fields in a fixed order and stops at the first empty one, showing its toast.
     * Nothing is sent until all pass. Each value is copied into sub before the next test, so a
     * failed check leaves a partly filled sub that is then dropped.
     */
    public void onSubmitClick(final View view) {
        CarInfoSaveOrUpdateSub sub = new CarInfoSaveOrUpdateSub();
        if (TextUtil.isEmpty(viewModel.getPhone())) {
            ToastUtil.toast(R.string.credit_car_phone_tips);
        } else {
            sub.setPhone(viewModel.getPhone());
            // Reads cityCode, which only the province picker sets. bindCarInfo fills city but not
            // cityCode, so a loaded record needs its province picked again before submitting.
            if (TextUtil.isEmpty(viewModel.getCityCode())) {
                ToastUtil.toast(R.string.credit_car_city_tips);
            } else {
                sub.setCity(viewModel.getCityCode());
                if (TextUtil.isEmpty(viewModel.getPlateNo())) {
                    ToastUtil.toast(R.string.credit_car_card_tips);
                } else {
                    // The plate number sent is the plate prefix chosen in the province picker
                    // followed by the typed number, with no separator, unless the number already
                    // starts with it. A prefix that was never picked is not checked here.
                    String head = viewModel.getCarCardHead();
                    // For example, prefix "AB" with typed "12345" sends "AB12345", while typed
                    // "AB12345" is sent unchanged.
                    sub.setPlateNo(head != null && viewModel.getPlateNo().startsWith(head) ? viewModel.getPlateNo() : head + viewModel.getPlateNo());
                    if (TextUtil.isEmpty(viewModel.getPlateType())) {
                        ToastUtil.toast(R.string.credit_car_card_type_tips);
                    } else {
                        sub.setPlateType(viewModel.getPlateType());
                        if (TextUtil.isEmpty(viewModel.getFrameNo())) {
                            ToastUtil.toast(R.string.credit_car_struct_num_tips);
                        } else {
                            sub.setFrameNo(viewModel.getFrameNo());
                            if (TextUtil.isEmpty(viewModel.getEngineNo())) {
                                ToastUtil.toast(R.string.credit_car_engine_num_tips);
                            } else {
                                sub.setEngineNo(viewModel.getEngineNo());
                                // brandModelId comes only from the brand-model picker. bindCarInfo
                                // sets brandModel but not this id, so that picker must be used
                                // before submitting.
                                if (TextUtil.isEmpty(viewModel.getBrandModelId())) {
                                    ToastUtil.toast(R.string.credit_car_brand_num_tips);
                                } else {
                                    sub.setBrandModel(viewModel.getBrandModelId());
                                    if (TextUtil.isEmpty(viewModel.getBrandId())) {
                                        ToastUtil.toast(R.string.credit_car_brand_tips);
                                    } else {
                                        sub.setBrandId(viewModel.getBrandId());
                                        // Checked after brandId, so a cleared series from a brand
                                        // change stops the submit here until a new series is
                                        // picked.
                                        if (TextUtil.isEmpty(viewModel.getSeriesId())) {
                                            ToastUtil.toast(R.string.credit_car_brand_type_tips);
                                        } else {
                                            sub.setSeriesId(viewModel.getSeriesId());
                                            if (TextUtil.isEmpty(viewModel.getModelId())) {
                                                ToastUtil.toast(R.string.credit_car_brand_struct_tips);
                                            } else {
                                                sub.setModelId(viewModel.getModelId());
                                                if (TextUtil.isEmpty(viewModel.getUpBrandTime())) {
                                                    ToastUtil.toast(R.string.credit_car_board_time_tips);
                                                } else {
                                                    sub.setUpBrandTime(viewModel.getUpBrandTime());
                                                    if (TextUtil.isEmpty(viewModel.getRegisterTime())) {
                                                        ToastUtil.toast(R.string.credit_car_register_time_tips);
                                                    } else {
                                                        sub.setRegisterTime(viewModel.getRegisterTime());
                                                        if (TextUtil.isEmpty(viewModel.getExpirationTime())) {
                                                            ToastUtil.toast(R.string.credit_car_expiration_tips);
                                                        } else {
                                                            sub.setExpirationTime(viewModel.getExpirationTime());
                                                            // Transfer count is a string from 1 to 100 when set
                                                            // by the picker, or whatever the loaded record held.
                                                            if (TextUtil.isEmpty(viewModel.getTransferNum())) {
                                                                ToastUtil.toast(R.string.credit_car_own_times_tips);
                                                            } else {
                                                                sub.setTransferNum(viewModel.getTransferNum());
                                                                if (TextUtil.isEmpty(viewModel.getMileage())) {
                                                                    ToastUtil.toast(R.string.credit_car_mileage_tips);
                                                                } else {
                                                                    sub.setMileage(viewModel.getMileage());
                                                                    // id and state are taken from the loaded record as
                                                                    // the view model holds them and are not checked.
                                                                    sub.setId(viewModel.getId());
                                                                    sub.setState(viewModel.getCarInfoState());
                                                                    Call<HttpResult> call = ApiClient.create(MineService.class).carInfoSaveOrUpdate(sub);
                                                                    call.enqueue(new ApiCallback<HttpResult>() {
                                                                        @Override
                                                                        public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                                                                            // The activity closes only when the HTTP call
                                                                            // succeeded and the body's code is 20. Any other
                                                                            // code leaves the screen open with no message from
                                                                            // this callback.
                                                                            if (response.isSuccessful()) {
                                                                                if (response.body().getCode() == 20) {
                                                                                    //请求成功
                                                                                    ViewUtils.getActivity(view).finish();
                                                                                }
                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Hands the view layer the single view model that every callback and picker updates, so
     * bindings see each change.
     */
    public CreditCarInfoVM getViewModel() {
        return viewModel;
    }
}
