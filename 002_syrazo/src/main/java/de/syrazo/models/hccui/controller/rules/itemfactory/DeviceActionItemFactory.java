/*
 * Builds rule editor items for device actions in the east layout zone by resolving the device an
 * action targets. getDevice picks the context model from the action's stored model ID and runs the
 * action's element query on it. The details template is fixed, and the identifier joins class name
 * and element ID.
 */
package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.rules.DeviceAction;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public final class DeviceActionItemFactory extends DeviceRelatedRuleEditorItemFactory<DeviceAction> {

    /**
     * Constructor for {@link DeviceActionItemFactory}.
     *
     * @param modelElementQueryCreator query creator instance to be used by the factory to generate model element queries for model contexts
     */
    public DeviceActionItemFactory(ModelElementQueryCreator modelElementQueryCreator) {
        super(modelElementQueryCreator, LayoutZone.EAST, DeviceAction.class);
    }

    @Override
    protected String getDetailsTemplate(DeviceAction modelElement, ModelGroup<Object> modelGroup) {
        return "items/rule-device-action-item-details.html";
    }

    @Override
    protected Device getDevice(DeviceAction modelElement, ModelGroup<Object> modelGroup) throws QueryException {
        // The model ID stored on the action selects which model of the group the element query
        // runs against.
        ModelIdentifier modelID = ModelIdentifier.create(modelElement.getModelID());
        // A model ID unknown to the group ends the call with NullPointerException from Validate; a
        // failing query propagates as QueryException, and a result that is not a Device raises
        // ClassCastException.
        Model<Object> contextModel = Validate.notNull(modelGroup.getModel(modelID),
                "Context model with identifier ''{0}'' not found in model group ''{1}''",
                modelID,
                modelGroup);
        return (Device) contextModel.queryValue(modelElement.getElementQuery());
    }

    @Override
    @Nonnull
    protected String getIdentifier(@Nonnull DeviceAction modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // Example: element ID "d1" gives "DeviceActionItemFactory-d1".
        return String.format("%s-%s", this.getClass().getSimpleName(), modelElement.getId());
    }

}
