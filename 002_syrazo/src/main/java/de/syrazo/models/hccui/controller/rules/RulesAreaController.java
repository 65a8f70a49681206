package de.syrazo.models.hccui.controller.rules;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.controller.AreaControllerWithDropProcessors;
import de.syrazo.models.hccui.controller.ItemFactory;
import de.syrazo.models.hccui.controller.ItemFactoryGroupManager;
import de.syrazo.models.hccui.controller.rules.itemfactory.AddNotificationActionItemFactory;
import de.syrazo.models.hccui.controller.rules.itemfactory.AppActionItemFactory;
import de.syrazo.models.hccui.controller.rules.itemfactory.AppConditionItemFactory;
import de.syrazo.models.hccui.controller.rules.itemfactory.DeviceActionItemFactory;
import de.syrazo.models.hccui.controller.rules.itemfactory.DeviceConditionItemFactory;
import de.syrazo.models.hccui.controller.rules.itemfactory.SituationConditionItemFactory;
import de.syrazo.models.hccui.controller.rules.itemfactory.TimeOfWeekItemFactory;
import de.syrazo.models.hccui.controller.rules.itemfactory.UserInputConditionItemFactory;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.hccui.util.HCCUIModelUtility;
import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RuleCategory;
import de.syrazo.models.rules.RulesPackage;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The area controller of the rules area.
 */
public final class RulesAreaController extends AreaControllerWithDropProcessors<RulesAreaModelContext>
{
	/**
	 * Keeps the HCCUI containers in step with the rules list of the rules model: an added rule
	 * gets a container, a removed rule loses its container.
	 */
	private final class RulesObserver implements ListAdapterUtility.ListObserver<Rule>
	{
		@Override
		public void removed(@Nonnull Rule rule)
		{
			// The level is looked up from the rule's category, so a rule whose category has no
			// level here is ignored on removal.
			final Level containingLevel = HCCUIModelUtility.getHCCUIElementForIdentifier(getRuleLevels(),
				makeLevelIdentifier(rule.getCategory()));
			if (null != containingLevel)
			{
				final List<Container> containers = containingLevel.getContainers();
				// Locks the level's container list so the lookup and the removal happen as one
				// step against other changes to the same list.
				synchronized (containers)
				{
					final Container ruleContainer = getContainerForRule(rule);
					if (null == ruleContainer)
					{
						// A removed rule without a container is only logged, never treated as an
						// error.
						LOGGER.debug("Unlinked rule found (no HCCUI-item present): {}", rule);
					}
					else if (containers.remove(ruleContainer))
					{
						LOGGER.debug("Removed container {} of rule {}", ruleContainer, rule);
					}
				}
			}
		}

		@Override
		public void added(@Nonnull Rule rule)
		{
			LOGGER.debug("Adding container for rule {}", rule.getId()); //$NON-NLS-1$
			createContainerForRule(rule);
		}

		@Override
		public void disposed()
		{
			// nothing to do
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RulesAreaController.class);

	/** The relative path to the HTML template for the standard rule condition item. */
	private static final String CONDITION_CREATOR_ITEM_TEMPLATE = "items/rule-condition-creator-item.html"; //$NON-NLS-1$

	/** The detailed information item belonging to the standard condition item template. */
	private static final String CONDITION_CREATOR_ITEM_DETAILS_TEMPLATE = "items/rule-condition-creator-item-details.html"; //$NON-NLS-1$

	/** The relative path to the HTML template for the standard rule action item. */
	private static final String ACTION_CREATOR_ITEM_TEMPLATE = "items/rule-action-creator-item.html"; //$NON-NLS-1$

	/** The detailed information item belonging to the standard action item template. */
	private static final String ACTION_CREATOR_ITEM_DETAILS_TEMPLATE = "items/rule-action-creator-item-details.html"; //$NON-NLS-1$

