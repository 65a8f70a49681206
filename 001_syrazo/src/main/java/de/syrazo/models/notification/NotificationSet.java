package de.syrazo.models.notification;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Notification Set</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>
 * {@link de.syrazo.models.notification.NotificationSet#getNotifications
 * <em>Notifications</em>}</li>
 * <li>
 * {@link de.syrazo.models.notification.NotificationSet#isUnreadHighPriorityNotifications
 * <em>Unread High Priority Notifications</em>}</li>
 * <li>
 * {@link de.syrazo.models.notification.NotificationSet#getNumberOfUnreadNotifications
 * <em>Number Of Unread Notifications</em>}</li>
 * </ul>
 * </p>
 *
 * Represents a set of notifications for an entity.
 *
 * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotificationSet()
 */
public interface NotificationSet extends EObject {
    /**
     * Returns the value of the '<em><b>Notifications</b></em>' containment
     * reference list. The list contents are of type
     * {@link de.syrazo.models.notification.Notification}. It is bidirectional
     * and its opposite is '
     * {@link de.syrazo.models.notification.Notification#getSet <em>Set</em>}'.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Notifications</em>' containment reference list
     * isn't clear, there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * All notifications of the set.
     *
     * @return the value of the '<em>Notifications</em>' containment reference
     *         list.
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotificationSet_Notifications()
     * @see de.syrazo.models.notification.Notification#getSet
     * @generated
     */
    EList<Notification> getNotifications();

    /**
     * Returns the value of the '<em><b>Unread High Priority Notifications</b></em>'
     * attribute. <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Unread High Priority Notifications</em>'
     * attribute isn't clear, there really should be more of a description
     * here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Unread High Priority Notifications</em>'
     *         attribute.
     * @see #setUnreadHighPriorityNotifications(boolean)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotificationSet_UnreadHighPriorityNotifications()
     * @generated
     */
    boolean isUnreadHighPriorityNotifications();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.NotificationSet#isUnreadHighPriorityNotifications
     * <em>Unread High Priority Notifications</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Unread High Priority Notifications</em>
     *        ' attribute.
     * @see #isUnreadHighPriorityNotifications()
     * @generated
     */
    void setUnreadHighPriorityNotifications(boolean value);

    /**
     * Returns the value of the '<em><b>Number Of Unread Notifications</b></em>'
     * attribute. <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Number Of Unread Notifications</em>' attribute
     * isn't clear, there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Number Of Unread Notifications</em>'
     *         attribute.
     * @see #setNumberOfUnreadNotifications(int)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotificationSet_NumberOfUnreadNotifications()
     * @generated
     */
    int getNumberOfUnreadNotifications();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.NotificationSet#getNumberOfUnreadNotifications
     * <em>Number Of Unread Notifications</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Number Of Unread Notifications</em>
     *        ' attribute.
     * @see #getNumberOfUnreadNotifications()
     * @generated
     */
    void setNumberOfUnreadNotifications(int value);

    /**
     * <!-- begin-user-doc --> Marks all <code>Unread</code>
     * notifications as <code>Read</code>. <!-- end-user-doc -->
     *
     * @generated
     */
    void readAll();

    /**
     * <!-- begin-user-doc --> Deletes all <code>Answered</code>
     * notifications. <!-- end-user-doc -->
     *
     * @generated
     */
    void deleteAllAnswered();

} // NotificationSet
