package de.syrazo.models.rules.impl;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.rules.Action;
import de.syrazo.models.rules.DeviceAction;
import de.syrazo.models.rules.IfThenElseRuleElement;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * This is the implementation for a device action. Represents an action that is used to change the state of a Device.
 * It can control all properties of a Device.
 *
 */
public class DeviceActionImpl extends ElementWithPropertiesActionImpl implements DeviceAction {

    /**
     * Reacts on changes of a {@link Device}.
     *
     */
    private final class DeviceAdapter extends AdapterImpl {

        @Override
        public void notifyChanged(final Notification msg) {
            super.notifyChanged(msg);
            final int eventType = msg.getEventType();
            final Object feature = msg.getFeature();

            if (Notification.SET == eventType
                    && EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__FRIENDLY_NAME == feature) {
                // if the friendly name of a device changes, set it to the action's friendly name
                setFriendlyName(msg.getNewStringValue());
            }

        }
    }

    /**
     * The default value of the '{@link #getDeviceIdentifier() <em>Device Identifier</em>}' attribute.
     *
     * @see #getDeviceIdentifier()
     * @generated
     * @ordered
     */
    protected static final String DEVICE_IDENTIFIER_EDEFAULT = null;

    private Adapter deviceAdapter;

    /**
     * The cached value of the '{@link #getDeviceIdentifier() <em>Device Identifier</em>}' attribute.
     *
     * @see #getDeviceIdentifier()
     * @generated
     * @ordered
     */
    protected String deviceIdentifier = DEVICE_IDENTIFIER_EDEFAULT;

    protected DeviceActionImpl() {
        super();
        // set the friendly name of the action to the class name as a default
        friendlyName = eClass().getName();
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 10:
                return getDeviceIdentifier();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 10:
                return DEVICE_IDENTIFIER_EDEFAULT == null
                        ? deviceIdentifier != null
                        : !DEVICE_IDENTIFIER_EDEFAULT.equals(deviceIdentifier);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 10:
                setDeviceIdentifier((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 10:
                setDeviceIdentifier(DEVICE_IDENTIFIER_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override	
    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    @Override
    public void setDeviceIdentifier(String newDeviceIdentifier) {
        String oldDeviceIdentifier = deviceIdentifier;
        deviceIdentifier = newDeviceIdentifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10,
                    oldDeviceIdentifier, deviceIdentifier));
    }

    @Override
    public final String toString() {
        if (eIsProxy())
            return super.toString();

        final StringBuilder buffer = new StringBuilder(eClass().getName());
        buffer.append("[friendlyName='");
        buffer.append(friendlyName);
        buffer.append("',deviceIdentifier='").append(deviceIdentifier).append('\'');
        getDurationOptional()
                .ifPresent(duration -> buffer.append(",duration='").append(duration.getSeconds()).append("s'"));
        if (isIncludeInUndo()) {
            buffer.append(",undone when rule not fulfilled");
        }
        buffer.append(",enabledPropertyActions=").append(getEnabledPropertyActions());
        buffer.append(isEnabled() ? ",enabled]" : ",disabled]");

        return buffer.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.DEVICE_ACTION;
    }

    @Override
    protected void initializeHook() {
        // nothing to do.
    }

    @Override
    protected final void startElementHook(final ElementWithProperties element, final Model<Object> model,
            final Scheduler scheduler) {
        assert element instanceof Device : "element is not a Device";
        
        // set the local friendly name to the friendly name of the device
        setFriendlyName((String) GenericModelUtility.atomicGetValue(element,
                EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__FRIENDLY_NAME));
        
        element.eAdapters().add(deviceAdapter = new DeviceAdapter());
    }

    @Override
    protected final void stopElementHook(final ElementWithProperties element) {
        final Adapter deviceAdapterLocal = deviceAdapter;
        assert null != deviceAdapterLocal : "DeviceAdapter is already null, stop not necessary";
        element.eAdapters().remove(deviceAdapterLocal);
        deviceAdapter = null;
    }

    @Nonnull
    private Collection<Action> getEnabledPropertyActions() {
        final List<Action> enabledActions = new LinkedList<>();

        getBooleanPropertyActions().stream().filter(IfThenElseRuleElement::isEnabled).forEach(enabledActions::add);

        getNumericPropertyActions().stream().filter(IfThenElseRuleElement::isEnabled).forEach(enabledActions::add);

        getTextPropertyActions().stream().filter(IfThenElseRuleElement::isEnabled).forEach(enabledActions::add);

        return enabledActions;
    }

}
