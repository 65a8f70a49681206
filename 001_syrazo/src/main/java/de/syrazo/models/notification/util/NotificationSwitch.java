/*
 * Dispatches a notification model object to a typed case method: doSwitch picks the case by
 * classifier ID, and when that case returns null, defaultCase gives the result. Each case here
 * returns null, so subclasses override the cases they handle. isSwitchFor limits the inherited
 * dispatch to the notification package, whose instance is cached in a static field that all
 * switches share.
 */
package de.syrazo.models.notification.util;

import de.syrazo.models.notification.Notification;
import de.syrazo.models.notification.NotificationSet;
import de.syrazo.models.notification.metadata.NotificationPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * Type switch over the notification model: doSwitch calls the case of the object's class and falls
 * back to defaultCase when that returns null.
 */
public class NotificationSwitch<T> extends Switch<T> {

	protected static NotificationPackage modelPackage;

	public NotificationSwitch() {
		// The package is looked up once, by the first switch built; later constructors keep it.
		if (modelPackage == null) {
			modelPackage = NotificationPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case NotificationPackage.NOTIFICATION_SET: {
				NotificationSet notificationSet = (NotificationSet)theEObject;
				T result = caseNotificationSet(notificationSet);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case NotificationPackage.NOTIFICATION: {
				Notification notification = (Notification)theEObject;
				T result = caseNotification(notification);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseNotificationSet(NotificationSet object) {
		return null;
	}

	public T caseNotification(Notification object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //NotificationSwitch
