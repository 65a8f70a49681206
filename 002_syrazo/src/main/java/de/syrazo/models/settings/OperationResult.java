/*
 * Marker interface for operation results; adds no members beyond EObjectWithSerializer.
 */
package de.syrazo.models.settings;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

public interface OperationResult extends EObjectWithSerializer {
}
