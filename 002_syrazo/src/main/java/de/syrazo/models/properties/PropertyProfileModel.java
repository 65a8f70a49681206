package de.syrazo.models.properties;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * This interface represents the model of property types and profiles.
 */
public interface PropertyProfileModel extends EObjectWithSerializer {
  
  /**
   * Gets a property profile by its specific identifier; if present.
   * Otherwise <code>Empty</code> is returned.
   * 
   * @param identifier
   *        The target identifier of a property profile.
   * @return The requested property profile if defined within the model; <code>empty</code> otherwise.
   */
  @Nonnull
  Optional<PropertyProfile> getProfile(@Nonnull String identifier);
  
  /**
   * Gets a list of property profiles stored by this model.
   * 
   * @return The list of {@link PropertyProfile} registered with the model.
   */
  @Nonnull
  List<PropertyProfile> getProfiles();
  
  /**
   * Gets a property type by its specific identifier, if present.
   * Otherwise <code>Empty</code> is returned.
   * 
   * @param identifier
   *        The target identifier of a property type.
   * @return The requested property type if defined within the model; <code>empty</code> otherwise.
   */
  @Nonnull
  Optional<PropertyType<?, ?>> getPropertyType(final String identifier);
  
  /**
   * Gets a list of property types registered with this model.
   * 
   * @return The list of registered {@link PropertyType} objects.
   */
  @Nonnull
  List<PropertyType<?, ?>> getPropertyTypes();
  
} // PropertyProfileModel
