package de.syrazo.runtime.service.appmanagement.impl.icons;

import de.syrazo.runtime.service.appmanagement.AppIcon;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class stores icons of a specific type represented by the key associated
 * with them.
 *
 * The cache uses weak keys and weak references to the application icons, so
 * it holds no icon beyond the strong references others have to it.
 *
 * This cache will deliver a requested icon by using a factory given to the
 * cache. The icon cache is locked while it delivers application icons.
 *
 * @param <K>
 *        The type of the key used to store and identify the icons.
 */
public class AppIconCache<K> {

	/**
	 * Our logging facility
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(AppIconCache.class);

	/**
	 * The default app icon handed to the factory as fallback for new icons.
	 */
	private static final AppIcon DEFAULT_APP_ICON = new DefaultAppIcon();

	/**
	 * A map of all keys to weak references of the icons created for them.
	 */
	private final Map<K, WeakReference<AppIcon>> iconReferenceMap =
		new WeakHashMap<K, WeakReference<AppIcon>>();

	/**
	 * The factory used to create new app icons for this instance of the cache.
	 */
	private final AppIconFactory<K> appIconFactory;

	/**
	 * The factory is the only source of icons; a null factory is rejected here rather than on the
	 * first lookup.
	 */
	public AppIconCache(AppIconFactory<K> iconFactory) {
		appIconFactory = Validate
			.notNull(iconFactory, "iconFactory must not be null");
	}

	/**
	 * Returns a AppIcon instance associated with the given key.
	 *
	 * If the icon does not already exist or was garbage collected, a new
	 * instance will be obtained from the factory.
	 *
	 * @param key
	 *        The key identifying the icon.
	 * @return The cached or newly created icon.
	 */
	public final synchronized AppIcon getAppIcon(final K key) {
		// A WeakHashMap returns null both for a key never seen and for a key whose entry was
		// dropped after the key itself was collected.
		final WeakReference<AppIcon> iconReference = iconReferenceMap.get(key);

		if (iconReference == null) {
			LOGGER.trace("No App icon found for '{}'. Returning a new one.", key);

			return newAppIcon(key);
		}

		// The reference can outlive its icon: the icon is only weakly reachable from here, so it
		// may be gone once no caller holds it.
		final AppIcon appIcon = iconReference.get();

		if (appIcon == null) {
			LOGGER.trace(
				"Icon for key '{}' was collected from the garbage collector. "
					+ "Will return a new one.", key);

			return newAppIcon(key);
		}

		LOGGER.trace("Providing cached icon for key '{}'.", key);

		return appIcon;
	}

	/**
	 * Creates a new AppIcon instance for the given key and returns the new icon.
	 * The new icon will be stored in the icon reference map.
	 *
	 * This method can only be called from a synchronized block or context.
	 *
	 * The factory will be provided with the default app icon as fallback.
	 *
	 * @param key
	 *        The key for which a new icon reference shall be created.
	 *
	 * @return The new created AppIcon instance created by the factory will be owned
	 *         by the calling context. The icon reference map holds also a reference
	 *         to
	 *         the new AppIcon instance.
	 */
	private AppIcon newAppIcon(final K key) {
		// Runs under the lock of getAppIcon, so two threads asking for the same key never both
		// call the factory and overwrite each other's entry.
		final AppIcon appIcon = appIconFactory.create(key, DEFAULT_APP_ICON);

		// Replaces any cleared reference for the key. The strong reference returned to the caller
		// is what keeps this entry alive.
		iconReferenceMap.put(key, new WeakReference<AppIcon>(appIcon));

		return appIcon;
	}

	/**
	 * This interface represents a factory which can be implemented by clients of
	 * the icon cache to construct AppIcon instances based on the given key.
	 *
	 * @param <K>
	 *        The type of the key used to store and identify the created icons.
	 */
	public interface AppIconFactory<K> {

		/**
		 * The provided key can be used to identify the created icon.
		 *
		 * @param key
		 *        The key identifying the icon.
		 *
		 * @param fallbackIcon
		 *        Some icons will if some error occure return a substitute icon.
		 *        This fallback has to be provided to those icons and can never
		 *        be null.
		 *
		 * @return The create implementation of the AppIcon interface to return
		 *         to the caller.
		 */
		public AppIcon create(K key, AppIcon fallbackIcon);

	}

}
