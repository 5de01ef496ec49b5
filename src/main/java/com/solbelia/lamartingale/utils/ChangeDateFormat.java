/*
 * Static helpers that parse, format, compare and subtract dates held as strings or epoch
 * milliseconds, using SimpleDateFormat and Calendar. Each method builds its own formatters, so
 * nothing is shared between calls. Parse failures are printed and never thrown. Each method then
 * falls back to its own value: the input string, zero, the current time, or a preset 1.
 */
package com.solbelia.lamartingale.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ChangeDateFormat {


    /**
     * Formats the epoch instant in the named zone; TimeZone.getTimeZone falls back to GMT for an
     * unknown ID. Example: 0 ms with "HH:mm" and "UTC" gives "00:00", and with "Asia/Kolkata"
     * gives "05:30".
     */
    public static String getDateTimeFromMillisecond(String your_date_format, long system_time_millisecond, String timeZoneId) {
        SimpleDateFormat format = new SimpleDateFormat(your_date_format, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(system_time_millisecond);
        Date dateFormat = calendar.getTime();
        String result = format.format(dateFormat);

        return result;
    }

    /**
     * Same as the overload above, but the output uses the device's default time zone.
     */
    public static String getDateTimeFromMillisecond(String your_date_format, long system_time_millisecond) {
        SimpleDateFormat format = new SimpleDateFormat(your_date_format, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(system_time_millisecond);
        Date dateFormat = calendar.getTime();
        String result = format.format(dateFormat);

        return result;
    }

    /**
     * The output is always rendered in UTC, whatever offset the input carried. A date that cannot
     * be parsed is returned unchanged.
     */
    public static String getDateTimeToUTC(String your_date_format, String date) {
        // Input must carry milliseconds and an RFC 822 offset, e.g.
        // "2021-03-05T10:15:30.000+0100"; with "HH:mm" as the output format that gives "09:15".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
        Date d = null;
        try {
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat resdf = new SimpleDateFormat(your_date_format, Locale.getDefault());
        resdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return d == null ? date : resdf.format(d);
    }

    /**
     * Turns an offset timestamp into a label such as "05 Mar 2021", using the default locale and
     * time zone. A date that cannot be parsed is returned unchanged.
     */
    public static String getStringConvertDate(String date) {
        // No fractional seconds are expected, so an input such as "2021-03-05T10:15:30.000+01:00"
        // fails here and comes back unchanged.
        SimpleDateFormat timeFormatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        Date date22 = null;
        try {
            date22 = timeFormatter1.parse(date);
            System.out.println(date22);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat timeFormatter2 = new SimpleDateFormat("dd MMM yyyy");
        String formattedTime = date22 == null ? date : timeFormatter2.format(date22);
        return formattedTime;
    }

    /**
     * Locale.US keeps month and day names parsing in English whatever the device language; the
     * default zone applies. An unparsable date returns 0, the epoch. Example: "2021-03-05" with
     * "yyyy-MM-dd" gives local midnight of that day.
     */
    public static long getMilliSecFromDateTime(String date, String formateString) {
        SimpleDateFormat f = new SimpleDateFormat(formateString, Locale.US);
        long milliSeconds = 0;
        try {
            Date d = f.parse(date);
            milliSeconds = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return milliSeconds;
    }

    /**
     * Both formats use French, so "2021-03-05" read as "yyyy-MM-dd" and written as "dd MMMM yyyy"
     * gives "05 mars 2021". If parsing fails, the calendar keeps the moment it was created, so the
     * current time is formatted.
     */
    public static String getDateFormatFromOneToOther(String source, String your_date_format, String result_date_format) {
        SimpleDateFormat format = new SimpleDateFormat(your_date_format, Locale.FRENCH);
        SimpleDateFormat resultFormat = new SimpleDateFormat(result_date_format, Locale.FRENCH);
        Calendar myCalendar = Calendar.getInstance();

        try {
            myCalendar.setTimeInMillis(format.parse(source).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String result = resultFormat.format(myCalendar.getTime());
        Log.d("date:- ", "" + source);
        Log.d("your_date_format:- ", "" + your_date_format);
        Log.d("result_date_format:- ", "" + result);
        return result;
    }

    /**
     * Reads the source in the given zone and writes it in the device zone. Example: "10:00" as
     * "HH:mm" from "UTC" on a device at UTC+1 gives "11:00". On a parse failure the current time
     * is formatted instead.
     */
    public static String getDateFormatFromOneToOtherTimeZone(String source, String your_date_format, String result_date_format, String timeZoneId) {
        SimpleDateFormat format = new SimpleDateFormat(your_date_format, Locale.getDefault());
        TimeZone timeZoneFrom = TimeZone.getTimeZone(timeZoneId);
        Log.d("Time zone from: ", "" + timeZoneFrom.getDisplayName());
        format.setTimeZone(timeZoneFrom);
        SimpleDateFormat resultFormat = new SimpleDateFormat(result_date_format, Locale.getDefault());
        Calendar myCalendar = Calendar.getInstance();
        TimeZone timeZoneTo = myCalendar.getTimeZone();
        Log.d("Time zone to: ", "" + timeZoneTo.getDisplayName());
        resultFormat.setTimeZone(timeZoneTo);

        try {
            myCalendar.setTimeInMillis(format.parse(source).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String result = resultFormat.format(myCalendar.getTime());
        Log.d("date:- ", "" + source);
        Log.d("your_date_format:- ", "" + your_date_format);
        Log.d("result_date_format:- ", "" + result);
        return result;
    }

    /**
     * Both bounds are inclusive, and any parse failure returns false. Example with "HH:mm": 09:00
     * to 17:00 contains 17:00. From 18:01 to 06:00 it wraps past midnight, so 03:00 is inside
     * because it is at or before the end.
     */
    public static boolean checkTimeLiesBetweenTwoTime(String date1, String date2, String dateToCheck, String time_format) {
        Calendar startCal, endCal, testCal;
        startCal = Calendar.getInstance();
        endCal = Calendar.getInstance();
        testCal = Calendar.getInstance();
        boolean isLies = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(time_format, Locale.getDefault());
            // Non-lenient parsing rejects values such as "25:00" rather than rolling them into the
            // next day, so they fall into the catch and give false.
            sdf.setLenient(false);

            Date startDate = sdf.parse(date1);
            startCal.setTime(startDate);

            Date endDate = sdf.parse(date2);
            endCal.setTime(endDate);

            Date date = sdf.parse(dateToCheck);
            testCal.setTime(date);
            Date testTime = testCal.getTime();

            if (startCal.getTime().after(endCal.getTime())) {
                // condition for night shift case,
                // for ex: start shift is 18:01 and end is 06:00 and we are going to check for time between 21:00 to 23:00.

                boolean afterStart = testTime.after(startCal.getTime()) || testTime.equals(startCal.getTime());
                boolean beforeEnd = testTime.before(endCal.getTime()) || testTime.equals(endCal.getTime());
                // Either side suffices, because a time past the start belongs to the evening part
                // and one before the end to the morning part.
                isLies = afterStart || beforeEnd;

            } else {
                isLies = (testTime.after(startCal.getTime()) || testTime.equals(startCal.getTime())) && (testTime.before(endCal.getTime()) || testTime.equals(endCal.getTime()));
            }

            Log.e("TimeLiesBetweenTwoTime", "" + date1 + " < " + dateToCheck + " < " + date2 + " :: isLies: " + isLies);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return isLies;
    }

    /**
     * DAY_OF_YEAR addition carries across months and years: "2021-12-31" gives "2022-01-01". If
     * parsing fails, nothing is added and today's date is returned.
     */
    public static String getNextDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());  /*Text format to parse it as the text.*/
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(date));
            cal.add(Calendar.DAY_OF_YEAR, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return sdf.format(cal.getTime());
    }

    /**
     * Returns -1 when date1 is earlier, 0 when equal, 1 when later. A parse failure also yields 1,
     * the preset value.
     */
    public static int checkTwoDatesEqualAfterBefore(String date1, String date2, String date_format) {
        int equalAfterBefore = 1;//date1>date2
        SimpleDateFormat sdf = new SimpleDateFormat(date_format, Locale.getDefault());
        try {
            Date firstDate = sdf.parse(date1);
            Date secondDate = sdf.parse(date2);
            if (firstDate.before(secondDate)) {
                System.out.println("firstDate <  secondDate");
                equalAfterBefore = -1;
            } else if (firstDate.after(secondDate)) {
                System.out.println("firstDate >  secondDate");
                equalAfterBefore = 1;
            } else if (firstDate.equals(secondDate)) {
                System.out.println("firstDate = secondDate");
                equalAfterBefore = 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return equalAfterBefore;
    }

    /**
     * Subtracts toDate from fromDate, so an earlier fromDate gives a negative count. toHours
     * truncates toward zero: "12:30" minus "10:00" is 2.5 h, giving 2. A parse failure returns the
     * preset 1.
     */
    public static long getHoursBetweenTwoDate(String fromDate, String toDate, String date_format) {
        long ttlHour = 1;

        SimpleDateFormat format = new SimpleDateFormat(date_format, Locale.getDefault());
        try {
            Date date1 = format.parse(fromDate);
            Date date2 = format.parse(toDate);
            long difference = date1.getTime() - date2.getTime();
            ttlHour = TimeUnit.MILLISECONDS.toHours(difference);
            Log.e("ttlHour: ", "" + ttlHour);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ttlHour;
    }

    /**
     * Same rule in minutes, parsed with French names: "10:05:59" minus "10:00:00" gives 5. A parse
     * failure returns 1.
     */
    public static long getMinutesBetweenTwoDate(String fromDate, String toDate, String date_format) {
        long ttlMinutes = 1;

        SimpleDateFormat format = new SimpleDateFormat(date_format, Locale.FRENCH);
        try {
            Date date1 = format.parse(fromDate);
            Date date2 = format.parse(toDate);
            long difference = date1.getTime() - date2.getTime();
            ttlMinutes = TimeUnit.MILLISECONDS.toMinutes(difference);
            Log.e("ttlMinutes: ", "" + ttlMinutes);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ttlMinutes;
    }

}
