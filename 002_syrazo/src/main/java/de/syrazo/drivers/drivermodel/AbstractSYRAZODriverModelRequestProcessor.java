/*
 * Keeps a registry of the data points a driver currently offers and answers lookups by their
 * string form. Subclasses report arrivals and departures through dataPointAvailable and
 * dataPointUnavailable, which update a list of identifier strings and a map from each string to
 * its identifier. getDataPoint resolves a string through the map and hands the identifier to
 * getDataPointHook. Every public and protected method locks on the instance, so the list and the
 * map change together.
 */
package de.syrazo.drivers.drivermodel;

import de.syrazo.drivers.api.DataPoint;
import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.api.SYRAZODriverException;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSYRAZODriverModelRequestProcessor implements SYRAZODriverModelRequestProcessor {

    /**
     * Holds the toString form of each available identifier; setDataPointList may replace it with
     * the caller's list.
     */
    private List<String> dataPoints = new LinkedList<String>();
    private final Map<String, DataPointIdentifier> dataPointIdentifiers = new HashMap<String, DataPointIdentifier>();

    private static final transient Logger LOG = LoggerFactory.getLogger(AbstractSYRAZODriverModelRequestProcessor.class);

    /**
     * Only strings registered through dataPointAvailable resolve; any other string raises
     * IllegalArgumentException. The hook runs while the instance lock is held.
     */
    public final synchronized DataPoint getDataPoint(final String dataPointIdentifier) throws SYRAZODriverException {
        if (dataPointIdentifier == null) {
            throw new IllegalArgumentException("dataPointIdentifier argument must not be null");
        }
        final DataPointIdentifier identifier = dataPointIdentifiers.get(dataPointIdentifier);
        if (identifier == null) {
            throw new IllegalArgumentException(MessageFormat.format("Unknown data point ''{0}''", dataPointIdentifier));
        }
        return getDataPointHook(identifier);
    }

    protected abstract DataPoint getDataPointHook(DataPointIdentifier dataPointIdentifier) throws SYRAZODriverException;

    /**
     * The given list becomes the live list, with the strings already known appended to it first:
     * passing [x] while holding [a] leaves [x, a]. Later additions and removals then change the
     * caller's list.
     */
    public final synchronized void setDataPointList(final List<String> dataPointList) {
        if (dataPointList == null) {
            throw new IllegalArgumentException("dataPointList argument must not be null");
        }
        if (!dataPoints.isEmpty()) {
            dataPointList.addAll(dataPoints);
        }
        dataPoints = dataPointList;
    }

    protected final synchronized void dataPointAvailable(final DataPointIdentifier dataPointIdentifier) {
        if (dataPointIdentifier == null) {
            throw new IllegalArgumentException("dataPointIdentifier argument must not be null");
        }
        final String dataPointIdentifierString = dataPointIdentifier.toString();
        // Presence is judged by the string form in the list, so a repeated report leaves the map
        // and the list untouched.
        if (!dataPoints.contains(dataPointIdentifierString)) {
            dataPointIdentifiers.put(dataPointIdentifierString, dataPointIdentifier);
            dataPoints.add(dataPointIdentifierString);
            LOG.trace("New data point available: '{}'", dataPointIdentifier);
        }
    }

    protected final synchronized void dataPointUnavailable(final DataPointIdentifier dataPointIdentifier) {
        if (dataPointIdentifier == null) {
            throw new IllegalArgumentException("dataPointIdentifier argument must not be null");
        }
        final String dataPointIdentifierString = dataPointIdentifier.toString();
        // The map entry is dropped only when the string was in the list.
        if (dataPoints.remove(dataPointIdentifierString)) {
            dataPointIdentifiers.remove(dataPointIdentifierString);
            LOG.trace("Data point no longer available: '{}'", dataPointIdentifier);
        }
    }

    protected final synchronized Set<DataPointIdentifier> getDataPointIdentifiers() {
        // Returns a copy, so callers can iterate over it without holding the lock.
        return new HashSet<DataPointIdentifier>(dataPointIdentifiers.values());
    }
}
