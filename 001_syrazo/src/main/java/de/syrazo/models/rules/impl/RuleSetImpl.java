/*
 * Holds a set of rules and the situation types they may use, both as EMF containment lists.
 * addRule stamps the creation time, initializes and starts the rule with this set's context, then
 * appends it; removeRule detaches and deactivates it. getRule, the getRules overloads and
 * removeRule lock the rules list, as addRule does. On start, the set reads the Environment model
 * from the model group, resolves its situation profile, and replaces the situations list with
 * copies of that profile's situation types. Reflective feature id 0 selects situations and id 1
 * selects rules.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.modelcomponent.impl.ModelComponentImpl;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.properties.SituationProfile;
import de.syrazo.models.properties.SituationProfileModel;
import de.syrazo.models.properties.SituationType;
import de.syrazo.models.properties.util.PropertyProfileUtility;
import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RuleCategory;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.models.rules.RulesPackage;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuleSetImpl extends ModelComponentImpl implements RuleSet {
  /**
   * Local logger object.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(RuleSetImpl.class);

  @Nonnull
  private static Collection<SituationType> copySituationTypes(@Nonnull SituationProfileModel situationProfileModel, @Nonnull Iterable<String> situationTypeIdentifiers) {
    Set<SituationType> situationTypeCopies = new HashSet<>();
    for (String situationTypeIdentifier : situationTypeIdentifiers) {
      Validate.notNull(situationTypeIdentifier, "Got 'null' situation type identifier");

      SituationType situationType = PropertyProfileUtility.getElement(situationTypeIdentifier, situationProfileModel.getSituationTypes());
      Validate.notNull(situationType, "Missing situation type for identifier '%s'", situationTypeIdentifier);
      situationTypeCopies.add(EcoreUtil.copy(situationType));
    }
    return situationTypeCopies;
  }

  /**
   * The list of situation types that are used inside this rule model.
   * <p>
   * The list is automatically updated when the rule model process the model group's environment model, i.e., when {@link #start(ModelGroup)} is called.
   */
  @Nonnull
  private final EList<SituationType> situations = new EObjectContainmentEList<>(SituationType.class, this, 0);

  /**
   * The cached value of the '{@link #getRules() <em>Rules</em>}' containment reference list.
   * @see #getRules()
   */
  @Nonnull
  private final EList<Rule> rules = new EObjectContainmentEList<>(Rule.class, this, 1);

  protected RuleSetImpl() {
    super();
  }

  @Override
  public void addRule(Rule rule) {
    if (rule == null) {
      throw new IllegalArgumentException("rule argument must not be null in method addRule");
    }

    synchronized (getRules()) {
      // Setting the creation timestamp.
      long timestamp = System.currentTimeMillis();
      rule.setCreatedAtTimestamp(timestamp);

      // Starting the rule if required.
      if (!rule.isStarted()) {
        // The second check reads the state again, so a rule initialized on the line above is
        // started only if initialize left it INACTIVE.
        if (rule.getLifecycleState() == LifecycleState.UNINITIALIZED) {
          rule.initialize();
        }
        if (rule.getLifecycleState() == LifecycleState.INACTIVE) {
          rule.start(getContext());
        }
      }

      // The containment list is unique, so a rule that is already present is not added twice. A
      // rule owned by another container is moved out of it.
      getRules().add(rule);
      LOGGER.debug("Added rule '{}' (title='{}')", rule.getId(), rule.getTitle());
    }
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0:
        return getSituations();
      case 1:
        return getRules();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 0:
        return ((InternalEList<?>)getSituations()).basicRemove(otherEnd, msgs);
      case 1:
        return ((InternalEList<?>)getRules()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
    switch (operationID) {
      case 0:
        addRule((Rule)arguments.get(0));
        return null;
      case 1:
        removeRule((Rule)arguments.get(0));
        return null;
      case 2:
        return getRule((String)arguments.get(0));
      case 3:
        return getRules((RuleCategory)arguments.get(0));
      case 4:
        return getRules((String)arguments.get(0));
    }
    return super.eInvoke(operationID, arguments);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0:
        return situations != null && !situations.isEmpty();
      case 1:
        return rules != null && !rules.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0:
        getSituations().clear();
        getSituations().addAll((Collection<? extends SituationType>)newValue);
        return;
      case 1:
        getRules().clear();
        getRules().addAll((Collection<? extends Rule>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0:
        getSituations().clear();
        return;
      case 1:
        getRules().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public Rule getRule(String ruleID) {
    if (ruleID == null) {
      throw new IllegalArgumentException("ruleID argument must not be null in method getRule");
    }

    synchronized (getRules()) {
      for (Rule r : getRules()) {
        if (ruleID.equals(r.getId())) {
          return r;
        }
      }
    }

    return null;
  }

  @Override
  @Nonnull
  public List<Rule> getRules() {
    return rules;
  }

  @Override
  public final EList<Rule> getRules(RuleCategory category) {
    if (category == null) {
      throw new IllegalArgumentException("category argument must not be null in method getRules");
    }

    EList<Rule> filteredRules = new BasicEList<>();
    synchronized (getRules()) {
      for (Rule r : getRules()) {
        if (category.equals(r.getCategory())) {
          filteredRules.add(r);
        }
      }
    }

    return filteredRules;
  }

  @Override
  public final EList<Rule> getRules(String category) {
    if (category == null) {
      throw new IllegalArgumentException("category argument must not be null in method getRules");
    }

    RuleCategory ruleCategory = RuleCategory.get(category);
    if (ruleCategory == null) {
      throw new IllegalArgumentException("Unknown RuleCategory " + category);
    }

    return getRules(ruleCategory);
  }

  @Nonnull
  @Override
  public List<SituationType> getSituations() {
    return situations;
  }

  @Override
  public void removeRule(Rule rule) {
    if (rule == null) {
      throw new IllegalArgumentException("rule argument must not be null in method removeRule");
    }

    synchronized (getRules()) {
      getRules().remove(rule);
      rule.deactivate();
      LOGGER.debug("Removed rule '{}' (title='{}')", rule.getId(), rule.getTitle());
    }
  }

  @Override
  protected final void cleanUpHook() throws CleanUpFailedException {
  }

  @Override
  protected EClass eStaticClass() {
    return RulesPackage.Literals.RULE_SET;
  }

  @Override
  protected final void initializeHook() throws InitializeFailedException {
  }

  @Override
  protected final void startHook(@Nonnull ModelGroup<Object> context) throws StartFailedException {
    // Retrieve the environment model.
    Model<Object> model = context.getModel(Environment.IDENTIFIER);
    if (model == null) {
      throw new StartFailedException("Environment model not found in model group");
    }

    final Object modelValue = model.getValue();
    if (!(modelValue instanceof Environment)) {
      throw new StartFailedException(String.format("Received model '%s' with value of class '%s' and not '%s'", model.getIdentifier(),
          modelValue == null ? null : modelValue.getClass().getName(), Environment.class.getName()));
    }
    final Environment environment = (Environment)modelValue;

    final String situationProfileIdentifier = environment.getSituationProfileIdentifier();
    if (situationProfileIdentifier == null) {
      LOGGER.warn("Environment model has no situation profile identifier set. No situation types will be available for rules.");
      return;
    }

    final SituationProfileModel situationProfileModel = environment.getSituationProfileModel();
    if (situationProfileModel == null) {
      LOGGER.warn("Environment model has no situation profile model set. No situation types will be available for rules.");
      return;
    }

    final SituationProfile situationProfile = PropertyProfileUtility.getElement(situationProfileIdentifier, situationProfileModel.getSituationProfiles());
    if (situationProfile == null) {
      LOGGER.warn(
          "Environment has situation profile identifier '{}' set, but no such profile exists in its situation profile model. No situation types will be available for rules.",
          situationProfileIdentifier);
      return;
    }

    // The list is cleared before copySituationTypes runs, so if a Validate check fails there, the
    // list stays empty and the start fails with that exception.
    getSituations().clear();
    getSituations().addAll(copySituationTypes(situationProfileModel, situationProfile.getSituations()));

    LOGGER.debug("Copied all situation types of profile '{}' to rule model so they are available for rules.", situationProfileIdentifier);
  }

  @Override
  protected final void stopHook() throws StopFailedException {
  }

} // RuleSetImpl
