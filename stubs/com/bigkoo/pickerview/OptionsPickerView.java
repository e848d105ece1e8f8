package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the wheel picker library's options picker, which no registry here serves. Each
 * level is shown as a dialog list; with linked lists the chosen item's second level follows, then
 * its third, and the chosen indices are reported.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final List[] levels = new List[3];
    private boolean cancelOutside = true;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> options1) {
        levels[0] = options1;
    }

    /**
     * The lists here are always linked: options2 holds the second level of each first-level item.
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        levels[0] = options1;
        levels[1] = options2;
        levels[2] = options3;
    }

    /**
     * Whether a touch outside the picker closes it.
     */
    public void setCancelable(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        show(0, new int[3]);
    }

    private void show(final int level, final int[] picked) {
        List<?> items = levels[level];
        for (int i = 0; i < level; i++) {
            items = (List<?>) items.get(picked[i]);
        }
        CharSequence[] names = new CharSequence[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picked[level] = which;
                        if (level < 2 && levels[level + 1] != null) {
                            show(level + 1, picked);
                        } else {
                            listener.onOptionsSelect(picked[0], picked[1], picked[2]);
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
