package de.syrazo.drivers.descriptor;

import de.syrazo.drivers.framework.exception.UnknownDataPointTypeException;
import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * The model for the SYRAZO driver descriptor. A driver MUST provide a driver
 * descriptor in order to be loaded by SYRAZO. The driver descriptor is a
 * resource, saved in the drivers jar file (or the driver manifest), that
 * provides a model of the information necessary for a driver.
 */
public interface SYRAZODriverDescriptor extends EObjectWithSerializer {

    /**
     * Adds a {@link DataPointType} to this {@link SYRAZODriverDescriptor} if it
     * is absent.
     * 
     * @param isPresent
     *            a non-null predicate that returns true iff the
     *            {@link DataPointType} supplied by {@code dataPointTypeSupplier}
     *            is already present in the data point types of this
     *            {@link SYRAZODriverDescriptor}. The DataPointType that will be
     *            passed to this predicate is not guaranteed to be contained in
     *            this descriptors {@link #getDataPointTypes()}!
     * @param dataPointTypeSupplier
     *            a non-null supplier that is used to create a new data point
     *            type in case the data point type supplied by this method is not
     *            present in the descriptor of this driver.
     * @return true iff a data point type was added to the descriptor. the
     *         supplier may be invoked only if no such type exists.
     */
    public boolean addTypeIfAbsent(@Nonnull Predicate<? super DataPointType> isPresent,
            @Nonnull Supplier<DataPointType> dataPointTypeSupplier);

    /**
     * Returns the category of this {@link SYRAZODriverDescriptor}. The category
     * helps to structure drivers in categories for the UI. For example, a driver
     * handling LED lamps, RGB lamps and accent lights would extend this
     * {@link SYRAZODriverDescriptor} by a data point type 'light' with
     * predecessors 'LED lamp', 'RGB lamp' and 'accent light'. This data point
     * type, as well as the child types, would be structured within the category
     * 'Lighting' and would be listed in the UI accordingly.
     * 
     * @return the category
     */
    public String getCategory();

    /**
     * The {@link ConfigurationEntryType}'s which belong to this Entry. The
     * EntryTypes describe the necessary configuration after the addition of a
     * Driver. E.g. if you want to configure a ZWave Driver you'd setup an
     * IntegerEntryType for the ZWaveValue.
     *
     * @return The {@link ConfigurationEntryType}'s which belong to this Entry.
     */
    @Nonnull
    public List<ConfigurationEntryType<?>> getConfigurationEntryTypes();

    /**
     * Returns the data point type with the name specified by
     * {@code dataPointTypeName}. If no such data point type exists within this
     * descriptor, an exception is thrown.
     * 
     * @param dataPointTypeName
     *            the name of the requested data point type
     * @return the data point type
     * @throws UnknownDataPointTypeException
     *             iff no data point type with the requested name exists
     */
    public default @Nonnull DataPointType getDataPointType(@Nonnull String dataPointTypeName)
            throws UnknownDataPointTypeException {
        // Validate.notNull throws NullPointerException with this message. Without the check, the
        // equals call below would fail with no message.
        Validate.notNull(dataPointTypeName, "'dataPointTypeName' must not be null");
        // The list is fetched once so that the search and the error message describe the same
        // list.
        final List<DataPointType> dataPointTypes = getDataPointTypes();
        // A linear search that returns the first match, so if two types share a name, the one
        // earlier in the list wins.
        for (final DataPointType dataPointType : dataPointTypes) {
            // The lookup name is the receiver of equals, so a data point type with a null name is
            // skipped instead of throwing.
            if (dataPointTypeName.equals(dataPointType.getName())) {
                // The element itself is returned, so changes to it affect the descriptor's own
                // type.
                return dataPointType;
            }
        }
        // The message lists all available types, so their toString() output decides how readable
        // it is. An empty list prints as "[]".
        throw new UnknownDataPointTypeException(String.format(
                "Descriptor of driver '%s' does not define data point type '%s'. Available types are: %s",
                getIdentifier(), dataPointTypeName, dataPointTypes));
    }

    /**
     * A collection of {@link DataPointType}. A driver can support many types of
     * data point types. In theory, this model can contain any number of
     * elements.
     * 
     * @return the data point types provided by this driver
     */
    public @Nonnull List<DataPointType> getDataPointTypes();

    /**
     * The identifier of the driver.
     * 
     * @return the identifier of the driver
     */
    public String getIdentifier();

    /**
     * Returns the name of the {@link SYRAZODriver} of this descriptor.
     * 
     * @return the name of the SYRAZODriver
     */
    public String getSyrazoDriverClass();

    /**
     * The name of the driver. Usually one or two words that are supposed to be
     * displayed somewhere.
     * 
     * @return the name of the driver
     */
    public String getName();

    /**
     * The company providing this driver.
     * 
     * @return the vendor
     */
    public String getVendor();

    /**
     * Sets the category of this driver descriptor. The category helps to
     * structure drivers in categories for the UI. For example, a driver handling
     * LED lamps, RGB lamps and accent lights would extend this
     * {@link SYRAZODriverDescriptor} by a data point type 'light' with
     * predecessors 'LED lamp', 'RGB lamp' and 'accent light'. This data point
     * type, as well as the child types, would be structured within the category
     * 'Lighting' and would be listed in the UI accordingly.
     * 
     * @param value
     *            the new category
     * @see #getCategory()
     */
    public void setCategory(String value);

    /**
     * Sets the unique identifier of this {@link SYRAZODriverDescriptor}. This
     * is usually done during parsing of the descriptor file or programmatically
     * during build process. Since this is a critical attribute, it should never
     * be changed later ant only be used carefully within descriptor
     * manipulation algorithms.
     * 
     * @param value
     *            the new identifier
     * @see #getIdentifier()
     */
    public void setIdentifier(String value);

    /**
     * Sets the name of the SYRAZO driver class within this
     * {@link SYRAZODriverDescriptor}.
     * 
     * @param value
     *            the SYRAZO class of this driver
     * @see #getSyrazoDriverClass()
     */
    public void setSyrazoDriverClass(String value);

    /**
     * The driver name. Unlikely the identifier, this should be set to a human
     * readable string. Usually one or two words that are supposed to be
     * displayed somewhere
     * 
     * @param value
     *            the new driver name
     * @see #getName()
     */
    public void setName(String value);

    /**
     * The company providing this driver.
     * 
     * @param value
     *            the new name of the driver vendor
     * @see #getVendor()
     */
    public void setVendor(String value);
}
