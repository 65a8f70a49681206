package de.syrazo.drivers.api;

import java.text.MessageFormat;

/**
 * Is thrown on an attempt to write an unwritable DataPoint.
 */
public final class NotWritableException extends SYRAZODriverException {

    /**
     * Contains the serialVersionUID.
     */
    private static final long serialVersionUID = 4889592600889661113L;

    /**
     * Creates a NotWritableException.
     * 
     * @param dataPointIdentifier identifies the data point that is not writable
     */
    public NotWritableException(final String dataPointIdentifier) {
        // Takes the identifier as a String, unlike NotReadableException; a null identifier throws
        // IllegalArgumentException.
        super(createMessage(dataPointIdentifier));
    }

    private static String createMessage(final String dataPointIdentifier) {
        if (dataPointIdentifier == null) {
            throw new IllegalArgumentException("dataPointIdentifier argument must not be null");
        }

        // The doubled quotes print single quotes around the identifier in the message.
        return MessageFormat.format("DataPoint ''{0}'' is not writable", dataPointIdentifier);
    }

}
