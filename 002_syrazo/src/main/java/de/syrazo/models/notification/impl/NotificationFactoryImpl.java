/*
 * Builds objects and values for the notification model. init first asks the global EPackage
 * registry for a factory registered under the package namespace URI and creates a new instance
 * only when none is found. create picks the concrete class by classifier id and can build a
 * NotificationSet or a Notification. createFromString and convertToString cover the three enum
 * data types: type, priority and status. Parsing goes through each enum's get(String), which
 * matches on the literal, and writing uses toString, which returns that same literal, so a value
 * survives a round trip.
 */
package de.syrazo.models.notification.impl;

import de.syrazo.models.notification.Notification;
import de.syrazo.models.notification.NotificationPriority;
import de.syrazo.models.notification.NotificationSet;
import de.syrazo.models.notification.NotificationStatus;
import de.syrazo.models.notification.NotificationType;
import de.syrazo.models.notification.metadata.NotificationFactory;
import de.syrazo.models.notification.metadata.NotificationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 */
public class NotificationFactoryImpl extends EFactoryImpl implements NotificationFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static NotificationFactory init() {
		// The cast can fail if the registered factory is of another type; catching Exception logs
		// that and falls through to the fallback below.
		try {
			NotificationFactory theNotificationFactory = (NotificationFactory)EPackage.Registry.INSTANCE.getEFactory(NotificationPackage.eNS_URI);
			if (theNotificationFactory != null) {
				return theNotificationFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup threw; this method does not register
		// the new instance.
		return new NotificationFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public NotificationFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Any id other than the two object classes throws IllegalArgumentException instead of
		// returning null.
		switch (eClass.getClassifierID()) {
			case NotificationPackage.NOTIFICATION_SET: return createNotificationSet();
			case NotificationPackage.NOTIFICATION: return createNotification();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case NotificationPackage.NOTIFICATION_TYPE:
				return createNotificationTypeFromString(eDataType, initialValue);
			case NotificationPackage.NOTIFICATION_PRIORITY:
				return createNotificationPriorityFromString(eDataType, initialValue);
			case NotificationPackage.NOTIFICATION_STATUS:
				return createNotificationStatusFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case NotificationPackage.NOTIFICATION_TYPE:
			case NotificationPackage.NOTIFICATION_PRIORITY:
			case NotificationPackage.NOTIFICATION_STATUS:
				// A null value passes through as null. Otherwise toString gives the literal, for
				// example HIGH gives "High", which createFromString reads back.
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public NotificationSet createNotificationSet() {
		NotificationSetImpl notificationSet = new NotificationSetImpl();
		return notificationSet;
	}

	@Override
	public Notification createNotification() {
		NotificationImpl notification = new NotificationImpl();
		return notification;
	}

	public NotificationType createNotificationTypeFromString(EDataType eDataType, String initialValue) {
		// get(String) compares literals with equals, so it is case-sensitive. "Warning" gives
		// WARNING, while "warning" or a null input gives null and the exception below.
		NotificationType result = NotificationType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public NotificationPriority createNotificationPriorityFromString(EDataType eDataType, String initialValue) {
		NotificationPriority result = NotificationPriority.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public NotificationStatus createNotificationStatusFromString(EDataType eDataType, String initialValue) {
		NotificationStatus result = NotificationStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	@Override
	public NotificationPackage getNotificationPackage() {
		// The cast holds only if the package set on this factory is a NotificationPackage.
		return (NotificationPackage)getEPackage();
	}

} //NotificationFactoryImpl
