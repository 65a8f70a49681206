/*
 * Defines the EMF metamodel for driver descriptors. A descriptor holds data point types and
 * configuration entry types. There is a family of typed configuration entries (string,
 * enumeration, password, boolean, integer, double, port number, URI), plus localisation
 * dictionaries, a string-to-string entry class, a direction enum and several data types. Integer
 * constants give each classifier's index in the package and each feature's and operation's index
 * within its class, while the getter methods return the matching Ecore objects. The single package
 * instance comes from DescriptorPackageImpl.init() when this interface is initialised, and the
 * nested Literals interface reads every metamodel object from that instance.
 */
package de.syrazo.drivers.descriptor.metadata;

import de.syrazo.drivers.descriptor.impl.DescriptorPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so this package carries a name, namespace URI and prefix, which the three
 * string constants below supply.
 */
public interface DescriptorPackage extends EPackage {

	String eNAME = "descriptor";

	/**
	 * The namespace URI is the key under which EMF package registries and serialised models
	 * identify this metamodel, so changing it breaks lookup of existing model files.
	 */
	String eNS_URI = "http://www.syrazo.de/models/syrazo-driver-descriptor-1.0.ecore";

	String eNS_PREFIX = "syrazo-driver-descriptor";

	/**
	 * Assigned when the interface is first initialised; the Literals fields and callers of the
	 * getters rely on it being set, and every one of them shares this one object.
	 */
	DescriptorPackage eINSTANCE = DescriptorPackageImpl
			.init();

	/**
	 * Classifier indices form one sequence from 0 to 20: 0 to 12 are classes, 13 is the enum and
	 * 14 to 20 are data types, matching the EClass, EEnum and EDataType return types of the
	 * getters below.
	 */
	int SYRAZO_DRIVER_DESCRIPTOR = 0;

	/**
	 * Feature indices restart at 0 in each class, and a class's FEATURE_COUNT is one past its last
	 * index; here 0 to 6 gives 7.
	 */
	int SYRAZO_DRIVER_DESCRIPTOR__IDENTIFIER = 0;

	int SYRAZO_DRIVER_DESCRIPTOR__NAME = 1;

	int SYRAZO_DRIVER_DESCRIPTOR__VENDOR = 2;

	int SYRAZO_DRIVER_DESCRIPTOR__SYRAZO_DRIVER_CLASS = 3;

	int SYRAZO_DRIVER_DESCRIPTOR__CATEGORY = 4;

	int SYRAZO_DRIVER_DESCRIPTOR__DATA_POINT_TYPES = 5;

	int SYRAZO_DRIVER_DESCRIPTOR__CONFIGURATION_ENTRY_TYPES = 6;

	int SYRAZO_DRIVER_DESCRIPTOR_FEATURE_COUNT = 7;

	/**
	 * Zero because this class declares no operations, unlike DATA_POINT_TYPE with two.
	 */
	int SYRAZO_DRIVER_DESCRIPTOR_OPERATION_COUNT = 0;

	int DATA_POINT_TYPE = 1;

	int DATA_POINT_TYPE__NAME = 0;

	int DATA_POINT_TYPE__MANDATORY_CONFIGURATION = 1;

	int DATA_POINT_TYPE__OPTIONAL_CONFIGURATION = 2;

	int DATA_POINT_TYPE__DIRECTION = 3;

	/**
	 * DRIVER is the only reference among this class's features; NAME through DIRECTION are
	 * attributes, as their getters return EAttribute.
	 */
	int DATA_POINT_TYPE__DRIVER = 4;

	int DATA_POINT_TYPE_FEATURE_COUNT = 5;

	/**
	 * Operation indices are a sequence separate from feature indices, so operation 0 and
	 * DATA_POINT_TYPE__NAME at feature 0 name different members. The triple underscore marks an
	 * operation constant.
	 */
	int DATA_POINT_TYPE___CREATE_CONFIGURATION__MAP = 0;

	int DATA_POINT_TYPE___VALIDATE = 1;

	int DATA_POINT_TYPE_OPERATION_COUNT = 2;

	/**
	 * Base layout shared by every entry class below: NAME, DICTIONARIES and DEFAULT_VALUE at
	 * features 0 to 2, and IS_VALID, CREATE_VALUE and VALIDATE at operations 0 to 2.
	 */
	int CONFIGURATION_ENTRY_TYPE = 2;

