/*
 * Describes how a SituationCondition appears in the rule editor: a non-rotary item in the west
 * zone. It uses a fixed situation icon for all three icon variants, the shared rule item template,
 * and a situation details template. The friendly name is always the constant "Situation", while
 * the title still comes from the element's friendly name through the base class. A friendly-name
 * change therefore updates the title and writes the same constant back as the friendly name.
 */
package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.rules.SituationCondition;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

public final class SituationConditionItemFactory extends RuleEditorItemFactory<SituationCondition> {
    
    public SituationConditionItemFactory(ModelElementQueryCreator modelElementQueryCreator) {
        super(modelElementQueryCreator, LayoutZone.WEST, SituationCondition.class);
    }

    @Override
    protected String getDetailsTemplate(SituationCondition modelElement, ModelGroup<Object> modelGroup) {
        return "items/rule-situation-item-details.html";
    }

    @Override
    protected String getFriendlyName(SituationCondition modelElement, ModelGroup<Object> modelGroup) {
        // The constant replaces the base behaviour of copying the element's friendly name, and the
        // adapter's update also uses this override.
        return "Situation";
    }

    @Override
    protected String getIconURL(SituationCondition modelElement, ModelGroup<Object> modelGroup) {
        // All three icon getters return this path, which lies in the situations folder rather than
        // the items folder the other factories use.
        return ("images/situations/situation.svg");
    }

    @Override
    @Nonnull
    protected String getIdentifier(@Nonnull SituationCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // The identifier is the class name plus the element id, for example
        // "SituationConditionItemFactory-7".
        return String.format("%s-%s", this.getClass().getSimpleName(), modelElement.getId());
    }

    @Override
    protected String getTemplate(SituationCondition modelElement, ModelGroup<Object> modelGroup) {
        return "items/rule-item.html";
    }

    @Override
    protected String getUrl(SituationCondition modelElement, ModelGroup<Object> modelGroup) {
        return ("RuleSituationItem/");
    }

    @Override
    protected String getVioletIconURL(SituationCondition modelElement, ModelGroup<Object> modelGroup) {
        return ("images/situations/situation.svg");
    }

    @Override
    protected String getWhiteIconURL(SituationCondition modelElement, ModelGroup<Object> modelGroup) {
        return ("images/situations/situation.svg");
    }

    @Override
    protected boolean isRotary(SituationCondition modelElement, ModelGroup<Object> modelGroup) {
        // Unlike the notification, time and device factories, this item is not rotary.
        return false;
    }
    
    @Override
    protected boolean notifyChangedHook(Notification msg, HTMLItem toAdapt, SituationCondition modelElement, ModelGroup<Object> modelGroup) {
        // Returning false keeps the default handling, which refreshes the title when the friendly
        // name is set.
        return false;
    }
}
