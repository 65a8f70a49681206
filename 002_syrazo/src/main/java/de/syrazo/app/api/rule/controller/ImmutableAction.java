package de.syrazo.app.api.rule.controller;

import de.syrazo.app.api.rule.Action;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

/** 
 * Immutable representation of an action.
 */
@Immutable
final class ImmutableAction implements Action {

	
	/* ******************************************************************** */
	/* ATTRIBUTES */
	/* ******************************************************************** */
	/** 
	 * The dictionary of friendly names related to the action.
	 */
	@Nonnull
	private final Map<String, String> dictionary;
	
	/** 
	 * The identifier by which the action is interfaced with by the App 
	 * that created it.
	 */
	@Nonnull
	private final String identifier;
	
	
	/* ******************************************************************** */
	/* CONSTRUCTION */
	/* ******************************************************************** */
	/** 
	 * Creation constructor.
	 * 
	 * @param friendlyNameDictionary The friendly name dictionary to assign to 
	 * 		the action.
	 * @param actionIdentifier The identifier of the action.
	 */
	ImmutableAction(@Nonnull Map<String, String> friendlyNameDictionary, 
			@Nonnull String actionIdentifier) {
		super();
		
		
		// Both arguments are checked before any field is assigned, so no partially built instance
		// exists.
		Objects.requireNonNull(friendlyNameDictionary, "'friendlyNameDictionary' must not be null");
		Objects.requireNonNull(actionIdentifier, "'actionIdentifier' must not be null");
		// The map is copied and then wrapped, so later changes to the caller's map, such as a
		// builder's own dictionary, do not leak into this action.
		dictionary = Collections.unmodifiableMap(new HashMap<>(friendlyNameDictionary));
		identifier = actionIdentifier;
	}
	
	
	/* ******************************************************************** */
	/* ACCESS */
	/* ******************************************************************** */
	@Nonnull
	@Override
	public Map<String, String> getFriendlyNameDictionary() {
		return dictionary;
	}

	
	@Nonnull
	@Override
	public String getIdentifier() {
		return identifier;
	}


	@Override
	public String toString() {
		// Only the identifier is printed, keeping friendly names out of logs.
		return String.format("%s[identifier='%s']", getClass().getSimpleName(), identifier);
	}
}
