/*
 * Builds EMF adapters for frontend model objects by running a FrontendSwitch over the target,
 * where each case calls a create method. All create methods return null here, so a subclass
 * overrides the ones it needs; a null result makes the switch fall back to supertype cases and
 * finally createEObjectAdapter.
 */
package de.syrazo.app.api.frontend.util;

import de.syrazo.api.eobject.IOLITEAPIEObject;
import de.syrazo.app.api.frontend.FrontendAPI;
import de.syrazo.app.api.frontend.FrontendAPIRequestProcessor;
import de.syrazo.app.api.frontend.metadata.FrontendPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class FrontendAdapterFactory extends AdapterFactoryImpl {

	/**
	 * Shared by all instances and set from FrontendPackage.eINSTANCE by the first constructor
	 * call.
	 */
	protected static FrontendPackage modelPackage;

	public FrontendAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = FrontendPackage.eINSTANCE;
		}
	}

	/**
	 * True for the package itself or for an EObject whose class belongs to it; any other object,
	 * null included, gives false.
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

	protected FrontendSwitch<Adapter> modelSwitch = new FrontendSwitch<Adapter>() {

		@Override
		public Adapter caseFrontendAPIRequestProcessor(
				FrontendAPIRequestProcessor object) {
			return createFrontendAPIRequestProcessorAdapter();
		}

		@Override
		public Adapter caseFrontendAPI(FrontendAPI object) {
			return createFrontendAPIAdapter();
		}

		@Override
		public Adapter caseIOLITEAPIEObject(IOLITEAPIEObject object) {
			return createIOLITEAPIEObjectAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Casts the target to EObject, so any other Notifier raises ClassCastException; with no
	 * overrides, a FrontendAPI target passes through all four cases and yields null.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	public Adapter createFrontendAPIRequestProcessorAdapter() {
		return null;
	}

	public Adapter createFrontendAPIAdapter() {
		return null;
	}

	public Adapter createIOLITEAPIEObjectAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}
}
