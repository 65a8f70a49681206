package de.syrazo.models.notification.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.notification.Notification;
import de.syrazo.models.notification.NotificationSet;
import de.syrazo.models.notification.NotificationStatus;
import de.syrazo.models.notification.metadata.NotificationPackage;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Set</b></em>'.
 * 
 */
public class NotificationSetImpl extends ConcurrentEObjectImpl implements NotificationSet {
    /**
     * The default value of the '{@link #isUnreadHighPriorityNotifications() <em>Unread High Priority Notifications</em>}' attribute.
     * 
     * @see #isUnreadHighPriorityNotifications()
     * @generated
     * @ordered
     */
    protected static final boolean UNREAD_HIGH_PRIORITY_NOTIFICATIONS_EDEFAULT = false;

    /**
     * The default value of the '{@link #getNumberOfUnreadNotifications() <em>Number Of Unread Notifications</em>}' attribute.
     * 
     * @see #getNumberOfUnreadNotifications()
     * @generated
     * @ordered
     */
    protected static final int NUMBER_OF_UNREAD_NOTIFICATIONS_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getNotifications() <em>Notifications</em>}' reference list.
     * 
     * @see #getNotifications()
     * @generated NOT
     * @ordered
     */
    private final EList<Notification> notifications = new EObjectContainmentWithInverseEList<Notification>(Notification.class, this,
            NotificationPackage.NOTIFICATION_SET__NOTIFICATIONS, NotificationPackage.NOTIFICATION__SET);

    /**
     * The cached value of the '{@link #isUnreadHighPriorityNotifications() <em>Unread High Priority Notifications</em>}' attribute.
     * 
     * @see #isUnreadHighPriorityNotifications()
     * @generated
     * @ordered
     */
    protected boolean unreadHighPriorityNotifications = UNREAD_HIGH_PRIORITY_NOTIFICATIONS_EDEFAULT;

    /**
     * The cached value of the '{@link #getNumberOfUnreadNotifications() <em>Number Of Unread Notifications</em>}' attribute.
     * 
     * @see #getNumberOfUnreadNotifications()
     * @generated
     * @ordered
     */
    protected int numberOfUnreadNotifications = NUMBER_OF_UNREAD_NOTIFICATIONS_EDEFAULT;

    /**
     * Constructor that is intended to be used by {@code EObject}'s create method and should never be used directly.
     * 
     * @generated NOT
     */
    protected NotificationSetImpl() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.syrazo.models.notification.NotificationSet#deleteAllAnswered()
     * @generated NOT
     */
    @Override
    public final void deleteAllAnswered() {
        final EList<Notification> notificationsReference = this.getNotifications();
        synchronized (notificationsReference) {
            for (final Iterator<Notification> i = notificationsReference.iterator(); i.hasNext();) {
                final Notification notification = i.next();
                synchronized (notification) {
                    if (notification.getStatus() == NotificationStatus.ANSWERED) {
                        i.remove();
                    }
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eGet(int, boolean, boolean)
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case NotificationPackage.NOTIFICATION_SET__NOTIFICATIONS:
            return this.getNotifications();
        case NotificationPackage.NOTIFICATION_SET__UNREAD_HIGH_PRIORITY_NOTIFICATIONS:
            return this.isUnreadHighPriorityNotifications();
        case NotificationPackage.NOTIFICATION_SET__NUMBER_OF_UNREAD_NOTIFICATIONS:
            return this.getNumberOfUnreadNotifications();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eInverseAdd(org.eclipse.emf.ecore.InternalEObject, int, org.eclipse.emf.common.notify.NotificationChain)
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case NotificationPackage.NOTIFICATION_SET__NOTIFICATIONS:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) this.getNotifications()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eInverseRemove(org.eclipse.emf.ecore.InternalEObject, int, org.eclipse.emf.common.notify.NotificationChain)
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case NotificationPackage.NOTIFICATION_SET__NOTIFICATIONS:
            return ((InternalEList<?>) this.getNotifications()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eInvoke(int, org.eclipse.emf.common.util.EList)
     * @generated
     */
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
        case NotificationPackage.NOTIFICATION_SET___READ_ALL:
            this.readAll();
            return null;
        case NotificationPackage.NOTIFICATION_SET___DELETE_ALL_ANSWERED:
            this.deleteAllAnswered();
            return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eIsSet(int)
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case NotificationPackage.NOTIFICATION_SET__NOTIFICATIONS:
            return this.notifications != null && !this.notifications.isEmpty();
        case NotificationPackage.NOTIFICATION_SET__UNREAD_HIGH_PRIORITY_NOTIFICATIONS:
            return this.unreadHighPriorityNotifications != UNREAD_HIGH_PRIORITY_NOTIFICATIONS_EDEFAULT;
        case NotificationPackage.NOTIFICATION_SET__NUMBER_OF_UNREAD_NOTIFICATIONS:
            return this.numberOfUnreadNotifications != NUMBER_OF_UNREAD_NOTIFICATIONS_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eSet(int, java.lang.Object)
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case NotificationPackage.NOTIFICATION_SET__NOTIFICATIONS:
            this.getNotifications().clear();
            this.getNotifications().addAll((Collection<? extends Notification>) newValue);
            return;
        case NotificationPackage.NOTIFICATION_SET__UNREAD_HIGH_PRIORITY_NOTIFICATIONS:
            this.setUnreadHighPriorityNotifications((Boolean) newValue);
            return;
        case NotificationPackage.NOTIFICATION_SET__NUMBER_OF_UNREAD_NOTIFICATIONS:
            this.setNumberOfUnreadNotifications((Integer) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eUnset(int)
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case NotificationPackage.NOTIFICATION_SET__NOTIFICATIONS:
            this.getNotifications().clear();
            return;
        case NotificationPackage.NOTIFICATION_SET__UNREAD_HIGH_PRIORITY_NOTIFICATIONS:
            this.setUnreadHighPriorityNotifications(UNREAD_HIGH_PRIORITY_NOTIFICATIONS_EDEFAULT);
            return;
        case NotificationPackage.NOTIFICATION_SET__NUMBER_OF_UNREAD_NOTIFICATIONS:
            this.setNumberOfUnreadNotifications(NUMBER_OF_UNREAD_NOTIFICATIONS_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * Returns the value of the '<em><b>Notifications</b></em>' reference list.
     * The list contents are of type {@link Notification}.
     * It is bidirectional and its opposite is '{@link Notification#getSet <em>Set</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Notifications</em>' reference list.
     * @see Notification#getSet
     * @generated
     */
    @Override
    public EList<Notification> getNotifications() {
        return this.notifications;
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.syrazo.models.notification.NotificationSet#getNumberOfUnreadNotifications()
     * @generated
     */
    @Override
    public int getNumberOfUnreadNotifications() {
        return this.numberOfUnreadNotifications;
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.syrazo.models.notification.NotificationSet#isUnreadHighPriorityNotifications()
     * @generated
     */
    @Override
    public boolean isUnreadHighPriorityNotifications() {
        return this.unreadHighPriorityNotifications;
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.syrazo.models.notification.NotificationSet#readAll()
     * @generated NOT
     */
    @Override
    public final void readAll() {
        for (final Notification notification : this.notifications) {
            synchronized (notification) {
                if (notification.getStatus() == NotificationStatus.UNREAD) {
                    notification.read();
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.syrazo.models.notification.NotificationSet#setNumberOfUnreadNotifications(int)
     * @generated
     */
    @Override
    public void setNumberOfUnreadNotifications(int newNumberOfUnreadNotifications) {
        final int oldNumberOfUnreadNotifications = this.numberOfUnreadNotifications;
        this.numberOfUnreadNotifications = newNumberOfUnreadNotifications;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, NotificationPackage.NOTIFICATION_SET__NUMBER_OF_UNREAD_NOTIFICATIONS, oldNumberOfUnreadNotifications, this.numberOfUnreadNotifications));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.syrazo.models.notification.NotificationSet#setUnreadHighPriorityNotifications(boolean)
     * @generated
     */
    @Override
    public void setUnreadHighPriorityNotifications(boolean newUnreadHighPriorityNotifications) {
        final boolean oldUnreadHighPriorityNotifications = this.unreadHighPriorityNotifications;
        this.unreadHighPriorityNotifications = newUnreadHighPriorityNotifications;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, NotificationPackage.NOTIFICATION_SET__UNREAD_HIGH_PRIORITY_NOTIFICATIONS, oldUnreadHighPriorityNotifications, this.unreadHighPriorityNotifications));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#toString()
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (unreadHighPriorityNotifications: "); //$NON-NLS-1$
        result.append(this.unreadHighPriorityNotifications);
        result.append(", numberOfUnreadNotifications: "); //$NON-NLS-1$
        result.append(this.numberOfUnreadNotifications);
        result.append(')');
        return result.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return NotificationPackage.Literals.NOTIFICATION_SET;
    }

}
