/*
 * Writer used when a plain device is started without one. It rejects every non-empty write with a
 * WriteFailedException carrying its class name. An empty call is ignored after a debug log entry.
 * Its single enum constant serves as the one shared instance.
 */
package de.syrazo.drivers.framework.device.plain;

import de.syrazo.drivers.api.WriteFailedException;
import de.syrazo.drivers.framework.device.property.PropertyValue;
import de.syrazo.drivers.framework.device.property.PropertyValueWriter;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

enum NotWritable implements PropertyValueWriter {

    INSTANCE;

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(NotWritable.class);

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    @Override
    public void write(@Nonnull PropertyValue... values) throws WriteFailedException {
        Objects.requireNonNull(values, "'values' must not be null");
        // An empty varargs call means nothing to write, so it returns without failing.
        if (values.length < 1) {
            LOGGER.debug("Ignoring write call with no values");
            return;
        }
        throw new WriteFailedException(toString());
    }

}
