/*
 * Supplies a GenClassifier's plain name to the pattern formatting of TypeNameFormattingExtractor,
 * so pattern "%sImpl" turns Foo into FooImpl.
 */
package de.syrazo.api.internal.generator.extractors;

import org.eclipse.emf.codegen.ecore.genmodel.GenClassifier;

public final class GenClassifierNameExtractor extends TypeNameFormattingExtractor<GenClassifier> {

	public GenClassifierNameExtractor(String typeNamePattern) {
		super(typeNamePattern);
	}

	@Override
	protected String getUnformattedTypeName(GenClassifier element) {
		return element.getName();
	}

}
