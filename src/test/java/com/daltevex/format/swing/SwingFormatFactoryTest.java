/*
 * Tests for the number and date formats from the Swing factory's format factory, checking
 * formatting, parsing and the error offsets of failed parses. The default locale is set to US once
 * before all tests, so grouping and decimal marks are comma and point. Number tests cover
 * prefixes, suffixes, rounding by a divisor and scaling by a multiplier. Date tests cover date,
 * date-time and the format that leaves out a midnight time.
 */
package com.daltevex.format.swing;

import com.daltevex.crossplatform.swing.SwingFactory;
import com.daltevex.format.CPFormat;
import com.daltevex.format.FormatFactory;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class SwingFormatFactoryTest {

    /**
     * GregorianCalendar months are zero-based, so month index 2 appears as 03 in the expected
     * strings.
     */
    private static final Date MIDNIGHT = new GregorianCalendar(2026, 2, 5).getTime();
    private static final Date AFTERNOON = new GregorianCalendar(2026, 2, 5, 14, 30, 15).getTime();

    private final FormatFactory formats = SwingFactory.getInstance().getFormatFactory();

    @BeforeClass
    public static void useUsNumbers() {
        Locale.setDefault(Locale.US);
    }

    private static double parse(CPFormat format, String text) throws CPFormat.ParsingException {
        return ((Number) format.parse(text)).doubleValue();
    }

    @Test
    public void numberFormatsFormatAndParse() throws Exception {
        final CPFormat decimal = formats.createDecimalFormat();
        assertEquals("1,234.5", decimal.format(1234.5, false));
        assertEquals(1234.5, parse(decimal, "1,234.5"), 0);
        // A null value is expected to format as an empty string.
        assertEquals("", decimal.format(null, false));

        final CPFormat price = formats.createDecimalFormat(2, "$", " net", 1, 1);
        assertEquals("$3.14 net", price.format(3.14159, false));
        assertEquals(3.14, parse(price, "$3.14 net"), 0);
        // Parsing is expected to accept the number without its prefix and suffix as well.
        assertEquals(3.14, parse(price, "3.14"), 0);

        final CPFormat integer = formats.createIntegerFormat("$", null, 1);
        assertEquals("$1,234", integer.format(1234, false));
        assertEquals(1234, parse(integer, "$1,234"), 0);
        assertEquals(1234, parse(integer, "1,234"), 0);

        final CPFormat percent = formats.createPercentDecimalFormat(1, 0.001);
        assertEquals("12.3%", percent.format(0.12345, false));
        // 0.12345 rounds to one decimal as 12.3%, and parsing gives the fraction back, 0.123,
        // within a tolerance of 1e-9.
        assertEquals(0.123, parse(percent, "12.3%"), 1e-9);
    }

    @Test
    public void divisorRoundsAndMultiplierScales() {
        // With divisor 0.5, 1.3 goes to the nearest multiple: 1.3 / 0.5 = 2.6, rounded to 3, times
        // 0.5 gives 1.5.
        assertEquals("1.5", formats.createDecimalFormat(3, null, null, 0.5, 1).format(1.3, false));
        // With multiplier 100, 0.25 is shown as 25.
        assertEquals("25", formats.createDecimalFormat(3, null, null, 1, 100).format(0.25, false));
    }

    @Test
    public void dateFormatsFormatAndParse() throws Exception {
        final CPFormat date = formats.createDateFormat();
        final CPFormat dateTime = formats.createDateTimeFormat();
        assertEquals("05.03.2026", date.format(AFTERNOON, false));
        assertEquals(MIDNIGHT, date.parse("05.03.2026"));
        // The date-time format is also given the time as a long millisecond count and is expected
        // to accept it.
        assertEquals("05.03.2026 14:30:15", dateTime.format(AFTERNOON.getTime(), false));
        assertEquals(AFTERNOON, dateTime.parse("05.03.2026 14:30:15"));
        try {
            date.parse("March");
            fail();
        } catch (CPFormat.ParsingException e) {
            // The first character cannot be read as a day, so the reported error offset is 0.
            assertEquals(0, e.getErrorOffset());
        }
    }

    @Test
    public void dateOrDateTimeLeavesOutMidnight() {
        final CPFormat format = formats.createDateOrDateTimeFormat();
        assertEquals("05.03.2026", format.format(MIDNIGHT, false));
        assertEquals("05.03.2026 14:30:15", format.format(AFTERNOON, false));
    }

    @Test
    public void dateOrDateTimeParsesEitherPattern() throws Exception {
        final CPFormat format = formats.createDateOrDateTimeFormat();
        assertEquals(AFTERNOON, format.parse("05.03.2026 14:30:15"));
        assertEquals(MIDNIGHT, format.parse("05.03.2026"));
    }

    @Test
    public void dateOrDateTimeRejectsBadText() {
        try {
            formats.createDateOrDateTimeFormat().parse("05.13x");
            fail();
        } catch (CPFormat.ParsingException e) {
            // Offset 5 is the index of the x, where the next dot is expected after "05.13".
            assertEquals(5, e.getErrorOffset());
        }
    }
}