	int CONFIGURATION_ENTRY_TYPE__NAME = 0;

	int CONFIGURATION_ENTRY_TYPE__DICTIONARIES = 1;

	int CONFIGURATION_ENTRY_TYPE__DEFAULT_VALUE = 2;

	int CONFIGURATION_ENTRY_TYPE_FEATURE_COUNT = 3;

	int CONFIGURATION_ENTRY_TYPE___IS_VALID__OBJECT = 0;

	int CONFIGURATION_ENTRY_TYPE___CREATE_VALUE__STRING = 1;

	int CONFIGURATION_ENTRY_TYPE___VALIDATE = 2;

	int CONFIGURATION_ENTRY_TYPE_OPERATION_COUNT = 3;

	/**
	 * Repeats the three base features and three base operations of CONFIGURATION_ENTRY_TYPE at the
	 * same indices and appends REGULAR_EXPRESSION at 3, so the feature count rises from 3 to 4.
	 */
	int STRING_ENTRY = 3;

	int STRING_ENTRY__NAME = 0;

	int STRING_ENTRY__DICTIONARIES = 1;

	int STRING_ENTRY__DEFAULT_VALUE = 2;

	int STRING_ENTRY__REGULAR_EXPRESSION = 3;

	int STRING_ENTRY_FEATURE_COUNT = 4;

	int STRING_ENTRY___IS_VALID__OBJECT = 0;

	int STRING_ENTRY___CREATE_VALUE__STRING = 1;

	int STRING_ENTRY___VALIDATE = 2;

	int STRING_ENTRY_OPERATION_COUNT = 3;

	/**
	 * Same shape as STRING_ENTRY, but the fourth feature is LITERALS.
	 */
	int ENUMERATION_ENTRY = 4;

	int ENUMERATION_ENTRY__NAME = 0;

	int ENUMERATION_ENTRY__DICTIONARIES = 1;

	int ENUMERATION_ENTRY__DEFAULT_VALUE = 2;

	int ENUMERATION_ENTRY__LITERALS = 3;

	int ENUMERATION_ENTRY_FEATURE_COUNT = 4;

	int ENUMERATION_ENTRY___IS_VALID__OBJECT = 0;

	int ENUMERATION_ENTRY___CREATE_VALUE__STRING = 1;

	int ENUMERATION_ENTRY___VALIDATE = 2;

	int ENUMERATION_ENTRY_OPERATION_COUNT = 3;

	/**
	 * Feature and operation indices identical to STRING_ENTRY, including REGULAR_EXPRESSION at 3.
	 */
	int PASSWORD_ENTRY = 5;

	int PASSWORD_ENTRY__NAME = 0;

	int PASSWORD_ENTRY__DICTIONARIES = 1;

	int PASSWORD_ENTRY__DEFAULT_VALUE = 2;

	int PASSWORD_ENTRY__REGULAR_EXPRESSION = 3;

	int PASSWORD_ENTRY_FEATURE_COUNT = 4;

	int PASSWORD_ENTRY___IS_VALID__OBJECT = 0;

	int PASSWORD_ENTRY___CREATE_VALUE__STRING = 1;

	int PASSWORD_ENTRY___VALIDATE = 2;

	int PASSWORD_ENTRY_OPERATION_COUNT = 3;

	/**
	 * Adds no feature of its own, so its feature count stays at the base value of 3.
	 */
	int BOOLEAN_ENTRY = 6;

	int BOOLEAN_ENTRY__NAME = 0;

	int BOOLEAN_ENTRY__DICTIONARIES = 1;

	int BOOLEAN_ENTRY__DEFAULT_VALUE = 2;

	int BOOLEAN_ENTRY_FEATURE_COUNT = 3;

	int BOOLEAN_ENTRY___IS_VALID__OBJECT = 0;

	int BOOLEAN_ENTRY___CREATE_VALUE__STRING = 1;

	int BOOLEAN_ENTRY___VALIDATE = 2;

	int BOOLEAN_ENTRY_OPERATION_COUNT = 3;

	/**
	 * Appends MINIMUM at 3 and MAXIMUM at 4 after the three base features, giving a count of 5.
	 */
	int INTEGER_ENTRY = 7;

	int INTEGER_ENTRY__NAME = 0;

