/*
 * Creates the rule API controller for each app instance, tying the factory to RuleAPI through
 * getAPIClass and ignoring any configuration passed in.
 */
package de.syrazo.app.api.rule.controller;

import de.syrazo.app.api.rule.RuleAPI;
import de.syrazo.runtime.api.controller.AbstractIOLITEAPIControllerFactory;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Factory for creating the {@link IOLITEAPIController} of the Rule API.
 */
public final class Factory extends AbstractIOLITEAPIControllerFactory<RuleAPI> {

	/* ******************************************************************** */
	/* FACTORY METHODS */
	/* ******************************************************************** */
	@Override
	@Nonnull
	public Class<RuleAPI> getAPIClass() {
		return RuleAPI.class;
	}
	

	/**
	 * No configuration key affects the controllers created by this factory.
	 */
	@Override
	public void setConfiguration(Map<String, String> configuration) {
		// nothing to do
	}


	/* ******************************************************************** */
	/* CONTROLLER CREATION */
	/* ******************************************************************** */
	@Override
	protected IOLITEAPIController<RuleAPI> createHook(AppInstanceIdentifier appInstance) {
		// A null identifier fails here with a NullPointerException whose message names
		// appInstance, before any controller is constructed.
		return new RuleAPIController(Objects.requireNonNull(
				appInstance, "appInstance must not be null"));
	}
}
