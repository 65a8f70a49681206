/*
 * Holds one app purchase in progress: the store's JSON purchase data, the AppStore, the app, the
 * buying user and a redirect URL. The constructor requires each of these to be non-null, and they
 * are fixed afterwards, plus a global user id that stays null until setGlobalUserId is called.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.impl.store.AppStore;

import java.net.URL;
import java.util.Objects;

import org.json.JSONObject;

public class AppPurchase {

	private final AppStore store;
	private final JSONObject appPurchaseData;
	private final AppIdentifier app;
	private final UserIdentifier user;
	private final URL hccRedirectUrl;
	private String globalUserId = null;

	public AppPurchase(final JSONObject appPurchase, final AppStore store, final AppIdentifier app,
	        final UserIdentifier user, final URL hccRedirectUrl) {
	    // Each null argument fails fast with a NullPointerException whose message names it.
	    Objects.requireNonNull(app, "app must not be null");
	    Objects.requireNonNull(user, "user must not be null");
	    Objects.requireNonNull(appPurchase, "appPurchase must not be null");
	    Objects.requireNonNull(store, "store must not be null");
	    Objects.requireNonNull(hccRedirectUrl, "hccRedirectUrl must not be null");

	    this.store = store;
	    this.appPurchaseData = appPurchase;
	    this.app = app;
	    this.user = user;
	    this.hccRedirectUrl = hccRedirectUrl;
	}
    
    public final AppIdentifier getApp() {
        return app;
    }

    /**
     * Returns the stored JSONObject itself; AppPurchaseManager keys purchases by its "id" string,
     * so altering that field after registration breaks lookup and removal.
     */
    public final JSONObject getAppPurchaseData() {
        return appPurchaseData;
    }

    public final String getGlobalUserId() {
        return globalUserId;
    }
    
    public final URL getHccRedirectUrl() {
    	return hccRedirectUrl;
    }

    public final AppStore getStore() {
        return store;
    }
    
    public final UserIdentifier getUser() {
        return user;
    }
    
    public final void setGlobalUserId(final String globalUserId) {
        this.globalUserId = globalUserId;
    }
}
