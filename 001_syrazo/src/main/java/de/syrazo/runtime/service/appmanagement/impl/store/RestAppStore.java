/*
 * Connects to a remote app store over REST through one RestClient built from the store URI and SSL
 * context, and reads JSON replies whose payload sits under a "result" member. App listings and
 * single-app lookups turn that payload into JSONAppDescription objects and store them in a map
 * keyed by the app id string. Later lookups and searchUpdates are answered from that map before
 * any network request is made. Downloads, install requests and install status queries go straight
 * to the client and are not cached. Every description shares one icon cache, whose factory turns
 * icon URL strings into remote icons and falls back when a string is empty or malformed.
 */
package de.syrazo.runtime.service.appmanagement.impl.store;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreCategoryIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppIcon;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.impl.icons.AppIconCache;
import de.syrazo.runtime.service.appmanagement.impl.icons.RemoteAppIcon;
import de.syrazo.utilities.restclient.RestClient;
import de.syrazo.utilities.restclient.RestClientUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RestAppStore implements AppStore {

	private static final Logger LOGGER = LoggerFactory.getLogger(RestAppStore.class);

	private final RestClient restClient;

	private final AppStoreIdentifier identifier;
	private final String name;

	/**
	 * Filled by getAvailableBinaries and getAppDescription and never emptied, so a description
	 * stays cached for the life of this store. A later listing overwrites the entry for the same
	 * id.
	 */
	private final Map<String, AppDescription> storedAppDescriptions = new HashMap<String, AppDescription>();

	/**
	 * Keyed by icon URL string and handed to every JSONAppDescription this store creates, so
	 * descriptions that name the same icon URL share one cache.
	 */
	private final AppIconCache<String> remoteAppIconCache = new AppIconCache<>(new StringAppIconFactory());

	/**
	 * Arguments are checked before any state is set. Validate.notEmpty also rejects null, so the
	 * separate null check only gives a clearer message.
	 */
	public RestAppStore(final String storeName, final URI storeURI, final SSLContext sslContext) {
		super();

		Validate.notNull(storeName, "storeName must not be null");
		Validate.notNull(storeURI, "storeURI must not be null");
		Validate.notEmpty(storeName, "storeName must not be empty");
		Validate.notNull(sslContext, "sslContext must not be null");

		name = storeName;
		// The identifier is derived from the name alone, so two stores given the same name get
		// equal identifiers.
		identifier = AppStoreIdentifier.create(name);

		restClient = RestClientUtils.createRestClient(storeURI, sslContext);

		LOGGER.trace("RestAppStore initialized");
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.appmanagement.impl.store.AppStore#getIdentifier()
	 */
	@Override
	public final AppStoreIdentifier getIdentifier() {
		return identifier;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.syrazo.runtime.service.appmanagement.impl.store.AppStore#getName()
	 */
	@Override
	public final String getName() {
		return name;
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.appmanagement.impl.store.AppStore#getCategoryIdentifiers()
	 */
	@Override
	public final Set<AppStoreCategoryIdentifier> getCategoryIdentifiers() {
		// Unlike getAvailableBinaries, I/O failures are only logged and end in an empty set, so
		// callers cannot tell a failed request from a store with no categories. JSON errors are
		// unchecked and are not caught here.
		try {
			final URL queryURL = restClient.createAPIURL("categories");

			final String queryResult = restClient.sendHTTPGetRequest((HttpURLConnection) queryURL.openConnection());
			final JSONObject jsonObject = new JSONObject(queryResult);
			final JSONArray result = jsonObject.getJSONArray("result");
			final Set<AppStoreCategoryIdentifier> categories = new HashSet<AppStoreCategoryIdentifier>();
			for (int i = 0; i < result.length(); i++) {
				// Each array element must be an object with a "name" string. Repeated names
				// collapse into one set entry.
				categories.add(AppStoreCategoryIdentifier.create(result.getJSONObject(i).getString("name")));
			}
			return categories;
		} catch (final MalformedURLException e) {
			// MalformedURLException extends IOException, so this catch must come before the
			// IOException one or the code will not compile.
			LOGGER.warn("Unable to create URL: {}", e.getMessage(), e);
		} catch (final IOException e) {
			LOGGER.warn("Unable to retrieve categories: {}", e.getMessage(), e);
		}
		return new HashSet<AppStoreCategoryIdentifier>();
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.appmanagement.impl.store.AppStore#getAvailableBinaries(de.syrazo.runtime.identifier.AppStoreCategoryIdentifier[])
	 */
	@Override
	public final Set<AppIdentifier> getAvailableBinaries(final AppStoreCategoryIdentifier... categoryIdentifier) {
		// An empty varargs array is allowed and means no category filter; only a null array is
		// rejected.
		Validate.notNull(categoryIdentifier, "categoryIdentifier must not be null");

		try {
			// For categories "games" and "tools" this becomes the "apps" URL followed by
			// "?cat=games&cat=tools".
			final URL appsAPIUrl = createAPIUrl(Arrays.asList(categoryIdentifier));
			LOGGER.debug("Retrieving app binaries from : {}", appsAPIUrl.toString());
			final String response = restClient.sendHTTPGetRequest((HttpURLConnection) appsAPIUrl.openConnection());

			final JSONObject jsonObject = new JSONObject(response);
			final JSONArray result = jsonObject.getJSONArray("result");

			final Set<AppIdentifier> availableBinaries = new HashSet<AppIdentifier>();

			if (result == null) {
				LOGGER.debug("Received no result for available app binaries.");
			} else {
				LOGGER.debug("Received {} results for available app binaries.", result.length());

				for (int i = 0; i < result.length(); i++) {
					final JSONObject resultObject = result.getJSONObject(i);
					final AppIdentifier appIdentifier = AppIdentifier.create(resultObject.getString("id"));
					availableBinaries.add(appIdentifier);
					LOGGER.debug("Created app identifier : {}.", appIdentifier);

					// Each description gets its JSON object, the API root URL as a string and the
					// shared icon cache. Storing it below means a following getAppDescription for
					// this id needs no request.
					final AppDescription appDescription = new JSONAppDescription(identifier, resultObject, restClient.createAPIURL().toString(), remoteAppIconCache);

					LOGGER.debug("Storing app description for app identified by '{}'.", appIdentifier);
					storedAppDescriptions.put(appIdentifier.value, appDescription);
				}
			}

			// The cast to Object makes the logger treat the array as one argument instead of
			// spreading it over the placeholders.
			LOGGER.debug("Found {} binaries in for categories '{}'", availableBinaries.size(), (Object) categoryIdentifier);
			return availableBinaries;
		} catch (final MalformedURLException e) {
			LOGGER.error("Could not request app binaries from App Store due to : {}", e.getMessage(), e);
			// Failures here are rethrown as unchecked IllegalStateException, so a failed listing
			// reaches the caller instead of being hidden.
			throw new IllegalStateException(e.getMessage(), e);
		} catch (final IOException e) {
			LOGGER.error("Could not retrieve app binaries from App Store due to : {} : {}", e.getClass().getName(), e.getMessage());
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	private URL createAPIUrl(final Collection<AppStoreCategoryIdentifier> categoryIdentifiers) throws MalformedURLException {
		assert categoryIdentifiers != null : "categoryIdentifiers must not be null";

		final URL baseURL = restClient.createAPIURL("apps");

		// With no categories the base URL is used unchanged. Otherwise the query string is
		// appended to the base URL's string form.
		return categoryIdentifiers.isEmpty() ? baseURL : new URL(baseURL + createCategoryURLParameter(categoryIdentifiers));
	}

	/**
	 * Builds "?cat=X&cat=Y" in iteration order, with "&" only between entries, and "" for no
	 * categories. Values are URL encoded as UTF-8.
	 */
	private static String createCategoryURLParameter(final Collection<AppStoreCategoryIdentifier> categoryIdentifiers) {
		assert categoryIdentifiers != null : "categoryIdentifiers must not be null";

		if (categoryIdentifiers.isEmpty()) {
			return "";
		}

		final StringBuilder parameterBuilder = new StringBuilder("?");
		final Iterator<AppStoreCategoryIdentifier> identifierIterator = categoryIdentifiers.iterator();
		while (identifierIterator.hasNext()) {
			final AppStoreCategoryIdentifier categoryIdentifier = identifierIterator.next();
			parameterBuilder.append("cat=");
			try {
				// URLEncoder uses form encoding, so a category "a b&c" becomes "a+b%26c". This
				// keeps "&" inside a value from splitting the parameter.
				parameterBuilder.append(URLEncoder.encode(categoryIdentifier.value, "UTF-8"));
			} catch (final UnsupportedEncodingException e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
			if (identifierIterator.hasNext()) {
				parameterBuilder.append("&");
			}
		}

		return parameterBuilder.toString();
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.appmanagement.impl.store.AppStore#getAppDescription(de.syrazo.runtime.identifier.AppIdentifier)
	 */
	@Override
	public final AppDescription getAppDescription(final AppIdentifier appIdentifier) {
		Validate.notNull(appIdentifier, "appIdentifier must not be null");

		try {
			// A cache hit skips the network. Because the map holds only descriptions built here
			// and never null, a non-null get is a reliable hit test.
			if (storedAppDescriptions.get(appIdentifier.value) != null) {
				LOGGER.debug("Returning cached AppDescription for appId : {}", appIdentifier.value);
				return storedAppDescriptions.get(appIdentifier.value);
			}

			// Path segments are "app", the id and "data". The reply's "result" must be a JSON
			// object, not an array as in the listing.
			final URL appsAPIUrl = restClient.createAPIURL("app", appIdentifier.value, "data");
			final String response = restClient.sendHTTPGetRequest((HttpURLConnection) appsAPIUrl.openConnection());

			final JSONObject responseJSONObject = new JSONObject(response);
			final JSONObject resultJSONObject = responseJSONObject.getJSONObject("result");

			final AppDescription appDescription = new JSONAppDescription(identifier, resultJSONObject, restClient.createAPIURL().toString(), remoteAppIconCache);

			LOGGER.debug("Retrieved app description for app identified by '{}'.", appIdentifier);
			// Cached so that searchUpdates and repeated lookups fetch each app at most once.
			storedAppDescriptions.put(appIdentifier.value, appDescription);

			return appDescription;
		} catch (final MalformedURLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		} catch (final IOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.appmanagement.impl.store.AppStore#download(java.lang.String, de.syrazo.runtime.identifier.AppIdentifier, de.syrazo.runtime.service.appmanagement.AppVersion)
	 */
	@Override
	public final byte[] download(final String globalUserIdentifier, final AppIdentifier appIdentifier, final AppVersion version) throws IOException {
		// notEmpty rejects both null and an empty string, even though the message mentions only
		// null.
		Validate.notEmpty(globalUserIdentifier, "globalUserIdentifier must not be null");
		Validate.notNull(appIdentifier, "appIdentifier must not be null");
		Validate.notNull(version, "version must not be null");

		LOGGER.debug("Downloading app '{}' (version {}) with GUID '{}'.", appIdentifier, version, globalUserIdentifier);

		final String appId = appIdentifier.value;
		final String storeVersionId = version.getAppStoreVersionId();

		// The user id, app id and store version id go into the path in this order. The version id
		// is the one the store assigned, not the version name.
		final URL downloadURL = restClient.createAPIURL("box", "user", globalUserIdentifier, "app", appId, "binary", storeVersionId);

		// The whole binary is returned in memory as one byte array.
		return restClient.download((HttpURLConnection) downloadURL.openConnection());
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.appmanagement.impl.store.AppStore#initiateInstallApp(de.syrazo.runtime.identifier.AppIdentifier, java.net.URL)
	 */
	@Override
	public final JSONObject initiateInstallApp(final AppIdentifier appIdentifier, final URL redirectUrl) throws IOException {
		Validate.notNull(appIdentifier, "appIdentifier must not be null");

		final String appId = appIdentifier.value;

		final URL appInstallURL = restClient.createAPIURL("box", "appinstall");

		final JSONObject postObject = new JSONObject();
		postObject.put("appId", appId);
		// Without a redirect URL the key is left out of the request body rather than sent as null.
		if (redirectUrl != null) {
			postObject.put("finalRedirectUrl", redirectUrl);
		}

		final String result = restClient.sendHTTPPostRequest((HttpURLConnection) appInstallURL.openConnection(), postObject);

		// The raw reply is returned as parsed JSON; reading its fields is left to the caller.
		return new JSONObject(result);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see de.syrazo.runtime.service.appmanagement.impl.store.AppStore#requestInstallAppStatus(java.lang.String, java.lang.String)
	 */
	@Override
	public final JSONObject requestInstallAppStatus(final String appStoreInstallIdentifier, final String appStoreAuthIdentifier) throws IOException {
		Validate.notNull(appStoreInstallIdentifier, "appStoreInstallIdentifier must not be null");
		Validate.notNull(appStoreAuthIdentifier, "appStoreAuthIdentifier must not be null");

		// Both identifiers become path segments, between "appinstall" and "state" and after
		// "state".
		final URL appInstallStateURL = restClient.createAPIURL("appinstall", appStoreInstallIdentifier, "state", appStoreAuthIdentifier);

		final String result = restClient.sendHTTPGetRequest((HttpURLConnection) appInstallStateURL.openConnection());

		return new JSONObject(result);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see de.syrazo.runtime.service.appmanagement.impl.store.AppStore#searchUpdates(java.util.Map)
	 */
	@Override
	public final Set<AppIdentifier> searchUpdates(final Map<AppIdentifier, AppVersion> installedApps) {
		Validate.notNull(installedApps, "installedApps must not be null");

		final Set<AppIdentifier> appsWithUpdates = new HashSet<AppIdentifier>();

		// On a cache miss each entry costs one request. A failed lookup throws
		// IllegalStateException and ends the whole search, with no partial result.
		for (final Map.Entry<AppIdentifier, AppVersion> entry : installedApps.entrySet()) {
			final AppDescription appDescription = getAppDescription(entry.getKey());
			for (final AppVersion version : appDescription.getVersions()) {
				// A version counts as newer when its compareTo against the installed version is
				// positive. For example, if 1.1 is newer but not installable and 1.2 is newer and
				// installable, the app is added when 1.2 is reached.
				final boolean isVersionNewerThanInstalled = version.compareTo(entry.getValue()) > 0;
				final boolean isInstallable = version.isInstallable();

				if (isVersionNewerThanInstalled && isInstallable) {
					// The identifier comes from the description, not from the map key.
					appsWithUpdates.add(appDescription.getAppIdentifier());
					// One newer installable version is enough, so the remaining versions of this
					// app are skipped.
					break;
				}
			}
		}

		return appsWithUpdates;
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.appmanagement.impl.store.AppStore#connect()
	 */
	@Override
	public final void connect() {
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.appmanagement.impl.store.AppStore#disconnect()
	 */
	@Override
	public final void disconnect() {
	}

	/**
	 * Builds the icons for remoteAppIconCache, where each key is an icon URL string taken from the
	 * store's JSON.
	 */
	private static class StringAppIconFactory implements AppIconCache.AppIconFactory<String> {

		private static final Logger FACTORY_LOGGER = LoggerFactory.getLogger(StringAppIconFactory.class);

		public StringAppIconFactory() {

		}

		@Override
		public final AppIcon create(final String key, final AppIcon fallback) {
			// An empty key returns the fallback without trying to build a URL. A null key fails
			// here with a NullPointerException.
			if (key.length() <= 0) {
				return fallback;
			}

			try {
				// The remote icon also keeps the fallback icon.
				return new RemoteAppIcon(new URL(key), fallback);
			} catch (final MalformedURLException e) {
				// A bad URL string is only logged; the caller gets the fallback and no exception.
				FACTORY_LOGGER.warn("Unable to create URL from String '{}'", key);
				return fallback;
			}
		}

	}

}
