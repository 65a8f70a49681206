/*
 * Implements a rule condition that is fulfilled while the environment's current situation is one
 * that this condition marks as triggering. A small state machine with Stopped and Started decides
 * what start, stop and fulfillment checks do. start moves Stopped to Started, which attaches an
 * observer to the Environment model; stop detaches it and returns to Stopped. The situations map,
 * edited through activate and deactivate, holds each situation identifier with a true or false
 * trigger flag and is read on every check. Fulfillment is rechecked when the environment's current
 * situation identifier is set or when activate or deactivate changes an entry.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.models.common.Model;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.SituationCondition;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SituationConditionImpl extends RuleConditionImpl implements SituationCondition {
    /**
     * Lifecycle calls on the condition are forwarded to the current State, which receives the
     * condition as context and may replace itself through setState.
     */
    private interface State {

        void checkFulfillment(@Nonnull SituationConditionImpl context);

        void start(@Nullable Model<Object> model, @Nonnull SituationConditionImpl context) throws StartFailedException;

        void stop(@Nonnull SituationConditionImpl context) throws StopFailedException;
    }

    private static final class Stopped implements State {
        @Nonnull
        private static final Logger LOG = LoggerFactory.getLogger(Stopped.class);

        @Override
        public void checkFulfillment(@Nonnull SituationConditionImpl context) {
            // While stopped there is no environment to read, so checks caused by activate or
            // deactivate are dropped and no fulfillment is reported.
            LOG.debug("Ignoring fulfillment check in state {}", this);
        }

        @Override
        public void start(@Nullable Model<Object> model, @Nonnull SituationConditionImpl context) throws StartFailedException {
            // The Started constructor validates the model and attaches the observer; if it throws,
            // setState is never reached and the condition stays Stopped.
            context.setState(new Started(model, context));
        }

        @Override
        public void stop(@Nonnull SituationConditionImpl context) throws StopFailedException {
            // Stopping a condition that is not started is an error rather than a no-op.
            throw new StopFailedException(toString());
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    private static final class Started implements State {
        @Nonnull
        private static final Logger LOG = LoggerFactory.getLogger(Started.class);

        @Nonnull
        private final Environment         environment;
        @Nonnull
        private final AdapterImpl         currentSituationObserver;

        private Started(@Nullable Model<Object> model, @Nonnull SituationConditionImpl context) {
            // Start needs an Environment-valued model; a missing model fails start with a message
            // naming the condition's id.
            if (model == null) {
                throw new StartFailedException(String.format("Situation condition '%s' requires '%s' model but got null (presumably no model is configured in element)",
                        context.getId(), Environment.class.getName()));
            }
            final Object modelValue = model.getValue();
            // A model value of the wrong type, or a null value, also fails start.
            if (!(modelValue instanceof Environment)) {
                throw new StartFailedException(String.format("Received model '%s' with value of class '%s' and not '%s'", model.getIdentifier(),
                        modelValue == null ? "null" : modelValue.getClass().getName(),
                        Environment.class.getName()));
            }
            environment = (Environment) modelValue;
            // The observer reacts only to SET notifications of the current situation identifier
            // feature; other event types and other features of the environment are ignored.
            currentSituationObserver = new AdapterImpl() {
                @Override
                public void notifyChanged(Notification msg) {
                    if (msg.getEventType() != Notification.SET) {
                        return;
                    }
                    if (!EnvironmentPackage.Literals.ENVIRONMENT__CURRENT_SITUATION_IDENTIFIER.equals(msg.getFeature())) {
                        return;
                    }
                    // Runs the check on this Started instance directly rather than through the
                    // condition's current state field.
                    checkFulfillment(context);
                }
            };
            environment.eAdapters().add(currentSituationObserver);
        }

        @Override
        public void checkFulfillment(@Nonnull SituationConditionImpl context) {
            // A null identifier counts as not fulfilled and is logged as a warning.
            final String currentSituationIdentifier = environment.getCurrentSituationIdentifier();
            if (currentSituationIdentifier == null) {
                LOG.warn("'{}' is null in environment, reporting non-fulfillment", EnvironmentPackage.Literals.ENVIRONMENT__CURRENT_SITUATION_IDENTIFIER.getName());
                context.conditionNotFulfilled();
                return;
            }
            // Identifiers absent from the map give null and count as not triggering. For example,
            // with situations {night=true, day=false}, a current "night" reports fulfilled, while
            // "day" or "away" reports not fulfilled.
            final Boolean newSituationTriggersCondition = context.getSituations().get(currentSituationIdentifier);
            if ((newSituationTriggersCondition != null) && newSituationTriggersCondition) {
                LOG.debug("Current situation '{}' triggers this condition, reporting fulfillment", currentSituationIdentifier);
                context.conditionFulfilled();
            } else {
                LOG.debug("Current situation '{}' does not trigger this condition, reporting non-fulfillment", currentSituationIdentifier);
                context.conditionNotFulfilled();
            }
        }

        @Override
        public void start(@Nullable Model<Object> model, @Nonnull SituationConditionImpl context) throws StartFailedException {
            // A second start without a stop fails instead of attaching a second observer.
            throw new StartFailedException(toString());
        }

        @Override
        public void stop(@Nonnull SituationConditionImpl context) throws StopFailedException {
            // Detaching the observer ends further checks; the state is then switched back to
            // Stopped.
            environment.eAdapters().remove(currentSituationObserver);
            context.setState(new Stopped());
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SituationConditionImpl.class);

    /**
     * Every new condition begins Stopped; only start and stop replace the state, both while
     * holding the condition's lock.
     */
    @Nonnull
    private State state = new Stopped();

    private Boolean flag;

    protected SituationConditionImpl() {
        super();
        // Defaults the display name to the model class name.
        friendlyName = eClass().getName();
    }

    @Override
    public final synchronized void activate(final String situationIdentifier) {
        // Validate throws NullPointerException for a null identifier before the map is touched;
        // activate then stores true for the identifier.
        Validate.notNull(situationIdentifier, "'situationIdentifier' must not be null");
        putSituation(situationIdentifier, Boolean.TRUE);
    }

    @Override
    public final synchronized void deactivate(String situationIdentifier) {
        Validate.notNull(situationIdentifier, "'situationIdentifier' must not be null");
        putSituation(situationIdentifier, Boolean.FALSE);
    }

    @Override
    protected final synchronized void activateHook() {
        // nothing to do
    }

    @Override
    protected final synchronized void deactivateHook() {
        // nothing to do
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.SITUATION_CONDITION;
    }

    @Override
    protected final synchronized void start(Model<Object> model, Scheduler scheduler) throws StartFailedException {
        state.start(model, this);
    }

    @Override
    protected final synchronized void stopHook() throws StopFailedException {
        // Delegates to the state, so stopping while Stopped throws StopFailedException.
        state.stop(this);
    }

    private synchronized void putSituation(final String situationIdentifier, @Nonnull Boolean status) {
        // Writes only on change: a new identifier is stored, a differing flag replaces the old
        // one, and an equal flag is a no-op with no recheck. For example, calling
        // activate("night") twice stores true once and checks fulfillment once.
        final Boolean value = situations.get(situationIdentifier);
        if (value == null) {
            situations.put(situationIdentifier, status);
            LOGGER.trace("Saved situation '{}' trigger status '{}'", situationIdentifier, status);
            state.checkFulfillment(this);
        } else if (!value.equals(status)) {
            situations.remove(situationIdentifier);
            situations.put(situationIdentifier, status);
            LOGGER.trace("Saved situation '{}' trigger status '{}'", situationIdentifier, status);
            state.checkFulfillment(this);
        }
    }

    /**
     * Called by the states during start and stop, which already hold the condition's lock; Java
     * monitors are reentrant, so the nested synchronized call proceeds.
     */
    private synchronized void setState(@Nonnull State newState) {
        LOGGER.debug("Changing state: {} -> {}", state, newState);
        state = newState;
    }

  /**
   * Situation identifiers mapped to whether they trigger this condition.
   * @see #getSituations()
   */
  @Nonnull
  private final EMap<String, Boolean> situations = new EcoreEMap<>(RulesPackage.Literals.ESTRING_TO_EBOOLEAN_MAP, EStringToEBooleanMapImpl.class, this, 8);

  /**
   * Feature 8 is the situations map; coreType callers get the underlying EMap form, others get the
   * Map view.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 8:
        if (coreType) return ((EMap.InternalMapView<String, Boolean>)getSituations()).eMap();
        else return getSituations();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 8:
        // Removing a contained entry object is delegated to the list that backs the EMap.
        return ((InternalEList<?>)((EMap.InternalMapView<String, Boolean>)getSituations()).eMap()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
    switch (operationID) {
      // Reflective operations 6 and 7 run activate and deactivate with the first argument as the
      // identifier; both return null because those methods are void.
      case 6:
        activate((String)arguments.get(0));
        return null;
      case 7:
        deactivate((String)arguments.get(0));
        return null;
    }
    return super.eInvoke(operationID, arguments);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 8:
        // An empty map counts as unset, so this is true only when at least one entry exists.
        return situations != null && !situations.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    // Setting feature 8 updates the EMap through its Setting interface rather than through
    // putSituation, so no fulfillment check runs.
    switch (featureID) {
      case 8:
        ((EStructuralFeature.Setting)((EMap.InternalMapView<String, Boolean>)getSituations()).eMap()).set(newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 8:
        // Clearing also bypasses putSituation, so no fulfillment check follows.
        getSituations().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  @Nonnull
  public Map<String, Boolean> getSituations() {
    // Returns the EMap's Map view; writes made through it skip putSituation and its fulfillment
    // check.
    return situations.map();
  }

} //SituationConditionImpl
