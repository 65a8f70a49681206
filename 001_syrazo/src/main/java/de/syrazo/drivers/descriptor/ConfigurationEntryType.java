/*
 * Describes one configuration entry type of a driver descriptor, typed by the Java class its
 * parsed values take.
 */
package de.syrazo.drivers.descriptor;

import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.List;

import javax.annotation.Nonnull;

public interface ConfigurationEntryType<ValueType> extends EObjectWithSerializer {

    ConfigurationEntryValue createValue(String myValue) throws MalformedConfigurationEntryTypeException,
            DataPointConfigurationException;

    public abstract String getDefaultValue();

    @Nonnull
    public abstract List<Dictionary> getDictionaries();

    public abstract String getName();

    /**
     * Checks an already parsed value, unlike validate, which takes no value.
     */
    boolean isValid(ValueType parsedValue);

    void setDefaultValue(String defaultValue);

    void setName(String value);

    /**
     * Checks the type's own definition; this package's subclasses of the thrown exception cover a
     * missing name, an illegal default, illegal literals and an illegal range.
     */
    void validate() throws MalformedConfigurationEntryTypeException;

}
