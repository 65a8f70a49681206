package de.syrazo.models.hccui.controller;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.controller.rules.dropprocessors.DeviceItemDropEastProcessor;
import de.syrazo.models.hccui.controller.rules.dropprocessors.DeviceItemDropWestProcessor;
import de.syrazo.models.hccui.controller.rules.dropprocessors.RuleItemDropProcessor;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.hccui.util.HCCUIModelUtility;
import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.models.rules.RulesPackage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The controller for the dashboard area that contains the rules level and a container for each rule.
 */
public class DashboardAreaController extends AbstractAreaController {

  /** The variation of "Rules" text used for naming the single level in this area. */
  private static final String RULES_UNLOCALIZED = "Rules";

  /** The suffix to be used for the ID of the level of the dashboard. */
  private static final String DASHBOARD_LEVEL_SUFFIX = "_DashboardLevel";

  /** Rules model will be used by drop processors. */
  private final Model<Object> rulesModel;

  /*
     STATIC MEMBERS ---------------------------------------------------------------------------------------------------
   */

  /** Drop processor map for West Zone. */
  private static final Map<String, ItemDropProcessor> WEST_PROCESSORS = new HashMap<>();

  /** Drop processor map for East Zone. */
  private static final Map<String, ItemDropProcessor> EAST_PROCESSORS = new HashMap<>();

  /** Processors for drops in the center zone. */
  private static final Map<String, ItemDropProcessor> CENTER_PROCESSORS = new HashMap<>();

  static {
    // Keys are item URL prefixes such as "RuleItem/"; getProcessor looks up the part of the URL up to
    // and including its first '/', so an item URL must start with one of these keys to be handled.
    EAST_PROCESSORS.put("DeviceItem/", new DeviceItemDropEastProcessor());
    EAST_PROCESSORS.put("RuleItem/", new RuleItemDropProcessor());
    WEST_PROCESSORS.put("DeviceItem/", new DeviceItemDropWestProcessor());
    WEST_PROCESSORS.put("SensorItem/", new DeviceItemDropWestProcessor());
    WEST_PROCESSORS.put("RuleItem/", new RuleItemDropProcessor());
    CENTER_PROCESSORS.put("RuleItem/", new RuleItemDropProcessor());
  }

  private static final Logger LOGGER = LoggerFactory.getLogger(DashboardAreaController.class);

  /*
     CONSTANTS --------------------------------------------------------------------------------------------------------
  */
  private static final String DASHBOARD_AREA_IMAGE_PATH = "./images/areas/dashboard.svg";
  private static final String DASHBOARD_AREA_ACTIVE_IMAGE_PATH = "./images/areas/dashboard-active.svg";

  /*
     CONSTRUCTION -----------------------------------------------------------------------------------------------------
   */

  public DashboardAreaController(Area areaToControl, ModifiableModelGroup<Object> groupOfHCCUIModel,
      Messages localizedMessages, ModelIdentifier identifierOfRulesModel) {
    // The area's own monitor guards the three icon and overview settings so that other threads
    // locking the area see them together.
    super(areaToControl, groupOfHCCUIModel, localizedMessages);

    synchronized (areaToControl) {
      areaToControl.setIconURL(DASHBOARD_AREA_IMAGE_PATH);
      areaToControl.setActiveIconURL(DASHBOARD_AREA_ACTIVE_IMAGE_PATH);
      areaToControl.setHideOverview(false);
    }

    // Registers this area as the dashboard of its HCC before the rules observer is installed
    // below.
    areaToControl.getHcc().setDashboard(areaToControl);

    rulesModel = groupOfHCCUIModel.getModel(identifierOfRulesModel);
    assert rulesModel != null;
    // The observer's dispose hook detaches every rule adapter it installed when this controller is
    // disposed.
    addDisposeHook(ListAdapterUtility.observe(getRuleSet(), RulesPackage.Literals.RULE_SET__RULES, Rule.class, new RulesObserver()));
  }

