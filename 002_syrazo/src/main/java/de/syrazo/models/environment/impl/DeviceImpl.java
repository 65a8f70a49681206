/*
 * Implements a device model object on top of ElementWithPositionImpl, adding manufacturer and
 * model-name strings and a containment link to an owning Environment. The reflective methods
 * (eGet, eSet, eIsSet, eUnset, eInvoke) map feature IDs 14, 15 and 16 and operation ID 16 to the
 * typed accessors and pass every other ID to the superclass. The environment link has two ends:
 * setEnvironment detaches this device from its old container, calls eInverseAdd on the new
 * environment's feature 1, records the container through basicSetEnvironment, and then dispatches
 * the collected notifications in one batch. The string setters send a SET notification only when
 * some listener needs it.
 */
package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DeviceImpl extends ElementWithPositionImpl implements Device {
    /**
     * Both defaults are null, so eIsSet treats any non-null value as set, and eUnset restores
     * null.
     */
    protected static final String MANUFACTURER_EDEFAULT = null;
    protected static final String MODEL_NAME_EDEFAULT = null;

    protected String manufacturer = MANUFACTURER_EDEFAULT;
    protected String modelName = MODEL_NAME_EDEFAULT;

    protected DeviceImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return EnvironmentPackage.Literals.DEVICE;
    }

    @SuppressWarnings("unchecked")
    public NotificationChain basicSetEnvironment(final Environment newEnvironment, NotificationChain msgs) {
        // Records only this device's side: the container becomes newEnvironment under feature 14,
        // or is cleared when it is null. Callers must keep the environment's own list in step.
        msgs = eBasicSetContainer((InternalEObject) newEnvironment, 14, msgs);
        return msgs;
    }

    /**
     * Returns false when the device has no environment, including when it is held by a container
     * through a different feature. Otherwise it asks the environment to remove it and returns
     * true.
     */
    public final boolean removeFromEnvironment() {
        Environment environment = getEnvironment();
        if (environment == null) {
            return false;
        } else {
            environment.removeDevice(this);
            return true;
        }
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        // When the container holds the device through feature 14, the removal goes through the
        // environment's inverse feature 1, so the environment's side drops this device too.
        switch (eContainerFeatureID()) {
            case 14:
                return eInternalContainer().eInverseRemove(this, 1,
                        Environment.class, msgs);
            default:
                return super.eBasicRemoveFromContainerFeature(msgs);
        }
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 14:
                return getEnvironment();
            case 15:
                return getManufacturer();
            case 16:
                return getModelName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case 14:
                // Any current container is detached first, so the device never ends up with two
                // containers. The case then returns directly, without falling through.
                if (eInternalContainer() != null) {
                    msgs = eBasicRemoveFromContainer(msgs);
                }
            return basicSetEnvironment((Environment) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
            case 14:
                // The environment is already removing the device on its side, so only this side's
                // container pointer is cleared here.
                return basicSetEnvironment(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 16:
                return removeFromEnvironment();
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 14:
                return getEnvironment() != null;
            case 15:
                // Since the default is null, this reduces to a non-null check.
                return MANUFACTURER_EDEFAULT == null ? this.manufacturer != null
                        : !MANUFACTURER_EDEFAULT.equals(this.manufacturer);
            case 16:
                return MODEL_NAME_EDEFAULT == null ? this.modelName != null
                        : !MODEL_NAME_EDEFAULT.equals(this.modelName);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 14:
                setEnvironment((Environment) newValue);
                return;
            case 15:
                setManufacturer((String) newValue);
                return;
            case 16:
                setModelName((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 14:
                setEnvironment((Environment) null);
                return;
            case 15:
                setManufacturer(MANUFACTURER_EDEFAULT);
                return;
            case 16:
                setModelName(MODEL_NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    public Environment getEnvironment() {
        // A container linked through another feature does not count as an environment, so this
        // returns null in that case.
        if (eContainerFeatureID() != 14) {
            return null;
        }
        return (Environment) eInternalContainer();
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModelName() {
        return modelName;
    }

    public void setEnvironment(final Environment newEnvironment) {
        // Reattachment is needed when the target differs from the current container, or when it is
        // the same non-null object but linked through another feature. If the device is already in
        // newEnvironment under feature 14, or is null with no container, only a touch notification
        // is sent.
        if (newEnvironment != eInternalContainer()
                || eContainerFeatureID() != 14 && newEnvironment != null) {
            // Attaching to an environment that this device itself contains, directly or deeper
            // down, would create a containment cycle.
            if (EcoreUtil.isAncestor(this, newEnvironment)) {
                throw new IllegalArgumentException(
                        "Recursive containment not allowed for " + toString());
            }
            // Notifications from the detach, the inverse add and the container change are gathered
            // here and dispatched together, so listeners see only the finished state.
            NotificationChain msgs = null;
            if (eInternalContainer() != null) {
                msgs = eBasicRemoveFromContainer(msgs);
            }
            if (newEnvironment != null) {
                msgs = ((InternalEObject) newEnvironment).eInverseAdd(this,
                        1, Environment.class, msgs);
            }
            msgs = basicSetEnvironment(newEnvironment, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            // A touch notification with equal old and new values tells listeners the setter was
            // called without a change.
            eNotify(new ENotificationImpl(this, Notification.SET,
                    14, newEnvironment, newEnvironment));
        }
    }

    public void setManufacturer(final String newManufacturer) {
        // The old value is captured before assignment so the notification can report both values.
        String oldManufacturer = manufacturer;
        manufacturer = newManufacturer;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    15, oldManufacturer, manufacturer));
        }
    }

    public void setModelName(final String newModelName) {
        String oldModelName = modelName;
        modelName = newModelName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    16, oldModelName, modelName));
        }
    }

    @Override
    public String toString() {
        // For an unresolved proxy only the superclass form is shown, because the attribute values
        // are not loaded.
        if (eIsProxy()) {
            return super.toString();
        }

        // Null attributes are appended as "null", for example "… (manufacturer: null, modelName:
        // X)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (manufacturer: ");
        result.append(manufacturer);
        result.append(", modelName: ");
        result.append(modelName);
        result.append(')');
        return result.toString();
    }

} // DeviceImpl
