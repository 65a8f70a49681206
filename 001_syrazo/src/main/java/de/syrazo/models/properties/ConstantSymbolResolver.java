package de.syrazo.models.properties;

/** Symbol resolver that maps all elements to a single symbol URI. */
public interface ConstantSymbolResolver extends GraphicalSymbolResolver {

	/** identifies the graphical symbol that should be used for the element. */
	String getSymbolURI();
	
	/** identifies the graphical symbol that should be used for the element. */
	void setSymbolURI(String graphicalSymbolURI);
}
