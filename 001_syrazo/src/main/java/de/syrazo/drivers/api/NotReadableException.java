package de.syrazo.drivers.api;

import java.text.MessageFormat;

/**
 * Is thrown when the value of a data point is accessed that is not readable.
 */
public class NotReadableException extends SYRAZODriverException {

    /**
     * Contains the serialVersionUID.
     */
    private static final long serialVersionUID = 3530335963830508079L;

    /**
     * Creates a NotReadableException.
     * 
     * @param dataPointIdentifier identifies the DataPoint that is not readable
     */
    public NotReadableException(final DataPointIdentifier dataPointIdentifier) {
        // The message is built before super runs, so a null identifier fails with
        // IllegalArgumentException rather than producing a message.
        super(createMessage(dataPointIdentifier));
    }

    private static String createMessage(final DataPointIdentifier dataPointIdentifier) {
        if (dataPointIdentifier == null) {
            throw new IllegalArgumentException("dataPointIdentifier argument must not be null");
        }

        // The doubled quotes print a literal quote in MessageFormat, e.g. DataPoint 'g/x' is not
        // readable.
        return MessageFormat.format("DataPoint ''{0}'' is not readable", dataPointIdentifier);
    }
}
