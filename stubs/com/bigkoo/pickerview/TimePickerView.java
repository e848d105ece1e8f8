package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Stand-in for the wheel picker library's time picker, which no registry here serves: a date
 * dialog that reports the picked day.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    private final Context context;
    private boolean cancelOutside = true;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
    }

    /**
     * Whether a touch outside the picker closes it.
     */
    public void setCancelable(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the picker on today's date.
     */
    public void show() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                listener.onTimeSelect(new GregorianCalendar(year, month, dayOfMonth).getTime());
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
