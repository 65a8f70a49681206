/*
 * Bundles what is known about one app purchase and fixes it at construction: the store's JSON
 * record, the store, the app, the buying user and a redirect URL. A global user id can be set
 * afterwards. AppPurchaseManager files these objects under the "id" string of the JSON record.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.impl.store.AppStore;

import java.net.URL;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;

public class AppPurchase {

	private final AppStore store;
	private final JSONObject appPurchaseData;
	private final AppIdentifier app;
	private final UserIdentifier user;
	private final URL hccRedirectUrl;
	/**
	 * Stays null until setGlobalUserId is called, so readers must handle null.
	 */
	private String globalUserId = null;

	public AppPurchase(final JSONObject appPurchase, final AppStore store,
			final AppIdentifier app, final UserIdentifier user,
			final URL hccRedirectUrl) {

		// All five arguments are required; a null one fails with NullPointerException from
		// Validate before any field is set.
		Validate.notNull(app, "app must not be null");
		Validate.notNull(user, "user must not be null");
		Validate.notNull(appPurchase, "appPurchase must not be null");
		Validate.notNull(store, "store must not be null");
		Validate.notNull(hccRedirectUrl, "hccRedirectUrl must not be null");

		this.store = store;
		this.appPurchaseData = appPurchase;
		this.app = app;
		this.user = user;
		this.hccRedirectUrl = hccRedirectUrl;
	}

	public final URL getHccRedirectUrl() {
		return hccRedirectUrl;
	}

	public final UserIdentifier getUser() {
		return user;
	}

	public final AppStore getStore() {
		return store;
	}

	public final JSONObject getAppPurchaseData() {
		return appPurchaseData;
	}

	public final AppIdentifier getApp() {
		return app;
	}

	public final String getGlobalUserId() {
		return globalUserId;
	}

	public final void setGlobalUserId(String globalUserId) {
		this.globalUserId = globalUserId;
	}

}
