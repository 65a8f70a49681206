/*
 * Static helpers that pick the supertypes of an EClass that lie in a given EPackage, split by
 * whether the supertype declares type parameters. Each helper copies the supertypes into a new
 * HashSet and removes every element that fails a predicate. The predicates are built from small
 * Criteria classes: And and Not combine leaf checks on namespace URI and type parameters, and one
 * adapter applies a classifier check to an EGenericType. Package membership is compared by
 * namespace URI string, not by EPackage identity.
 */
package de.syrazo.api.internal.generator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;

public final class EClassUtil {

    /**
     * True only when every wrapped criterion holds; it stops at the first failure, and an empty
     * array yields true.
     */
    private static final class And<E> implements Criteria<E> {

        private final Criteria<? super E>[] criteriaArray;

        And(Criteria<? super E>... criteria) {
            super();

            criteriaArray = criteria;
        }

        @Override
        public boolean isFulfilledBy(E element) {
            for (Criteria<? super E> criteria : criteriaArray) {
                if (!criteria.isFulfilledBy(element)) {
                    return false;
                }
            }

            return true;
        }

    }

    /**
     * Inverts the wrapped criterion; a null criterion is rejected at construction.
     */
    private static final class Not<E> implements Criteria<E> {

        private final Criteria<? super E> wrappedCriteria;

        Not(Criteria<? super E> criteria) {
            super();

            if (criteria == null) {
                throw new IllegalArgumentException("'criteria' argument must not be null");
            }

            this.wrappedCriteria = criteria;
        }

        @Override
        public boolean isFulfilledBy(E element) {
            return !(wrappedCriteria.isFulfilledBy(element));
        }

    }

    private interface Criteria<E> {

        boolean isFulfilledBy(E element);

    }

    /**
     * Removes failing elements in place, so the iterator must support remove; callers pass fresh
     * HashSet copies, so the EClass's own lists are not changed.
     */
    private static <E> void filter(Iterable<E> iterable, Criteria<? super E> criteria) {
        Iterator<E> i = iterable.iterator();
        while (i.hasNext()) {
            E element = i.next();
            if (!criteria.isFulfilledBy(element)) {
                i.remove();
            }
        }
    }

    /**
     * Keeps generic supertype references whose classifier has the package's namespace URI and
     * declares type parameters; e.g. for a class extending Container<Node>, where Container<T> is
     * in the same package, that reference is kept.
     */
    public static Set<EGenericType> getSamePackageGenericSuperTypes(EClass eClass, EPackage ePackage) {
        if (eClass == null) {
            throw new IllegalArgumentException("'eClass' argument must not be null");
        }
        if (ePackage == null) {
            throw new IllegalArgumentException("'ePackage' argument must not be null");
        }

        // Filtering works on this copy.
        Set<EGenericType> eGenericSuperTypes = new HashSet<EGenericType>(eClass.getEGenericSuperTypes());

        filter(eGenericSuperTypes, new EGenericTypeClassifierCriteria(new And<EClassifier>(new HasEPackageNsURICriteria(ePackage),
                new IsGenericTypeCriteria())));

        return eGenericSuperTypes;
    }

    /**
     * Works on the raw eSuperTypes and keeps those in the package that declare no type parameters,
     * so its result and the generic variant never hold the same classifier.
     */
    public static Set<EClass> getSamePackageNonGenericSuperTypes(EClass eClass, EPackage ePackage) {
        if (eClass == null) {
            throw new IllegalArgumentException("'eClass' argument must not be null");
        }
        if (ePackage == null) {
            throw new IllegalArgumentException("'ePackage' argument must not be null");
        }

        Set<EClass> samePackageSuperTypes = new HashSet<EClass>(eClass.getESuperTypes());
        // Two passes give the same result as one And of both criteria; the package check runs
        // first.
        filter(samePackageSuperTypes, new HasEPackageNsURICriteria(ePackage));
        filter(samePackageSuperTypes, new Not<EClass>(new IsGenericTypeCriteria()));

        return samePackageSuperTypes;
    }

    private static final class IsGenericTypeCriteria implements Criteria<EClassifier> {

        IsGenericTypeCriteria() {
            super();
        }

        @Override
        public boolean isFulfilledBy(EClassifier element) {
            // A null classifier counts as not generic.
            return element != null && !element.getETypeParameters().isEmpty();
        }

    }

    /**
     * Two EPackage instances with the same namespace URI count as the same package.
     */
    private static final class HasEPackageNsURICriteria implements Criteria<EClassifier> {

        private final String nsURI;

        HasEPackageNsURICriteria(EPackage ePackage) {
            super();

            if (ePackage == null) {
                throw new IllegalArgumentException("'ePackage' argument must not be null");
            }

            // A null URI is rejected here so that isFulfilledBy can call equals on it without a
            // check.
            nsURI = ePackage.getNsURI();
            if (nsURI == null) {
                throw new IllegalArgumentException("Namespace URI of ePackage must not be null");
            }
        }

        @Override
        public boolean isFulfilledBy(EClassifier element) {
            if (element == null) {
                return false;
            }

            EPackage ePackage = element.getEPackage();

            // A classifier with no package never matches.
            return ePackage != null && nsURI.equals(ePackage.getNsURI());
        }

    }

    /**
     * Applies a classifier criterion to a generic type; a null generic type, or one with no
     * classifier such as a type-parameter reference, fails.
     */
    private static final class EGenericTypeClassifierCriteria implements Criteria<EGenericType> {

        private final Criteria<? super EClassifier> criteria;

        EGenericTypeClassifierCriteria(Criteria<? super EClassifier> eClassifierCriteria) {
            if (eClassifierCriteria == null) {
                throw new IllegalArgumentException("'eClassifierCriteria' argument must not be null");
            }

            criteria = eClassifierCriteria;
        }

        @Override
        public boolean isFulfilledBy(EGenericType element) {
            if (element == null) {
                return false;
            }

            EClassifier eClassifier = element.getEClassifier();

            return eClassifier != null && criteria.isFulfilledBy(eClassifier);
        }

    }

    /**
     * Throwing also stops instantiation through reflection.
     */
    private EClassUtil() {
        throw new UnsupportedOperationException();
    }

}
