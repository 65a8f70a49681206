/*
 * Mirrors changes of a rule onto the container that shows it. Title notifications set the
 * container title, and active-flag notifications set its activated state. A category change moves
 * the container from the old category's level to the new one, and the controller supplies both
 * levels. Notifications from anything that is not a Rule are logged and dropped, and other
 * features are ignored.
 */
package de.syrazo.models.hccui.controller.rules;

import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RuleCategory;
import de.syrazo.models.rules.RulesPackage;

import java.util.List;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RuleChangeNotificationAdapter extends SingletonAdapterImpl {

	private static final Logger LOGGER = LoggerFactory.getLogger(RuleChangeNotificationAdapter.class);

	private final Container ruleContainer;
	private final RulesAreaController controller;

	public RuleChangeNotificationAdapter(final Container ruleContainer, final RulesAreaController rulesAreaController) {

		this.ruleContainer = Validate.notNull(ruleContainer, "ruleContainer must be not null");
		this.controller = Validate.notNull(rulesAreaController, "rulesAreaController must be not null");

	}

	@Override
	public void notifyChanged(final Notification msg) {

		final Object notifier = msg.getNotifier();

		if (!(notifier instanceof Rule)) {
			LOGGER.error("Notifier {} is not of the mandatory type {}", notifier, Rule.class.getSimpleName());
			return;
		}
		// Features are matched by identity against the RulesPackage literals, so only these three
		// features cause a change.
		if (msg.getFeature() == RulesPackage.Literals.RULE__TITLE) {
			ruleContainer.setTitle(msg.getNewStringValue());
		} else if (msg.getFeature() == RulesPackage.Literals.RULE__ACTIVE) {
			ruleContainer.setActivated(msg.getNewBooleanValue());
		} else if (msg.getFeature() == RulesPackage.Literals.RULE__CATEGORY) {
			// For example, a change from category A to B removes the container from A's level list
			// and adds it to B's level list. Each list is locked while it is modified. If the
			// controller returns null for either level, that side is skipped.
			final RuleCategory oldCategory = (RuleCategory) msg.getOldValue();
			final RuleCategory newCategory = (RuleCategory) msg.getNewValue();

			final Level oldCategoryLevel = this.controller.getOrCreateCategoryLevel(oldCategory);
			final Level newCategoryLevel = this.controller.getOrCreateCategoryLevel(newCategory);

			if (oldCategoryLevel != null) {
				final List<Container> oldContainers = oldCategoryLevel.getContainers();
				synchronized (oldContainers) {
					oldContainers.remove(ruleContainer);
				}
			}

			if (newCategoryLevel != null) {
				final List<Container> newContainers = newCategoryLevel.getContainers();
				synchronized (newContainers) {
					newContainers.add(ruleContainer);
				}
			}
		}
	}
}
