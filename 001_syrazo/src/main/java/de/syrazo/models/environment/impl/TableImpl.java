/*
 * Table model class that adds nothing to FurnitureImpl except returning the TABLE metaclass from
 * eStaticClass.
 */
package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.Table;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import org.eclipse.emf.ecore.EClass;

public class TableImpl extends FurnitureImpl implements Table {

	protected TableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EnvironmentPackage.Literals.TABLE;
	}

} //TableImpl
