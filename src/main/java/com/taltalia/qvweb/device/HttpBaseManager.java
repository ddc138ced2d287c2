package com.taltalia.qvweb.device;

/**
 * Base of the device HTTP clients: reads values that a device may send as numbers or as numeric
 * text.
 */
public class HttpBaseManager {

	/**
	 * A number or numeric text as an int (fractions cut off); anything else gives 0.
	 */
	protected int getIntegerValue(Object value) {
		return (int) getDoubleValue(value);
	}

	/**
	 * A number or numeric text as a double; anything else gives 0.
	 */
	protected double getDoubleValue(Object value) {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		if (value instanceof String) {
			try {
				return Double.parseDouble(((String) value).trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}
		return 0;
	}
}
