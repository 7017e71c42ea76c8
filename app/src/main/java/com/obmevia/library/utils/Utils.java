/*
 * Static helpers for formatting, parsing, validation and small conversions used across the
 * library, each standalone and sharing no mutable state. String output goes through format, which
 * pins Locale.US so digits and decimal points do not follow the device locale; the timestamp,
 * shortened-number and password helpers build on it. Methods that call into libraries which may
 * throw (parsing, encoding, validation, media metadata) catch the exception and return a fallback:
 * 0, false or the input unchanged.
 */
package com.obmevia.library.utils;

import android.location.Address;
import android.media.MediaMetadataRetriever;

import com.nostra13.universalimageloader.utils.L;

import correct.org.apache.commons.codec.net.URLCodec;
import correct.org.apache.commons.lang3.StringUtils;
import correct.org.apache.commons.lang3.Validate;
import correct.org.apache.commons.lang3.math.NumberUtils;
import correct.org.apache.commons.lang3.time.DateFormatUtils;
import correct.org.apache.commons.lang3.time.DateUtils;
import correct.org.apache.http.Consts;
import correct.org.apache.http.entity.mime.MultipartEntity;
import correct.org.apache.http.entity.mime.content.StringBody;
import correct.org.apache.http.message.BasicNameValuePair;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;

public final class Utils {
	public static final String formatDate = "dd/MM/yyyy";
	public static final String stringformatterDate = "%1$td/%1$tm/%1$tY";
	public static final String formatTime = "HH:mm:ss";
	public static final String formatFullDateTime = "dd/MM/yyyy HH:mm:ss";
	public static final String stringformatterFullDateTime = "%1$td/%1$tm/%1$tY %1$tH:%1$tM:%1$tS";
	private static final String REGEX_EMAIL = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+";
	/**
	 * The two %s slots become the minimum and maximum length in validatePassword.
	 */
	private static final String REGEX_PASSWORD = "^[a-zA-Z0-9_-]{%s,%s}$";
	private static final String urlTimestamp = "timestamp=%s&";

	/**
	 * Adds each pair as a UTF-8 text part, in list order, to the given entity.
	 */
	public static void addParamsToMultipart(MultipartEntity multipartEntity,
			ArrayList<BasicNameValuePair> pairs) {
		try {
			for (BasicNameValuePair pair : pairs)
				multipartEntity.addPart(pair.getName(), new StringBody(pair
						.getValue(), Consts.UTF_8));
		} catch (UnsupportedEncodingException e) {
			// Will never happen because UTF-8 is always supported
		}
	}

	/**
	 * This function makes use of the haversine formula. (Law of haversines)
	 */
	public static double computeAerialDistance(double startLat,
			double startLong, double endLat, double endLong) {
		double earthRadius = 6371; // in KM
		double deltaLat = Math.toRadians(endLat - startLat);
		double deltaLng = Math.toRadians(endLong - startLong);
		double startPointLat = Math.toRadians(startLat);
		double endPointLat = Math.toRadians(endLat);

		// a is the haversine of the central angle; b turns it back into the angle in radians, so
		// multiplying by the radius gives kilometres.
		double a = Math.sin(deltaLat / 2) * Math.sin(deltaLat / 2)
				+ Math.sin(deltaLng / 2) * Math.sin(deltaLng / 2)
				* Math.cos(startPointLat) * Math.cos(endPointLat);
		double b = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		return earthRadius * b;
	}

	public static String format(String format, Object... args) {
		Formatter formatter = new Formatter(Locale.US);
		formatter.format(format, args);
		String formattedString = formatter.toString();
		formatter.close();
		return formattedString;
	}

	public static String formatDate(long timestamp, String format) {
		return DateFormatUtils.format(timestamp, format, Locale.US);
	}

	/**
	 * With si true, 1500 gives exp 1, prefix K and "1.5K"; with si false, 2048 gives "2.0K".
	 * Values below the unit come back unchanged as digits.
	 */
	public static String formatShortenNumber(long value, boolean si) {
		int unit = si ? 1000 : 1024;
		if (value < unit)
			return String.valueOf(value);
		int exp = (int) (Math.log(value) / Math.log(unit));
		// exp is at least 1 here because value is at least unit, so exp - 1 indexes from K.
		String pre = String.valueOf("KMGTPEZY".charAt(exp - 1));
		return format("%.1f%s", value / Math.pow(unit, exp), pre);
	}

