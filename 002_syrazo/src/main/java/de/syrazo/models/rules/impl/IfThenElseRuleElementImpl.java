package de.syrazo.models.rules.impl;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.modelcomponent.impl.ModelUsingComponentImpl;
import de.syrazo.models.rules.Duration;
import de.syrazo.models.rules.IfThenElseRuleElement;
import de.syrazo.models.rules.NotEnabledException;
import de.syrazo.models.rules.RulesFactory;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>If Then Else Rule Element</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.syrazo.models.rules.impl.IfThenElseRuleElementImpl#getId <em>Id</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.IfThenElseRuleElementImpl#getFriendlyName <em>Friendly Name</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.IfThenElseRuleElementImpl#isEnabled <em>Enabled</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.IfThenElseRuleElementImpl#getDuration <em>Duration</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class IfThenElseRuleElementImpl extends ModelUsingComponentImpl implements IfThenElseRuleElement {

    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getId()
     * @generated
     * @ordered
     */
    protected static final String ID_EDEFAULT = null;

    /**
     * The default value of the '{@link #getFriendlyName() <em>Friendly Name</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getFriendlyName()
     * @generated
     * @ordered
     */
    protected static final String FRIENDLY_NAME_EDEFAULT = null;

    /**
     * The default value of the '{@link #isEnabled() <em>Enabled</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isEnabled()
     * @generated
     * @ordered
     */
    protected static final boolean ENABLED_EDEFAULT = true;

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getId()
     * @generated
     * @ordered
     */
    protected String id = ID_EDEFAULT;

    /**
     * The cached value of the '{@link #getFriendlyName() <em>Friendly Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getFriendlyName()
     * @generated
     * @ordered
     */
    protected String friendlyName = FRIENDLY_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #isEnabled() <em>Enabled</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isEnabled()
     * @generated
     * @ordered
     */
    protected boolean enabled = ENABLED_EDEFAULT;

    /**
     * The cached value of the '{@link #getDuration() <em>Duration</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getDuration()
     * @generated
     * @ordered
     */
    private Duration duration;

    protected IfThenElseRuleElementImpl() {
        super();
    }

    /**
     * Returns true if the both Strings {@code s1} and {@code s2} are null, or if {@code s1} equals {@code s2}.
     *
     * @param s1
     *         the first string. may be null.
     * @param s2
     *         the second string. may be null.
     * @return true if both strings are null, or if they are equal, otherwise false.
     */
    protected static boolean equalOrBothNull(final String s1, final String s2) {
        return s1 == null && s2 == null || s1 != null && s1.equals(s2);
    }

    public NotificationChain basicSetDuration(final Duration newDuration, NotificationChain msgs) {
        final Duration oldDuration = this.duration;
        this.duration = newDuration;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldDuration,
                    newDuration);
            if (msgs == null) {
                msgs = notification;
            }
            else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void disable() {
        synchronized (this) {
            if (!isEnabled()) {
                return;
            }
            setEnabled(false);
            disabled();
        }
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 1:
                return getId();
            case 2:
                return getFriendlyName();
            case 3:
                return isEnabled();
            case 4:
                return getDuration();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
            case 4:
                return basicSetDuration(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 0:
                return getOrGenerateID();
            case 1:
                enable();
                return null;
            case 2:
                disable();
                return null;
            case 3:
                setDurationMillis((Long) arguments.get(0));
                return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 1:
                return ID_EDEFAULT == null ? this.id != null : !ID_EDEFAULT.equals(this.id);
            case 2:
                return FRIENDLY_NAME_EDEFAULT == null ? this.friendlyName != null : !FRIENDLY_NAME_EDEFAULT
                        .equals(this.friendlyName);
            case 3:
                return this.enabled != ENABLED_EDEFAULT;
            case 4:
                return this.duration != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void enable() {
        synchronized (this) {
            if (isEnabled()) {
                return;
            }
            setEnabled(true);
            enabled();
        }
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 1:
                setId((String) newValue);
                return;
            case 2:
                setFriendlyName((String) newValue);
                return;
            case 3:
                setEnabled((Boolean) newValue);
                return;
            case 4:
                setDuration((Duration) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 1:
                setId(ID_EDEFAULT);
                return;
            case 2:
                setFriendlyName(FRIENDLY_NAME_EDEFAULT);
                return;
            case 3:
                setEnabled(ENABLED_EDEFAULT);
                return;
            case 4:
                setDuration((Duration) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public Duration getDuration() {
        return this.duration;
    }

    @Override
    public String getFriendlyName() {
        return this.friendlyName;
    }

    @Override
    public final synchronized String getId() {
        return this.id;
    }

    /**
     * {@inheritDoc}
     *
     * @generated NOT
     */
    @Override
    public String getOrGenerateID() {
        synchronized (this) {
            if (this.id != null) {
                return this.id;
            }
            setId(MessageFormat.format("{0}_{1}", (int) (Math.random() * 10000d), System.currentTimeMillis()));

            return this.id;
        }
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setDuration(final Duration newDuration) {
        if (newDuration != this.duration) {
            NotificationChain msgs = null;
            // -5 is the opposite feature id of the duration feature
            if (this.duration != null) {
                msgs = ((InternalEObject) this.duration).eInverseRemove(this, -5, null, msgs);
            }
            if (newDuration != null) {
                msgs = ((InternalEObject) newDuration).eInverseAdd(this, -5, null, msgs);
            }
            msgs = basicSetDuration(newDuration, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 4, newDuration, newDuration));
        }
    }

    /**
     * {@inheritDoc}
     *
     * @generated NOT
     */
    @Override
    public final synchronized void setDurationMillis(final long durationMillis) {
        if (durationMillis < 1) {
            // if no duration is given the duration gets reset
            if (this.getDuration() != null) {
                this.setDuration(null);
            }
        }
        else {
            Duration duration = this.getDuration();
            // create the duration once on demand, afterwards only update its length
            if (duration == null) {
                duration = RulesFactory.eINSTANCE.createDuration();
                duration.setLengthMillis(durationMillis);
                this.setDuration(duration);
            }
            else {
                duration.setLengthMillis(durationMillis);
            }
        }
    }

    @Override
    public void setEnabled(final boolean newEnabled) {
        final boolean oldEnabled = this.enabled;
        this.enabled = newEnabled;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldEnabled, this.enabled));
        }
    }

    @Override
    public void setFriendlyName(final String newFriendlyName) {
        final String oldFriendlyName = this.friendlyName;
        this.friendlyName = newFriendlyName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldFriendlyName, this.friendlyName));
        }
    }

    @Override
    public final synchronized void setId(final String newId) {
        final String oldId = this.id;
        this.id = newId;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldId, this.id));
        }
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (id: ");
        result.append(this.id);
        result.append(", friendlyName: ");
        result.append(this.friendlyName);
        result.append(", enabled: ");
        result.append(this.enabled);
        result.append(')');
        return result.toString();
    }

    /**
     * Asserts that this model is enabled.
     *
     * @throws NotEnabledException
     *         if this model is not enabled.
     * @generated NOT
     */
    protected final synchronized void assertEnabled() {
        if (!isEnabled()) {
            throw new NotEnabledException(this);
        }
    }

    /**
     * Template method always called within the cleanUp-method. The default implementation is a no-operation. This method is intended to be
     * overridden.
     *
     * @generated NOT
     */
    @Override
    protected void cleanUpHook() {
        // This method is intended to be overridden.
    }

    /**
     * Template method called when this rule element was disabled through {@link #disable()}. Implementing types must override this method if
     * additional tasks have to be performed on disable.
     *
     * @implSpec The default implementation is a noop.
     * @generated NOT
     */
    protected void disabled() {
        // This method is intended to be overridden.
    }


    /**
     * Template method called when this rule element was enabled through {@link #enable()}. Implementing types must override this method if
     * additional tasks have to be performed.
     *
     * @implSpec The default implementation is a noop.
     * @generated NOT
     */
    protected void enabled() {
        // This method is intended to be overridden.
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.IF_THEN_ELSE_RULE_ELEMENT;
    }

    /**
     * Template method always called within the initialize-method. The default implementation is a no-operation. This method is intended to be
     * overridden.
     *
     * @generated NOT
     */
    @Override
    protected void initializeHook() {
        // This method is intended to be overridden.
    }

    /**
     * Template method always called within the start-method. The default implementation is a no-operation. This method is intended to be
     * overridden.
     *
     * @generated NOT
     */
    @Override
    protected void start(final Model<Object> model, final Scheduler scheduler) {
        // This method is intended to be overridden.
    }


    /**
     * Template method always called within the stop-method. The default implementation is a no-operation. This method is intended to be
     * overridden.
     *
     * @generated NOT
     */
    @Override
    protected void stopHook() {
        // This method is intended to be overridden.
    }

    /**
     * Returns the duration of this element or none if it is not set or negative.
     *
     * @return the optional duration
     */
    @Nonnull
    final Optional<java.time.Duration> getDurationOptional() {
        final Duration durationReference = this.duration;
        if (durationReference == null) {
            return Optional.empty();
        }

        final java.time.Duration fulfillmentDuration = java.time.Duration.ofMillis(durationReference.getLengthMillis());

        if (fulfillmentDuration.isNegative()) {
            return Optional.empty();
        }

        return Optional.of(fulfillmentDuration);
    }

} //IfThenElseRuleElementImpl
