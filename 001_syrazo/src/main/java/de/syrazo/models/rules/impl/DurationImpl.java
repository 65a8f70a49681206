/*
 * Decorator that holds one length in milliseconds as EMF feature 0, with reflective get, set,
 * is-set and unset access and a SET notification on every change. The default is 0, and eIsSet
 * treats only a non-zero length as set, so an explicitly assigned 0 cannot be told apart from an
 * unset length.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.Duration;
import de.syrazo.models.rules.RulesPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class DurationImpl extends DecoratorImpl implements Duration {
    protected static final long LENGTH_MILLIS_EDEFAULT = 0L;

    protected long lengthMillis = LENGTH_MILLIS_EDEFAULT;

    protected DurationImpl() {
        super();
    }

    @Override
    public Object eGet( int featureID, boolean resolve, boolean coreType ) {
        switch ( featureID ) {
            case 0:
                return getLengthMillis();
        }

        return super.eGet( featureID, resolve, coreType );
    }

    @Override
    public boolean eIsSet( int featureID ) {
        switch ( featureID ) {
            case 0:
                // For example, a length of 5000 counts as set, while 0, the default, does not.
                return lengthMillis != LENGTH_MILLIS_EDEFAULT;
        }

        return super.eIsSet( featureID );
    }

    @Override
    public void eSet( int featureID, Object newValue ) {
        switch ( featureID ) {
            case 0:
                // The value is cast to Long and unboxed, so a null value throws
                // NullPointerException and an Integer throws ClassCastException.
                setLengthMillis( (Long) newValue );
                return;
        }

        super.eSet( featureID, newValue );
    }

    @Override
    public void eUnset( int featureID ) {
        switch ( featureID ) {
            case 0:
                // Unsetting restores 0 through the setter, so listeners still get a notification.
                setLengthMillis( LENGTH_MILLIS_EDEFAULT );
                return;
        }

        super.eUnset( featureID );
    }

    @Override
    public long getLengthMillis() {
        return lengthMillis;
    }

    @Override
    public void setLengthMillis( long newLengthMillis ) {
        // Not synchronized. Listeners receive the old and new lengths even when they are equal.
        long oldLengthMillis = lengthMillis;
        lengthMillis = newLengthMillis;

        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, 0, oldLengthMillis,
                    lengthMillis ) );
        }
    }

    @Override
    public String toString() {
        if ( eIsProxy() )
            return super.toString();

        StringBuffer result = new StringBuffer( super.toString() );
        result.append( " (lengthMillis: " );
        result.append( lengthMillis );
        result.append( ')' );
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.DURATION;
    }
}
