package de.syrazo.models.notification.metadata;

import de.syrazo.models.notification.impl.NotificationPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see de.syrazo.models.notification.metadata.NotificationFactory
 * @generated
 */
public interface NotificationPackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "notification"; //$NON-NLS-1$

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http://syrazo.de/models/notification-1.0.ecore"; //$NON-NLS-1$

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "notification"; //$NON-NLS-1$

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    NotificationPackage eINSTANCE = NotificationPackageImpl.init();

    /**
     * The meta object id for the '{@link de.syrazo.models.notification.impl.NotificationSetImpl <em>Set</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see de.syrazo.models.notification.impl.NotificationSetImpl
     * @see de.syrazo.models.notification.impl.NotificationPackageImpl#getNotificationSet()
     * @generated
     */
    int NOTIFICATION_SET = 0;

    /**
     * The feature id for the '<em><b>Notifications</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION_SET__NOTIFICATIONS = 0;

    /**
     * The feature id for the '<em><b>Unread High Priority Notifications</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION_SET__UNREAD_HIGH_PRIORITY_NOTIFICATIONS = 1;

    /**
     * The feature id for the '<em><b>Number Of Unread Notifications</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION_SET__NUMBER_OF_UNREAD_NOTIFICATIONS = 2;

    /**
     * The number of structural features of the '<em>Set</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION_SET_FEATURE_COUNT = 3;

    /**
     * The operation id for the '<em>Read All</em>' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION_SET___READ_ALL = 0;

    /**
     * The operation id for the '<em>Delete All Answered</em>' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION_SET___DELETE_ALL_ANSWERED = 1;

    /**
     * The number of operations of the '<em>Set</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION_SET_OPERATION_COUNT = 2;

    /**
     * The meta object id for the '{@link de.syrazo.models.notification.impl.NotificationImpl <em>Notification</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see de.syrazo.models.notification.impl.NotificationImpl
     * @see de.syrazo.models.notification.impl.NotificationPackageImpl#getNotification()
     * @generated
     */
    int NOTIFICATION = 1;

    /**
     * The feature id for the '<em><b>Identifier</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__IDENTIFIER = 0;

    /**
     * The feature id for the '<em><b>Title</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__TITLE = 1;

    /**
     * The feature id for the '<em><b>Content</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__CONTENT = 2;

    /**
     * The feature id for the '<em><b>Timestamp</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__TIMESTAMP = 3;

    /**
     * The feature id for the '<em><b>Timestamp Localized</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__TIMESTAMP_LOCALIZED = 4;

    /**
     * The feature id for the '<em><b>Answers</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__ANSWERS = 5;

    /**
     * The feature id for the '<em><b>Selected Answer</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__SELECTED_ANSWER = 6;

    /**
     * The feature id for the '<em><b>Selection Timestamp</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__SELECTION_TIMESTAMP = 7;

    /**
     * The feature id for the '<em><b>Selection Timestamp Localized</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__SELECTION_TIMESTAMP_LOCALIZED = 8;

    /**
     * The feature id for the '<em><b>Expiration Timestamp</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__EXPIRATION_TIMESTAMP = 9;

    /**
     * The feature id for the '<em><b>Expiration Timestamp Localized</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__EXPIRATION_TIMESTAMP_LOCALIZED = 10;

    /**
     * The feature id for the '<em><b>Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__TYPE = 11;

    /**
     * The feature id for the '<em><b>Priority</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__PRIORITY = 12;

    /**
     * The feature id for the '<em><b>Status</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__STATUS = 13;

    /**
     * The feature id for the '<em><b>Model Element Identifier</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__MODEL_ELEMENT_IDENTIFIER = 14;

    /**
     * The feature id for the '<em><b>Model Element Icon URL</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__MODEL_ELEMENT_ICON_URL = 15;

    /**
     * The feature id for the '<em><b>Sender Identifier</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__SENDER_IDENTIFIER = 16;

    /**
     * The feature id for the '<em><b>Sender Friendly Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__SENDER_FRIENDLY_NAME = 17;

    /**
     * The feature id for the '<em><b>Set</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION__SET = 18;

    /**
     * The number of structural features of the '<em>Notification</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION_FEATURE_COUNT = 19;

    /**
     * The operation id for the '<em>Read</em>' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION___READ = 0;

    /**
     * The operation id for the '<em>Answer</em>' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION___ANSWER__INT = 1;

    /**
     * The operation id for the '<em>Delete</em>' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION___DELETE = 2;

    /**
     * The number of operations of the '<em>Notification</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int NOTIFICATION_OPERATION_COUNT = 3;

    /**
     * The meta object id for the '{@link de.syrazo.models.notification.NotificationType <em>Type</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see de.syrazo.models.notification.NotificationType
     * @see de.syrazo.models.notification.impl.NotificationPackageImpl#getNotificationType()
     * @generated
     */
    int NOTIFICATION_TYPE = 2;

    /**
     * The meta object id for the '{@link de.syrazo.models.notification.NotificationPriority <em>Priority</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see de.syrazo.models.notification.NotificationPriority
     * @see de.syrazo.models.notification.impl.NotificationPackageImpl#getNotificationPriority()
     * @generated
     */
    int NOTIFICATION_PRIORITY = 3;

    /**
     * The meta object id for the '{@link de.syrazo.models.notification.NotificationStatus <em>Status</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see de.syrazo.models.notification.NotificationStatus
     * @see de.syrazo.models.notification.impl.NotificationPackageImpl#getNotificationStatus()
     * @generated
     */
    int NOTIFICATION_STATUS = 4;

    /**
	   * Returns the meta object for class '{@link de.syrazo.models.notification.NotificationSet <em>Set</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	   * @return the meta object for class '<em>Set</em>'.
     * @see de.syrazo.models.notification.NotificationSet
     * @generated
     */
    EClass getNotificationSet();

    /**
     * Returns the meta object for the '{@link de.syrazo.models.notification.NotificationSet#getNotifications <em>Notifications</em>}' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the '<em>Notifications</em>' reference list.
     * @see de.syrazo.models.notification.NotificationSet#getNotifications()
     * @see #getNotificationSet()
     * @generated
     */
    EReference getNotificationSet_Notifications();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.NotificationSet#isUnreadHighPriorityNotifications <em>Unread High Priority Notifications</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Unread High Priority Notifications</em>'.
     * @see de.syrazo.models.notification.NotificationSet#isUnreadHighPriorityNotifications()
     * @see #getNotificationSet()
     * @generated
     */
    EAttribute getNotificationSet_UnreadHighPriorityNotifications();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.NotificationSet#getNumberOfUnreadNotifications <em>Number Of Unread Notifications</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Number Of Unread Notifications</em>'.
     * @see de.syrazo.models.notification.NotificationSet#getNumberOfUnreadNotifications()
     * @see #getNotificationSet()
     * @generated
     */
    EAttribute getNotificationSet_NumberOfUnreadNotifications();

    /**
     * Returns the meta object for the '{@link de.syrazo.models.notification.NotificationSet#readAll() <em>Read All</em>}' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the '<em>Read All</em>' operation.
     * @see de.syrazo.models.notification.NotificationSet#readAll()
     * @generated
     */
    EOperation getNotificationSet__ReadAll();

    /**
     * Returns the meta object for the '{@link de.syrazo.models.notification.NotificationSet#deleteAllAnswered() <em>Delete All Answered</em>}' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the '<em>Delete All Answered</em>' operation.
     * @see de.syrazo.models.notification.NotificationSet#deleteAllAnswered()
     * @generated
     */
    EOperation getNotificationSet__DeleteAllAnswered();

    /**
	   * Returns the meta object for class '{@link de.syrazo.models.notification.Notification <em>Notification</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	   * @return the meta object for class '<em>Notification</em>'.
     * @see de.syrazo.models.notification.Notification
     * @generated
     */
    EClass getNotification();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getIdentifier <em>Identifier</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Identifier</em>'.
     * @see de.syrazo.models.notification.Notification#getIdentifier()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_Identifier();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getTitle <em>Title</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Title</em>'.
     * @see de.syrazo.models.notification.Notification#getTitle()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_Title();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getContent <em>Content</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Content</em>'.
     * @see de.syrazo.models.notification.Notification#getContent()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_Content();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getTimestamp <em>Timestamp</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Timestamp</em>'.
     * @see de.syrazo.models.notification.Notification#getTimestamp()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_Timestamp();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getTimestampLocalized <em>Timestamp Localized</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Timestamp Localized</em>'.
     * @see de.syrazo.models.notification.Notification#getTimestampLocalized()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_TimestampLocalized();

    /**
     * Returns the meta object for the attribute list '{@link de.syrazo.models.notification.Notification#getAnswers <em>Answers</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute list '<em>Answers</em>'.
     * @see de.syrazo.models.notification.Notification#getAnswers()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_Answers();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getSelectedAnswer <em>Selected Answer</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Selected Answer</em>'.
     * @see de.syrazo.models.notification.Notification#getSelectedAnswer()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_SelectedAnswer();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getSelectionTimestamp <em>Selection Timestamp</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Selection Timestamp</em>'.
     * @see de.syrazo.models.notification.Notification#getSelectionTimestamp()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_SelectionTimestamp();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getSelectionTimestampLocalized <em>Selection Timestamp Localized</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Selection Timestamp Localized</em>'.
     * @see de.syrazo.models.notification.Notification#getSelectionTimestampLocalized()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_SelectionTimestampLocalized();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getExpirationTimestamp <em>Expiration Timestamp</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Expiration Timestamp</em>'.
     * @see de.syrazo.models.notification.Notification#getExpirationTimestamp()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_ExpirationTimestamp();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getExpirationTimestampLocalized <em>Expiration Timestamp Localized</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Expiration Timestamp Localized</em>'.
     * @see de.syrazo.models.notification.Notification#getExpirationTimestampLocalized()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_ExpirationTimestampLocalized();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getType <em>Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Type</em>'.
     * @see de.syrazo.models.notification.Notification#getType()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_Type();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getPriority <em>Priority</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Priority</em>'.
     * @see de.syrazo.models.notification.Notification#getPriority()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_Priority();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getStatus <em>Status</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Status</em>'.
     * @see de.syrazo.models.notification.Notification#getStatus()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_Status();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getModelElementIdentifier <em>Model Element Identifier</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Model Element Identifier</em>'.
     * @see de.syrazo.models.notification.Notification#getModelElementIdentifier()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_ModelElementIdentifier();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getModelElementIconURL <em>Model Element Icon URL</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Model Element Icon URL</em>'.
     * @see de.syrazo.models.notification.Notification#getModelElementIconURL()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_ModelElementIconURL();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getSenderIdentifier <em>Sender Identifier</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Sender Identifier</em>'.
     * @see de.syrazo.models.notification.Notification#getSenderIdentifier()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_SenderIdentifier();

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.models.notification.Notification#getSenderFriendlyName <em>Sender Friendly Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Sender Friendly Name</em>'.
     * @see de.syrazo.models.notification.Notification#getSenderFriendlyName()
     * @see #getNotification()
     * @generated
     */
    EAttribute getNotification_SenderFriendlyName();

    /**
     * Returns the meta object for the reference '{@link de.syrazo.models.notification.Notification#getSet <em>Set</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Set</em>'.
     * @see de.syrazo.models.notification.Notification#getSet()
     * @see #getNotification()
     * @generated
     */
    EReference getNotification_Set();

    /**
     * Returns the meta object for the '{@link de.syrazo.models.notification.Notification#read() <em>Read</em>}' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the '<em>Read</em>' operation.
     * @see de.syrazo.models.notification.Notification#read()
     * @generated
     */
    EOperation getNotification__Read();

    /**
     * Returns the meta object for the '{@link de.syrazo.models.notification.Notification#answer(int) <em>Answer</em>}' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the '<em>Answer</em>' operation.
     * @see de.syrazo.models.notification.Notification#answer(int)
     * @generated
     */
    EOperation getNotification__Answer__int();

    /**
     * Returns the meta object for the '{@link de.syrazo.models.notification.Notification#delete() <em>Delete</em>}' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the '<em>Delete</em>' operation.
     * @see de.syrazo.models.notification.Notification#delete()
     * @generated
     */
    EOperation getNotification__Delete();

    /**
	   * Returns the meta object for enum '{@link de.syrazo.models.notification.NotificationType <em>Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	   * @return the meta object for enum '<em>Type</em>'.
     * @see de.syrazo.models.notification.NotificationType
     * @generated
     */
    EEnum getNotificationType();

    /**
	   * Returns the meta object for enum '{@link de.syrazo.models.notification.NotificationPriority <em>Priority</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	   * @return the meta object for enum '<em>Priority</em>'.
     * @see de.syrazo.models.notification.NotificationPriority
     * @generated
     */
    EEnum getNotificationPriority();

    /**
	   * Returns the meta object for enum '{@link de.syrazo.models.notification.NotificationStatus <em>Status</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	   * @return the meta object for enum '<em>Status</em>'.
     * @see de.syrazo.models.notification.NotificationStatus
     * @generated
     */
    EEnum getNotificationStatus();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    NotificationFactory getNotificationFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link de.syrazo.models.notification.impl.NotificationSetImpl <em>Set</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see de.syrazo.models.notification.impl.NotificationSetImpl
         * @see de.syrazo.models.notification.impl.NotificationPackageImpl#getNotificationSet()
         * @generated
         */
        EClass NOTIFICATION_SET = eINSTANCE.getNotificationSet();

        /**
         * The meta object literal for the '<em><b>Notifications</b></em>' reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference NOTIFICATION_SET__NOTIFICATIONS = eINSTANCE.getNotificationSet_Notifications();

        /**
         * The meta object literal for the '<em><b>Unread High Priority Notifications</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION_SET__UNREAD_HIGH_PRIORITY_NOTIFICATIONS = eINSTANCE.getNotificationSet_UnreadHighPriorityNotifications();

        /**
         * The meta object literal for the '<em><b>Number Of Unread Notifications</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION_SET__NUMBER_OF_UNREAD_NOTIFICATIONS = eINSTANCE.getNotificationSet_NumberOfUnreadNotifications();

        /**
         * The meta object literal for the '<em><b>Read All</b></em>' operation.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EOperation NOTIFICATION_SET___READ_ALL = eINSTANCE.getNotificationSet__ReadAll();

        /**
         * The meta object literal for the '<em><b>Delete All Answered</b></em>' operation.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EOperation NOTIFICATION_SET___DELETE_ALL_ANSWERED = eINSTANCE.getNotificationSet__DeleteAllAnswered();

        /**
         * The meta object literal for the '{@link de.syrazo.models.notification.impl.NotificationImpl <em>Notification</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see de.syrazo.models.notification.impl.NotificationImpl
         * @see de.syrazo.models.notification.impl.NotificationPackageImpl#getNotification()
         * @generated
         */
        EClass NOTIFICATION = eINSTANCE.getNotification();

        /**
         * The meta object literal for the '<em><b>Identifier</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__IDENTIFIER = eINSTANCE.getNotification_Identifier();

        /**
         * The meta object literal for the '<em><b>Title</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__TITLE = eINSTANCE.getNotification_Title();

        /**
         * The meta object literal for the '<em><b>Content</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__CONTENT = eINSTANCE.getNotification_Content();

        /**
         * The meta object literal for the '<em><b>Timestamp</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__TIMESTAMP = eINSTANCE.getNotification_Timestamp();

        /**
         * The meta object literal for the '<em><b>Timestamp Localized</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__TIMESTAMP_LOCALIZED = eINSTANCE.getNotification_TimestampLocalized();

        /**
         * The meta object literal for the '<em><b>Answers</b></em>' attribute list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__ANSWERS = eINSTANCE.getNotification_Answers();

        /**
         * The meta object literal for the '<em><b>Selected Answer</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__SELECTED_ANSWER = eINSTANCE.getNotification_SelectedAnswer();

        /**
         * The meta object literal for the '<em><b>Selection Timestamp</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__SELECTION_TIMESTAMP = eINSTANCE.getNotification_SelectionTimestamp();

        /**
         * The meta object literal for the '<em><b>Selection Timestamp Localized</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__SELECTION_TIMESTAMP_LOCALIZED = eINSTANCE.getNotification_SelectionTimestampLocalized();

        /**
         * The meta object literal for the '<em><b>Expiration Timestamp</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__EXPIRATION_TIMESTAMP = eINSTANCE.getNotification_ExpirationTimestamp();

        /**
         * The meta object literal for the '<em><b>Expiration Timestamp Localized</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__EXPIRATION_TIMESTAMP_LOCALIZED = eINSTANCE.getNotification_ExpirationTimestampLocalized();

        /**
         * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__TYPE = eINSTANCE.getNotification_Type();

        /**
         * The meta object literal for the '<em><b>Priority</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__PRIORITY = eINSTANCE.getNotification_Priority();

        /**
         * The meta object literal for the '<em><b>Status</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__STATUS = eINSTANCE.getNotification_Status();

        /**
         * The meta object literal for the '<em><b>Model Element Identifier</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__MODEL_ELEMENT_IDENTIFIER = eINSTANCE.getNotification_ModelElementIdentifier();

        /**
         * The meta object literal for the '<em><b>Model Element Icon URL</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__MODEL_ELEMENT_ICON_URL = eINSTANCE.getNotification_ModelElementIconURL();

        /**
         * The meta object literal for the '<em><b>Sender Identifier</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__SENDER_IDENTIFIER = eINSTANCE.getNotification_SenderIdentifier();

        /**
         * The meta object literal for the '<em><b>Sender Friendly Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute NOTIFICATION__SENDER_FRIENDLY_NAME = eINSTANCE.getNotification_SenderFriendlyName();

        /**
         * The meta object literal for the '<em><b>Set</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference NOTIFICATION__SET = eINSTANCE.getNotification_Set();

        /**
         * The meta object literal for the '<em><b>Read</b></em>' operation.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EOperation NOTIFICATION___READ = eINSTANCE.getNotification__Read();

        /**
         * The meta object literal for the '<em><b>Answer</b></em>' operation.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EOperation NOTIFICATION___ANSWER__INT = eINSTANCE.getNotification__Answer__int();

        /**
         * The meta object literal for the '<em><b>Delete</b></em>' operation.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EOperation NOTIFICATION___DELETE = eINSTANCE.getNotification__Delete();

        /**
         * The meta object literal for the '{@link de.syrazo.models.notification.NotificationType <em>Type</em>}' enum.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see de.syrazo.models.notification.NotificationType
         * @see de.syrazo.models.notification.impl.NotificationPackageImpl#getNotificationType()
         * @generated
         */
        EEnum NOTIFICATION_TYPE = eINSTANCE.getNotificationType();

        /**
         * The meta object literal for the '{@link de.syrazo.models.notification.NotificationPriority <em>Priority</em>}' enum.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see de.syrazo.models.notification.NotificationPriority
         * @see de.syrazo.models.notification.impl.NotificationPackageImpl#getNotificationPriority()
         * @generated
         */
        EEnum NOTIFICATION_PRIORITY = eINSTANCE.getNotificationPriority();

        /**
         * The meta object literal for the '{@link de.syrazo.models.notification.NotificationStatus <em>Status</em>}' enum.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see de.syrazo.models.notification.NotificationStatus
         * @see de.syrazo.models.notification.impl.NotificationPackageImpl#getNotificationStatus()
         * @generated
         */
        EEnum NOTIFICATION_STATUS = eINSTANCE.getNotificationStatus();

    }

} //NotificationPackage
