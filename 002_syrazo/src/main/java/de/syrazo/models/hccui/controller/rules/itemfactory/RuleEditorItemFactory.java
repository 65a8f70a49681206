/*
 * Supplies the parts of an HTML item that all rule-editor items share: category RULE, a layout
 * zone fixed at construction, title and friendly name taken from the rule element, and never actor
 * or sensor. Model element queries are passed to the injected query creator. When an item is
 * adapted, an EMF adapter is registered on the model element. When the element's friendly-name
 * feature is SET, the adapter recomputes title and friendly name through this factory's
 * overridable getters and writes them to the item and, if present, to its dashboard item. Concrete
 * subclasses add templates, icons, identifiers and URLs.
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

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * Produces a single Rule-Editor item.
 *
 * @param <T> The type of the model the item belongs to.
 */
public abstract class RuleEditorItemFactory<T extends IfThenElseRuleElement> extends AbstractHTMLItemFactory<T> {

    /**
     * Used only by createModelElementQuery; the constructor guarantees it is non-null.
     */
    private final ModelElementQueryCreator modelElementQueryCreator;
    /**
     * Returned unchanged by getZone for every element, so all items from one factory land in the
     * same zone.
     */
    private final LayoutZone layoutZone;

    /**
     * @param modelElementQueryCreatorIn The model element query creator.
     * @param layoutZoneIn               The layout zone to assign to the item.
     */
    protected RuleEditorItemFactory(ModelElementQueryCreator modelElementQueryCreatorIn, LayoutZone layoutZoneIn, Class<T> modelElementClass) {
        // The element class goes to the base factory before either argument is checked.
        super(modelElementClass);
        // Validate.notNull returns its argument, or throws NullPointerException with the given
        // message when it is null.
        this.modelElementQueryCreator = Validate.notNull(modelElementQueryCreatorIn, "Argument 'modelElementQueryCreatorIn' must not be null");
        this.layoutZone = Validate.notNull(layoutZoneIn, "Argument 'layoutZoneIn' must not be null");
    }

    @Override
    protected final Adapter adaptItem(@Nonnull HTMLItem item, @Nonnull T modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // Registering the adapter on the element's adapter list is what lets later changes to the
        // element reach notifyChanged and update the item. The adapter is also returned to the
        // caller, which can keep it.
        final Adapter adapterToAdd = new RuleModelElementAdapter(modelGroup, modelElement, item);
        modelElement.eAdapters().add(adapterToAdd);
        return adapterToAdd;
    }

    @Override
    protected final String createModelElementQuery(@Nonnull String modelElementIdentifier) {
        return this.modelElementQueryCreator.create(modelElementIdentifier);
    }

    @Override
    protected final ItemCategory getCategory(T modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return ItemCategory.RULE;
    }

    /**
     * Title and friendly name both default to the element's friendly name. Subclasses may override
     * either one, and the adapter calls these overrides too, so an override also applies on later
     * updates.
     */
    @Override
    protected String getFriendlyName(T modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return modelElement.getFriendlyName();
    }

    @Override
    protected String getTitle(T modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return modelElement.getFriendlyName();
    }

    @Override
    protected LayoutZone getZone(T modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return this.layoutZone;
    }

    @Override
    protected boolean isActor(T modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return false;
    }

    @Override
    protected boolean isSensor(T modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        return false;
    }

    /**
     * The class is non-static so that it can call the enclosing factory's getTitle and
     * getFriendlyName, including subclass overrides.
     */
    private final class RuleModelElementAdapter extends AdapterImpl {

        private final ModelGroup<Object> modelGroup;
        private final T modelElement;
        private final HTMLItem item;

        RuleModelElementAdapter(ModelGroup<Object> modelGroupIn, T modelElementIn, HTMLItem itemIn) {
            // All three references are checked here as well, because the adapter dereferences them
            // on every friendly-name change.
            this.modelGroup = Validate.notNull(modelGroupIn, "argument 'modelGroupIn' must not be null");
            this.modelElement = Validate.notNull(modelElementIn, "argument 'modelElementIn' must not be null");
            this.item = Validate.notNull(itemIn, "argument 'itemIn' must not be null");
        }

        @Override
        public void notifyChanged(Notification msg) {
            // Keeps AdapterImpl's own handling before this adapter's filtering.
            super.notifyChanged(msg);
            int eventType = msg.getEventType();
            switch (eventType) {
                case Notification.SET:
                    Object feature = msg.getFeature();
                    // The comparison is by identity against the EMF feature literal. A SET of any
                    // other feature leaves the item untouched.
                    if (RulesPackage.Literals.IF_THEN_ELSE_RULE_ELEMENT__FRIENDLY_NAME == feature) {
                        updateTitleAndFriendlyName();
                    }
                    break;
                // Every other event type, and any unknown type, is ignored.
                case Notification.UNSET:
                case Notification.ADD:
                case Notification.ADD_MANY:
                case Notification.REMOVE:
                case Notification.REMOVE_MANY:
                case Notification.MOVE:
                case Notification.REMOVING_ADAPTER:
                case Notification.RESOLVE:
                default:
                    break;
            }
        }

        /**
         * For example, if a rule's friendly name is set to "Night", the default getters yield
         * title "Night" and friendly name "Night", and both values are written to the item and to
         * its dashboard item.
         */
        protected void updateTitleAndFriendlyName() {
            String newTitle = getTitle(this.modelElement, this.modelGroup);
            String friendlyName = getFriendlyName(this.modelElement, this.modelGroup);

            // The dashboard item is read once, before the updates. If it is null, only the HTML
            // item is changed.
            final Item dashboardItem = this.item.getDashboardItem();
            GenericModelUtility.updateFeatureTo(this.item, HCCUIPackage.Literals.HCCUI_ELEMENT__TITLE, newTitle);
            GenericModelUtility.updateFeatureTo(this.item, HCCUIPackage.Literals.ITEM__FRIENDLY_NAME, friendlyName);
            if (dashboardItem != null) {
                GenericModelUtility.updateFeatureTo(dashboardItem, HCCUIPackage.Literals.HCCUI_ELEMENT__TITLE, newTitle);
                GenericModelUtility.updateFeatureTo(dashboardItem, HCCUIPackage.Literals.ITEM__FRIENDLY_NAME, friendlyName);
            }
        }
    }


}
