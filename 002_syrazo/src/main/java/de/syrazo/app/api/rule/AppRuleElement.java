package de.syrazo.app.api.rule;

import java.util.Map;

import javax.annotation.Nonnull;

/** 
 * Shared base of any element that is provided by an App and processed in the 
 * SYRAZO rule system. This is typically some kind of representation of actions 
 * or conditions, as well as facades for communicating with the App.
 */
public interface AppRuleElement {
	
	/* ******************************************************************** */
	/* ACCESS */
	/* ******************************************************************** */
	/**
	 * Access to the friendly names that the implementer of this element 
	 * associated with it, i.e., a dictionary of (language, name) pairs.
	 * 
	 * @return The friendly names for the rule element.
	 */
	@Nonnull public Map<String, String> getFriendlyNameDictionary();
	
	
	/** 
	 * The identifier known by the app representation that is used to 
	 * exchange messages related to the element represented by this object.
	 * 
	 * For reference, apps which are meant to be exclusively attached to one 
	 * instance of a certain controlled device at runtime identify themselves 
	 * using their current app instance identifier. The latter should also be 
	 * used for this attribute. 
	 * 
	 * @return The identifier of the element.
	 */
	@Nonnull public String getIdentifier();

}
