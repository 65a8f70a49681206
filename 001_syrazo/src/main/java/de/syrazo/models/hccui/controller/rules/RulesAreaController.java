/*
 * Keeps the rules area of the UI in step with a rule set. start() first sets the area's icons and
 * creates one level for each rule category, then observes the rule set's rules list. Each rule
 * that is added gets a container in the level for its category, plus a condition creator item in
 * the west zone and an action creator item in the east zone. Each rule that is removed has its
 * container taken out of that level. Levels are found by an identifier built from the area
 * identifier and the category name, and containers by the rule id. The observation and each
 * container processor are registered as dispose hooks of this controller.
 */
package de.syrazo.models.hccui.controller.rules;

import de.syrazo.models.common.Model;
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
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * An {@link AreaController} for an {@link Area} with "rules".
 * </p>
 * 
 */
public final class RulesAreaController extends AreaControllerWithDropProcessors<RulesAreaModelContext> {
    /**
     * <p>
     * A {@link ListObserver} which observes the {@link Rule}s which belong to a
     * monitored {@link RuleSet}.
     * </p>
     * 
     */
    private final class RulesObserver implements ListAdapterUtility.ListObserver<Rule> {

        RulesObserver() {
            super();
        }

        /**
         * Called for each rule that appears in the observed list; createContainerForRule looks for
         * an existing container with the rule's id before it adds anything.
         */
        @Override
        public void added(@Nonnull final Rule rule) {
            LOGGER.debug("Adding container for rule {}", rule.getId());
            RulesAreaController.this.createContainerForRule(rule);
        }

        @Override
        public void disposed() {
            // Nothing to do.
        }

        /**
         * The level is looked up from the rule's current category; if no level matches, nothing is
         * removed.
         */
        @Override
        public void removed(@Nonnull final Rule rule) {
            // Remove container.
            final Level containingLevel =
                    HCCUIModelUtility.getHCCUIElementForIdentifier(
                            getRuleLevels(),
                            makeLevelIdentifier(rule.getCategory()));
            if (containingLevel != null) {
                final EList<Container> containers = containingLevel.getContainers();
                // Holding the list's lock across both the lookup and the removal keeps other code
                // that synchronizes on this list from changing it in between.
                synchronized (containers) {
                    final Container ruleContainer = getContainerForRule(rule);
                    // A rule with no container is only logged; it is not treated as an error.
                    if (ruleContainer == null) {
                        LOGGER.debug("Unlinked rule found (no HCCUI-item present): {}", rule);
                    } else {
                        // remove returns false if the container is already gone from the list, and
                        // in that case nothing is logged.
                        if (containers.remove(ruleContainer)) {
                            LOGGER.debug("Removed container {} of rule {}", ruleContainer, rule);
                        }
                    }
                }
            }
        }
    }

    // =================================================================================================================
    // ATTRIBUTES

    private static final Logger LOGGER = LoggerFactory.getLogger(RulesAreaController.class);
    
    /**
     * Template and icon paths are passed as plain strings into the UI model elements built below.
     */
    private static final String CONDITION_CREATOR_ITEM_TEMPLATE = "items/rule-condition-creator-item.html";
    private static final String CONDITION_CREATOR_ITEM_DETAILS_TEMPLATE = "items/rule-condition-creator-item-details.html";
    private static final String ACTION_CREATOR_ITEM_TEMPLATE = "items/rule-action-creator-item.html";
    private static final String ACTION_CREATOR_ITEM_DETAILS_TEMPLATE = "items/rule-action-creator-item-details.html";
    private static final String RULES_AREA_IMAGE_PATH = "images/areas/rules.svg";
    private static final String RULES_AREA_ACTIVE_IMAGE_PATH = "images/areas/rules-active.svg";
    private static final String RULES_CONTAINER_TEMPLATE = "containers/rule-container.html";
    private static final String RULES_CONTAINER_DETAILS_TEMPLATE = "containers/rule-container-details.html";

    /**
     * The value of this identifier is handed to every container processor this controller creates.
     */
    private final ModelIdentifier rulesModelIdentifier;
    /**
     * Built once in the constructor from six item factories and shared by every container
     * processor.
     */
    private final ItemFactoryGroupManager<HTMLItem> itemFactories;
    private final ModelGroup<Object> modelGroup;

    // =================================================================================================================
    // STATIC METHODS

