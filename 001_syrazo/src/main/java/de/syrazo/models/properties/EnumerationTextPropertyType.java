package de.syrazo.models.properties;

import java.util.List;

import javax.annotation.Nonnull;

/** Property type for a text value that is restricted to a fixed set of literals. */
public interface EnumerationTextPropertyType extends TextPropertyType {
	
	/** All allowed values for properties of this property type. */
	@Nonnull
	List<String> getValueLiterals();
}
