/*
 * Serializable model element with an identifier, a path string and a long timestamp;
 * Widget.getDataSeries returns a list of these.
 */
package de.syrazo.models.hccui;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

public interface DataSeries extends EObjectWithSerializer {

    String getIdentifier();

    void setIdentifier(final String identifier);

    String getPath();

    void setPath(final String path);

    long getTimestamp();

    void setTimestamp(final long timestamp);
}
