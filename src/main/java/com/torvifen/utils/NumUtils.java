/*
 * Formats numbers as strings with two decimals, as whole numbers, or as percentages, using the
 * default-locale NumberFormat with half-up rounding and no grouping separators. The String and int
 * overloads convert their input and call the double versions, and a string that can't be parsed
 * falls back to "0.00" or "0". The percentage helpers compute a ratio and then reuse the
 * two-decimal formatter.
 */
package com.torvifen.utils;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class NumUtils {

	public static final String TAG = NumUtils.class.getSimpleName();

	public static String getTwoDecimal(String num){
		try {
			// Both a null and an unparsable string throw inside Double.valueOf and are caught.
			return getTwoDecimal(Double.valueOf(num));
		}catch (Exception e){

		}
		return "0.00";
	}

	public static String getTwoDecimal(int num){
		return getTwoDecimal(Double.valueOf(num));
	}

	public static String getTwoDecimal(double num) {
		// The default-locale instance may use a comma as the decimal separator, giving for example
		// "1234,50".
		NumberFormat formater = NumberFormat.getNumberInstance();
		formater.setMaximumFractionDigits(2);
		formater.setMinimumFractionDigits(2);
		// 未保留2位小数之前，会根据所在位数来，如果不到2位，则不显示
		formater.setRoundingMode(RoundingMode.HALF_UP);// 四舍五入
		formater.setGroupingUsed(false);//去除千分位的","
		// For example 3 becomes "3.00" and 0.125 becomes "0.13", since ties round away from zero.
		return formater.format(num);
	}

	/**
	 * 取整
	 * */
	public static String getInt(String num){
		try {
			NumberFormat formater = NumberFormat.getNumberInstance();
			formater.setMaximumFractionDigits(0);
			formater.setMinimumFractionDigits(0);
			formater.setRoundingMode(RoundingMode.HALF_UP);// 四舍五入
			formater.setGroupingUsed(false);//去除千分位的","
			// "2.5" becomes "3" and "-2.5" becomes "-3" under HALF_UP.
			return formater.format(Double.valueOf(num));
		}catch (Exception e){

		}
		return "0";
	}

	/**
	 * 取整
	 * */
	public static String getInt(double num){
		try {
			NumberFormat formater = NumberFormat.getNumberInstance();
			formater.setMaximumFractionDigits(0);
			formater.setMinimumFractionDigits(0);
			formater.setRoundingMode(RoundingMode.HALF_UP);// 四舍五入
			formater.setGroupingUsed(false);//去除千分位的","
			return formater.format(num);
		}catch (Exception e){

		}
		return "0";
	}

	public static String getPercentageStr(double dividend, double divisor) {
		// A zero divisor returns the literal "0.0%"; otherwise the ratio is multiplied by 100 and
		// formatted, so (1, 3) gives 33.333… and then "33.33%".
		if (divisor == 0) {
			return "0.0%";
		}
		return getTwoDecimal(getPercentage(dividend,divisor)*100)+"%";
	}

	public static String getPercentageStr(double percentage) {
		// Expects a ratio, not a percent: 0.256 gives "25.60%".
		return getTwoDecimal(percentage*100)+"%";
	}

	public static double getPercentage(double dividend, double divisor) {
		// Dividing doubles by zero would give Infinity or NaN, so zero is returned instead.
		if (divisor == 0) {
			return 0;
		}
		return dividend/divisor;
	}

	public static double getPercentage(int dividend, int divisor) {
		// Widening to double before dividing avoids integer division: (1, 2) gives 0.5 rather than
		// 0.
		return getPercentage((double) dividend, (double) divisor);
	}

}
