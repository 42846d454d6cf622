package cz.lantevan.stopsmoking;

import android.content.Context;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stateless helpers for time since quitting, savings arithmetic and number and unit formatting.
 * Dates use the pattern dd.M.yyyy and times use HH:mm, read in the default time zone.
 */
public class SmokingUtils {

	/**
	 * Sizes of each unit in milliseconds. A day is always exactly 24 hours.
	 */
	private static long millisPerSecond = 1000;
	private static long millisPerMinute = millisPerSecond * 60;
	private static long millisPerHour = millisPerMinute * 60;
	private static long millisPerDay = millisPerHour * 24;

	/**
	 * Computes various savings (cigarettes, time, money etc.)
	 * @param cost Price of one pack of cigarettes
	 * @param perPack Number of cigarettes per pack
	 * @param cigarettesSmoked Number of cigarettes saved
	 * @param tars Amount of tar per cigarette
	 * @param nicotine Amount of nicotine per cigarette
	 * @param perDay Number of cigarettes smoked per day
	 * @param inMoney If true then savings are spent in money, otherwise in cigarettes
	 * @return Array of doubles of computed savings
	 */
	public static double[] computeSavings(double cost, int perPack, int cigarettesSmoked, double tars,
								   double nicotine, int perDay, boolean inMoney) {
		// Compute overall cost
		double moneySaved = cigarettesSmoked * (cost / perPack);

		// Compute how many minutes of life gained
		double minutesGained = cigarettesSmoked * 11;

		//Compute how many mg of cigarettes saved
		double weightSaved = cigarettesSmoked * 15 * 60;

		// Compute how many mg of tar saved
		double tarsReduced = cigarettesSmoked * tars;

		// Compute how many mg of nicotine saved
		double nicotineReduced = cigarettesSmoked * nicotine;

		//Compute how many minutes were spent smoking
		double minutesWasted = cigarettesSmoked * 5;

		//Compute how many mm of cigarettes saved
		double lengthSaved = cigarettesSmoked * 84;
		
		// Compute how many packs of cigarettes saved
		double boxesSaved = 0;
		// This loop lowers cigarettesSmoked to the nearest multiple of perPack, so only full packs
		// count: 47 at 20 per pack gives 2. With perPack 0 the count stays 0. Every figure based
		// on the full count must be computed before this loop.
		for(int i=cigarettesSmoked; i >= 0; i--) {
			if(perPack == 0) {
				break;
			}
			else if(cigarettesSmoked % perPack == 0) {
				boxesSaved = cigarettesSmoked / perPack;
				break;
			}
            else {
                cigarettesSmoked--;
            }
		}
		
		// The array layout depends on inMoney. Money mode has 11 entries, with daily, 30.5-day and
		// 365-day spend at indexes 5 to 7. Cigarette mode has 10 entries, with monthly and yearly
		// counts at 5 and 6. Readers must index by the same flag.
		double[] savings;
		if(inMoney) {
			//Money
			double daySpentMoney = (cost/perPack) * perDay;
			savings = new double[] {moneySaved, minutesGained, weightSaved, tarsReduced, nicotineReduced,
                    daySpentMoney, 30.5 * daySpentMoney, 365 * daySpentMoney, minutesWasted,
					lengthSaved, boxesSaved};
		}
		else {
			//Cigarettes
			savings = new double[] {moneySaved, minutesGained, weightSaved, tarsReduced, nicotineReduced,
                    30.5 * perDay, 365 * perDay, minutesWasted, lengthSaved, boxesSaved};
		}
		
		return savings;
	}
	
