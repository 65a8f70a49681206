package de.syrazo.drivers.api;

import de.syrazo.common.lifecycle.ComponentWithLifecycle;

import java.util.Set;

/**
 * Describes the capabilities that an SYRAZO Driver supports.
 */
public interface SYRAZODriver extends ComponentWithLifecycle<SYRAZODriverManagement> {
    /**
     * Resource name of the driver descriptor.
     */
    String DESCRIPTOR_LOCATION = "DriverDescriptor.xml";
    /**
     * Resource name of the property profile model.
     */
    String PROPERTY_PROFILE_MODEL_LOCATION = "PropertyProfileModel.xmi";

    /**
     * Registers an observer for {@link DataPointGroupEvent}s.
     * 
     * @param observer the observer to add
     */
    void addObserver(SYRAZODriverObserver observer);

    /**
     * Provides the DataPoint with the given DataPointIdentifier.
     * 
     * @param dataPointIdentifier the identifier of the DataPoint to obtain
     * 
     * @return the DataPoint with the given DataPointIdentifier
     */
    DataPoint getDataPoint(DataPointIdentifier dataPointIdentifier);

    /**
     * Provides the DataPoint with the given name in the given group.
     * 
     * @param group the name of the data point group
     * @param name the name of the data point
     * 
     * @return the DataPoint
     */
    DataPoint getDataPoint(String group, String name);

    /**
     * @return the data point group with the given identifier
     */
    DataPointGroup getDataPointGroup(DataPointGroupIdentifier groupIdentifier);

    /**
     * @return the data point group with the given name
     */
    DataPointGroup getDataPointGroup(String name);

    /**
     * @return the identifiers of the driver's data point groups
     */
    Set<DataPointGroupIdentifier> getDataPointGroupIdentifiers();

    /**
     * @return the names of the driver's data point groups
     */
    Set<String> getDataPointGroupNames();

    /**
     * Returns the identifiers of the driver's DataPoints.
     * 
     * @return the DataPoint identifiers of the driver's DataPoints
     */
    Set<DataPointIdentifier> getDataPointIdentifiers();

    /**
     * Removes a previously added {@link SYRAZODriverObserver}.
     * 
     * @param observer the observer to remove
     */
    void removeObserver(SYRAZODriverObserver observer);
}
