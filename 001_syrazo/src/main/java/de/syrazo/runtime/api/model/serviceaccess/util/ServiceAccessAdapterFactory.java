package de.syrazo.runtime.api.model.serviceaccess.util;

import de.syrazo.runtime.api.model.serviceaccess.ServiceAccess;
import de.syrazo.runtime.api.model.serviceaccess.metadata.ServiceAccessPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model. It provides an adapter
 * <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see de.syrazo.runtime.api.model.serviceaccess.metadata.ServiceAccessPackage
 * @generated
 */
public class ServiceAccessAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * 
	 * @generated
	 */
	protected static ServiceAccessPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * 
	 * @generated
	 */
	public ServiceAccessAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ServiceAccessPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the object is either the
	 * model's package or is an instance object of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ServiceAccessSwitch<Adapter> modelSwitch = new ServiceAccessSwitch<Adapter>() {
		@Override
		public Adapter caseServiceAccess(ServiceAccess object) {
			return createServiceAccessAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link de.syrazo.runtime.api.model.serviceaccess.ServiceAccess
	 * <em>Service Access</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see de.syrazo.runtime.api.model.serviceaccess.ServiceAccess
	 * @generated
	 */
	public Adapter createServiceAccessAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This
	 * default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} // ServiceAccessAdapterFactory
