/*
 * Creates the CPFormat instances for decimals, integers, percentages, dates and date-times.
 * Prefix, suffix, fraction digits, divisor and multiplier are handed to each implementation.
 */
package com.daltevex.format;

public interface FormatFactory {
    CPFormat createDecimalFormat();

    CPFormat createDecimalFormat(int maxFractionDigits, String prefix, String suffix, double decimalPlaceDivisor, double decimalPlaceMultiplier);

    CPFormat createIntegerFormat(String prefix, String suffix, double decimalPlaceDivisor);

    CPFormat createPercentDecimalFormat(int maxFractionDigits, double decimalPlaceDivisor);

    CPFormat createDateFormat();

    CPFormat createDateTimeFormat();

    CPFormat createDateOrDateTimeFormat();
}
