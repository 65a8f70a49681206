/*
 * Keeps a single user reference in step with that user's link back to this object. setUser first
 * has the old user drop its back link, then has the new user take one, then stores the field
 * through basicSetUser. Every notification from these steps goes into one chain, which is
 * dispatched at the end. The reflective eGet/eSet/eUnset/eIsSet methods route the USER_API__USER
 * feature id to these accessors and pass any other id to the superclass.
 */
package de.syrazo.app.api.user.impl;

import de.syrazo.app.api.user.User;
import de.syrazo.app.api.user.UserAPI;
import de.syrazo.app.api.user.metadata.UserPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>User API</b></em>': holds the user of an app
 * instance as a contained object.
 */
public class UserAPIImpl extends ConcurrentEObjectImpl implements UserAPI {

    protected User user;

    protected UserAPIImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return UserPackage.Literals.USER_API;
    }

    @Override
    public User getUser() {
        return user;
    }

    /**
     * Only assigns the field and queues a SET notification; it leaves the user's back link alone,
     * so callers must update that side themselves. The notification is built only when listeners
     * need it, and becomes the chain itself when msgs is null, so the result is still null if
     * nobody listens and no chain was passed in.
     */
    public NotificationChain basicSetUser(final User newUser, NotificationChain msgs) {
        final User oldUser = user;
        user = newUser;
        if ( eNotificationRequired() ) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, UserPackage.USER_API__USER, oldUser, newUser);
            if ( msgs == null ) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setUser(final User newUser) {
        // Identity comparison: passing the same instance skips every inverse update.
        if ( newUser != user ) {
            NotificationChain msgs = null;
            if ( user != null ) {
                // EOPPOSITE_FEATURE_BASE minus the feature id is the EMF form for a reference with
                // no declared opposite; the old user is told to drop its link to this object,
                // adding any notifications to msgs.
                msgs = ((InternalEObject) user).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - UserPackage.USER_API__USER, null, msgs);
            }
            if ( newUser != null ) {
                msgs = ((InternalEObject) newUser).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - UserPackage.USER_API__USER, null, msgs);
            }
            // The field is written only after both inverse calls, so the chain holds the removal,
            // then the addition, then this object's SET, and dispatch fires them in that order.
            msgs = basicSetUser(newUser, msgs);
            if ( msgs != null ) {
                msgs.dispatch();
            }
        } else if ( eNotificationRequired() ) {
            // The same user set again: listeners still receive a SET whose old and new values are
            // the same object.
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER_API__USER, newUser, newUser));
        }
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch ( featureID ) {
            case UserPackage.USER_API__USER:
                // Called from the user's side when the link is removed there; it only clears the
                // field, so the user is not asked to remove the link a second time.
                return basicSetUser(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch ( featureID ) {
            case UserPackage.USER_API__USER:
                return getUser();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch ( featureID ) {
            case UserPackage.USER_API__USER:
                setUser((User) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch ( featureID ) {
            case UserPackage.USER_API__USER:
                // Unsetting stores null, which eIsSet then reports as not set.
                setUser((User) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch ( featureID ) {
            case UserPackage.USER_API__USER:
                return user != null;
        }
        return super.eIsSet(featureID);
    }

}
