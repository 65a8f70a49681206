/*
 * Abstract base for objects that compute a graphical symbol URI for an element with properties.
 * Its only reflective operation, ID 0, forwards to the abstract getSymbolURI, which subclasses
 * must implement.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.GraphicalSymbolResolver;
import de.syrazo.models.properties.PropertiesPackage;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public abstract class GraphicalSymbolResolverImpl extends ConcurrentEObjectImpl implements GraphicalSymbolResolver {

	protected GraphicalSymbolResolverImpl() {
		super();
	}

	// operation ID 0 = getSymbolURI
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 0:
				// The single argument must be an ElementWithProperties; any other operation ID
				// goes to the superclass.
				return getSymbolURI((ElementWithProperties) arguments.get(0));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public abstract String getSymbolURI(ElementWithProperties element);

	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.GRAPHICAL_SYMBOL_RESOLVER;
	}

}
