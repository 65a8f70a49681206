/*
 * Generation strategy for the access interface of a GenClass. Classifier names stay as in the
 * model and live in the access-interface package. A type parameter bounded by a same-package
 * EClass gets an Access suffix, while every other parameter is named by the original interface
 * strategy. extendsDeclaration gathers IOLITEAPI and all same-package super types, generic or not,
 * into one extends clause, and parameter lists are rebuilt from each parameter's type and name.
 */
package de.syrazo.api.internal.generator.strategy;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.api.internal.generator.AccessGenPackage;
import de.syrazo.api.internal.generator.EClassUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.codegen.ecore.genmodel.GenClass;
import org.eclipse.emf.codegen.ecore.genmodel.GenOperation;
import org.eclipse.emf.codegen.ecore.genmodel.GenParameter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.ETypeParameter;

public final class AccessInterfaceGeneratorStrategy extends GenClassStrategy {

	/**
	 * Names the type parameters that are not access parameters.
	 */
	private final TypeGeneratorStrategy originalStrategy;
	private final AccessGenPackage genPackage;
	
	/**
	 * Suffix pattern for access type parameters: T becomes TAccess.
	 */
	private static final String PATTERN_E_TYPE_PARAMETER_NAME = "%sAccess";

	public AccessInterfaceGeneratorStrategy(final AccessGenPackage accessGenPackage, final GenClass generatorClass, final TypeGeneratorStrategy originalInterfaceStrategy) {
		super(generatorClass);
		
		if (accessGenPackage == null) {
			throw new IllegalArgumentException("'accessGenPackage' argument must not be null");
		}
		
		if (originalInterfaceStrategy == null) {
			throw new IllegalArgumentException("'originalInterfaceStrategy' argument must not be null");
		}

		this.originalStrategy = originalInterfaceStrategy;
		this.genPackage = accessGenPackage;
	}
	
	@Override
	public String packageName() {
		return this.genPackage.accessInterfacePackageName();
	}
	
	@Override
	public String extendsDeclaration() {
		final GenClass genClass = getGenClass();
		final EClass eClass = genClass.getEcoreClass();
		final EPackage ePackage = eClass.getEPackage();
		// A hash set drops duplicate interface names, but its iteration order, and so the order in
		// the clause, is not fixed.
		final Set<String> extendedInterfaces = new HashSet<String>();
		
		// add IOLITEAPI interface
		if (IOLITEAPIEAnnotationUtility.isIOLITEAPI(eClass)) {
			extendedInterfaces.add(IOLITEAPI.class.getName());
		}

		// get all super classes/interfaces of the generated interface
		final Set<EClass> samePackageSuperTypes = EClassUtil.getSamePackageNonGenericSuperTypes(eClass, ePackage);
		final Set<EGenericType> eGenericSuperTypes = EClassUtil.getSamePackageGenericSuperTypes(eClass, ePackage);
		
		// generate declaration for each non-generic super class/interface
		for (final Iterator<EClass> samePackageSuperTypeIterator = samePackageSuperTypes.iterator(); samePackageSuperTypeIterator.hasNext();  ) {
			final EClass superTypeEClass = samePackageSuperTypeIterator.next();
			// Non-generic super types are referenced by package-qualified model name, since
			// name(EClassifier) keeps model names in this package.
			final String superTypeName = String.format("%s.%s", this.packageName(), superTypeEClass.getName());
			
			extendedInterfaces.add(superTypeName);
		}
		
		// generate declaration for each generic super class/interface
		for (final Iterator<EGenericType> eGenericSuperTypeIterator = eGenericSuperTypes.iterator(); eGenericSuperTypeIterator.hasNext(); ) {
			final EGenericType eGenericType = eGenericSuperTypeIterator.next();
			final EClassifier eClassifier = eGenericType.getEClassifier();
			// Generic super types without a classifier give no interface name and are skipped.
			if (eClassifier == null) {
				continue;
			}
			final String eGenericSuperTypeName = String.format("%s.%s", this.packageName(), eClassifier.getName());
			final EList<EGenericType> eTypeArguments = eGenericType.getETypeArguments();
			
			// A generic super type without arguments is written by its qualified name alone, such
			// as pkg.Base.
			if (eTypeArguments.isEmpty()) {
				extendedInterfaces.add(eGenericSuperTypeName);
				continue;
			}
			
			final StringBuilder eGenericSuperTypeBuilder = new StringBuilder(eGenericSuperTypeName);
			eGenericSuperTypeBuilder.append('<');
			
			for (final Iterator<EGenericType> eTypeArgumentIterator = eTypeArguments.iterator(); eTypeArgumentIterator.hasNext(); ) {
				final EGenericType eTypeArgument = eTypeArgumentIterator.next();
				final EClassifier eTypeArgumentClassifier = eTypeArgument.getEClassifier();
				
				// Any EClass argument is referenced in the access-interface package. A type
				// parameter argument uses name(ETypeParameter), so an access-bounded T becomes
				// TAccess. Any other classifier is imported through the GenModel by its instance
				// class name.
				if (eTypeArgumentClassifier instanceof EClass) {
					eGenericSuperTypeBuilder.append(String.format("%s.%s", this.packageName(), eTypeArgumentClassifier.getName()));
				}
				else if (eTypeArgumentClassifier == null) {
					eGenericSuperTypeBuilder.append(this.name(eTypeArgument.getETypeParameter()));
				}
				else {
					eGenericSuperTypeBuilder.append(genClass.getGenModel().getImportedName(eTypeArgumentClassifier.getInstanceClassName()));
				}
				
				if (eTypeArgumentIterator.hasNext()) {
					eGenericSuperTypeBuilder.append(", ");
				}
			}
			
			eGenericSuperTypeBuilder.append('>');
			extendedInterfaces.add(eGenericSuperTypeBuilder.toString());
		}
		
		// no super classes/interfaces => no declaration necessary
		if (extendedInterfaces.isEmpty()) {
			return "";
		}
		
		// For an IOLITEAPI-marked class with super type Base, the result is "extends" followed by
		// the IOLITEAPI name and pkg.Base, comma-separated, in set order.
		final StringBuilder extendsDeclarationBuilder = new StringBuilder("extends");
		extendsDeclarationBuilder.append(' ');
		
		for (final Iterator<String> extendedInterfaceIterator = extendedInterfaces.iterator(); extendedInterfaceIterator.hasNext(); ) {
			extendsDeclarationBuilder.append(extendedInterfaceIterator.next());
			
			if (extendedInterfaceIterator.hasNext()) {
				extendsDeclarationBuilder.append(", ");
			}
		}
		
		return extendsDeclarationBuilder.toString();
	}

