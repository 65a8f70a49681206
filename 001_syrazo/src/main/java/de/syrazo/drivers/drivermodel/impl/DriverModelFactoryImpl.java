/*
 * Builds the driver model's objects and converts its data-type values to and from strings for EMF.
 * The generic entry points create(EClass), createFromString and convertToString switch on the
 * classifier ID from DriverModelPackage and hand off to a typed method for each class or data
 * type, so the IDs used here must stay in step with the package. Creating a class just
 * instantiates the matching Impl class. SearchMode has its own string mapping, while the other
 * data types defer to EFactoryImpl's generic conversion. init() prefers a factory already
 * registered for the model's namespace URI and builds a fresh one only when none is found.
 */
package de.syrazo.drivers.drivermodel.impl;

import de.syrazo.drivers.api.DataPoint;
import de.syrazo.drivers.api.DriverActivationException;
import de.syrazo.drivers.api.SYRAZODriverException;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyException;
import de.syrazo.drivers.drivermodel.BooleanConfigurationProperty;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.drivers.drivermodel.DriverRequestProcessor;
import de.syrazo.drivers.drivermodel.DriverSet;
import de.syrazo.drivers.drivermodel.EnumerationConfigurationProperty;
import de.syrazo.drivers.drivermodel.SYRAZODriverModel;
import de.syrazo.drivers.drivermodel.IntegerConfigurationProperty;
import de.syrazo.drivers.drivermodel.PasswordConfigurationProperty;
import de.syrazo.drivers.drivermodel.SearchMode;
import de.syrazo.drivers.drivermodel.StringConfigurationProperty;
import de.syrazo.drivers.drivermodel.metadata.DriverModelFactory;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;

