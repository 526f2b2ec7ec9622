/*
 * Converts digit text between Latin and Persian or Arabic digits and groups amounts by thousands.
 * GetMoneyFormat first runs its input through ChangeArabicNumber, so amounts typed with localized
 * digits can still be parsed. All methods share the two fixed digit tables.
 */
package garvidor.companyapp.training.Component;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number text for prices and dates: thousands grouping, and conversion between Latin digits and
 * Persian digits.
 */
public class Number_Formater_Aln {

    /**
     * Index d holds the character for digit d, and both conversion methods rely on this order to
     * map a digit in one step.
     */
    private static final char[] PERSIAN_DIGITS = {
            '\u06f0', '\u06f1', '\u06f2', '\u06f3', '\u06f4', '\u06f5', '\u06f6', '\u06f7', '\u06f8', '\u06f9'
    };
    private static final char[] ARABIC_DIGITS = {
            '\u0660', '\u0661', '\u0662', '\u0663', '\u0664', '\u0665', '\u0666', '\u0667', '\u0668', '\u0669'
    };

    /**
     * Groups the digits of an amount by thousands with commas, e.g. "1500000" gives "1,500,000".
     * Persian or Arabic digits are read too; text that is no number comes back unchanged.
     */
    public static String GetMoneyFormat(String price) {
        if (price == null) {
            return "";
        }
        // Digits are normalised and existing commas stripped before parsing, so already grouped
        // text formats again: "1,500" becomes "1500" and comes back as "1,500".
        String number = ChangeArabicNumber(price).replace(",", "").trim();
        try {
            BigDecimal value = new BigDecimal(number);
            // US symbols keep the comma and dot whatever the device locale. The pattern keeps at
            // most two decimals and drops trailing zeros: "1234.567" gives "1,234.57" and "12.50"
            // gives "12.5".
            DecimalFormat format = new DecimalFormat("#,###.##", DecimalFormatSymbols.getInstance(Locale.US));
            return format.format(value);
        } catch (NumberFormatException e) {
            // Empty or non-numeric text ends here, and the caller gets the untouched input back,
            // commas and localized digits included.
            return price;
        }
    }

    /**
     * Turns Persian and Arabic digits into Latin digits; other characters stay.
     */
    public static String ChangeArabicNumber(String text) {
        if (text == null) {
            return "";
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Each character is compared with all ten entries of both tables; d is the digit
            // value, so '0' + d gives the Latin digit.
            for (int d = 0; d < 10; d++) {
                if (chars[i] == PERSIAN_DIGITS[d] || chars[i] == ARABIC_DIGITS[d]) {
                    chars[i] = (char) ('0' + d);
                }
            }
        }
        return new String(chars);
    }

    /**
     * Turns Latin digits into Persian digits; other characters stay.
     */
    public String replaceEngToArb(String text) {
        if (text == null) {
            return "";
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Only ASCII digits are mapped; chars[i] - '0' is their value from 0 to 9 and indexes
            // the Persian table.
            if (chars[i] >= '0' && chars[i] <= '9') {
                chars[i] = PERSIAN_DIGITS[chars[i] - '0'];
            }
        }
        return new String(chars);
    }
}