	/**
	 * Same test as in the access class strategy: true only when the first bound's classifier is a
	 * same-package EClass.
	 */
	private boolean isAccessTypeParameter(final ETypeParameter eTypeParmeter) {
		final EList<EGenericType> eBounds = eTypeParmeter.getEBounds();
		if (eBounds == null || eBounds.isEmpty()) {
			return false;
		}
		EClassifier boundClassifier = eBounds.get(0).getEClassifier();
		if (boundClassifier == null) {
			return false;
		}
		
		return isSamePackage(boundClassifier) && boundClassifier instanceof EClass;
	}

	/**
	 * Bounded by a same-package EClass gives TAccess; otherwise the original strategy's name is
	 * used.
	 */
	@Override
	public String name(final ETypeParameter eTypeParameter) {
		if (isAccessTypeParameter(eTypeParameter)) {
			return String.format(PATTERN_E_TYPE_PARAMETER_NAME, eTypeParameter.getName());
		}
		else {
			return this.originalStrategy.name(eTypeParameter);
		}

	}
	
	@Override
	public String declaration(final ETypeParameter eTypeParameter) {
		return TypeGeneratorStrategyUtility.getTypeParameterDeclaration(eTypeParameter, this);
	}
	
	@Override
	public String name(final EClassifier eClassifier) {
		// name of classifier within access interface equals name of its original interface
		return eClassifier.getName();
	}
	
	/**
	 * Lists of type arguments and declarations are built by TypeGeneratorStrategyUtility from this
	 * strategy.
	 */
	@Override
	public String typeParameters(EClassifier eClassifier) {
		return TypeGeneratorStrategyUtility.getTypeParameters(eClassifier.getETypeParameters(), this);
	}

	@Override
	public String typeParametersDeclaration(final EClassifier eClassifier) {
		return TypeGeneratorStrategyUtility.getTypeParametersDeclaration(eClassifier.getETypeParameters(), this);		
	}
	
	/**
	 * Builds "type name" pairs joined by ", ", each type taken from type(GenParameter); no
	 * parameters, or a null list, give an empty string. If type yields int for a and Device for b,
	 * the result is "int a, Device b".
	 */
	@Override
	public String parametersDeclaration(final GenOperation genOperation) {
		final EList<GenParameter> genParameters = genOperation.getGenParameters();
		if (genParameters == null || genParameters.isEmpty()) {
			return "";
		}
		
		final StringBuilder result = new StringBuilder();
		
		for (final Iterator<GenParameter> iter = genParameters.iterator(); iter.hasNext(); ) {
			final GenParameter genParameter = iter.next();
			result.append(type(genParameter));
			result.append(' ');
			result.append(genParameter.getName());
			if (iter.hasNext()) {
				result.append(", ");
			}
		}
		
		return result.toString();
	}
}
