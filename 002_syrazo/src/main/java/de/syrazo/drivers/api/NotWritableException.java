/*
 * Checked exception for a write to a data point that is not writable; its message is built from
 * the data point identifier before the superclass is constructed.
 */
package de.syrazo.drivers.api;

import java.text.MessageFormat;

import javax.annotation.Nullable;

/**
 * Exception class representing write access errors due to non writability of data points.
 */
public final class NotWritableException extends SYRAZODriverException {

	private static final long serialVersionUID = 4889592600889661113L;

	public NotWritableException(@Nullable String dataPointIdentifier) {
		super(createMessage(dataPointIdentifier));
	}

	/**
	 * Runs as the super argument: a null identifier throws IllegalArgumentException, and for
	 * identifier p1 the doubled quotes give: DataPoint 'p1' is not writable.
	 */
	private static String createMessage(String dataPointIdentifier) {
		if (dataPointIdentifier == null) {
			throw new IllegalArgumentException("dataPointIdentifier argument must not be null");
		}
		return MessageFormat.format("DataPoint ''{0}'' is not writable", dataPointIdentifier);
	}
}
