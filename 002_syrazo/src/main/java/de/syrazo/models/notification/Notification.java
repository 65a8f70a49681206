package de.syrazo.models.notification;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Represents a notification. A notification can have one of three types: info,
 * warning or error.
 */
public interface Notification extends EObject {
	
	/**
	 * Returns the identifier of the notification.
	 */
	String getIdentifier();

	/**
	 * Returns the title of the notification.
	 */
	String getTitle();

	/**
	 * Returns the content of the notification.
	 */
	String getContent();

	/**
	 * Returns the time the notification was created.
	 */
	long getTimestamp();

	/**
	 * Returns the creation time of the notification in localized form.
	 */
	String getTimestampLocalized();

	/**
	 * Returns all possible answers.
	 */
	List<String> getAnswers();

	/**
	 * Returns the answer, which was selected by the user.
	 */
	int getSelectedAnswer();

	/**
	 * Returns the time the user selected an answer.
	 */
	long getSelectionTimestamp();

	/**
	 * Returns the selection time in localized form.
	 */
	String getSelectionTimestampLocalized();

	/**
	 * Returns the expiration time of the notification.
	 */
	long getExpirationTimestamp();

	/**
	 * Returns the expiration time in localized form.
	 */
	String getExpirationTimestampLocalized();

	/**
	 * Returns the type of the notification.
	 */
	NotificationType getType();

	/**
	 * Returns the priority of the notification.
	 */
	NotificationPriority getPriority();

	/**
	 * Returns the status of the notification.
	 */
	NotificationStatus getStatus();

	/**
	 * Returns the identifier of the model element which caused this
	 * notification. Returns <code>null</code> if no model element is associated
	 * with the notification.
	 */
	String getModelElementIdentifier();

	/**
	 * Returns the URL to the model element's icon which caused this
	 * notification. If no model element is associated with the notification
	 * then this property returns <code>null</code>.
	 */
	String getModelElementIconURL();

	/**
	 * Returns the identifier of the sender element which caused this
	 * notification.
	 */
	String getSenderIdentifier();

	/**
	 * Returns the friendly name of the sending element of the notification.
	 */
	String getSenderFriendlyName();

	/**
	 * Returns the notification set, which this notification is contained in.
	 */
	NotificationSet getSet();

	/**
	 * Returns whether the notification should be pushed.
	 */
	boolean isPush();

	/**
	 * Sets the identifier of the notification.
	 */
	void setIdentifier(String value);

	/**
	 * Sets the title of the notification.
	 */
	void setTitle(String value);

	/**
	 * Sets the content of the notification.
	 */
	void setContent(String value);

	/**
	 * Sets the time of notification creation.
	 */
	void setTimestamp(long value);

	/**
	 * Sets the notification creation time in localized form.
	 */
	void setTimestampLocalized(String value);

	/**
	 * Sets the time an answer was selected by the user.
	 */
	void setSelectionTimestamp(long value);

	/**
	 * Sets the selection time in localized form.
	 */
	void setSelectionTimestampLocalized(String value);

	/**
	 * Sets the time when the notification expires.
	 */
	void setExpirationTimestamp(long value);

	/**
	 * Sets the expiration time in localized form.
	 */
	void setExpirationTimestampLocalized(String value);

	/**
	 * Sets the type of the notification.
	 */
	void setType(NotificationType value);

	/**
	 * Sets the priority of the notification.
	 */
	void setPriority(NotificationPriority value);

	/**
	 * Sets the status of the notification.
	 */
	void setStatus(NotificationStatus value);

	/**
	 * Sets the answer, which was selected by the user.
	 */
	void setSelectedAnswer(int value);

	/**
	 * Sets the identifier of the model element which caused this
	 * notification.
	 */
	void setModelElementIdentifier(String value);

	/**
	 * Sets the URL to the model element's icon which caused this
	 * notification.
	 */
	void setModelElementIconURL(String value);

	/**
	 * Set the identifier of the sender element which caused this
	 * notification.
	 */
	void setSenderIdentifier(String value);

	/**
	 * Sets the friendly name of the sending element of the notification.
	 */
	void setSenderFriendlyName(String value);

	/**
	 * Sets the notification set to which the notification is added.
	 */
	void setSet(NotificationSet value);

	/**
	 * Sets whether the notification should be pushed.
	 */
	void setPush(boolean value);

	/**
	 * <!-- begin-user-doc -->
	 * Marks this notification as read.
	 * <!-- end-user-doc -->
	 * @model
	 */
	void read();

	/**
	 * <!-- begin-user-doc -->
	 * Selects the specified answer for this notification.
	 * <!-- end-user-doc -->
	 * @model
	 */
	void answer(int answer);

	/**
	 * <!-- begin-user-doc -->
	 * Deletes the notification.
	 * <!-- end-user-doc -->
	 * @model
	 */
	void delete();

} // Notification
