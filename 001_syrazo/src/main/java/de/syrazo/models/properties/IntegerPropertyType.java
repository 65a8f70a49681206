package de.syrazo.models.properties;

import java.util.List;

import javax.annotation.Nonnull;

/** Property type for an integer value. */
public interface IntegerPropertyType extends NumberPropertyType<Integer> {

	/**
	 * All properties of this type.
	 */
	@Nonnull
	List<IntegerProperty> getProperties();
}
