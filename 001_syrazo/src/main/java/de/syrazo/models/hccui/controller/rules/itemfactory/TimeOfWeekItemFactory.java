/*
 * Supplies constant settings for the rule-editor item of a TimeOfWeekCondition. The item is
 * rotary, sits in the west zone with the other conditions, and uses one clock icon for every icon
 * variant. It also uses the shared rule item template and a time-condition details template.
 * Title, friendly name, category and friendly-name tracking are inherited from
 * RuleEditorItemFactory.
 */
package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.rules.TimeOfWeekCondition;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

public final class TimeOfWeekItemFactory extends RuleEditorItemFactory<TimeOfWeekCondition> {
    
    public TimeOfWeekItemFactory(ModelElementQueryCreator modelElementQueryCreator) {
        // The west zone matches the other condition factories, while the action factories use the
        // east zone.
        super(modelElementQueryCreator, LayoutZone.WEST, TimeOfWeekCondition.class);
    }

    @Override
    protected boolean isRotary(TimeOfWeekCondition modelElement, ModelGroup<Object> modelGroup) {
        // This is rotary, like the notification and device items and unlike the situation and
        // user-input items.
        return true;
    }

    @Override
    protected String getUrl(TimeOfWeekCondition modelElement, ModelGroup<Object> modelGroup) {
        return ("TimeConditionItem/");
    }

    @Override
    protected String getWhiteIconURL(TimeOfWeekCondition modelElement, ModelGroup<Object> modelGroup) {
        // The white, violet and plain getters return the same clock path, so the icon does not
        // change between variants.
        return ("images/items/clock.svg");
    }

    @Override
    protected String getVioletIconURL(TimeOfWeekCondition modelElement, ModelGroup<Object> modelGroup) {
        return ("images/items/clock.svg");
    }

    @Override
    protected String getIconURL(TimeOfWeekCondition modelElement, ModelGroup<Object> modelGroup) {
        return ("images/items/clock.svg");
    }

    @Override
    protected String getDetailsTemplate(TimeOfWeekCondition modelElement, ModelGroup<Object> modelGroup) {
        return "items/rule-time-condition-item-details.html";
    }

    @Override
    protected String getTemplate(TimeOfWeekCondition modelElement, ModelGroup<Object> modelGroup) {
        return "items/rule-item.html";
    }
    
    @Override
    protected boolean notifyChangedHook(Notification msg, HTMLItem toAdapt, TimeOfWeekCondition modelElement, ModelGroup<Object> modelGroup) {
        // Returning false passes every notification on to the base adapter's friendly-name
        // handling.
        return false;
    }

    @Override
    @Nonnull
    protected String getIdentifier(@Nonnull TimeOfWeekCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // The identifier is the class name plus the element id, for example
        // "TimeOfWeekItemFactory-7", so it stays unique across factories.
        return String.format("%s-%s", this.getClass().getSimpleName(), modelElement.getId());
    }

}
