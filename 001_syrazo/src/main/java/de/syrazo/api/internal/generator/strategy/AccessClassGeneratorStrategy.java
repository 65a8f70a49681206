/*
 * Generation strategy for the access class of a GenClass, placed in the access-class package and
 * named with an Access suffix. It combines two other strategies, one for the access interface and
 * one for the original interface. A type parameter bounded by an EClass of the same package is
 * written twice, first in its access form and then in its original form, while other parameters
 * use the original strategy alone. Operation parameter lists come from the access interface
 * strategy.
 */
package de.syrazo.api.internal.generator.strategy;

import de.syrazo.api.internal.access.Access;
import de.syrazo.api.internal.generator.AccessGenPackage;
import de.syrazo.api.internal.generator.EClassUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.codegen.ecore.genmodel.GenClass;
import org.eclipse.emf.codegen.ecore.genmodel.GenOperation;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.ETypeParameter;
import org.eclipse.emf.ecore.util.EcoreUtil;

public final class AccessClassGeneratorStrategy extends GenClassStrategy {

	/**
	 * Supplies access names for same-package classes and bounded parameters, and all operation
	 * parameter lists.
	 */
	private final TypeGeneratorStrategy interfaceStrategy;
	/**
	 * Supplies the second, original half of each paired parameter and the names of unpaired ones.
	 */
	private final TypeGeneratorStrategy originalStrategy;
	private final AccessGenPackage genPackage;

	
	public AccessClassGeneratorStrategy(final AccessGenPackage accessGenPackage, final GenClass generatorClass, 
			final TypeGeneratorStrategy accessInterfaceStrategy, final TypeGeneratorStrategy originalInterfaceStrategy) {
		super(generatorClass);
		
		if (accessGenPackage == null) {
			throw new IllegalArgumentException("'accessGenPackage' argument must not be null");
		}

		if (accessInterfaceStrategy == null) {
			throw new IllegalArgumentException("'accessInterfaceStrategy' argument must not be null");
		}
		
		if (originalInterfaceStrategy == null) {
			throw new IllegalArgumentException("'originalInterfaceStrategy' argument must not be null");
		}

		this.interfaceStrategy = accessInterfaceStrategy;
		this.originalStrategy = originalInterfaceStrategy;
		this.genPackage = accessGenPackage;
	}
	
	@Override
	public String packageName() {
		return this.genPackage.accessClassPackageName();
	}
	
	/**
	 * Chooses one super class: the first generic same-package super type that has a classifier,
	 * else the first non-generic same-package super type, else Access. For generic Base<Item> with
	 * Item a same-package EClass, each such argument contributes two entries, its access interface
	 * name and its original interface name.
	 */
	@Override
	public String extendsDeclaration() {
		final GenClass genClass = getGenClass();
		final EClass eClass = genClass.getEcoreClass();
		final EPackage ePackage = eClass.getEPackage();
		final Set<EClass> samePackageSuperTypes = EClassUtil.getSamePackageNonGenericSuperTypes(eClass, ePackage);
		final Set<EGenericType> eGenericSuperTypes = EClassUtil.getSamePackageGenericSuperTypes(eClass, ePackage);

		for (final EGenericType eGenericType : eGenericSuperTypes) {
			final EClassifier eClassifier = eGenericType.getEClassifier();
			// A generic super type without a classifier names nothing to extend and is skipped.
			if (eClassifier == null) {
				continue;
			}

			final StringBuilder classExtends = new StringBuilder("extends");
			classExtends.append(' ');
			classExtends.append(qualifiedName(eClassifier));

			final EList<EGenericType> eTypeArguments = eGenericType.getETypeArguments();
			if (!eTypeArguments.isEmpty()) {
				classExtends.append('<');
				
				for (final Iterator<EGenericType> iter = eTypeArguments.iterator(); iter.hasNext(); ) {
					final EGenericType eTypeArgument = iter.next();
					final EClassifier eTypeArgumentClassifier = eTypeArgument.getEClassifier();
					// depending on the type of the type argument, the access interface or the original interface must be used
					if (eTypeArgumentClassifier instanceof EClass && isSamePackage(eTypeArgumentClassifier)) {
						classExtends.append(this.interfaceStrategy.qualifiedName(eTypeArgumentClassifier));
						classExtends.append(", ");
						classExtends.append(this.originalStrategy.qualifiedName(eTypeArgumentClassifier));
					}
					else if (eTypeArgumentClassifier == null) {
						// a type parameter is passed on as declared, an access parameter with both its names
						if (isAccessTypeParameter(eTypeArgument.getETypeParameter())) {
							classExtends.append(this.interfaceStrategy.name(eTypeArgument.getETypeParameter()));
							classExtends.append(", ");
						}
						classExtends.append(this.originalStrategy.name(eTypeArgument.getETypeParameter()));
					}
					else {
						// Other classifiers, such as data types, are imported through the GenModel
						// by their Java instance class name.
						classExtends.append(genClass.getGenModel().getImportedName(eTypeArgumentClassifier.getInstanceClassName()));
					}
					if (iter.hasNext()) {
						classExtends.append(", ");
					}
				}
				classExtends.append('>');
			}
			// Returning here leaves later generic super types and all non-generic ones unused.
			return classExtends.toString();
		}
		
		if (!samePackageSuperTypes.isEmpty()) {
			final EClass superType = samePackageSuperTypes.iterator().next();
			// extend the access class of the first same-package super type
			return String.format("%s %s.%s", "extends", this.packageName(), this.name(superType));
		}

		return String.format("%s %s", "extends", Access.class.getName());
	}