	/**
	 * Computes time since start of the user
	 * @param date Date when user stopped smoking
	 * @param time Time when user stopped smoking
	 * @return Array of values of time since start organized in this order: array[0] - days,
     * array[1] - hours, array[2] - minutes, array[3] - seconds
	 */
	public static long[] timeSinceStart(String date, String time) {
		long days = 0;
		long hours = 0;
		long minutes = 0;
		long seconds = 0;
		
		// On a parse failure the difference stays 0, so all four fields are 0. A future start
		// gives negative fields, since / and % truncate toward zero.
		SimpleDateFormat format = new SimpleDateFormat("dd.M.yyyy HH:mm");
		Date parsed = null;
		long diffInMillis = 0;
		try {
			parsed = format.parse(date + " " + time);
			long startInMillis = parsed.getTime();
			long nowInMillis = System.currentTimeMillis();
			diffInMillis = nowInMillis - startInMillis;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
		days = diffInMillis / millisPerDay;
		hours = (diffInMillis % millisPerDay) / millisPerHour;
		minutes = ((diffInMillis % millisPerDay) % millisPerHour) / millisPerMinute;
		seconds = (((diffInMillis % millisPerDay) % millisPerHour) % millisPerMinute) / millisPerSecond;
		
		long[] times = new long[] {days,hours,minutes,seconds};
		return times;
	}
	
	/**
	 * Computes difference in various units s.a. minutes, hours, etc.
	 * @param date Date of event
	 * @param time Time of event
	 * @param start Date when the user started
	 * @return Array of the difference in minutes, hours and seconds
	 */
	public static long[] differenceInUnits(String date, String time, String start) {
		long minutesDifference = 0;
		long hoursDifference = 0;
		long secondsDifference = 0;
		
		// The start date is read as midnight. A failure to parse either value leaves the result at
		// 0.
		SimpleDateFormat format = new SimpleDateFormat("dd.M.yyyy HH:mm");
		Date parsedEvent = null;
		Date parsedStart = null;
		long millis = 0;
		try {
			parsedEvent = format.parse(date + " " + time);
			parsedStart = format.parse(start + " " + "00:00");
			long eventMillis = parsedEvent.getTime();
			long startMillis = parsedStart.getTime();
			millis = eventMillis - startMillis;

		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// Each unit comes from the same total, not from remainders: 90 minutes gives 90, 1 and
		// 5400.
		minutesDifference = millis / millisPerMinute;
		hoursDifference = millis / millisPerHour;
		secondsDifference = millis / millisPerSecond;
		
		long[] diffArray = new long[]{minutesDifference, hoursDifference, secondsDifference};
		return diffArray;
		
	}

	/**
	 * Computes time since the given date and time (dd.M.yyyy HH:mm) in hours
	 * @param date Date when user stopped smoking
	 * @param time Time when user stopped smoking
	 * @return Number of hours since start
	 */
	public static long hoursSince(String date, String time) {

		// On a parse failure this returns 0. A start in the future gives a negative value.
		SimpleDateFormat format = new SimpleDateFormat("dd.M.yyyy HH:mm");
		Date parsed = null;
		long diffInMillis = 0;
		try {
			parsed = format.parse(date + " " + time);
			long startInMillis = parsed.getTime();
			long nowInMillis = System.currentTimeMillis();
			diffInMillis = nowInMillis - startInMillis;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Truncates: 119 minutes gives 1 hour.
		return diffInMillis / millisPerHour;
	}

	/**
	 * Computes time since the given date and time (dd.M.yyyy HH:mm) in minutes
	 * @param date Date when user stopped smoking
	 * @param time Time when user stopped smoking
	 * @return Number of minutes since start
	 */
	public static long minutesSince(String date, String time) {
		// Same parsing as hoursSince: 0 on failure, negative for a future start.
		SimpleDateFormat format = new SimpleDateFormat("dd.M.yyyy HH:mm");
		Date parsed = null;
		long diffInMillis = 0;
		try {
			parsed = format.parse(date + " " + time);
			long startInMillis = parsed.getTime();
			long nowInMillis = System.currentTimeMillis();
			diffInMillis = nowInMillis - startInMillis;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return diffInMillis / millisPerMinute;
	}

	/**
	 * Computes time since the given date and time (dd.M.yyyy HH:mm) in seconds
	 * @param date Date when user stopped smoking
	 * @param time Time when user stopped smoking
	 * @return Number of seconds since start
	 */
	public static long secondsSince(String date, String time) {
		// Same parsing as hoursSince: 0 on failure, negative for a future start.
		SimpleDateFormat format = new SimpleDateFormat("dd.M.yyyy HH:mm");
		Date parsed = null;
		long diffInMillis = 0;
		try {
			parsed = format.parse(date + " " + time);
			long startInMillis = parsed.getTime();
			long nowInMillis = System.currentTimeMillis();
			diffInMillis = nowInMillis - startInMillis;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return diffInMillis / millisPerSecond;
	}

	/**
	 * Formats minutes as minutes, hours or days
	 * @param minutes Minutes
	 * @param context Context
	 * @return formatted String of time
	 */
	public static String formatDuration(int minutes, Context context) {
		String time = "";
		// Uses the largest unit that fits and truncates: 1439 gives 23 hours and 2880 gives 2
		// days. Negative input takes the minute branch.
		if(minutes < 60) {
			time = PluralFormatter.minuteCountText(minutes, context);
		}
		else if(minutes >= 60 && minutes < 1440) {
			int hours = minutes / 60;
			time = PluralFormatter.hourCountText(hours, context);
		}
		else if(minutes >= 1440) {
			int days = minutes / 1440;
			time = PluralFormatter.dayCountText(days, context);
		}
		return time;
	}
	
	/**
	 * Formats length in metric units
	 * @param len Length in mm
	 * @return String with length
	 */
	public static String formatMetricLength(double len) {
		String output = "";
		// A NaN input matches no branch, so the result is the empty string.
		if (len < 10) {
			output = formatNumber(len) + " mm";
		}
		else if (len >= 10 && len < 100) {
			output = formatNumber(len / 10) + " cm";
		}
		else if (len >= 100 && len < 1000) {
			output = formatNumber(len / 100) + " dm";
		}
		else if (len >= 1000 && len < 1000000) {
			output = formatNumber(len / 1000) + " m";
		}
		else if(len >= 1000000) {
			output = formatNumber(len / 1000000) + " km";
		}
		return output;
	}
	
	/**
	 * Formats mass
	 * @param mass Mass in mg
	 * @return String with mass
	 */
	public static String formatMetricMass(double mass) {
		String output = "";
		// Example: 2500 mg gives "2.5 g". A NaN input returns the empty string.
		if (mass < 1000) {
			output = formatNumber(mass) + " mg";
		}
		else if (mass >= 1000 && mass < 1000000) {
			output = formatNumber(mass / 1000) + " g";
		}
		else if (mass >= 1000000) {
			output = formatNumber(mass / 1000000) + " kg";
		}
		return output;
	}
	
	/**
	 * Formats length in imperial units
	 * @param len Length in mm
	 * @return String with length
	 */
	public static String formatImperialLength(double len) {
		String output = null;
		// Converts millimetres to inches first, so the thresholds are in inches: 12 per foot, 36
		// per yard, 63,360 per mile. Example: 1000 mm is about 39.37 in, which gives about 1.09
		// yd. NaN returns null.
		len = len * 0.0393701;
		double footSize = 12;
		double yardSize = footSize * 3;
		double mileSize = yardSize * 1760;
		if (len < footSize) {
			output = formatNumber(len) + " in";
		}
		else if (len >= footSize && len < yardSize) {
			output = formatNumber(len / footSize) + " ft";
		}
		else if (len >= yardSize && len < mileSize) {
			output = formatNumber(len / yardSize) + " yd";
		}
		else if(len >= mileSize) {
			output = formatNumber(len / mileSize) + " mi";
		}
		return output;
	}
	
	/**
	 * Formats mass
	 * @param mass Mass in mg
	 * @return String with mass
	 */
	public static String formatImperialMass(double mass) {
		String output = null;
		// Converts milligrams to grains, with 27.3438 grains per dram and 16 drams per ounce and
		// 16 ounces per pound. Example: 1000 mg gives "15.43 gr". NaN returns null.
		mass = mass * 0.0154324;
		double dramSize = 27.3438;
		double ounceSize = dramSize * 16;
		double poundSize = ounceSize * 16;
		if (mass < dramSize) {
			output = formatNumber(mass) + " gr";
		}
		else if (mass >= dramSize && mass < ounceSize) {
			output = formatNumber(mass / dramSize) + " dr";
		}
		else if (mass >= ounceSize && mass < poundSize) {
			output = formatNumber(mass / ounceSize) + " oz";
		}
		else if (mass >= poundSize) {
			output = formatNumber(mass / poundSize) + " lb";
		}
		return output;
	}
	
	/**
	 * Formats numbers
	 * @param input Number as double
	 * @return Number as String
	 */
	public static String formatNumber(double input) {
		// Uses default-locale separators and at most two fraction digits. Example: 1234.567 gives
		// "1,234.57" in an English locale.
		NumberFormat df = DecimalFormat.getInstance();
		df.setMaximumFractionDigits(2);
		df.setGroupingUsed(true);
		return df.format(input);
	}
	
	/**
	 * Formats date
	 * @param date Date in string format (dd.M.yyyy)
	 * @return Formatted date to string
	 */
	public static String formatDate(String date) {
		// Empty input is returned unchanged. Otherwise the output is the default locale's medium
		// date style.
		if(!date.equals("")) {
			DateFormat unformattedDate = new SimpleDateFormat("dd.M.yyyy");
			Date parsed = null;
			try {
				parsed = unformattedDate.parse(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			date = DateFormat.getDateInstance().format(parsed);
		}
		return date;
	}
	
	/**
	 * Formats time
	 * @param time Time in string format (HH:mm)
	 * @return Formatted time to string in 12 hour format
	 */
	public static String formatTime(String time) {
		if(!time.equals("")) {
			DateFormat unformattedTime = new SimpleDateFormat("HH:mm");
			Date parsed = null;
			try {
				parsed = unformattedTime.parse(time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Output always uses the 12-hour clock with a marker. Example: "18:05" gives "06:05
			// PM".
			time = new SimpleDateFormat("hh:mm a").format(parsed);
		}
		return time;
	}
	
	/**
	 * Calculates cost of the given number of cigarettes
	 * @param cigs Number of cigarettes
	 * @param perPack Number of cigarettes per package
	 * @param cost Cost of one package of cigarettes
	 * @return Cost of the cigarettes
	 */
	public static double calculateCost(int cigs, int perPack, double cost) {
		// Price per cigarette times the count: 30 cigarettes at 20 per pack and 100 per pack gives
		// 150. With perPack 0 the double division gives infinity or NaN; it does not throw.
		return cigs * (cost / perPack);
	}
	
	/**
	 * Computes number of not smoked cigarettes since start
	 * @param perDay Number of cigarettes the user smoked per day
	 * @param hours Number of hours since start
	 * @return Number of not smoked cigarettes since start
	 */
	public static int cigarettesSmoked(int perDay, long hours) {
		// Hourly rate times hours, truncated: 20 a day over 36 hours gives 30, and 10 a day over 1
		// hour gives 0.
		return (int) (perDay / 24.0 * hours);
	}

}
