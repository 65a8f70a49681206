/*
 * Callback interface with a single no-argument notification, onDataAvailable.
 */
package de.syrazo.api.analytics;

public interface DataProviderObserver {

    void onDataAvailable();
}