	int INTEGER_ENTRY__DICTIONARIES = 1;

	int INTEGER_ENTRY__DEFAULT_VALUE = 2;

	int INTEGER_ENTRY__MINIMUM = 3;

	int INTEGER_ENTRY__MAXIMUM = 4;

	int INTEGER_ENTRY_FEATURE_COUNT = 5;

	int INTEGER_ENTRY___IS_VALID__OBJECT = 0;

	int INTEGER_ENTRY___CREATE_VALUE__STRING = 1;

	int INTEGER_ENTRY___VALIDATE = 2;

	int INTEGER_ENTRY_OPERATION_COUNT = 3;

	/**
	 * Mirrors INTEGER_ENTRY, with MINIMUM and MAXIMUM at 3 and 4 and a count of 5.
	 */
	int DOUBLE_ENTRY = 8;

	int DOUBLE_ENTRY__NAME = 0;

	int DOUBLE_ENTRY__DICTIONARIES = 1;

	int DOUBLE_ENTRY__DEFAULT_VALUE = 2;

	int DOUBLE_ENTRY__MINIMUM = 3;

	int DOUBLE_ENTRY__MAXIMUM = 4;

	int DOUBLE_ENTRY_FEATURE_COUNT = 5;

	int DOUBLE_ENTRY___IS_VALID__OBJECT = 0;

	int DOUBLE_ENTRY___CREATE_VALUE__STRING = 1;

	int DOUBLE_ENTRY___VALIDATE = 2;

	int DOUBLE_ENTRY_OPERATION_COUNT = 3;

	/**
	 * Like BOOLEAN_ENTRY, only the three base features and three base operations.
	 */
	int PORT_NUMBER_ENTRY = 9;

	int PORT_NUMBER_ENTRY__NAME = 0;

	int PORT_NUMBER_ENTRY__DICTIONARIES = 1;

	int PORT_NUMBER_ENTRY__DEFAULT_VALUE = 2;

	int PORT_NUMBER_ENTRY_FEATURE_COUNT = 3;

	int PORT_NUMBER_ENTRY___IS_VALID__OBJECT = 0;

	int PORT_NUMBER_ENTRY___CREATE_VALUE__STRING = 1;

	int PORT_NUMBER_ENTRY___VALIDATE = 2;

	int PORT_NUMBER_ENTRY_OPERATION_COUNT = 3;

	/**
	 * A different classifier from URI at index 14: this one is a class with the base entry
	 * features, that one is an EDataType without features.
	 */
	int URI_ENTRY = 10;

	int URI_ENTRY__NAME = 0;

	int URI_ENTRY__DICTIONARIES = 1;

	int URI_ENTRY__DEFAULT_VALUE = 2;

	int URI_ENTRY_FEATURE_COUNT = 3;

	int URI_ENTRY___IS_VALID__OBJECT = 0;

	int URI_ENTRY___CREATE_VALUE__STRING = 1;

	int URI_ENTRY___VALIDATE = 2;

	int URI_ENTRY_OPERATION_COUNT = 3;

	/**
	 * Has no operations; two attributes at 0 and 1 and the VALUE_ENTRIES reference at 2.
	 */
	int DICTIONARY = 11;

	int DICTIONARY__LANGUAGE_CODE = 0;

	int DICTIONARY__FRIENDLY_NAME = 1;

	int DICTIONARY__VALUE_ENTRIES = 2;

	int DICTIONARY_FEATURE_COUNT = 3;

	int DICTIONARY_OPERATION_COUNT = 0;

	/**
	 * Two-feature class with KEY at 0 and VALUE at 1, both attributes according to their getters.
	 */
	int ESTRING_TO_ESTRING_MAP = 12;

	int ESTRING_TO_ESTRING_MAP__KEY = 0;

	int ESTRING_TO_ESTRING_MAP__VALUE = 1;

	int ESTRING_TO_ESTRING_MAP_FEATURE_COUNT = 2;

	int ESTRING_TO_ESTRING_MAP_OPERATION_COUNT = 0;

	/**
	 * The only enum classifier, so it has no feature or operation constants and is returned as an
	 * EEnum.
	 */
	int COMMUNICATION_DIRECTION = 13;

	int URI = 14;

