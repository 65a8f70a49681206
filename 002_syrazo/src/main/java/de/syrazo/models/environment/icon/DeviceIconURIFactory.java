package de.syrazo.models.environment.icon;

import de.syrazo.models.environment.facade.adapter.DevicesAreaControllerUtils;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertyProfile;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Factories for creating the icon URI for a device or a device class.
 */
public final class DeviceIconURIFactory {

    @Nonnull
    private static final String DEFAULT_SENSOR_ICON = "sensor-small";

    @Nonnull
    private static final String DEFAULT_DEVICE_ICON = "device-small";

    @Nonnull
    private static final IconURIFactory<ElementWithProperties> DYNAMIC_INSTANCE;

    @Nonnull
    private static final IconURIFactory<ElementWithProperties> WHITE_INSTANCE;

    static {
        // The chain is built from the tail up because each link needs its successor when it is
        // constructed. This constant is the last link and never returns null, so every chain built
        // on it always ends in a non-null URI.
        final ConstantIconURIFactory<ElementWithProperties> defaultDeviceIcon =
                new ConstantIconURIFactory<ElementWithProperties>(addSVGFileExtension(DEFAULT_DEVICE_ICON));
        // This link sits behind the profile link, so a profile symbol wins over the sensor
        // default. For example, "device-small" becomes "device-small.svg".
        final DefaultSensorIconURI defaultSensorIcon = new DefaultSensorIconURI(defaultDeviceIcon);
        final ProfileGraphicalSymbolURI profileURI = new ProfileGraphicalSymbolURI(defaultSensorIcon);

        // Both instances share the profile link. The white chain never consults the element's own
        // graphical symbol URI; only the dynamic chain does.
        WHITE_INSTANCE = new WhiteGraphicalSymbolURI(profileURI);
        // The element's own symbol is tried before the profile, sensor and device defaults.
        DYNAMIC_INSTANCE = new ElementGraphicalSymbolURI(profileURI);
    }

    /**
     * Creates a chain link that returns the default sensor icon if the element is a sensor.
     */
    @Immutable
    private static final class DefaultSensorIconURI extends ChainedIconURIFactory<ElementWithProperties> {

        /**
         * The default sensor icon.
         */
        @Nonnull
        private static final String DEFAULT_SENSOR_ICON = addSVGFileExtension(DeviceIconURIFactory.DEFAULT_SENSOR_ICON);

        /**
         * @param successorFactory
         *            cannot be {@code null}
         */
        private DefaultSensorIconURI(@Nonnull final IconURIFactory<ElementWithProperties> successorFactory) {
            super(successorFactory);
        }

        /**
         * Returns the default sensor icon if the element is a sensor, otherwise {@code null}.
         */
        @Override
        @Nullable
        protected String createIconURIHook(@Nonnull final ElementWithProperties element) {
            // Only sensors get an answer here. Everything else falls through to the device
            // default.
            if (DevicesAreaControllerUtils.isOfSensorCategory(element)) {
                return DEFAULT_SENSOR_ICON;
            }
            return null;
        }
    }

    /**
     * Creates a chain link that returns the element's {@link ElementWithProperties#getGraphicalSymbolURI()
     * GraphicalSymbolURI}.
     */
    @Immutable
    private static final class ElementGraphicalSymbolURI extends ChainedIconURIFactory<ElementWithProperties> {

        /**
         * @param successorFactory
         *            cannot be {@code null}
         */
        private ElementGraphicalSymbolURI(@Nonnull final IconURIFactory<ElementWithProperties> successorFactory) {
            super(successorFactory);
        }

        /**
         * Returns the element's {@link ElementWithProperties#getGraphicalSymbolURI() GraphicalSymbolURI}.
         */
        @Override
        @Nullable
        protected String createIconURIHook(@Nonnull final ElementWithProperties element) {
            // A null symbol passes the element on to the profile link.
            return element.getGraphicalSymbolURI();
        }
    }

    /**
     * Creates a chain link that returns the element's {@link PropertyProfile#getGraphicalSymbolURI()
     * GraphicalSymbolURI}.
     */
    @Immutable
    private static final class ProfileGraphicalSymbolURI extends ChainedIconURIFactory<ElementWithProperties> {

