/*
 * Keeps a thread-safe index of AppPurchase objects keyed by the "id" string of their purchase
 * JSON, with every public method synchronized on the manager. A lookup only needs a JSON object
 * carrying the same id, not the same instance that was added.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;

public class AppPurchaseManager {

	private final Map<String, AppPurchase> appPurchases = new HashMap<String, AppPurchase>();

	public final synchronized void addAppPurchase(final AppPurchase appPurchase) {
		Validate.notNull(appPurchase, "appPurchase must not be null");
		final JSONObject appPurchaseJson = appPurchase.getAppPurchaseData();
		// A second purchase with the same id replaces the first without warning.
		appPurchases.put(getKey(appPurchaseJson), appPurchase);
	}

	private static String getKey(final JSONObject appPurchaseJson) {
		assert appPurchaseJson != null : "appPurchaseJson must not be null";
		// getString throws JSONException when "id" is absent, so every public method fails the
		// same way on such input.
		return appPurchaseJson.getString("id");
	}

	public final synchronized void removeAppPurchase(
			final JSONObject appPurchaseJson) {
		Validate.notNull(appPurchaseJson, "appPurchaseJson must not be null");
		// Removing an id that is not present does nothing.
		appPurchases.remove(getKey(appPurchaseJson));
	}

	public final synchronized boolean isKnownPurchase(
			final JSONObject appPurchaseJson) {
		Validate.notNull(appPurchaseJson, "appPurchaseJson must not be null");
		return appPurchases.containsKey(getKey(appPurchaseJson));
	}

	public final synchronized AppPurchase getAppPurchase(
			final JSONObject appPurchaseJson) throws UnknownIdentifierException {
		Validate.notNull(appPurchaseJson, "appPurchaseJson must not be null");
		final AppPurchase appPurchase = appPurchases
				.get(getKey(appPurchaseJson));
		if (appPurchase != null) {
			return appPurchase;
		}
		throw new UnknownIdentifierException(
				"app purchase not found for AppStore response object");
	}

}
