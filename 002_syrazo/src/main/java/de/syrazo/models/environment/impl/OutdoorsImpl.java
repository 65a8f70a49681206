package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.Outdoors;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Outdoors adds no features of its own; all state and reflective access come from PlaceImpl.
 */
public class OutdoorsImpl extends PlaceImpl implements Outdoors {

	protected OutdoorsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This is the only difference from PlaceImpl; it decides which EClass reflection and the
		// factory see.
		return EnvironmentPackage.Literals.OUTDOORS;
	}

} //OutdoorsImpl
