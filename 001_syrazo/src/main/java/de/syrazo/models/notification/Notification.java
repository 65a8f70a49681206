package de.syrazo.models.notification;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Notification</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link de.syrazo.models.notification.Notification#getIdentifier
 * <em>Identifier</em>}</li>
 * <li>{@link de.syrazo.models.notification.Notification#getTitle <em>Title</em>}
 * </li>
 * <li>{@link de.syrazo.models.notification.Notification#getContent
 * <em>Content</em>}</li>
 * <li>{@link de.syrazo.models.notification.Notification#getTimestamp
 * <em>Timestamp</em>}</li>
 * <li>{@link de.syrazo.models.notification.Notification#getTimestampLocalized
 * <em>Timestamp Localized</em>}</li>
 * <li>{@link de.syrazo.models.notification.Notification#getAnswers
 * <em>Answers</em>}</li>
 * <li>{@link de.syrazo.models.notification.Notification#getSelectedAnswer
 * <em>Selected Answer</em>}</li>
 * <li>
 * {@link de.syrazo.models.notification.Notification#getSelectionTimestamp
 * <em>Selection Timestamp</em>}</li>
 * <li>
 * {@link de.syrazo.models.notification.Notification#getSelectionTimestampLocalized
 * <em>Selection Timestamp Localized</em>}</li>
 * <li>
 * {@link de.syrazo.models.notification.Notification#getExpirationTimestamp
 * <em>Expiration Timestamp</em>}</li>
 * <li>
 * {@link de.syrazo.models.notification.Notification#getExpirationTimestampLocalized
 * <em>Expiration Timestamp Localized</em>}</li>
 * <li>{@link de.syrazo.models.notification.Notification#getType <em>Type</em>}
 * </li>
 * <li>{@link de.syrazo.models.notification.Notification#getPriority
 * <em>Priority</em>}</li>
 * <li>{@link de.syrazo.models.notification.Notification#getStatus
 * <em>Status</em>}</li>
 * <li>
 * {@link de.syrazo.models.notification.Notification#getModelElementIdentifier
 * <em>Model Element Identifier</em>}</li>
 * <li>{@link de.syrazo.models.notification.Notification#getModelElementIconURL
 * <em>Model Element Icon URL</em>}</li>
 * <li>{@link de.syrazo.models.notification.Notification#getSenderIdentifier
 * <em>Sender Identifier</em>}</li>
 * <li>
 * {@link de.syrazo.models.notification.Notification#getSenderFriendlyName
 * <em>Sender Friendly Name</em>}</li>
 * <li>{@link de.syrazo.models.notification.Notification#getSet <em>Set</em>}
 * </li>
 * </ul>
 * </p>
 *
 * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification()
 */
public interface Notification extends EObject {
    /**
     * Returns the value of the '<em><b>Identifier</b></em>' attribute. <!--
     * begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Identifier</em>' attribute isn't clear, there
     * really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Identifier</em>' attribute.
     * @see #setIdentifier(String)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_Identifier()
     * @generated
     */
    String getIdentifier();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getIdentifier
     * <em>Identifier</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value the new value of the '<em>Identifier</em>' attribute.
     * @see #getIdentifier()
     * @generated
     */
    void setIdentifier(String value);

    /**
     * Returns the value of the '<em><b>Title</b></em>' attribute. <!--
     * begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Title</em>' attribute isn't clear, there
     * really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Title</em>' attribute.
     * @see #setTitle(String)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_Title()
     * @generated
     */
    String getTitle();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getTitle
     * <em>Title</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value the new value of the '<em>Title</em>' attribute.
     * @see #getTitle()
     * @generated
     */
    void setTitle(String value);

    /**
     * Returns the value of the '<em><b>Content</b></em>' attribute. <!--
     * begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Content</em>' attribute isn't clear, there
     * really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Content</em>' attribute.
     * @see #setContent(String)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_Content()
     * @generated
     */
    String getContent();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getContent
     * <em>Content</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value the new value of the '<em>Content</em>' attribute.
     * @see #getContent()
     * @generated
     */
    void setContent(String value);

    /**
     * Returns the value of the '<em><b>Timestamp</b></em>' attribute. <!--
     * begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Timestamp</em>' attribute isn't clear, there
     * really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Timestamp</em>' attribute.
     * @see #setTimestamp(long)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_Timestamp()
     * @generated
     */
    long getTimestamp();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getTimestamp
     * <em>Timestamp</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value the new value of the '<em>Timestamp</em>' attribute.
     * @see #getTimestamp()
     * @generated
     */
    void setTimestamp(long value);

    /**
     * Returns the value of the '<em><b>Timestamp Localized</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Timestamp Localized</em>' attribute isn't
     * clear, there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Timestamp Localized</em>' attribute.
     * @see #setTimestampLocalized(String)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_TimestampLocalized()
     * @generated
     */
    String getTimestampLocalized();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getTimestampLocalized
     * <em>Timestamp Localized</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value the new value of the '<em>Timestamp Localized</em>'
     *        attribute.
     * @see #getTimestampLocalized()
     * @generated
     */
    void setTimestampLocalized(String value);

    /**
     * Returns the value of the '<em><b>Answers</b></em>' attribute list.
     * The list contents are of type {@link java.lang.String}. <!--
     * begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Answers</em>' attribute list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Answers</em>' attribute list.
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_Answers()
     * @generated
     */
    EList<String> getAnswers();

    /**
     * Returns the value of the '<em><b>Selected Answer</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Selected Answer</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Selected Answer</em>' attribute.
     * @see #setSelectedAnswer(int)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_SelectedAnswer()
     * @generated
     */
    int getSelectedAnswer();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getSelectedAnswer
     * <em>Selected Answer</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value the new value of the '<em>Selected Answer</em>' attribute.
     * @see #getSelectedAnswer()
     * @generated
     */
    void setSelectedAnswer(int value);

    /**
     * Returns the value of the '<em><b>Selection Timestamp</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Selection Timestamp</em>' attribute isn't
     * clear, there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Selection Timestamp</em>' attribute.
     * @see #setSelectionTimestamp(long)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_SelectionTimestamp()
     * @generated
     */
    long getSelectionTimestamp();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getSelectionTimestamp
     * <em>Selection Timestamp</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value the new value of the '<em>Selection Timestamp</em>'
     *        attribute.
     * @see #getSelectionTimestamp()
     * @generated
     */
    void setSelectionTimestamp(long value);

    /**
     * Returns the value of the '<em><b>Selection Timestamp Localized</b></em>'
     * attribute. <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Selection Timestamp Localized</em>' attribute
     * isn't clear, there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Selection Timestamp Localized</em>'
     *         attribute.
     * @see #setSelectionTimestampLocalized(String)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_SelectionTimestampLocalized()
     * @generated
     */
    String getSelectionTimestampLocalized();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getSelectionTimestampLocalized
     * <em>Selection Timestamp Localized</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Selection Timestamp Localized</em>
     *        ' attribute.
     * @see #getSelectionTimestampLocalized()
     * @generated
     */
    void setSelectionTimestampLocalized(String value);

    /**
     * Returns the value of the '<em><b>Expiration Timestamp</b></em>'
     * attribute. <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Expiration Timestamp</em>' attribute isn't
     * clear, there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Expiration Timestamp</em>' attribute.
     * @see #setExpirationTimestamp(long)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_ExpirationTimestamp()
     * @generated
     */
    long getExpirationTimestamp();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getExpirationTimestamp
     * <em>Expiration Timestamp</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value the new value of the '<em>Expiration Timestamp</em>'
     *        attribute.
     * @see #getExpirationTimestamp()
     * @generated
     */
    void setExpirationTimestamp(long value);

    /**
     * Returns the value of the '<em><b>Expiration Timestamp Localized</b></em>'
     * attribute. <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Expiration Timestamp Localized</em>' attribute
     * isn't clear, there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Expiration Timestamp Localized</em>'
     *         attribute.
     * @see #setExpirationTimestampLocalized(String)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_ExpirationTimestampLocalized()
     * @generated
     */
    String getExpirationTimestampLocalized();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getExpirationTimestampLocalized
     * <em>Expiration Timestamp Localized</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Expiration Timestamp Localized</em>
     *        ' attribute.
     * @see #getExpirationTimestampLocalized()
     * @generated
     */
    void setExpirationTimestampLocalized(String value);

    /**
     * Returns the value of the '<em><b>Type</b></em>' attribute. The literals
     * are from the enumeration
     * {@link de.syrazo.models.notification.NotificationType}. <!--
     * begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Type</em>' attribute isn't clear, there really
     * should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Type</em>' attribute.
     * @see de.syrazo.models.notification.NotificationType
     * @see #setType(NotificationType)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_Type()
     * @generated
     */
    NotificationType getType();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getType
     * <em>Type</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value the new value of the '<em>Type</em>' attribute.
     * @see de.syrazo.models.notification.NotificationType
     * @see #getType()
     * @generated
     */
    void setType(NotificationType value);

    /**
     * Returns the value of the '<em><b>Priority</b></em>' attribute. The
     * literals are from the enumeration
     * {@link de.syrazo.models.notification.NotificationPriority}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Priority</em>' attribute isn't clear, there
     * really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Priority</em>' attribute.
     * @see de.syrazo.models.notification.NotificationPriority
     * @see #setPriority(NotificationPriority)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_Priority()
     * @generated
     */
    NotificationPriority getPriority();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getPriority
     * <em>Priority</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value the new value of the '<em>Priority</em>' attribute.
     * @see de.syrazo.models.notification.NotificationPriority
     * @see #getPriority()
     * @generated
     */
    void setPriority(NotificationPriority value);

    /**
     * Returns the value of the '<em><b>Status</b></em>' attribute. The literals
     * are from the enumeration
     * {@link de.syrazo.models.notification.NotificationStatus}. <!--
     * begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Status</em>' attribute isn't clear, there
     * really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Status</em>' attribute.
     * @see de.syrazo.models.notification.NotificationStatus
     * @see #setStatus(NotificationStatus)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_Status()
     * @generated
     */
    NotificationStatus getStatus();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getStatus
     * <em>Status</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value the new value of the '<em>Status</em>' attribute.
     * @see de.syrazo.models.notification.NotificationStatus
     * @see #getStatus()
     * @generated
     */
    void setStatus(NotificationStatus value);

    /**
     * Returns the value of the '<em><b>Model Element Identifier</b></em>'
     * attribute. <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Model Element Identifier</em>' attribute isn't
     * clear, there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Model Element Identifier</em>' attribute.
     * @see #setModelElementIdentifier(String)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_ModelElementIdentifier()
     * @generated
     */
    String getModelElementIdentifier();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getModelElementIdentifier
     * <em>Model Element Identifier</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Model Element Identifier</em>'
     *        attribute.
     * @see #getModelElementIdentifier()
     * @generated
     */
    void setModelElementIdentifier(String value);

    /**
     * Returns the value of the '<em><b>Model Element Icon URL</b></em>'
     * attribute. <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Model Element Icon URL</em>' attribute isn't
     * clear, there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Model Element Icon URL</em>' attribute.
     * @see #setModelElementIconURL(String)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_ModelElementIconURL()
     * @generated
     */
    String getModelElementIconURL();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getModelElementIconURL
     * <em>Model Element Icon URL</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value the new value of the '<em>Model Element Icon URL</em>'
     *        attribute.
     * @see #getModelElementIconURL()
     * @generated
     */
    void setModelElementIconURL(String value);

    /**
     * Returns the value of the '<em><b>Sender Identifier</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Sender Identifier</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Sender Identifier</em>' attribute.
     * @see #setSenderIdentifier(String)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_SenderIdentifier()
     * @generated
     */
    String getSenderIdentifier();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getSenderIdentifier
     * <em>Sender Identifier</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value the new value of the '<em>Sender Identifier</em>' attribute.
     * @see #getSenderIdentifier()
     * @generated
     */
    void setSenderIdentifier(String value);

    /**
     * Returns the value of the '<em><b>Sender Friendly Name</b></em>'
     * attribute. <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Sender Friendly Name</em>' attribute isn't
     * clear, there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Sender Friendly Name</em>' attribute.
     * @see #setSenderFriendlyName(String)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_SenderFriendlyName()
     * @generated
     */
    String getSenderFriendlyName();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getSenderFriendlyName
     * <em>Sender Friendly Name</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value the new value of the '<em>Sender Friendly Name</em>'
     *        attribute.
     * @see #getSenderFriendlyName()
     * @generated
     */
    void setSenderFriendlyName(String value);

    /**
     * Returns the value of the '<em><b>Set</b></em>' container reference. It
     * is bidirectional and its opposite is '
     * {@link de.syrazo.models.notification.NotificationSet#getNotifications
     * <em>Notifications</em>}'. <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Set</em>' container reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Set</em>' container reference.
     * @see #setSet(NotificationSet)
     * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotification_Set()
     * @see de.syrazo.models.notification.NotificationSet#getNotifications
     * @generated
     */
    NotificationSet getSet();

    /**
     * Sets the value of the '
     * {@link de.syrazo.models.notification.Notification#getSet <em>Set</em>}'
     * container reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Set</em>' container reference.
     * @see #getSet()
     * @generated
     */
    void setSet(NotificationSet value);

    /**
     * <!-- begin-user-doc --> Marks the notification as <code>Read</code>.
     * <!-- end-user-doc -->
     *
     * @generated
     */
    void read();

    /**
     * <!-- begin-user-doc --> Answers the notification. <!-- end-user-doc -->
     *
     * @param answerIdx the index of the selected answer
     * @generated
     */
    void answer(int answerIdx);

    /**
     * <!-- begin-user-doc --> Deletes the notification. <!-- end-user-doc
     * -->
     *
     * @generated
     */
    void delete();

} // Notification