	/**
	 * Order of arguments does not matter because of abs; the division truncates, so 36 hours gives
	 * 1.
	 */
	public static int getDifferenceInDays(long arrivalDate, long departureDate) {
		long diff = Math.abs(arrivalDate - departureDate);
		return (int) (diff / (24 * 60 * 60 * 1000.0));
	}

	public static NumberFormat getNumberCurrencyFormat(Locale locale) {
		NumberFormat format = NumberFormat.getCurrencyInstance(locale);
		format.setGroupingUsed(true);
		format.setMaximumFractionDigits(2);
		return format;
	}

	public static NumberFormat getNumberFormat() {
		NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
		format.setGroupingUsed(true);
		format.setMaximumFractionDigits(2);
		return format;
	}

	public static NumberFormat getNumberPercentFormat() {
		NumberFormat format = NumberFormat.getPercentInstance(Locale.US);
		format.setGroupingUsed(true);
		format.setMaximumFractionDigits(2);
		return format;
	}

	/**
	 * Blocks while the retriever reads the source, so it should not run on the UI thread; any
	 * failure is logged and leaves the result at 0.
	 */
	public static long getSongDurationSync(String url,
			boolean hasSpecialHeaders) {
		long songTime = 0;
		MediaMetadataRetriever mmr = null;
		try {
			mmr = new MediaMetadataRetriever();
			// With the flag set, the overload taking a header map is used, here with an empty map.
			if (hasSpecialHeaders)
				mmr.setDataSource(url, new HashMap<String, String>());
			else
				mmr.setDataSource(url);
			// NumberUtils.toLong gives 0 when the duration key is missing or not a number.
			songTime = NumberUtils.toLong(mmr
					.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		} catch (Exception e) {
			L.e(e);
		} finally {
			try {
				if (mmr != null)
					mmr.release();
			} catch (Exception e2) {
			}
		}
		return songTime;
	}

	public static String getTimestamp() {
		return DateFormatUtils.format(System.currentTimeMillis(),
				"yyyyMMdd_HHmmss", Locale.US);
	}

	public static String getURLTimestamp() {
		// Yields, for example, "timestamp=12345&", ready to prepend to other query parameters.
		return format(urlTimestamp, System.currentTimeMillis());
	}

	/**
	 * True for the Unicode Hebrew block and the Arabic block only.
	 */
	public static boolean isFromRTLLanguage(char cc) {
		return (cc >= '\u0590' && cc <= '\u05ff')
				|| (cc >= '\u0600' && cc <= '\u06ff');
	}

	public static long parseDate(String date, String format) {
		return parseDate(date, format, 0);
	}

	/**
	 * fragment is a Calendar field constant; when positive, the result is the milliseconds of the
	 * date inside that field rather than since the epoch. Any parse failure, including a format
	 * mismatch, returns 0.
	 */
	public static long parseDate(String date, String format, int fragment) {
		try {
			Date d = DateUtils.parseDateStrictly(date, format);
			if (fragment > 0)
				return DateUtils.getFragmentInMilliseconds(d, fragment);
			return d.getTime();
		} catch (Exception e) {
		}
		return 0;
	}

	public static <T> ArrayList<T> toArrayList(T... items) {
		return new ArrayList<T>(Arrays.asList(items));
	}

	public static ArrayList<String> toSimpleAddress(Address address) {
		ArrayList<String> addressList = new ArrayList<String>();
		if (address == null) return addressList;
		// The bound is inclusive; an address with no lines reports -1, so the loop does not run.
		for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
			if (StringUtils.isNotBlank(address.getAddressLine(i)))
				addressList.add(address.getAddressLine(i));
		return addressList;
	}

	public static String urlEncode(String link) {
		String encoded = null;
		try {
			encoded = new URLCodec().encode(link);
		} catch (Exception e) {
		}
		// On an encoding failure the original link is returned as is.
		if (encoded != null)
			return encoded;
		return link;
	}

	/**
	 * Validate throws on mismatch; any exception is reported as false.
	 */
	public static boolean validateEmail(String text) {
		try {
			Validate.matchesPattern(text, REGEX_EMAIL);
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	public static boolean validatePassword(String password, int length1,
			int length2) {
		try {
			Validate.matchesPattern(password, format(REGEX_PASSWORD, length1,
					length2));
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	public static boolean validatePhone(String text) {
		// Digits only and 9 to 15 characters; isNumeric rejects null before length is read.
		return StringUtils.isNumeric(text) && text.length() >= 9
				&& text.length() <= 15;
	}

	private Utils() {
	}

}
