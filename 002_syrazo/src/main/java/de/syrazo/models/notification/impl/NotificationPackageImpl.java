/*
 * Builds the Ecore metadata for the notification model and registers it under its namespace URI.
 * The metadata holds two classes, a notification set and its notifications, and three enums for
 * type, priority and status. init() builds the package at most once per class loading:
 * createPackageContents allocates the classes, features and operations, then
 * initializePackageContents gives them names, types, bounds and flags, and the result is frozen
 * and registered. Every feature accessor reads a fixed position in a list that
 * createPackageContents fills, so those positions must match the order of the create calls.
 */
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
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class NotificationPackageImpl extends EPackageImpl implements NotificationPackage {
	
	
	/**
	 * Stays null until createPackageContents runs, so calling any NotificationSet feature accessor
	 * before then throws a NullPointerException.
	 */
	private EClass notificationSetEClass = null;	
	
	
	private EClass notificationEClass = null;	
	
	
	/**
	 * The three enum fields are created during creation so that the Notification attributes typed
	 * by them can refer to them during initialization.
	 */
	private EEnum notificationTypeEEnum = null;	
	
	
	private EEnum notificationPriorityEEnum = null;	
	
	
	private EEnum notificationStatusEEnum = null;	
	
	
	/**
	 * Guard that lets createPackageContents build the contents once per instance; a second call
	 * returns at once.
	 */
	private boolean isCreated = false;	
	
	
	/**
	 * Guard that lets initializePackageContents run once per instance, so features are not named
	 * or annotated twice.
	 */
	private boolean isInitialized = false;
	
	
	/**
	 * Private, so instances come only from init(); it passes the namespace URI and the factory
	 * singleton to the base class, and getNotificationFactory later reads that factory back.
	 */
	private NotificationPackageImpl() {
		super("http://syrazo.de/models/notification-1.0.ecore", NotificationFactory.eINSTANCE);
	}	
	
	
	/**
	 * Static, so it is shared by the whole class; once it is true, init() only looks the package
	 * up in the registry.
	 */
	private static boolean isInited = false;	
	
	public static NotificationPackage init() {
		// Later calls build nothing and return whatever the global registry holds under the URI,
		// cast to the package interface.
		if (isInited) {
			return (NotificationPackage)EPackage.Registry.INSTANCE.getEPackage("http://syrazo.de/models/notification-1.0.ecore");
		}
		
		// Reuses an object already registered under the URI if it is of this class, and otherwise
		// constructs a new one.
		NotificationPackageImpl theNotificationPackage = (NotificationPackageImpl) (EPackage.Registry.INSTANCE.get("http://syrazo.de/models/notification-1.0.ecore") instanceof NotificationPackageImpl ? EPackage.Registry.INSTANCE.get("http://syrazo.de/models/notification-1.0.ecore") : new NotificationPackageImpl());
	
		// Set before the contents are built, so any later call to init(), including one made while
		// building, takes the lookup branch instead of building again.
		isInited = true;
		
		// Creation must finish before initialization, because initialization links features across
		// both classes. For example, the notifications reference names getNotification_Set as its
		// opposite, and that feature must already exist.
		theNotificationPackage.createPackageContents();
		
		theNotificationPackage.initializePackageContents();
		
		// Marks the finished package as frozen, so its metadata is treated as fixed from here on.
		theNotificationPackage.freeze();
		
		
		// Registers the package under its URI, which is what the lookup in the early-return branch
		// finds.
		EPackage.Registry.INSTANCE.put("http://syrazo.de/models/notification-1.0.ecore", theNotificationPackage);
		return theNotificationPackage;
	}
	
	public EClass getNotificationSet() {
		return notificationSetEClass;
	}	
	
	/**
	 * Position 0 holds this reference because it is the first feature created for
	 * notificationSetEClass; the two attributes follow at 1 and 2.
	 */
	public EReference getNotificationSet_Notifications() {
		return (EReference) notificationSetEClass.getEStructuralFeatures().get(0);
	}	
	
	public EAttribute getNotificationSet_UnreadHighPriorityNotifications() {
		return (EAttribute) notificationSetEClass.getEStructuralFeatures().get(1);
	}	
	
	public EAttribute getNotificationSet_NumberOfUnreadNotifications() {
		return (EAttribute) notificationSetEClass.getEStructuralFeatures().get(2);
	}	
	
	/**
	 * Operations have a list separate from features, so readAll is at 0 and deleteAllAnswered at
	 * 1, independent of the feature positions.
	 */
	public EOperation getNotificationSet__ReadAll() {
		return (EOperation) notificationSetEClass.getEOperations().get(0);
	}	
	
	public EOperation getNotificationSet__DeleteAllAnswered() {
		return (EOperation) notificationSetEClass.getEOperations().get(1);
	}	
	
	public EClass getNotification() {
		return notificationEClass;
	}	
	
	/**
	 * Notification features occupy positions 0 to 19 in creation order. For example, Type at 11 is
	 * the twelfth create call.
	 */
	public EAttribute getNotification_Identifier() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(0);
	}	
	
	public EAttribute getNotification_Title() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(1);
	}	
	
	public EAttribute getNotification_Content() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(2);
	}	
	
	public EAttribute getNotification_Timestamp() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(3);
	}	
	
	public EAttribute getNotification_TimestampLocalized() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(4);
	}	
	
	public EAttribute getNotification_Answers() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(5);
	}	
	
	public EAttribute getNotification_SelectedAnswer() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(6);
	}	
	
	public EAttribute getNotification_SelectionTimestamp() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(7);
	}	
	
	public EAttribute getNotification_SelectionTimestampLocalized() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(8);
	}	
	
	public EAttribute getNotification_ExpirationTimestamp() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(9);
	}	
	
	public EAttribute getNotification_ExpirationTimestampLocalized() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(10);
	}	
	
	public EAttribute getNotification_Type() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(11);
	}	
	
	public EAttribute getNotification_Priority() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(12);
	}	
	
	public EAttribute getNotification_Status() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(13);
	}	
	
	public EAttribute getNotification_ModelElementIdentifier() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(14);
	}	
	
	public EAttribute getNotification_ModelElementIconURL() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(15);
	}	
	
	public EAttribute getNotification_SenderIdentifier() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(16);
	}	
	
	public EAttribute getNotification_SenderFriendlyName() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(17);
	}	
	
	/**
	 * Position 18 is the only reference among the Notification features, which matches the
	 * createEReference call between attributes 17 and 19.
	 */
	public EReference getNotification_Set() {
		return (EReference) notificationEClass.getEStructuralFeatures().get(18);
	}	
	
	/**
	 * Notification operations are read, answer and delete at positions 0, 1 and 2, in the order of
	 * their createEOperation calls.
	 */
	public EOperation getNotification__Read() {
		return (EOperation) notificationEClass.getEOperations().get(0);
	}	
	
	public EOperation getNotification__Answer__int() {
		return (EOperation) notificationEClass.getEOperations().get(1);
	}	
	
	public EOperation getNotification__Delete() {
		return (EOperation) notificationEClass.getEOperations().get(2);
	}	
	
	/**
	 * Push is at position 19, the last feature created, even though its accessor appears after the
	 * operation accessors.
	 */
	public EAttribute getNotification_Push() {
		return (EAttribute) notificationEClass.getEStructuralFeatures().get(19);
	}	
	
	public EEnum getNotificationType() {
		return notificationTypeEEnum;
	}	
	
	public EEnum getNotificationPriority() {
		return notificationPriorityEEnum;
	}	
	
	public EEnum getNotificationStatus() {
		return notificationStatusEEnum;
	}	
	
	/**
	 * The base class stores the factory that the constructor passed in; this cast returns it as
	 * the model-specific factory type.
	 */
	public NotificationFactory getNotificationFactory() {
		return (NotificationFactory) getEFactoryInstance();
	}
	
	/**
	 * The numbers passed to createEClass and createEEnum form one sequence, 0 to 4, shared by
	 * classes and enums. The numbers passed per class are the feature or operation IDs within that
	 * class.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;
		
		
		notificationSetEClass = createEClass(0);
		// The order of these calls fixes the list positions that the accessors read. Reordering
		// them, or inserting one, without updating the accessor indices would return the wrong
		// feature or fail the cast.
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
		// The only reference of Notification is created between attributes, so attribute and
		// reference positions interleave.
		createEReference(notificationEClass, 18);
		createEAttribute(notificationEClass, 19);
		createEOperation(notificationEClass, 0);
		createEOperation(notificationEClass, 1);
		createEOperation(notificationEClass, 2);
		
		notificationTypeEEnum = createEEnum(2);
		
		notificationPriorityEEnum = createEEnum(3);
		
		notificationStatusEEnum = createEEnum(4);
	}
	
	/**
	 * The name, prefix and URI set here must match the URI used in init() and by the constructor,
	 * or registry lookups would not find this package.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;
		
		setName("notification");
		setNsPrefix("notification");
		setNsURI("http://syrazo.de/models/notification-1.0.ecore");
		
		
		initEClass(notificationSetEClass, NotificationSet.class, "NotificationSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Declares a containment reference (IS_COMPOSITE) with bounds 0 to -1, meaning an
		// unbounded list. Its opposite is the set reference of Notification, so adding a
		// notification to the list also sets that notification's set, and the reverse holds as
		// well.
		initEReference(getNotificationSet_Notifications(), getNotification(),
				getNotification_Set(), "notifications", null, 0, -1, NotificationSet.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Declares identifier as the key attribute of this list, so contained notifications are
		// distinguished by identifier rather than by position.
		getNotificationSet_Notifications().getEKeys().add(getNotification_Identifier());		
		// This attribute and the unread count are flagged as derived, but are neither transient
		// nor volatile, and they require exactly one value.
		initEAttribute(getNotificationSet_UnreadHighPriorityNotifications(), ecorePackage.getEBoolean(), "unreadHighPriorityNotifications", null, 1, 1, NotificationSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotificationSet_NumberOfUnreadNotifications(), ecorePackage.getEInt(), "numberOfUnreadNotifications", null, 1, 1, NotificationSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		
		initEOperation(getNotificationSet__ReadAll(), null, "readAll", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		initEOperation(getNotificationSet__DeleteAllAnswered(), null, "deleteAllAnswered", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		initEClass(notificationEClass, Notification.class, "Notification", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The identifier is required (1..1) but not flagged as an ID; its role in identifying
		// notifications comes only from the key declared on the notifications reference.
		initEAttribute(getNotification_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotification_Title(), ecorePackage.getEString(), "title", null, 1, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotification_Content(), ecorePackage.getEString(), "content", null, 1, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotification_Timestamp(), ecorePackage.getELong(), "timestamp", null, 1, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The localized timestamp strings are derived and optional (0..1), unlike the long
		// timestamps, which are required.
		initEAttribute(getNotification_TimestampLocalized(), ecorePackage.getEString(), "timestampLocalized", null, 0, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// The upper bound of 3 limits a notification to at most three answer strings; the lower
		// bound of 0 allows none.
		initEAttribute(getNotification_Answers(), ecorePackage.getEString(), "answers", null, 0, 3, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The selected answer is an optional int (0..1).
		initEAttribute(getNotification_SelectedAnswer(), ecorePackage.getEInt(), "selectedAnswer", null, 0, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotification_SelectionTimestamp(), ecorePackage.getELong(), "selectionTimestamp", null, 1, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotification_SelectionTimestampLocalized(), ecorePackage.getEString(), "selectionTimestampLocalized", null, 0, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotification_ExpirationTimestamp(), ecorePackage.getELong(), "expirationTimestamp", null, 1, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotification_ExpirationTimestampLocalized(), ecorePackage.getEString(), "expirationTimestampLocalized", null, 0, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// Type, priority and status take their values from the enums created during creation, each
		// with exactly one value required.
		initEAttribute(getNotification_Type(), getNotificationType(), "type", null, 1, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotification_Priority(), getNotificationPriority(), "priority", null, 1, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotification_Status(), getNotificationStatus(), "status", null, 1, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotification_ModelElementIdentifier(), ecorePackage.getEString(), "modelElementIdentifier", null, 0, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotification_ModelElementIconURL(), ecorePackage.getEString(), "modelElementIconURL", null, 0, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotification_SenderIdentifier(), ecorePackage.getEString(), "senderIdentifier", null, 1, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotification_SenderFriendlyName(), ecorePackage.getEString(), "senderFriendlyName", null, 1, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is the container side of the notifications relationship: not composite, at most one
		// set, and the opposite of the set's notifications list.
		initEReference(getNotification_Set(), getNotificationSet(),
				getNotificationSet_Notifications(), "set", null, 0, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Push is the only attribute here with a default literal, "false".
		initEAttribute(getNotification_Push(), ecorePackage.getEBoolean(), "push", "false", 1, 1, Notification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEOperation(getNotification__Read(), null, "read", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		// The operation is kept in a variable so its single int parameter, named answer, can be
		// attached to it.
		EOperation op = initEOperation(getNotification__Answer__int(), null, "answer", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "answer", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		initEOperation(getNotification__Delete(), null, "delete", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		// Literals are added in this order: INFO, WARNING, ERROR.
		initEEnum(notificationTypeEEnum, NotificationType.class, "NotificationType");
		addEEnumLiteral(notificationTypeEEnum, NotificationType.INFO);
		addEEnumLiteral(notificationTypeEEnum, NotificationType.WARNING);
		addEEnumLiteral(notificationTypeEEnum, NotificationType.ERROR);
		
		// Priority has two literals, NORMAL and HIGH; the set's high-priority flag relies on HIGH.
		initEEnum(notificationPriorityEEnum, NotificationPriority.class, "NotificationPriority");
		addEEnumLiteral(notificationPriorityEEnum, NotificationPriority.NORMAL);
		addEEnumLiteral(notificationPriorityEEnum, NotificationPriority.HIGH);
		
		// Status has four literals; readAll acts on UNREAD, and deleteAllAnswered acts on
		// ANSWERED.
		initEEnum(notificationStatusEEnum, NotificationStatus.class, "NotificationStatus");
		addEEnumLiteral(notificationStatusEEnum, NotificationStatus.UNREAD);
		addEEnumLiteral(notificationStatusEEnum, NotificationStatus.READ);
		addEEnumLiteral(notificationStatusEEnum, NotificationStatus.ANSWERED);
		addEEnumLiteral(notificationStatusEEnum, NotificationStatus.EXPIRED);
		
		
		// Places the package in a resource under its namespace URI, so references to its elements
		// can be resolved through that URI.
		createResource("http://syrazo.de/models/notification-1.0.ecore");
		
		
		
		// Annotations are added last, because they attach to classes, features and operations that
		// must already be initialized.
		createGenModelAnnotations();
	}
	
	/**
	 * Attaches documentation under the GenModel source only to the set class, its two operations
	 * and its three features; no Notification element is annotated here.
	 */
	protected void createGenModelAnnotations() {		
		String source = "http://www.eclipse.org/emf/2002/GenModel";					
		addAnnotation
		  (notificationSetEClass, 
		   source, 
		   new String[] {"documentation", "Represents a set of notifications for an entity"});	
		addAnnotation
		  (getNotificationSet__ReadAll(), 
		   source, 
		   new String[] {"documentation", "Marks all <code>Unread</code> notifications as <code>Read</code>."});	
		addAnnotation
		  (getNotificationSet__DeleteAllAnswered(), 
		   source, 
		   new String[] {"documentation", "Deletes all <code>Answered</code> notifications."});	
		addAnnotation
		  (getNotificationSet_Notifications(), 
		   source, 
		   new String[] {"documentation", "All notifications of the set"});	
		addAnnotation
		  (getNotificationSet_UnreadHighPriorityNotifications(), 
		   source, 
		   new String[] {"documentation", "<code>true</code> if the notification set holds any notifications with status <code>Unread</code> and priority <code>High</code>."});	
		addAnnotation
		  (getNotificationSet_NumberOfUnreadNotifications(), 
		   source, 
		   new String[] {"documentation", "number of notifications with status <code>Unread</code>."});	
	}

}
