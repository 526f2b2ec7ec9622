/* Stand-in for com.mohamadamin:PersianMaterialDateTimePicker (DatePickerDialog, not served by any registry): only the members this app calls. */
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.huri.jcal.JalaliCalendar;

/**
 * A dialog with year, month and day wheels in the Persian (Jalali) calendar. The month is
 * zero-based in and out; the day wheel follows the length of the chosen month. OK reports the
 * date to the listener, with the date also as "year/month/day" text (one-based month).
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, String str);
    }

    private OnDateSetListener callBack;
    private int year;
    private int month;
    private int day;
    private int minYear = 1350;
    private int maxYear = 1450;

    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callBack = callBack;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setYearRange(int startYear, int endYear) {
        minYear = startYear;
        maxYear = endYear;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker yearPicker = new NumberPicker(getActivity());
        final NumberPicker monthPicker = new NumberPicker(getActivity());
        final NumberPicker dayPicker = new NumberPicker(getActivity());
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(Math.max(minYear, Math.min(maxYear, year)));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(month + 1);
        dayPicker.setMinValue(1);
        NumberPicker.OnValueChangeListener lengthUpdater = (picker, oldVal, newVal) ->
                dayPicker.setMaxValue(new JalaliCalendar(yearPicker.getValue(), monthPicker.getValue(), 1).getMonthLength());
        yearPicker.setOnValueChangedListener(lengthUpdater);
        monthPicker.setOnValueChangedListener(lengthUpdater);
        lengthUpdater.onValueChange(monthPicker, 0, monthPicker.getValue());
        dayPicker.setValue(day);
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        wheels.addView(dayPicker);
        return new AlertDialog.Builder(getActivity())
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    year = yearPicker.getValue();
                    month = monthPicker.getValue() - 1;
                    day = dayPicker.getValue();
                    if (callBack != null) {
                        callBack.onDateSet(DatePickerDialog.this, year, month, day, year + "/" + (month + 1) + "/" + day);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
