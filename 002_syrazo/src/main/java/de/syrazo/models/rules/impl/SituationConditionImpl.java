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
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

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

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(SituationConditionImpl.class);

	/**
	 * The cached value of the '{@link #getSituations() <em>Situations</em>}' map.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSituations()
	 * @generated not
	 * @ordered
	 */
	@Nonnull
	private final EMap<String, Boolean> situations = new EcoreEMap<>(RulesPackage.Literals.ESTRING_TO_EBOOLEAN_MAP,
			EStringToEBooleanMapImpl.class, this, 8);

	@Nonnull
	private State state = new Stopped();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	protected SituationConditionImpl() {
		super();
		friendlyName = eClass().getName();
	}

	@Override
	public final synchronized void activate(String situationIdentifier) {
		Objects.requireNonNull(situationIdentifier, "'situationIdentifier' must not be null");
		putSituation(situationIdentifier, Boolean.TRUE);
	}

	@Override
	public final synchronized void deactivate(String situationIdentifier) {
		Objects.requireNonNull(situationIdentifier, "'situationIdentifier' must not be null");
		putSituation(situationIdentifier, Boolean.FALSE);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 8:
			if (coreType)
				return ((EMap.InternalMapView<String, Boolean>) getSituations()).eMap();
			else
				return getSituations();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 8:
			return ((InternalEList<?>) ((EMap.InternalMapView<String, Boolean>) getSituations()).eMap())
					.basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 6:
			activate((String) arguments.get(0));
			return null;
		case 7:
			deactivate((String) arguments.get(0));
			return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 8:
			return situations != null && !situations.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 8:
			((EStructuralFeature.Setting) ((EMap.InternalMapView<String, Boolean>) getSituations()).eMap())
					.set(newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 8:
			getSituations().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	@Nonnull
	public Map<String, Boolean> getSituations() {
		return situations.map();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public final String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(eClass().getName());
		result.append("[situations='");
		result.append(getSituations());
		getDurationOptional().ifPresent((duration) -> {
			result.append(",duration='").append(duration.getSeconds()).append("s'");
		});

		if (!isActive()) {
			result.append(",inactive]");
		} else if (!isEnabled()) {
			result.append(",disabled]");
		} else {
			if (isFulfilled()) {
				result.append(",fulfilled]");
			} else {
				result.append(",not fulfilled]");
			}
		}

		return result.toString();
	}

	@Override
	protected final synchronized void activateHook() {
	}

	@Override
	protected final synchronized void deactivateHook() {
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.SITUATION_CONDITION;
	}

	@Override
	protected final synchronized void start(Model<Object> model, Scheduler scheduler) {
		state.start(model, this);
	}

	@Override
	protected final synchronized void stopHook() {
		state.stop(this);
	}

	private synchronized void putSituation(String situationIdentifier, @Nonnull Boolean status) {
		Boolean value = situations.get(situationIdentifier);
		if (value == null) {
			situations.put(situationIdentifier, status);
			LOGGER.trace("Saved situation '{}' trigger status '{}'", situationIdentifier, status);
			state.checkFulfillment(this);
		} else if (!value.equals(status)) {
			// update the entry
			situations.remove(situationIdentifier);
			situations.put(situationIdentifier, status);
			LOGGER.trace("Saved situation '{}' trigger status '{}'", situationIdentifier, status);
			state.checkFulfillment(this);

		}
	}

	private synchronized void setState(@Nonnull State newState) {
		LOGGER.debug("Changing state: {} -> {}", state, newState);
		state = newState;
	}

	private interface State {

		void checkFulfillment(@Nonnull SituationConditionImpl context);

		void start(@Nullable Model<Object> model, @Nonnull SituationConditionImpl context);

		void stop(@Nonnull SituationConditionImpl context);
	}

	private static final class Stopped implements State {

		@Nonnull
		private static final Logger LOG = LoggerFactory.getLogger(Stopped.class);

		@Override
		public void checkFulfillment(@Nonnull SituationConditionImpl context) {
			// Ignore.
			LOG.debug("Ignoring fulfillment check in state {}", this);
		}

		@Override
		public void start(@Nullable Model<Object> model, @Nonnull SituationConditionImpl context) {
			context.setState(new Started(model, context));
		}

		@Override
		public void stop(@Nonnull SituationConditionImpl context) {
			throw new StopFailedException(toString());
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}

	private static final class Started implements State {

		@Nonnull
		private static final Logger LOG = LoggerFactory.getLogger(Stopped.class);

		@Nonnull
		private final AdapterImpl currentSituationObserver;

		@Nonnull
		private final Environment environment;

		private Started(@Nullable Model<Object> model, @Nonnull SituationConditionImpl context) {
			if (model == null) {
				throw new StartFailedException(
						String.format(
								"Situation condition '%s' requires '%s' model but got null (presumably no model is configured "
										+ "in element)",
								context.getId(), Environment.class.getName()));
			}
			final Object modelValue = model.getValue();
			if (!(modelValue instanceof Environment)) {
				throw new StartFailedException(
						String.format("Received model '%s' with value of class '%s' and not '%s'",
								model.getIdentifier(), modelValue == null ? null : modelValue.getClass().getName(),
								Environment.class.getName()));
			}

			this.environment = (Environment) modelValue;
			this.currentSituationObserver = new AdapterImpl() {

				@Override
				public void notifyChanged(Notification msg) {
					if (msg.getEventType() != Notification.SET) {
						return;
					}

					if (!EnvironmentPackage.Literals.ENVIRONMENT__CURRENT_SITUATION_IDENTIFIER
							.equals(msg.getFeature())) {
						return;
					}

					Started.this.checkFulfillment(context);
				}
			};

			environment.eAdapters().add(this.currentSituationObserver);
		}

		@Override
		public void checkFulfillment(@Nonnull SituationConditionImpl context) {
			final String currentSituationIdentifier = this.environment.getCurrentSituationIdentifier();

			if (currentSituationIdentifier == null) {
				LOG.warn("'{}' is null in environment, reporting non-fulfillment",
						EnvironmentPackage.Literals.ENVIRONMENT__CURRENT_SITUATION_IDENTIFIER.getName());
				context.conditionNotFulfilled();
				return;
			}

			final Boolean newSituationTriggersCondition = context.getSituations().get(currentSituationIdentifier);
			if (newSituationTriggersCondition != null && newSituationTriggersCondition.booleanValue()) {
				LOG.debug("Current situation '{}' triggers this condition, reporting fulfillment",
						currentSituationIdentifier);
				context.conditionFulfilled();
			} else {
				LOG.debug("Current situation '{}' does not trigger this condition, reporting non-fulfillment",
						currentSituationIdentifier);
				context.conditionNotFulfilled();
			}
		}

		@Override
		public void start(@Nullable Model<Object> model, @Nonnull SituationConditionImpl context) {
			throw new StartFailedException(toString());
		}

		@Override
		public void stop(@Nonnull SituationConditionImpl context) {
			this.environment.eAdapters().remove(this.currentSituationObserver);
			context.setState(new Stopped());
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}
}
