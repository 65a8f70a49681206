/*
 * Turns an EMF generator class and the Ecore types it refers to into Java type-name strings for
 * code generation. The constructor captures the generator class, its Ecore classifier and that
 * classifier's package. Later calls compare other classifiers against that package. Same-package
 * EClasses are named through the subclass's packageName() and name(). Other generator classes
 * resolve through the generator model to their interface package, and anything else uses its
 * imported instance class name. Multi-valued elements are wrapped as java.util.List unless the
 * list-item variant is requested.
 */
package de.syrazo.api.internal.generator.strategy;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.codegen.ecore.genmodel.GenClass;
import org.eclipse.emf.codegen.ecore.genmodel.GenClassifier;
import org.eclipse.emf.codegen.ecore.genmodel.GenTypedElement;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.ETypeParameter;
import org.eclipse.emf.ecore.ETypedElement;

abstract class GenClassStrategy implements TypeGeneratorStrategy {

	/**
	 * Joins the two parts with a dot, and a null package gives the bare name: ("a.b", "Foo") gives
	 * "a.b.Foo", while (null, "Foo") gives "Foo".
	 */
	protected static final String constructQualifiedName(final String packageName, final String classifierName) {
		if (classifierName == null) {
			throw new IllegalArgumentException("'classifierName' argument must not be null");
		}
		return (packageName == null) ? classifierName :
			String.format(TypeGeneratorStrategyUtility.PATTERN_STRING_DOT_STRING, packageName, classifierName);
	}

	private final GenClass genClass;

	private final EPackage ePackage;

	private final EClassifier eClassifier;

	/**
	 * Rejects input up front so all three fields are non-null for the object's lifetime; later
	 * methods such as isSamePackage use ePackage without checking it.
	 */
	protected GenClassStrategy(final GenClass generatorClass) {
		if (generatorClass == null) {
			throw new IllegalArgumentException("'generatorClass' argument must not be null");
		}
		this.genClass = generatorClass;
		this.eClassifier = generatorClass.getEcoreClassifier();
		if (this.eClassifier == null) {
			throw new IllegalArgumentException("Ecore classifier of generator class must not be null");
		}
		this.ePackage = eClassifier.getEPackage();
		if (this.ePackage == null) {
			throw new IllegalArgumentException("Ecore pacakge of generator class must not be null");
		}
	}

	protected final EClassifier getEClassifier() {
		return this.eClassifier;
	}

	protected final EPackage getEPackage() {
		return this.ePackage;
	}

	protected final GenClass getGenClass() {
		return this.genClass;
	}

	protected final boolean isSamePackage(final EClassifier eClassifierToCheck) {
		if (eClassifierToCheck == null) {
			throw new IllegalArgumentException("'eClassifierToCheck' argument must not be null");
		}
		return this.isSamePackage(eClassifierToCheck.getEPackage());
	}

	protected final boolean isSamePackage(final EPackage ePackageToCheck) {
		if (ePackageToCheck == null) {
			throw new IllegalArgumentException("'ePackageToCheck' argument must not be null");
		}
		// Packages match when their nsURI strings are equal, not by object identity.
		return this.ePackage.getNsURI().equals(ePackageToCheck.getNsURI());
	}

	protected final GenClassifier getGenClassifier(final EClassifier eClassifier) {
		if (eClassifier == null) {
			throw new IllegalArgumentException("'eClassifier' argument must not be null");
		}
		// Resolves the classifier through the generator model that owns this generator class.
		return this.genClass.getGenModel().findGenClassifier(eClassifier);
	}

	@Override
	public final String qualifiedName() {
		// packageName() is supplied by the concrete subclass, so the qualified name follows that
		// subclass's package choice.
		return constructQualifiedName(packageName(), name());
	}

	@Override
	public final String typeParameters() {
		return this.typeParameters(this.eClassifier);
	}

	@Override
	public final String name() {
		return this.name(this.eClassifier);
	}

	@Override
	public final String typeParametersDeclaration() {
		return this.typeParametersDeclaration(this.eClassifier);
	}

	/**
	 * Only the first bound is used, and an unbounded parameter yields null; for <T extends Foo &
	 * Bar> the result is Foo.
	 */
	protected final EClassifier getBoundClassifier(final ETypeParameter eTypeParmeter) {
		final EList<EGenericType> eBounds = eTypeParmeter.getEBounds();
		return (eBounds == null || eBounds.isEmpty()) ? null : eBounds.get(0).getEClassifier();
	}

