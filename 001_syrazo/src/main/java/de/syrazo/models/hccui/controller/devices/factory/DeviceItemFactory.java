/*
 * Builds the HTMLItem that represents one device element in a place's container and keeps it in
 * step with that device. create fills in the identifier, titles, templates, aspect ratio, icon
 * URLs, category and a QueryValue pointing back to the model element. It then attaches a
 * DeviceItemUpdater, which applies renames, symbol changes and switches between appliance and
 * sensor categories to the same item. The static icon helpers derive the normal and white icon
 * URLs from a symbol URI, and create and the updater both use them. Disposing the returned
 * reference detaches the updater.
 */
package de.syrazo.models.hccui.controller.devices.factory;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.observer.DeviceObserver;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.ItemCategory;
import de.syrazo.models.hccui.QueryValue;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.utilities.disposeable.DisposeableReference;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory for {@link Item}s used in the {@link PlaceContainerFactory Place's Containers}.
 */
final class DeviceItemFactory implements UIElementFactory<DeviceElement, HTMLItem> {

    /**
     * Observer of one device element that mirrors its changes onto the item built for it.
     */
    private static final class DeviceItemUpdater implements DeviceObserver {

        @Nonnull
        private final Item item;

        private DeviceItemUpdater(@Nonnull final Item deviceItem) {
            this.item = deviceItem;
        }

        /**
         * A rename updates the title, the friendly name and the overview title together.
         */
        @Override
        public void onRenamed(@Nonnull final String newName) {
            Validate.notNull(newName, "'newName' must not be null");
            item.setTitle(newName);
            item.setFriendlyName(newName);
            item.setOverviewTitle(newName);
        }

        @Override
        public void onSymbolChanged(@Nonnull final String newSymbolURI) {
            Validate.notNull(newSymbolURI, "'newSymbolURI' must not be null");
            final String newIconURI = getIconURI(newSymbolURI);
            item.setIconURL(newIconURI);
            item.setWhiteIconURL(makeWhiteIconURI(newIconURI));
        }

        /**
         * Category follows controllability: controllable devices are appliances, and all others
         * are sensors, matching the initial choice made in create.
         */
        @Override
        public void onControllableProperties() {
            item.setCategory(ItemCategory.APPLIANCE);
            LOGGER.trace("Device '{}' has controllable properties, changed item category to appliance", item.getFriendlyName());
        }

        @Override
        public void onNoControllableProperties() {
            item.setCategory(ItemCategory.SENSOR);
            LOGGER.trace("Device '{}' has no controllable properties, changed item category to sensor", item.getFriendlyName());
        }
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceItemFactory.class);

    private static final String ICON_FILE_EXTENSION = ".svg";

    private static final String POSTFIX_WHITE = "-white" + ICON_FILE_EXTENSION;

    private static final String ASPECT_RATIO_1_TO_1 = "1:1";

    private static final String GENERIC_DEVICE_ITEM_DETAILS_HTML = "items/device-item-details.html";

    private static final String GENERIC_DEVICE_ITEM_HTML = "items/device-item.html";

    /**
     * Prefixes the symbol URI with the items image folder: "lamp.svg" becomes
     * "./images/items/lamp.svg".
     */
    @Nonnull
    private static String getIconURI(@Nonnull String graphicalSymbolURI) {
        return String.format("%s%s", "./images/items/", graphicalSymbolURI);
    }

    private static boolean isWhite(@Nonnull String iconURI) {
        return iconURI.endsWith(POSTFIX_WHITE);
    }

    /**
     * Builds the white variant by swapping the ".svg" ending for "-white.svg":
     * "./images/items/lamp.svg" becomes "./images/items/lamp-white.svg". A URI that already ends
     * in "-white.svg", or that is not an .svg file, is returned unchanged.
     */
    @Nonnull
    private static String makeWhiteIconURI(@Nonnull String iconURI) {
        if (isWhite(iconURI)) {
            return iconURI;
        }
        if (iconURI.endsWith(ICON_FILE_EXTENSION)) {
            return iconURI.substring(0, iconURI.length() - ICON_FILE_EXTENSION.length()) + POSTFIX_WHITE;
        }
        return iconURI;
    }

    @Nonnull
    @Override
    public DisposeableReference<HTMLItem> create(@Nonnull final DeviceElement modelElement) {
        Validate.notNull(modelElement, "'modelElement' must not be null");

        final HTMLItem item = HCCUIFactory.eINSTANCE.createHTMLItem();
        // The item identifier prefixes the model identifier with "DeviceItem_", while the model
        // element identifier set below stays unprefixed.
        item.setIdentifier(String.format("DeviceItem_%s", modelElement.getIdentifier()));
        item.setTitle(modelElement.getName());
        item.setOverviewTitle(modelElement.getName());
        item.setUrl("DeviceItem/");
        item.setRotary(true);
        if (modelElement.hasControllableProperties()) {
            item.setCategory(ItemCategory.APPLIANCE);
        } else {
            item.setCategory(ItemCategory.SENSOR);
        }
        item.setTemplate(GENERIC_DEVICE_ITEM_HTML);
        item.setDetailsTemplate(GENERIC_DEVICE_ITEM_DETAILS_HTML);
        item.setAspectRatio(ASPECT_RATIO_1_TO_1);
        final String iconURI = getIconURI(modelElement.getSymbolURI());
        item.setIconURL(iconURI);
        item.setWhiteIconURL(makeWhiteIconURI(iconURI));
        // The query value records the model identifier and the query of the device, so the item
        // can refer back to its model element.
        final QueryValue deviceQuery = HCCUIFactory.eINSTANCE.createQueryValue();
        deviceQuery.setModelID(modelElement.getModelIdentifier());
        deviceQuery.setQuery(modelElement.getQuery());

        item.setModelElement(deviceQuery);
        item.setModelElementIdentifier(modelElement.getIdentifier());

        // If attaching the updater fails, the utility returns an empty disposeable and the item
        // will not follow later device changes.
        return new DisposeableReference<>(item, DisposeableObserverUtility.attach(new DeviceItemUpdater(item), modelElement));
    }
}