    private static HTMLItem makeActionCreatorItem(final Rule rule) {
        // Builds the east-zone item for adding actions. Its identifier embeds the rule id, so an
        // id such as r1 yields actionCreatorItem-r1 and each rule's item stays distinct.
        final HTMLItem actionCreator = HCCUIFactory.eINSTANCE.createHTMLItem();
        actionCreator.setZone(LayoutZone.EAST);
        actionCreator.setIdentifier(MessageFormat.format("actionCreatorItem-{0}", rule.getId()));
        actionCreator.setTemplate(ACTION_CREATOR_ITEM_TEMPLATE);
        actionCreator.setDetailsTemplate(ACTION_CREATOR_ITEM_DETAILS_TEMPLATE);
        return actionCreator;
    }

    /**
     * West-zone counterpart for conditions, with an identifier of conditionCreatorItem- followed
     * by the rule id.
     */
    private static HTMLItem makeConditionCreatorItem(final Rule rule) {
        final HTMLItem conditionCreator = HCCUIFactory.eINSTANCE.createHTMLItem();
        conditionCreator.setZone(LayoutZone.WEST);
        conditionCreator.setIdentifier(MessageFormat.format("conditionCreatorItem-{0}", rule.getId()));
        conditionCreator.setTemplate(CONDITION_CREATOR_ITEM_TEMPLATE);
        conditionCreator.setDetailsTemplate(CONDITION_CREATOR_ITEM_DETAILS_TEMPLATE);
        return conditionCreator;
    }

    // =================================================================================================================
    // CONSTRUCTION

    /**
     * <p>
     * Constructs a new controller for the {@link Area}.
     * </p>
     * 
     * @param areaToControl the {@link Area} to control
     * @param groupOfHCCUIModel the {@link ModelGroup} which contains the {@link Model}
     *            element with the {@code identifierOfRulesModel}
     * @param identifierOfRulesModel the identifier of the {@link RuleSet} to use
     */
    public RulesAreaController(
            final Area areaToControl,
            final ModelGroup<Object> groupOfHCCUIModel,
            final ModelIdentifier identifierOfRulesModel) {
        // The model context is created first. RulesAreaModelContext.create throws
        // IllegalArgumentException if the rules model is missing or is not a RuleSet, or if the
        // model under Environment.IDENTIFIER is missing or is not an Environment.
        super(areaToControl,
                RuleContainerDropProcessorFactory.getDefaultFactory(),
                RulesAreaModelContext.create(
                        groupOfHCCUIModel,
                        identifierOfRulesModel,
                        Environment.IDENTIFIER));

        this.modelGroup = groupOfHCCUIModel;

        {
            // If the rules model is missing, an IllegalStateException is thrown that names both
            // the identifier and the group.
            final Model<Object> modelWithRules = groupOfHCCUIModel.getModel(identifierOfRulesModel);
            if (modelWithRules == null) {
                throw new IllegalStateException(
                        MessageFormat
                                .format(
                                        "Rule model with identifier "
                                                + "''''{0}'''' not found in model group ''''{1}''''",
                                        identifierOfRulesModel, groupOfHCCUIModel));
            }
        }

        this.rulesModelIdentifier = Validate.notNull(identifierOfRulesModel, "identifierOfRulesModel argument must not be null");
        
        // The two action factories receive ThenRuleItemModelElementQueryCreator, whose queries
        // address a rule's THEN elements. The four condition factories receive the IF counterpart.
        final Set<ItemFactory<HTMLItem>> factoriesSet = new HashSet<ItemFactory<HTMLItem>>();
        factoriesSet.add(new UserInputConditionItemFactory(IfRuleItemModelElementQueryCreator.INSTANCE));
        factoriesSet.add(new TimeOfWeekItemFactory(IfRuleItemModelElementQueryCreator.INSTANCE));
        factoriesSet.add(new AddNotificationActionItemFactory(ThenRuleItemModelElementQueryCreator.INSTANCE));
        factoriesSet.add(new SituationConditionItemFactory(IfRuleItemModelElementQueryCreator.INSTANCE));
        factoriesSet.add(new DeviceConditionItemFactory(IfRuleItemModelElementQueryCreator.INSTANCE));
        factoriesSet.add(new DeviceActionItemFactory(ThenRuleItemModelElementQueryCreator.INSTANCE));

        this.itemFactories = new ItemFactoryGroupManager<HTMLItem>(factoriesSet);
    }

    // =================================================================================================================
    // FUNCTIONS

    @Override
    public void start() {
        // Levels must exist before observation starts, because containers for added rules are
        // looked up in and placed into these levels.
        initializeArea();

        // Create an observer for the "rules" list of the rules model.
        final ListAdapterUtility.ListObserver<Rule> rulesObserver = new RulesObserver();
        // Passing the handle returned by observe to addDisposeHook ties the life of the
        // observation to this controller.
        this.addDisposeHook(
                ListAdapterUtility.observe(this.getModelContext().getRulesModel(), RulesPackage.Literals.RULE_SET__RULES, Rule.class, rulesObserver));
    }

