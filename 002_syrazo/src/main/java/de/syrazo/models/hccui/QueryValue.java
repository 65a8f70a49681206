/*
 * Serializable pair of a model ID and a query string; Item.getModelElement returns one.
 */
package de.syrazo.models.hccui;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

public interface QueryValue extends EObjectWithSerializer {

    String getModelID();

    void setModelID(final String modelID);

    String getQuery();

    void setQuery(final String query);
}
