package de.syrazo.runtime.api.model.serviceaccess.impl;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.runtime.api.model.serviceaccess.ServiceAccess;
import de.syrazo.runtime.api.model.serviceaccess.metadata.ServiceAccessPackage;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Implementation of the model object '<em>Service Access</em>', keeping the
 * registered service accesses in a map keyed by their class.
 * 
 * @generated
 */
public class ServiceAccessImpl extends MinimalEObjectImpl.Container implements
		ServiceAccess {

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ServiceAccessImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ServiceAccessPackage.Literals.SERVICE_ACCESS;
	}

	/**
	 * implementation specific access map...
	 */
	private final Map<Class<? extends IOLITEAPI>, IOLITEAPI> accessMap = new HashMap<Class<? extends IOLITEAPI>, IOLITEAPI>();

	/**
	 * {@inheritDoc }
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final <S extends IOLITEAPI> S getServiceAccess(
			Class<S> serviceAccessClass) {
		if (serviceAccessClass == null) {
			throw new IllegalArgumentException(
					"'serviceAccessClass' argument must not be null");
		}

		return (S) this.accessMap.get(serviceAccessClass);
	}

	/**
	 * {@inheritDoc }
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final <S extends IOLITEAPI> void add(Class<S> serviceAccessClass,
			S serviceAccess) {
		if (serviceAccessClass == null) {
			throw new IllegalArgumentException(
					"'serviceAccessClass' argument must not be null");
		}
		if (serviceAccess == null) {
			throw new IllegalArgumentException(
					"'serviceAccess' argument must not be null");
		}
		this.accessMap.put(serviceAccessClass, serviceAccess);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
		case ServiceAccessPackage.SERVICE_ACCESS___GET_SERVICE_ACCESS__CLASS:
			return getServiceAccess((Class<? extends IOLITEAPI>) arguments
					.get(0));
		case ServiceAccessPackage.SERVICE_ACCESS___ADD__CLASS_IOLITEAPI:
			add((Class<IOLITEAPI>) arguments.get(0), (IOLITEAPI) arguments
					.get(1));
			return null;
		}
		return super.eInvoke(operationID, arguments);
	}

}
