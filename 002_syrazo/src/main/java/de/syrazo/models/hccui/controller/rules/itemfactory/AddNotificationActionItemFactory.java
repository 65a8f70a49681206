/*
 * Supplies rendering data for notification actions in the rule editor, placed in the east layout
 * zone. Every getter returns a constant template, URL or icon path regardless of element or model
 * group; only the identifier depends on the element.
 */
package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.rules.AddNotificationAction;

import javax.annotation.Nonnull;

public final class AddNotificationActionItemFactory extends RuleEditorItemFactory<AddNotificationAction> {

    /**
     * Constructor for {@link AddNotificationActionItemFactory}.
     *
     * @param modelElementQueryCreator query creator instance to be used by the factory to generate model element queries for model contexts
     */
    public AddNotificationActionItemFactory(ModelElementQueryCreator modelElementQueryCreator) {
        super(modelElementQueryCreator, LayoutZone.EAST, AddNotificationAction.class);
    }

    @Override
    protected String getDetailsTemplate(AddNotificationAction modelElement, ModelGroup<Object> modelGroup) {
        return "items/rule-notification-item-details.html";
    }

    @Override
    protected String getIconURL(AddNotificationAction modelElement, ModelGroup<Object> modelGroup) {
        return "images/items/HCC-message.svg";
    }

    @Override
    @Nonnull
    protected String getIdentifier(@Nonnull AddNotificationAction modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // Prefixes the element ID with the class's simple name, e.g. ID "42" gives
        // "AddNotificationActionItemFactory-42", so equal element IDs from different factories map
        // to different identifiers.
        return String.format("%s-%s", this.getClass().getSimpleName(), modelElement.getId());
    }

    @Override
    protected String getTemplate(AddNotificationAction modelElement, ModelGroup<Object> modelGroup) {
        return "items/rule-item.html";
    }

    @Override
    protected String getUrl(AddNotificationAction modelElement, ModelGroup<Object> modelGroup) {
        return "MessageItem/";
    }

    @Override
    protected String getVioletIconURL(AddNotificationAction modelElement, ModelGroup<Object> modelGroup) {
        // All three icon variants use the same image.
        return "images/items/HCC-message.svg";
    }

    @Override
    protected String getWhiteIconURL(AddNotificationAction modelElement, ModelGroup<Object> modelGroup) {
        return "images/items/HCC-message.svg";
    }

    @Override
    protected boolean isRotary(AddNotificationAction modelElement, ModelGroup<Object> modelGroup) {
        // Notification items are marked rotary, unlike the app action and app condition items,
        // which return false.
        return true;
    }

}
