package de.syrazo.drivers.drivermodel;

import de.syrazo.drivers.api.DriverActivationException;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyException;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.time.Duration;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Driver</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getDriver()
 * @model
 * @generated
 */
public interface Driver extends EObjectWithSerializer {
	/**
	 * Returns the value of the '<em><b>Search Mode</b></em>' attribute.
	 * The literals are from the enumeration {@link de.syrazo.drivers.drivermodel.SearchMode}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Search Mode</em>' attribute.
	 * @see de.syrazo.drivers.drivermodel.SearchMode
	 * @see #setSearchMode(SearchMode)
	 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getDriver_SearchMode()
	 * @model
	 * @generated
	 */
	SearchMode getSearchMode();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.drivermodel.Driver#getSearchMode <em>Search Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Search Mode</em>' attribute.
	 * @see de.syrazo.drivers.drivermodel.SearchMode
	 * @see #getSearchMode()
	 * @generated
	 */
	void setSearchMode(SearchMode value);

	/**
	 * Returns the value of the '<em><b>Configuration Properties</b></em>' containment reference list.
	 * The list contents are of type {@link de.syrazo.drivers.drivermodel.ConfigurationProperty}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Configuration Properties</em>' containment reference list.
	 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getDriver_ConfigurationProperties()
	 * @model containment="true"
	 * @see #findConfigurationProperty(String)
	 * @generated
	 */
  @Nonnull
	List<ConfigurationProperty> getConfigurationProperties();

	/**
	 * Returns the value of the '<em><b>Active</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Active</em>' attribute.
	 * @see #setActive(boolean)
	 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getDriver_Active()
	 * @model
	 * @generated
	 */
	boolean isActive();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.drivermodel.Driver#isActive <em>Active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Active</em>' attribute.
	 * @see #isActive()
	 * @generated
	 */
	void setActive(boolean value);

	/**
	 * Returns the value of the '<em><b>Installed At</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Installed At</em>' attribute.
	 * @see #setInstalledAt(Long)
	 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getDriver_InstalledAt()
	 * @model
	 * @generated
	 */
	Long getInstalledAt();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.drivermodel.Driver#getInstalledAt <em>Installed At</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Installed At</em>' attribute.
	 * @see #getInstalledAt()
	 * @generated
	 */
	void setInstalledAt(Long value);

	/**
	 * Returns the value of the '<em><b>Started At</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Started At</em>' attribute.
	 * @see #setStartedAt(Long)
	 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getDriver_StartedAt()
	 * @model
	 * @generated
	 */
	Long getStartedAt();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.drivermodel.Driver#getStartedAt <em>Started At</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Started At</em>' attribute.
	 * @see #getStartedAt()
	 * @generated
	 */
	void setStartedAt(Long value);

	/**
	 * Returns the value of the '<em><b>Descriptor</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getDriverModel <em>Driver Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Descriptor</em>' containment reference.
	 * @see #setDescriptor(SYRAZODriverDescriptor)
	 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getDriver_Descriptor()
	 * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getDriverModel
	 * @model opposite="driverModel" containment="true"
	 * @generated
	 */
	SYRAZODriverDescriptor getDescriptor();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.drivermodel.Driver#getDescriptor <em>Descriptor</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Descriptor</em>' containment reference.
	 * @see #getDescriptor()
	 * @generated
	 */
	void setDescriptor(SYRAZODriverDescriptor value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void setBooleanConfigurationPropertyValue(String identifier, boolean newValue) throws DriverConfigurationPropertyException;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void setIntegerConfigurationPropertyValue(String identifier, int newValue) throws DriverConfigurationPropertyException;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void setStringConfigurationPropertyValue(String identifier, String newValue) throws DriverConfigurationPropertyException;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void startSearch();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void stopSearch();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void activate() throws DriverActivationException;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void deactivate() throws DriverActivationException;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void setRequestProcessor(DriverRequestProcessor processor);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	@Nonnull
	Optional<String> getIdentifier();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean hasIdentifier(String identifier);
	boolean awaitStarted(@Nonnull Duration timeout);
	@Nonnull
	Optional<ConfigurationProperty> findConfigurationProperty(@Nonnull String propertyIdentifier);
} // Driver
