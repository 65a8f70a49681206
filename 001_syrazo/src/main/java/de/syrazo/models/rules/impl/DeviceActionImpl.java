/*
 * Rule action tied to a device. It stores a device identifier as EMF feature 10 and keeps its own
 * friendly name in step with the device's friendly name. startElementHook copies the device's
 * current name once, then attaches an adapter that copies every later SET of that name.
 * stopElementHook removes the same adapter instance, which it finds through the deviceAdapter
 * field, so each start must be followed by exactly one stop on the same element.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.rules.DeviceAction;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class DeviceActionImpl extends ElementWithPropertiesActionImpl implements DeviceAction {
    /**
     * Listens to the device element. It acts only on SET notifications for the environment
     * friendly-name feature, compared by identity with the package literal, and ignores all other
     * changes.
     */
    private final class DeviceAdapter extends AdapterImpl {
        @Override
        public void notifyChanged( Notification msg ) {
            super.notifyChanged( msg );

            int eventType = msg.getEventType();
            Object feature = msg.getFeature();

            // monitor friendly name events for synchronization with environment
            if ( Notification.SET == eventType && EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__FRIENDLY_NAME == feature ) {
                // Copies the new name unchanged, including null if the device's name is cleared.
                setFriendlyName( msg.getNewStringValue() );
            }
        }
    }

    protected static final String DEVICE_IDENTIFIER_EDEFAULT = null;

    /**
     * Defaults to null, so eIsSet reports this feature as set once any non-null identifier is
     * assigned.
     */
    protected String deviceIdentifier = DEVICE_IDENTIFIER_EDEFAULT;

    /**
     * Non-null only between startElementHook and stopElementHook. It holds the exact instance that
     * must be removed from the device.
     */
    private Adapter deviceAdapter;

    protected DeviceActionImpl() {
        // Placeholder name taken from the EClass. It is replaced by the device's name when the
        // element starts.
        this.friendlyName = eClass().getName();
    }

    @Override
    public Object eGet( int featureID, boolean resolve, boolean coreType ) {
        switch ( featureID ) {
            case 10:
                return getDeviceIdentifier();
        }

        return super.eGet( featureID, resolve, coreType );
    }

    @Override
    public boolean eIsSet( int featureID ) {
        switch ( featureID ) {
            case 10:
                // With a null default this reduces to deviceIdentifier != null.
                return DEVICE_IDENTIFIER_EDEFAULT == null ? deviceIdentifier != null : !DEVICE_IDENTIFIER_EDEFAULT
                        .equals( deviceIdentifier );
        }

        return super.eIsSet( featureID );
    }

    @Override
    public void eSet( int featureID, Object newValue ) {
        switch ( featureID ) {
            case 10:
                // A value that is not a String throws ClassCastException, and null clears the
                // identifier.
                setDeviceIdentifier( (String) newValue );
                return;
        }

        super.eSet( featureID, newValue );
    }

    @Override
    public void eUnset( int featureID ) {
        switch ( featureID ) {
            case 10:
                setDeviceIdentifier( DEVICE_IDENTIFIER_EDEFAULT );
                return;
        }

        super.eUnset( featureID );
    }

    @Override
    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    @Override
    public void setDeviceIdentifier( String newDeviceIdentifier ) {
        // Not synchronized. The notification carries the old and new values even when they are
        // equal.
        String oldDeviceIdentifier = deviceIdentifier;
        deviceIdentifier = newDeviceIdentifier;

        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, 10,
                    oldDeviceIdentifier, deviceIdentifier ) );
        }
    }

    @Override
    public String toString() {
        if ( eIsProxy() )
            return super.toString();

        StringBuffer result = new StringBuffer( super.toString() );
        result.append( " (deviceIdentifier: " );
        result.append( deviceIdentifier );
        result.append( ')' );
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.DEVICE_ACTION;
    }

    @Override
    protected void initializeHook() throws InitializeFailedException {
    }

    @Override
    protected final void startElementHook( final ElementWithProperties element, final Model<Object> model,
            final Scheduler scheduler ) throws StartFailedException {
        // This check runs only when assertions are enabled; otherwise the hook goes ahead for any
        // element.
        assert element instanceof Device : "element is not a Device";

        // initial value; later changes are set by the adapter
        setFriendlyName( (String) GenericModelUtility.atomicGetValue( element,
                EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__FRIENDLY_NAME ) );

        // The adapter is created, stored and attached in one expression, so stopElementHook can
        // later remove this same instance.
        element.eAdapters().add( deviceAdapter = new DeviceAdapter() );
    }

    @Override
    protected final void stopElementHook( final ElementWithProperties element ) throws StopFailedException {
        // Reads the field once, so the assert and the removal act on the same reference.
        Adapter deviceAdapterLocal = deviceAdapter;

        assert deviceAdapterLocal != null : "DeviceAdapter is already null, stop not necessary";

        element.eAdapters().remove( deviceAdapterLocal );

        // Cleared so that a later start attaches a fresh adapter and a second stop trips the
        // assert.
        deviceAdapter = null;
    }
}
