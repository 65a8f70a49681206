package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.Chair;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Chair adds no features of its own; all state and reflective access come from FurnitureImpl.
 */
public class ChairImpl extends FurnitureImpl implements Chair {

	protected ChairImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Makes eClass() report Chair rather than Furniture. Saved XMI names this type.
		return EnvironmentPackage.Literals.CHAIR;
	}

} //ChairImpl
