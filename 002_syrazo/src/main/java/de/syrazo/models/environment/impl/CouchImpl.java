package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.Couch;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Couch adds no features of its own; all state and reflective access come from FurnitureImpl.
 */
public class CouchImpl extends FurnitureImpl implements Couch {

	protected CouchImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Makes eClass() report Couch rather than Furniture. Saved XMI names this type.
		return EnvironmentPackage.Literals.COUCH;
	}

} //CouchImpl
