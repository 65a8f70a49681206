/*
 * Supplies constant settings for the rule-editor item that stands for an AddNotificationAction.
 * The item goes in the east zone and is rotary. It uses one message icon for the white, violet and
 * plain icon, the shared rule item template, and a details template of its own. Title, friendly
 * name, category and change tracking come from RuleEditorItemFactory.
 */
package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.rules.AddNotificationAction;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

public final class AddNotificationActionItemFactory extends RuleEditorItemFactory<AddNotificationAction> {
    
    public AddNotificationActionItemFactory(ModelElementQueryCreator modelElementQueryCreator) {
        // The east zone is shared with DeviceActionItemFactory, while the condition factories
        // place their items in the west zone.
        super(modelElementQueryCreator, LayoutZone.EAST, AddNotificationAction.class);
    }

    @Override
    protected boolean isRotary(AddNotificationAction modelElement, ModelGroup<Object> modelGroup) {
        return true;
    }

    @Override
    protected String getUrl(AddNotificationAction modelElement, ModelGroup<Object> modelGroup) {
        return ("MessageItem/");
    }

    @Override
    protected String getWhiteIconURL(AddNotificationAction modelElement, ModelGroup<Object> modelGroup) {
        // The white, violet and plain icon getters all return this same path, so the icon does not
        // vary.
        return "images/items/HCC-message.svg";
    }

    @Override
    protected String getVioletIconURL(AddNotificationAction modelElement, ModelGroup<Object> modelGroup) {
        return "images/items/HCC-message.svg";
    }

    @Override
    protected String getIconURL(AddNotificationAction modelElement, ModelGroup<Object> modelGroup) {
        return "images/items/HCC-message.svg";
    }

    @Override
    protected String getDetailsTemplate(AddNotificationAction modelElement, ModelGroup<Object> modelGroup) {
        return "items/rule-notification-item-details.html";
    }

    @Override
    protected String getTemplate(AddNotificationAction modelElement, ModelGroup<Object> modelGroup) {
        return "items/rule-item.html";
    }
    
    @Override
    protected boolean notifyChangedHook(Notification msg, HTMLItem toAdapt, AddNotificationAction modelElement, ModelGroup<Object> modelGroup) {
        // Returning false hands every notification to the base adapter, which refreshes title and
        // friendly name only when the friendly name is set.
        return false;
    }

    @Override
    @Nonnull
    protected String getIdentifier(@Nonnull AddNotificationAction modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // The identifier joins the simple class name and the element id, for example id 7 gives
        // "AddNotificationActionItemFactory-7", which keeps it apart from a condition item whose
        // element has the same id.
        return String.format("%s-%s", this.getClass().getSimpleName(), modelElement.getId());
    }
}
