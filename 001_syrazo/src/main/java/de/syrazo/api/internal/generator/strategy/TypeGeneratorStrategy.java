package de.syrazo.api.internal.generator.strategy;

import org.eclipse.emf.codegen.ecore.genmodel.GenOperation;
import org.eclipse.emf.codegen.ecore.genmodel.GenTypedElement;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.ETypeParameter;

/**
 * Produces the Java names and declaration texts used when generating one type from an Ecore model.
 */
public interface TypeGeneratorStrategy {

	/**
	 * @return The name of this Java type.
	 */
	String name();

	/**
	 * @return The package name of this Java type.
	 */
	String packageName();

	/**
	 * @return The qualified name or Java type including its
	 * packages if superclasses or interfaces are present.
	 */
	String qualifiedName();

	/**
	 * @return The declaration of a type without type parameters.
	 * For interfaces the superclasses or interfaces are used,
	 * for classes the superclass is used or the actually
	 * implemented interfaces.
	 */
	String extendsDeclaration();

	/**
	 * @return The name of the given type parameter.
	 */
	String name(final ETypeParameter eTypeParmeter);

	/**
	 * @return Declaration of the given type parameter.
	 */
	String declaration(final ETypeParameter eTypeParameter);

	/**
	 * @return The name of the given classifier.
	 */
	String name(final EClassifier eClassifier);

	/**
	 * @return Qualified name of the given classifier.
	 */
	String qualifiedName(final EClassifier eClassifier);

	/**
	 * @return The type parameters of this type.
	 */
	String typeParameters();

	/**
	 * @return The type parameters of the given classifier.
	 */
	String typeParameters(final EClassifier eClassifier);

	/**
	 * @return Type parameters declaration of this type.
	 */
	String typeParametersDeclaration();

	/**
	 * @return Type parameters declaration of the given classifier.
	 */
	String typeParametersDeclaration(final EClassifier eClassifier);

	/**
	 * @return The parameters declaration of the given operation, 
	 *	e.g. "(String par1, String par2)" for the operation declaration
	 *  "void operation(final String par1, final String par2)".
	 */
	String parametersDeclaration(final GenOperation genOperation);

	/**
	 * @return The type which can be used when generating a type
	 * for the given generator type element.
	 */
	String type(final GenTypedElement genElement);

	/**
	 * @return The type of the given generator typed element, even
	 * if the type is a list of such typed elements.
	 */
	String typeWithoutList(final GenTypedElement genElement);

}
