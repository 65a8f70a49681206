/*
 * Configures rule-editor items for situation conditions: they are placed in the WEST zone and use
 * fixed template, details-template, icon and URL strings. The friendly name is overridden with the
 * constant "Situation". The title is inherited and still follows the element's own friendly name,
 * so the two values can differ.
 */
package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.rules.SituationCondition;

import javax.annotation.Nonnull;

/**
 * Item factory for {@link SituationCondition} elements.
 */
public final class SituationConditionItemFactory extends RuleEditorItemFactory<SituationCondition> {

    /**
     * @param modelElementQueryCreator The pattern to use for the model element query.
     */
    public SituationConditionItemFactory(ModelElementQueryCreator modelElementQueryCreator) {
        // Every situation item is placed in the WEST zone.
        super(modelElementQueryCreator, LayoutZone.WEST, SituationCondition.class);
    }

    @Override
    protected String getDetailsTemplate(SituationCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "items/rule-situation-item-details.html";
    }

    @Override
    protected String getFriendlyName(SituationCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // Because the base adapter also calls this override, renaming a situation updates only the
        // title. The friendly name stays "Situation".
        return "Situation";
    }

    @Override
    protected String getIconURL(SituationCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // The same SVG serves as the plain, violet and white icon.
        return "images/situations/situation.svg";
    }

    @Override
    @Nonnull
    protected String getIdentifier(@Nonnull SituationCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // The class is final, so the prefix is always its simple name. For example, an element id
        // of 42 gives "SituationConditionItemFactory-42".
        return String.format("%s-%s", getClass().getSimpleName(), modelElement.getId());
    }

    @Override
    protected String getTemplate(SituationCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "items/rule-item.html";
    }

    @Override
    protected String getUrl(SituationCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "RuleSituationItem/";
    }

    @Override
    protected String getVioletIconURL(SituationCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "images/situations/situation.svg";
    }

    @Override
    protected String getWhiteIconURL(SituationCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return "images/situations/situation.svg";
    }

    @Override
    protected boolean isRotary(SituationCondition modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // Situation items are reported as not rotary.
        return false;
    }
}
