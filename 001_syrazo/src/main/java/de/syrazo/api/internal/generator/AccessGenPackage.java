/*
 * Wraps one GenPackage and derives names from it for the generated access code: the package of the
 * access interfaces, the package of the access classes, and the name of the transformation
 * registry factory. It also creates an AccessGenClass for each class of the package.
 * getNonAbstractChildrenClasses finds the concrete subclasses of a class within the package's own
 * Ecore package.
 */
package de.syrazo.api.internal.generator;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.codegen.ecore.genmodel.GenClass;
import org.eclipse.emf.codegen.ecore.genmodel.GenClassifier;
import org.eclipse.emf.codegen.ecore.genmodel.GenPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;

public final class AccessGenPackage {

    private static final String PATTERN_STRING_DOT_STRING = "%s.%s";

    private static final String PACKAGE_NAME_ACCESS = "access";
    private static final String PACKAGE_NAME_IMPL = "impl";

    private final GenPackage genPackage;

    AccessGenPackage(GenPackage generatorPackage) {
        super();

        if (generatorPackage == null) {
            throw new IllegalArgumentException("'generatorPackage' argument must not be null");
        }

        this.genPackage = generatorPackage;
    }

    /**
     * "org.x" gives "org.x.access"; an empty interface package gives just "access".
     */
    public String accessInterfacePackageName() {
        String basePackage = genPackage.getInterfacePackageName();
        return basePackage.length() > 0 ? String.format(PATTERN_STRING_DOT_STRING, basePackage, PACKAGE_NAME_ACCESS)
                : PACKAGE_NAME_ACCESS;
    }

    /**
     * The interface package name is never empty, since it always ends in "access", so the result
     * is that name plus ".impl", e.g. "org.x.access.impl".
     */
    public String accessClassPackageName() {
        String interfacePackageName = accessInterfacePackageName();
        return interfacePackageName.length() > 0 ? String.format(PATTERN_STRING_DOT_STRING, interfacePackageName,
                PACKAGE_NAME_IMPL) : PACKAGE_NAME_IMPL;
    }

    public AccessGenClass getAccessGenClass(GenClass genClass) {
        if (genClass == null) {
            throw new IllegalArgumentException("'genClass' argument must not be null");
        }

        return new AccessGenClass(this, genClass);
    }

    /**
     * The lookup runs over the whole GenModel; a null result or a non-class classifier ends in
     * IllegalStateException.
     */
    private AccessGenClass getAccessGenClass(EClass eClass) {
        GenClassifier genClassifier = genPackage.getGenModel().findGenClassifier(eClass);

        if (genClassifier instanceof GenClass) {
            return new AccessGenClass(this, (GenClass) genClassifier);
        }

        throw new IllegalStateException(String.format("No GenClass found for '%s'", eClass));
    }

    /**
     * Only classifiers of this package's Ecore package are scanned. EClass.isSuperTypeOf is also
     * true for the class itself, so a non-abstract class is part of its own result. Each call
     * creates new AccessGenClass instances.
     */
    public Set<AccessGenClass> getNonAbstractChildrenClasses(GenClass accessGenClass) {
        if (accessGenClass == null) {
            throw new IllegalArgumentException("'accessGenClass' argument must not be null");
        }

        EClass eClass = accessGenClass.getEcoreClass();

        Set<AccessGenClass> children = new HashSet<AccessGenClass>();

        for (EClassifier eClassifier : genPackage.getEcorePackage().getEClassifiers()) {
            if (!(eClassifier instanceof EClass)) {
                continue;
            }
            EClass child = (EClass) eClassifier;

            if (child.isAbstract()) {
                continue;
            }
            if (!eClass.isSuperTypeOf(child)) {
                continue;
            }

            children.add(getAccessGenClass(child));
        }

        return children;
    }

    /**
     * capName turns the Ecore package name "library" into "LibraryTransformationRegistryFactory".
     */
    public String transformationRegistryFactoryName() {
        return String.format("%sTransformationRegistryFactory", genPackage.capName(genPackage.getEcorePackage()
                .getName()));
    }

    public GenPackage getGenPackage() {
        return genPackage;
    }
}
