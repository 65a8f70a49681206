package de.syrazo.app.api.rule.controller;

import de.syrazo.app.api.rule.Action;
import de.syrazo.app.api.rule.ActionBuilder;
import de.syrazo.app.api.rule.ActionCallback;
import de.syrazo.models.rules.AppAction;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.models.rules.RulesFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

/**
 * All mutators and register are synchronized on the builder, so one builder can be shared across
 * threads.
 */
@ThreadSafe 
final class RuleModelAppActionBuilder implements ActionBuilder {
	
	
	/* ******************************************************************** */
	/* ATTRIBUTES */
	/* ******************************************************************** */
	/** 
	 * Access to the models of the ruleset that is used for the new action to 
	 * act upon.
	 */
	@Nonnull
	private final RuleSet ruleSet;
	
	/** 
	 * The identifier that should be assigned to the action that this builder 
	 * is about producing. Defaults to a random UUID.
	 */
	@Nonnull
	private String identifier = UUID.randomUUID().toString();
	
	/** 
	 * The set of friendly names to assign to the new action.
	 */
	@Nonnull
	private final Map<String, String> dictionary = new HashMap<>();
	
	/** 
	 * The app's name assigned to the action.
	 */
	@Nonnull
	private final String appName;
	
	/** 
	 * The identifier of the app that registered the action that this builder 
	 * generates.
	 */
	@Nonnull
	private final String instanceIdentifier;
	
	/** 
	 * The callback to be called as a reaction to the action, when it is 
	 * executed. 
	 */
	@Nonnull
	private final ActionCallback callback;


	/* ******************************************************************** */
	/* CONSTRUCTION */
	/* ******************************************************************** */
	/** 
	 * Creation constructor.
	 * 
	 * @param rulesModel The rule set manipulated eventually.
	 * @param actionCallback The reaction to the execution of the action to be
	 * 		  represented by this builder.
	 * @param applicationName The name to associate with the action.
	 * @param appInstanceIdentifier The identifier of the app/appinstance from 
	 * 		  which the action to be represented by this builder is provided.
	 */
	RuleModelAppActionBuilder(@Nonnull RuleSet rulesModel, 
			@Nonnull ActionCallback actionCallback, 
			@Nonnull String applicationName, 
			@Nonnull String appInstanceIdentifier) {
		Objects.requireNonNull(rulesModel, "'rulesModel' must not be null");
		Objects.requireNonNull(actionCallback, "'actionCallback' must not be null");
		Objects.requireNonNull(applicationName, "'applicationName' must not be null");
		Objects.requireNonNull(appInstanceIdentifier, "'appInstanceIdentifier' must not be null");
		
		ruleSet = rulesModel;
		callback = actionCallback;
		appName = applicationName;
		instanceIdentifier = appInstanceIdentifier;
	}
	
	
	/* ******************************************************************** */
	/* ACTION BUILDING */
	/* ******************************************************************** */
	@Override
	@Nonnull
	public synchronized Action register() {
		// Built from the current identifier, so an identifier set later does not change this
		// registration's adapter.
		final Runnable actionExecutor = new ActionCallbackAdapter(callback, identifier);
		
		synchronized (ruleSet.getAppActions()) {
		// update an already existing action with the same identifier, if any
		for (final AppAction appAction : ruleSet.getAppActions()) {
			// Matching by element identifier makes repeated registration replace the existing
			// entry instead of adding a duplicate.
			if (identifier.equals(appAction.getElementIdentifier())) {
				appAction.setAppInstanceIdentifier(instanceIdentifier);
				appAction.setAppName(appName);
				// Names are cleared before copying, so languages missing from the new dictionary
				// are removed.
				appAction.getFriendlyNameDictionary().clear();
				appAction.getFriendlyNameDictionary().putAll(dictionary);
				appAction.setAppActionExecutor(actionExecutor);
				
				// The returned action carries the action identifier set on this builder.
				return new ImmutableAction(dictionary, identifier);
			}
		}
		

		final AppAction appAction = RulesFactory.eINSTANCE.createAppAction();
		appAction.setAppInstanceIdentifier(instanceIdentifier);
		appAction.setAppName(appName);
		appAction.setId(identifier);
		appAction.setElementIdentifier(identifier);
		appAction.getFriendlyNameDictionary().putAll(dictionary);
		appAction.setAppActionExecutor(actionExecutor);
		
		// The action becomes executable only once added here; every field is set before this line
		// so it never appears half filled.
		ruleSet.getAppActions().add(appAction); // note that this is the point where the identifier is associated with the real control logic
		
		return new ImmutableAction(dictionary, identifier); 
		}
	}
	

	@Override
	@Nonnull
	public synchronized ActionBuilder setFriendlyNameDictionary(@Nonnull Map<String, String> newDictionary) {
		Objects.requireNonNull(newDictionary, "'newDictionary' must not be null");
		
		dictionary.clear();
		for (final Map.Entry<String, String> entry : newDictionary.entrySet()) {
			// Every key and value must be non-null; a null in the middle leaves the dictionary
			// partly rebuilt because it was already cleared.
			Objects.requireNonNull(entry, "'entry' must not be null");

			final String key = Objects.requireNonNull(entry.getKey(), "'key' must not be null");
			final String value = Objects.requireNonNull(entry.getValue(), "'value' must not be null");
			
			dictionary.put(key, value);
		}
		
		return this;
	}

	
	@Nonnull
	@Override
	public synchronized ActionBuilder setIdentifier(@Nonnull String conditionIdentifier) {
		// Replaces the random UUID default used when no identifier is set.
		Objects.requireNonNull(conditionIdentifier, "'conditionIdentifier' must not be null");

		identifier = conditionIdentifier;
		
		return this;
	}
	
	
	/* ******************************************************************** */
	/* UTILITIES */
	/* ******************************************************************** */
	@Override
	public String toString() {
		return String.format("%s[identifier='%s',appName='%s']", 
				getClass().getSimpleName(), identifier, appName);
	}
}
