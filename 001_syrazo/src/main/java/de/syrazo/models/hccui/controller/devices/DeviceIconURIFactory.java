package de.syrazo.models.hccui.controller.devices;

import de.syrazo.models.hccui.icon.ChainedIconURIFactory;
import de.syrazo.models.hccui.icon.ConstantIconURIFactory;
import de.syrazo.models.hccui.icon.IconURIFactory;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertyProfile;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Factory implementation dynamically creating device and sensor icons.
 * 
 * <p>Generally, sensor and device icons are configured within the current OEM theme of the
 * {@link ElementWithProperties}. Yet, to provide a consistent fall-back, this factory allows
 * for additional icon configuration independent from the underlying theme.
 * 
 * <p>The implementation creates two variants of {@link IconURIFactory} for device icons: a static one
 * providing the default icons of devices as white icons and a dynamic variant, which allows for individual
 * configuration.
 * 
 */
public final class DeviceIconURIFactory {

    @Nonnull
    private static final IconURIFactory<ElementWithProperties> WHITE_INSTANCE;

    @Nonnull
    private static final IconURIFactory<ElementWithProperties> DYNAMIC_INSTANCE;

    static {
        // The chain is built from the last fallback forward: the constant device icon is the end
        // of the chain, so every lookup ends with some URI.
        final ConstantIconURIFactory<ElementWithProperties> defaultDeviceIcon =
                new ConstantIconURIFactory<ElementWithProperties>(addSVGFileExtension("device-small"));
        final DefaultSensorIconURI defaultSensorIcon = new DefaultSensorIconURI(defaultDeviceIcon);
        // The profile symbol is tried before the sensor icon, which is tried before the constant
        // device icon; both public factories share this tail.
        final ProfileGraphicalSymbolURI profileURI = new ProfileGraphicalSymbolURI(defaultSensorIcon);

        // The white factory starts at the profile symbol, so an element's own graphical symbol is
        // never used for white icons.
        WHITE_INSTANCE = new WhiteGraphicalSymbolURI(profileURI);
        // The dynamic factory tries the element's own graphical symbol first, then falls back to
        // the profile chain.
        DYNAMIC_INSTANCE = new ElementGraphicalSymbolURI(profileURI);
    }

    @Nonnull
    static IconURIFactory<ElementWithProperties> getWhiteIconFactory() {
        return WHITE_INSTANCE;
    }

    @Nonnull
    static IconURIFactory<ElementWithProperties> getDynamicIconFactory() {
        return DYNAMIC_INSTANCE;
    }

    /**
     * Internal helper for minimizing the "public API" of this class.
     * 
     * @param name to be decorated with an ".svg" extension
     * 
     * @return the URI string for the icon
     */
    @Nonnull
    private static String addSVGFileExtension(@Nonnull final String name) {
        // For example, "device-small" becomes "device-small.svg".
        return String.format("%s.svg", name);
    }

    /**
     * Hidden constructor, this is a utility class.
     */
    private DeviceIconURIFactory() {
        throw new UnsupportedOperationException();
    }

    /**
     * Implementation ensuring the delivery of white versions of icons.
     * 
     * <p>Using this implementation will ensure that any created icon URI will point to a white version of the icon.
     * 
     * <p>Note that in case the given icon URI in the URI of the next successor in the chain is INCAPABLE of
     * providing a white version a fallback to non-white icons is used to avoid a NULL icon URI. In general,
     * this fallback will occur when dealing for non-SVG based icons.
     * 
     */
    @Immutable
    private static final class WhiteGraphicalSymbolURI extends ChainedIconURIFactory<ElementWithProperties> {

        /** Required file extension for an icon to have in ordet to be turned to white */
        private static final String ICON_FILE_EXTENSION = ".svg";

        /**
         * The white variant replaces the ".svg" extension, for example "sensor-small.svg" becomes
         * "sensor-small-white.svg".
         */
        private static final String POSTFIX_WHITE = "-white.svg";

        private WhiteGraphicalSymbolURI(@Nonnull final IconURIFactory<ElementWithProperties> successorFactory) {
            super(successorFactory);
        }

        /**
         * {@inheritDoc}
         * 
         * <p>The implementation transforms any non-white icon in a white icon provided by a successor in the factory chain.
         */
        @Override
        @Nullable
        protected String createIconURIHook(@Nonnull final ElementWithProperties element) {
            // The chain ends in a constant URI, so the successor result is dereferenced below
            // without a null check.
            final String successorIcon = getSuccessor().createIconURI(element);
            // An icon that is already white is returned as is, so the suffix is never added twice.
            if (isWhite(successorIcon)) {
                return successorIcon;
            }
            // Only SVG icons have a white variant; any other URI is returned unchanged as the
            // non-white fallback.
            if (successorIcon.endsWith(ICON_FILE_EXTENSION)) {
                return successorIcon.substring(0, successorIcon.length() - ICON_FILE_EXTENSION.length()) + POSTFIX_WHITE;
            }
            return successorIcon;
        }

        /**
         * Determines if the given icon URI represents a white icon.
         * 
         * @param successorIcon the icon URI to be checked
         * 
         * @return {@code true} if the given icon is white, {@code false} otherwise
         */
        private static boolean isWhite(final String successorIcon) {
            return successorIcon.endsWith(POSTFIX_WHITE);
        }
    }

    /**
     * Implementation providing the element's own graphical symbol, if available.
     */
    @Immutable
    private static final class ElementGraphicalSymbolURI extends ChainedIconURIFactory<ElementWithProperties> {

        private ElementGraphicalSymbolURI(@Nonnull final IconURIFactory<ElementWithProperties> successorFactory) {
            super(successorFactory);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @Nullable
        protected String createIconURIHook(@Nonnull final ElementWithProperties element) {
            // A null result means the element has no own symbol, and the chain moves on to the
            // successor.
            return element.getGraphicalSymbolURI();
        }
    }

    /**
     * Implementation providing the {@link ElementWithProperties#getProfile()} graphical symbol,
     * if available.
     * 
     */
    @Immutable
    private static final class ProfileGraphicalSymbolURI extends ChainedIconURIFactory<ElementWithProperties> {

        private ProfileGraphicalSymbolURI(@Nonnull final IconURIFactory<ElementWithProperties> successorFactory) {
            super(successorFactory);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @Nullable
        protected String createIconURIHook(@Nonnull final ElementWithProperties element) {
            final PropertyProfile profile = element.getProfile();
            // Elements without a profile are passed on to the successor instead of failing.
            if (profile == null) {
                return null;
            }
            return profile.getGraphicalSymbolURI();
        }
    }

    /**
     * Implementation providing the default sensor icon if no other registered.
     *
     */
    @Immutable
    private static final class DefaultSensorIconURI extends ChainedIconURIFactory<ElementWithProperties> {

        /**
         * Resolves to "sensor-small.svg".
         */
        @Nonnull
        private static final String DEFAULT_SENSOR_ICON = addSVGFileExtension("sensor-small");

        private DefaultSensorIconURI(@Nonnull final IconURIFactory<ElementWithProperties> successorFactory) {
            super(successorFactory);
        }

        /**
         * {@inheritDoc}
         * 
         * <p>If the given element is a sensor this implementation will return {@link #DEFAULT_SENSOR_ICON}
         */
        @Override
        @Nullable
        protected String createIconURIHook(@Nonnull final ElementWithProperties element) {
            // Non-sensor elements return null, so they fall through to the constant device icon.
            if(DevicesAreaControllerUtils.isOfSensorCategory(element)) {
                return DEFAULT_SENSOR_ICON;
            }
            return null;
        }
    }
}
