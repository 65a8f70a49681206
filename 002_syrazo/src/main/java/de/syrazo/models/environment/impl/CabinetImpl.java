package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.Cabinet;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Cabinet adds no features of its own; all state and reflective access come from FurnitureImpl.
 */
public class CabinetImpl extends FurnitureImpl implements Cabinet {

	protected CabinetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Makes eClass() report Cabinet rather than Furniture. Saved XMI names this type.
		return EnvironmentPackage.Literals.CABINET;
	}

} //CabinetImpl
