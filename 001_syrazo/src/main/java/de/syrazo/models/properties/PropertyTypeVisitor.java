package de.syrazo.models.properties;

import javax.annotation.Nonnull;

/**
 * The Visitor pattern is used to perform operations on PropertyType instances.
 * PropertyType is an abstract interface which does not offer any functionality,
 * excepts some attribute handling. The clue is to provide a uniform method 
 * to access specific implementations of the abstract interface without having
 * to iterate over all possible classes and cast to the desired type.
 * 
 */
public interface PropertyTypeVisitor {

  /**
   * Visit method to do anything with a {@link BooleanPropertyType}.
   */
  void visit(@Nonnull BooleanPropertyType booleanPropertyType);

  /**
   * Visit method to do anything with a {@link DoublePropertyType}.
   */
  void visit(@Nonnull DoublePropertyType doublePropertyType);

  /**
   * Visit method to do anything with a {@link EnumerationTextPropertyType}.
   */
  void visit(@Nonnull EnumerationTextPropertyType enumerationTextPropertyType);

  /**
   * Visit method to do anything with a {@link IntegerPropertyType}.
   */
  void visit(@Nonnull IntegerPropertyType integerPropertyType);

  /**
   * Visit method to do anything with a {@link TextPropertyType}.
   */
  void visit(@Nonnull TextPropertyType textPropertyType);
}
