package de.syrazo.runtime.service.appmanagement;

import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.app.AbstractSYRAZOApp;

/**
 * The app of the package that the app management tests install: its class file goes into the app's jar.
 */
public class HelloApp extends AbstractSYRAZOApp {

    /**
     * Every hook is empty: the tests need only a class the app's jar can carry, not any behavior
     * of it.
     */
    @Override
    protected void cleanUpHook() {
    }

    @Override
    protected void initializeHook() {
    }

    @Override
    protected void startHook(final IOLITEAPIProvider context) {
    }

    @Override
    protected void stopHook() {
    }
}
