/*
 * Binds one rule editor container to an if-then-else rule for the lifetime of this object. The
 * constructor checks its inputs and copies the rule title into the container. It then starts one
 * list observer on the rule's if conditions and another on its then actions, and both add items to
 * the same container. Finally it attaches a RuleChangeNotificationAdapter, so later changes to the
 * title, activation and category reach the container. disposeHook undoes these registrations.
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

/**
 * Keeps a rule editor container in sync with a {@link de.syrazo.models.rules.IfThenElseRule} instance.
 */
public final class IfThenElseRuleEditorContainerModelElementProcessor extends AbstractDisposeable
{

    /**
     * The checked rule, kept so that disposeHook detaches the adapter from the same object it was
     * added to.
     */
    private final IfThenElseRule rule;

    private final Container container;

    /**
     * Cleared by disposeHook once it has been removed from the rule.
     */
    private RuleChangeNotificationAdapter ruleChangeAdapter;

    private Adapter containerDashboardStateAdapter;

    /**
     * The handle that ends observation of the if list.
     */
    private Disposeable ifObserverDisposeable;

    /**
     * The handle that ends observation of the then list.
     */
    private Disposeable thenObserverDisposeable;

    public IfThenElseRuleEditorContainerModelElementProcessor(final Container containerIn,
                                                              final Rule ruleIn,
                                                              final String ruleModelIdentifier,
                                                              final ModelGroup<Object> groupOfHCCUIModel,
                                                              final RulesAreaController controller,
                                                              final ItemFactoryGroupManager<HTMLItem> itemFactoriesIn)
    {
        this.container = Validate.notNull(containerIn, "container argument must be not null");
        Validate.notNull(ruleModelIdentifier, "ruleModelIdentifier argument must be not null");
        Validate.notNull(groupOfHCCUIModel, "groupOfHCCUIModel argument must be not null");
        Validate.notNull(itemFactoriesIn, "itemFactories argument must be not null");
        Validate.notNull(controller, "controller of rules area must be not null");
        // Validate.notNull throws NullPointerException, so a null argument fails before anything
        // is registered.
        Validate.notNull(ruleIn, "rule argument must be npt null");

        // Only if-then-else rules have the if and then lists observed below; any other Rule is
        // rejected with IllegalArgumentException.
        if (!(ruleIn instanceof IfThenElseRule))
        {
            throw new IllegalArgumentException(MessageFormat.format("Only {0} are supported by this model element processor",
                    IfThenElseRule.class.getSimpleName()));
        }

        // A rule with a null or empty id is refused with IllegalStateException before any observer
        // or adapter is attached, so a failed construction leaves nothing registered.
        final String ruleId = ruleIn.getId();
        if (ruleId == null)
        {
            throw new IllegalStateException("rule.id must be not null");
        }
        if (ruleId.length() < 1)
        {
            throw new IllegalStateException("rule.id must be not an empty string");
        }

        this.rule = (IfThenElseRule) ruleIn;
        // The title is set once here; later changes arrive through the adapter added at the end.
        this.container.setTitle(this.rule.getTitle());
        // The if and then observers get the same container, model group, rule model id and
        // factories, so items for conditions and actions share one container.
        this.ifObserverDisposeable =
                ListAdapterUtility.observe(ruleIn,
                        RulesPackage.Literals.IF_THEN_ELSE_RULE__IF,
                        RuleCondition.class,
                        new IfThenElseRuleElementListObserver<>(containerIn,
                                groupOfHCCUIModel,
                                ruleModelIdentifier,
                                itemFactoriesIn));
        this.thenObserverDisposeable =
                ListAdapterUtility.observe(ruleIn,
                        RulesPackage.Literals.IF_THEN_ELSE_RULE__THEN,
                        Action.class,
                        new IfThenElseRuleElementListObserver<>(containerIn,
                                groupOfHCCUIModel,
                                ruleModelIdentifier,
                                itemFactoriesIn));

        // Added last, after both observers exist.
        this.ruleChangeAdapter = new RuleChangeNotificationAdapter(containerIn, controller);
        ruleIn.eAdapters().add(this.ruleChangeAdapter);

    }

    /**
     * Each registration is released once and its field set to null, so a repeated call finds only
     * nulls and does nothing.
     */
    @Override
    protected synchronized void disposeHook()
    {
        if (this.containerDashboardStateAdapter != null)
        {
            this.container.eAdapters().remove(this.containerDashboardStateAdapter);
            this.containerDashboardStateAdapter = null;
        }

        // Detaching the adapter stops further title, activation and category updates to the
        // container.
        if (this.ruleChangeAdapter != null)
        {
            this.rule.eAdapters().remove(this.ruleChangeAdapter);
            this.ruleChangeAdapter = null;
        }

        // Disposing the handles ends the list observations started in the constructor.
        if (this.ifObserverDisposeable != null)
        {
            this.ifObserverDisposeable.dispose();
            this.ifObserverDisposeable = null;
        }

        if (this.thenObserverDisposeable != null)
        {
            this.thenObserverDisposeable.dispose();
            this.thenObserverDisposeable = null;
        }
    }
}
