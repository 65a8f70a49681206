/*
 * Access interface of the driver management service. Besides what it inherits, it returns the
 * recorded history of one device property as a typed time series, with one method per value type.
 * A device is named by its namespaced DeviceIdentifier and a property by its identifier string.
 */
package de.syrazo.runtime.service.drivermanagement;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.runtime.identifier.DeviceIdentifier;
import de.syrazo.runtime.service.drivermanagement.stream.DataStreamNotifier;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

public interface SYRAZODriverManagementServiceAccess extends IOLITEAPI, DataStreamNotifier {
    
    /**
     * Each lookup may fail for an unknown device, for an unknown property, or with a
     * QueryException from the time-series database.
     */
    public TimeSeries.BooleanTimeSeries getBooleanHistory(DeviceIdentifier deviceIdentifier, String propertyIdentifier) throws UnknownDeviceIdentifierException, UnknownPropertyIdentifierException, QueryException;
    
    public TimeSeries.IntTimeSeries getIntHistory(DeviceIdentifier deviceIdentifier, String propertyIdentifier) throws UnknownDeviceIdentifierException, UnknownPropertyIdentifierException, QueryException;
    
    public TimeSeries.DoubleTimeSeries getDoubleHistory(DeviceIdentifier deviceIdentifier, String propertyIdentifier) throws UnknownDeviceIdentifierException, UnknownPropertyIdentifierException, QueryException;
    
    public TimeSeries.StringTimeSeries getStringHistory(DeviceIdentifier deviceIdentifier, String propertyIdentifier) throws UnknownDeviceIdentifierException, UnknownPropertyIdentifierException, QueryException;
    
}
