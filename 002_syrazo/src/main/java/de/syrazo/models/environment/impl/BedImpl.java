package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.Bed;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Bed adds no features of its own; all state and reflective access come from FurnitureImpl.
 */
public class BedImpl extends FurnitureImpl implements Bed {

	protected BedImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Makes eClass() report Bed rather than Furniture. Saved XMI names this type.
		return EnvironmentPackage.Literals.BED;
	}

} //BedImpl
