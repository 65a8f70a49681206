/*
 * Generation strategy that reproduces the standard EMF interface of a GenClass. Package, extends
 * clause, classifier names and operation parameters come straight from the GenModel, and type
 * parameters keep their declared names. Type parameter lists are built by
 * TypeGeneratorStrategyUtility with this strategy.
 */
package de.syrazo.api.internal.generator.strategy;

import org.eclipse.emf.codegen.ecore.genmodel.GenClass;
import org.eclipse.emf.codegen.ecore.genmodel.GenClassifier;
import org.eclipse.emf.codegen.ecore.genmodel.GenOperation;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.ETypeParameter;
import org.eclipse.emf.ecore.ETypedElement;

public final class DefaultGenClassInterfaceGeneratorStrategy extends GenClassStrategy {

	public DefaultGenClassInterfaceGeneratorStrategy(final GenClass generatorClass) {
		super(generatorClass);
	}

	@Override
	public String declaration(final ETypeParameter eTypeParameter) {
		return TypeGeneratorStrategyUtility.getTypeParameterDeclaration(eTypeParameter, this);
	}
	
	@Override
	public String extendsDeclaration() {
		return getGenClass().getInterfaceExtends();
	}
	
	/**
	 * A GenClass yields its interface name; any other classifier, such as a data type, yields its
	 * plain name.
	 */
	@Override
	public String name(final EClassifier eClassifier) {
		final GenClassifier genClassifier = getGenClassifier(eClassifier);
		return genClassifier instanceof GenClass ? ((GenClass)genClassifier).getInterfaceName() : genClassifier.getName();
	}
	
	/**
	 * The declared name is kept unchanged, so T stays T.
	 */
	@Override
	public String name(final ETypeParameter eTypeParameter) {
		return eTypeParameter.getName();
	}
	
	@Override
	public String packageName() {
		return getGenClass().getGenPackage().getInterfacePackageName();
	}

	/**
	 * Delegates to the GenOperation's own parameter rendering in the context of this GenClass.
	 */
	@Override
	public String parametersDeclaration(GenOperation genOperation) {
		return genOperation.getParameters(getGenClass());
	}
	
	public String type(ETypedElement eTypedElememt, boolean listItem) {
		// no type names are provided by this strategy
		return null;
	}
	
	@Override
	public String typeParameters(EClassifier eClassifier) {
		return TypeGeneratorStrategyUtility.getTypeParameters(eClassifier.getETypeParameters(), this);
	}
	
	@Override
	public String typeParametersDeclaration(final EClassifier eClassifier) {
		return TypeGeneratorStrategyUtility.getTypeParametersDeclaration(eClassifier.getETypeParameters(), this);
	}
}
