/*
 * Resolves an EGenericType to a type name for generated code: a concrete classifier yields its
 * name, with EClass names run through a format pattern, while a type parameter is replaced by its
 * first bound, resolved recursively, or by java.lang.Object when it has no bound.
 */
package de.syrazo.api.internal.generator.extractors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.ETypeParameter;

public final class BoundTypeNameExtractor implements TypeNameExtractor<EGenericType> {

	private final String eClassPattern;
	
	
	public BoundTypeNameExtractor(final String eClassNamePattern) {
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
		
		if (eTypeParameter.getEBounds().isEmpty()) {
			// An unbounded parameter, such as T in Foo<T>, becomes java.lang.Object.
			return Object.class.getName();
		}

		return getTypeName(eTypeParameter.getEBounds().get(0));
	}

}
