/*
 * Converts between millisecond timestamps held as decimal strings, second-based "php" strings and
 * formatted date text, and computes an age in months. Each method builds its own SimpleDateFormat
 * with the default time zone and locale. The parse helpers return null on a ParseException. The
 * format helpers throw NumberFormatException on non-numeric input, except getDateFromTimeStamp,
 * which returns its input unchanged.
 */
package co.bribenix.funcoffee.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUitls {
	public static final String DATEFORMAT_DIARY = "yyyy-MM-dd HH:mm:ss";//日志中的时间格式字符串

	public static SimpleDateFormat getDateFormatForDiary() {
		return new SimpleDateFormat(DATEFORMAT_DIARY);
	}

	/**
	 * Current time in seconds, taken as the first ten digits of the millisecond string.
	 */
	public static String getPhpTimeStamp() {

		return java2php(getUnixTimestamp());

	}

	public static String getUnixTimestamp() {

		return System.currentTimeMillis() + "";

	}

	public static String getJavaFullTime() {
		return getFullDateFromTimeStamp(getUnixTimestamp());
    }


	/**
	 * Truncates rather than divides. For example, "1234567890123" becomes "1234567890", and null
	 * or empty input gives "".
	 */
	public static String java2php(String javaTime) {
        return TextUtils.isEmpty(javaTime) ? "" : javaTime.substring(0, 10);
	}

	/**
	 * Appends three zeros, so "1234567890" becomes "1234567890000", a millisecond value with no
	 * fraction.
	 */
	public static String php2java(String phpTime) {

		return phpTime + "000";

	}



	/**
	 * Gives midnight, local time, of a "yyyy-MM-dd" date in milliseconds; text after the date is
	 * ignored by parse.
	 */
	public static String getTimestamp(String dateString) {
		String re_time = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			re_time = sdf.parse(dateString).getTime() + "";
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return re_time;
	}



	public static String fullDate2Timestamp(String dateString) {

		// Same as getTimestamp but parses seconds as well; returns null when the text does not
		// match.
		String re_time = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			re_time = sdf.parse(dateString).getTime() + "";
		} catch (ParseException e) {
			e.printStackTrace();

		}
		return re_time;

	}

	public static String getDateFromTimeStamp(String timeStamp) {
		// The input is returned unchanged when it is not a number.
		String sd = timeStamp;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			synchronized (sdf) {
				sd = sdf.format(new Date(Long.parseLong(timeStamp)));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return sd;
	}


	public static String getFullDateFromTimeStamp(String timeStamp) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String sd = sdf.format(new Date(Long.parseLong(timeStamp)));
		return sd;
	}

	public static String getNowFullDateToMinute() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String sd = sdf.format(new Date(Long.parseLong(getUnixTimestamp())));
		return sd;
	}

	public static String getDiaryTimeFormat(String timeStamp) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日    HH:mm");
		String sd = sdf.format(new Date(Long.parseLong(timeStamp)));
		return sd;
	}

	public static String getDateFromTimeStampWithoutUnit(String timeStamp) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String sd = sdf.format(new Date(Long.parseLong(timeStamp)));
		return sd;
	}

	public static String getDateFromTimeStampFromNormal(String timeStamp) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		String sd = sdf.format(new Date(Long.parseLong(timeStamp)));
		return sd;
	}


	public static int getAgeofMonth(String nowDate, String birthDate) {
		// Expects "yyyy-MM-dd"-style strings. For example, with now at year Y+3, month 2, day 10
		// and birth at year Y, month 5, day 1: age starts at 3, the earlier month lowers it to 2,
		// and monthAge is 2+12-5=9, so the result is 33. In the same year, days are ignored and an
		// earlier now month gives 0. A birth year after the now year also gives 0.
		int age = 0, monthAge = 0;
		String[] nowArr = nowDate.split("-");
		String[] birArr = birthDate.split("-");
		int nowYear = Integer.valueOf(nowArr[0]);
		int birthYear = Integer.valueOf(birArr[0]);
		int nowMonth = Integer.valueOf(nowArr[1]);
		int birthMonth = Integer.valueOf(birArr[1]);
		int nowDay = Integer.valueOf(nowArr[2]);
		int birthDay = Integer.valueOf(birArr[2]);

		if (nowYear > birthYear) {
			age = nowYear - birthYear;
			if (nowMonth == birthMonth) {
				// Same month: a day before the birth day still counts as 11 months into the
				// previous year.
				if (nowDay >= birthDay) {
					monthAge = 0;
				} else {
					age--;
					monthAge = 11;
				}
			} else if (nowMonth > birthMonth) {
				monthAge = nowMonth - birthMonth;
			} else if (nowMonth < birthMonth) {
				age--;
				monthAge = nowMonth + 12 - birthMonth;
			}
		}

		if (nowYear == birthYear) {
			age = 0;
			if (nowMonth == birthMonth) {
				monthAge = 0;
			} else if (nowMonth > birthMonth) {
				monthAge = nowMonth - birthMonth;
			}
		}

		return age * 12 + monthAge;
	}

}
