package de.syrazo.runtime.core;

import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.app.AbstractSYRAZOApp;
import de.syrazo.app.api.device.access.Device;
import de.syrazo.app.api.device.access.DeviceAPI;
import de.syrazo.app.api.device.access.DeviceBooleanProperty;
import de.syrazo.app.api.environment.EnvironmentAPI;
import de.syrazo.app.api.environment.Location;
import de.syrazo.app.api.rule.RuleAPI;
import de.syrazo.app.api.storage.StorageAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A small app, packed into an app jar by the tests: at its start it takes its device, environment, storage and rule
 * APIs from the provider the runtime hands it, keeps the value of each lamp and the names of the places in its
 * storage, switches each lamp over and offers the rules a condition. It sees only the classes its app class loader
 * lets through.
 */
public class TryApp extends AbstractSYRAZOApp {

    static final String ON = "http://syrazo.de#on";

    static final String LAMP_SWITCHED = "lamp-switched";

    @Override
    protected void initializeHook() {
        // nothing to prepare
    }

    @Override
    protected void startHook(final IOLITEAPIProvider provider) {
        try {
            final DeviceAPI deviceAPI = provider.getAPI(DeviceAPI.class);
            final EnvironmentAPI environmentAPI = provider.getAPI(EnvironmentAPI.class);
            final StorageAPI storageAPI = provider.getAPI(StorageAPI.class);
            final RuleAPI ruleAPI = provider.getAPI(RuleAPI.class);

            final List<String> places = new ArrayList<>();
            for (final Location location : environmentAPI.getLocations()) {
                places.add(location.getName());
            }
            // Sorted so the stored list does not depend on the order in which the environment API
            // returns its locations.
            Collections.sort(places);
            storageAPI.saveStringList("places", places);

            for (final Device device : deviceAPI.getDevices()) {
                final DeviceBooleanProperty on = device.getBooleanProperty(ON);
                // A device without the on property, or with no value yet, is skipped. The null
                // check must come first because the negation below unboxes the value.
                if (on != null && on.getValue() != null) {
                    // The key is the device identifier plus ".on". It holds the value from before
                    // the switch.
                    storageAPI.saveString(device.getIdentifier() + ".on", on.getValue().toString());
                    on.requestValueUpdate(!on.getValue());
                }
            }
            ruleAPI.getConditionRegistry().newElement().setIdentifier(LAMP_SWITCHED).register();
        } catch (final Exception e) {
            // Any failure during start leaves as an unchecked exception that keeps the original as
            // its cause.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    protected void stopHook() {
        // nothing held
    }

    @Override
    protected void cleanUpHook() {
        // nothing held
    }
}
