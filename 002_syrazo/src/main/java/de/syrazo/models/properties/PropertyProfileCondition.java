package de.syrazo.models.properties;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.Optional;

/**
 * A generic condition to select property profiles or profiles in general.
 * This condition may be used to combine property profiles etc. combined specific
 * conditions as well as to apply a general {@link PropertyProfile} combination.
 */
public interface PropertyProfileCondition extends EObjectWithSerializer {

  /**
   * Evaluate the given {@link ElementWithProperties physical element} according to the defined condition in fact.
   * If the condition could not be evaluated for any reason <code>Empty</code> value might be returned.
   *
   * @param object
   *        The physical element that should be evaluated.
   *        If <code>null</code> is given, an <code>true</code> or <code>false</code> must not be provided.
   * @return The result of evaluating the object against the given condition.
   */
  Optional<Boolean> evaluate(ElementWithProperties object);

  /**
   * A textual description of the given condition.
   */
  String getDescription();

  /**
   * Sets a new description for this specific {@link PropertyProfileCondition condition}.
   */
  void setDescription(String value);

} // PropertyProfileCondition
