package de.syrazo.drivers.drivermodel;

import de.syrazo.drivers.api.DriverActivationException;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyException;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * A representation of the model object '<em><b>Driver</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link de.syrazo.drivers.drivermodel.Driver#getDescriptor <em>Descriptor</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.Driver#getConfigurationProperties <em>Configuration Properties</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.Driver#isActive <em>Active</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.Driver#getInstalledAt <em>Installed At</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.Driver#getStartedAt <em>Started At</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.Driver#getSearchMode <em>Search Mode</em>}</li>
 * </ul>
 * </p>
 */
public interface Driver extends EObjectWithSerializer {
   /**
    * Returns the value of the '<em><b>Descriptor</b></em>' reference.
    * @return the value of the '<em>Descriptor</em>' reference.
    * @see #setDescriptor(SYRAZODriverDescriptor)
    */
   SYRAZODriverDescriptor getDescriptor();

   /**
    * Sets the value of the '{@link de.syrazo.drivers.drivermodel.Driver#getDescriptor <em>Descriptor</em>}' reference.
    * @param value the new value of the '<em>Descriptor</em>' reference.
    * @see #getDescriptor()
    */
   void setDescriptor(SYRAZODriverDescriptor value);

   /**
    * Returns the value of the '<em><b>Configuration Properties</b></em>' list.
    * The list contents are of type {@link de.syrazo.drivers.drivermodel.ConfigurationProperty}.
    * @return the value of the '<em>Configuration Properties</em>' list.
    */
   @Nonnull
   List<ConfigurationProperty> getConfigurationProperties();

   /**
    * Returns the value of the '<em><b>Active</b></em>' attribute.
    * @return the value of the '<em>Active</em>' attribute.
    * @see #setActive(boolean)
    */
   boolean isActive();

   /**
    * Sets the value of the '{@link de.syrazo.drivers.drivermodel.Driver#isActive <em>Active</em>}' attribute.
    * @param value the new value of the '<em>Active</em>' attribute.
    * @see #isActive()
    */
   void setActive(boolean value);

   /**
    * Returns the value of the '<em><b>Installed At</b></em>' attribute.
    * @return the value of the '<em>Installed At</em>' attribute.
    * @see #setInstalledAt(Long)
    */
   Long getInstalledAt();

   /**
    * Sets the value of the '{@link de.syrazo.drivers.drivermodel.Driver#getInstalledAt <em>Installed At</em>}' attribute.
    * @param value the new value of the '<em>Installed At</em>' attribute.
    * @see #getInstalledAt()
    */
   void setInstalledAt(Long value);

   /**
    * Returns the value of the '<em><b>Started At</b></em>' attribute.
    * @return the value of the '<em>Started At</em>' attribute.
    * @see #setStartedAt(Long)
    */
   Long getStartedAt();

   /**
    * Sets the value of the '{@link de.syrazo.drivers.drivermodel.Driver#getStartedAt <em>Started At</em>}' attribute.
    * @param value the new value of the '<em>Started At</em>' attribute.
    * @see #getStartedAt()
    */
   void setStartedAt(Long value);

   /**
    * Returns the value of the '<em><b>Search Mode</b></em>' reference.
    * @return the value of the '<em>Search Mode</em>' reference.
    * @see #setSearchMode(SearchMode)
    */
   SearchMode getSearchMode();

   /**
    * Sets the value of the '{@link de.syrazo.drivers.drivermodel.Driver#getSearchMode <em>Search Mode</em>}' reference.
    * @param value the new value of the '<em>Search Mode</em>' reference.
    * @see #getSearchMode()
    */
   void setSearchMode(SearchMode value);

   /**
    * Supplies the processor that handles configuration, search mode and activation requests for
    * this driver.
    */
   void setRequestProcessor( DriverRequestProcessor requestProcessor );

   /**
    * Asks whether this driver carries the given identifier; getIdentifier may be empty, so this is
    * the way to match a driver against an identifier.
    */
   boolean hasIdentifier( String identifier );

   /**
    * Never null; the Optional is empty when the driver has no identifier.
    */
   @Nonnull
   Optional<String> getIdentifier();

   /**
    * Fails with DriverActivationException when the driver cannot be started.
    */
   void activate() throws DriverActivationException;

   /**
    * Fails with DriverActivationException even when stopping, so callers must handle it on both
    * transitions.
    */
   void deactivate() throws DriverActivationException;

   /**
    * Search requests are handled here on the driver itself, next to the search mode reference it
    * holds.
    */
   void startSearch();

   void stopSearch();

   /**
    * The property is chosen by identifier; a missing property or a type mismatch is reported
    * through DriverConfigurationPropertyException.
    */
   void setIntegerConfigurationPropertyValue( String identifier, int newValue ) throws DriverConfigurationPropertyException;

   /**
    * Same lookup by identifier as the integer setter, but for boolean properties.
    */
   void setBooleanConfigurationPropertyValue( String identifier, boolean newValue ) throws DriverConfigurationPropertyException;

   /**
    * Same lookup by identifier as the integer setter, but for string properties.
    */
   void setStringConfigurationPropertyValue( String identifier, String newValue ) throws DriverConfigurationPropertyException;

}