	/**
	 * Builds the type text from the Ecore generic type. No generic type gives "void" and a bare
	 * wildcard gives "?". A parameter bounded by a same-package EClass becomes that bound's
	 * qualified name. A generic classifier gets one "?" per parameter, so a classifier with two
	 * parameters renders as its qualified name followed by "<?, ?>".
	 */
	private String boundType(final ETypedElement eTypedElement, final boolean listItem) {
		String typeName;
		final EGenericType eGenericType = eTypedElement.getEGenericType();
		if (eGenericType == null) {
			typeName = "void";
		} else {
			final EClassifier elementClassifier = eGenericType.getEClassifier();
			if (elementClassifier == null) {
				final ETypeParameter eTypeParameter = eGenericType.getETypeParameter();
				if (eTypeParameter == null) {
					typeName = "?";
				} else {
					final EClassifier boundClassifier = this.getBoundClassifier(eTypeParameter);
					// Other bounds, and bounds outside this package, keep the parameter's own
					// name, for example "T".
					if (boundClassifier instanceof EClass && this.isSamePackage(boundClassifier)) {
						typeName = this.qualifiedName(boundClassifier);
					} else {
						typeName = this.name(eTypeParameter);
					}
				}
			} else {
				final List<ETypeParameter> eTypeParameters = elementClassifier.getETypeParameters();
				if (eTypeParameters.isEmpty()) {
					typeName = this.qualifiedName(elementClassifier);
				} else {
					final StringBuilder typeNameBuilder = new StringBuilder(this.qualifiedName(elementClassifier));
					typeNameBuilder.append('<');
					for(final Iterator<ETypeParameter> i = eTypeParameters.iterator();i.hasNext();) {
						final ETypeParameter eTypeParameter = i.next();
						// Strategy: replace all type parameters with ?
						typeNameBuilder.append('?');
						if (i.hasNext()) {
							typeNameBuilder.append(TypeGeneratorStrategyUtility.SEPARATOR_TYPE_PARAMETER);
						}
					}
					typeNameBuilder.append('>');
					typeName = typeNameBuilder.toString();
				}
			}
		}

		// listItem suppresses the wrapping so typeWithoutList gets the element type; a many-valued
		// Foo otherwise becomes "java.util.List<a.b.Foo>".
		if (eTypedElement.isMany() && !listItem) {
			return String.format(TypeGeneratorStrategyUtility.PATTERN_JAVA_UTIL_LIST, typeName);
		} else {
			return typeName;
		}
	}

	@Override
	public final String type(final GenTypedElement genElement) {
		return this.type(genElement, false);
	}

	@Override
	public final String typeWithoutList(final GenTypedElement genElement) {
		return this.type(genElement, true);
	}

	/**
	 * Ecore typed elements take the boundType path. Otherwise the generator's type classifier is
	 * named, with its type parameters appended. When no Ecore classifier is reachable, the
	 * generator's own imported type text is used. Here the list wrapping follows isListType()
	 * rather than isMany().
	 */
	private final String type(final GenTypedElement genElement, final boolean listItem) {
		String typeName;
		final EModelElement ecoreModelElement = genElement.getEcoreModelElement();
		if (ecoreModelElement instanceof ETypedElement) {
			return this.boundType((ETypedElement) ecoreModelElement, listItem);
		} else {
			final GenClassifier typeGenClassifier = genElement.getTypeGenClassifier();
			if (typeGenClassifier == null) {
				if (ecoreModelElement instanceof EClassifier) {
					final EClassifier ecoreClassifier = (EClassifier) ecoreModelElement;
					typeName = this.qualifiedName(ecoreClassifier) + this.typeParameters(ecoreClassifier);
				} else {
					typeName = genElement.getImportedType(this.getGenClass());
				}
			} else {
				final EClassifier ecoreClassifier = typeGenClassifier.getEcoreClassifier();
				if (ecoreClassifier == null) {
					typeName = genElement.getImportedType(this.getGenClass());
				} else {
					typeName = this.qualifiedName(ecoreClassifier) + this.typeParameters(ecoreClassifier);
				}
			}
		}

		if (genElement.isListType() && !listItem) {
			return String.format(TypeGeneratorStrategyUtility.PATTERN_JAVA_UTIL_LIST, typeName);
		} else {
			return typeName;
		}
	}

	/**
	 * Same-package EClasses are named through this strategy's packageName(). EClasses in other
	 * packages use their generator package's interface package name. Data types and other
	 * classifiers use the imported instance class name.
	 */
	@Override
	public final String qualifiedName(final EClassifier eClassifier) {
		if (this.isSamePackage(eClassifier) && eClassifier instanceof EClass) {
			return constructQualifiedName(this.packageName(), this.name(eClassifier));
		}
		GenClassifier genClassifier = this.getGenClassifier(eClassifier);
		if (genClassifier instanceof GenClass) {
			return constructQualifiedName(genClassifier.getGenPackage().getInterfacePackageName(),
					this.name(eClassifier));
		} else {
			return genClassifier.getImportedInstanceClassName();
		}
	}

}
