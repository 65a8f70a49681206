/*
 * Shelf model class that adds nothing to FurnitureImpl except returning the SHELF metaclass from
 * eStaticClass.
 */
package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.Shelf;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import org.eclipse.emf.ecore.EClass;

public class ShelfImpl extends FurnitureImpl implements Shelf {

	protected ShelfImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EnvironmentPackage.Literals.SHELF;
	}

} //ShelfImpl
