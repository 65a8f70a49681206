/*
 * Keeps an HCC UI container in step with one if-then-else rule for as long as this object is not
 * disposed. The constructor checks its arguments, copies the rule title into the container, and
 * registers two list observers, one on the rule's IF conditions and one on its THEN actions. It
 * then adds a RuleChangeNotificationAdapter to the rule so that later title, activation and
 * category changes reach the container. disposeHook detaches these registrations, and each step is
 * guarded by a null check.
 */
package de.syrazo.models.hccui.controller.rules;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.controller.ItemFactoryGroupManager;
import de.syrazo.models.rules.Action;
import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RuleCondition;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.text.MessageFormat;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;

public final class IfThenElseRuleEditorContainerModelElementProcessor extends AbstractDisposeable {

	private final IfThenElseRule rule;
	private final Container container;
	private RuleChangeNotificationAdapter ruleChangeAdapter;
	private Adapter containerDashboardStateAdapter;
	private Disposeable ifObserverDisposeable;
	private Disposeable thenObserverDisposeable;

	public IfThenElseRuleEditorContainerModelElementProcessor(final Container containerIn, final Rule ruleIn, final String ruleModelIdentifier,
			final ModelGroup<Object> groupOfHCCUIModel, final RulesAreaController controller, final ItemFactoryGroupManager<HTMLItem> itemFactoriesIn) {

		this.container = Validate.notNull(containerIn, "container argument must be not null");

		Validate.notNull(ruleModelIdentifier, "ruleModelIdentifier argument must be not null");
		Validate.notNull(groupOfHCCUIModel, "groupOfHCCUIModel argument must be not null");
		Validate.notNull(itemFactoriesIn, "itemFactories argument must be not null");
		Validate.notNull(controller, "controller of rules area must be not null");

		Validate.notNull(ruleIn, "rule argument must be npt null");

		// Any other rule type is refused with IllegalArgumentException. A rule whose id is null or
		// empty is refused with IllegalStateException, and both checks run before any observer is
		// attached.
		if (!(ruleIn instanceof IfThenElseRule)) {
			throw new IllegalArgumentException(MessageFormat.format("Only {0} are supported by this model element processor", IfThenElseRule.class.getSimpleName()));
		}
		final String ruleId = ruleIn.getId();
		if (ruleId == null) {
			throw new IllegalStateException("rule.id must be not null");
		}
		if (ruleId.length() < 1) {
			throw new IllegalStateException("rule.id must be not an empty string");
		}
		this.rule = (IfThenElseRule) ruleIn;

		// set container title
		this.container.setTitle(this.rule.getTitle());

		// IF and THEN each get their own IfThenElseRuleElementListObserver, built from the same
		// container, model group, identifier and item factories. The returned Disposeables are
		// kept because they are the only handles disposeHook can use to stop the observation.
		this.ifObserverDisposeable = ListAdapterUtility.observe(ruleIn, RulesPackage.Literals.IF_THEN_ELSE_RULE__IF, RuleCondition.class,
				new IfThenElseRuleElementListObserver(containerIn, groupOfHCCUIModel, ruleModelIdentifier, itemFactoriesIn));
		this.thenObserverDisposeable = ListAdapterUtility.observe(ruleIn, RulesPackage.Literals.IF_THEN_ELSE_RULE__THEN, Action.class,
				new IfThenElseRuleElementListObserver(containerIn, groupOfHCCUIModel, ruleModelIdentifier, itemFactoriesIn));

		// The adapter is attached last, after the container title has been set from the rule's
		// current title, so later title notifications overwrite that initial value.
		this.ruleChangeAdapter = new RuleChangeNotificationAdapter(containerIn, controller);
		ruleIn.eAdapters().add(ruleChangeAdapter);
	}

	/**
	 * Synchronized and null-guarded, with each reference cleared after release. A second call
	 * therefore finds every field null and does nothing.
	 */
	@Override
	protected synchronized void disposeHook() {
		if (this.containerDashboardStateAdapter != null) {
			this.container.eAdapters().remove(this.containerDashboardStateAdapter);
			this.containerDashboardStateAdapter = null;
		}
		if (this.ruleChangeAdapter != null) {
			this.rule.eAdapters().remove(this.ruleChangeAdapter);
			this.ruleChangeAdapter = null;
		}
		if (ifObserverDisposeable != null) {
			ifObserverDisposeable.dispose();
			ifObserverDisposeable = null;
		}
		if (thenObserverDisposeable != null) {
			thenObserverDisposeable.dispose();
			thenObserverDisposeable = null;
		}
	}
}
