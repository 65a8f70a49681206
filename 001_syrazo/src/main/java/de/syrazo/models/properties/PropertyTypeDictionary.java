package de.syrazo.models.properties;

import java.util.Map;

import javax.annotation.Nonnull;

/** Optional element dictionary to be added to property types which specifies alternative friendly names for different languages. */
public interface PropertyTypeDictionary extends ElementDictionary {

	/** Friendly name to be used in views if the value of a property is <code>null</code>. */
	String getNullValueFriendlyName();

	/** Sets the value of the '{@link de.syrazo.models.properties.PropertyTypeDictionary#getNullValueFriendlyName <em>Null Value Friendly Name</em>}' field. */
	void setNullValueFriendlyName(String value);

	/** Allows to assign alternative friendly names to the range and boolean values of the property type. */
	@Nonnull
	Map<String,String> getValueEntries();
}