    // =================================================================================================================
    // IMPLEMENTATION

    protected Container createContainerForRule(final Rule rule) {
        // The level is chosen from the rule's category; for example, area identifier A and
        // category name B select the level A_B.
        assert (rule != null) : "rule must not be null";

        // Create a Container from the Rule.
        final Level level =
                HCCUIModelUtility.getHCCUIElementForIdentifier(
                        getRuleLevels(),
                        makeLevelIdentifier(rule.getCategory()));
        // This is checked before getOrCreateContainer, because afterwards the container would be
        // found either way. The flag decides further down whether the creator items are added.
        final boolean containerExisted = getContainerForRule(rule) != null;
        final Container container =
                HCCUIModelUtility.getOrCreateContainer(level, rule.getId(), rule.getTitle(),
                        RULES_CONTAINER_TEMPLATE, RULES_CONTAINER_DETAILS_TEMPLATE);

        // Existing containers are updated here as well, so a rule reported again refreshes its
        // active state and title.
        synchronized (container) {
            container.setActivated(rule.isActive());
            container.setOverviewTitle(rule.getTitle());
            container.setModelElementIdentifier(rule.getId());
        }

        // Create the container model element processor.
        final IfThenElseRuleEditorContainerModelElementProcessor containerModelElementProcessor =
                new IfThenElseRuleEditorContainerModelElementProcessor(container, rule, this.rulesModelIdentifier.value, this.modelGroup, this, this.itemFactories);
        this.addDisposeHook(containerModelElementProcessor);

        // Create the condition and action creator items, unless the container already existed.
        final EList<Item> items = container.getItems();
        // Only a newly created container gets the two creator items, so calling this twice for the
        // same rule does not add them twice.
        synchronized (items) {
            if (!containerExisted) {
                items.add(makeConditionCreatorItem(rule));
                items.add(makeActionCreatorItem(rule));
            }
        }

        return container;
    }

    /**
     * Reads the containers of the category's level through GenericModelUtility.atomicGetValue and
     * returns the one whose identifier equals the rule id. The result is null when none matches,
     * which removed() relies on. The unchecked cast assumes LEVEL__CONTAINERS holds Container
     * elements.
     */
    @SuppressWarnings("unchecked")
    protected Container getContainerForRule(final Rule rule) {
        assert (rule != null) : "rule must not be null";

        // Get the Container for the Rule from the Area.
        final Level level =
                HCCUIModelUtility.getHCCUIElementForIdentifier(
                        getRuleLevels(),
                        makeLevelIdentifier(rule.getCategory()));
        final EList<Container> containers =
                (EList<Container>) GenericModelUtility.atomicGetValue(level, HCCUIPackage.Literals.LEVEL__CONTAINERS);
        return HCCUIModelUtility.getHCCUIElementForIdentifier(containers, rule.getId());
    }

    /**
     * All level lookups and container removals in this class search this list.
     */
    protected EList<Level> getRuleLevels() {
        return this.getArea().getLevels();
    }

    /**
     * The same string is used both to create a level and to find it again, so any change here must
     * keep those two uses consistent.
     */
    protected String makeLevelIdentifier(final RuleCategory ruleCategory) {
        assert (ruleCategory != null) : "ruleCategory must not be null";

        return this.getArea().getIdentifier() + "_" + ruleCategory.getName();
    }

    /**
     * Creates the level on demand, titled with the category name and using the same identifier
     * scheme as initializeArea.
     */
    Level getOrCreateCategoryLevel(final RuleCategory category) {
        Validate.notNull(category, "category must be not null");
        return this.getOrCreateLevel(makeLevelIdentifier(category), category.getName());
    }
    
    // =================================================================================================================
    // IMPLEMENTATION

    private void initializeArea() {
        // The icon and overview settings are written under the area's lock, so code that also
        // locks the area sees them change together.
        final Area area = getArea();
        synchronized (area) {
            // Set the icon.
            area.setIconURL(RULES_AREA_IMAGE_PATH);

            // Set the active icon.
            area.setActiveIconURL(RULES_AREA_ACTIVE_IMAGE_PATH);

            // Overview is visible.
            area.setHideOverview(false);
        }

        // Create a level for each rule category.
        for (final RuleCategory activity : RuleCategory.VALUES) {
            // Every RuleCategory value gets a level, even one that has no rules, and each level is
            // marked to allow new containers.
            final String categoryName = activity.getName();
            final Level level = getOrCreateLevel(makeLevelIdentifier(activity), categoryName);

            synchronized (level) {
                level.setModelElementIdentifier(categoryName);
                level.setOverviewTitle(categoryName);
                level.setNewContainerAction(true);
            }
        }
    }
}
