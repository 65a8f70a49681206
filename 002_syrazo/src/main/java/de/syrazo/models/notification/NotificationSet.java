package de.syrazo.models.notification;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * Represents a set of notifications for an entity
 * <!-- end-user-doc -->
 */
public interface NotificationSet extends EObject {

	/**
	 * Returns all notifications of the set
	 */
	List<Notification> getNotifications();

	/**
	 * Returns <code>true</code> if the notification set holds any notifications
	 * with status <code>Unread</code> and priority <code>High</code>.
	 */
	boolean isUnreadHighPriorityNotifications();

	/**
	 * Sets <code>true</code> if the notification set holds any notifications
	 * with status <code>Unread</code> and priority <code>High</code>.
	 */
	void setUnreadHighPriorityNotifications(boolean value);

	/**
	 * Returns number of notifications with status <code>Unread</code>.
	 */
	int getNumberOfUnreadNotifications();

	/**
	 * Sets number of notifications with status <code>Unread</code>.
	 */
	void setNumberOfUnreadNotifications(int value);

	/**
	 * <!-- begin-user-doc -->
	 * Marks all <code>Unread</code> notifications as <code>Read</code>.
	 * <!-- end-user-doc -->
	 * @model
	 */
	void readAll();

	/**
	 * <!-- begin-user-doc -->
	 * Deletes all <code>Answered</code> notifications.
	 * <!-- end-user-doc -->
	 * @model
	 */
	void deleteAllAnswered();

} // NotificationSet
