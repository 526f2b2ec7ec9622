/* Stand-in for com.mohamadamin:PersianMaterialDateTimePicker (PersianCalendar, not served by any registry): only the members this app calls. */
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

import ir.huri.jcal.JalaliCalendar;

/**
 * Today's date in the Persian (Jalali) calendar; the month is zero-based, as the date picker takes
 * it.
 */
public class PersianCalendar {
    private final JalaliCalendar jalali;

    public PersianCalendar() {
        jalali = new JalaliCalendar(new GregorianCalendar());
    }

    public int getPersianYear() {
        return jalali.getYear();
    }

    public int getPersianMonth() {
        return jalali.getMonth() - 1;
    }

    public int getPersianDay() {
        return jalali.getDay();
    }
}
