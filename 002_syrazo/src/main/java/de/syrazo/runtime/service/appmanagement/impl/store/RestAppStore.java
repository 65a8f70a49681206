/*
 * Talks to a remote app store over HTTP through a RestClient built from the store URI and an SSL
 * context, reading JSON responses whose payload is under "result". App descriptions are cached in
 * a map keyed by the app id string. getAvailableBinaries fills the map for each app it lists, and
 * getAppDescription reads it first and fetches "app/<id>/data" only on a miss, so searchUpdates
 * may run entirely on cached data. Icons go through a shared AppIconCache whose factory turns icon
 * URL strings into RemoteAppIcon objects. IOExceptions in getAppDescription and
 * getAvailableBinaries are rethrown as IllegalStateException. getCategoryIdentifiers logs them and
 * returns an empty set, and the download and install methods pass them on.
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
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.utilities.restclient.RestClient;
import de.syrazo.utilities.restclient.RestClientUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RestAppStore implements AppStore {
    /**
     * AppIconFactory implementation for {@link AppIconCache}.
     */
    private static class StringAppIconFactory implements AppIconCache.AppIconFactory<String> {
        private static final Logger FACTORY_LOGGER = LoggerFactory.getLogger(StringAppIconFactory.class);

        public StringAppIconFactory() {
        }

        /**
         * Keys are icon URL strings taken from the store's JSON.
         */
        @Override
        public final AppIcon create(final String key, AppIcon fallback) {
            // An empty key yields the fallback without trying to build a URL.
            if (key.length() <= 0) {
                return fallback;
            }

            try {
                // Wraps the parsed URL together with the fallback icon; a string that is not a
                // valid URL is logged at warn and the fallback is returned instead, so the cache
                // never sees a MalformedURLException.
                return new RemoteAppIcon(new URL(key), fallback);
            } catch (final MalformedURLException e) {
                FACTORY_LOGGER.warn("Unable to create URL from String '{}'", key);
                return fallback;
            }
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RestAppStore.class);

    @Nonnull
    private final RestClient restClient;
    @Nonnull
    private final AppStoreIdentifier identifier;
    @Nonnull
    private final String name;
    /**
     * Keyed by AppIdentifier.value rather than by the identifier object. No method in this class
     * removes entries, so a description stays as first fetched or as last listed.
     */
    @Nonnull
    private final Map<String, AppDescription> storedAppDescriptions = new HashMap<>();

    /**
     * Cache for app icons.
     */
    private final AppIconCache<String> remoteAppIconCache = new AppIconCache<>(new StringAppIconFactory());

    /**
     * Creates a new instance of RestAppStore with the given parameters.
     */
    public RestAppStore(@Nonnull final String storeName, @Nonnull final URI storeURI, @Nonnull final SSLContext sslContext) {
        Objects.requireNonNull(storeName, "storeName must not be null");
        Objects.requireNonNull(storeURI, "storeURI must not be null");
        Validate.notEmpty(storeName, "storeName must not be empty");
        Objects.requireNonNull(sslContext, "sslContext must not be null");

        name = storeName;
        // The store identifier comes from the name, and every JSONAppDescription built by this
        // store carries it.
        identifier = AppStoreIdentifier.create(name);

        // Every request made by this class goes through this one client, so all of them use the
        // given SSL context.
        restClient = RestClientUtils.createRestClient(storeURI, sslContext);

        LOGGER.trace("RestAppStore initialized");
    }

    private static String createCategoryURLParameter(final Collection<AppStoreCategoryIdentifier> categoryIdentifiers) {
        assert categoryIdentifiers != null : "categoryIdentifiers must not be null";

        // An empty collection gives an empty string, so no "?" is appended to the URL.
        if (categoryIdentifiers.isEmpty()) {
            return "";
        }

        // Repeats the cat parameter once per category, e.g. categories A and B give
        // "?cat=A&cat=B". Values are URL encoded as UTF-8.
        StringBuilder parameterBuilder = new StringBuilder("?");
        Iterator<AppStoreCategoryIdentifier> identifierIterator = categoryIdentifiers.iterator();

        while (identifierIterator.hasNext()) {
            AppStoreCategoryIdentifier categoryIdentifier = identifierIterator.next();

            parameterBuilder.append("cat=");
            // Values are form-encoded as UTF-8, so a space becomes '+', and a category "My Apps"
            // is sent as cat=My+Apps.
            parameterBuilder.append(URLEncoder.encode(categoryIdentifier.value, StandardCharsets.UTF_8));

            // The "&" goes only between parameters, never after the last one.
            if (identifierIterator.hasNext()) {
                parameterBuilder.append("&");
            }
        }

        return parameterBuilder.toString();
    }

    /**
     * Nothing to open: each request opens its own HttpURLConnection, so connect and disconnect do
     * nothing.
     */
    @Override
    public final void connect() {

    }

    @Override
    public final void disconnect() {

    }

    @Override
    public final byte[] download(final SYRAZOUser owner, final AppIdentifier appIdentifier,
                           final AppVersion version) throws IOException {
        Objects.requireNonNull(owner, "'owner' must not be null");
        Objects.requireNonNull(appIdentifier, "appIdentifier must not be null");
        Objects.requireNonNull(version, "version must not be null");

        LOGGER.debug("Downloading app '{}' (version {}) with GUID '{}'.", appIdentifier, version, owner);

        // The user's global identifier is a path segment of the download URL; without one, an
        // IOException is thrown before any request is made.
        String globalUserIdentifier = owner.getGlobalIdentifier()
                .orElseThrow(() -> new IOException("GlobalUserIdentifier required, but not set. Please assign a global SYRAZO account."));
        String appId = appIdentifier.value;
        String storeVersionId = version.getAppStoreVersionId();

        // The path is box/user/<global id>/app/<app id>/binary/<store version id>, using the
        // version's store-side id rather than its display name.
        URL downloadURL = restClient.createAPIURL("box", "user", globalUserIdentifier, "app", appId, "binary",
                storeVersionId);

        // The cast holds for http and https URLs, whose connections are HttpURLConnection
        // instances.
        return restClient.download((HttpURLConnection) downloadURL.openConnection());
    }

    @Override
    public final AppDescription getAppDescription(final AppIdentifier appIdentifier) {
        Objects.requireNonNull(appIdentifier, "appIdentifier must not be null");

        try {
            // A cache hit skips the network entirely, and entries never expire, so changes on the
            // server are not seen until this store object is replaced.
            if (storedAppDescriptions.get(appIdentifier.value) != null) {
                LOGGER.trace("Returning cached AppDescription for appId : {}", appIdentifier.value);
                return storedAppDescriptions.get(appIdentifier.value);
            }

            final URL appsAPIUrl = restClient.createAPIURL("app", appIdentifier.value, "data");
            final String response = restClient.sendHTTPGetRequest((HttpURLConnection) appsAPIUrl.openConnection());

            JSONObject responseJSONObject = new JSONObject(response);
            // getJSONObject throws an unchecked JSONException when "result" is missing; it is not
            // caught below and reaches the caller unwrapped.
            JSONObject resultJSONObject = responseJSONObject.getJSONObject("result");

            final AppDescription appDescription = new JSONAppDescription(identifier, resultJSONObject, remoteAppIconCache);
            LOGGER.debug("Retrieved app description for app identified by '{}'.", appIdentifier);
            // Only a fully built description is cached, so a failed request leaves the cache
            // unchanged.
            storedAppDescriptions.put(appIdentifier.value, appDescription);
            return appDescription;
        } catch (final MalformedURLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        } catch (final IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    @Nonnull
    public final Set<AppIdentifier> getAvailableBinaries(@Nonnull final AppStoreCategoryIdentifier... categoryIdentifier) {
        Objects.requireNonNull(categoryIdentifier, "categoryIdentifier must not be null");

        try {
            // With no categories the plain "apps" URL is used, with no query string.
            final URL appsAPIUrl = createAPIUrl(Arrays.asList(categoryIdentifier));
            LOGGER.debug("Retrieving app binaries from : {}", appsAPIUrl.toString());
            final String response = restClient.sendHTTPGetRequest((HttpURLConnection) appsAPIUrl.openConnection());
            final JSONObject jsonObject = new JSONObject(response);

            final JSONArray result = jsonObject.getJSONArray("result");

            Set<AppIdentifier> availableBinaries = new HashSet<>();
            if (result == null) {
                LOGGER.debug("Received no result for available app binaries.");
            } else {
                LOGGER.trace("Received {} results for available app binaries.", result.length());
                for (int i = 0; i < result.length(); i++) {
                    JSONObject resultObject = result.getJSONObject(i);

                    // Each element's "id" becomes the returned identifier, and the same element is
                    // also parsed as a full description.
                    AppIdentifier appIdentifier = AppIdentifier.create(resultObject.getString("id"));
                    availableBinaries.add(appIdentifier);

                    AppDescription appDescription = new JSONAppDescription(identifier, resultObject, remoteAppIconCache);

                    LOGGER.trace("Storing app description for app identified by '{}'.", appIdentifier);
                    // Replaces any cached description for this id, so later getAppDescription
                    // calls for listed apps need no request.
                    storedAppDescriptions.put(appIdentifier.value, appDescription);
                }
            }

            LOGGER.debug("Found {} binaries in for categories '{}'", availableBinaries.size(), categoryIdentifier);
            return availableBinaries;
        } catch (final MalformedURLException e) {
            // Failures are logged at error level and rethrown as IllegalStateException, so callers
            // get no partial set.
            LOGGER.error("Could not request app binaries from App Store due to : {}", e.getMessage(), e);
            throw new IllegalStateException(e.getMessage(), e);
        } catch (final IOException e) {
            LOGGER.error("Could not retrieve app binaries from App Store due to : {} : {}", e.getClass().getName(),
                    e.getMessage());
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    @Nonnull
    public final Set<AppStoreCategoryIdentifier> getCategoryIdentifiers() {
        try {
            final URL queryURL = restClient.createAPIURL("categories");
            final String queryResult = restClient.sendHTTPGetRequest((HttpURLConnection) queryURL.openConnection());
            final JSONObject jsonObject = new JSONObject(queryResult);

            final JSONArray result = jsonObject.getJSONArray("result");

            final Set<AppStoreCategoryIdentifier> categories = new HashSet<>();
            for (int i = 0; i < result.length(); i++) {
                // Each element contributes its "name" field; a duplicate name adds nothing to the
                // set.
                categories.add(AppStoreCategoryIdentifier.create(result.getJSONObject(i).getString("name")));
            }
            return categories;
        } catch (final MalformedURLException e) {
            // URL and I/O failures are only logged at warn level and fall through to the empty set
            // below; JSON parsing errors are not caught here.
            LOGGER.warn("Unable to create URL: {}", e.getMessage(), e);
        } catch (final IOException e) {
            LOGGER.warn("Unable to retrieve categories: {}", e.getMessage(), e);
        }
        // A fresh empty set, so a caller cannot tell a failed request from a store without
        // categories.
        return new HashSet<>();
    }

    @Override
    @Nonnull
    public final AppStoreIdentifier getIdentifier() {
        return identifier;
    }

    @Override
    @Nonnull
    public final String getName() {
        return name;
    }

    @Override
    public final JSONObject initiateInstallApp(final AppIdentifier appIdentifier, final URL redirectUrl) throws IOException {
        Objects.requireNonNull(appIdentifier, "appIdentifier must not be null");
        String appId = appIdentifier.value;
        // POSTs to box/appinstall with appId, adding finalRedirectUrl only when a redirect URL is
        // given.
        URL appInstallURL = restClient.createAPIURL("box", "appinstall");

        JSONObject postObject = new JSONObject();
        postObject.put("appId", appId);
        if (redirectUrl != null) {
            postObject.put("finalRedirectUrl", redirectUrl);
        }

        String result = restClient.sendHTTPPostRequest((HttpURLConnection) appInstallURL.openConnection(), postObject);

        // The response body is parsed and returned as is, without looking at its content.
        return new JSONObject(result);
    }

    @Override
    public final JSONObject requestInstallAppStatus(final String appStoreInstallIdentifier, final String appStoreAuthIdentifier) throws IOException {
        Objects.requireNonNull(appStoreInstallIdentifier, "appStoreInstallIdentifier must not be null");
        Objects.requireNonNull(appStoreAuthIdentifier, "appStoreAuthIdentifier must not be null");

        // GETs appinstall/<install id>/state/<auth id> and returns the parsed response body
        // unchanged.
        URL appInstallStateURL = restClient.createAPIURL("appinstall", appStoreInstallIdentifier, "state",
                appStoreAuthIdentifier);
        String result = restClient.sendHTTPGetRequest((HttpURLConnection) appInstallStateURL.openConnection());

        return new JSONObject(result);
    }

    @Override
    public final Set<AppIdentifier> searchUpdates(final Map<AppIdentifier, AppVersion> installedApps) {
        Objects.requireNonNull(installedApps, "installedApps must not be null");

        Set<AppIdentifier> appsWithUpdates = new HashSet<>();
        for (final Map.Entry<AppIdentifier, AppVersion> appToCheckForUpdate : installedApps.entrySet()) {
            // Goes through the description cache; a failed fetch throws IllegalStateException and
            // ends the whole search.
            final AppDescription appDescription = this.getAppDescription(appToCheckForUpdate.getKey());
            for (final AppVersion version : appDescription.getVersions()) {

                final boolean isVersionNewerThanInstalled = version.compareTo(appToCheckForUpdate.getValue()) > 0;
                final boolean isInstallable = version.isInstallable();

                if (isVersionNewerThanInstalled
                        && isInstallable) {
                    // Adds the identifier reported by the description rather than the map key, and
                    // break stops at the first newer installable version of each app.
                    appsWithUpdates.add(appDescription.getAppIdentifier());
                    break;
                }
            }
        }

        return appsWithUpdates;
    }

    private URL createAPIUrl(
            final Collection<AppStoreCategoryIdentifier> categoryIdentifiers
    ) throws MalformedURLException {
        assert categoryIdentifiers != null : "categoryIdentifiers must not be null";

        URL baseURL = this.restClient.createAPIURL("apps");
        // The query string is appended to the base URL's text form, so a base ending in "apps"
        // with category A becomes that base plus "?cat=A".
        return categoryIdentifiers.isEmpty() ? baseURL : new URL(baseURL + createCategoryURLParameter(categoryIdentifiers));
    }
}