	/**
	 * Indices 15 to 20 are data types, which is why none of them has feature, count or operation
	 * constants.
	 */
	int DATA_POINT_CONFIGURATION_EXCEPTION = 15;

	int MALFORMED_DATA_POINT_TYPE_EXCEPTION = 16;

	int MALFORMED_CONFIGURATION_ENTRY_TYPE_EXCEPTION = 17;

	int MALFORMED_DRIVER_DESCRIPTOR_EXCEPTION = 18;

	int CONFIGURATION_ENTRY_VALUE = 19;

	int DATA_POINT_CONFIGURATION = 20;

	/**
	 * Each getter returns the Ecore object addressed by the constant of the same stem above; for
	 * example getStringEntry_RegularExpression is feature 3 of classifier 3.
	 */
	EClass getSYRAZODriverDescriptor();

	EAttribute getSYRAZODriverDescriptor_Identifier();

	EAttribute getSYRAZODriverDescriptor_Name();

	EAttribute getSYRAZODriverDescriptor_Vendor();

	EAttribute getSYRAZODriverDescriptor_SyrazoDriverClass();

	EAttribute getSYRAZODriverDescriptor_Category();

	/**
	 * The two descriptor references follow the five attributes, at feature indices 5 and 6.
	 */
	EReference getSYRAZODriverDescriptor_DataPointTypes();

	EReference getSYRAZODriverDescriptor_ConfigurationEntryTypes();

	EClass getDataPointType();

	EAttribute getDataPointType_Name();

	EAttribute getDataPointType_MandatoryConfiguration();

	EAttribute getDataPointType_OptionalConfiguration();

	EAttribute getDataPointType_Direction();

	EReference getDataPointType_Driver();

	/**
	 * Operation getters use a double underscore between class and operation name, mirroring the
	 * triple-underscore constants.
	 */
	EOperation getDataPointType__CreateConfiguration__Map();

	EOperation getDataPointType__Validate();

	EClass getConfigurationEntryType();

	EAttribute getConfigurationEntryType_Name();

	EReference getConfigurationEntryType_Dictionaries();

	EAttribute getConfigurationEntryType_DefaultValue();

	EOperation getConfigurationEntryType__IsValid__Object();

	EOperation getConfigurationEntryType__CreateValue__String();

	EOperation getConfigurationEntryType__Validate();

	EClass getStringEntry();

	/**
	 * Only the feature introduced by this entry class has a getter here; its base features are
	 * reached through the getConfigurationEntryType getters.
	 */
	EAttribute getStringEntry_RegularExpression();

	EClass getEnumerationEntry();

	EAttribute getEnumerationEntry_Literals();

	EClass getPasswordEntry();

	EAttribute getPasswordEntry_RegularExpression();

	EClass getBooleanEntry();

	EClass getIntegerEntry();

	EAttribute getIntegerEntry_Minimum();

	EAttribute getIntegerEntry_Maximum();

	EClass getDoubleEntry();

	EAttribute getDoubleEntry_Minimum();

	EAttribute getDoubleEntry_Maximum();

	EClass getPortNumberEntry();

	EClass getURIEntry();

	EClass getDictionary();

	EAttribute getDictionary_LanguageCode();

	EAttribute getDictionary_FriendlyName();

	EReference getDictionary_ValueEntries();

	EClass getEStringToEStringMap();

	EAttribute getEStringToEStringMap_Key();

	EAttribute getEStringToEStringMap_Value();

	EEnum getCommunicationDirection();

	/**
	 * Returns the data type at index 14, not the URIEntry class at index 10.
	 */
	EDataType getURI();

	EDataType getDataPointConfigurationException();

	EDataType getMalformedDataPointTypeException();

	EDataType getMalformedConfigurationEntryTypeException();

	EDataType getMalformedDriverDescriptorException();

	EDataType getConfigurationEntryValue();

	EDataType getDataPointConfiguration();

	/**
	 * Gives the factory tied to this package, which is the entry point for creating instances of
	 * the classes described here.
	 */
	DescriptorFactory getDescriptorFactory();

	/**
	 * Each field is read once from eINSTANCE when Literals is first used. Touching Literals
	 * therefore initialises DescriptorPackage first, and the fields hold the same objects the
	 * getters return.
	 */
	interface Literals {