	/**
	 * Access parameters take the access interface's name, all others the original interface's
	 * name.
	 */
	@Override
	public String name(final ETypeParameter eTypeParameter) {
		if (isAccessTypeParameter(eTypeParameter)) {
			return this.interfaceStrategy.name(eTypeParameter);
		}
		else {
			return this.originalStrategy.name(eTypeParameter);
		}
	}
	
	@Override
	public String declaration(final ETypeParameter eTypeParameter) {
		return TypeGeneratorStrategyUtility.getTypeParameterDeclaration(eTypeParameter, this);
	}
	
	/**
	 * Device becomes DeviceAccess; a null classifier is rejected.
	 */
	@Override
	public String name(final EClassifier eClassifier) {
		if (eClassifier == null) {
			throw new IllegalArgumentException("eClassifier argument must not be null");
		}
		
		final String pattern = "%sAccess";
		
		return String.format(pattern, eClassifier.getName());
	}
	
	/**
	 * Builds the argument list for referring to this class, two entries per parameter: the access
	 * interface name of the first bound's classifier, or "?" when unbounded, then
	 * name(eTypeParameter). An unbounded T thus gives "<?, " plus the original strategy's name for
	 * T, then ">".
	 */
	@Override
	public String typeParameters(EClassifier eClassifier) {
		final Collection<ETypeParameter> eTypeParameters = eClassifier.getETypeParameters();
		
		if (eTypeParameters.isEmpty()) {
			return "";
		}

		final StringBuilder typeParametersString = new StringBuilder();
		
		typeParametersString.append('<');
		for (final Iterator<ETypeParameter> eTypeParameterIterator = eTypeParameters.iterator(); eTypeParameterIterator.hasNext(); ) {
			final ETypeParameter eTypeParameter = eTypeParameterIterator.next();
			
			if (eTypeParameter.getEBounds().isEmpty()) {
				typeParametersString.append("?");
			}
			else {
				typeParametersString.append(this.interfaceStrategy.name(eTypeParameter.getEBounds().get(0).getEClassifier()));
			}
			typeParametersString.append(", ");
			typeParametersString.append(name(eTypeParameter));
			
			if (eTypeParameterIterator.hasNext()) {
				typeParametersString.append(", ");
			}
		}
		typeParametersString.append('>');

		return typeParametersString.toString();
	}
	
	/**
	 * True only when the first bound's classifier is an EClass of the same package; an unbounded
	 * parameter, or a bound with no classifier such as another type parameter, gives false.
	 */
	private boolean isAccessTypeParameter(final ETypeParameter eTypeParmeter) {
		final EList<EGenericType> eBounds = eTypeParmeter.getEBounds();
		
		if (eBounds == null || eBounds.isEmpty()) {
			return false;
		}

		final EClassifier boundClassifier = eBounds.get(0).getEClassifier();
		if (boundClassifier == null) {
			return false;
		}
		
		return isSamePackage(boundClassifier) && boundClassifier instanceof EClass;
	}
	
	/**
	 * An access parameter is declared first by the interface strategy, then by the original
	 * strategy; other parameters are declared only by the original strategy. With <T extends Bar,
	 * U>, Bar a same-package EClass, the result holds T's access declaration, T's original
	 * declaration, then U's.
	 */
	@Override
	public String typeParametersDeclaration(final EClassifier eClassifier) {
		Collection<ETypeParameter> eTypeParameters = eClassifier.getETypeParameters();
		
		if (eTypeParameters.isEmpty()) {
			return "";
		}
		
		final StringBuilder typeParametersString = new StringBuilder();
		
		typeParametersString.append('<');

		for (final Iterator<ETypeParameter> eTypeParameterIterator = eTypeParameters.iterator(); eTypeParameterIterator.hasNext(); ) {
			ETypeParameter eTypeParameter = eTypeParameterIterator.next();
				
			if (isAccessTypeParameter(eTypeParameter)) {
				final String accessTypeParameterDeclaration = TypeGeneratorStrategyUtility.getTypeParameterDeclaration(eTypeParameter, this.interfaceStrategy); 
				typeParametersString.append(accessTypeParameterDeclaration);
				typeParametersString.append(", ");
				// the original declaration is generated from a copy of the type parameter
				eTypeParameter = EcoreUtil.copy(eTypeParameter);
			}
			
			final String originalTypeParameterDeclaration = TypeGeneratorStrategyUtility.getTypeParameterDeclaration(eTypeParameter, this.originalStrategy);
			typeParametersString.append(originalTypeParameterDeclaration);
			
			if (eTypeParameterIterator.hasNext()) {
				typeParametersString.append(", ");
			}
		}
		
		typeParametersString.append('>');
		
		return typeParametersString.toString();
	}
	
	/**
	 * Operation parameters are written exactly as in the access interface.
	 */
	@Override
	public String parametersDeclaration(final GenOperation genOperation) {
		return this.interfaceStrategy.parametersDeclaration(genOperation);
	}
}
