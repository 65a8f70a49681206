package de.syrazo.models.notification.impl;

import de.syrazo.models.notification.Notification;
import de.syrazo.models.notification.NotificationPriority;
import de.syrazo.models.notification.NotificationSet;
import de.syrazo.models.notification.NotificationStatus;
import de.syrazo.models.notification.NotificationType;
import de.syrazo.models.notification.metadata.NotificationFactory;
import de.syrazo.models.notification.metadata.NotificationPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class NotificationPackageImpl extends EPackageImpl implements NotificationPackage {
    /**
     * The meta class of the notification set. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    private EClass notificationSetEClass = null;

    /**
     * The meta class of the notification. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    private EClass notificationEClass = null;

    /**
     * Enum. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EEnum notificationTypeEEnum = null;

    /**
     * Enum. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EEnum notificationPriorityEEnum = null;

    /**
     * Enum. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EEnum notificationStatusEEnum = null;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model.
     * Later calls return the registered package.
     *
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
    private static boolean isInited = false;

    public static NotificationPackage init() {
        if (isInited) {
            return (NotificationPackage) Registry.INSTANCE.getEPackage("http://syrazo.de/models/notification-1.0.ecore");
        }

        // Obtain or create and register package
        final NotificationPackageImpl theNotificationPackage = (NotificationPackageImpl) (Registry.INSTANCE
                .get("http://syrazo.de/models/notification-1.0.ecore") instanceof NotificationPackageImpl
                        ? Registry.INSTANCE.get("http://syrazo.de/models/notification-1.0.ecore")
                        : new NotificationPackageImpl());

        isInited = true;

        // Create package meta-data objects
        theNotificationPackage.createPackageContents();

        // Initialize created meta-data
        theNotificationPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theNotificationPackage.freeze();

        // Update the registry and return the package
        Registry.INSTANCE.put("http://syrazo.de/models/notification-1.0.ecore", theNotificationPackage);
        return theNotificationPackage;
    }

    /**
     * Constructor.
     *
     * @generated
     */
    private NotificationPackageImpl() {
        super("http://syrazo.de/models/notification-1.0.ecore", NotificationFactory.eINSTANCE);
    }

    @Override
    public EClass getNotificationSet() {
        return notificationSetEClass;
    }

    @Override
    public EReference getNotificationSet_Notifications() {
        return (EReference) notificationSetEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNotificationSet_UnreadHighPriorityNotifications() {
        return (EAttribute) notificationSetEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getNotificationSet_NumberOfUnreadNotifications() {
        return (EAttribute) notificationSetEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EOperation getNotificationSet__ReadAll() {
        return notificationSetEClass.getEOperations().get(0);
    }

    @Override
    public EOperation getNotificationSet__DeleteAllAnswered() {
        return notificationSetEClass.getEOperations().get(1);
    }

    @Override
    public EClass getNotification() {
        return notificationEClass;
    }

    @Override
    public EAttribute getNotification_Identifier() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNotification_Title() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getNotification_Content() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getNotification_Timestamp() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getNotification_TimestampLocalized() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EAttribute getNotification_Answers() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EAttribute getNotification_SelectedAnswer() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(6);
    }

    @Override
    public EAttribute getNotification_SelectionTimestamp() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(7);
    }

    @Override
    public EAttribute getNotification_SelectionTimestampLocalized() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(8);
    }

    @Override
    public EAttribute getNotification_ExpirationTimestamp() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(9);
    }

    @Override
    public EAttribute getNotification_ExpirationTimestampLocalized() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(10);
    }

    @Override
    public EAttribute getNotification_Type() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(11);
    }

    @Override
    public EAttribute getNotification_Priority() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(12);
    }

    @Override
    public EAttribute getNotification_Status() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(13);
    }

    @Override
    public EAttribute getNotification_ModelElementIdentifier() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(14);
    }

    @Override
    public EAttribute getNotification_ModelElementIconURL() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(15);
    }

    @Override
    public EAttribute getNotification_SenderIdentifier() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(16);
    }

    @Override
    public EAttribute getNotification_SenderFriendlyName() {
        return (EAttribute) notificationEClass.getEStructuralFeatures().get(17);
    }

    @Override
    public EReference getNotification_Set() {
        return (EReference) notificationEClass.getEStructuralFeatures().get(18);
    }

    @Override
    public EOperation getNotification__Read() {
        return notificationEClass.getEOperations().get(0);
    }

    @Override
    public EOperation getNotification__Answer__int() {
        return notificationEClass.getEOperations().get(1);
    }

    @Override
    public EOperation getNotification__Delete() {
        return notificationEClass.getEOperations().get(2);
    }

    @Override
    public EEnum getNotificationType() {
        return notificationTypeEEnum;
    }

    @Override
    public EEnum getNotificationPriority() {
        return notificationPriorityEEnum;
    }

    @Override
    public EEnum getNotificationStatus() {
        return notificationStatusEEnum;
    }

    @Override
    public NotificationFactory getNotificationFactory() {
        return (NotificationFactory) getEFactoryInstance();
    }

    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. This method is guarded to
     * have no affect on any invocation but its first. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features
        notificationSetEClass = createEClass(0);
        createEReference(notificationSetEClass, 0);
        createEAttribute(notificationSetEClass, 1);
        createEAttribute(notificationSetEClass, 2);
        createEOperation(notificationSetEClass, 0);
        createEOperation(notificationSetEClass, 1);

        notificationEClass = createEClass(1);
        createEAttribute(notificationEClass, 0);
        createEAttribute(notificationEClass, 1);
        createEAttribute(notificationEClass, 2);
        createEAttribute(notificationEClass, 3);
        createEAttribute(notificationEClass, 4);
        createEAttribute(notificationEClass, 5);
        createEAttribute(notificationEClass, 6);
        createEAttribute(notificationEClass, 7);
        createEAttribute(notificationEClass, 8);
        createEAttribute(notificationEClass, 9);
        createEAttribute(notificationEClass, 10);
        createEAttribute(notificationEClass, 11);
        createEAttribute(notificationEClass, 12);
        createEAttribute(notificationEClass, 13);
        createEAttribute(notificationEClass, 14);
        createEAttribute(notificationEClass, 15);
        createEAttribute(notificationEClass, 16);
        createEAttribute(notificationEClass, 17);
        createEReference(notificationEClass, 18);
        createEOperation(notificationEClass, 0);
        createEOperation(notificationEClass, 1);
        createEOperation(notificationEClass, 2);

        // Create enums
        notificationTypeEEnum = createEEnum(2);
        notificationPriorityEEnum = createEEnum(3);
        notificationStatusEEnum = createEEnum(4);
    }

    /**
     * Complete the initialization of the package and its meta-model. This
     * method is guarded to have no affect on any invocation but its first. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private boolean isInitialized = false;

    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
        setName("notification");
        setNsPrefix("notification");
        setNsURI("http://syrazo.de/models/notification-1.0.ecore");

        // Initialize classes and features; add operations and parameters
        initEClass(notificationSetEClass, NotificationSet.class, "NotificationSet", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEReference(getNotificationSet_Notifications(), this.getNotification(), this.getNotification_Set(),
                "notifications", null, 0, -1, NotificationSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        getNotificationSet_Notifications().getEKeys().add(this.getNotification_Identifier());
        initEAttribute(getNotificationSet_UnreadHighPriorityNotifications(), ecorePackage.getEBoolean(),
                "unreadHighPriorityNotifications", null, 1, 1, NotificationSet.class, !IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEAttribute(getNotificationSet_NumberOfUnreadNotifications(), ecorePackage.getEInt(), "numberOfUnreadNotifications",
                null, 1, 1, NotificationSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, IS_DERIVED, IS_ORDERED);

        initEOperation(getNotificationSet__ReadAll(), null, "readAll", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEOperation(getNotificationSet__DeleteAllAnswered(), null, "deleteAllAnswered", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(notificationEClass, Notification.class, "Notification", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNotification_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1, Notification.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getNotification_Title(), ecorePackage.getEString(), "title", null, 1, 1, Notification.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getNotification_Content(), ecorePackage.getEString(), "content", null, 1, 1, Notification.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getNotification_Timestamp(), ecorePackage.getELong(), "timestamp", null, 1, 1, Notification.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getNotification_TimestampLocalized(), ecorePackage.getEString(), "timestampLocalized", null, 0, 1,
                Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                IS_DERIVED, IS_ORDERED);
        initEAttribute(getNotification_Answers(), ecorePackage.getEString(), "answers", null, 0, 3, Notification.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getNotification_SelectedAnswer(), ecorePackage.getEInt(), "selectedAnswer", null, 0, 1,
                Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNotification_SelectionTimestamp(), ecorePackage.getELong(), "selectionTimestamp", null, 1, 1,
                Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNotification_SelectionTimestampLocalized(), ecorePackage.getEString(),
                "selectionTimestampLocalized", null, 0, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEAttribute(getNotification_ExpirationTimestamp(), ecorePackage.getELong(), "expirationTimestamp", null, 1, 1,
                Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNotification_ExpirationTimestampLocalized(), ecorePackage.getEString(),
                "expirationTimestampLocalized", null, 0, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
        initEAttribute(getNotification_Type(), this.getNotificationType(), "type", null, 1, 1, Notification.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getNotification_Priority(), this.getNotificationPriority(), "priority", null, 1, 1,
                Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNotification_Status(), this.getNotificationStatus(), "status", null, 1, 1, Notification.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getNotification_ModelElementIdentifier(), ecorePackage.getEString(), "modelElementIdentifier",
                null, 0, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNotification_ModelElementIconURL(), ecorePackage.getEString(), "modelElementIconURL", null, 0,
                1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNotification_SenderIdentifier(), ecorePackage.getEString(), "senderIdentifier", null, 1,
                1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNotification_SenderFriendlyName(), ecorePackage.getEString(), "senderFriendlyName", null,
                1, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNotification_Set(), this.getNotificationSet(), this.getNotificationSet_Notifications(),
                "set", null, 0, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
                !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEOperation(getNotification__Read(), null, "read", 0, 1, IS_UNIQUE, IS_ORDERED);

        EOperation op = initEOperation(getNotification__Answer__int(), null, "answer", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEInt(), "answer", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEOperation(getNotification__Delete(), null, "delete", 0, 1, IS_UNIQUE, IS_ORDERED);

        // Initialize enums and add enum literals
        initEEnum(notificationTypeEEnum, NotificationType.class, "NotificationType");
        addEEnumLiteral(notificationTypeEEnum, NotificationType.INFO);
        addEEnumLiteral(notificationTypeEEnum, NotificationType.WARNING);
        addEEnumLiteral(notificationTypeEEnum, NotificationType.ERROR);

        initEEnum(notificationPriorityEEnum, NotificationPriority.class, "NotificationPriority");
        addEEnumLiteral(notificationPriorityEEnum, NotificationPriority.NORMAL);
        addEEnumLiteral(notificationPriorityEEnum, NotificationPriority.HIGH);

        initEEnum(notificationStatusEEnum, NotificationStatus.class, "NotificationStatus");
        addEEnumLiteral(notificationStatusEEnum, NotificationStatus.UNREAD);
        addEEnumLiteral(notificationStatusEEnum, NotificationStatus.READ);
        addEEnumLiteral(notificationStatusEEnum, NotificationStatus.ANSWERED);
        addEEnumLiteral(notificationStatusEEnum, NotificationStatus.EXPIRED);

        // Create resource
        createResource("http://syrazo.de/models/notification-1.0.ecore");

        // Create annotations
        // http://www.eclipse.org/emf/2002/GenModel
        createGenModelAnnotations();
    }

    /**
     * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected void createGenModelAnnotations() {
        final String source = "http://www.eclipse.org/emf/2002/GenModel";
        addAnnotation(notificationSetEClass, source,
                new String[] { "documentation", "Represents a set of notifications for an entity" });
        addAnnotation(getNotificationSet__ReadAll(), source,
                new String[] { "documentation", "Marks all <code>Unread</code> notifications as <code>Read</code>." });
        addAnnotation(getNotificationSet__DeleteAllAnswered(), source,
                new String[] { "documentation", "Deletes all <code>Answered</code> notifications." });
        addAnnotation(getNotificationSet_Notifications(), source,
                new String[] { "documentation", "All notifications of the set" });
        addAnnotation(getNotificationSet_UnreadHighPriorityNotifications(), source,
                new String[] { "documentation", "<code>true</code> if the notification set "
                        + "holds any notifications with status <code>Unread</code> and priority <code>High</code>." });
        addAnnotation(getNotificationSet_NumberOfUnreadNotifications(), source,
                new String[] { "documentation", "number of notifications with status <code>Unread</code>." });
    }

} // NotificationPackageImpl