import java.util.Optional;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DriverModelFactoryImpl extends EFactoryImpl implements
		DriverModelFactory {
	/**
	 * Returns the package supported by this factory.
	 * 
	 * @return the package supported by this factory.
	 */
	@Deprecated
	public static DriverModelPackage getPackage() {
		// Static route to the package singleton; getDriverModelPackage() is the instance route,
		// and it depends on the package this factory was attached to.
		return DriverModelPackage.eINSTANCE;
	}

	/**
	 * Creates the default factory implementation.
	 */
	public static DriverModelFactory init() {
		try {
			// Reuses whatever factory the global package registry holds for the model's namespace
			// URI, so callers share the registered instance. The cast throws if that entry is some
			// other kind of factory, and the catch below handles that.
			DriverModelFactory theDriverModelFactory = (DriverModelFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.syrazo.de/models/syrazo-driver-1.0.ecore");
			// The registry answers null when nothing is registered for the URI; that case falls
			// through to a new instance.
			if (theDriverModelFactory != null) {
				return theDriverModelFactory;
			}
		} catch (Exception exception) {
			// Lookup or cast failures are only logged, not rethrown, so init() still returns a
			// usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when no factory is registered or the lookup failed; each such call yields a
		// separate new instance.
		return new DriverModelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public DriverModelFactoryImpl() {
		super();
	}

	/**
	 * Like the other non-SearchMode converters, this defers wholly to EFactoryImpl's generic
	 * conversion, so no type-specific formatting happens here.
	 */
	public String convertDataPointToString(EDataType eDataType,
			Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String convertDriverActivationExceptionToString(
			EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String convertDriverConfigurationPropertyExceptionToString(
			EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String convertDriverRequestProcessorToString(EDataType eDataType,
			Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String convertSYRAZODriverExceptionToString(EDataType eDataType,
			Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String convertSearchModeToString(EDataType eDataType,
			Object instanceValue) {
		// SearchMode is rendered through its own toString(); a null value gives null instead of a
		// NullPointerException.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// The classifier IDs here must match the data type IDs of the package; any other ID is
		// rejected.
		switch (eDataType.getClassifierID()) {
		// Each case forwards to the typed converter for that data type; SearchMode is the only one
		// here with its own text mapping.
		case DriverModelPackage.SEARCH_MODE:
			return convertSearchModeToString(eDataType, instanceValue);
		case DriverModelPackage.DRIVER_CONFIGURATION_PROPERTY_EXCEPTION:
			return convertDriverConfigurationPropertyExceptionToString(
					eDataType, instanceValue);
		case DriverModelPackage.DRIVER_ACTIVATION_EXCEPTION:
			return convertDriverActivationExceptionToString(eDataType,
					instanceValue);
		case DriverModelPackage.DRIVER_REQUEST_PROCESSOR:
			return convertDriverRequestProcessorToString(eDataType,
					instanceValue);
		case DriverModelPackage.OPTIONAL:
			return convertOptionalToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '"
					+ eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public EObject create(EClass eClass) {
		// Class IDs must match the package; the abstract configuration property has no case, so
		// asking for that class throws like any unknown ID.
		switch (eClass.getClassifierID()) {
		// Each supported class ID maps to a no-argument create method that returns a new, empty
		// Impl instance.
		case DriverModelPackage.SYRAZO_DRIVER_MODEL:
			return createSYRAZODriverModel();
		case DriverModelPackage.DRIVER_SET:
			return createDriverSet();
		case DriverModelPackage.DRIVER:
			return createDriver();
		case DriverModelPackage.BOOLEAN_CONFIGURATION_PROPERTY:
			return createBooleanConfigurationProperty();
		case DriverModelPackage.STRING_CONFIGURATION_PROPERTY:
			return createStringConfigurationProperty();
		case DriverModelPackage.PASSWORD_CONFIGURATION_PROPERTY:
			return createPasswordConfigurationProperty();
		case DriverModelPackage.ENUMERATION_CONFIGURATION_PROPERTY:
			return createEnumerationConfigurationProperty();
		case DriverModelPackage.INTEGER_CONFIGURATION_PROPERTY:
			return createIntegerConfigurationProperty();
		default:
			throw new IllegalArgumentException("The class '"
					+ eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public BooleanConfigurationProperty createBooleanConfigurationProperty() {
		// The new object has no container; it becomes part of a model only once it is added to a
		// containment feature.
		BooleanConfigurationPropertyImpl booleanConfigurationProperty = new BooleanConfigurationPropertyImpl();
		return booleanConfigurationProperty;
	}

	public DataPoint createDataPointFromString(EDataType eDataType,
			String initialValue) {
		// The cast assumes EFactoryImpl's generic parsing yields a DataPoint for this data type;
		// any other result type fails with ClassCastException.
		return (DataPoint) super.createFromString(eDataType, initialValue);
	}

	@Override
	public Driver createDriver() {
		// Only instantiates; the driver has no container until it is added to a containment list
		// such as a DriverSet's drivers.
		DriverImpl driver = new DriverImpl();
		return driver;
	}

	/**
	 * Like the other non-SearchMode parsers, this delegates to EFactoryImpl and casts, so a result
	 * of another type fails with ClassCastException.
	 */
	public DriverActivationException createDriverActivationExceptionFromString(
			EDataType eDataType, String initialValue) {
		return (DriverActivationException) super.createFromString(eDataType,
				initialValue);
	}

	public DriverConfigurationPropertyException createDriverConfigurationPropertyExceptionFromString(
			EDataType eDataType, String initialValue) {
		return (DriverConfigurationPropertyException) super.createFromString(
				eDataType, initialValue);
	}

	public DriverRequestProcessor createDriverRequestProcessorFromString(
			EDataType eDataType, String initialValue) {
		return (DriverRequestProcessor) super.createFromString(eDataType,
				initialValue);
	}

	@Override
	public DriverSet createDriverSet() {
		DriverSetImpl driverSet = new DriverSetImpl();
		return driverSet;
	}

	@Override
	public EnumerationConfigurationProperty createEnumerationConfigurationProperty() {
		// The enumeration values list of the new property starts empty.
		EnumerationConfigurationPropertyImpl enumerationConfigurationProperty = new EnumerationConfigurationPropertyImpl();
		return enumerationConfigurationProperty;
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		// Uses the same data type IDs as convertToString, so both switches must be changed
		// together when the package gains a data type.
		case DriverModelPackage.SEARCH_MODE:
			return createSearchModeFromString(eDataType, initialValue);
		case DriverModelPackage.DRIVER_CONFIGURATION_PROPERTY_EXCEPTION:
			return createDriverConfigurationPropertyExceptionFromString(
					eDataType, initialValue);
		case DriverModelPackage.DRIVER_ACTIVATION_EXCEPTION:
			return createDriverActivationExceptionFromString(eDataType,
					initialValue);
		case DriverModelPackage.DRIVER_REQUEST_PROCESSOR:
			return createDriverRequestProcessorFromString(eDataType,
					initialValue);
		case DriverModelPackage.OPTIONAL:
			return createOptionalFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '"
					+ eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public IntegerConfigurationProperty createIntegerConfigurationProperty() {
		IntegerConfigurationPropertyImpl integerConfigurationProperty = new IntegerConfigurationPropertyImpl();
		return integerConfigurationProperty;
	}

	public SYRAZODriverException createSYRAZODriverExceptionFromString(
			EDataType eDataType, String initialValue) {
		return (SYRAZODriverException) super.createFromString(eDataType,
				initialValue);
	}

	@Override
	public SYRAZODriverModel createSYRAZODriverModel() {
		// Creates the root object; its driver set stays null until setDriverSet is called.
		SYRAZODriverModelImpl syrazoDriverModel = new SYRAZODriverModelImpl();
		return syrazoDriverModel;
	}

	@Override
	public PasswordConfigurationProperty createPasswordConfigurationProperty() {
		PasswordConfigurationPropertyImpl passwordConfigurationProperty = new PasswordConfigurationPropertyImpl();
		return passwordConfigurationProperty;
	}

	public SearchMode createSearchModeFromString(EDataType eDataType,
			String initialValue) {
		// SearchMode.get maps the text to an enumerator and answers null when nothing matches.
		// That null becomes an exception naming both the bad value and the data type, so callers
		// never receive a null SearchMode.
		SearchMode result = SearchMode.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue
					+ "' is not a valid enumerator of '" + eDataType.getName()
					+ "'");
		return result;
	}

	@Override
	public StringConfigurationProperty createStringConfigurationProperty() {
		StringConfigurationPropertyImpl stringConfigurationProperty = new StringConfigurationPropertyImpl();
		return stringConfigurationProperty;
	}

	public Optional<?> createOptionalFromString(EDataType eDataType,
			String initialValue) {
		// Parsing is left to EFactoryImpl; the cast to Optional<?> fails only if that yields some
		// other type.
		return (Optional<?>) super.createFromString(eDataType, initialValue);
	}

	public String convertOptionalToString(EDataType eDataType,
			Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	@Override
	public DriverModelPackage getDriverModelPackage() {
		// EFactoryImpl holds whatever package this factory was attached to; the cast assumes it is
		// the driver model package.
		return (DriverModelPackage) getEPackage();
	}

} //DriverModelFactoryImpl
