package de.syrazo.models.properties;

import de.syrazo.utilities.time.series.TimeSeries;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 *
 * A property profile element defines the concrete property types
 * that must/should be part of a generated or used house model
 * and is also used to combine the property types with other elements,
 * e.g. symbols.
 *
 * <p>
 * Each property profiles consists of property types the concrete element
 * either has to implement or should implement - those are referred to as optional ones.
 * </p>
 *
 * <h1>Remarks</h1>
 * <p>
 * A <b>property type</b> is unique regarding its name namespace wide.
 * There must not exist two or more different property types with the same name.
 * This circumstance is kind of softly enforced by the parsing framework of property models.
 * <p>
 * A <b>property profile</b> is unique regarding its name namespace wide as well.
 * Meaning that there must not exist two or more different property profiles
 * with the same name.
 * </p>
 *
 * @see PropertiesView
 */
public interface PropertyProfile extends ProfileElement<ElementDictionary> {
  /**
   * Gets all parent property profiles.
   * <b>This resolved list contains the complete list of parents
   * of the parents.</b>
   *
   * @return The list of all parent properties.
   */
  @Nonnull
  List<PropertyProfile> getParents();

  /**
   * Gets all child property profiles.
   *
   * @return The list of all child property profiles.
   */
  @Nonnull
  List<PropertyProfile> getChildren();

  /**
   * Returns the resolver for the symbol of this profile.
   * The symbol resolver may be <code>null</code> in case no symbol has been defined.
   *
   * @return The symbol resolver for this profile if well defined; <code>null</code> otherwise.
   */
  GraphicalSymbolResolver getGraphicalSymbol();


  /**
   * Sets the types of the graphical symbol this profile is represented by.
   * If using this method, the interface {@link GraphicalSymbolResolver} is implicitly
   * used. Hence the symbol is chosen at runtime by the {@link PropertiesView}.
   *
   * @param graphicalSymbol
   *        The symbol resolver to set
   */
  void setGraphicalSymbol(GraphicalSymbolResolver graphicalSymbol);

  /**
   * Returns the property type that defines the {@link PropertyType}
   * that can be used to guess the property profile of a property
   * out of the given subset. This is important in case design patterns such as
   * a profile hierarchy or aggregation are used, where a lot profiles are able
   * to use the same property type, but offering different functionality
   * besides the one that is presented by the defined property type.
   *
   * If the primary property {@link PropertyType} is not explicitly set
   * in the model, this method just returns the guessed property type.
   *
   * @return The {@link PropertyType} that could be selected to guess a property profile
   *      out of a list of property profiles.
   */
  PropertyType<?, ?> getPrimaryProperty();

  /**
   * Sets the given property type as the primary one for this profile.
   * Primary property types are considered the ones that clearly defines a
   * property profile, whilst all other property types mostly provide additional
   * information (e.g. for UI).
   *
   * @param propertyType
   *        The property type the specific property profile a modelled element belongs to
   *        is deduced of.
   */
  void setPrimaryProperty(PropertyType<?, ?> propertyType);

  /**
   * Gets all optional property types of this and all parent profiles.
   *
   * @return All optional property types.
   */
  List<PropertyType<?, ?>> getAllOptionalPropertyTypes();

  /**
   * Gets all mandatory property types of this and all parent profiles.
   *
   * @return All mandatory property types.
   */
  List<PropertyType<?, ?>> getAllMandatoryPropertyTypes();

  /**
   * An aggregate method that calculates the union set of all property types regarding this and all parent profiles.
   * Logically, this method calculates the recursive union set of the results from {@link #getAllMandatoryPropertyTypes()}
   * and {@link #getAllOptionalPropertyTypes()}.
   *
   * @return The union list of all property types from all optional and mandatory property types.
   */
  List<PropertyType<?, ?>> getAllPropertyTypes();

  /**
   * Gets all attribute types of this and all parent profiles.
   *
   * @return All attribute types.
   */
  List<PropertyType<?, ?>> getAllAttributeTypes();

  /**
   * Gets an attribute type of this profile by its identifier.
   *
   * @see PropertyProfile#getAllAttributeTypes()
   */
  @Nonnull
  default Optional<PropertyType<?, ? extends TimeSeries<?>>> getAttributeTypeByIdentifier(@Nonnull final String typeIdentifier) {
    // Fails fast with a named message instead of returning empty for a null identifier.
    Objects.requireNonNull(typeIdentifier, "'typeIdentifier' must not be null");

    // Searches this profile's attribute types and those of all parent profiles, in list order; the
    // first identifier match wins, so a duplicate identifier later in the list is never returned.
    for (PropertyType<?, ?> attributeType : getAllAttributeTypes()) {
      // Calling equals on the argument keeps a type with a null identifier from throwing; it
      // simply does not match.
      if (typeIdentifier.equals(attributeType.getIdentifier())) {
        return Optional.of(attributeType);
      }
    }
    // An empty result means no attribute type of this profile or its parents has the identifier;
    // it is not an error.
    return Optional.empty();
  }

  /**
   * Gets a {@link PropertyType} object defined in the profile within the namespace of
   * the modeling tool by its identifier.
   *
   * @see PropertyProfile#getAllOptionalPropertyTypes()
   * @see PropertyProfile#getAllMandatoryPropertyTypes()
   * @see PropertyProfile#getAllPropertyTypes()
   */
  @Nonnull
  default Optional<PropertyType<?, ? extends TimeSeries<?>>> getPropertyTypeByIdentifier(@Nonnull final String typeIdentifier) {
    // Same null contract as getAttributeTypeByIdentifier.
    Objects.requireNonNull(typeIdentifier, "'typeIdentifier' must not be null");

    // Covers both mandatory and optional property types, including inherited ones. Attribute types
    // are searched by getAttributeTypeByIdentifier instead.
    for (PropertyType<?, ?> propertyType : getAllPropertyTypes()) {
      // With duplicate identifiers the first in getAllPropertyTypes order is returned.
      if (typeIdentifier.equals(propertyType.getIdentifier())) {
        return Optional.of(propertyType);
      }
    }
    return Optional.empty();
  }

  /**
   * Gets a maximum defined set of mandatory property types of a profile in order
   * to fulfill the required mandatory properties of this profile. The returned list
   * contains all mandatory properties with mandatory ones of parent profiles replaced
   * to fulfill the requirements. This is needed if a target optional property type
   * therefore is a result of inheritance.
   *
   * @return A list consisting only of mandatory and resolved property types of the profile.
   */
  @Nonnull
  List<PropertyType<?, ?>> getMandatoryPropertyTypes();

  /**
   * Gets a maximum defined set of optional property types of a profile in order
   * to fulfill the base required properties of this profile.
   * The returned list contains all optional properties with optional ones of parent profiles
   * replaced to fulfill the requirements. This is needed if a target optional property type
   * therefore is a result of inheritance.
   *
   * @return A list consisting only of optional and resolved property types of the profile.
   */
  @Nonnull
  List<PropertyType<?, ?>> getOptionalPropertyTypes();

  /**
   * Gets the attribute types defined by this profile.
   */
  @Nonnull
  List<PropertyType<?, ?>> getAttributeTypes();
}
