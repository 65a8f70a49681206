package de.syrazo.models.properties;

import java.util.List;

import javax.annotation.Nonnull;

/** Property type for a text value. */
public interface TextPropertyType extends PropertyType<String> {

	/**
	 * All properties of this type.
	 */
	@Nonnull
	List<TextProperty> getProperties();

}
