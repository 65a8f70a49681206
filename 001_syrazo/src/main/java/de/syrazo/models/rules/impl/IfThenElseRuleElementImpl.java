package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.modelcomponent.impl.ModelUsingComponentImpl;
import de.syrazo.models.rules.Duration;
import de.syrazo.models.rules.IfThenElseRuleElement;
import de.syrazo.models.rules.RulesFactory;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>If Then Else Rule Element</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.rules.impl.IfThenElseRuleElementImpl#getId <em>Id</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.IfThenElseRuleElementImpl#getFriendlyName <em>Friendly Name</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.IfThenElseRuleElementImpl#isEnabled <em>Enabled</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.IfThenElseRuleElementImpl#getDuration <em>Duration</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class IfThenElseRuleElementImpl extends ModelUsingComponentImpl
    implements IfThenElseRuleElement {
    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getId()
     * @generated
     * @ordered
     */
    protected static final String ID_EDEFAULT = null;

    /**
     * The default value of the '{@link #getFriendlyName()
     * <em>Friendly Name</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getFriendlyName()
     * @generated
     * @ordered
     */
    protected static final String FRIENDLY_NAME_EDEFAULT = null;

    /**
     * The default value of the '{@link #isEnabled() <em>Enabled</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isEnabled()
     * @generated
     * @ordered
     */
    protected static final boolean ENABLED_EDEFAULT = true;

    protected static final boolean equalOrBothNull(final String first, final String second) {
        return (first == null) && (second == null) || ((first != null) && first.equals(second));
    }

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getId()
     * @generated
     * @ordered
     */
    protected String id = ID_EDEFAULT;

    /**
     * The cached value of the '{@link #getFriendlyName()
     * <em>Friendly Name</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getFriendlyName()
     * @generated
     * @ordered
     */
    protected String friendlyName = FRIENDLY_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #isEnabled() <em>Enabled</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isEnabled()
     * @generated NOT
     * @ordered
     */
    protected boolean enabled = ENABLED_EDEFAULT;
    /**
     * The cached value of the '{@link #getDuration() <em>Duration</em>}'
     * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getDuration()
     * @generated
     * @ordered
     */
    private Duration duration;

    protected IfThenElseRuleElementImpl() {
        super();
    }

    public NotificationChain basicSetDuration(final Duration newDuration,
        NotificationChain msgs) {
        Duration oldDuration = this.duration;
        this.duration = newDuration;

        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET,
                    4,
                    oldDuration, newDuration);

            if (msgs == null) {
                msgs = notification;
            } else {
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

            this.setEnabled(false);
            disabled();
        }
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve,
        final boolean coreType) {
        switch (featureID) {
        case 1:
            return this.getId();
        case 2:
            return this.getFriendlyName();
        case 3:
            return this.isEnabled();
        case 4:
            return this.getDuration();
        }

        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd,
        final int featureID, final NotificationChain msgs) {
        switch (featureID) {
        case 4:
            return this.basicSetDuration(null, msgs);
        }

        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments)
        throws InvocationTargetException {
        switch (operationID) {
        case 0:
            return this.getOrGenerateID();
        case 1:
            this.enable();
            return null;
        case 2:
            this.disable();
            return null;
        case 3:
            this.setDurationMillis((Long) arguments.get(0));
            return null;
        }

        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case 1:
            return ID_EDEFAULT == null ? this.id != null : !ID_EDEFAULT
                .equals(this.id);
        case 2:
            return FRIENDLY_NAME_EDEFAULT == null ? this.friendlyName != null
                    : !FRIENDLY_NAME_EDEFAULT.equals(this.friendlyName);
        case 3:
            return !this.enabled;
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

            this.setEnabled(true);
            enabled();
        }
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
        case 1:
            this.setId((String) newValue);
            return;
        case 2:
            this.setFriendlyName((String) newValue);
            return;
        case 3:
            this.setEnabled((Boolean) newValue);
            return;
        case 4:
            this.setDuration((Duration) newValue);
            return;
        }

        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
        case 1:
            this.setId(ID_EDEFAULT);
            return;
        case 2:
            this.setFriendlyName(FRIENDLY_NAME_EDEFAULT);
            return;
        case 3:
            this.setEnabled(true);
            return;
        case 4:
            this.setDuration((Duration) null);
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

    @Override
    public String getOrGenerateID() {
        synchronized (this) {
            // Keep an already assigned ID.
            if (this.id != null) {
                return this.id;
            }

            this.setId(MessageFormat.format(
                    "{0}_{1}", (int) (Math.random() * 10000), System //$NON-NLS-1$
                            .currentTimeMillis()));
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
            if (this.duration != null) {
                msgs = ((InternalEObject) this.duration).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE
                                - 4,
                        null, msgs);
            }
            if (newDuration != null) {
                msgs = ((InternalEObject) newDuration).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE
                                - 4,
                        null, msgs);
            }
            msgs = this.basicSetDuration(newDuration, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        }
        else if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET,
                    4,
                    newDuration, newDuration));
        }
    }

    @Override
    public final synchronized void setDurationMillis(final long durationMillis) {
        if (durationMillis < 1L) {
            if (this.getDuration() != null) {
                this.setDuration(null);
            }
        }
        else {
            Duration durationReference = this.getDuration();
            if (durationReference == null) {
                durationReference = RulesFactory.eINSTANCE.createDuration();
                durationReference.setLengthMillis(durationMillis);
                this.setDuration(durationReference);
            }
            else {
                durationReference.setLengthMillis(durationMillis);
            }
        }
    }

    @Override
    public void setEnabled(final boolean newEnabled) {
        boolean oldEnabled = this.enabled;
        this.enabled = newEnabled;

        if (eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET,
                    3,
                    oldEnabled, this.enabled));
        }
    }

    @Override
    public void setFriendlyName(final String newFriendlyName) {
        String oldFriendlyName = this.friendlyName;
        this.friendlyName = newFriendlyName;

        if (eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET,
                    2,
                    oldFriendlyName, this.friendlyName));
        }
    }

    @Override
    public final synchronized void setId(final String newId) {
        String oldId = this.id;
        this.id = newId;

        if (eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET,
                    1, oldId, this.id));
        }
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (id: "); //$NON-NLS-1$
        result.append(this.id);
        result.append(", friendlyName: "); //$NON-NLS-1$
        result.append(this.friendlyName);
        result.append(", enabled: "); //$NON-NLS-1$
        result.append(this.enabled);
        result.append(')');
        return result.toString();
    }

    protected final synchronized void assertEnabled() {
        IfThenElseRuleElementImplUtility.assertEnabled(this);
        return;
    }

    @Override
    protected void cleanUpHook() throws CleanUpFailedException {
    }

    protected void disabled() {
        return;
    }

    protected void enabled() {
        return;
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.IF_THEN_ELSE_RULE_ELEMENT;
    }

    @Override
    protected void initializeHook() throws InitializeFailedException {
    }

    @Override
    protected void start(final Model<Object> model, final Scheduler scheduler)
        throws StartFailedException {
    }

    @Override
    protected void stopHook() throws StopFailedException {
    }

}
