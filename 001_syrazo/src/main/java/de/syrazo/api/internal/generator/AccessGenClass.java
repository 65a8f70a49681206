/*
 * Wraps one EMF GenClass and builds the three generator strategies for it, each later one
 * receiving the earlier ones: the original interface, the access interface and the access class.
 * It also works out the Java type names that the access templates print. getImportedType,
 * getRawImportedBoundType and getListItemType all go through one private resolver. That resolver
 * leaves types from outside this GenModel to EMF's own naming and maps in-model types into the
 * access interface package. getObserverExtends builds the "extends" clause of Observer interfaces
 * from the class's supertypes in the same package.
 */
package de.syrazo.api.internal.generator;

import de.syrazo.api.internal.generator.extractors.BoundTypeNameExtractor;
import de.syrazo.api.internal.generator.extractors.ETypeParameterNameExtractor;
import de.syrazo.api.internal.generator.extractors.GenClassifierNameExtractor;
import de.syrazo.api.internal.generator.extractors.TypeNameExtractor;
import de.syrazo.api.internal.generator.strategy.AccessClassGeneratorStrategy;
import de.syrazo.api.internal.generator.strategy.AccessInterfaceGeneratorStrategy;
import de.syrazo.api.internal.generator.strategy.DefaultGenClassInterfaceGeneratorStrategy;
import de.syrazo.api.internal.generator.strategy.TypeGeneratorStrategy;
import de.syrazo.api.internal.generator.strategy.TypeGeneratorStrategyUtility;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.codegen.ecore.genmodel.GenClass;
import org.eclipse.emf.codegen.ecore.genmodel.GenClassifier;
import org.eclipse.emf.codegen.ecore.genmodel.GenTypedElement;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.ETypedElement;

public final class AccessGenClass {

	/**
	 * The first argument is the package and %2$s uses the second argument twice; package
	 * "a.b.access" with name "Node" gives "a.b.access.Node.NodeObserver".
	 */
	private static final String PATTERN_OBSERVER_EXTENDS_TYPE = "%s.%2$s.%2$sObserver";

    private final GenClass genClass;
    
    private final TypeNameExtractor<GenClassifier> accessInterfaceGenClassifierQualifiedNameExtractor;
    private final TypeNameExtractor<EGenericType> accessTypeParameterNameExtractor;
    private final TypeNameExtractor<EGenericType> boundAccessTypeParameterNameExtractor;
    
    /**
     * The strategy for the unmodified GenClass interface, which the two access strategies are
     * built on.
     */
    private final TypeGeneratorStrategy original;
    private final TypeGeneratorStrategy accessInterface;
    private final TypeGeneratorStrategy accessClass;
    
    public AccessGenClass(AccessGenPackage accessGenPackage, GenClass emfGenClass) {
    	super();
    	
    	if (accessGenPackage == null) {
            throw new IllegalArgumentException("'accessGenPackage' argument must not be null");
        }
    	if (emfGenClass == null) {
            throw new IllegalArgumentException("'emfGenClass' argument must not be null");
        }
    	
    	// Order is required: the access interface strategy takes original, and the access class
    	// strategy takes both original and accessInterface.
    	original = new DefaultGenClassInterfaceGeneratorStrategy(emfGenClass);
    	accessInterface = new AccessInterfaceGeneratorStrategy(accessGenPackage, emfGenClass, original);
    	accessClass = new AccessClassGeneratorStrategy(accessGenPackage, emfGenClass, accessInterface, original);
    	
        genClass = emfGenClass;
        
        // Must run after accessInterface is assigned, because accessInterface() reads that field;
        // with package "a.b.access" the pattern becomes "a.b.access.%s", and all three extractors
        // share it.
        String accessTypeNamePattern = accessInterface().packageName() + ".%s";
        accessInterfaceGenClassifierQualifiedNameExtractor = new GenClassifierNameExtractor(accessTypeNamePattern);
        accessTypeParameterNameExtractor = new ETypeParameterNameExtractor(accessTypeNamePattern);
        boundAccessTypeParameterNameExtractor = new BoundTypeNameExtractor(accessTypeNamePattern);
    }
    
    public TypeGeneratorStrategy original() {
    	return original;
    }

    public TypeGeneratorStrategy accessInterface() {
        return accessInterface;
    }

    public TypeGeneratorStrategy accessClass() {
        return accessClass;
    }
        
    public GenClass getGenClass() {
        return genClass;
    }
    
    /**
     * For a list-typed element the item type is wrapped in the shared list pattern; otherwise the
     * item type itself is returned.
     */
    public String getImportedType(GenTypedElement element) {
        if (element.isListType()) {
            return String.format(TypeGeneratorStrategyUtility.PATTERN_JAVA_UTIL_LIST, getListItemType(element));
        }
        else {
            return getListItemType(element);
        }
    }
    
    /**
     * Same as getImportedType, except that type parameters are named through the bound extractor
     * rather than the plain type-parameter extractor.
     */
    public String getRawImportedBoundType(GenTypedElement element) {
    	if (element.isListType()) {
    		return String.format(TypeGeneratorStrategyUtility.PATTERN_JAVA_UTIL_LIST, getListItemType(element, accessInterfaceGenClassifierQualifiedNameExtractor, boundAccessTypeParameterNameExtractor));
    	}
    	else {
    		return getListItemType(element, accessInterfaceGenClassifierQualifiedNameExtractor, boundAccessTypeParameterNameExtractor);
    	}
    }
    
    public String getListItemType(GenTypedElement element) {
        return getListItemType(element, accessInterfaceGenClassifierQualifiedNameExtractor, accessTypeParameterNameExtractor);
    }

