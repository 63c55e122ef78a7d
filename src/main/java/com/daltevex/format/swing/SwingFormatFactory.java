/*
 * Builds text formats for numbers and dates behind the CPFormat interface, and getInstance hands
 * out one shared factory. Number formats wrap a java.text NumberFormat in an adapter that rounds
 * to a step, scales, then adds an optional prefix and suffix, and strips them again before
 * parsing. Date formats wrap a SimpleDateFormat with fixed day.month.year patterns, reading
 * numbers as epoch milliseconds. The mixed date-or-datetime format uses the short pattern for
 * values at exactly midnight and, when parsing, tries the full pattern first.
 */
package com.daltevex.format.swing;

import com.daltevex.format.AbstractFormat;
import com.daltevex.format.AbstractFormatFactory;
import com.daltevex.format.CPFormat;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SwingFormatFactory extends AbstractFormatFactory {

    /**
     * Created eagerly when the class loads, so every getInstance call returns this same object.
     */
    private static SwingFormatFactory instance = new SwingFormatFactory();

    public static SwingFormatFactory getInstance() {
        return instance;
    }

    public CPFormat createDecimalFormat() {
        // A divisor and multiplier of 1 switch off the rounding and scaling steps in
        // NumberFormatAdapter.format.
        return new NumberFormatAdapter(DecimalFormat.getInstance(), null, null, 1, 1);
    }

    /**
     * Rounding happens before scaling: with divisor 100 and multiplier 0.001, the value 1234
     * becomes round(12.34) * 100 = 1200, then 1200 * 0.001 = 1.2.
     */
    public CPFormat createDecimalFormat(int maxFractionDigits, String prefix, String suffix, double decimalPlaceDivisor, double decimalPlaceMultiplier) {
        final NumberFormat numberFormat = DecimalFormat.getInstance();
        numberFormat.setMaximumFractionDigits(maxFractionDigits);
        return new NumberFormatAdapter(numberFormat, prefix, suffix, decimalPlaceDivisor, decimalPlaceMultiplier);
    }

    public CPFormat createIntegerFormat(String prefix, String suffix, double decimalPlaceDivisor) {
        // The multiplier is fixed at 1 here, so integer formats can only round to a step.
        return new NumberFormatAdapter(DecimalFormat.getIntegerInstance(), prefix, suffix, decimalPlaceDivisor, 1);
    }

    public CPFormat createPercentDecimalFormat(int maxFractionDigits, double decimalPlaceDivisor) {
        // The percent instance multiplies by 100 itself, so callers pass fractions such as 0.125
        // for twelve and a half percent.
        final NumberFormat numberFormat = DecimalFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(maxFractionDigits);
        return new NumberFormatAdapter(numberFormat, null, null, decimalPlaceDivisor, 1);
    }

    public CPFormat createDateFormat() {
        return new DateFormatAdapter("dd.MM.yyyy");
    }

    public CPFormat createDateTimeFormat() {
        return new DateFormatAdapter("dd.MM.yyyy HH:mm:ss");
    }

    @Override
    public CPFormat createDateOrDateTimeFormat() {
        return new CPFormat() {
            // Each format returned here gets its own pair of SimpleDateFormat objects.
            DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
            DateFormat dateTimeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

            public HorizontalAlignment getHorizontalAlignment() {
                return null;
            }

            public String getClassName() {
                return null;
            }

            public String format(Object valueObject, boolean editing) {
                if (valueObject != null) {
                    final Date value;
                    if (valueObject instanceof Number) {
                        // Numbers are taken as milliseconds since the epoch.
                        value = new Date(((Number) valueObject).longValue());
                    }
                    else if (valueObject instanceof Date) {
                        value = (Date) valueObject;
                    }
                    else {
                        // Values of any other type are shown through toString without formatting.
                        return valueObject.toString();
                    }

                    // Values at midnight are shown without the time part
                    if (value.getHours() == 0 && value.getMinutes() == 0 && value.getSeconds() == 0)
                        return dateFormat.format(value);
                    else {
                        // Milliseconds are not checked, so 00:00:00.500 still prints date-only,
                        // while 00:00:01 prints the full date and time.
                        return dateTimeFormat.format(value);
                    }
                }
                else
                    return "";
            }

            // The full pattern is tried first because SimpleDateFormat.parse ignores trailing
            // text, so the date-only pattern would accept a date-time string and silently drop its
            // time.
            public Object parse(String string) throws ParsingException {
                try {
                    return dateTimeFormat.parse(string);
                } catch (ParseException e) {
                    try {
                        return dateFormat.parse(string);
                    } catch (ParseException ex) {
                        // If both patterns fail, the message and offset come from the first,
                        // full-pattern attempt.
                        throw new ParsingException(e.getMessage(), e.getErrorOffset());
                    }
                }
            }
        };
    }

    private static class NumberFormatAdapter extends AbstractFormat {
        private final Format format;
        private final String prefix;
        private final String suffix;
        private final double divisor;
        private final double multiplier;

        public NumberFormatAdapter(Format format, String prefix, String suffix, double decimalPlaceDivisor, double decimalPlaceMultiplier) {
            this.format = format;
            this.prefix = prefix;
            this.suffix = suffix;
            this.divisor = decimalPlaceDivisor;
            this.multiplier = decimalPlaceMultiplier;
        }

        public String format(Object value, boolean editing) {
            // The cast comes before the null check; casting null succeeds, and any non-Number
            // value throws ClassCastException here.
            Number number = (Number)value;
            if (value != null) {
                if (this.divisor != 1)
                    number = Math.round(number.doubleValue() / divisor) * divisor;
                if (this.multiplier != 1)
                    number = number.doubleValue() * multiplier;
            }
            else
                return "";
            // Null never reaches this point; it returns an empty string above, without prefix or
            // suffix.
            String string = format.format(number);
            if (prefix != null)
                string = prefix + string;
            if (suffix != null)
                string = string + suffix;
            return string;
        }

        public Object parse(String string) throws ParsingException {
            if (string != null) {
                // Prefix and suffix are removed only when present, so input typed without them
                // still parses.
                if (prefix != null && string.startsWith(prefix)) {
                    string = string.substring(prefix.length());
                }
                if (suffix != null && string.endsWith(suffix)) {
                    string = string.substring(0, string.length() - suffix.length());
                }

                try {
                    // parseObject throws ParseException when no number can be read from the start
                    // of the text.
                    return format.parseObject(string);
                } catch (ParseException e) {
                    throw new ParsingException(e.getMessage(), e.getErrorOffset());
                }
            }
            else {
                // A null string yields null instead of an exception.
                return null;
            }
        }
    }

    /**
     * Formats with one fixed SimpleDateFormat pattern and, unlike the mixed format, never drops
     * the time part.
     */
    private static class DateFormatAdapter implements CPFormat {
        final DateFormat dateFormat;

        public DateFormatAdapter(String pattern) {
            this.dateFormat = new SimpleDateFormat(pattern);
        }

        public String format(Object value, boolean editing) {
            if (value != null) {
                final Date date;
                if (value instanceof Number) {
                    date = new Date(((Number) value).longValue());
                }
                else if (value instanceof Date) {
                    date = (Date) value;
                }
                else {
                    // Non-date, non-number values fall back to their toString text.
                    return value.toString();
                }
                return dateFormat.format(date);
            }
            else
                return "";
        }

        public Object parse(String string) throws ParsingException {
            try {
                return dateFormat.parse(string);
            } catch (ParseException e) {
                throw new ParsingException(e.getMessage(), e.getErrorOffset());
            }
        }

        /**
         * Both metadata methods return null, as the mixed date format does.
         */
        public HorizontalAlignment getHorizontalAlignment() {
            return null;
        }

        public String getClassName() {
            return null;
        }
    }
}
