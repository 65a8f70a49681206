/*
 * Builds an in-memory heating model when the component starts and exposes it in two forms. getAPI
 * returns a view produced by a transformation registry and guards it with a lifecycle check.
 * getAPIObjectForBus returns the raw model and checks nothing. The model gets one default
 * temperature setting of 14.0, shared by the week schedules of two places. stopHook drops both
 * forms, so a restart rebuilds the model from scratch.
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
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.utilities.permissions.PermissionManager;

public final class Controller extends AbstractComponentWithLifecycle<SYRAZORuntime> implements IOLITEAPIController<HeatingAPI> {
    /**
     * The raw model. It is written fully qualified because the simple name HeatingAPI refers to
     * the imported access interface.
     */
    private de.syrazo.api.heating.HeatingAPI heatingAPI;

    /**
     * Access-interface view of heatingAPI, created in startHook from that same model.
     */
    private HeatingAPI heatingAPIAccess;

    @SuppressWarnings("squid:S1186")
    @Override
    protected void cleanUpHook() throws CleanUpFailedException {

    }

    @SuppressWarnings("squid:S1186")
    @Override
    protected void initializeHook() throws InitializeFailedException {

    }

    @Override
    protected void startHook(final SYRAZORuntime context) throws StartFailedException {
        this.heatingAPI = initializeHeatingAPI();

        // The access context is built with PermissionManager.ALL_PERMITTED and a heating
        // transformation registry factory, and its registry performs the conversion below.
        final AccessContext accessContext = new ImmutableAccessContext(PermissionManager.ALL_PERMITTED, new HeatingTransformationRegistryFactory());

        // Requires the model built above: the registry converts the raw model into an object of
        // the access HeatingAPI type.
        this.heatingAPIAccess = accessContext.getTransformationRegistry().transform(this.heatingAPI, HeatingAPI.class);
    }

    private de.syrazo.api.heating.HeatingAPI initializeHeatingAPI() {
        final de.syrazo.api.heating.HeatingAPI api = HeatingFactory.eINSTANCE.createHeatingAPI();

        // This single setting object becomes the model default and seeds both place schedules
        // below.
        final TemperatureSetting defaultSetting = HeatingFactory.eINSTANCE.createTemperatureSetting();
        defaultSetting.setIdentifier("Default");
        defaultSetting.setValue(14.0);
        api.setDefaultSetting(defaultSetting);

        api.getHeatingSchedulesOfPlaces().add(initializePlaceSchedule("Kitchen", defaultSetting));
        api.getHeatingSchedulesOfPlaces().add(initializePlaceSchedule("Living Room", defaultSetting));
        return api;
    }

    private PlaceSchedule initializePlaceSchedule(final String placeIdentifier, final TemperatureSetting setting) {
        if (placeIdentifier == null) {
            throw new IllegalArgumentException("'placeIdentifier' argument must not be null");
        } else if (setting == null) {
            throw new IllegalArgumentException("'setting' argument must not be null");
        }

        final PlaceSchedule placeSchedule = HeatingFactory.eINSTANCE.createPlaceSchedule();
        placeSchedule.setPlaceIdentifier(placeIdentifier);
        // The week schedule is keyed only by the setting's identifier, here "Default", not by its
        // value.
        placeSchedule.setWeekSchedule(HeatingAPIUtility.initializeWeekSchedule(setting.getIdentifier()));
        return placeSchedule;
    }

    @Override
    protected void stopHook() throws StopFailedException {
        // Both fields are cleared, so getAPIObjectForBus returns null after stop, just as it does
        // before start.
        this.heatingAPI = null;
        this.heatingAPIAccess = null;
    }

    @Override
    public HeatingAPI getAPI() {
        // The view is returned only once assertState accepts STARTING or STARTED as the current
        // state.
        assertState(LifecycleState.STARTING, LifecycleState.STARTED);

        return heatingAPIAccess;
    }

    @Override
    public Object getAPIObjectForBus() throws IOLITEAPIController.APIShouldNotBePublishedException {
        return heatingAPI;
    }

    @Override
    public boolean shouldBePublishedOnBus() {
        return true;
    }
}
