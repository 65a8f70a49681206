package de.syrazo.runtime.service.appmanagement.impl.icons;

import de.syrazo.runtime.service.appmanagement.AppIcon;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A cache to provide and store {@link AppIcon}s.
 * 
 */
public class AppIconCache<K> {

    /**
     * {@link AppIconFactory} is responsible to create the correct {@link AppIcon} type.
     * 
     * @param <K>
     *            key type to identify created icons.
     */
    public interface AppIconFactory<K> {

        /**
         * Instantiates the correct {@link AppIcon} implementation for the given identifier. If an icon for the given
         * identifier cannot be created the given <code>defaultIcon</code> should be used.
         * 
         * @param identifier
         *            an identifier specifying the kind of bundle icon that has to be created
         * @param defaultIcon
         *            to be used if an icon cannot be resolved
         * @return an {@link AppIcon} implementation
         */
        AppIcon create(K identifier, AppIcon defaultIcon);

    }


    private static final Logger LOGGER = LoggerFactory.getLogger(AppIconCache.class);
    private static final AppIcon DEFAULT_APP_ICON = new DefaultAppIcon();
    /**
     * Keys are held weakly and values through WeakReference. An entry can therefore vanish once
     * its key becomes unreachable, and its icon can be collected once callers drop it.
     */
    private final Map<K, WeakReference<AppIcon>> iconReferenceMap = new WeakHashMap<>();
    private final AppIconFactory<K> appIconFactory;


    public AppIconCache(AppIconFactory<K> iconFactory) {
        this.appIconFactory = Objects.requireNonNull(iconFactory, "iconFactory must not be null");
    }


    /**
     * Returns the {@link AppIcon} for the given identifier. Using a {@link WeakReference} allows the
     * {@link AppIconCache} to collect unused icons from the garbage collector.
     * 
     * @param identifier
     *            for which an icon should be returned
     * @return an existing/fresh icon for the given identifier
     */
    public final synchronized AppIcon getAppIcon(K identifier) {
        WeakReference<AppIcon> iconReference = iconReferenceMap.get(identifier);
        if (iconReference == null) {
            LOGGER.trace("No App icon found for '{}'. Returning a new one.", identifier);
            // A null identifier is passed through to the factory and to WeakHashMap, which accepts
            // a null key.
            return newAppIcon(identifier);
        }

        AppIcon appIcon = iconReference.get();
        // The reference survived but its icon was collected, so a new icon is created and the
        // stale entry is overwritten.
        if (appIcon == null) {
            LOGGER.trace("Icon for key '{}' was collected from the garbage collector. Will return a new one.",
                identifier);
            return newAppIcon(identifier);
        }

        LOGGER.trace("Providing cached icon for key '{}'.", identifier);
        return appIcon;
    }


    private AppIcon newAppIcon(K identifier) {
        // The factory gets the shared default icon to fall back on when it cannot resolve this
        // identifier.
        AppIcon appIcon = appIconFactory.create(identifier, DEFAULT_APP_ICON);
        iconReferenceMap.put(identifier, new WeakReference<>(appIcon));
        return appIcon;
    }
}
