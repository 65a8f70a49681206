/*
 * Builds an HTML item for a device element and keeps it in step with that device. create fills in
 * the identifier, titles, URL, templates, icon URLs and a query value for the device's model. It
 * picks the category by whether the device has controllable properties, then attaches an updater.
 * The updater rewrites the same fields on renames, symbol changes and changes of controllability.
 * The icon helpers derive both the normal and the white icon URL from the device's symbol URI and
 * are shared by creation and updates.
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

final class DeviceItemFactory implements UIElementFactory<DeviceElement, HTMLItem> {

    /**
     * Holds the one item it rewrites; each callback sets the fields that create derived from the
     * same source value.
     */
    private static final class DeviceItemUpdater implements DeviceObserver {

        @Nonnull
        private final Item item;

        private DeviceItemUpdater(@Nonnull Item deviceItem) {
            item = deviceItem;
        }

        @Override
        public void onRenamed(@Nonnull DeviceElement device, @Nonnull String newName) {
            Validate.notNull(newName, "'newName' must not be null");

            item.setTitle(newName);
            // create sets only the title and overview title, so the friendly name is first set on
            // a rename.
            item.setFriendlyName(newName);
            item.setOverviewTitle(newName);
        }

        @Override
        public void onSymbolChanged(@Nonnull String newSymbolURI) {
            Validate.notNull(newSymbolURI, "'newSymbolURI' must not be null");

            final String newIconURI = getIconURI(newSymbolURI);
            item.setIconURL(newIconURI);
            // The white variant is derived from the new icon URL, so both icons always come from
            // the same symbol.
            item.setWhiteIconURL(makeWhiteIconURI(newIconURI));
        }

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

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceItemFactory.class);

    @Nonnull
    private static final String ICON_FILE_EXTENSION = ".svg";

    @Nonnull
    private static final String POSTFIX_WHITE = "-white" + ICON_FILE_EXTENSION;

    @Nonnull
    private static final String GENERIC_DEVICE_ITEM_DETAILS_HTML = "items/device-item-details.html";

    @Nonnull
    private static final String GENERIC_DEVICE_ITEM_HTML = "items/device-item.html";

    @Nonnull
    private static String getIconURI(@Nonnull String graphicalSymbolURI) {
        // Prefixes the symbol URI with the item image folder; for example "lamp.svg" becomes
        // "./images/items/lamp.svg".
        return String.format("%s%s", "./images/items/", graphicalSymbolURI);
    }

    private static boolean isWhite(@Nonnull String successorIcon) {
        return successorIcon.endsWith(POSTFIX_WHITE);
    }

    /**
     * "./images/items/lamp.svg" becomes "./images/items/lamp-white.svg". A URL already ending in
     * "-white.svg" is returned unchanged, so no "-white-white.svg" is produced. A URL without the
     * ".svg" suffix, such as "lamp.png", is also returned unchanged.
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

    @Override
    @Nonnull
    public DisposeableReference<HTMLItem> create(@Nonnull DeviceElement modelElement) {
        Validate.notNull(modelElement, "'modelElement' must not be null");

        final HTMLItem item = HCCUIFactory.eINSTANCE.createHTMLItem();
        // A device with identifier "d1" gets the item identifier "DeviceItem_d1".
        item.setIdentifier(String.format("DeviceItem_%s", modelElement.getIdentifier()));
        item.setTitle(modelElement.getName());
        item.setOverviewTitle(modelElement.getName());
        item.setUrl("DeviceItem/");

        // Uses the same rule as onControllableProperties and onNoControllableProperties, so a new
        // item and an updated item agree.
        if (modelElement.hasControllableProperties()) {
            item.setCategory(ItemCategory.APPLIANCE);
        } else {
            item.setCategory(ItemCategory.SENSOR);
        }
        item.setTemplate(GENERIC_DEVICE_ITEM_HTML);
        item.setDetailsTemplate(GENERIC_DEVICE_ITEM_DETAILS_HTML);
        final String iconURI = getIconURI(modelElement.getSymbolURI());
        item.setIconURL(iconURI);
        item.setWhiteIconURL(makeWhiteIconURI(iconURI));

        final QueryValue deviceQuery = HCCUIFactory.eINSTANCE.createQueryValue();
        deviceQuery.setModelID(modelElement.getModelIdentifier());
        deviceQuery.setQuery(modelElement.getQuery());

        // The item keeps both a query value that locates the device in its model and the raw
        // device identifier.
        item.setModelElement(deviceQuery);
        item.setModelElementIdentifier(modelElement.getIdentifier());

        // The updater is attached to the device element, and the result of that attach becomes the
        // disposeable of the returned reference.
        return new DisposeableReference<>(item, DisposeableObserverUtility.attach(new DeviceItemUpdater(item), modelElement));
    }
}
