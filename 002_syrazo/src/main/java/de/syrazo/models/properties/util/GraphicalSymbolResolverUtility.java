package de.syrazo.models.properties.util;

import de.syrazo.models.properties.DynamicSymbolResolver;
import de.syrazo.models.properties.Field;
import de.syrazo.models.properties.GraphicalSymbolResolver;
import de.syrazo.models.properties.PropertyProfileCondition;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.PropertyValueCondition;
import de.syrazo.models.properties.SymbolCondition;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

/**
 * This utility class relates to {@link GraphicalSymbolResolver GraphicalSymbolResolvers}.
 */
public final class GraphicalSymbolResolverUtility {

    private GraphicalSymbolResolverUtility() {
        // Prevents instantiation, including through reflection.
        throw new UnsupportedOperationException();
    }

    /**
     * Checks if the specified {@link GraphicalSymbolResolver} may be involved in symbol resolving because it involves the specified
     * {@link Field}.
     * 
     * <p>
     * Only a {@link DynamicSymbolResolver} can be involved. It is involved when one of its symbol conditions contains a
     * {@link PropertyValueCondition} on the {@link PropertyType} of the {@link Field}.
     * </p>
     *
     * @param resolver
     *            the resolver to check. Must not be <code>null</code>
     * @param property
     *            the domain object property to check. Must not be <code>null</code>
     * @return {@code true} if the specified {@link GraphicalSymbolResolver} may be involved in symbol resolving because it covers the
     *         property. Returns {@code false} if {@code resolver} is not involved in symbol resolving.
     */
    public static boolean isInvolvedInSymbolResolving(@Nonnull final GraphicalSymbolResolver resolver, @Nonnull final Field<?, ?> property) {

        Validate.notNull(resolver, "'resolver' must not be null");
        Validate.notNull(property, "'property' must not be null");

        if (!(resolver instanceof DynamicSymbolResolver)) {
            // Other resolvers never depend on a property value.
            return false;
        }

        // A field without a type cannot match any condition.
        final Optional<? extends PropertyType<?, ?>> propertyType = property.getTypeOption();
        if (!propertyType.isPresent()) {
            return false;
        }

        return isTypeInvolved((DynamicSymbolResolver) resolver, propertyType.get());

    }

    private static boolean isTypeInvolved(@Nonnull final DynamicSymbolResolver resolver, @Nonnull final PropertyType<?, ?> propertyType) {

        for (final SymbolCondition symbolCondition : resolver.getSymbolConditions()) {
            if (isTypeInvolved(symbolCondition.getCondition(), propertyType)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isTypeInvolved(@Nonnull final PropertyProfileCondition condition, @Nonnull final PropertyType<?, ?> propertyType) {

        // A top-level value condition is checked directly, because eAllContents() covers only the
        // contents and not the condition itself.
        if (condition instanceof PropertyValueCondition) {
            return isTypeInvolved((PropertyValueCondition<?, ?>) condition, propertyType);
        }

        // Walks every nested element, so value conditions inside combined conditions are found at
        // any depth.
        for (final TreeIterator<EObject> conditionContents = condition.eAllContents(); conditionContents.hasNext();) {
            final EObject conditionContent = conditionContents.next();
            if (conditionContent instanceof PropertyValueCondition) {
                if (isTypeInvolved((PropertyValueCondition<?, ?>) conditionContent, propertyType)) {
                    return true;
                }
            }
        }

        return false;
    }

    private static boolean isTypeInvolved(@Nonnull final PropertyValueCondition<?, ?> condition, @Nonnull final PropertyType<?, ?> propertyType) {
        // Types are matched by identifier, not by object identity, so two distinct instances with
        // the same identifier count as the same type.
        return condition.getPropertyType().getIdentifier().equals(propertyType.getIdentifier());
    }
}
