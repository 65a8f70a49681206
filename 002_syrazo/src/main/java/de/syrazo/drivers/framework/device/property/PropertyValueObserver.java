/*
 * Single-method callback that receives each changed property value; usable as a lambda.
 */
package de.syrazo.drivers.framework.device.property;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface PropertyValueObserver {
	
	void onChanged(@Nonnull final PropertyValue value);

}
