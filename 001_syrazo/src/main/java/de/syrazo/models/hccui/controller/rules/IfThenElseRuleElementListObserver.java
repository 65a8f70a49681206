/*
 * Mirrors one list of rule elements, either conditions or actions, as items in a rule container.
 * added asks the item factories for a factory that matches the element, creates a composite item
 * bound to the element's id, starts its model components and puts its item at the top of the
 * container. removed disposes the matching composite and removes the item with that id from the
 * container, and disposed tears down every composite. Every access to the set of composites locks
 * the set itself.
 */
package de.syrazo.models.hccui.controller.rules;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.modelcomponent.util.ModelComponentUtility;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.controller.DisposeableCompositeItem;
import de.syrazo.models.hccui.controller.ItemFactory;
import de.syrazo.models.hccui.controller.ItemFactoryGroupManager;
import de.syrazo.models.hccui.util.HCCUIModelUtility;
import de.syrazo.models.rules.IfThenElseRuleElement;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class IfThenElseRuleElementListObserver<E extends IfThenElseRuleElement> implements ListAdapterUtility.ListObserver<E>
{

    private static final Logger LOGGER = LoggerFactory.getLogger(IfThenElseRuleElementListObserver.class);

    /**
     * Composites that added created and that are not yet disposed; it is a plain HashSet, so it is
     * only touched while synchronized on itself.
     */
    private final Set<DisposeableCompositeItem<HTMLItem>> disposeableComposites = new HashSet<>();

    private final ItemFactoryGroupManager<HTMLItem> itemFactories;
    private final ModelGroup<Object> modelGroup;
    private final Container ruleElementContainer;
    private final String ruleModelID;

    IfThenElseRuleElementListObserver(final Container ruleElementContainerIn,
                                      final ModelGroup<Object> modelGroupIn,
                                      final String ruleModelIDIn,
                                      final ItemFactoryGroupManager<HTMLItem> itemFactoriesIn)
    {
        this.ruleElementContainer = Validate.notNull(ruleElementContainerIn, "argument 'ruleElementContainerIn' must not be null");
        this.modelGroup = Validate.notNull(modelGroupIn, "argument 'modelGroupIn' must not be null");
        this.ruleModelID = Validate.notNull(ruleModelIDIn, "argument 'ruleModelIDIn' must not be null");
        this.itemFactories = Validate.notNull(itemFactoriesIn, "argument 'itemFactoriesIn' must not be null");
    }

    @Override
    public void added(final E element)
    {
        final ItemFactory<HTMLItem> itemFactory = this.itemFactories.getItemFactory(element);
        // An element with no matching factory gets no item; the error is logged and nothing is
        // tracked.
        if (itemFactory == null)
        {
            LOGGER.error("No item factory found for element '{}'", element);
            return;
        }

        final DisposeableCompositeItem<HTMLItem> compositeItem = itemFactory.create(element, element.getId(), this.ruleModelID, this.modelGroup);
        // Only the set update is locked; creating, starting and inserting the item happen outside
        // the lock.
        synchronized (this.disposeableComposites)
        {
            this.disposeableComposites.add(compositeItem);
        }

        final HTMLItem item = compositeItem.getAttachedItem();
        ModelComponentUtility.startAllModelComponents(item, this.modelGroup);
        // Index 0 places each newly added element above the ones added before it.
        this.ruleElementContainer.addItemAtIndex(item, 0);
    }

    @Override
    public void disposed()
    {
        // Each composite is disposed and dropped, leaving the set empty; this method does not
        // itself remove items from the container.
        synchronized (this.disposeableComposites)
        {
            final Iterator<DisposeableCompositeItem<HTMLItem>> iterator = this.disposeableComposites.iterator();
            while (iterator.hasNext())
            {
                iterator.next().dispose();
                iterator.remove();
            }
        }
    }

    @Override
    public final void removed(final E element)
    {
        synchronized (this.disposeableComposites)
        {
            final Iterator<DisposeableCompositeItem<HTMLItem>> iterator = this.disposeableComposites.iterator();
            while (iterator.hasNext())
            {
                final DisposeableCompositeItem<HTMLItem> composite = iterator.next();
                // Matches by identity, not equals, and stops at the first hit.
                if (composite.getModelElement() == element)
                {
                    composite.dispose();
                    iterator.remove();
                    break;
                }
            }
        }

        // The item is found in the area by element id, separately from the composite lookup, so
        // this step runs even when no composite matched.
        final Area rulesArea = HCCUIModelUtility.getArea(this.ruleElementContainer);
        final Item itemAssignedToRemovedElement = HCCUIModelUtility.getItemForModelElementIdentifier(rulesArea, element.getId());
        if (itemAssignedToRemovedElement != null)
        {
            this.ruleElementContainer.removeItem(itemAssignedToRemovedElement.getIdentifier());
        }
        else
        {
            // Reached when no item carries the element's id, for example an element that got no
            // item in added because no factory matched; the composite cleanup above has already
            // run by then.
            throw new IllegalStateException("'itemAssignedToRemovedElement' is null");
        }
    }
}
