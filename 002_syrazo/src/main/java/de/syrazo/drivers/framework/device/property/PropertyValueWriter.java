/*
 * Functional callback that writes one or more property values in one call and reports failure as
 * WriteFailedException.
 */
package de.syrazo.drivers.framework.device.property;

import de.syrazo.drivers.api.WriteFailedException;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface PropertyValueWriter {
	
	void write(@Nonnull final PropertyValue... values) throws WriteFailedException;

}
