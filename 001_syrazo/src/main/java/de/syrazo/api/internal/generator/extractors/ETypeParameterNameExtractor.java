/*
 * Turns an EGenericType into a type name: a concrete classifier gives its name, formatted through
 * the pattern when it is an EClass, and a type parameter gives its own declared name, so T stays T
 * instead of being replaced by a bound.
 */
package de.syrazo.api.internal.generator.extractors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.ETypeParameter;

public final class ETypeParameterNameExtractor implements TypeNameExtractor<EGenericType> {

	private final String eClassPattern;
	
	
	public ETypeParameterNameExtractor(final String eClassNamePattern) {
		// A null pattern falls back to "%s", which leaves the name unchanged.
		this.eClassPattern = eClassNamePattern == null ? "%s" : eClassNamePattern;
	}
	
	
	@Override
	public String getTypeName(final EGenericType element) {
		if (element == null) {
			throw new IllegalArgumentException("'element' argument must not be null");
		}

		final ETypeParameter eTypeParameter = element.getETypeParameter();
		if (eTypeParameter == null) {
			final EClassifier eClassifier = element.getEClassifier();
			if (eClassifier instanceof EClass) {
				return String.format(this.eClassPattern, eClassifier.getName());
			}
			 
			return eClassifier.getName();
		}
		
		return eTypeParameter.getName();
	}

}
