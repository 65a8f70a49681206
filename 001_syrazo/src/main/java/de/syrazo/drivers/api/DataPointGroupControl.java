/*
 * Write access to a data point group: add points by configuration or by name and flags, remove
 * them, and reach the group.
 */
package de.syrazo.drivers.api;

public interface DataPointGroupControl {

    public void addDataPoint(DataPointConfiguration configuration);

    public DataPointConfiguration addDataPoint(String dataPointName, boolean readable, boolean writeable,
            StringEntry... entries);

    public DataPointGroup getGroup();

    public void removeDataPoint(DataPointIdentifier identifier);

}
