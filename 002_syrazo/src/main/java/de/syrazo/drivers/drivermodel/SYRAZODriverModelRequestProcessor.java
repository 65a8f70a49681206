/*
 * Declares what a driver supplies to a driver model: resolving a data point by its string
 * identifier and accepting the list that identifiers are kept in. Factory passes a processor to
 * the impl factory.
 */
package de.syrazo.drivers.drivermodel;

import de.syrazo.drivers.api.DataPoint;
import de.syrazo.drivers.api.SYRAZODriverException;
import de.syrazo.drivers.drivermodel.impl.SYRAZODriverModelImplFactory;

import java.util.List;

public interface SYRAZODriverModelRequestProcessor {

    DataPoint getDataPoint(String dataPointIdentifier) throws SYRAZODriverException;

    void setDataPointList(List<String> dataPointList);

    public static final class Factory {

        public static SYRAZODriverModel create(final SYRAZODriverModelRequestProcessor processor) {
            return SYRAZODriverModelImplFactory.create(processor);
        }
    }
}
