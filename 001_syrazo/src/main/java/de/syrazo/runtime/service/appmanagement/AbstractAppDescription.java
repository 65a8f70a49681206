/*
 * Holds the store-independent part of an app's description: its store, app identity and state, a
 * string property map, categories, versions, and numeric data such as rating, price, publish time
 * and preferred size. Subclasses fill it through the protected adders and setters. Callers read it
 * through the AppDescription getters, which return unmodifiable views of the sets.
 * getNewestInstallableVersion scans the stored versions, keeps only those that
 * AppVersion.isInstallable accepts for the running runtime, and picks the latest by release date.
 * The collections are a plain HashSet and HashMap with no locking.
 */
package de.syrazo.runtime.service.appmanagement;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreCategoryIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractAppDescription implements AppDescription {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractAppDescription.class);

    /**
     * Neither AppVersion nor Version overrides equals or hashCode, so membership goes by object
     * identity: two separate objects with the same version string both stay in the set.
     */
    private final Set<AppVersion> versions = new HashSet<>();

    private final Set<AppStoreCategoryIdentifier> categories = new HashSet<>();

    private final AppStoreIdentifier appStore;

    private final AppIdentifier appIdentifier;

    private final AppState appState;

    /**
     * Free-form string properties keyed by the KEY_* names in AppDescription; getAppName reads
     * KEY_APP_NAME from here.
     */
    private final Map<String, String> valueMap = new HashMap<>();

    /**
     * The numeric fields stay 0 until a subclass calls the matching setter. Each setter rejects
     * only negative values, so 0 remains a legal value.
     */
    private double rating = 0;

    private double price = 0;

    private long publishTime = 0;

    private int preferredHeight = 0;

    private int preferredWidth = 0;

    private boolean frontend = false;

    /**
     * All three arguments are required; a null makes Validate.notNull throw NullPointerException.
     * The fields are final, so store, app and state cannot change after construction.
     */
    protected AbstractAppDescription(final AppStoreIdentifier store, final AppIdentifier app, final AppState state) {
        this.appStore = Validate.notNull(store, "store must not be null");
        this.appIdentifier = Validate.notNull(app, "app must not be null");
        this.appState = Validate.notNull(state, "state must not be null");
    }

    public final void setFrontend(final boolean hasFrontend) {
        Validate.notNull(hasFrontend, "hasFrontend must not be null");
        this.frontend = hasFrontend;
    }

    public final boolean hasFrontend() {
        return this.frontend;
    }

    /**
     * Both key and value must be non-null, so a null from getProperty always means the key was
     * never put. Putting an existing key replaces its value.
     */
    protected final void putProperty(final String key, final String value) {
        Validate.notNull(key, "key must not be null");
        Validate.notNull(value, "value must not be null");
        this.valueMap.put(key, value);
    }

    public final boolean containsProperty(final String name) {
        Validate.notNull(name, "name must not be null");
        return this.valueMap.containsKey(name);
    }

    /**
     * Adds to the current categories and never replaces them; duplicates collapse in the set.
     */
    protected final void addCategories(final Collection<AppStoreCategoryIdentifier> categories) {
        Validate.notNull(categories, "categories must not be null");
        this.categories.addAll(categories);
    }

    protected void addVersions(final Collection<AppVersion> versions) {
        Validate.notNull(versions, "versions must not be null");
        this.versions.addAll(versions);
    }

    protected void addCategory(final AppStoreCategoryIdentifier identifier) {
        Validate.notNull(identifier, "identifier must not be null");
        this.categories.add(identifier);
    }

    protected final void addVersion(final AppVersion version) {
        Validate.notNull(version, "version must not be null");
        this.versions.add(version);
    }

    /**
     * Removal matches by identity, so the caller must pass the same instance that was added. An
     * absent version is silently ignored.
     */
    protected final void removeOldVersion(final AppVersion version) {
        Validate.notNull(version, "version must not be null");
        this.versions.remove(version);
    }

    @Override
    public final Set<String> getPropertyNames() {
        // The view is live and read-only: keys added later by putProperty show up in a set
        // obtained earlier, and callers cannot modify it.
        return Collections.unmodifiableSet(this.valueMap.keySet());
    }

    @Override
    public final double getRating() {
        return this.rating;
    }

    protected final void setRating(final double rating) {
        if (rating < 0) {
            throw new IllegalArgumentException("Rating must be positive");
        }
        this.rating = rating;
    }

    @Override
    public final double getPrice() {
        return this.price;
    }

    protected final void setPrice(final double price) {
        if (price < 0) {
            throw new IllegalArgumentException("Price must be positive");
        }
        this.price = price;
    }

    @Override
    public final long getPublishTime() {
        return this.publishTime;
    }

    protected final void setPublishTime(final long publishTime) {
        if (publishTime < 0) {
            throw new IllegalArgumentException("Publish time must be positive");
        }
        this.publishTime = publishTime;
    }

    @Override
    public final Set<AppStoreCategoryIdentifier> getCategories() {
        // Live read-only view; categories added after this call are visible through it.
        return Collections.unmodifiableSet(this.categories);
    }

    @Override
    public final Set<AppVersion> getVersions() {
        return Collections.unmodifiableSet(this.versions);
    }

    @Override
    public final int getPreferredHeight() {
        return this.preferredHeight;
    }

    protected final void setPreferredHeight(final int preferredHeight) {
        if (preferredHeight < 0) {
            throw new IllegalArgumentException("preferredHeight must be positive");
        }
        this.preferredHeight = preferredHeight;
    }

    @Override
    public final int getPreferredWidth() {
        return this.preferredWidth;
    }

    protected final void setPreferredWidth(final int preferredWidth) {
        if (preferredWidth < 0) {
            throw new IllegalArgumentException("preferredWidth must be positive");
        }
        this.preferredWidth = preferredWidth;
    }

    @Override
    public final AppStoreIdentifier getAppStore() {
        return this.appStore;
    }

    @Override
    public final AppIdentifier getAppIdentifier() {
        return this.appIdentifier;
    }

    @Override
    public final String getAppName() {
        // Returns null when no subclass has stored KEY_APP_NAME.
        return getProperty(KEY_APP_NAME);
    }

    @Override
    public final String getProperty(final String name) {
        Validate.notNull(name, "name must not be null");
        // A missing key yields null rather than an exception; the miss is only logged at trace
        // level.
        final String value = this.valueMap.get(name);
        if (null == value) {
            LOGGER.trace("No value set for property with name '{}'", name);
        }
        return value;
    }

    @Override
    public final AppState getAppState() {
        return this.appState;
    }

    @Override
    public final AppVersion getNewestInstallableVersion() throws UnknownVersionException {
        // Starts empty. The first installable version met becomes the baseline, and later versions
        // are compared against it.
        AppVersion currentVersion = null;
        boolean isNewerThanCurrent;
        for (final AppVersion appVersion : this.versions) {

            // HashSet order is arbitrary, so the baseline is whichever installable version comes
            // first, and the check below still lifts it to any later-released installable one.
            // Example: versions with release dates A < B < C, where A and C are installable and B
            // is not, always give C, whatever order they arrive in.
            if (currentVersion == null && appVersion.isInstallable()) {
                currentVersion = appVersion;
            }

            // versions are compared by release date; > 0 means appVersion was released later
            isNewerThanCurrent = currentVersion != null && appVersion.compareTo(currentVersion) > 0;
            // An uninstallable version never replaces the pick, even when it is newer. When two
            // installable versions share a release date, compareTo returns 0 and the one met first
            // in set order is kept.
            if (isNewerThanCurrent && appVersion.isInstallable()) {
                currentVersion = appVersion;
            }

        }
        if (currentVersion != null) {
            return currentVersion;
        }
        else {
            // Thrown both when the set is empty and when no stored version fits the runtime's
            // range.
            throw new UnknownVersionException("No installable version found!");
        }
    }
}
