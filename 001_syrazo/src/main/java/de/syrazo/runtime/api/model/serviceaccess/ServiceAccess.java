package de.syrazo.runtime.api.model.serviceaccess;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.runtime.api.model.serviceaccess.metadata.ServiceAccessPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Service Access</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * </ul>
 * </p>
 * 
 * @see de.syrazo.runtime.api.model.serviceaccess.metadata.ServiceAccessPackage#getServiceAccess()
 * @generated
 */
public interface ServiceAccess extends EObject {

	/**
	 * SYRAZO common model identifier.
	 */
	public final static ModelIdentifier IDENTIFIER = ModelIdentifier
			.createInSYRAZONamespace(ServiceAccessPackage.Literals.SERVICE_ACCESS
					.getName());

	/**
	 * Returns the SYRAZOServiceAccess of a given type or null if no such
	 * service access is defined.
	 * 
	 * @param <S>
	 *            to return
	 * @param serviceAccessClass
	 *            Class of service access to return, <code>null</code> disallowed
	 * @return IOLITEAPI
	 */
	<S extends IOLITEAPI> S getServiceAccess(Class<S> serviceAccessClass);

	/**
	 * Adds an SYRAZORuntimeServiceAccess to this ServiceAccess
	 * element
	 * 
	 * @param <S>
	 *            to return
	 * @param serviceAccessClass
	 *            Class of service access to return, <code>null</code> disallowed
	 * @param serviceAccess
	 *            Service access to store, <code>null</code> disallowed
	 */
	<S extends IOLITEAPI> void add(Class<S> serviceAccessClass, S serviceAccess);

}
