/*
 * Forwards changes of a rule to the container that displays it. notifyChanged ignores notifiers
 * that are not rules and copies a new title or activation flag straight onto the container. On a
 * category change it moves the container from the old category's level to the new one, using the
 * controller. Changes to any other feature of the rule are ignored.
 */
package de.syrazo.models.hccui.controller.rules;

import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RuleCategory;
import de.syrazo.models.rules.RulesPackage;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter implementation which listens to changes of a {@link Rule} and updates the title, activation state and
 * category level of the associated rule container.
 *
 */
public final class RuleChangeNotificationAdapter extends SingletonAdapterImpl
{

    private static final Logger LOGGER = LoggerFactory.getLogger(RuleChangeNotificationAdapter.class);

    /**
     * The container whose title, activation flag and level membership follow the rule.
     */
    private final Container ruleContainer;

    /**
     * Supplies the level for each category.
     */
    private final RulesAreaController controller;

    public RuleChangeNotificationAdapter(final Container ruleContainer, final RulesAreaController rulesAreaController)
    {
        this.ruleContainer = Validate.notNull(ruleContainer, "ruleContainer must be not null");
        this.controller = Validate.notNull(rulesAreaController, "rulesAreaController must be not null");
    }

    @Override
    public void notifyChanged(final Notification msg)
    {
        final Object notifier = msg.getNotifier();
        if (!(notifier instanceof Rule))
        {
            // The message is logged and the method returns without touching the container.
            LOGGER.error("Notifier {} is not of the mandatory type {}", notifier, Rule.class.getSimpleName());
            return;
        }

        if (msg.getFeature() == RulesPackage.Literals.RULE__TITLE)
        {
            // Uses the new value carried by the notification instead of reading the rule again.
            this.ruleContainer.setTitle(msg.getNewStringValue());
        }
        else if (msg.getFeature() == RulesPackage.Literals.RULE__ACTIVE)
        {
            this.ruleContainer.setActivated(msg.getNewBooleanValue());
        }
        else if (msg.getFeature() == RulesPackage.Literals.RULE__CATEGORY)
        {
            final RuleCategory oldCategory = (RuleCategory) msg.getOldValue();
            final RuleCategory newCategory = (RuleCategory) msg.getNewValue();

            // Both levels come from the controller, which may create them; a null level is skipped
            // below.
            final Level oldCategoryLevel = this.controller.getOrCreateCategoryLevel(oldCategory);
            final Level newCategoryLevel = this.controller.getOrCreateCategoryLevel(newCategory);

            if (oldCategoryLevel != null)
            {
                final EList<Container> oldContainers = oldCategoryLevel.getContainers();
                // Locks the level's container list while changing it; this only excludes other
                // code that locks the same list.
                synchronized (oldContainers)
                {
                    oldContainers.remove(this.ruleContainer);
                }
            }

            // When the old and new categories map to the same level, the container is removed and
            // then appended again, so it ends up last in that list.
            if (newCategoryLevel != null)
            {
                final EList<Container> newContainers = newCategoryLevel.getContainers();
                synchronized (newContainers)
                {
                    newContainers.add(this.ruleContainer);
                }
            }
        }
    }
}
