/*
 * Configures rule-editor items for time-of-week conditions: they go in the WEST zone and use a
 * clock icon for all three icon variants, the time-condition details template, the shared
 * rule-item template and the URL "TimeConditionItem/". Title and friendly name are inherited, so
 * both follow the element's friendly name. Unlike the situation and user-input factories in this
 * package, this factory reports its items as rotary.
 */
package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.rules.TimeOfWeekCondition;

import javax.annotation.Nonnull;

/**
 * Produces a single Rule-Editor item.
 * for verifying type of time period in if-clause of rules
 */
public final class TimeOfWeekItemFactory extends RuleEditorItemFactory<TimeOfWeekCondition> {
    /**
     * @param modelElementQueryCreator The model element query creator.
     */
    public TimeOfWeekItemFactory(ModelElementQueryCreator modelElementQueryCreator) {
        // Time conditions share the WEST zone with the other condition items.
        super(modelElementQueryCreator, LayoutZone.WEST, TimeOfWeekCondition.class);
    }


    @Override
    protected String getDetailsTemplate(TimeOfWeekCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "items/rule-time-condition-item-details.html";
    }

    @Override
    protected String getIconURL(TimeOfWeekCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "images/items/clock.svg";
    }

    @Override
    @Nonnull
    protected String getIdentifier(@Nonnull TimeOfWeekCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // For example, an element id of 7 yields "TimeOfWeekItemFactory-7", so the prefix keeps
        // these ids apart from other condition types with the same element id.
        return String.format("%s-%s", getClass().getSimpleName(), modelElement.getId());
    }

    @Override
    protected boolean isRotary(TimeOfWeekCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // This is the only condition factory here that returns true for isRotary.
        return true;
    }

    @Override
    protected String getTemplate(TimeOfWeekCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "items/rule-item.html";
    }

    @Override
    protected String getUrl(TimeOfWeekCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "TimeConditionItem/";
    }

    @Override
    protected String getVioletIconURL(TimeOfWeekCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "images/items/clock.svg";
    }

    @Override
    protected String getWhiteIconURL(TimeOfWeekCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "images/items/clock.svg";
    }
}
