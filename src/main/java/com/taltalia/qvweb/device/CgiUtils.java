package com.taltalia.qvweb.device;

/**
 * Values as the device's file paths write them.
 */
public class CgiUtils {

	/**
	 * The record type as the path segment of a record file address, e.g. 2 gives "2".
	 */
	public static String toCgiOccurType(int recordType) {
		return String.valueOf(recordType);
	}
}