  /*
     METHODS ----------------------------------------------------------------------------------------------------------
   */

  public void start() {

  }

  private RuleSet getRuleSet() {
    final Object ruleModel = rulesModel.getValue();
    if (ruleModel instanceof RuleSet) {
      return (RuleSet) ruleModel;
    }
    // Fails fast when the rules model holds anything other than a RuleSet, including null.
    throw new IllegalStateException("Rule model is not an instance of " + RuleSet.class.getSimpleName());
  }

  /*
     OVERRIDDEN METHODS -----------------------------------------------------------------------------------------------
   */

  @Override
  protected void internalDrop(Item item, Container container, LayoutZone zone, String instruction) {
    processDrop(item, container, zone, instruction);
  }

  @Override
  protected void externalDrop(Item item, Container container, LayoutZone zone, String instruction) {
    processDrop(item, container, zone, instruction);
  }

  /**
   * Returns null for any zone without a map and for any URL not registered for that zone; the
   * caller treats null as an ignored drop.
   */
  private static ItemDropProcessor getProcessor(String itemURL, LayoutZone dropZone) {
    final String urlPrefix = itemURL == null ? null : itemURL.substring(0, itemURL.indexOf('/') + 1);
    switch (dropZone) {
      case EAST:
        return EAST_PROCESSORS.get(urlPrefix);
      case WEST:
        return WEST_PROCESSORS.get(urlPrefix);
      case CENTER:
          return CENTER_PROCESSORS.get(urlPrefix);
      default:
        return null;
    }
  }

  /**
   * Processes an item drop onto the dashboard.
   *
   * @param item the dropped item, must not be {@code null}
   * @param container the container for the dropped item
   * @param zone the zone where the item was dropped, must not be {@code null}
   * @param instruction the drop instruction passed on to the drop processor
   * @throws NullPointerException if any of {@code item}, or {@code zone} is {@code null}
   */
  public synchronized void processDrop(final Item item, final Container container, LayoutZone zone, String instruction) {
    Validate.notNull(item, "item argument must not be null");
    Validate.notNull(zone, "dropZone argument must not be null");
    // Internal and external drops share this method, so the processor is chosen only by item URL
    // and drop zone.
    final ItemDropProcessor itemDropProcessor = getProcessor(item.getUrl(), zone);
    if (itemDropProcessor == null) {
      LOGGER.warn("Ignoring drop of item '{}'. No processor defined for the drop.", item.getIdentifier());
      return;
    }
    // Every Throwable is caught and logged, so a faulty drop processor never propagates out of a
    // drop handling call.
    try {
      itemDropProcessor.processDrop(container, item, instruction, rulesModel);
      LOGGER.debug("Processed drop of item '{}'", item.getIdentifier());
    } catch (Throwable t) {
      LOGGER.error("Failed to process drop of item '{}' into zone '{}' with instruction '{}' due to an unexpected error in the drop processor: {}", item.getIdentifier(), zone, instruction, t.getMessage(), t);
    }
  }

  Container getContainerForRule(Rule rule) {
    assert rule != null : "rule must not be null";
    // Values are read through atomicGetValue and then iterated; the read itself goes through
    // GenericModelUtility.
    final EList<Level> dashboardLevels = (EList<Level>) GenericModelUtility.atomicGetValue(getArea(), HCCUIPackage.Literals.AREA__LEVELS);
    // The level identifier is the localized "Rules" text plus the suffix, for example
    // "Rules_DashboardLevel" when the text is not translated; a change of locale yields a
    // different identifier.
    final Level level = HCCUIModelUtility.getHCCUIElementForIdentifier(dashboardLevels, localizedMessages.getString(RULES_UNLOCALIZED) + DASHBOARD_LEVEL_SUFFIX);
    if (level == null) {
      return null;
    }
    final EList<Container> containers = (EList<Container>) GenericModelUtility.atomicGetValue(level, HCCUIPackage.Literals.LEVEL__CONTAINERS);
    for (Container c : containers) {
      // A container belongs to a rule when its model element identifier equals the rule's ID; the
      // first match wins.
      if (rule.getId().equals(c.getModelElementIdentifier())) {
        return c;
      }
    }
    return null;
  }

