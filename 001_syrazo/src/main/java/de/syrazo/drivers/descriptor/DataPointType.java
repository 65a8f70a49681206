package de.syrazo.drivers.descriptor;

import de.syrazo.drivers.framework.DataPointConfiguration;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * In-memory representation of an XML-based descriptor for a data point type.
 *
 */
public interface DataPointType extends EObjectWithSerializer {

    /**
     * Builds the configuration for one data point from the given driver properties. It fails if an
     * entry is missing or invalid, or if the descriptor is malformed.
     */
    @Nonnull
    public DataPointConfiguration createConfiguration(Map<String, String> driverProperties) throws DataPointConfigurationException, MalformedDriverDescriptorException;

    /**
     * Get the communication direction of the data point type in the &lt;DataPoint/&gt; tag.
     *
     * @return the direction, as stored in the descriptor
     */
    public abstract CommunicationDirection getDirection();

    /**
     * Get the driver descriptor that this data point type belongs to.
     *
     * @return the driver descriptor for this data point type
     */
    public abstract SYRAZODriverDescriptor getDriver();

    /**
     * Find all names of mandatory configuration entry types.
     *
     * @return a list of mandatory configuration entry type names.
     */
    @Nonnull
    public List<String> getMandatoryConfiguration();

    /**
     * Get the name of the data point type in the &lt;DataPoint/&gt; tag.
     *
     * @return the name, as stored in the descriptor
     */
    public abstract String getName();

    /**
     * Find all names of optional configuration entry types.
     *
     * @return a list of optional configuration entry type names.
     */
    @Nonnull
    public List<String> getOptionalConfiguration();

    /**
     * Set the communication direction of the data point type in the &lt;DataPoint/&gt; tag. This method is performed
     * when reading the descriptor and generally should not be used by the driver programmer.
     *
     * @param direction
     *            the direction, as stored in the descriptor
     */
    public abstract void setDirection(CommunicationDirection direction);

    /**
     * Set the driver descriptor this data point type belongs to. This method is performed when reading the descriptor
     * and generally should not be used by the driver programmer.
     *
     * @param driver
     *            the driver descriptor this data point type belongs to
     */
    public abstract void setDriver(SYRAZODriverDescriptor driver);

    /**
     * Set the name of the data point type in the &lt;DataPoint/&gt; tag. This method is performed when reading the
     * descriptor and generally should not be used by the driver programmer.
     *
     * @param name
     *            the name, as stored in the descriptor
     */
    public abstract void setName(String name);

    /**
     * Check whether this data point type in the &lt;DataPoint/&gt; tag is valid.
     *
     * @throws MalformedDataPointTypeException
     *             in case data point type is invalid and therefore descriptor cannot be deemed valid.
     */
    void validate() throws MalformedDataPointTypeException;

}
