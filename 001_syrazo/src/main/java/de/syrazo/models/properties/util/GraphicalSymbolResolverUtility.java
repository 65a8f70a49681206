package de.syrazo.models.properties.util;

import de.syrazo.models.properties.DynamicSymbolResolver;
import de.syrazo.models.properties.GraphicalSymbolResolver;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfileCondition;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.PropertyValueCondition;
import de.syrazo.models.properties.SymbolCondition;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

/**
 * A utility-class for {@link GraphicalSymbolResolver <code>resolvers</code>}.
 */
public final class GraphicalSymbolResolverUtility
{
  private GraphicalSymbolResolverUtility()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Checks if the given {@link Property <code>property</code>} is involved in symbol resolving relevant for the given
   * {@link GraphicalSymbolResolver <code>resolver</code>}.
   * <p>
   * Note that currently only the {@link PropertyType type} of a {@link Property} is considered.
   * </p>
   * 
   * @param resolver
   *          the {@link GraphicalSymbolResolver resolver}, must not be <code>null</code> and must be aligned with the
   *          given {@link Property <code>property</code>}.
   * @param property
   *          the {@link Property <code>property</code>}, must not be <code>null</code>.
   * @return <code>true</code> if the property is part of the symbol-resolving process, <code>false</code> otherwise
   */
  public static boolean isInvolvedInSymbolResolving(@Nonnull final GraphicalSymbolResolver resolver,
      @Nonnull final Property<?> property)
  {
    Validate.notNull(resolver, "'resolver' must not be null");
    Validate.notNull(property, "'property' must not be null");

    // Only dynamic resolvers depend on property values; any other resolver kind is reported as not
    // involved.
    if (resolver instanceof DynamicSymbolResolver)
    {
      // Fails with an exception rather than returning false when the property has no type.
      return isTypeInvolved((DynamicSymbolResolver) resolver,
          Validate.notNull(property.getType(), "Type of property '%s' must not be null", property));
    }
    return false;
  }

  private static boolean isTypeInvolved(@Nonnull final DynamicSymbolResolver resolver,
      @Nonnull final PropertyType<?> propertyType)
  {
    for (final SymbolCondition symbolCondition : resolver.getSymbolConditions())
    {
      // Stops at the first symbol condition that references the type.
      if (isTypeInvolved(symbolCondition.getCondition(), propertyType))
      {
        return true;
      }
    }
    return false;
  }

  private static boolean isTypeInvolved(@Nonnull final PropertyProfileCondition condition,
      @Nonnull final PropertyType<?> propertyType)
  {
    // A value condition is checked directly; eAllContents would not include the condition itself.
    if (condition instanceof PropertyValueCondition<?>)
    {
      return isTypeInvolved((PropertyValueCondition<?>) condition, propertyType);
    }

    // Walks all nested contents, so value conditions at any depth inside composite conditions are
    // found.
    final TreeIterator<EObject> conditionContents = condition.eAllContents();
    while (conditionContents.hasNext())
    {
      final EObject conditionContent = conditionContents.next();
      if (conditionContent instanceof PropertyValueCondition<?>
          && isTypeInvolved((PropertyValueCondition<?>) conditionContent, propertyType))
      {
        return true;
      }
    }
    return false;

  }

  private static boolean isTypeInvolved(@Nonnull final PropertyValueCondition<?> condition,
      @Nonnull final PropertyType<?> propertyType)
  {
    // Types are compared by identifier, not instance, so equal types from different model copies
    // match; a null identifier on the condition's type throws.
    return condition.getPropertyType().getIdentifier().equals(propertyType.getIdentifier());
  }
}
