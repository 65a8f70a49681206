/*
 * Supplies the heating API to apps: on start it builds a model instance holding a default
 * temperature setting of 14.0 named "Default" and two place schedules, then converts it through an
 * access context's transformation registry into the access-facing HeatingAPI type. getAPI hands
 * out that converted view, while the bus receives the unconverted model instance. Both fields are
 * set only in startHook and cleared in stopHook, so they are null before start and after stop.
 */
package de.syrazo.app.api.heating.controller;

import de.syrazo.api.heating.HeatingFactory;
import de.syrazo.api.heating.PlaceSchedule;
import de.syrazo.api.heating.TemperatureSetting;
import de.syrazo.api.heating.access.HeatingAPI;
import de.syrazo.api.heating.access.impl.HeatingTransformationRegistryFactory;
import de.syrazo.api.heating.util.HeatingAPIUtility;
import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.access.ImmutableAccessContext;
import de.syrazo.common.lifecycle.AbstractComponentWithLifecycle;
import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.utilities.permissions.PermissionManager;

/**
 * Supplier of APIs to be used by SYRAZO Apps related to heating.
 */
public final class Controller extends AbstractComponentWithLifecycle<SYRAZORuntime>
		implements IOLITEAPIController<HeatingAPI> {

	/* ******************************************************************** */
	/* ATTRIBUTES */
	/* ******************************************************************** */
	/**
	 * Local instance of the heating API supplied by this controller.
	 */
	private de.syrazo.api.heating.HeatingAPI heatingAPI;

	/**
	 * Access to the heating API supplied by this controller.
	 */
	private HeatingAPI heatingAPIAccess;
	
	
	/* ******************************************************************** */
	/* IOLITEAPIController INTERFACE */
	/* ******************************************************************** */
	@Override
	public HeatingAPI getAPI() {
		// The state check comes first because heatingAPIAccess is only assigned in startHook.
		assertState(LifecycleState.STARTING, LifecycleState.STARTED);
		
		return heatingAPIAccess;
	}

	
	/**
	 * Returns the model instance rather than the access view, with no state check, so it yields
	 * null before start or after stop.
	 */
	@Override
	public Object getAPIObjectForBus() throws APIShouldNotBePublishedException {
		// return the actual API instance
		return heatingAPI;
	}
	
	
	@Override
	public boolean shouldBePublishedOnBus() {
		return true;
	}
	

	/* ******************************************************************** */
	/* CONTROLLER LIFECYCLE */
	/* ******************************************************************** */
	@Override
	protected void cleanUpHook() {
		// nothing to do
	}


	@Override
	protected void initializeHook() {
		// nothing to do
	}
	

	@Override
	protected void startHook(SYRAZORuntime context) {
		// The instance must exist before the access context is built, since the transform step
		// below converts it.
		heatingAPI = initializeHeatingAPI();
		
		// The context combines ALL_PERMITTED with a heating-specific registry factory, and its
		// registry maps the model instance onto the HeatingAPI access interface.
		final AccessContext accessContext = new ImmutableAccessContext(PermissionManager.ALL_PERMITTED, 
				new HeatingTransformationRegistryFactory());
		heatingAPIAccess = accessContext.getTransformationRegistry().transform(
				heatingAPI, HeatingAPI.class);
	}
	

	@Override
	protected void stopHook() {
		// Clearing both fields means a later restart builds a fresh instance, so schedule changes
		// made before the stop are not carried over.
		heatingAPI = null;
		heatingAPIAccess = null;
	}
	
	
	/* ******************************************************************** */
	/* INITIALIZE API INSTANCES */
	/* ******************************************************************** */
	private de.syrazo.api.heating.HeatingAPI initializeHeatingAPI() {
		final de.syrazo.api.heating.HeatingAPI api = HeatingFactory.eINSTANCE
				.createHeatingAPI();

		// initialize default setting
		final TemperatureSetting defaultSetting = HeatingFactory.eINSTANCE.createTemperatureSetting();
		// This one setting object serves as the API default and as the source of the identifier
		// every initial schedule refers to.
		defaultSetting.setIdentifier("Default");
		defaultSetting.setValue(14.0);
		api.setDefaultSetting(defaultSetting);

		// add default schedules with default setting
		api.getHeatingSchedulesOfPlaces().add(initializePlaceSchedule("Kitchen", defaultSetting));
		// Schedules are appended in order, Kitchen first, then Living Room.
		api.getHeatingSchedulesOfPlaces().add(initializePlaceSchedule("Living Room", defaultSetting));

		return api;
	}

	private PlaceSchedule initializePlaceSchedule(String placeIdentifier, TemperatureSetting setting) {
		// Both arguments are checked before any model object is created, so a null leaves no
		// half-built schedule.
		if (placeIdentifier == null) {
			throw new IllegalArgumentException("'placeIdentifier' argument must not be null");
		}
		if (setting == null) {
			throw new IllegalArgumentException("'setting' argument must not be null");
		}
		
		final PlaceSchedule placeSchedule = HeatingFactory.eINSTANCE.createPlaceSchedule();
		placeSchedule.setPlaceIdentifier(placeIdentifier);
		// Only the setting's identifier reaches the week schedule, so schedules refer to "Default"
		// by name rather than holding the setting object.
		placeSchedule.setWeekSchedule(HeatingAPIUtility.initializeWeekSchedule(setting.getIdentifier()));
		return placeSchedule;
	}
}