    /**
     * Resolves in order: EMF's own item type if the type has no GenClass or belongs to another
     * GenModel, then the element's generic type, and last the access interface name of the
     * GenClass.
     */
    private String getListItemType(GenTypedElement element, TypeNameExtractor<? super GenClass> accessGenClassNameExtractor, TypeNameExtractor<? super EGenericType> genericTypeNameExtractor) {
        GenClass typeGenClass = element.getTypeGenClass();
        if (typeGenClass == null) {
            /*
             * The class is not part of a GenModel
             */
            return element.getListItemType(genClass);
        }
        // This compares GenModel instances by reference, not by equality.
        if (typeGenClass.getGenModel() != genClass.getGenModel()) {
            /*
             * The class is not contained in the same GenModel as genClass
             */
            return element.getListItemType(genClass);
        }

        // A typed Ecore element with a generic type is named from that generic type, so its type
        // arguments and type parameters are handled by the extractor.
        EModelElement ecoreModelElement = element.getEcoreModelElement();
        if (ecoreModelElement instanceof ETypedElement) {
            EGenericType eGenericType = ((ETypedElement) ecoreModelElement).getEGenericType();
            if (eGenericType != null) {
                return genericTypeNameExtractor.getTypeName(eGenericType);
            }
        }

        // Reached when the Ecore element is not an ETypedElement or has no generic type.
        return accessGenClassNameExtractor.getTypeName(typeGenClass);
    }
    
    /**
     * Returns "" when the class has no supertypes in its own package; otherwise "extends "
     * followed by the generic supertypes with their type arguments, then the non-generic ones,
     * separated by ", ". Within each group the order follows HashSet iteration and is not fixed.
     */
    public String getObserverExtends() {
    	EClass eClass = genClass.getEcoreClass();
    	
    	EPackage ePackage = eClass.getEPackage();
    	
    	Set<EClass> samePackageSuperTypes = EClassUtil.getSamePackageNonGenericSuperTypes(eClass, ePackage);
    	Set<EGenericType> eGenericSuperTypes = EClassUtil.getSamePackageGenericSuperTypes(eClass, ePackage);
    	
    	if (samePackageSuperTypes.isEmpty() && eGenericSuperTypes.isEmpty()) {
    		return "";
    	}
    	
    	StringBuilder extendedInterfaces = new StringBuilder("extends").append(' ');
    	
    	Iterator<EGenericType> eGenericSuperTypeIterator = eGenericSuperTypes.iterator();
    	while (eGenericSuperTypeIterator.hasNext()) {
    		EGenericType eGenericType = eGenericSuperTypeIterator.next();
    		
    		EClassifier eClassifier = eGenericType.getEClassifier();
    		
    		// A generic supertype without a classifier is skipped, and no separator is written for
    		// it.
    		if (eClassifier == null) {
    			continue;
    		}
    		
    		extendedInterfaces.append(String.format(PATTERN_OBSERVER_EXTENDS_TYPE, accessInterface().packageName(), eClassifier.getName()));
    		
    		EList<EGenericType> eTypeArguments = eGenericType.getETypeArguments();
    		
    		if (!eTypeArguments.isEmpty()) {
    			extendedInterfaces.append('<');
    			
    			Iterator<EGenericType> eTypeArgumentIterator = eTypeArguments.iterator();
    			while (eTypeArgumentIterator.hasNext()) {
    				EGenericType eTypeArgument = eTypeArgumentIterator.next();
    				
    				EClassifier eTypeArgumentClassifier = eTypeArgument.getEClassifier();
        			// Three cases for a type argument: an EClass is named in the access interface
        			// package, a missing classifier (a type-parameter reference) goes through the
        			// extractor, and any other classifier prints its instance class as imported by
        			// the GenModel.
        			if (eTypeArgumentClassifier instanceof EClass) {
        				extendedInterfaces.append(String.format("%s.%s", accessInterface().packageName(), eTypeArgumentClassifier.getName()));
        			}
        			else if (eTypeArgumentClassifier == null) {
        				extendedInterfaces.append(accessTypeParameterNameExtractor.getTypeName(eTypeArgument));
        			}
        			else {
        				extendedInterfaces.append(genClass.getGenModel().getImportedName(eTypeArgumentClassifier.getInstanceClassName()));
        			}
    				
    				if (eTypeArgumentIterator.hasNext()) {
    					extendedInterfaces.append(", ");
    				}
    			}
    			
    			extendedInterfaces.append('>');
    		}
    		
    		// A comma follows when another generic supertype comes next or any non-generic
    		// supertype will follow, so Container<Node> plus Named gives
    		// "p.Container.ContainerObserver<p.Node>, p.Named.NamedObserver".
    		if (!samePackageSuperTypes.isEmpty() || eGenericSuperTypeIterator.hasNext()) {
    			extendedInterfaces.append(", ");
    		}
    	}
    	
    	Iterator<EClass> eClassSuperTypeIterator = samePackageSuperTypes.iterator();
    	while (eClassSuperTypeIterator.hasNext()) {
    		extendedInterfaces.append(String.format(PATTERN_OBSERVER_EXTENDS_TYPE, accessInterface().packageName(), eClassSuperTypeIterator.next().getName()));
    		
    		// No comma after the last one, so the result never ends with a separator from this
    		// loop.
    		if (eClassSuperTypeIterator.hasNext()) {
    			extendedInterfaces.append(", ");
    		}
    	}
    	
    	return extendedInterfaces.toString();
    }
    
}
