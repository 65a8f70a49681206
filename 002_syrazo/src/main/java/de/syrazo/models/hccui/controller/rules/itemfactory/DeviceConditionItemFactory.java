/*
 * Builds rule editor items for device conditions in the west layout zone by resolving the tested
 * device. getDevice reads the condition's model ID and element query, the same two values
 * DeviceItemDropWestProcessor sets when a device is dropped, and queries that model of the group
 * for the device.
 */
package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.environment.Device;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.rules.DeviceCondition;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public final class DeviceConditionItemFactory extends DeviceRelatedRuleEditorItemFactory<DeviceCondition> {

    /**
     * Constructor for {@link DeviceConditionItemFactory}.
     *
     * @param modelElementQueryCreator query creator instance to be used by the factory to generate model element queries for model contexts
     */
    public DeviceConditionItemFactory(ModelElementQueryCreator modelElementQueryCreator) {
        super(modelElementQueryCreator, LayoutZone.WEST, DeviceCondition.class);
    }

    @Override
    protected Device getDevice(DeviceCondition modelElement, ModelGroup<Object> modelGroup) throws QueryException {
        ModelIdentifier modelID = ModelIdentifier.create(modelElement.getModelID());
        // An unknown model ID throws NullPointerException from Validate; query failures propagate
        // as QueryException, and a non-Device result raises ClassCastException.
        Model<Object> contextModel = Validate.notNull(modelGroup.getModel(modelID),
                "Context model with identifier ''{0}'' not found in model group ''{1}''",
                modelID,
                modelGroup);
        return (Device) contextModel.queryValue(modelElement.getElementQuery());
    }

    @Override
    @Nonnull
    protected String getIdentifier(@Nonnull DeviceCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // Example: element ID "c7" gives "DeviceConditionItemFactory-c7".
        return String.format("%s-%s", this.getClass().getSimpleName(), modelElement.getId());
    }

}
