package de.syrazo.models.app;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Management</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.app.AppManagement#getInstalledApps <em>Installed Apps</em>}</li>
 *   <li>{@link de.syrazo.models.app.AppManagement#getAvailableApps <em>Available Apps</em>}</li>
 *   <li>{@link de.syrazo.models.app.AppManagement#getSYRAZOAppManagementServiceAccess <em>SYRAZO App Management Service Access</em>}</li>
 *   <li>{@link de.syrazo.models.app.AppManagement#getUserIdentifier <em>User Identifier</em>}</li>
 *   <li>{@link de.syrazo.models.app.AppManagement#isUpdateRequested <em>Update Requested</em>}</li>
 * </ul>
 */
public interface AppManagement extends EObject {
	/**
	 * Returns the value of the '<em><b>Installed Apps</b></em>' reference list.
	 * The list contents are of type {@link de.syrazo.models.app.App}.
	 * @return the value of the '<em>Installed Apps</em>' reference list.
	 */
	List<App> getInstalledApps();

	/**
	 * Returns the value of the '<em><b>Available Apps</b></em>' reference list.
	 * The list contents are of type {@link de.syrazo.models.app.App}.
	 * @return the value of the '<em>Available Apps</em>' reference list.
	 */
	List<App> getAvailableApps();

	/**
	 * Returns the value of the '<em><b>SYRAZO App Management Service Access</b></em>' attribute.
	 * @return the value of the '<em>SYRAZO App Management Service Access</em>' attribute.
	 * @see #setSYRAZOAppManagementServiceAccess(SYRAZOAppManagementServiceAccess)
	 */
	SYRAZOAppManagementServiceAccess getSYRAZOAppManagementServiceAccess();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.AppManagement#getSYRAZOAppManagementServiceAccess <em>SYRAZO App Management Service Access</em>}' attribute.
	 * @param value the new value of the '<em>SYRAZO App Management Service Access</em>' attribute.
	 * @see #getSYRAZOAppManagementServiceAccess()
	 */
	void setSYRAZOAppManagementServiceAccess(SYRAZOAppManagementServiceAccess value);

	/**
	 * Returns the value of the '<em><b>User Identifier</b></em>' attribute.
	 * @return the value of the '<em>User Identifier</em>' attribute.
	 * @see #setUserIdentifier(UserIdentifier)
	 */
	UserIdentifier getUserIdentifier();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.AppManagement#getUserIdentifier <em>User Identifier</em>}' attribute.
	 * @param value the new value of the '<em>User Identifier</em>' attribute.
	 * @see #getUserIdentifier()
	 */
	void setUserIdentifier(UserIdentifier value);

	/**
	 * Returns the value of the '<em><b>Update Requested</b></em>' attribute.
	 * @return the value of the '<em>Update Requested</em>' attribute.
	 * @see #setUpdateRequested(boolean)
	 */
	boolean isUpdateRequested();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.AppManagement#isUpdateRequested <em>Update Requested</em>}' attribute.
	 * @param value the new value of the '<em>Update Requested</em>' attribute.
	 * @see #isUpdateRequested()
	 */
	void setUpdateRequested(boolean value);

	 /**
	  * The implementation sets the Update Requested flag to true and nothing else. Only
	  * setUpdateRequested(false) or an unset clears it again. It can also be invoked reflectively
	  * as operation 0.
	  */
	 void requestUpdate();

} // AppManagement
