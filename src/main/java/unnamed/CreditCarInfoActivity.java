/*
 * Builds the car information screen around a CreditCarInfoPresenter. The activity takes the
 * presenter's view model, hooks bind() to its change hook, and forwards clicks and the plate
 * field's focus changes to the presenter. Data moves both ways through the view model: its setters
 * repaint the form, and a TextWatcher copies the typed fields back. The binding flag is shared by
 * both paths and stops each one from setting off the other partway through.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bmjf.loan.R;
import com.bmjf.loan.module.mine.viewModel.CreditCarInfoVM;
import com.erongdu.wireless.tools.utils.ToastUtil;

/**
 * The car information screen: it creates the presenter, which starts the loads, and binds the form
 * to the presenter's view model both ways.
 */
public class CreditCarInfoActivity extends Activity {

    private CreditCarInfoPresenter presenter;
    private CreditCarInfoVM viewModel;
    private boolean binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtil.init(this);
        setContentView(R.layout.activity_credit_car_info);
        presenter = new CreditCarInfoPresenter();
        viewModel = presenter.getViewModel();
        viewModel.setOnChange(new Runnable() {
            @Override
            public void run() {
                bind();
            }
        });
        // The hook fires only on later changes, so this one bind() paints whatever the view model
        // already holds.
        bind();

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.province:
                        presenter.onProvinceClick(v);
                        break;
                    case R.id.plateType:
                        presenter.onNumberTypeClick(v);
                        break;
                    case R.id.brandModel:
                        presenter.onBrandModelClick(v);
                        break;
                    case R.id.brand:
                        presenter.onBrandClick(v);
                        break;
                    case R.id.series:
                        presenter.onSeriesClick(v);
                        break;
                    case R.id.model:
                        presenter.onModelClick(v);
                        break;
                    case R.id.transferNum:
                        presenter.onTransferNumClick(v);
                        break;
                    case R.id.submit:
                        presenter.onSubmitClick(v);
                        break;
                    default:
                        // The three date fields in the list below are the only ones with no case
                        // of their own, so they reach this branch and share onDateClick, which
                        // receives the clicked view.
                        presenter.onDateClick(v);
                        break;
                }
            }
        };
        // Only these eleven views get the listener; a view added here without its own case falls
        // into onDateClick.
        for (int id : new int[]{R.id.province, R.id.plateType, R.id.brandModel, R.id.brand, R.id.series, R.id.model,
                R.id.upBrandTime, R.id.registerTime, R.id.expirationTime, R.id.transferNum, R.id.submit}) {
            findViewById(id).setOnClickListener(click);
        }
        // The tests show the presenter refusing focus here and showing the city tip until a plate
        // prefix has been picked.
        findViewById(R.id.plateNo).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                presenter.onCityFocusChange(v, hasFocus);
            }
        });

        // What is typed goes into the view model at once, so submit reads it; the form is not
        // bound back meanwhile, or a field not yet written would be reset.
        TextWatcher typed = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While the flag is set, the bind() called by each view-model setter returns at
                // once, and so does this watcher when a setText fires it again.
                if (!binding) {
                    binding = true;
                    viewModel.setPhone(text(R.id.phone));
                    viewModel.setPlateNo(text(R.id.plateNo));
                    viewModel.setFrameNo(text(R.id.frameNo));
                    viewModel.setEngineNo(text(R.id.engineNo));
                    viewModel.setMileage(text(R.id.mileage));
                    binding = false;
                }
            }
        };
        for (int id : new int[]{R.id.phone, R.id.plateNo, R.id.frameNo, R.id.engineNo, R.id.mileage}) {
            ((TextView) findViewById(id)).addTextChangedListener(typed);
        }
    }

    private String text(int id) {
        return ((TextView) findViewById(id)).getText().toString();
    }

    /**
     * Shows the view model on the form, unless the form is being written into it.
     */
    private void bind() {
        // While the watcher is copying fields, the setters' hook lands here and is skipped, which
        // does no harm because the form already shows those values.
        if (binding) {
            return;
        }
        binding = true;
        show(R.id.phone, viewModel.getPhone());
        // The province text is the three parts joined by spaces, as in "P C X" for a province, a
        // city and a prefix; with no province picked the field is empty.
        show(R.id.province, viewModel.getProvStr() == null ? null
                : viewModel.getProvStr() + " " + viewModel.getCityStr() + " " + viewModel.getCarCardHead());
        show(R.id.plateNo, viewModel.getPlateNo());
        show(R.id.plateType, viewModel.getPlateTypeName());
        show(R.id.frameNo, viewModel.getFrameNo());
        show(R.id.engineNo, viewModel.getEngineNo());
        show(R.id.brandModel, viewModel.getBrandModel());
        show(R.id.brand, viewModel.getBrandName());
        show(R.id.series, viewModel.getSeriesName());
        show(R.id.model, viewModel.getModelName());
        show(R.id.upBrandTime, viewModel.getUpBrandTime());
        show(R.id.registerTime, viewModel.getRegisterTime());
        show(R.id.expirationTime, viewModel.getExpirationTime());
        show(R.id.transferNum, viewModel.getTransferNum());
        show(R.id.mileage, viewModel.getMileage());
        binding = false;
    }

    /**
     * Sets a field's text only when it differs, so what is being typed stays as it is.
     */
    private void show(int id, String value) {
        TextView view = findViewById(id);
        String text = value == null ? "" : value;
        // contentEquals compares with the CharSequence on screen, so an equal value leaves the
        // text and its cursor alone, and setText runs only on a real change.
        if (!text.contentEquals(view.getText())) {
            view.setText(text);
        }
        // Enabling is set on every show, so each bind applies the current flag to all fifteen
        // fields.
        view.setEnabled(viewModel.isEnable());
    }
}
