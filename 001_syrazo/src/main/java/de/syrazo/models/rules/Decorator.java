package de.syrazo.models.rules;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

/**
 * Marker super-type for the decorators (purposely empty).
 */
public interface Decorator extends EObjectWithSerializer {
	// Note: Purposely empty
}
