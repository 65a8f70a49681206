/*
 * Keeps AppPurchase objects in memory, keyed by the "id" string of their JSON purchase data, so a
 * later store response carrying the same id finds its purchase. Every public method synchronizes
 * on the manager, so adds, lookups, checks and removals never interleave.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class AppPurchaseManager {

    private final Map<String, AppPurchase> appPurchases = new HashMap<>();

    private static String getKey(final JSONObject appPurchaseJson) {
        assert appPurchaseJson != null : "appPurchaseJson must not be null";
        // getString throws JSONException when "id" is absent, so every method here fails on JSON
        // without it.
        return appPurchaseJson.getString("id");
    }

    public final synchronized void addAppPurchase(final AppPurchase appPurchase) {
        Objects.requireNonNull(appPurchase, "appPurchase must not be null");

        final JSONObject appPurchaseJson = appPurchase.getAppPurchaseData();
        // A second purchase with the same id replaces the first.
        appPurchases.put(getKey(appPurchaseJson), appPurchase);
    }

    public final synchronized AppPurchase getAppPurchase(final JSONObject appPurchaseJson)
            throws UnknownIdentifierException {
        Objects.requireNonNull(appPurchaseJson, "appPurchaseJson must not be null");

        final AppPurchase appPurchase = appPurchases.get(getKey(appPurchaseJson));
        if (appPurchase != null) {
            return appPurchase;
        }

        // A miss is reported by exception, never by returning null.
        throw new UnknownIdentifierException("app purchase not found for AppStore response object");
    }

    public final synchronized boolean isKnownPurchase(final JSONObject appPurchaseJson) {
        Objects.requireNonNull(appPurchaseJson, "appPurchaseJson must not be null");

        return appPurchases.containsKey(getKey(appPurchaseJson));
    }

    public final synchronized void removeAppPurchase(final JSONObject appPurchaseJson) {
        Objects.requireNonNull(appPurchaseJson, "appPurchaseJson must not be null");

        // Removing an unknown id does nothing.
        appPurchases.remove(getKey(appPurchaseJson));
    }
}