		/**
		 * Feature and operation literals follow their class, with names matching the integer
		 * constants of the outer interface.
		 */
		EClass SYRAZO_DRIVER_DESCRIPTOR = DescriptorPackage.eINSTANCE
				.getSYRAZODriverDescriptor();

		EAttribute SYRAZO_DRIVER_DESCRIPTOR__IDENTIFIER = DescriptorPackage.eINSTANCE
				.getSYRAZODriverDescriptor_Identifier();

		EAttribute SYRAZO_DRIVER_DESCRIPTOR__NAME = DescriptorPackage.eINSTANCE
				.getSYRAZODriverDescriptor_Name();

		EAttribute SYRAZO_DRIVER_DESCRIPTOR__VENDOR = DescriptorPackage.eINSTANCE
				.getSYRAZODriverDescriptor_Vendor();

		EAttribute SYRAZO_DRIVER_DESCRIPTOR__SYRAZO_DRIVER_CLASS = DescriptorPackage.eINSTANCE
				.getSYRAZODriverDescriptor_SyrazoDriverClass();

		EAttribute SYRAZO_DRIVER_DESCRIPTOR__CATEGORY = DescriptorPackage.eINSTANCE
				.getSYRAZODriverDescriptor_Category();

		EReference SYRAZO_DRIVER_DESCRIPTOR__DATA_POINT_TYPES = DescriptorPackage.eINSTANCE
				.getSYRAZODriverDescriptor_DataPointTypes();

		EReference SYRAZO_DRIVER_DESCRIPTOR__CONFIGURATION_ENTRY_TYPES = DescriptorPackage.eINSTANCE
				.getSYRAZODriverDescriptor_ConfigurationEntryTypes();

		EClass DATA_POINT_TYPE = DescriptorPackage.eINSTANCE
				.getDataPointType();

		EAttribute DATA_POINT_TYPE__NAME = DescriptorPackage.eINSTANCE
				.getDataPointType_Name();

		EAttribute DATA_POINT_TYPE__MANDATORY_CONFIGURATION = DescriptorPackage.eINSTANCE
				.getDataPointType_MandatoryConfiguration();

		EAttribute DATA_POINT_TYPE__OPTIONAL_CONFIGURATION = DescriptorPackage.eINSTANCE
				.getDataPointType_OptionalConfiguration();

		EAttribute DATA_POINT_TYPE__DIRECTION = DescriptorPackage.eINSTANCE
				.getDataPointType_Direction();

		EReference DATA_POINT_TYPE__DRIVER = DescriptorPackage.eINSTANCE
				.getDataPointType_Driver();

		EOperation DATA_POINT_TYPE___CREATE_CONFIGURATION__MAP = DescriptorPackage.eINSTANCE
				.getDataPointType__CreateConfiguration__Map();

		EOperation DATA_POINT_TYPE___VALIDATE = DescriptorPackage.eINSTANCE
				.getDataPointType__Validate();

		EClass CONFIGURATION_ENTRY_TYPE = DescriptorPackage.eINSTANCE
				.getConfigurationEntryType();

		EAttribute CONFIGURATION_ENTRY_TYPE__NAME = DescriptorPackage.eINSTANCE
				.getConfigurationEntryType_Name();

		EReference CONFIGURATION_ENTRY_TYPE__DICTIONARIES = DescriptorPackage.eINSTANCE
				.getConfigurationEntryType_Dictionaries();

		EAttribute CONFIGURATION_ENTRY_TYPE__DEFAULT_VALUE = DescriptorPackage.eINSTANCE
				.getConfigurationEntryType_DefaultValue();

		EOperation CONFIGURATION_ENTRY_TYPE___IS_VALID__OBJECT = DescriptorPackage.eINSTANCE
				.getConfigurationEntryType__IsValid__Object();

		EOperation CONFIGURATION_ENTRY_TYPE___CREATE_VALUE__STRING = DescriptorPackage.eINSTANCE
				.getConfigurationEntryType__CreateValue__String();

		EOperation CONFIGURATION_ENTRY_TYPE___VALIDATE = DescriptorPackage.eINSTANCE
				.getConfigurationEntryType__Validate();

		/**
		 * Entry classes get literals only for the features they add, not for the base features
		 * they share with CONFIGURATION_ENTRY_TYPE.
		 */
		EClass STRING_ENTRY = DescriptorPackage.eINSTANCE.getStringEntry();

