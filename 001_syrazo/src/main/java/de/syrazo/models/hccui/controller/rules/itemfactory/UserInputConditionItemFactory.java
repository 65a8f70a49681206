/*
 * Supplies constant settings for the rule-editor item of a UserInputCondition. The item is a
 * non-rotary west-zone item with one user-input icon for all three icon variants and the shared
 * rule item template. It is the only rule factory shown that names no details template. Everything
 * else, including title updates when the friendly name is set, comes from RuleEditorItemFactory.
 */
package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.rules.UserInputCondition;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

public final class UserInputConditionItemFactory extends RuleEditorItemFactory<UserInputCondition> {
    
    public UserInputConditionItemFactory(ModelElementQueryCreator modelElementQueryCreator) {
        super(modelElementQueryCreator, LayoutZone.WEST, UserInputCondition.class);
    }

    @Override
    protected boolean isRotary(UserInputCondition modelElement, ModelGroup<Object> modelGroup) {
        // Not rotary, which matches the situation item and differs from the time and device items.
        return false;
    }

    @Override
    protected String getUrl(UserInputCondition modelElement, ModelGroup<Object> modelGroup) {
        return ("UserInputItem/");
    }

    @Override
    protected String getWhiteIconURL(UserInputCondition modelElement, ModelGroup<Object> modelGroup) {
        // The same icon path is returned by the white, violet and plain getters.
        return ("images/items/user-input.svg");
    }

    @Override
    protected String getVioletIconURL(UserInputCondition modelElement, ModelGroup<Object> modelGroup) {
        return ("images/items/user-input.svg");
    }

    @Override
    protected String getIconURL(UserInputCondition modelElement, ModelGroup<Object> modelGroup) {
        return ("images/items/user-input.svg");
    }

    @Override
    protected String getDetailsTemplate(UserInputCondition modelElement, ModelGroup<Object> modelGroup) {
        // Unlike every other rule factory shown, this returns null instead of a details template
        // path.
        return null;
    }

    @Override
    protected String getTemplate(UserInputCondition modelElement, ModelGroup<Object> modelGroup) {
        return "items/rule-item.html";
    }
    
    @Override
    protected boolean notifyChangedHook(Notification msg, HTMLItem toAdapt, UserInputCondition modelElement, ModelGroup<Object> modelGroup) {
        // Returning false keeps the base adapter's friendly-name handling.
        return false;
    }

    @Override
    @Nonnull
    protected String getIdentifier(@Nonnull UserInputCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // The identifier is the class name plus the element id, for example
        // "UserInputConditionItemFactory-7".
        return String.format("%s-%s", this.getClass().getSimpleName(), modelElement.getId());
    }

}
