package de.syrazo.models.properties;

import java.util.List;

import javax.annotation.Nonnull;

/** Profile definition for a situation abstraction. */
public interface SituationProfile extends ProfileElement<ElementDictionary> {

	/** The default situation of the situation abstraction e.g. "OFF" or "OK". */
	String getDefaultSituation();
	
	/** Sets the value of the '{@link de.syrazo.models.properties.SituationProfile#getDefaultSituation <em>Default Situation</em>}' field. */
	void setDefaultSituation(String value);
	
	/** A list of situation names e.g. ["OFF", "dim", "a bright", "shining", "SUNNY"]. */
	@Nonnull
	List<String> getSituations();
}
