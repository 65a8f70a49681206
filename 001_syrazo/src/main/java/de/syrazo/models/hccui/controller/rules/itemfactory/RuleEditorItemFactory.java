/*
 * Base of the rule-editor item factories. The constructor takes the layout zone and the query
 * creator, and the class fixes the category to RULE. Each item uses the element's friendly name as
 * both title and friendly name, is neither actor nor sensor, and has a 1:1 aspect ratio. adaptItem
 * attaches a RuleModelElementAdapter to the rule element. Every change notification goes first to
 * the subclass hook, and only if the hook returns false does a set of the friendly name rewrite
 * title and friendly name on the item and its dashboard item.
 */
package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.ItemCategory;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.controller.AbstractHTMLItemFactory;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.rules.IfThenElseRuleElement;
import de.syrazo.models.rules.RulesPackage;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

public abstract class RuleEditorItemFactory<T extends IfThenElseRuleElement> extends AbstractHTMLItemFactory<T> {
    /**
     * Never null once constructed, and the only source of the query strings made by
     * createModelElementQuery.
     */
    private final ModelElementQueryCreator modelElementQueryCreator;
    /**
     * Fixed per factory instance, and getZone returns it for every element.
     */
    private final LayoutZone layoutZone;
    
    protected RuleEditorItemFactory(
            ModelElementQueryCreator modelElementQueryCreatorIn,
            LayoutZone layoutZoneIn,
            Class<T> modelElementClass) {
        super(modelElementClass);
        // Validate.notNull returns its argument, so the check and the assignment happen together,
        // and a null argument throws NullPointerException with the given message.
        this.modelElementQueryCreator = Validate.notNull(modelElementQueryCreatorIn, "Argument 'modelElementQueryCreatorIn' must not be null");
        this.layoutZone = Validate.notNull(layoutZoneIn, "Argument 'layoutZoneIn' must not be null");
    }

    @Override
    protected final Adapter adaptItem(HTMLItem item, T modelElement, ModelGroup<Object> modelGroup) {
        // Each call makes a new adapter bound to this item and model group, registers it on the
        // element, and returns it.
        Adapter adapterToAdd = new RuleModelElementAdapter(modelGroup, modelElement, item);
        modelElement.eAdapters().add(adapterToAdd);
        return adapterToAdd;
    }
    
    /**
     * Hook for subclasses to handle changed events
     * @param msg the notification message sent, when some property of an eobject changed
     * @param toAdapt the subclass of the HTMLItem which has to be adapted if necessary.
     * @param modelElement on which the notification was called.
     * @param modelGroup of the tracked model element
     * @return true, if the change was handled and the default handling has to be skipped
     */
    protected abstract boolean notifyChangedHook(Notification msg, HTMLItem toAdapt, T modelElement, ModelGroup<Object> modelGroup);

    @Override
    protected String getTitle(T modelElement, ModelGroup<Object> modelGroup) {
        // Title and friendly name read the same attribute here, but the adapter calls these
        // overridable methods, so a subclass override such as SituationConditionItemFactory's
        // constant friendly name also applies on updates.
        return modelElement.getFriendlyName();
    }
    
    @Override
    protected String getFriendlyName(T modelElement, ModelGroup<Object> modelGroup) {
        return modelElement.getFriendlyName();
    }

    @Override
    protected LayoutZone getZone(T modelElement, ModelGroup<Object> modelGroup) {
        return layoutZone;
    }

    @Override
    protected final ItemCategory getCategory(T modelElement, ModelGroup<Object> modelGroup) {
        // Declared final, so every subclass reports the RULE category.
        return ItemCategory.RULE;
    }

    @Override
    protected final String createModelElementQuery(String modelElementIdentifier) {
        // Declared final, so no subclass can bypass the creator passed to the constructor.
        return modelElementQueryCreator.create(modelElementIdentifier);
    }

    @Override
    protected String getAspectRatio(T modelElement, ModelGroup<Object> modelGroup) {
        return "1:1";
    }

    @Override
    protected boolean isActor(T modelElement, ModelGroup<Object> modelGroup) {
        return false;
    }

    @Override
    protected boolean isSensor(T modelElement, ModelGroup<Object> modelGroup) {
        return false;
    }

    /**
     * Adapter for a model element of a rule which passes every change to 'notifyChangedHook' and, unless the hook
     * handled it, updates title and friendly name of the item when the friendly name was set.
     */
    private final class RuleModelElementAdapter extends AdapterImpl {
        private final ModelGroup<Object>modelGroup;
        private final T modelElement;
        private final HTMLItem item;
        
        RuleModelElementAdapter(
                ModelGroup<Object> modelGroupIn,
                T modelElementIn,
                HTMLItem itemIn) {
            super();
            this.modelGroup = Validate.notNull(modelGroupIn, "argument 'modelGroupIn' must not be null");
            this.modelElement = Validate.notNull(modelElementIn, "argument 'modelElementIn' must not be null");
            this.item = Validate.notNull(itemIn, "argument 'itemIn' must not be null");
        }

        @Override
        public void notifyChanged(Notification msg) {
            super.notifyChanged(msg);
            // If the hook returns true, the default friendly-name handling below is skipped for
            // this notification.
            if (!notifyChangedHook(msg, item, modelElement, modelGroup)) {

                int eventType = msg.getEventType();
                // Only SET events count, so unset, add or remove notifications never refresh the
                // item.
                if (Notification.SET == eventType) {
                    Object feature = msg.getFeature();
                    // The identity comparison works because EMF package literals are single shared
                    // instances, and changes to any other feature are ignored.
                    if (RulesPackage.Literals.IF_THEN_ELSE_RULE_ELEMENT__FRIENDLY_NAME == feature) {
                        updateTitleAndFriendlyName();
                    }
                }
            }
        }

        /**
         * Computes the new values through the overridable getters, then writes them to the HTML
         * item and, if one is present, to its dashboard item.
         */
        protected void updateTitleAndFriendlyName() {
            String newTitle = getTitle(modelElement, modelGroup);
            String friendlyName = getFriendlyName(modelElement, modelGroup);
            Item dashboardItem = item.getDashboardItem();
            GenericModelUtility.updateFeatureTo(item, HCCUIPackage.Literals.HCCUI_ELEMENT__TITLE, newTitle);
            GenericModelUtility.updateFeatureTo(item, HCCUIPackage.Literals.ITEM__FRIENDLY_NAME, friendlyName);
            // With no dashboard item, only the HTML item is updated.
            if (dashboardItem != null) {
                GenericModelUtility.updateFeatureTo(dashboardItem, HCCUIPackage.Literals.HCCUI_ELEMENT__TITLE, newTitle);
                GenericModelUtility.updateFeatureTo(dashboardItem, HCCUIPackage.Literals.ITEM__FRIENDLY_NAME, friendlyName);
            }
        }
    }
}
