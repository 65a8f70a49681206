package de.syrazo.models.app;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Version</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.app.Version#getVersionID <em>Version ID</em>}</li>
 *   <li>{@link de.syrazo.models.app.Version#getPublishTime <em>Publish Time</em>}</li>
 *   <li>{@link de.syrazo.models.app.Version#getSize <em>Size</em>}</li>
 *   <li>{@link de.syrazo.models.app.Version#getAPIPermissions <em>API Permissions</em>}</li>
 *   <li>{@link de.syrazo.models.app.Version#getDevicePermissions <em>Device Permissions</em>}</li>
 *   <li>{@link de.syrazo.models.app.Version#getRuntimeVersion <em>Runtime Version</em>}</li>
 *   <li>{@link de.syrazo.models.app.Version#getName <em>Name</em>}</li>
 * </ul>
 */
public interface Version extends EObject {
	/**
	 * Returns the value of the '<em><b>Version ID</b></em>' attribute.
	 * @return the value of the '<em>Version ID</em>' attribute.
	 * @see #setVersionID(String)
	 */
	String getVersionID();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.Version#getVersionID <em>Version ID</em>}' attribute.
	 * @param value the new value of the '<em>Version ID</em>' attribute.
	 * @see #getVersionID()
	 */
	void setVersionID(String value);

	/**
	 * Returns the value of the '<em><b>Publish Time</b></em>' attribute.
	 * @return the value of the '<em>Publish Time</em>' attribute.
	 * @see #setPublishTime(long)
	 */
	long getPublishTime();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.Version#getPublishTime <em>Publish Time</em>}' attribute.
	 * @param value the new value of the '<em>Publish Time</em>' attribute.
	 * @see #getPublishTime()
	 */
	void setPublishTime(long value);

	/**
	 * Returns the value of the '<em><b>Size</b></em>' attribute.
	 * @return the value of the '<em>Size</em>' attribute.
	 * @see #setSize(long)
	 */
	long getSize();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.Version#getSize <em>Size</em>}' attribute.
	 * @param value the new value of the '<em>Size</em>' attribute.
	 * @see #getSize()
	 */
	void setSize(long value);

	/**
	 * Returns the value of the '<em><b>API Permissions</b></em>' reference list.
	 * The list contents are of type {@link de.syrazo.models.app.Permission}.
	 * @return the value of the '<em>API Permissions</em>' reference list.
	 */
	List<Permission> getAPIPermissions();

	/**
	 * Returns the value of the '<em><b>Device Permissions</b></em>' reference list.
	 * The list contents are of type {@link de.syrazo.models.app.Permission}.
	 * @return the value of the '<em>Device Permissions</em>' reference list.
	 */
	List<Permission> getDevicePermissions();

	/**
	 * Returns the value of the '<em><b>Runtime Version</b></em>' attribute.
	 * @return the value of the '<em>Runtime Version</em>' attribute.
	 * @see #setRuntimeVersion(String)
	 */
	String getRuntimeVersion();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.Version#getRuntimeVersion <em>Runtime Version</em>}' attribute.
	 * @param value the new value of the '<em>Runtime Version</em>' attribute.
	 * @see #getRuntimeVersion()
	 */
	void setRuntimeVersion(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.Version#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

} // Version
