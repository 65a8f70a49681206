package de.syrazo.models.properties;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

/** Optional element dictionary to be added to profile elements which specifies alternative friendly names for specific languages. */
public interface ElementDictionary extends EObjectWithSerializer {

	/** ISO 639-2 language code. */
	String getLanguageCode();
	
	/** Sets the value of the '{@link de.syrazo.models.properties.ElementDictionary#getLanguageCode <em>Language Code</em>}' field. */
	void setLanguageCode(String languageCode);

	/** Human readable name for elements which is typically used in views to display an element. */
	String getFriendlyName();
	
	/** Sets the value of the '{@link de.syrazo.models.properties.ElementDictionary#getFriendlyName <em>Friendly Name</em>}' field. */
	void setFriendlyName(String friendlyName);
}