  /**
   * Adapter for rule elements that handles the listening for updates on the rule object.
   */
  private final class RuleDashboardAdapter extends SingletonAdapterImpl {

    public RuleDashboardAdapter() {
    }

    @Override
    public void notifyChanged(Notification msg) {
      // Only Rule notifiers are expected, since added() attaches this adapter to rules alone.
      final Object notifier = msg.getNotifier();
      if (!(notifier instanceof Rule)) {
        LOGGER.error("Notifier {} is not of the mandatory type {}", notifier, Rule.class.getSimpleName());
        return;
      }

      final Container ruleContainer = getContainerForRule((Rule) notifier);
      // Changes to rules that have no dashboard container yet are dropped here.
      if (ruleContainer == null) {
        return;
      }

      if (msg.getFeature() == RulesPackage.Literals.RULE__TITLE) {
        ruleContainer.setTitle(msg.getNewStringValue());
      } else if (msg.getFeature() == RulesPackage.Literals.RULE__ACTIVE) {
        ruleContainer.setActivated(msg.getNewBooleanValue());
      }
    }
  }

  /**
   * A receiver for updates of changes in the rule model elements. It installs change adapters on added rules and
   * removes the corresponding containers of removed rules.
   */
  private final class RulesObserver implements ListAdapterUtility.ListObserver<Rule> {

    /**
     * A concurrent map, because added, removed and disposed may run on different threads.
     */
    Map<Rule, Adapter> ruleNotificationAdapters = new ConcurrentHashMap<>();

    public RulesObserver() {
    }

    @Override
    public void added(Rule rule) {
      final Adapter ruleChangeAdapter = new RuleDashboardAdapter();
      GenericModelUtility.addAdapter(rule, ruleChangeAdapter);
      ruleNotificationAdapters.put(rule, ruleChangeAdapter);
    }

    @Override
    public void removed(Rule rule) {
      // Throws NullPointerException when the rule is null.
      Validate.notNull(rule);
      final Adapter ruleChangeAdapter = ruleNotificationAdapters.remove(rule);
      // A rule whose adapter is not in the map gets no adapter removed, but its container is still
      // removed below.
      if (ruleChangeAdapter != null) {
        GenericModelUtility.removeAdapter(rule, ruleChangeAdapter);
      }

      final Container ruleContainer = getContainerForRule(rule);
      if (ruleContainer == null) {
        return;
      }
      // A container with no level is left alone.
      final Level containingLevel = ruleContainer.getLevel();
      if (containingLevel != null) {
        final EList<Container> containers = (EList<Container>) GenericModelUtility.atomicGetValue(containingLevel, HCCUIPackage.Literals.LEVEL__CONTAINERS);
        // Removal is done under the list's own monitor.
        synchronized (containers) {
          if (containers.remove(ruleContainer)) {
            LOGGER.debug("Removed container {} of rule {}", ruleContainer, rule);
          }
        }
      }
    }

    @Override
    public void disposed() {
      // The outer loop repeats until the map is empty, so entries added by added() during the
      // sweep are also detached.
      while (!ruleNotificationAdapters.isEmpty()) {
        final Iterator<Map.Entry<Rule, Adapter>> it = ruleNotificationAdapters.entrySet().iterator();
        while (it.hasNext()) {
          final Map.Entry<Rule, Adapter> ruleWithAdapter = it.next();
          GenericModelUtility.removeAdapter(ruleWithAdapter.getKey(), ruleWithAdapter.getValue());
          it.remove();
        }
      }
    }

  }
}