	/** The relative path to the SVG icon of the 'Rules' area. */
	private static final String RULES_AREA_IMAGE_PATH = "images/areas/rules.svg"; //$NON-NLS-1$

	/** The relative path to the active SVG icon of the 'Rules' area. */
	private static final String RULES_AREA_ACTIVE_IMAGE_PATH = "images/areas/rules-active.svg"; //$NON-NLS-1$

	/** The relative path to the user-interface container for displaying one rule. */
	private static final String RULES_CONTAINER_TEMPLATE = "containers/rule-container.html"; //$NON-NLS-1$

	/** The details of the user-interface container for a rule are caught in this template. */
	private static final String RULES_CONTAINER_DETAILS_TEMPLATE = "containers/rule-container-details.html"; //$NON-NLS-1$

	/** The identifier of the rules model. */
	@Nonnull
	private final ModelIdentifier rulesModelIdentifier;

	/** Item factories for the conditions and actions that users can create. */
	@Nonnull
	private final ItemFactoryGroupManager<HTMLItem> itemFactories;

	@Nonnull
	private final ModelGroup<Object> modelGroup;

	/**
	 * Creates a new area controller for the given HCCUI model element in the given model group. The defined rules
	 * model will be shown in this area.
	 *
	 * @param areaToControl the area this controller controls, i.e. inserts levels with rules into it.
	 * @param groupOfHCCUIModel the model group containing the area in an HCCUI model.
	 * @param identifierOfRulesModel the identifier of the rules model with the rules to display.
	 */
	public RulesAreaController(final Area areaToControl, final ModelGroup<Object> groupOfHCCUIModel,
		@Nonnull final ModelIdentifier identifierOfRulesModel)
	{
		// The model context gets the rules model and the environment model, which the drop
		// processors later use to resolve dropped devices.
		super(areaToControl, RuleContainerDropProcessorFactory.getDefaultFactory(),
			RulesAreaModelContext.create(groupOfHCCUIModel, identifierOfRulesModel, Environment.IDENTIFIER));

		this.modelGroup = groupOfHCCUIModel;

		// Fails fast when the rules model is missing from the group, because start() observes that
		// model and would otherwise fail later.
		if (null == groupOfHCCUIModel.getModel(identifierOfRulesModel))
		{
			throw new IllegalStateException(MessageFormat.format(
				"Rule model with identifier ''''{0}'''' not found in model group ''''{1}''''", identifierOfRulesModel, //$NON-NLS-1$
				groupOfHCCUIModel));
		}
		// Runs after the lookup above, so a null identifier reaches getModel before this check.
		this.rulesModelIdentifier = Validate.notNull(identifierOfRulesModel,
			"identifierOfRulesModel argument must not be null"); //$NON-NLS-1$

		// Conditions use the If query creator and actions use the Then query creator; a new
		// factory must be paired with the creator for its side.
		final Set<ItemFactory<HTMLItem>> factoriesSet = new HashSet<>(); // item factories for conditions and actions
		factoriesSet.add(new UserInputConditionItemFactory(IfRuleItemModelElementQueryCreator.INSTANCE));
		factoriesSet.add(new TimeOfWeekItemFactory(IfRuleItemModelElementQueryCreator.INSTANCE));
		factoriesSet.add(new AddNotificationActionItemFactory( //
			ThenRuleItemModelElementQueryCreator.INSTANCE));
		factoriesSet.add(new SituationConditionItemFactory(IfRuleItemModelElementQueryCreator.INSTANCE));
		factoriesSet.add(new DeviceConditionItemFactory(IfRuleItemModelElementQueryCreator.INSTANCE));
		factoriesSet.add(new AppConditionItemFactory(IfRuleItemModelElementQueryCreator.INSTANCE));
		factoriesSet.add(new DeviceActionItemFactory(ThenRuleItemModelElementQueryCreator.INSTANCE));
		factoriesSet.add(new AppActionItemFactory(ThenRuleItemModelElementQueryCreator.INSTANCE));
		this.itemFactories = new ItemFactoryGroupManager<HTMLItem>(factoriesSet);
	}

