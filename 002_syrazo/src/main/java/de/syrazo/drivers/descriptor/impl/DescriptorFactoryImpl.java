package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.BooleanEntry;
import de.syrazo.drivers.descriptor.CommunicationDirection;
import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.descriptor.Dictionary;
import de.syrazo.drivers.descriptor.DoubleEntry;
import de.syrazo.drivers.descriptor.EnumerationEntry;
import de.syrazo.drivers.descriptor.IntegerEntry;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.MalformedDataPointTypeException;
import de.syrazo.drivers.descriptor.MalformedDriverDescriptorException;
import de.syrazo.drivers.descriptor.PasswordEntry;
import de.syrazo.drivers.descriptor.PortNumberEntry;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.StringEntry;
import de.syrazo.drivers.descriptor.URIEntry;
import de.syrazo.drivers.descriptor.metadata.DescriptorFactory;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.DataPointConfiguration;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;

import java.net.URI;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DescriptorFactoryImpl extends EFactoryImpl implements DescriptorFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static DescriptorFactory init() {
		try {
			DescriptorFactory theDescriptorFactory = (DescriptorFactory)EPackage.Registry.INSTANCE.getEFactory(DescriptorPackage.eNS_URI);
			if (theDescriptorFactory != null) {
				return theDescriptorFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DescriptorFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public DescriptorFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DescriptorPackage.SYRAZO_DRIVER_DESCRIPTOR: return createSYRAZODriverDescriptor();
			case DescriptorPackage.DATA_POINT_TYPE: return createDataPointType();
			case DescriptorPackage.STRING_ENTRY: return createStringEntry();
			case DescriptorPackage.ENUMERATION_ENTRY: return createEnumerationEntry();
			case DescriptorPackage.PASSWORD_ENTRY: return createPasswordEntry();
			case DescriptorPackage.BOOLEAN_ENTRY: return createBooleanEntry();
			case DescriptorPackage.INTEGER_ENTRY: return createIntegerEntry();
			case DescriptorPackage.DOUBLE_ENTRY: return createDoubleEntry();
			case DescriptorPackage.PORT_NUMBER_ENTRY: return createPortNumberEntry();
			case DescriptorPackage.URI_ENTRY: return createURIEntry();
			case DescriptorPackage.DICTIONARY: return createDictionary();
			case DescriptorPackage.ESTRING_TO_ESTRING_MAP: return (EObject)createEStringToEStringMap();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case DescriptorPackage.COMMUNICATION_DIRECTION:
				return createCommunicationDirectionFromString(eDataType, initialValue);
			case DescriptorPackage.URI:
				return createURIFromString(eDataType, initialValue);
			case DescriptorPackage.DATA_POINT_CONFIGURATION_EXCEPTION:
				return createDataPointConfigurationExceptionFromString(eDataType, initialValue);
			case DescriptorPackage.MALFORMED_DATA_POINT_TYPE_EXCEPTION:
				return createMalformedDataPointTypeExceptionFromString(eDataType, initialValue);
			case DescriptorPackage.MALFORMED_CONFIGURATION_ENTRY_TYPE_EXCEPTION:
				return createMalformedConfigurationEntryTypeExceptionFromString(eDataType, initialValue);
			case DescriptorPackage.MALFORMED_DRIVER_DESCRIPTOR_EXCEPTION:
				return createMalformedDriverDescriptorExceptionFromString(eDataType, initialValue);
			case DescriptorPackage.CONFIGURATION_ENTRY_VALUE:
				return createConfigurationEntryValueFromString(eDataType, initialValue);
			case DescriptorPackage.DATA_POINT_CONFIGURATION:
				return createDataPointConfigurationFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DescriptorPackage.COMMUNICATION_DIRECTION:
				return convertCommunicationDirectionToString(eDataType, instanceValue);
			case DescriptorPackage.URI:
				return convertURIToString(eDataType, instanceValue);
			case DescriptorPackage.DATA_POINT_CONFIGURATION_EXCEPTION:
				return convertDataPointConfigurationExceptionToString(eDataType, instanceValue);
			case DescriptorPackage.MALFORMED_DATA_POINT_TYPE_EXCEPTION:
				return convertMalformedDataPointTypeExceptionToString(eDataType, instanceValue);
			case DescriptorPackage.MALFORMED_CONFIGURATION_ENTRY_TYPE_EXCEPTION:
				return convertMalformedConfigurationEntryTypeExceptionToString(eDataType, instanceValue);
			case DescriptorPackage.MALFORMED_DRIVER_DESCRIPTOR_EXCEPTION:
				return convertMalformedDriverDescriptorExceptionToString(eDataType, instanceValue);
			case DescriptorPackage.CONFIGURATION_ENTRY_VALUE:
				return convertConfigurationEntryValueToString(eDataType, instanceValue);
			case DescriptorPackage.DATA_POINT_CONFIGURATION:
				return convertDataPointConfigurationToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public SYRAZODriverDescriptor createSYRAZODriverDescriptor() {
		SYRAZODriverDescriptorImpl syrazoDriverDescriptor = new SYRAZODriverDescriptorImpl();
		return syrazoDriverDescriptor;
	}

	/**
	 * @generated
	 */
	@Override
	public DataPointType createDataPointType() {
		DataPointTypeImpl dataPointType = new DataPointTypeImpl();
		return dataPointType;
	}

	/**
	 * @generated
	 */
	@Override
	public StringEntry createStringEntry() {
		StringEntryImpl stringEntry = new StringEntryImpl();
		return stringEntry;
	}

	/**
	 * @generated
	 */
	@Override
	public EnumerationEntry createEnumerationEntry() {
		EnumerationEntryImpl enumerationEntry = new EnumerationEntryImpl();
		return enumerationEntry;
	}

	/**
	 * @generated
	 */
	@Override
	public PasswordEntry createPasswordEntry() {
		PasswordEntryImpl passwordEntry = new PasswordEntryImpl();
		return passwordEntry;
	}

	/**
	 * @generated
	 */
	@Override
	public BooleanEntry createBooleanEntry() {
		BooleanEntryImpl booleanEntry = new BooleanEntryImpl();
		return booleanEntry;
	}

	/**
	 * @generated
	 */
	@Override
	public IntegerEntry createIntegerEntry() {
		IntegerEntryImpl integerEntry = new IntegerEntryImpl();
		return integerEntry;
	}

	/**
	 * @generated
	 */
	@Override
	public DoubleEntry createDoubleEntry() {
		DoubleEntryImpl doubleEntry = new DoubleEntryImpl();
		return doubleEntry;
	}

	/**
	 * @generated
	 */
	@Override
	public PortNumberEntry createPortNumberEntry() {
		PortNumberEntryImpl portNumberEntry = new PortNumberEntryImpl();
		return portNumberEntry;
	}

	/**
	 * @generated
	 */
	@Override
	public URIEntry createURIEntry() {
		URIEntryImpl uriEntry = new URIEntryImpl();
		return uriEntry;
	}

	/**
	 * @generated
	 */
	@Override
	public Dictionary createDictionary() {
		DictionaryImpl dictionary = new DictionaryImpl();
		return dictionary;
	}

	/**
	 * @generated
	 */
	public Map.Entry<String, String> createEStringToEStringMap() {
		EStringToEStringMapImpl eStringToEStringMap = new EStringToEStringMapImpl();
		return eStringToEStringMap;
	}

	/**
	 * @generated
	 */
	public CommunicationDirection createCommunicationDirectionFromString(EDataType eDataType, String initialValue) {
		CommunicationDirection result = CommunicationDirection.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertCommunicationDirectionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public URI createURIFromString(EDataType eDataType, String initialValue) {
		return (URI)super.createFromString(eDataType, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertURIToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * @generated
	 */
	public DataPointConfigurationException createDataPointConfigurationExceptionFromString(EDataType eDataType, String initialValue) {
		return (DataPointConfigurationException)super.createFromString(eDataType, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertDataPointConfigurationExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * @generated
	 */
	public MalformedDataPointTypeException createMalformedDataPointTypeExceptionFromString(EDataType eDataType, String initialValue) {
		return (MalformedDataPointTypeException)super.createFromString(eDataType, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertMalformedDataPointTypeExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * @generated
	 */
	public MalformedConfigurationEntryTypeException createMalformedConfigurationEntryTypeExceptionFromString(EDataType eDataType, String initialValue) {
		return (MalformedConfigurationEntryTypeException)super.createFromString(eDataType, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertMalformedConfigurationEntryTypeExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * @generated
	 */
	public MalformedDriverDescriptorException createMalformedDriverDescriptorExceptionFromString(EDataType eDataType, String initialValue) {
		return (MalformedDriverDescriptorException)super.createFromString(eDataType, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertMalformedDriverDescriptorExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * @generated
	 */
	public ConfigurationEntryValue createConfigurationEntryValueFromString(EDataType eDataType, String initialValue) {
		return (ConfigurationEntryValue)super.createFromString(eDataType, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertConfigurationEntryValueToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * @generated
	 */
	public DataPointConfiguration createDataPointConfigurationFromString(EDataType eDataType, String initialValue) {
		return (DataPointConfiguration)super.createFromString(eDataType, initialValue);
	}

	/**
	 * @generated
	 */
	public String convertDataPointConfigurationToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * @generated
	 */
	@Override
	public DescriptorPackage getDescriptorPackage() {
		return (DescriptorPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static DescriptorPackage getPackage() {
		return DescriptorPackage.eINSTANCE;
	}

} //DescriptorFactoryImpl