        /**
         * @param successorFactory
         *            cannot be {@code null}
         */
        private ProfileGraphicalSymbolURI(@Nonnull final IconURIFactory<ElementWithProperties> successorFactory) {
            super(successorFactory);
        }

        /**
         * Returns the element's profile {@link PropertyProfile#getGraphicalSymbolURI() GraphicalSymbolURI}.
         */
        @Override
        @Nullable
        protected String createIconURIHook(@Nonnull final ElementWithProperties element) {
            final PropertyProfile profile = element.getProfile();
            // An element without a profile defers to the next link instead of failing.
            if (profile == null) {
                return null;
            }
            return profile.getGraphicalSymbolURI();
        }
    }

    /**
     * Returns the white version of the wrapped factory's icon if the wrapped factory does not return an icon ending
     * with {@value #POSTFIX_WHITE}.
     */
    @Immutable
    private static final class WhiteGraphicalSymbolURI extends ChainedIconURIFactory<ElementWithProperties> {

        /**
         * The postfix of every white icon URI: {@value}.
         */
        private static final String POSTFIX_WHITE = "-white.svg";

        /**
         * The icon file extension: {@value}.
         */
        private static final String ICON_FILE_EXTENSION = ".svg";

        /**
         * @param successorFactory
         *            cannot be {@code null}
         */
        private WhiteGraphicalSymbolURI(@Nonnull final IconURIFactory<ElementWithProperties> successorFactory) {
            super(successorFactory);
        }

        /**
         * @param successorIcon
         *            the icon of the wrapped factory.
         */
        private static boolean isWhite(final String successorIcon) {
            return successorIcon.endsWith(POSTFIX_WHITE);
        }

        /**
         * Returns the white version of the wrapped factory's icon if the wrapped factory does not return an icon ending
         * with {@value #POSTFIX_WHITE}. Otherwise returns the wrapped factory's icon.
         */
        @Override
        @Nullable
        protected String createIconURIHook(@Nonnull final ElementWithProperties element) {
            // This calls the successor directly, which always returns non-null, so this hook never
            // returns null and the chain's own fallback is never used for this link.
            final String successorIcon = getSuccessor().createIconURI(element);
            // Checked before the extension rule, so an icon that is already white is not suffixed
            // twice.
            if (isWhite(successorIcon)) {
                return successorIcon;
            }
            if (successorIcon.endsWith(ICON_FILE_EXTENSION)) {
                // Replaces the trailing ".svg". For example, "lamp.svg" (8 characters) is cut to
                // "lamp" and becomes "lamp-white.svg".
                return successorIcon.substring(0, successorIcon.length() - ICON_FILE_EXTENSION.length()) + POSTFIX_WHITE;
            }
            // Icons without a ".svg" ending, such as "lamp.png", are returned unchanged.
            return successorIcon;
        }
    }

    /**
     * Throwing here also blocks instantiation through reflection, since this class holds only
     * static factories.
     */
    private DeviceIconURIFactory() {
        // prevent instantiation
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the {@link IconURIFactory} for creating a dynamic icon depending on the element.
     * 
     * @return the {@link IconURIFactory}. Cannot be {@code null}.
     */
    @Nonnull
    public static IconURIFactory<ElementWithProperties> getDynamicIconFactory() {
        return DYNAMIC_INSTANCE;
    }

    /**
     * Returns the {@link IconURIFactory} for creating a white icon depending on the element.
     * 
     * @return the {@link IconURIFactory}. Cannot be {@code null}.
     */
    @Nonnull
    public static IconURIFactory<ElementWithProperties> getWhiteIconFactory() {
        return WHITE_INSTANCE;
    }

    /**
     * @param name
     *            name of the icon file.
     * @return the icon file with file extension.
     */
    @Nonnull
    private static String addSVGFileExtension(@Nonnull final String name) {
        // For example, "sensor-small" becomes "sensor-small.svg". No check is made for an existing
        // extension.
        return String.format("%s.svg", name);
    }

}
