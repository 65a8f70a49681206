package de.syrazo.models.notification.metadata;

import de.syrazo.models.notification.Notification;
import de.syrazo.models.notification.NotificationSet;
import de.syrazo.models.notification.impl.NotificationFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * 
 * @see de.syrazo.models.notification.metadata.NotificationPackage
 * @generated
 */
public interface NotificationFactory extends EFactory {

    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    NotificationFactory eINSTANCE = NotificationFactoryImpl.init();

    /**
	   * Returns a new object of class '<em>Notification</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	   * @return a new object of class '<em>Notification</em>'.
     * @generated
     */
    Notification createNotification();

    /**
	   * Returns a new object of class '<em>Set</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	   * @return a new object of class '<em>Set</em>'.
     * @generated
     */
    NotificationSet createNotificationSet();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    NotificationPackage getNotificationPackage();

} //NotificationFactory
