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

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract implementation of the {@code AppDescription} interface.
 *
 */
public abstract class AbstractAppDescription implements AppDescription {
	/** Generated {@link Logger}. */
	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractAppDescription.class);

	/**
	 * Set of versions for this app.
	 */
	private final Set<AppVersion> versions = new HashSet<AppVersion>();

	/**
	 * Set of categories this app belongs to.
	 */
	private final Set<AppStoreCategoryIdentifier> categories = new HashSet<AppStoreCategoryIdentifier>();

	/**
	 * Identifier of the app store, this app is coming from.
	 */
	private final AppStoreIdentifier appStore;

	/**
	 * Identifier of this app.
	 */
	@Nonnull
	private final AppIdentifier appIdentifier;

	/**
	 * State of this app.
	 */
	private final AppState appState;

	/**
	 * Map that holds values for app properties.
	 */
	private final Map<String, String> valueMap = new HashMap<String, String>();

	/**
	 * Rating for this app.
	 */
	private double rating = 0.0;

	/**
	 * Price for this app.
	 */
	private double price = 0.0;

	/**
	 * Time in milliseconds, this app has been published.
	 */
	private long publishTime = 0;

	/**
	 * Preferred height of this app.
	 */
	private int preferredHeight = 0;

	/**
	 * Preferred width of this app.
	 */
	private int preferredWidth = 0;

	/**
	 * Indicating whether this app has a frontend.
	 */
	private boolean frontend = false;

	/**
	 * Create a new instance of this class.
	 *
	 * @param store
	 *            Identifier of the app store, this app is coming from. Must not be {@code null}
	 * @param app
	 *            Identifier of this app. Must not be {@code null}
	 * @param state
	 *            State of this app. Must not be {@code null}
	 * @throws NullPointerException
	 *             Thrown if {@code store}, {@code app} or {@code state} is {@code null}
	 */
	protected AbstractAppDescription(@Nonnull final AppStoreIdentifier store, @Nonnull final AppIdentifier app,
			@Nonnull final AppState state) {
		// Validate.notNull returns its argument, so the check and the assignment happen in one
		// step. A null argument throws NullPointerException.
		appStore = Validate.notNull(store, "store must not be null");
		appIdentifier = Validate.notNull(app, "app must not be null");
		appState = Validate.notNull(state, "state must not be null");
	}

	/**
	 * Check if a particular app property is available in this app description.
	 *
	 * @param name
	 *            Name of the app property. Must not be {@code null}
	 * @return {@code true} if a value for the {@code name} has been set, otherwise {@code false}
	 * @throws NullPointerException
	 *             Thrown if {@code name} is {@code null}
	 * @see #getProperty(String)
	 */
	@Override
	public final boolean containsProperty(final String name) {
		Validate.notNull(name, "name must not be null");

		return valueMap.containsKey(name);
	}

	@Nonnull
	@Override
	public final AppIdentifier getAppIdentifier() {
		return appIdentifier;
	}

	/**
	 * Get the name of this app.
	 *
	 * @return Name of this app. Might be {@code null} if no app name has been specified
	 */
	@Override
	public final String getAppName() {
		return getProperty(KEY_APP_NAME);
	}

	/**
	 * Get the state of this app.
	 *
	 * @return State of this app. Never {@code null}
	 */
	@Override
	public final AppState getAppState() {
		return appState;
	}

	@Override
	public final AppStoreIdentifier getAppStore() {
		return appStore;
	}

	@Override
	public final Set<AppStoreCategoryIdentifier> getCategories() {
		// Read-only view backed by the live set. Categories added later are visible through views
		// handed out earlier.
		return Collections.unmodifiableSet(categories);
	}

	/**
	 * Returns the newest installable version.
	 *
	 * @throws UnknownVersionException
	 *             Thrown if no installable version has been found
	 * @see AppVersion#isInstallable()
	 * @return Newest installable version
	 */
	@Override
	public final AppVersion getNewestInstallableVersion() throws UnknownVersionException {
		// Keeps the installable version with the greatest compareTo order and skips
		// non-installable ones. For example, versions 1 and 2 installable and 3 not gives 2.
		AppVersion currentVersion = null;
		for (AppVersion appVersion : versions) {

			// Set the current version if there is none. Important, if all App versions are not installable
			if (currentVersion == null && appVersion.isInstallable()) {
				currentVersion = appVersion;
			}

			final boolean isNewerThanCurrent = currentVersion != null && appVersion.compareTo(currentVersion) > 0;

			if (isNewerThanCurrent && appVersion.isInstallable()) {
				currentVersion = appVersion;
			}
		}

		if (currentVersion != null) {
			return currentVersion;
		}

		// No versions at all, or none installable, leads to an exception rather than a null
		// return.
		throw new UnknownVersionException("No installable version found!");
	}

	/**
	 * Get the preferred height for this app.
	 *
	 * @return Preferred height of this app
	 */
	@Override
	public final int getPreferredHeight() {
		return preferredHeight;
	}

	/**
	 * Get the preferred width for this app.
	 *
	 * @return Preferred width of this app
	 */
	@Override
	public final int getPreferredWidth() {
		return preferredWidth;
	}

	/**
	 * Get the price for this app.
	 *
	 * @return Price for this app
	 */
	@Override
	public final double getPrice() {
		return price;
	}

	/**
	 * Get the value for a particular app property.
	 *
	 * @param name
	 *            Name of the app property. Must not be {@code null}
	 * @return Value of the {@code name} property or {@code null} if there is no value
	 * @throws NullPointerException
	 *             Thrown if {@code name} is {@code null}
	 */
	@Override
	public final String getProperty(final String name) {
		Validate.notNull(name, "name must not be null");

		// putProperty rejects null values, so a null here always means the property was never set.
		final String value = valueMap.get(name);

		if (value == null) {
			LOGGER.trace("No value set for property with name '{}'", name);
		}

		return value;
	}

	@Override
	public final Set<String> getPropertyNames() {
		// Live read-only view of the property names. Names added later appear in it.
		return Collections.unmodifiableSet(valueMap.keySet());
	}

	/**
	 * Get the time in milliseconds, this app has been published.
	 *
	 * @return Time in milliseconds, this app has been published
	 */
	@Override
	public final long getPublishTime() {
		return publishTime;
	}

	/**
	 * Get the rating for this app.
	 *
	 * @return Rating for this app
	 */
	@Override
	public final double getRating() {
		return rating;
	}

	@Override
	public final Set<AppVersion> getVersions() {
		// Live read-only view. Versions added or removed later are reflected in it.
		return Collections.unmodifiableSet(versions);
	}

	/**
	 * Indicate whether this app has a frontend.
	 *
	 * @return {@code true} if a frontend is available, otherwise {@code false}
	 */
	@Override
	public final boolean hasFrontend() {
		return frontend;
	}

	/**
	 * Set, whether this app has a frontend or not.
	 *
	 * @param hasFrontend
	 *            {@code true} if a frontend is available, otherwise {@code false}
	 */
	public final void setFrontend(final boolean hasFrontend) {
		Validate.notNull(hasFrontend, "hasFrontend must not be null");

		frontend = hasFrontend;
	}

	/**
	 * Add a collection of categories all at once.
	 *
	 * @param categories
	 *            Collection of the categories to add. Must not be {@code null}
	 * @throws NullPointerException
	 *             Thrown if {@code categories} is {@code null}
	 */
	protected final void addCategories(final Collection<AppStoreCategoryIdentifier> categories) {
		Validate.notNull(categories, "categories must not be null");

		// The target is a set, so duplicate categories collapse into one.
		this.categories.addAll(categories);
	}

	/**
	 * Add a single category.
	 *
	 * @param identifier
	 *            Category to add. Must not be {@code null}
	 * @throws NullPointerException
	 *             Thrown if {@code identifier} is {@code null}
	 */
	protected void addCategory(final AppStoreCategoryIdentifier identifier) {
		Validate.notNull(identifier, "identifier must not be null");

		categories.add(identifier);
	}

	/**
	 * Creates a new version of this app.
	 *
	 * @param version
	 *            New version. Must not be {@code null}
	 * @throws NullPointerException
	 *             Thrown if {@code version} is {@code null}
	 */
	protected final void addVersion(final AppVersion version) {
		Validate.notNull(version, "version must not be null");

		// The set uses AppVersion equality, so adding an equal version leaves it unchanged.
		versions.add(version);
	}

	/**
	 * Add a collection of versions all at once.
	 *
	 * @param versions
	 *            Collection of the versions to add. Must not be {@code null}
	 * @throws NullPointerException
	 *             Thrown if {@code versions} is {@code null}
	 */
	protected void addVersions(final Collection<AppVersion> versions) {
		Validate.notNull(versions, "versions must not be null");

		this.versions.addAll(versions);
	}

	/**
	 * Set a particular property.
	 *
	 * @param key
	 *            Name of the property. Must not be {@code null}
	 * @param value
	 *            Value of the property. Must not be {@code null}
	 * @throws NullPointerException
	 *             Thrown if {@code key} or {@code value} is {@code null}
	 */
	protected final void putProperty(final String key, final String value) {
		Validate.notNull(key, "key must not be null");
		Validate.notNull(value, "value must not be null");

		// An existing value under the same key is replaced.
		valueMap.put(key, value);
	}

	/**
	 * To override an old version by a new one.
	 *
	 * @param version
	 *            Version to remove. Must not be {@code null}
	 * @throws NullPointerException
	 *             Thrown if {@code version} is {@code null}
	 */
	protected final void removeOldVersion(final AppVersion version) {
		Validate.notNull(version, "version must not be null");

		// Removing a version that is not present has no effect.
		versions.remove(version);
	}

	/**
	 * Set the preferred height of this app.
	 *
	 * @param preferredHeight
	 *            Preferred height of this app. Must not be negative
	 * @throws IllegalArgumentException
	 *             Thrown if {@code preferredHeight} is negative
	 */
	protected final void setPreferredHeight(final int preferredHeight) {
		// Zero is accepted; only negative values are rejected.
		if (preferredHeight < 0) {
			throw new IllegalArgumentException("preferredHeight must be positive");
		}

		this.preferredHeight = preferredHeight;
	}

	/**
	 * Set the preferred width of this app.
	 *
	 * @param preferredWidth
	 *            Preferred width of this app. Must not be negative
	 * @throws IllegalArgumentException
	 *             Thrown if {@code preferredWidth} is negative
	 */
	protected final void setPreferredWidth(final int preferredWidth) {
		// Zero is accepted; only negative values are rejected.
		if (preferredWidth < 0) {
			throw new IllegalArgumentException("preferredWidth must be positive");
		}

		this.preferredWidth = preferredWidth;
	}

	/**
	 * Set the price of this app.
	 *
	 * @param price
	 *            Price of this app. Must not be negative
	 * @throws IllegalArgumentException
	 *             Thrown if {@code price} is negative
	 */
	protected final void setPrice(final double price) {
		// A price of zero is accepted and is also the default.
		if (price < 0.0) {
			throw new IllegalArgumentException("Price must be positive");
		}

		this.price = price;
	}

	/**
	 * Set the publish time of this app.
	 *
	 * @param publishTime
	 *            Publish time of this app in milliseconds. Must not be negative
	 * @throws IllegalArgumentException
	 *             Thrown if {@code publishTime} is negative
	 */
	protected final void setPublishTime(final long publishTime) {
		// Zero is accepted; only negative values are rejected.
		if (publishTime < 0) {
			throw new IllegalArgumentException("Publish time must be positive");
		}

		this.publishTime = publishTime;
	}

	/**
	 * Set the rating of this app.
	 *
	 * @param rating
	 *            Rating of this app. Must not be negative
	 * @throws IllegalArgumentException
	 *             Thrown if {@code rating} is negative
	 */
	protected final void setRating(final double rating) {
		// A rating of zero is accepted and is also the default.
		if (rating < 0.0) {
			throw new IllegalArgumentException("Rating must be positive");
		}

		this.rating = rating;
	}

	@Override
	public final String toString() {
		// Only the three constructor values are printed. Properties, versions and categories are
		// left out.
		return String.format("%s[appIdentifier='%s',appState='%s',appStoreIdentifier='%s']", this.getClass()
				.getSimpleName(), appIdentifier, appState, appStore);
	}
}