	/**
	 * Each rule gets its own action creator item, placed in the EAST zone; the identifier is made
	 * unique by the rule id, e.g. rule "r7" gives "actionCreatorItem-r7".
	 */
	@Nonnull
	private static HTMLItem makeActionCreatorItem(@Nonnull final Rule rule)
	{
		final HTMLItem actionCreator = HCCUIFactory.eINSTANCE.createHTMLItem();
		actionCreator.setZone(LayoutZone.EAST);
		actionCreator.setIdentifier(MessageFormat.format("actionCreatorItem-{0}", rule.getId())); //$NON-NLS-1$
		actionCreator.setTemplate(ACTION_CREATOR_ITEM_TEMPLATE);
		actionCreator.setDetailsTemplate(ACTION_CREATOR_ITEM_DETAILS_TEMPLATE);
		return actionCreator;
	}

	/**
	 * Each rule gets its own condition creator item, placed in the WEST zone; rule "r7" gives
	 * "conditionCreatorItem-r7".
	 */
	@Nonnull
	private static HTMLItem makeConditionCreatorItem(@Nonnull final Rule rule)
	{
		final HTMLItem conditionCreator = HCCUIFactory.eINSTANCE.createHTMLItem();
		conditionCreator.setZone(LayoutZone.WEST);
		conditionCreator.setIdentifier(MessageFormat.format("conditionCreatorItem-{0}", rule.getId())); //$NON-NLS-1$
		conditionCreator.setTemplate(CONDITION_CREATOR_ITEM_TEMPLATE);
		conditionCreator.setDetailsTemplate(CONDITION_CREATOR_ITEM_DETAILS_TEMPLATE);
		return conditionCreator;
	}

	/**
	 * Prepares this rules area for displaying the rules model associated with this area. This includes creating the
	 * levels (categories) of rules and observing the rules of the rules model, so that containers are created for added
	 * rules and removed for removed rules.
	 */
	@Override
	public void start()
	{
		// Levels must exist before observing starts, because the observer places each rule's
		// container into the level of its category.
		this.initializeArea();

		// The observation is released through the dispose hook when this controller is disposed.
		this.addDisposeHook(ListAdapterUtility.observe(//
			getModelContext().getRulesModel(), //
			RulesPackage.Literals.RULE_SET__RULES, Rule.class, new RulesObserver()));
	}

	/**
	 * Creates a new container for the given rule. The container is inserted into {@link #getRuleLevels()}, depending
	 * on the rule's category-attribute. Then a rule-editor is displayed in the container and bound to the given rule.
	 *
	 * @param rule the rule for which a container is created.
	 * @return the container.
	 */
	@Nonnull
	protected Container createContainerForRule(@Nonnull final Rule rule)
	{
		assert null != rule : "rule must not be null"; //$NON-NLS-1$

		// The level is found by category; initializeArea creates one per category, so this relies
		// on start() having run first.
		final Level level = HCCUIModelUtility.getHCCUIElementForIdentifier(this.getRuleLevels(),
			this.makeLevelIdentifier(rule.getCategory()));

		// Reuses a container already present for the rule id, so calling this twice for one rule
		// does not duplicate the container.
		final boolean containerExisted = getContainerForRule(rule) != null;
		final Container container = HCCUIModelUtility.getOrCreateContainer(level, rule.getId(), rule.getTitle(),
			RULES_CONTAINER_TEMPLATE, RULES_CONTAINER_DETAILS_TEMPLATE);

		synchronized (container)
		{
			container.setActivated(rule.isActive());
			container.setOverviewTitle(rule.getTitle());
			container.setModelElementIdentifier(rule.getId());
		}

		// Binds the rule editor to this container and rule; it is registered for disposal together
		// with this controller.
		final IfThenElseRuleEditorContainerModelElementProcessor containerModelElementProcessor = new IfThenElseRuleEditorContainerModelElementProcessor(
			container, rule, this.rulesModelIdentifier.value, this.modelGroup, this, this.itemFactories);
		this.addDisposeHook(containerModelElementProcessor);

		// The two creator items are added only to a new container; an existing one already has them.
		final List<Item> items = container.getItems();
		synchronized (items)
		{
			if (!containerExisted)
			{
				items.add(makeConditionCreatorItem(rule));
				items.add(makeActionCreatorItem(rule));
			}
		}

		return container;
	}

