/*
 * Builds rule-editor items for DeviceAction elements in the east zone. Icons, the item template,
 * the URL and the rotary flag come from DeviceRelatedRuleEditorItemFactory, and only the details
 * template is overridden. The device is found by taking the element's model id, looking that model
 * up in the model group, and running the element's query on it. The base class calls getDevice
 * again each time it builds the white, violet or plain icon URL.
 */
package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.rules.DeviceAction;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;

public final class DeviceActionItemFactory extends DeviceRelatedRuleEditorItemFactory<DeviceAction> {

    public DeviceActionItemFactory(ModelElementQueryCreator modelElementQueryCreator) {
        super(modelElementQueryCreator, LayoutZone.EAST, DeviceAction.class);
    }

    @Override
    protected String getDetailsTemplate(DeviceAction modelElement, ModelGroup<Object> modelGroup) {
        return "items/rule-device-action-item-details.html";
    }

    @Override
    protected Device getDevice(DeviceAction modelElement, ModelGroup<Object> modelGroup) throws QueryException {
        ModelIdentifier modelID = ModelIdentifier.create(modelElement.getModelID());
        // Validate.notNull returns the model it checks, and throws NullPointerException with this
        // message when the group holds no model under the id.
        Model<Object> contextModel = Validate.notNull(modelGroup.getModel(modelID), "Context model with identifier ''{0}'' not found in model group ''{1}''", modelID, modelGroup);
        // A null query result passes through the cast unchanged, and the base class then returns
        // null as the icon URL instead of failing.
        return (Device) contextModel.queryValue(modelElement.getElementQuery());
    }

    @Override
    protected boolean notifyChangedHook(Notification msg, HTMLItem toAdapt, DeviceAction modelElement, ModelGroup<Object> modelGroup) {
        // Returning false keeps the base adapter's friendly-name handling for every change.
        return false;
    }

    @Override
    @Nonnull
    protected String getIdentifier(@Nonnull DeviceAction modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // The identifier is the class name plus the element id, for example
        // "DeviceActionItemFactory-7".
        return String.format("%s-%s", this.getClass().getSimpleName(), modelElement.getId());
    }
}
