/*
 * Holds a user's identifier string and a single locale object, and keeps the locale's back link in
 * step when it changes. setIdentifier is a plain attribute write with one SET notification.
 * setLocale first has the old locale drop the back link and the new locale take it. It then stores
 * the field through basicSetLocale and dispatches all collected notifications at once. The
 * reflective eGet/eSet/eUnset/eIsSet methods map USER__IDENTIFIER and USER__LOCALE to these
 * accessors and hand other feature ids to the superclass.
 */
package de.syrazo.app.api.user.impl;

import de.syrazo.app.api.user.User;
import de.syrazo.app.api.user.UserLocale;
import de.syrazo.app.api.user.metadata.UserPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>User</b></em>': an identifier and the contained
 * locale of the user.
 */
public class UserImpl extends ConcurrentEObjectImpl implements User {

    /**
     * A null default makes "set" mean non-null for the identifier in eIsSet, and makes eUnset put
     * null back.
     */
    protected static final String IDENTIFIER_EDEFAULT = null;

    protected String identifier = IDENTIFIER_EDEFAULT;

    protected UserLocale locale;

    protected UserImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return UserPackage.Literals.USER;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public void setIdentifier(final String newIdentifier) {
        final String oldIdentifier = identifier;
        identifier = newIdentifier;
        if ( eNotificationRequired() ) {
            // The notification carries both the old and the new value and is built only when some
            // listener needs it.
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__IDENTIFIER, oldIdentifier, identifier));
        }
    }

    @Override
    public UserLocale getLocale() {
        return locale;
    }

    /**
     * Writes the field and appends a SET notification to msgs, or starts the chain with it when
     * msgs is null; the locale's back link is left to the caller.
     */
    public NotificationChain basicSetLocale(final UserLocale newLocale, NotificationChain msgs) {
        final UserLocale oldLocale = locale;
        locale = newLocale;
        if ( eNotificationRequired() ) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UserPackage.USER__LOCALE, oldLocale, newLocale);
            if ( msgs == null ) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setLocale(final UserLocale newLocale) {
        // Identity comparison: setting the same locale instance skips the inverse updates.
        if ( newLocale != locale ) {
            NotificationChain msgs = null;
            if ( locale != null ) {
                // EOPPOSITE_FEATURE_BASE minus the feature id marks a reference with no declared
                // opposite; the old locale releases its link to this user before the new one is
                // attached.
                msgs = ((InternalEObject) locale).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.USER__LOCALE, null, msgs);
            }
            if ( newLocale != null ) {
                msgs = ((InternalEObject) newLocale).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.USER__LOCALE, null, msgs);
            }
            msgs = basicSetLocale(newLocale, msgs);
            if ( msgs != null ) {
                // A single dispatch fires the removal, addition and SET notifications in the order
                // they were chained.
                msgs.dispatch();
            }
        } else if ( eNotificationRequired() ) {
            // The same locale set again: listeners still get a SET whose old and new values are
            // the same object.
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER__LOCALE, newLocale, newLocale));
        }
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch ( featureID ) {
            case UserPackage.USER__LOCALE:
                // Removal requested from the locale's side only clears the field, so the locale is
                // not asked to remove its link again.
                return basicSetLocale(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch ( featureID ) {
            case UserPackage.USER__IDENTIFIER:
                return getIdentifier();
            case UserPackage.USER__LOCALE:
                return getLocale();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch ( featureID ) {
            case UserPackage.USER__IDENTIFIER:
                setIdentifier((String) newValue);
                return;
            case UserPackage.USER__LOCALE:
                setLocale((UserLocale) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch ( featureID ) {
            case UserPackage.USER__IDENTIFIER:
                setIdentifier(IDENTIFIER_EDEFAULT);
                return;
            case UserPackage.USER__LOCALE:
                setLocale((UserLocale) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch ( featureID ) {
            case UserPackage.USER__IDENTIFIER:
                // With a null default this reduces to identifier != null; for example,
                // setIdentifier("") makes this return true, and eUnset makes it false again.
                return IDENTIFIER_EDEFAULT == null ? identifier != null : !IDENTIFIER_EDEFAULT.equals(identifier);
            case UserPackage.USER__LOCALE:
                return locale != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if ( eIsProxy() ) {
            return super.toString();
        }

        // Only the identifier is appended, so the locale never appears in this text; a proxy gets
        // just the superclass form above.
        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (identifier: ");
        result.append(identifier);
        result.append(')');
        return result.toString();
    }

}
