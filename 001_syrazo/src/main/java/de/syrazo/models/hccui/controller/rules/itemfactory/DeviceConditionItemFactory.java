/*
 * Builds rule-editor items for DeviceCondition elements in the west zone. Templates, icons, the
 * URL and the rotary flag all come from DeviceRelatedRuleEditorItemFactory. The device is resolved
 * the same way as for actions: the model id selects a context model in the group, and the
 * element's query is run on that model.
 */
package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.rules.DeviceCondition;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;

public final class DeviceConditionItemFactory extends DeviceRelatedRuleEditorItemFactory<DeviceCondition> {
    
    public DeviceConditionItemFactory(ModelElementQueryCreator modelElementQueryCreator) {
        super(modelElementQueryCreator, LayoutZone.WEST, DeviceCondition.class);
    }

    @Override
    protected Device getDevice(DeviceCondition modelElement, ModelGroup<Object> modelGroup) throws QueryException {
        ModelIdentifier modelID = ModelIdentifier.create(modelElement.getModelID());
        // A missing context model makes Validate.notNull throw NullPointerException with this
        // formatted message.
        Model<Object> contextModel = Validate.notNull(modelGroup.getModel(modelID), "Context model with identifier ''{0}'' not found in model group ''{1}''", modelID, modelGroup);
        // A null result is allowed, and it leads the base icon methods to return null.
        return (Device) contextModel.queryValue(modelElement.getElementQuery());
    }

    @Override
    protected boolean notifyChangedHook(Notification msg, HTMLItem toAdapt, DeviceCondition modelElement, ModelGroup<Object> modelGroup) {
        // Returning false leaves friendly-name updates to the base adapter.
        return false;
    }

    @Override
    @Nonnull
    protected String getIdentifier(@Nonnull DeviceCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return String.format("%s-%s", this.getClass().getSimpleName(), modelElement.getId());
    }

}
