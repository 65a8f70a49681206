package de.syrazo.models.properties;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

/** Resolves the graphical symbol for an element based on its properties. */
public interface GraphicalSymbolResolver extends EObjectWithSerializer {

	/**
	 * Resolves the graphical symbol for an element.
	 * 
	 * @param element
	 *            the element
	 * @return the URI of the graphical symbol
	 */
	String getSymbolURI(ElementWithProperties element);
}
