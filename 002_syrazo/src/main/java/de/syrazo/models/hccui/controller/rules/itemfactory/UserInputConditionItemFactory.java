/*
 * Configures rule-editor items for user-input conditions: they go in the WEST zone and use one
 * user-input SVG for every icon variant, the shared rule-item template and the URL
 * "UserInputItem/". Unlike the other condition factories, it supplies no details template. Title
 * and friendly name are inherited from the base class and follow the element's friendly name.
 * Items are reported as not rotary.
 */
package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.rules.UserInputCondition;

import javax.annotation.Nonnull;

/**
 * Produces a single Rule-Editor item.
 * for verifying type of user input in if-clause of rules
 */
public final class UserInputConditionItemFactory extends RuleEditorItemFactory<UserInputCondition> {
    /**
     * @param modelElementQueryCreator The model element query creator.
     */
    public UserInputConditionItemFactory(ModelElementQueryCreator modelElementQueryCreator) {
        // The item is placed in the WEST zone alongside the other condition items.
        super(modelElementQueryCreator, LayoutZone.WEST, UserInputCondition.class);
    }


    @Override
    protected String getDetailsTemplate(UserInputCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // Null is returned here, while the other condition factories return a details-template
        // path.
        return null;
    }

    @Override
    protected String getIconURL(UserInputCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "images/items/user-input.svg";
    }

    @Override
    @Nonnull
    protected String getIdentifier(@Nonnull UserInputCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // For example, an element id of 3 yields "UserInputConditionItemFactory-3".
        return String.format("%s-%s", getClass().getSimpleName(), modelElement.getId());
    }

    @Override
    protected boolean isRotary(UserInputCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // Not rotary, like situation items and unlike time-of-week items.
        return false;
    }

    @Override
    protected String getTemplate(UserInputCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "items/rule-item.html";
    }

    @Override
    protected String getUrl(UserInputCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "UserInputItem/";
    }

    @Override
    protected String getVioletIconURL(UserInputCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "images/items/user-input.svg";
    }

    @Override
    protected String getWhiteIconURL(UserInputCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "images/items/user-input.svg";
    }
}