	/**
	 * Finds the container that displays the given rule. The rule must be inserted into this rule area using
	 * {@link #createContainerForRule(Rule)}.
	 *
	 * @param rule the rule for which a container is searched.
	 * @return the container or <code>null</code> if no container containing the rule was found.
	 */
	@SuppressWarnings("unchecked")
	protected Container getContainerForRule(final Rule rule)
	{
		assert null != rule : "rule must not be null"; //$NON-NLS-1$

		final Level level = HCCUIModelUtility.getHCCUIElementForIdentifier(this.getRuleLevels(),
			this.makeLevelIdentifier(rule.getCategory()));

		// Reads the containers atomically, because the observer may change the list while this
		// lookup runs.
		final EList<Container> containers = (EList<Container>) GenericModelUtility.atomicGetValue(level,
			HCCUIPackage.Literals.LEVEL__CONTAINERS);

		return HCCUIModelUtility.<Container> getHCCUIElementForIdentifier(containers, rule.getId());
	}

	/**
	 * Gets the hccui levels inside this rules area that contain rules.
	 *
	 * @return the levels.
	 */
	@Nonnull
	protected List<Level> getRuleLevels()
	{
		return this.getArea().getLevels();
	}

	/**
	 * Makes the identifier of the level to be used for the given rule category.
	 *
	 * @param ruleCategory a rule category.
	 * @return the identifier of the corresponding hccui level.
	 */
	@Nonnull
	protected String makeLevelIdentifier(@Nonnull final RuleCategory ruleCategory)
	{
		assert null != ruleCategory : "ruleCategory must not be null"; //$NON-NLS-1$
		// Level identifiers combine the area identifier and the category name, e.g. area "rules"
		// and category "Comfort" give "rules_Comfort".
		return this.getArea().getIdentifier() + "_" + ruleCategory.getName(); //$NON-NLS-1$
	}

	/**
	 * Gets the hccui level inside this rules area that contains rules with the given category or, if it does not exist,
	 * creates and returns it.
	 *
	 * @param category the rule category a level is searched for.
	 * @return the level.
	 */
	@Nonnull
	Level getOrCreateCategoryLevel(@Nonnull final RuleCategory category)
	{
		// Validates explicitly, unlike the asserts elsewhere in this class, so a null category
		// fails even with assertions off.
		Validate.notNull(category, "category must be not null");//$NON-NLS-1$

		return this.getOrCreateLevel(this.makeLevelIdentifier(category), category.getName());
	}

	/**
	 * Configures the icons of this rules area and creates a level for every rule category.
	 *
	 * @see RuleCategory
	 */
	private void initializeArea()
	{
		final Area area = this.getArea();

		synchronized (area)
		{
			area.setIconURL(RULES_AREA_IMAGE_PATH);
			area.setActiveIconURL(RULES_AREA_ACTIVE_IMAGE_PATH);
			area.setHideOverview(false);
		}

		// Creates every category's level up front, so each rule finds its level regardless of
		// category and empty categories still show.
		for (final RuleCategory category : RuleCategory.VALUES) // for every rule category ...
		{
			// ... one level named by the category
			final String name = category.getName();
			final Level level = this.getOrCreateLevel(this.makeLevelIdentifier(category), name);
			synchronized (level)
			{
				level.setModelElementIdentifier(name);
				level.setOverviewTitle(name);
				level.setNewContainerAction(true);
			}
		}
	}
}