		EAttribute STRING_ENTRY__REGULAR_EXPRESSION = DescriptorPackage.eINSTANCE
				.getStringEntry_RegularExpression();

		EClass ENUMERATION_ENTRY = DescriptorPackage.eINSTANCE
				.getEnumerationEntry();

		EAttribute ENUMERATION_ENTRY__LITERALS = DescriptorPackage.eINSTANCE
				.getEnumerationEntry_Literals();

		EClass PASSWORD_ENTRY = DescriptorPackage.eINSTANCE.getPasswordEntry();

		EAttribute PASSWORD_ENTRY__REGULAR_EXPRESSION = DescriptorPackage.eINSTANCE
				.getPasswordEntry_RegularExpression();

		EClass BOOLEAN_ENTRY = DescriptorPackage.eINSTANCE.getBooleanEntry();

		EClass INTEGER_ENTRY = DescriptorPackage.eINSTANCE.getIntegerEntry();

		EAttribute INTEGER_ENTRY__MINIMUM = DescriptorPackage.eINSTANCE
				.getIntegerEntry_Minimum();

		EAttribute INTEGER_ENTRY__MAXIMUM = DescriptorPackage.eINSTANCE
				.getIntegerEntry_Maximum();

		EClass DOUBLE_ENTRY = DescriptorPackage.eINSTANCE.getDoubleEntry();

		EAttribute DOUBLE_ENTRY__MINIMUM = DescriptorPackage.eINSTANCE
				.getDoubleEntry_Minimum();

		EAttribute DOUBLE_ENTRY__MAXIMUM = DescriptorPackage.eINSTANCE
				.getDoubleEntry_Maximum();

		EClass PORT_NUMBER_ENTRY = DescriptorPackage.eINSTANCE
				.getPortNumberEntry();

		EClass URI_ENTRY = DescriptorPackage.eINSTANCE.getURIEntry();

		EClass DICTIONARY = DescriptorPackage.eINSTANCE.getDictionary();

		EAttribute DICTIONARY__LANGUAGE_CODE = DescriptorPackage.eINSTANCE
				.getDictionary_LanguageCode();

		EAttribute DICTIONARY__FRIENDLY_NAME = DescriptorPackage.eINSTANCE
				.getDictionary_FriendlyName();

		EReference DICTIONARY__VALUE_ENTRIES = DescriptorPackage.eINSTANCE
				.getDictionary_ValueEntries();

		EClass ESTRING_TO_ESTRING_MAP = DescriptorPackage.eINSTANCE
				.getEStringToEStringMap();

		EAttribute ESTRING_TO_ESTRING_MAP__KEY = DescriptorPackage.eINSTANCE
				.getEStringToEStringMap_Key();

		EAttribute ESTRING_TO_ESTRING_MAP__VALUE = DescriptorPackage.eINSTANCE
				.getEStringToEStringMap_Value();

		EEnum COMMUNICATION_DIRECTION = DescriptorPackage.eINSTANCE
				.getCommunicationDirection();

		/**
		 * Shares its name with the outer URI index constant, but this one is the EDataType object,
		 * not an int.
		 */
		EDataType URI = DescriptorPackage.eINSTANCE.getURI();

		EDataType DATA_POINT_CONFIGURATION_EXCEPTION = DescriptorPackage.eINSTANCE
				.getDataPointConfigurationException();

		EDataType MALFORMED_DATA_POINT_TYPE_EXCEPTION = DescriptorPackage.eINSTANCE
				.getMalformedDataPointTypeException();

		EDataType MALFORMED_CONFIGURATION_ENTRY_TYPE_EXCEPTION = DescriptorPackage.eINSTANCE
				.getMalformedConfigurationEntryTypeException();

		EDataType MALFORMED_DRIVER_DESCRIPTOR_EXCEPTION = DescriptorPackage.eINSTANCE
				.getMalformedDriverDescriptorException();

		EDataType CONFIGURATION_ENTRY_VALUE = DescriptorPackage.eINSTANCE
				.getConfigurationEntryValue();

		/**
		 * The last of the data type literals, matching classifier index 20 in the outer interface.
		 */
		EDataType DATA_POINT_CONFIGURATION = DescriptorPackage.eINSTANCE
				.getDataPointConfiguration();

	}

}
