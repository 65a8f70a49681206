/*
 * Describes, as numeric IDs and metaobject getters, a model of fields, attributes, properties,
 * property types, profiles, symbol resolvers, conditions, dictionaries and situations, so that
 * reflective model code can address each class, feature and operation either by number or by
 * object. The int constants give every classifier a fixed index from 0 to 64, and give every
 * feature and operation an index within its class. A class whose constants build on another's
 * repeats that class's slots and numbers its own after the other's count. The getters return the
 * metaobjects held by eINSTANCE, which PropertiesPackageImpl.init() builds when eINSTANCE is first
 * read. The nested Literals interface stores those getters' results as constants, so reading any
 * literal first forces the package to be initialized.
 */
package de.syrazo.models.properties;

import de.syrazo.models.properties.impl.PropertiesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so an instance also offers the standard reflective lookups such as finding a
 * classifier by name. As interface members, all fields below are implicitly public, static and
 * final. The int fields initialized from literals or from other int constants are compile-time
 * constants, which Java inlines into every class that reads them. Changing one of these numbers
 * therefore takes effect in other code only after that code is recompiled.
 */
public interface PropertiesPackage extends EPackage {
	
	/**
	 * Package name registered with EMF. It equals eNS_PREFIX here, but the two are separate values
	 * that can be changed independently.
	 */
	static final String eNAME = "properties";

	/**
	 * Namespace URI that identifies this package in the EMF package registry and in serialized
	 * models. A document saved under one value does not resolve against a package registered under
	 * another, so editing this string stops existing files from loading.
	 */
	static final String eNS_URI = "http://www.syrazo.de/models/Properties-2.0.ecore";

	/**
	 * Prefix that XML serialization pairs with eNS_URI when it writes namespace declarations.
	 */
	static final String eNS_PREFIX = "properties";

	/**
	 * Singleton package returned by PropertiesPackageImpl.init() when this interface is
	 * initialized. This field is not a compile-time constant, so the first read of it runs init
	 * and builds every metaobject that the getters return. Each initializer in Literals reads this
	 * field and relies on that order.
	 */
	static final PropertiesPackage eINSTANCE = PropertiesPackageImpl.init();

	/**
	 * Classifier IDs number the types of this package from 0. Classes use 0 to 44, enums 45 to 47
	 * and data types 48 to 64. Reflective code compares EClass.getClassifierID results against
	 * these numbers, so each value must match the position the package implementation gives that
	 * classifier.
	 */
	static final int FIELD = 0;

	/**
	 * Feature IDs within FIELD follow declaration order: timestamp 0, name 1, namespace URI 2.
	 * Every class whose constants build on FIELD reuses these three slots, so they must stay
	 * first.
	 */
	static final int FIELD__TIMESTAMP = 0;

	static final int FIELD__NAME = 1;

	static final int FIELD__NAMESPACE_URI = 2;

	/**
	 * FIELD has 3 structural features. Classes built on it start their own feature IDs at this
	 * value. Adding a feature to FIELD and raising this count shifts every derived ID; for
	 * example, ATTRIBUTE__ELEMENT would move from 3 to 4 and PROPERTY_FEATURE_COUNT from 10 to 11.
	 */
	static final int FIELD_FEATURE_COUNT = 3;

	/**
	 * Operation IDs are a second numbering, separate from feature IDs. This 0 therefore does not
	 * clash with FIELD__TIMESTAMP, also 0. FIELD's six operations take 0 to 5.
	 */
	static final int FIELD___GET_TYPE = 0;

	static final int FIELD___GET_TYPE_OPTION = 1;

	/**
	 * Operation constants append each parameter type after a double underscore, which keeps
	 * overloads apart. This operation takes one String.
	 */
	static final int FIELD___HAS_TYPE_IDENTIFIER__STRING = 2;

	static final int FIELD___GET_ELEMENT = 3;

	static final int FIELD___ACCEPT__FIELDVISITOR = 4;

	static final int FIELD___GET_TIME_SERIES = 5;

	/**
	 * FIELD has six operations. Classes built on FIELD start their own operation IDs at 6.
	 */
	static final int FIELD_OPERATION_COUNT = 6;

	/**
	 * Classifier 1. Its constants build on FIELD, and it is the first of the attribute family that
	 * runs through classifier 5.
	 */
	static final int ATTRIBUTE = 1;

	/**
	 * Inherited feature IDs are aliases of the parent's constants, not new numbers.
	 * ATTRIBUTE__TIMESTAMP, ATTRIBUTE__NAME and ATTRIBUTE__NAMESPACE_URI therefore stay equal to
	 * 0, 1 and 2, and a switch written with either name picks the same slot.
	 */
	static final int ATTRIBUTE__TIMESTAMP = FIELD__TIMESTAMP;

	static final int ATTRIBUTE__NAME = FIELD__NAME;

	static final int ATTRIBUTE__NAMESPACE_URI = FIELD__NAMESPACE_URI;

	/**
	 * First feature declared by ATTRIBUTE itself, placed right after FIELD's three slots: 3 + 0 =
	 * 3.
	 */
	static final int ATTRIBUTE__ELEMENT = FIELD_FEATURE_COUNT + 0;

	/**
	 * Total of 3 + 1 = 4 features. The typed attribute classes below number their value slot from
	 * here.
	 */
	static final int ATTRIBUTE_FEATURE_COUNT = FIELD_FEATURE_COUNT + 1;

	/**
	 * ATTRIBUTE declares no operations of its own, so its six operation IDs are all aliases of
	 * FIELD's.
	 */
	static final int ATTRIBUTE___GET_TYPE = FIELD___GET_TYPE;

	static final int ATTRIBUTE___GET_TYPE_OPTION = FIELD___GET_TYPE_OPTION;

	static final int ATTRIBUTE___HAS_TYPE_IDENTIFIER__STRING = FIELD___HAS_TYPE_IDENTIFIER__STRING;

	static final int ATTRIBUTE___GET_ELEMENT = FIELD___GET_ELEMENT;

	static final int ATTRIBUTE___ACCEPT__FIELDVISITOR = FIELD___ACCEPT__FIELDVISITOR;

	static final int ATTRIBUTE___GET_TIME_SERIES = FIELD___GET_TIME_SERIES;

	/**
	 * 6 + 0 = 6. The "+ 0" records that ATTRIBUTE adds no operation, so a class built on it starts
	 * its own operations at 6.
	 */
	static final int ATTRIBUTE_OPERATION_COUNT = FIELD_OPERATION_COUNT + 0;

	/**
	 * Classifier 2. It keeps all four ATTRIBUTE slots and adds one value slot.
	 */
	static final int BOOLEAN_ATTRIBUTE = 2;

	static final int BOOLEAN_ATTRIBUTE__TIMESTAMP = ATTRIBUTE__TIMESTAMP;

	static final int BOOLEAN_ATTRIBUTE__NAME = ATTRIBUTE__NAME;

	static final int BOOLEAN_ATTRIBUTE__NAMESPACE_URI = ATTRIBUTE__NAMESPACE_URI;

	static final int BOOLEAN_ATTRIBUTE__ELEMENT = ATTRIBUTE__ELEMENT;

	/**
	 * Value slot at ATTRIBUTE_FEATURE_COUNT + 0 = 4. A boolean attribute therefore has features 0
	 * to 4 and a count of 5.
	 */
	static final int BOOLEAN_ATTRIBUTE__VALUE = ATTRIBUTE_FEATURE_COUNT + 0;

	static final int BOOLEAN_ATTRIBUTE_FEATURE_COUNT = ATTRIBUTE_FEATURE_COUNT + 1;

	static final int BOOLEAN_ATTRIBUTE___GET_TYPE = ATTRIBUTE___GET_TYPE;

	static final int BOOLEAN_ATTRIBUTE___GET_TYPE_OPTION = ATTRIBUTE___GET_TYPE_OPTION;

	static final int BOOLEAN_ATTRIBUTE___HAS_TYPE_IDENTIFIER__STRING = ATTRIBUTE___HAS_TYPE_IDENTIFIER__STRING;

	static final int BOOLEAN_ATTRIBUTE___GET_ELEMENT = ATTRIBUTE___GET_ELEMENT;

	static final int BOOLEAN_ATTRIBUTE___ACCEPT__FIELDVISITOR = ATTRIBUTE___ACCEPT__FIELDVISITOR;

	static final int BOOLEAN_ATTRIBUTE___GET_TIME_SERIES = ATTRIBUTE___GET_TIME_SERIES;

	/**
	 * Its own setter follows the six inherited operations: 6 + 0 = 6, which gives
	 * BOOLEAN_ATTRIBUTE_OPERATION_COUNT a value of 7.
	 */
	static final int BOOLEAN_ATTRIBUTE___SET_NEW_VALUE__BOOLEAN = ATTRIBUTE_OPERATION_COUNT + 0;

	static final int BOOLEAN_ATTRIBUTE_OPERATION_COUNT = ATTRIBUTE_OPERATION_COUNT + 1;

	/**
	 * Classifier 3. Unlike the boolean and text variants, which add only one slot, it adds two.
	 */
	static final int DOUBLE_ATTRIBUTE = 3;

	static final int DOUBLE_ATTRIBUTE__TIMESTAMP = ATTRIBUTE__TIMESTAMP;

	static final int DOUBLE_ATTRIBUTE__NAME = ATTRIBUTE__NAME;

	static final int DOUBLE_ATTRIBUTE__NAMESPACE_URI = ATTRIBUTE__NAMESPACE_URI;

	static final int DOUBLE_ATTRIBUTE__ELEMENT = ATTRIBUTE__ELEMENT;

	/**
	 * Value at 4 and friendly name at 5, for a feature count of 4 + 2 = 6. INTEGER_ATTRIBUTE uses
	 * the same layout.
	 */
	static final int DOUBLE_ATTRIBUTE__VALUE = ATTRIBUTE_FEATURE_COUNT + 0;

	static final int DOUBLE_ATTRIBUTE__VALUE_FRIENDLY_NAME = ATTRIBUTE_FEATURE_COUNT + 1;

	static final int DOUBLE_ATTRIBUTE_FEATURE_COUNT = ATTRIBUTE_FEATURE_COUNT + 2;

	static final int DOUBLE_ATTRIBUTE___GET_TYPE = ATTRIBUTE___GET_TYPE;

	static final int DOUBLE_ATTRIBUTE___GET_TYPE_OPTION = ATTRIBUTE___GET_TYPE_OPTION;

	static final int DOUBLE_ATTRIBUTE___HAS_TYPE_IDENTIFIER__STRING = ATTRIBUTE___HAS_TYPE_IDENTIFIER__STRING;

	static final int DOUBLE_ATTRIBUTE___GET_ELEMENT = ATTRIBUTE___GET_ELEMENT;

	static final int DOUBLE_ATTRIBUTE___ACCEPT__FIELDVISITOR = ATTRIBUTE___ACCEPT__FIELDVISITOR;

	static final int DOUBLE_ATTRIBUTE___GET_TIME_SERIES = ATTRIBUTE___GET_TIME_SERIES;

	/**
	 * Same operation ID, 6, as the other typed setters. IDs count within one class, so equal
	 * numbers in different classes never refer to each other.
	 */
	static final int DOUBLE_ATTRIBUTE___SET_NEW_VALUE__DOUBLE = ATTRIBUTE_OPERATION_COUNT + 0;

	static final int DOUBLE_ATTRIBUTE_OPERATION_COUNT = ATTRIBUTE_OPERATION_COUNT + 1;

	/**
	 * Classifier 4. It matches DOUBLE_ATTRIBUTE slot for slot (value 4, friendly name 5, count 6)
	 * and differs only in the setter's int parameter.
	 */
	static final int INTEGER_ATTRIBUTE = 4;

	static final int INTEGER_ATTRIBUTE__TIMESTAMP = ATTRIBUTE__TIMESTAMP;

	static final int INTEGER_ATTRIBUTE__NAME = ATTRIBUTE__NAME;

	static final int INTEGER_ATTRIBUTE__NAMESPACE_URI = ATTRIBUTE__NAMESPACE_URI;

	static final int INTEGER_ATTRIBUTE__ELEMENT = ATTRIBUTE__ELEMENT;

	static final int INTEGER_ATTRIBUTE__VALUE = ATTRIBUTE_FEATURE_COUNT + 0;

	static final int INTEGER_ATTRIBUTE__VALUE_FRIENDLY_NAME = ATTRIBUTE_FEATURE_COUNT + 1;

	static final int INTEGER_ATTRIBUTE_FEATURE_COUNT = ATTRIBUTE_FEATURE_COUNT + 2;

	static final int INTEGER_ATTRIBUTE___GET_TYPE = ATTRIBUTE___GET_TYPE;

	static final int INTEGER_ATTRIBUTE___GET_TYPE_OPTION = ATTRIBUTE___GET_TYPE_OPTION;

	static final int INTEGER_ATTRIBUTE___HAS_TYPE_IDENTIFIER__STRING = ATTRIBUTE___HAS_TYPE_IDENTIFIER__STRING;

	static final int INTEGER_ATTRIBUTE___GET_ELEMENT = ATTRIBUTE___GET_ELEMENT;

	static final int INTEGER_ATTRIBUTE___ACCEPT__FIELDVISITOR = ATTRIBUTE___ACCEPT__FIELDVISITOR;

	static final int INTEGER_ATTRIBUTE___GET_TIME_SERIES = ATTRIBUTE___GET_TIME_SERIES;

	/**
	 * Setter ID 6 with an int parameter; operation count 7.
	 */
	static final int INTEGER_ATTRIBUTE___SET_NEW_VALUE__INT = ATTRIBUTE_OPERATION_COUNT + 0;

	static final int INTEGER_ATTRIBUTE_OPERATION_COUNT = ATTRIBUTE_OPERATION_COUNT + 1;

	/**
	 * Classifier 5, the last of the attribute family. Like BOOLEAN_ATTRIBUTE, it adds only a value
	 * slot.
	 */
	static final int TEXT_ATTRIBUTE = 5;

	static final int TEXT_ATTRIBUTE__TIMESTAMP = ATTRIBUTE__TIMESTAMP;

	static final int TEXT_ATTRIBUTE__NAME = ATTRIBUTE__NAME;

	static final int TEXT_ATTRIBUTE__NAMESPACE_URI = ATTRIBUTE__NAMESPACE_URI;

	static final int TEXT_ATTRIBUTE__ELEMENT = ATTRIBUTE__ELEMENT;

	/**
	 * Value at 4, feature count 5. Its String setter below takes operation ID 6, for a count of 7.
	 */
	static final int TEXT_ATTRIBUTE__VALUE = ATTRIBUTE_FEATURE_COUNT + 0;

	static final int TEXT_ATTRIBUTE_FEATURE_COUNT = ATTRIBUTE_FEATURE_COUNT + 1;

	static final int TEXT_ATTRIBUTE___GET_TYPE = ATTRIBUTE___GET_TYPE;

	static final int TEXT_ATTRIBUTE___GET_TYPE_OPTION = ATTRIBUTE___GET_TYPE_OPTION;

	static final int TEXT_ATTRIBUTE___HAS_TYPE_IDENTIFIER__STRING = ATTRIBUTE___HAS_TYPE_IDENTIFIER__STRING;

	static final int TEXT_ATTRIBUTE___GET_ELEMENT = ATTRIBUTE___GET_ELEMENT;

	static final int TEXT_ATTRIBUTE___ACCEPT__FIELDVISITOR = ATTRIBUTE___ACCEPT__FIELDVISITOR;

	static final int TEXT_ATTRIBUTE___GET_TIME_SERIES = ATTRIBUTE___GET_TIME_SERIES;

	static final int TEXT_ATTRIBUTE___SET_NEW_VALUE__STRING = ATTRIBUTE_OPERATION_COUNT + 0;

	static final int TEXT_ATTRIBUTE_OPERATION_COUNT = ATTRIBUTE_OPERATION_COUNT + 1;

	/**
	 * Classifier 6. It is a second family built on FIELD, parallel to ATTRIBUTE. It keeps the
	 * three inherited slots, puts its element reference at 3 as ATTRIBUTE does, and then adds six
	 * more features.
	 */
	static final int PROPERTY = 6;

	static final int PROPERTY__TIMESTAMP = FIELD__TIMESTAMP;

	static final int PROPERTY__NAME = FIELD__NAME;

	static final int PROPERTY__NAMESPACE_URI = FIELD__NAMESPACE_URI;

	static final int PROPERTY__ELEMENT = FIELD_FEATURE_COUNT + 0;

	/**
	 * PROPERTY's own features run from 3 to 9: element 3, readable 4, writable 5, requested value
	 * 6, requested value timestamp 7, data point configuration 8, value 9.
	 */
	static final int PROPERTY__READABLE = FIELD_FEATURE_COUNT + 1;

	static final int PROPERTY__WRITABLE = FIELD_FEATURE_COUNT + 2;

	static final int PROPERTY__REQUESTED_VALUE = FIELD_FEATURE_COUNT + 3;

	static final int PROPERTY__REQUESTED_VALUE_TIMESTAMP = FIELD_FEATURE_COUNT + 4;

	static final int PROPERTY__DATA_POINT_CONFIGURATION = FIELD_FEATURE_COUNT + 5;

	static final int PROPERTY__VALUE = FIELD_FEATURE_COUNT + 6;

	/**
	 * 3 + 7 = 10 features. Every property class below keeps slots 0 to 9.
	 */
	static final int PROPERTY_FEATURE_COUNT = FIELD_FEATURE_COUNT + 7;

	static final int PROPERTY___GET_TYPE = FIELD___GET_TYPE;

	static final int PROPERTY___GET_TYPE_OPTION = FIELD___GET_TYPE_OPTION;

	static final int PROPERTY___HAS_TYPE_IDENTIFIER__STRING = FIELD___HAS_TYPE_IDENTIFIER__STRING;

	static final int PROPERTY___GET_ELEMENT = FIELD___GET_ELEMENT;

	static final int PROPERTY___ACCEPT__FIELDVISITOR = FIELD___ACCEPT__FIELDVISITOR;

	static final int PROPERTY___GET_TIME_SERIES = FIELD___GET_TIME_SERIES;

	/**
	 * Own operations follow FIELD's six: request value update 6, start 7, stop 8, get with element
	 * configuration 9.
	 */
	static final int PROPERTY___REQUEST_VALUE_UPDATE__STRING = FIELD_OPERATION_COUNT + 0;

	static final int PROPERTY___START__DATAPOINTINSTANTIATIONSTRATEGY = FIELD_OPERATION_COUNT + 1;

	static final int PROPERTY___STOP = FIELD_OPERATION_COUNT + 2;

	static final int PROPERTY___GET_WITH_ELEMENT_CONFIGURATION = FIELD_OPERATION_COUNT + 3;

	/**
	 * 6 + 4 = 10 operations. None of the property classes below adds an operation, so each keeps
	 * this count.
	 */
	static final int PROPERTY_OPERATION_COUNT = FIELD_OPERATION_COUNT + 4;

	/**
	 * Classifier 7. It keeps PROPERTY's ten features and adds one.
	 */
	static final int NUMBER_PROPERTY = 7;

	static final int NUMBER_PROPERTY__TIMESTAMP = PROPERTY__TIMESTAMP;

	static final int NUMBER_PROPERTY__NAME = PROPERTY__NAME;

	static final int NUMBER_PROPERTY__NAMESPACE_URI = PROPERTY__NAMESPACE_URI;

	static final int NUMBER_PROPERTY__ELEMENT = PROPERTY__ELEMENT;

	static final int NUMBER_PROPERTY__READABLE = PROPERTY__READABLE;

	static final int NUMBER_PROPERTY__WRITABLE = PROPERTY__WRITABLE;

	static final int NUMBER_PROPERTY__REQUESTED_VALUE = PROPERTY__REQUESTED_VALUE;

	static final int NUMBER_PROPERTY__REQUESTED_VALUE_TIMESTAMP = PROPERTY__REQUESTED_VALUE_TIMESTAMP;

	static final int NUMBER_PROPERTY__DATA_POINT_CONFIGURATION = PROPERTY__DATA_POINT_CONFIGURATION;

	static final int NUMBER_PROPERTY__VALUE = PROPERTY__VALUE;

	/**
	 * Friendly name of the value at PROPERTY_FEATURE_COUNT + 0 = 10, for a count of 11.
	 */
	static final int NUMBER_PROPERTY__VALUE_FRIENDLY_NAME = PROPERTY_FEATURE_COUNT + 0;

	static final int NUMBER_PROPERTY_FEATURE_COUNT = PROPERTY_FEATURE_COUNT + 1;

	static final int NUMBER_PROPERTY___GET_TYPE = PROPERTY___GET_TYPE;

	static final int NUMBER_PROPERTY___GET_TYPE_OPTION = PROPERTY___GET_TYPE_OPTION;

	static final int NUMBER_PROPERTY___HAS_TYPE_IDENTIFIER__STRING = PROPERTY___HAS_TYPE_IDENTIFIER__STRING;

	static final int NUMBER_PROPERTY___GET_ELEMENT = PROPERTY___GET_ELEMENT;

	static final int NUMBER_PROPERTY___ACCEPT__FIELDVISITOR = PROPERTY___ACCEPT__FIELDVISITOR;

	static final int NUMBER_PROPERTY___GET_TIME_SERIES = PROPERTY___GET_TIME_SERIES;

	static final int NUMBER_PROPERTY___REQUEST_VALUE_UPDATE__STRING = PROPERTY___REQUEST_VALUE_UPDATE__STRING;

	static final int NUMBER_PROPERTY___START__DATAPOINTINSTANTIATIONSTRATEGY = PROPERTY___START__DATAPOINTINSTANTIATIONSTRATEGY;

	static final int NUMBER_PROPERTY___STOP = PROPERTY___STOP;

	static final int NUMBER_PROPERTY___GET_WITH_ELEMENT_CONFIGURATION = PROPERTY___GET_WITH_ELEMENT_CONFIGURATION;

	/**
	 * 10 + 0. NUMBER_PROPERTY adds no operation.
	 */
	static final int NUMBER_PROPERTY_OPERATION_COUNT = PROPERTY_OPERATION_COUNT + 0;

	/**
	 * Classifier 8. Its constants build on PROPERTY constants directly, not on NUMBER_PROPERTY
	 * ones, yet they land on the same numbers: friendly name 10 and count 11.
	 */
	static final int INTEGER_PROPERTY = 8;

	static final int INTEGER_PROPERTY__TIMESTAMP = PROPERTY__TIMESTAMP;

	static final int INTEGER_PROPERTY__NAME = PROPERTY__NAME;

	static final int INTEGER_PROPERTY__NAMESPACE_URI = PROPERTY__NAMESPACE_URI;

	static final int INTEGER_PROPERTY__ELEMENT = PROPERTY__ELEMENT;

	static final int INTEGER_PROPERTY__READABLE = PROPERTY__READABLE;

	static final int INTEGER_PROPERTY__WRITABLE = PROPERTY__WRITABLE;

	static final int INTEGER_PROPERTY__REQUESTED_VALUE = PROPERTY__REQUESTED_VALUE;

	static final int INTEGER_PROPERTY__REQUESTED_VALUE_TIMESTAMP = PROPERTY__REQUESTED_VALUE_TIMESTAMP;

	static final int INTEGER_PROPERTY__DATA_POINT_CONFIGURATION = PROPERTY__DATA_POINT_CONFIGURATION;

	static final int INTEGER_PROPERTY__VALUE = PROPERTY__VALUE;

	/**
	 * 10 + 0 = 10, the same number as NUMBER_PROPERTY__VALUE_FRIENDLY_NAME but written as a
	 * separate offset. A change to one is not picked up by the other.
	 */
	static final int INTEGER_PROPERTY__VALUE_FRIENDLY_NAME = PROPERTY_FEATURE_COUNT + 0;

	static final int INTEGER_PROPERTY_FEATURE_COUNT = PROPERTY_FEATURE_COUNT + 1;

	static final int INTEGER_PROPERTY___GET_TYPE = PROPERTY___GET_TYPE;

	static final int INTEGER_PROPERTY___GET_TYPE_OPTION = PROPERTY___GET_TYPE_OPTION;

	static final int INTEGER_PROPERTY___HAS_TYPE_IDENTIFIER__STRING = PROPERTY___HAS_TYPE_IDENTIFIER__STRING;

	static final int INTEGER_PROPERTY___GET_ELEMENT = PROPERTY___GET_ELEMENT;

	static final int INTEGER_PROPERTY___ACCEPT__FIELDVISITOR = PROPERTY___ACCEPT__FIELDVISITOR;

	static final int INTEGER_PROPERTY___GET_TIME_SERIES = PROPERTY___GET_TIME_SERIES;

	static final int INTEGER_PROPERTY___REQUEST_VALUE_UPDATE__STRING = PROPERTY___REQUEST_VALUE_UPDATE__STRING;

	static final int INTEGER_PROPERTY___START__DATAPOINTINSTANTIATIONSTRATEGY = PROPERTY___START__DATAPOINTINSTANTIATIONSTRATEGY;

	static final int INTEGER_PROPERTY___STOP = PROPERTY___STOP;

	static final int INTEGER_PROPERTY___GET_WITH_ELEMENT_CONFIGURATION = PROPERTY___GET_WITH_ELEMENT_CONFIGURATION;

	static final int INTEGER_PROPERTY_OPERATION_COUNT = PROPERTY_OPERATION_COUNT + 0;

	/**
	 * Classifier 9. It has the same layout as INTEGER_PROPERTY: friendly name slot 10, 11
	 * features, 10 operations.
	 */
	static final int DOUBLE_PROPERTY = 9;

	static final int DOUBLE_PROPERTY__TIMESTAMP = PROPERTY__TIMESTAMP;

	static final int DOUBLE_PROPERTY__NAME = PROPERTY__NAME;

	static final int DOUBLE_PROPERTY__NAMESPACE_URI = PROPERTY__NAMESPACE_URI;

	static final int DOUBLE_PROPERTY__ELEMENT = PROPERTY__ELEMENT;

	static final int DOUBLE_PROPERTY__READABLE = PROPERTY__READABLE;

	static final int DOUBLE_PROPERTY__WRITABLE = PROPERTY__WRITABLE;

	static final int DOUBLE_PROPERTY__REQUESTED_VALUE = PROPERTY__REQUESTED_VALUE;

	static final int DOUBLE_PROPERTY__REQUESTED_VALUE_TIMESTAMP = PROPERTY__REQUESTED_VALUE_TIMESTAMP;

	static final int DOUBLE_PROPERTY__DATA_POINT_CONFIGURATION = PROPERTY__DATA_POINT_CONFIGURATION;

	static final int DOUBLE_PROPERTY__VALUE = PROPERTY__VALUE;

	/**
	 * Own offset 10 + 0 = 10, independent of the integer and number property constants.
	 */
	static final int DOUBLE_PROPERTY__VALUE_FRIENDLY_NAME = PROPERTY_FEATURE_COUNT + 0;

	static final int DOUBLE_PROPERTY_FEATURE_COUNT = PROPERTY_FEATURE_COUNT + 1;

	static final int DOUBLE_PROPERTY___GET_TYPE = PROPERTY___GET_TYPE;

	static final int DOUBLE_PROPERTY___GET_TYPE_OPTION = PROPERTY___GET_TYPE_OPTION;

	static final int DOUBLE_PROPERTY___HAS_TYPE_IDENTIFIER__STRING = PROPERTY___HAS_TYPE_IDENTIFIER__STRING;

	static final int DOUBLE_PROPERTY___GET_ELEMENT = PROPERTY___GET_ELEMENT;

	static final int DOUBLE_PROPERTY___ACCEPT__FIELDVISITOR = PROPERTY___ACCEPT__FIELDVISITOR;

	static final int DOUBLE_PROPERTY___GET_TIME_SERIES = PROPERTY___GET_TIME_SERIES;

	static final int DOUBLE_PROPERTY___REQUEST_VALUE_UPDATE__STRING = PROPERTY___REQUEST_VALUE_UPDATE__STRING;

	static final int DOUBLE_PROPERTY___START__DATAPOINTINSTANTIATIONSTRATEGY = PROPERTY___START__DATAPOINTINSTANTIATIONSTRATEGY;

	static final int DOUBLE_PROPERTY___STOP = PROPERTY___STOP;

	static final int DOUBLE_PROPERTY___GET_WITH_ELEMENT_CONFIGURATION = PROPERTY___GET_WITH_ELEMENT_CONFIGURATION;

	static final int DOUBLE_PROPERTY_OPERATION_COUNT = PROPERTY_OPERATION_COUNT + 0;

	/**
	 * Classifier 10. It declares no feature beyond PROPERTY's, so its feature count stays at 10
	 * through the "+ 0".
	 */
	static final int BOOLEAN_PROPERTY = 10;

	static final int BOOLEAN_PROPERTY__TIMESTAMP = PROPERTY__TIMESTAMP;

	static final int BOOLEAN_PROPERTY__NAME = PROPERTY__NAME;

	static final int BOOLEAN_PROPERTY__NAMESPACE_URI = PROPERTY__NAMESPACE_URI;

	static final int BOOLEAN_PROPERTY__ELEMENT = PROPERTY__ELEMENT;

	static final int BOOLEAN_PROPERTY__READABLE = PROPERTY__READABLE;

	static final int BOOLEAN_PROPERTY__WRITABLE = PROPERTY__WRITABLE;

	static final int BOOLEAN_PROPERTY__REQUESTED_VALUE = PROPERTY__REQUESTED_VALUE;

	static final int BOOLEAN_PROPERTY__REQUESTED_VALUE_TIMESTAMP = PROPERTY__REQUESTED_VALUE_TIMESTAMP;

	static final int BOOLEAN_PROPERTY__DATA_POINT_CONFIGURATION = PROPERTY__DATA_POINT_CONFIGURATION;

	static final int BOOLEAN_PROPERTY__VALUE = PROPERTY__VALUE;

	static final int BOOLEAN_PROPERTY_FEATURE_COUNT = PROPERTY_FEATURE_COUNT + 0;

	static final int BOOLEAN_PROPERTY___GET_TYPE = PROPERTY___GET_TYPE;

	static final int BOOLEAN_PROPERTY___GET_TYPE_OPTION = PROPERTY___GET_TYPE_OPTION;

	static final int BOOLEAN_PROPERTY___HAS_TYPE_IDENTIFIER__STRING = PROPERTY___HAS_TYPE_IDENTIFIER__STRING;

	static final int BOOLEAN_PROPERTY___GET_ELEMENT = PROPERTY___GET_ELEMENT;

	static final int BOOLEAN_PROPERTY___ACCEPT__FIELDVISITOR = PROPERTY___ACCEPT__FIELDVISITOR;

	static final int BOOLEAN_PROPERTY___GET_TIME_SERIES = PROPERTY___GET_TIME_SERIES;

	static final int BOOLEAN_PROPERTY___REQUEST_VALUE_UPDATE__STRING = PROPERTY___REQUEST_VALUE_UPDATE__STRING;

	static final int BOOLEAN_PROPERTY___START__DATAPOINTINSTANTIATIONSTRATEGY = PROPERTY___START__DATAPOINTINSTANTIATIONSTRATEGY;

	static final int BOOLEAN_PROPERTY___STOP = PROPERTY___STOP;

	static final int BOOLEAN_PROPERTY___GET_WITH_ELEMENT_CONFIGURATION = PROPERTY___GET_WITH_ELEMENT_CONFIGURATION;

	static final int BOOLEAN_PROPERTY_OPERATION_COUNT = PROPERTY_OPERATION_COUNT + 0;

	/**
	 * Classifier 11. Like BOOLEAN_PROPERTY, it adds nothing: 10 features and 10 operations, all
	 * aliases of PROPERTY's.
	 */
	static final int TEXT_PROPERTY = 11;

	static final int TEXT_PROPERTY__TIMESTAMP = PROPERTY__TIMESTAMP;

	static final int TEXT_PROPERTY__NAME = PROPERTY__NAME;

	static final int TEXT_PROPERTY__NAMESPACE_URI = PROPERTY__NAMESPACE_URI;

	static final int TEXT_PROPERTY__ELEMENT = PROPERTY__ELEMENT;

	static final int TEXT_PROPERTY__READABLE = PROPERTY__READABLE;

	static final int TEXT_PROPERTY__WRITABLE = PROPERTY__WRITABLE;

	static final int TEXT_PROPERTY__REQUESTED_VALUE = PROPERTY__REQUESTED_VALUE;

	static final int TEXT_PROPERTY__REQUESTED_VALUE_TIMESTAMP = PROPERTY__REQUESTED_VALUE_TIMESTAMP;

	static final int TEXT_PROPERTY__DATA_POINT_CONFIGURATION = PROPERTY__DATA_POINT_CONFIGURATION;

	static final int TEXT_PROPERTY__VALUE = PROPERTY__VALUE;

	static final int TEXT_PROPERTY_FEATURE_COUNT = PROPERTY_FEATURE_COUNT + 0;

	static final int TEXT_PROPERTY___GET_TYPE = PROPERTY___GET_TYPE;

	static final int TEXT_PROPERTY___GET_TYPE_OPTION = PROPERTY___GET_TYPE_OPTION;

	static final int TEXT_PROPERTY___HAS_TYPE_IDENTIFIER__STRING = PROPERTY___HAS_TYPE_IDENTIFIER__STRING;

	static final int TEXT_PROPERTY___GET_ELEMENT = PROPERTY___GET_ELEMENT;

	static final int TEXT_PROPERTY___ACCEPT__FIELDVISITOR = PROPERTY___ACCEPT__FIELDVISITOR;

	static final int TEXT_PROPERTY___GET_TIME_SERIES = PROPERTY___GET_TIME_SERIES;

	static final int TEXT_PROPERTY___REQUEST_VALUE_UPDATE__STRING = PROPERTY___REQUEST_VALUE_UPDATE__STRING;

	static final int TEXT_PROPERTY___START__DATAPOINTINSTANTIATIONSTRATEGY = PROPERTY___START__DATAPOINTINSTANTIATIONSTRATEGY;

	static final int TEXT_PROPERTY___STOP = PROPERTY___STOP;

	static final int TEXT_PROPERTY___GET_WITH_ELEMENT_CONFIGURATION = PROPERTY___GET_WITH_ELEMENT_CONFIGURATION;

	static final int TEXT_PROPERTY_OPERATION_COUNT = PROPERTY_OPERATION_COUNT + 0;

	/**
	 * Classifier 12. It starts a separate hierarchy, so its feature and operation IDs restart at 0
	 * instead of continuing FIELD's numbering: profiles 0, property types 1.
	 */
	static final int PROPERTY_PROFILE_MODEL = 12;

	static final int PROPERTY_PROFILE_MODEL__PROFILES = 0;

	static final int PROPERTY_PROFILE_MODEL__PROPERTY_TYPES = 1;

	static final int PROPERTY_PROFILE_MODEL_FEATURE_COUNT = 2;

	/**
	 * Lookups by String: get profile 0 and get property type 1, for an operation count of 2.
	 */
	static final int PROPERTY_PROFILE_MODEL___GET_PROFILE__STRING = 0;

	static final int PROPERTY_PROFILE_MODEL___GET_PROPERTY_TYPE__STRING = 1;

	static final int PROPERTY_PROFILE_MODEL_OPERATION_COUNT = 2;

	/**
	 * Classifier 13. It is the base of the profile and type numbering: name 0, namespace URI 1,
	 * friendly name 2, identifier 3. PROFILE_ELEMENT and PROPERTY_TYPE inherit these four, as do
	 * the situation classes through PROFILE_ELEMENT.
	 */
	static final int ELEMENT_WITH_NAMESPACE = 13;

	static final int ELEMENT_WITH_NAMESPACE__NAME = 0;

	static final int ELEMENT_WITH_NAMESPACE__NAMESPACE_URI = 1;

	static final int ELEMENT_WITH_NAMESPACE__FRIENDLY_NAME = 2;

	static final int ELEMENT_WITH_NAMESPACE__IDENTIFIER = 3;

	static final int ELEMENT_WITH_NAMESPACE_FEATURE_COUNT = 4;

	/**
	 * Its only operation, at 0. Every class built on it aliases this ID and starts its own
	 * operations at 1.
	 */
	static final int ELEMENT_WITH_NAMESPACE___SET_NEW_FRIENDLY_NAME__STRING = 0;

	static final int ELEMENT_WITH_NAMESPACE_OPERATION_COUNT = 1;

	/**
	 * Classifier 14. It keeps the four namespace slots and adds vendor 4, description 5, graphical
	 * symbol URI 6 and dictionaries 7.
	 */
	static final int PROFILE_ELEMENT = 14;

	static final int PROFILE_ELEMENT__NAME = ELEMENT_WITH_NAMESPACE__NAME;

	static final int PROFILE_ELEMENT__NAMESPACE_URI = ELEMENT_WITH_NAMESPACE__NAMESPACE_URI;

	static final int PROFILE_ELEMENT__FRIENDLY_NAME = ELEMENT_WITH_NAMESPACE__FRIENDLY_NAME;

	static final int PROFILE_ELEMENT__IDENTIFIER = ELEMENT_WITH_NAMESPACE__IDENTIFIER;

	static final int PROFILE_ELEMENT__VENDOR = ELEMENT_WITH_NAMESPACE_FEATURE_COUNT + 0;

	static final int PROFILE_ELEMENT__DESCRIPTION = ELEMENT_WITH_NAMESPACE_FEATURE_COUNT + 1;

	static final int PROFILE_ELEMENT__GRAPHICAL_SYMBOL_URI = ELEMENT_WITH_NAMESPACE_FEATURE_COUNT + 2;

	static final int PROFILE_ELEMENT__DICTIONARIES = ELEMENT_WITH_NAMESPACE_FEATURE_COUNT + 3;

	/**
	 * 4 + 4 = 8 features. PROPERTY_PROFILE and SITUATION_PROFILE start their own slots at 8, and
	 * SITUATION_TYPE stops there.
	 */
	static final int PROFILE_ELEMENT_FEATURE_COUNT = ELEMENT_WITH_NAMESPACE_FEATURE_COUNT + 4;

	static final int PROFILE_ELEMENT___SET_NEW_FRIENDLY_NAME__STRING = ELEMENT_WITH_NAMESPACE___SET_NEW_FRIENDLY_NAME__STRING;

	/**
	 * 1 + 0. PROFILE_ELEMENT adds no operation.
	 */
	static final int PROFILE_ELEMENT_OPERATION_COUNT = ELEMENT_WITH_NAMESPACE_OPERATION_COUNT + 0;

	/**
	 * Classifier 15. It keeps PROFILE_ELEMENT's eight slots and adds seven features at 8 to 14,
	 * plus four operations at 1 to 4.
	 */
	static final int PROPERTY_PROFILE = 15;

	static final int PROPERTY_PROFILE__NAME = PROFILE_ELEMENT__NAME;

	static final int PROPERTY_PROFILE__NAMESPACE_URI = PROFILE_ELEMENT__NAMESPACE_URI;

	static final int PROPERTY_PROFILE__FRIENDLY_NAME = PROFILE_ELEMENT__FRIENDLY_NAME;

	static final int PROPERTY_PROFILE__IDENTIFIER = PROFILE_ELEMENT__IDENTIFIER;

	static final int PROPERTY_PROFILE__VENDOR = PROFILE_ELEMENT__VENDOR;

	static final int PROPERTY_PROFILE__DESCRIPTION = PROFILE_ELEMENT__DESCRIPTION;

	static final int PROPERTY_PROFILE__GRAPHICAL_SYMBOL_URI = PROFILE_ELEMENT__GRAPHICAL_SYMBOL_URI;

	static final int PROPERTY_PROFILE__DICTIONARIES = PROFILE_ELEMENT__DICTIONARIES;

	/**
	 * Mandatory property types 8, optional 9, parents 10, children 11, primary property 12,
	 * graphical symbol 13, attribute types 14.
	 */
	static final int PROPERTY_PROFILE__MANDATORY_PROPERTY_TYPES = PROFILE_ELEMENT_FEATURE_COUNT + 0;

	static final int PROPERTY_PROFILE__OPTIONAL_PROPERTY_TYPES = PROFILE_ELEMENT_FEATURE_COUNT + 1;

	static final int PROPERTY_PROFILE__PARENTS = PROFILE_ELEMENT_FEATURE_COUNT + 2;

	static final int PROPERTY_PROFILE__CHILDREN = PROFILE_ELEMENT_FEATURE_COUNT + 3;

	static final int PROPERTY_PROFILE__PRIMARY_PROPERTY = PROFILE_ELEMENT_FEATURE_COUNT + 4;

	static final int PROPERTY_PROFILE__GRAPHICAL_SYMBOL = PROFILE_ELEMENT_FEATURE_COUNT + 5;

	static final int PROPERTY_PROFILE__ATTRIBUTE_TYPES = PROFILE_ELEMENT_FEATURE_COUNT + 6;

	/**
	 * 8 + 7 = 15 features.
	 */
	static final int PROPERTY_PROFILE_FEATURE_COUNT = PROFILE_ELEMENT_FEATURE_COUNT + 7;

	static final int PROPERTY_PROFILE___SET_NEW_FRIENDLY_NAME__STRING = PROFILE_ELEMENT___SET_NEW_FRIENDLY_NAME__STRING;

	/**
	 * The four collecting operations take IDs 1 to 4 after the inherited friendly-name setter at
	 * 0: all property types 1, all mandatory 2, all optional 3, all attribute types 4. The
	 * operation count is 5.
	 */
	static final int PROPERTY_PROFILE___GET_ALL_PROPERTY_TYPES = PROFILE_ELEMENT_OPERATION_COUNT + 0;

	static final int PROPERTY_PROFILE___GET_ALL_MANDATORY_PROPERTY_TYPES = PROFILE_ELEMENT_OPERATION_COUNT + 1;

	static final int PROPERTY_PROFILE___GET_ALL_OPTIONAL_PROPERTY_TYPES = PROFILE_ELEMENT_OPERATION_COUNT + 2;

	static final int PROPERTY_PROFILE___GET_ALL_ATTRIBUTE_TYPES = PROFILE_ELEMENT_OPERATION_COUNT + 3;

	static final int PROPERTY_PROFILE_OPERATION_COUNT = PROFILE_ELEMENT_OPERATION_COUNT + 4;

	/**
	 * Classifier 16. Its constants build on ELEMENT_WITH_NAMESPACE, not PROFILE_ELEMENT, yet it
	 * declares vendor, description, graphical symbol URI and dictionaries itself at 4 to 7, the
	 * same numbers PROFILE_ELEMENT uses. A renumbering of PROFILE_ELEMENT therefore does not carry
	 * over here and has to be made separately.
	 */
	static final int PROPERTY_TYPE = 16;

	static final int PROPERTY_TYPE__NAME = ELEMENT_WITH_NAMESPACE__NAME;

	static final int PROPERTY_TYPE__NAMESPACE_URI = ELEMENT_WITH_NAMESPACE__NAMESPACE_URI;

	static final int PROPERTY_TYPE__FRIENDLY_NAME = ELEMENT_WITH_NAMESPACE__FRIENDLY_NAME;

	static final int PROPERTY_TYPE__IDENTIFIER = ELEMENT_WITH_NAMESPACE__IDENTIFIER;

	static final int PROPERTY_TYPE__VENDOR = ELEMENT_WITH_NAMESPACE_FEATURE_COUNT + 0;

	static final int PROPERTY_TYPE__DESCRIPTION = ELEMENT_WITH_NAMESPACE_FEATURE_COUNT + 1;

	static final int PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI = ELEMENT_WITH_NAMESPACE_FEATURE_COUNT + 2;

	static final int PROPERTY_TYPE__DICTIONARIES = ELEMENT_WITH_NAMESPACE_FEATURE_COUNT + 3;

	/**
	 * After the four repeated slots come mandatory in 8, optional in 9, writable 10 and friendly
	 * name for null 11.
	 */
	static final int PROPERTY_TYPE__MANDATORY_IN = ELEMENT_WITH_NAMESPACE_FEATURE_COUNT + 4;

	static final int PROPERTY_TYPE__OPTIONAL_IN = ELEMENT_WITH_NAMESPACE_FEATURE_COUNT + 5;

	static final int PROPERTY_TYPE__WRITABLE = ELEMENT_WITH_NAMESPACE_FEATURE_COUNT + 6;

	static final int PROPERTY_TYPE__FRIENDLY_NAME_NULL = ELEMENT_WITH_NAMESPACE_FEATURE_COUNT + 7;

	/**
	 * 4 + 8 = 12 features. Every property type class below starts its own slots at 12.
	 */
	static final int PROPERTY_TYPE_FEATURE_COUNT = ELEMENT_WITH_NAMESPACE_FEATURE_COUNT + 8;

	static final int PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING = ELEMENT_WITH_NAMESPACE___SET_NEW_FRIENDLY_NAME__STRING;

	/**
	 * Own operations follow the inherited setter: create property 1, validate 2, accept a property
	 * type visitor 3, for a count of 4.
	 */
	static final int PROPERTY_TYPE___CREATE_PROPERTY = ELEMENT_WITH_NAMESPACE_OPERATION_COUNT + 0;

	static final int PROPERTY_TYPE___VALIDATE__OBJECT = ELEMENT_WITH_NAMESPACE_OPERATION_COUNT + 1;

	static final int PROPERTY_TYPE___ACCEPT__PROPERTYTYPEVISITOR = ELEMENT_WITH_NAMESPACE_OPERATION_COUNT + 2;

	static final int PROPERTY_TYPE_OPERATION_COUNT = ELEMENT_WITH_NAMESPACE_OPERATION_COUNT + 3;

	/**
	 * Classifier 17. It adds a friendly name for true at 12 and for false at 13, for 14 features.
	 * It declares no operations, so its count stays at 4.
	 */
	static final int BOOLEAN_PROPERTY_TYPE = 17;

	static final int BOOLEAN_PROPERTY_TYPE__NAME = PROPERTY_TYPE__NAME;

	static final int BOOLEAN_PROPERTY_TYPE__NAMESPACE_URI = PROPERTY_TYPE__NAMESPACE_URI;

	static final int BOOLEAN_PROPERTY_TYPE__FRIENDLY_NAME = PROPERTY_TYPE__FRIENDLY_NAME;

	static final int BOOLEAN_PROPERTY_TYPE__IDENTIFIER = PROPERTY_TYPE__IDENTIFIER;

	static final int BOOLEAN_PROPERTY_TYPE__VENDOR = PROPERTY_TYPE__VENDOR;

	static final int BOOLEAN_PROPERTY_TYPE__DESCRIPTION = PROPERTY_TYPE__DESCRIPTION;

	static final int BOOLEAN_PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI = PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI;

	static final int BOOLEAN_PROPERTY_TYPE__DICTIONARIES = PROPERTY_TYPE__DICTIONARIES;

	static final int BOOLEAN_PROPERTY_TYPE__MANDATORY_IN = PROPERTY_TYPE__MANDATORY_IN;

	static final int BOOLEAN_PROPERTY_TYPE__OPTIONAL_IN = PROPERTY_TYPE__OPTIONAL_IN;

	static final int BOOLEAN_PROPERTY_TYPE__WRITABLE = PROPERTY_TYPE__WRITABLE;

	static final int BOOLEAN_PROPERTY_TYPE__FRIENDLY_NAME_NULL = PROPERTY_TYPE__FRIENDLY_NAME_NULL;

	static final int BOOLEAN_PROPERTY_TYPE__FRIENDLY_NAME_TRUE = PROPERTY_TYPE_FEATURE_COUNT + 0;

	static final int BOOLEAN_PROPERTY_TYPE__FRIENDLY_NAME_FALSE = PROPERTY_TYPE_FEATURE_COUNT + 1;

	static final int BOOLEAN_PROPERTY_TYPE_FEATURE_COUNT = PROPERTY_TYPE_FEATURE_COUNT + 2;

	static final int BOOLEAN_PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING = PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING;

	static final int BOOLEAN_PROPERTY_TYPE___CREATE_PROPERTY = PROPERTY_TYPE___CREATE_PROPERTY;

	static final int BOOLEAN_PROPERTY_TYPE___VALIDATE__OBJECT = PROPERTY_TYPE___VALIDATE__OBJECT;

	static final int BOOLEAN_PROPERTY_TYPE___ACCEPT__PROPERTYTYPEVISITOR = PROPERTY_TYPE___ACCEPT__PROPERTYTYPEVISITOR;

	static final int BOOLEAN_PROPERTY_TYPE_OPERATION_COUNT = PROPERTY_TYPE_OPERATION_COUNT + 0;

	/**
	 * Classifier 18. It adds unit 12, value step 13, minimum 14, maximum 15, friendly name ranges
	 * 16 and recommended value scale 17, for 18 features.
	 */
	static final int NUMBER_PROPERTY_TYPE = 18;

	static final int NUMBER_PROPERTY_TYPE__NAME = PROPERTY_TYPE__NAME;

	static final int NUMBER_PROPERTY_TYPE__NAMESPACE_URI = PROPERTY_TYPE__NAMESPACE_URI;

	static final int NUMBER_PROPERTY_TYPE__FRIENDLY_NAME = PROPERTY_TYPE__FRIENDLY_NAME;

	static final int NUMBER_PROPERTY_TYPE__IDENTIFIER = PROPERTY_TYPE__IDENTIFIER;

	static final int NUMBER_PROPERTY_TYPE__VENDOR = PROPERTY_TYPE__VENDOR;

	static final int NUMBER_PROPERTY_TYPE__DESCRIPTION = PROPERTY_TYPE__DESCRIPTION;

	static final int NUMBER_PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI = PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI;

	static final int NUMBER_PROPERTY_TYPE__DICTIONARIES = PROPERTY_TYPE__DICTIONARIES;

	static final int NUMBER_PROPERTY_TYPE__MANDATORY_IN = PROPERTY_TYPE__MANDATORY_IN;

	static final int NUMBER_PROPERTY_TYPE__OPTIONAL_IN = PROPERTY_TYPE__OPTIONAL_IN;

	static final int NUMBER_PROPERTY_TYPE__WRITABLE = PROPERTY_TYPE__WRITABLE;

	static final int NUMBER_PROPERTY_TYPE__FRIENDLY_NAME_NULL = PROPERTY_TYPE__FRIENDLY_NAME_NULL;

	static final int NUMBER_PROPERTY_TYPE__UNIT = PROPERTY_TYPE_FEATURE_COUNT + 0;

	static final int NUMBER_PROPERTY_TYPE__VALUE_STEP = PROPERTY_TYPE_FEATURE_COUNT + 1;

	static final int NUMBER_PROPERTY_TYPE__MINIMUM_VALUE = PROPERTY_TYPE_FEATURE_COUNT + 2;

	static final int NUMBER_PROPERTY_TYPE__MAXIMUM_VALUE = PROPERTY_TYPE_FEATURE_COUNT + 3;

	static final int NUMBER_PROPERTY_TYPE__FRIENDLY_NAME_RANGES = PROPERTY_TYPE_FEATURE_COUNT + 4;

	static final int NUMBER_PROPERTY_TYPE__RECOMMENDED_VALUE_SCALE = PROPERTY_TYPE_FEATURE_COUNT + 5;

	static final int NUMBER_PROPERTY_TYPE_FEATURE_COUNT = PROPERTY_TYPE_FEATURE_COUNT + 6;

	static final int NUMBER_PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING = PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING;

	static final int NUMBER_PROPERTY_TYPE___CREATE_PROPERTY = PROPERTY_TYPE___CREATE_PROPERTY;

	static final int NUMBER_PROPERTY_TYPE___VALIDATE__OBJECT = PROPERTY_TYPE___VALIDATE__OBJECT;

	static final int NUMBER_PROPERTY_TYPE___ACCEPT__PROPERTYTYPEVISITOR = PROPERTY_TYPE___ACCEPT__PROPERTYTYPEVISITOR;

	/**
	 * The friendly name lookup by Number takes ID 4 after PROPERTY_TYPE's four operations, which
	 * raises the count to 5.
	 */
	static final int NUMBER_PROPERTY_TYPE___GET_FRIENDLY_NAME__NUMBER = PROPERTY_TYPE_OPERATION_COUNT + 0;

	static final int NUMBER_PROPERTY_TYPE_OPERATION_COUNT = PROPERTY_TYPE_OPERATION_COUNT + 1;

	/**
	 * Classifier 19. It repeats the number slots 12 to 17 as its own offsets from
	 * PROPERTY_TYPE_FEATURE_COUNT, but takes its friendly-name operation ID and its operation
	 * count from NUMBER_PROPERTY_TYPE. Only the operation numbers follow NUMBER_PROPERTY_TYPE
	 * automatically.
	 */
	static final int INTEGER_PROPERTY_TYPE = 19;

	static final int INTEGER_PROPERTY_TYPE__NAME = PROPERTY_TYPE__NAME;

	static final int INTEGER_PROPERTY_TYPE__NAMESPACE_URI = PROPERTY_TYPE__NAMESPACE_URI;

	static final int INTEGER_PROPERTY_TYPE__FRIENDLY_NAME = PROPERTY_TYPE__FRIENDLY_NAME;

	static final int INTEGER_PROPERTY_TYPE__IDENTIFIER = PROPERTY_TYPE__IDENTIFIER;

	static final int INTEGER_PROPERTY_TYPE__VENDOR = PROPERTY_TYPE__VENDOR;

	static final int INTEGER_PROPERTY_TYPE__DESCRIPTION = PROPERTY_TYPE__DESCRIPTION;

	static final int INTEGER_PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI = PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI;

	static final int INTEGER_PROPERTY_TYPE__DICTIONARIES = PROPERTY_TYPE__DICTIONARIES;

	static final int INTEGER_PROPERTY_TYPE__MANDATORY_IN = PROPERTY_TYPE__MANDATORY_IN;

	static final int INTEGER_PROPERTY_TYPE__OPTIONAL_IN = PROPERTY_TYPE__OPTIONAL_IN;

	static final int INTEGER_PROPERTY_TYPE__WRITABLE = PROPERTY_TYPE__WRITABLE;

	static final int INTEGER_PROPERTY_TYPE__FRIENDLY_NAME_NULL = PROPERTY_TYPE__FRIENDLY_NAME_NULL;

	static final int INTEGER_PROPERTY_TYPE__UNIT = PROPERTY_TYPE_FEATURE_COUNT + 0;

	static final int INTEGER_PROPERTY_TYPE__VALUE_STEP = PROPERTY_TYPE_FEATURE_COUNT + 1;

	static final int INTEGER_PROPERTY_TYPE__MINIMUM_VALUE = PROPERTY_TYPE_FEATURE_COUNT + 2;

	static final int INTEGER_PROPERTY_TYPE__MAXIMUM_VALUE = PROPERTY_TYPE_FEATURE_COUNT + 3;

	static final int INTEGER_PROPERTY_TYPE__FRIENDLY_NAME_RANGES = PROPERTY_TYPE_FEATURE_COUNT + 4;

	static final int INTEGER_PROPERTY_TYPE__RECOMMENDED_VALUE_SCALE = PROPERTY_TYPE_FEATURE_COUNT + 5;

	static final int INTEGER_PROPERTY_TYPE_FEATURE_COUNT = PROPERTY_TYPE_FEATURE_COUNT + 6;

	static final int INTEGER_PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING = PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING;

	static final int INTEGER_PROPERTY_TYPE___CREATE_PROPERTY = PROPERTY_TYPE___CREATE_PROPERTY;

	static final int INTEGER_PROPERTY_TYPE___VALIDATE__OBJECT = PROPERTY_TYPE___VALIDATE__OBJECT;

	static final int INTEGER_PROPERTY_TYPE___ACCEPT__PROPERTYTYPEVISITOR = PROPERTY_TYPE___ACCEPT__PROPERTYTYPEVISITOR;

	/**
	 * Alias of NUMBER_PROPERTY_TYPE's operation 4, so the two classes share this ID.
	 */
	static final int INTEGER_PROPERTY_TYPE___GET_FRIENDLY_NAME__NUMBER = NUMBER_PROPERTY_TYPE___GET_FRIENDLY_NAME__NUMBER;

	static final int INTEGER_PROPERTY_TYPE_OPERATION_COUNT = NUMBER_PROPERTY_TYPE_OPERATION_COUNT + 0;

	/**
	 * Classifier 20. It has the same number slots 12 to 17 as INTEGER_PROPERTY_TYPE, plus one
	 * extra feature.
	 */
	static final int DOUBLE_PROPERTY_TYPE = 20;

	static final int DOUBLE_PROPERTY_TYPE__NAME = PROPERTY_TYPE__NAME;

	static final int DOUBLE_PROPERTY_TYPE__NAMESPACE_URI = PROPERTY_TYPE__NAMESPACE_URI;

	static final int DOUBLE_PROPERTY_TYPE__FRIENDLY_NAME = PROPERTY_TYPE__FRIENDLY_NAME;

	static final int DOUBLE_PROPERTY_TYPE__IDENTIFIER = PROPERTY_TYPE__IDENTIFIER;

	static final int DOUBLE_PROPERTY_TYPE__VENDOR = PROPERTY_TYPE__VENDOR;

	static final int DOUBLE_PROPERTY_TYPE__DESCRIPTION = PROPERTY_TYPE__DESCRIPTION;

	static final int DOUBLE_PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI = PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI;

	static final int DOUBLE_PROPERTY_TYPE__DICTIONARIES = PROPERTY_TYPE__DICTIONARIES;

	static final int DOUBLE_PROPERTY_TYPE__MANDATORY_IN = PROPERTY_TYPE__MANDATORY_IN;

	static final int DOUBLE_PROPERTY_TYPE__OPTIONAL_IN = PROPERTY_TYPE__OPTIONAL_IN;

	static final int DOUBLE_PROPERTY_TYPE__WRITABLE = PROPERTY_TYPE__WRITABLE;

	static final int DOUBLE_PROPERTY_TYPE__FRIENDLY_NAME_NULL = PROPERTY_TYPE__FRIENDLY_NAME_NULL;

	static final int DOUBLE_PROPERTY_TYPE__UNIT = PROPERTY_TYPE_FEATURE_COUNT + 0;

	static final int DOUBLE_PROPERTY_TYPE__VALUE_STEP = PROPERTY_TYPE_FEATURE_COUNT + 1;

	static final int DOUBLE_PROPERTY_TYPE__MINIMUM_VALUE = PROPERTY_TYPE_FEATURE_COUNT + 2;

	static final int DOUBLE_PROPERTY_TYPE__MAXIMUM_VALUE = PROPERTY_TYPE_FEATURE_COUNT + 3;

	static final int DOUBLE_PROPERTY_TYPE__FRIENDLY_NAME_RANGES = PROPERTY_TYPE_FEATURE_COUNT + 4;

	static final int DOUBLE_PROPERTY_TYPE__RECOMMENDED_VALUE_SCALE = PROPERTY_TYPE_FEATURE_COUNT + 5;

	/**
	 * Decimal places at 12 + 6 = 18, which makes its feature count 19, one more than the integer
	 * and number types.
	 */
	static final int DOUBLE_PROPERTY_TYPE__DECIMAL_PLACES = PROPERTY_TYPE_FEATURE_COUNT + 6;

	static final int DOUBLE_PROPERTY_TYPE_FEATURE_COUNT = PROPERTY_TYPE_FEATURE_COUNT + 7;

	static final int DOUBLE_PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING = PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING;

	static final int DOUBLE_PROPERTY_TYPE___CREATE_PROPERTY = PROPERTY_TYPE___CREATE_PROPERTY;

	static final int DOUBLE_PROPERTY_TYPE___VALIDATE__OBJECT = PROPERTY_TYPE___VALIDATE__OBJECT;

	static final int DOUBLE_PROPERTY_TYPE___ACCEPT__PROPERTYTYPEVISITOR = PROPERTY_TYPE___ACCEPT__PROPERTYTYPEVISITOR;

	static final int DOUBLE_PROPERTY_TYPE___GET_FRIENDLY_NAME__NUMBER = NUMBER_PROPERTY_TYPE___GET_FRIENDLY_NAME__NUMBER;

	static final int DOUBLE_PROPERTY_TYPE_OPERATION_COUNT = NUMBER_PROPERTY_TYPE_OPERATION_COUNT + 0;

	/**
	 * Classifier 21. It adds a single regular expression slot at 12, for 13 features, and keeps
	 * the four PROPERTY_TYPE operations.
	 */
	static final int TEXT_PROPERTY_TYPE = 21;

	static final int TEXT_PROPERTY_TYPE__NAME = PROPERTY_TYPE__NAME;

	static final int TEXT_PROPERTY_TYPE__NAMESPACE_URI = PROPERTY_TYPE__NAMESPACE_URI;

	static final int TEXT_PROPERTY_TYPE__FRIENDLY_NAME = PROPERTY_TYPE__FRIENDLY_NAME;

	static final int TEXT_PROPERTY_TYPE__IDENTIFIER = PROPERTY_TYPE__IDENTIFIER;

	static final int TEXT_PROPERTY_TYPE__VENDOR = PROPERTY_TYPE__VENDOR;

	static final int TEXT_PROPERTY_TYPE__DESCRIPTION = PROPERTY_TYPE__DESCRIPTION;

	static final int TEXT_PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI = PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI;

	static final int TEXT_PROPERTY_TYPE__DICTIONARIES = PROPERTY_TYPE__DICTIONARIES;

	static final int TEXT_PROPERTY_TYPE__MANDATORY_IN = PROPERTY_TYPE__MANDATORY_IN;

	static final int TEXT_PROPERTY_TYPE__OPTIONAL_IN = PROPERTY_TYPE__OPTIONAL_IN;

	static final int TEXT_PROPERTY_TYPE__WRITABLE = PROPERTY_TYPE__WRITABLE;

	static final int TEXT_PROPERTY_TYPE__FRIENDLY_NAME_NULL = PROPERTY_TYPE__FRIENDLY_NAME_NULL;

	static final int TEXT_PROPERTY_TYPE__REG_EXP = PROPERTY_TYPE_FEATURE_COUNT + 0;

	static final int TEXT_PROPERTY_TYPE_FEATURE_COUNT = PROPERTY_TYPE_FEATURE_COUNT + 1;

	static final int TEXT_PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING = PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING;

	static final int TEXT_PROPERTY_TYPE___CREATE_PROPERTY = PROPERTY_TYPE___CREATE_PROPERTY;

	static final int TEXT_PROPERTY_TYPE___VALIDATE__OBJECT = PROPERTY_TYPE___VALIDATE__OBJECT;

	static final int TEXT_PROPERTY_TYPE___ACCEPT__PROPERTYTYPEVISITOR = PROPERTY_TYPE___ACCEPT__PROPERTYTYPEVISITOR;

	static final int TEXT_PROPERTY_TYPE_OPERATION_COUNT = PROPERTY_TYPE_OPERATION_COUNT + 0;

	/**
	 * Classifier 22. It declares the regular expression slot again at its own offset 12 rather
	 * than aliasing TEXT_PROPERTY_TYPE__REG_EXP, then adds value literals at 13, for 14 features.
	 */
	static final int ENUMERATION_TEXT_PROPERTY_TYPE = 22;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE__NAME = PROPERTY_TYPE__NAME;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE__NAMESPACE_URI = PROPERTY_TYPE__NAMESPACE_URI;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE__FRIENDLY_NAME = PROPERTY_TYPE__FRIENDLY_NAME;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE__IDENTIFIER = PROPERTY_TYPE__IDENTIFIER;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE__VENDOR = PROPERTY_TYPE__VENDOR;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE__DESCRIPTION = PROPERTY_TYPE__DESCRIPTION;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI = PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE__DICTIONARIES = PROPERTY_TYPE__DICTIONARIES;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE__MANDATORY_IN = PROPERTY_TYPE__MANDATORY_IN;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE__OPTIONAL_IN = PROPERTY_TYPE__OPTIONAL_IN;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE__WRITABLE = PROPERTY_TYPE__WRITABLE;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE__FRIENDLY_NAME_NULL = PROPERTY_TYPE__FRIENDLY_NAME_NULL;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE__REG_EXP = PROPERTY_TYPE_FEATURE_COUNT + 0;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE__VALUE_LITERALS = PROPERTY_TYPE_FEATURE_COUNT + 1;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE_FEATURE_COUNT = PROPERTY_TYPE_FEATURE_COUNT + 2;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING = PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE___CREATE_PROPERTY = PROPERTY_TYPE___CREATE_PROPERTY;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE___VALIDATE__OBJECT = PROPERTY_TYPE___VALIDATE__OBJECT;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE___ACCEPT__PROPERTYTYPEVISITOR = PROPERTY_TYPE___ACCEPT__PROPERTYTYPEVISITOR;

	static final int ENUMERATION_TEXT_PROPERTY_TYPE_OPERATION_COUNT = PROPERTY_TYPE_OPERATION_COUNT + 0;

	/**
	 * Classifier 23. It is a root with its own numbering from 0: properties 0, attributes 1,
	 * graphical symbol URI 2, started 3, driver identifier 4, type namespace URI 5, type name 6,
	 * data point configuration 7.
	 */
	static final int ELEMENT_WITH_PROPERTIES = 23;

	static final int ELEMENT_WITH_PROPERTIES__PROPERTIES = 0;

	static final int ELEMENT_WITH_PROPERTIES__ATTRIBUTES = 1;

	static final int ELEMENT_WITH_PROPERTIES__GRAPHICAL_SYMBOL_URI = 2;

	static final int ELEMENT_WITH_PROPERTIES__STARTED = 3;

	static final int ELEMENT_WITH_PROPERTIES__DRIVER_IDENTIFIER = 4;

	static final int ELEMENT_WITH_PROPERTIES__TYPE_NAMESPACE_URI = 5;

	static final int ELEMENT_WITH_PROPERTIES__TYPE_NAME = 6;

	static final int ELEMENT_WITH_PROPERTIES__DATA_POINT_CONFIGURATION = 7;

	static final int ELEMENT_WITH_PROPERTIES_FEATURE_COUNT = 8;

	/**
	 * Eleven operations numbered 0 to 10. Some lookups take a PropertyType, others a String
	 * identifier, and the last one sets an attribute value from two Strings.
	 */
	static final int ELEMENT_WITH_PROPERTIES___GET_PROPERTY__PROPERTYTYPE = 0;

	static final int ELEMENT_WITH_PROPERTIES___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	static final int ELEMENT_WITH_PROPERTIES___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	static final int ELEMENT_WITH_PROPERTIES___STOP = 3;

	static final int ELEMENT_WITH_PROPERTIES___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	static final int ELEMENT_WITH_PROPERTIES___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	static final int ELEMENT_WITH_PROPERTIES___GET_PROFILE = 6;

	static final int ELEMENT_WITH_PROPERTIES___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	static final int ELEMENT_WITH_PROPERTIES___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	static final int ELEMENT_WITH_PROPERTIES___ACCEPT__FIELDVISITOR = 9;

	static final int ELEMENT_WITH_PROPERTIES___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	/**
	 * Count of 11. No class in this package builds its constants on ELEMENT_WITH_PROPERTIES.
	 */
	static final int ELEMENT_WITH_PROPERTIES_OPERATION_COUNT = 11;

	/**
	 * Classifier 24. It is a root: start 0, end 1, name 2. Its only operation, the in-range test
	 * on a Number, is 0.
	 */
	static final int NAMED_NUMBER_RANGE = 24;

	static final int NAMED_NUMBER_RANGE__START = 0;

	static final int NAMED_NUMBER_RANGE__END = 1;

	static final int NAMED_NUMBER_RANGE__NAME = 2;

	static final int NAMED_NUMBER_RANGE_FEATURE_COUNT = 3;

	static final int NAMED_NUMBER_RANGE___IS_IN_RANGE__NUMBER = 0;

	static final int NAMED_NUMBER_RANGE_OPERATION_COUNT = 1;

	/**
	 * Classifier 25. It has no features, so classes built on it number their features from 0. Its
	 * one operation, at 0, resolves a symbol URI for an element.
	 */
	static final int GRAPHICAL_SYMBOL_RESOLVER = 25;

	static final int GRAPHICAL_SYMBOL_RESOLVER_FEATURE_COUNT = 0;

	static final int GRAPHICAL_SYMBOL_RESOLVER___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES = 0;

	static final int GRAPHICAL_SYMBOL_RESOLVER_OPERATION_COUNT = 1;

	static final int CONSTANT_SYMBOL_RESOLVER = 26;

	/**
	 * Written as the literal 0, which equals GRAPHICAL_SYMBOL_RESOLVER_FEATURE_COUNT + 0. The
	 * count below adds 1 to that base, so the two stay consistent only while the base is 0.
	 */
	static final int CONSTANT_SYMBOL_RESOLVER__SYMBOL_URI = 0;

	static final int CONSTANT_SYMBOL_RESOLVER_FEATURE_COUNT = GRAPHICAL_SYMBOL_RESOLVER_FEATURE_COUNT + 1;

	static final int CONSTANT_SYMBOL_RESOLVER___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES = GRAPHICAL_SYMBOL_RESOLVER___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES;

	static final int CONSTANT_SYMBOL_RESOLVER_OPERATION_COUNT = GRAPHICAL_SYMBOL_RESOLVER_OPERATION_COUNT + 0;

	/**
	 * Classifier 27. It adds symbol conditions 0 and a default symbol URI 1 to the empty base, for
	 * 2 features. Like CONSTANT_SYMBOL_RESOLVER, it aliases the base operation 0.
	 */
	static final int DYNAMIC_SYMBOL_RESOLVER = 27;

	static final int DYNAMIC_SYMBOL_RESOLVER__SYMBOL_CONDITIONS = 0;

	static final int DYNAMIC_SYMBOL_RESOLVER__DEFAULT_SYMBOL_URI = 1;

	static final int DYNAMIC_SYMBOL_RESOLVER_FEATURE_COUNT = GRAPHICAL_SYMBOL_RESOLVER_FEATURE_COUNT + 2;

	static final int DYNAMIC_SYMBOL_RESOLVER___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES = GRAPHICAL_SYMBOL_RESOLVER___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES;

	static final int DYNAMIC_SYMBOL_RESOLVER_OPERATION_COUNT = GRAPHICAL_SYMBOL_RESOLVER_OPERATION_COUNT + 0;

	/**
	 * Classifier 28. It is a root with condition 0 and symbol URI 1. Its symbol-URI operation is
	 * numbered 0 on its own, not aliased from GRAPHICAL_SYMBOL_RESOLVER.
	 */
	static final int SYMBOL_CONDITION = 28;

	static final int SYMBOL_CONDITION__CONDITION = 0;

	static final int SYMBOL_CONDITION__SYMBOL_URI = 1;

	static final int SYMBOL_CONDITION_FEATURE_COUNT = 2;

	static final int SYMBOL_CONDITION___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES = 0;

	static final int SYMBOL_CONDITION_OPERATION_COUNT = 1;

	/**
	 * Classifier 29. It is the root of the condition numbering: description 0 and an evaluate
	 * operation at 0 that takes an element with properties.
	 */
	static final int PROPERTY_PROFILE_CONDITION = 29;

	static final int PROPERTY_PROFILE_CONDITION__DESCRIPTION = 0;

	static final int PROPERTY_PROFILE_CONDITION_FEATURE_COUNT = 1;

	static final int PROPERTY_PROFILE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES = 0;

	static final int PROPERTY_PROFILE_CONDITION_OPERATION_COUNT = 1;

	/**
	 * Classifier 30. It adds arguments at 1 + 0 = 1, for 2 features, and only aliases the evaluate
	 * operation.
	 */
	static final int LOGICAL_OPERATION = 30;

	static final int LOGICAL_OPERATION__DESCRIPTION = PROPERTY_PROFILE_CONDITION__DESCRIPTION;

	static final int LOGICAL_OPERATION__ARGUMENTS = PROPERTY_PROFILE_CONDITION_FEATURE_COUNT + 0;

	static final int LOGICAL_OPERATION_FEATURE_COUNT = PROPERTY_PROFILE_CONDITION_FEATURE_COUNT + 1;

	static final int LOGICAL_OPERATION___EVALUATE__ELEMENTWITHPROPERTIES = PROPERTY_PROFILE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES;

	static final int LOGICAL_OPERATION_OPERATION_COUNT = PROPERTY_PROFILE_CONDITION_OPERATION_COUNT + 0;

	/**
	 * Classifier 31. Its constants build on PROPERTY_PROFILE_CONDITION directly, not on
	 * LOGICAL_OPERATION. Its single argument reference also sits at slot 1, but it is a separate
	 * feature from LOGICAL_OPERATION__ARGUMENTS.
	 */
	static final int NOT = 31;

	static final int NOT__DESCRIPTION = PROPERTY_PROFILE_CONDITION__DESCRIPTION;

	static final int NOT__ARGUMENT = PROPERTY_PROFILE_CONDITION_FEATURE_COUNT + 0;

	static final int NOT_FEATURE_COUNT = PROPERTY_PROFILE_CONDITION_FEATURE_COUNT + 1;

	static final int NOT___EVALUATE__ELEMENTWITHPROPERTIES = PROPERTY_PROFILE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES;

	static final int NOT_OPERATION_COUNT = PROPERTY_PROFILE_CONDITION_OPERATION_COUNT + 0;

	/**
	 * Classifier 32. It aliases LOGICAL_OPERATION's description 0 and arguments 1 and adds
	 * nothing, so its counts are 2 features and 1 operation.
	 */
	static final int AND = 32;

	static final int AND__DESCRIPTION = LOGICAL_OPERATION__DESCRIPTION;

	static final int AND__ARGUMENTS = LOGICAL_OPERATION__ARGUMENTS;

	static final int AND_FEATURE_COUNT = LOGICAL_OPERATION_FEATURE_COUNT + 0;

	static final int AND___EVALUATE__ELEMENTWITHPROPERTIES = LOGICAL_OPERATION___EVALUATE__ELEMENTWITHPROPERTIES;

	static final int AND_OPERATION_COUNT = LOGICAL_OPERATION_OPERATION_COUNT + 0;

	/**
	 * Classifier 33. It has the same layout as AND, all inherited from LOGICAL_OPERATION.
	 */
	static final int OR = 33;

	static final int OR__DESCRIPTION = LOGICAL_OPERATION__DESCRIPTION;

	static final int OR__ARGUMENTS = LOGICAL_OPERATION__ARGUMENTS;

	static final int OR_FEATURE_COUNT = LOGICAL_OPERATION_FEATURE_COUNT + 0;

	static final int OR___EVALUATE__ELEMENTWITHPROPERTIES = LOGICAL_OPERATION___EVALUATE__ELEMENTWITHPROPERTIES;

	static final int OR_OPERATION_COUNT = LOGICAL_OPERATION_OPERATION_COUNT + 0;

	/**
	 * Classifier 34. It adds a property type reference at slot 1, for 2 features, which the value
	 * conditions below build on.
	 */
	static final int PROPERTY_VALUE_CONDITION = 34;

	static final int PROPERTY_VALUE_CONDITION__DESCRIPTION = PROPERTY_PROFILE_CONDITION__DESCRIPTION;

	static final int PROPERTY_VALUE_CONDITION__PROPERTY_TYPE = PROPERTY_PROFILE_CONDITION_FEATURE_COUNT + 0;

	static final int PROPERTY_VALUE_CONDITION_FEATURE_COUNT = PROPERTY_PROFILE_CONDITION_FEATURE_COUNT + 1;

	static final int PROPERTY_VALUE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES = PROPERTY_PROFILE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES;

	static final int PROPERTY_VALUE_CONDITION_OPERATION_COUNT = PROPERTY_PROFILE_CONDITION_OPERATION_COUNT + 0;

	/**
	 * Classifier 35. It adds operator 2 and value to compare 3, for 4 features.
	 */
	static final int NUMBER_PROPERTY_VALUE_CONDITION = 35;

	static final int NUMBER_PROPERTY_VALUE_CONDITION__DESCRIPTION = PROPERTY_VALUE_CONDITION__DESCRIPTION;

	static final int NUMBER_PROPERTY_VALUE_CONDITION__PROPERTY_TYPE = PROPERTY_VALUE_CONDITION__PROPERTY_TYPE;

	static final int NUMBER_PROPERTY_VALUE_CONDITION__OPERATOR = PROPERTY_VALUE_CONDITION_FEATURE_COUNT + 0;

	static final int NUMBER_PROPERTY_VALUE_CONDITION__VALUE_TO_COMPARE = PROPERTY_VALUE_CONDITION_FEATURE_COUNT + 1;

	static final int NUMBER_PROPERTY_VALUE_CONDITION_FEATURE_COUNT = PROPERTY_VALUE_CONDITION_FEATURE_COUNT + 2;

	static final int NUMBER_PROPERTY_VALUE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES = PROPERTY_VALUE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES;

	static final int NUMBER_PROPERTY_VALUE_CONDITION_OPERATION_COUNT = PROPERTY_VALUE_CONDITION_OPERATION_COUNT + 0;

	/**
	 * Classifier 36. It adds nothing to PROPERTY_VALUE_CONDITION: 2 features and 1 operation.
	 */
	static final int BOOLEAN_PROPERTY_VALUE_CONDITION = 36;

	static final int BOOLEAN_PROPERTY_VALUE_CONDITION__DESCRIPTION = PROPERTY_VALUE_CONDITION__DESCRIPTION;

	static final int BOOLEAN_PROPERTY_VALUE_CONDITION__PROPERTY_TYPE = PROPERTY_VALUE_CONDITION__PROPERTY_TYPE;

	static final int BOOLEAN_PROPERTY_VALUE_CONDITION_FEATURE_COUNT = PROPERTY_VALUE_CONDITION_FEATURE_COUNT + 0;

	static final int BOOLEAN_PROPERTY_VALUE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES = PROPERTY_VALUE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES;

	static final int BOOLEAN_PROPERTY_VALUE_CONDITION_OPERATION_COUNT = PROPERTY_VALUE_CONDITION_OPERATION_COUNT + 0;

	/**
	 * Classifier 37. It adds an expected expression at 2, for 3 features.
	 */
	static final int TEXT_PROPERTY_VALUE_CONDITION = 37;

	static final int TEXT_PROPERTY_VALUE_CONDITION__DESCRIPTION = PROPERTY_VALUE_CONDITION__DESCRIPTION;

	static final int TEXT_PROPERTY_VALUE_CONDITION__PROPERTY_TYPE = PROPERTY_VALUE_CONDITION__PROPERTY_TYPE;

	static final int TEXT_PROPERTY_VALUE_CONDITION__EXPECTED_EXPRESSION = PROPERTY_VALUE_CONDITION_FEATURE_COUNT + 0;

	static final int TEXT_PROPERTY_VALUE_CONDITION_FEATURE_COUNT = PROPERTY_VALUE_CONDITION_FEATURE_COUNT + 1;

	static final int TEXT_PROPERTY_VALUE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES = PROPERTY_VALUE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES;

	static final int TEXT_PROPERTY_VALUE_CONDITION_OPERATION_COUNT = PROPERTY_VALUE_CONDITION_OPERATION_COUNT + 0;

	/**
	 * Classifier 38. It is a root with language code 0 and friendly name 1, and it has no
	 * operations, so its operation count is 0.
	 */
	static final int ELEMENT_DICTIONARY = 38;

	static final int ELEMENT_DICTIONARY__LANGUAGE_CODE = 0;

	static final int ELEMENT_DICTIONARY__FRIENDLY_NAME = 1;

	static final int ELEMENT_DICTIONARY_FEATURE_COUNT = 2;

	static final int ELEMENT_DICTIONARY_OPERATION_COUNT = 0;

	/**
	 * Classifier 39. It keeps both dictionary slots and adds the friendly name for null values at
	 * 2 and value entries at 3, for 4 features.
	 */
	static final int PROPERTY_TYPE_DICTIONARY = 39;

	static final int PROPERTY_TYPE_DICTIONARY__LANGUAGE_CODE = ELEMENT_DICTIONARY__LANGUAGE_CODE;

	static final int PROPERTY_TYPE_DICTIONARY__FRIENDLY_NAME = ELEMENT_DICTIONARY__FRIENDLY_NAME;

	static final int PROPERTY_TYPE_DICTIONARY__NULL_VALUE_FRIENDLY_NAME = ELEMENT_DICTIONARY_FEATURE_COUNT + 0;

	static final int PROPERTY_TYPE_DICTIONARY__VALUE_ENTRIES = ELEMENT_DICTIONARY_FEATURE_COUNT + 1;

	static final int PROPERTY_TYPE_DICTIONARY_FEATURE_COUNT = ELEMENT_DICTIONARY_FEATURE_COUNT + 2;

	static final int PROPERTY_TYPE_DICTIONARY_OPERATION_COUNT = ELEMENT_DICTIONARY_OPERATION_COUNT + 0;

	/**
	 * Classifier 40. It is a class with exactly two string features, key 0 and value 1, and no
	 * operations.
	 */
	static final int ESTRING_TO_ESTRING_MAP = 40;

	static final int ESTRING_TO_ESTRING_MAP__KEY = 0;

	static final int ESTRING_TO_ESTRING_MAP__VALUE = 1;

	static final int ESTRING_TO_ESTRING_MAP_FEATURE_COUNT = 2;

	static final int ESTRING_TO_ESTRING_MAP_OPERATION_COUNT = 0;

	/**
	 * Classifier 41. It aliases all eight PROFILE_ELEMENT slots and adds nothing, so its feature
	 * count is 8 + 0.
	 */
	static final int SITUATION_TYPE = 41;

	static final int SITUATION_TYPE__NAME = PROFILE_ELEMENT__NAME;

	static final int SITUATION_TYPE__NAMESPACE_URI = PROFILE_ELEMENT__NAMESPACE_URI;

	static final int SITUATION_TYPE__FRIENDLY_NAME = PROFILE_ELEMENT__FRIENDLY_NAME;

	static final int SITUATION_TYPE__IDENTIFIER = PROFILE_ELEMENT__IDENTIFIER;

	static final int SITUATION_TYPE__VENDOR = PROFILE_ELEMENT__VENDOR;

	static final int SITUATION_TYPE__DESCRIPTION = PROFILE_ELEMENT__DESCRIPTION;

	static final int SITUATION_TYPE__GRAPHICAL_SYMBOL_URI = PROFILE_ELEMENT__GRAPHICAL_SYMBOL_URI;

	static final int SITUATION_TYPE__DICTIONARIES = PROFILE_ELEMENT__DICTIONARIES;

	static final int SITUATION_TYPE_FEATURE_COUNT = PROFILE_ELEMENT_FEATURE_COUNT + 0;

	static final int SITUATION_TYPE___SET_NEW_FRIENDLY_NAME__STRING = PROFILE_ELEMENT___SET_NEW_FRIENDLY_NAME__STRING;

	static final int SITUATION_TYPE_OPERATION_COUNT = PROFILE_ELEMENT_OPERATION_COUNT + 0;

	/**
	 * Classifier 42. It keeps PROFILE_ELEMENT's eight slots and adds situations 8 and default
	 * situation 9, for 10 features.
	 */
	static final int SITUATION_PROFILE = 42;

	static final int SITUATION_PROFILE__NAME = PROFILE_ELEMENT__NAME;

	static final int SITUATION_PROFILE__NAMESPACE_URI = PROFILE_ELEMENT__NAMESPACE_URI;

	static final int SITUATION_PROFILE__FRIENDLY_NAME = PROFILE_ELEMENT__FRIENDLY_NAME;

	static final int SITUATION_PROFILE__IDENTIFIER = PROFILE_ELEMENT__IDENTIFIER;

	static final int SITUATION_PROFILE__VENDOR = PROFILE_ELEMENT__VENDOR;

	static final int SITUATION_PROFILE__DESCRIPTION = PROFILE_ELEMENT__DESCRIPTION;

	static final int SITUATION_PROFILE__GRAPHICAL_SYMBOL_URI = PROFILE_ELEMENT__GRAPHICAL_SYMBOL_URI;

	static final int SITUATION_PROFILE__DICTIONARIES = PROFILE_ELEMENT__DICTIONARIES;

	static final int SITUATION_PROFILE__SITUATIONS = PROFILE_ELEMENT_FEATURE_COUNT + 0;

	static final int SITUATION_PROFILE__DEFAULT_SITUATION = PROFILE_ELEMENT_FEATURE_COUNT + 1;

	static final int SITUATION_PROFILE_FEATURE_COUNT = PROFILE_ELEMENT_FEATURE_COUNT + 2;

	static final int SITUATION_PROFILE___SET_NEW_FRIENDLY_NAME__STRING = PROFILE_ELEMENT___SET_NEW_FRIENDLY_NAME__STRING;

	static final int SITUATION_PROFILE_OPERATION_COUNT = PROFILE_ELEMENT_OPERATION_COUNT + 0;

	/**
	 * Classifier 43. It is a root with situation profiles 0 and situation types 1, and it declares
	 * no operations.
	 */
	static final int SITUATION_PROFILE_MODEL = 43;

	static final int SITUATION_PROFILE_MODEL__SITUATION_PROFILES = 0;

	static final int SITUATION_PROFILE_MODEL__SITUATION_TYPES = 1;

	static final int SITUATION_PROFILE_MODEL_FEATURE_COUNT = 2;

	static final int SITUATION_PROFILE_MODEL_OPERATION_COUNT = 0;

	/**
	 * Classifier 44, the last class. Configuration 0, data point type 1 and internal 2 give 3
	 * features, with no operations.
	 */
	static final int DATA_POINT_CONFIGURATION = 44;

	static final int DATA_POINT_CONFIGURATION__CONFIGURATION = 0;

	static final int DATA_POINT_CONFIGURATION__DATA_POINT_TYPE = 1;

	static final int DATA_POINT_CONFIGURATION__INTERNAL = 2;

	static final int DATA_POINT_CONFIGURATION_FEATURE_COUNT = 3;

	static final int DATA_POINT_CONFIGURATION_OPERATION_COUNT = 0;

	/**
	 * Classifiers 45 to 47 are enums. They have no feature or operation constants.
	 */
	static final int VALUE_UNIT = 45;

	static final int SCALE = 46;

	static final int NUMERICAL_OPERATOR = 47;

	/**
	 * Classifiers 48 to 64 are data types. Each has only a classifier ID; none has features or
	 * operations in this package.
	 */
	static final int NUMBER = 48;

	static final int ILLEGAL_VALUE_EXCEPTION = 49;

	static final int PROPERTIES_MODEL_EXCEPTION = 50;

	static final int DATA_POINT = 51;

	static final int DATA_POINT_INSTANTIATION_STRATEGY = 52;

	static final int DATA_POINT_INSTANTIATION_EXCEPTION = 53;

	static final int DATA_POINT_CONFIGURATION_EXCEPTION = 54;

	static final int OPTIONAL = 55;

	static final int PROPERTY_TYPE_VISITOR = 56;

	static final int FIELD_VISITOR = 57;

	static final int TIME_SERIES = 58;

	static final int BOOLEAN_TIME_SERIES = 59;

	static final int STRING_TIME_SERIES = 60;

	static final int DOUBLE_TIME_SERIES = 61;

	static final int INT_TIME_SERIES = 62;

	static final int DATA_ENTRY = 63;

	static final int FIELD_TIME_SERIES_PROVIDER = 64;

	/**
	 * Getters return metaobjects owned by eINSTANCE. Access by the int IDs above and access
	 * through these getters reach the same objects only while each number matches the position at
	 * which the package implementation places that class, feature or operation.
	 */
	EClass getField();

	/**
	 * Feature getters follow the pattern getClass_Feature. Only features that a class declares
	 * itself get a getter, so an inherited slot such as ATTRIBUTE__TIMESTAMP is reached through
	 * getField_Timestamp.
	 */
	EAttribute getField_Timestamp();

	EAttribute getField_Name();

	EAttribute getField_NamespaceURI();

	/**
	 * Operation getters put a double underscore before the operation name and another before the
	 * parameter types, mirroring the int constants, so overloads stay distinct.
	 */
	EOperation getField__GetType();

	EOperation getField__GetTypeOption();

	EOperation getField__HasTypeIdentifier__String();

	EOperation getField__GetElement();

	EOperation getField__Accept__FieldVisitor();

	EOperation getField__GetTimeSeries();

	EClass getAttribute();

	/**
	 * Returned as an EReference, so the attribute's element is a link to another model object, not
	 * a plain value.
	 */
	EReference getAttribute_Element();

	EClass getBooleanAttribute();

	EAttribute getBooleanAttribute_Value();

	/**
	 * Only the setter is listed for the boolean attribute; the six inherited operations come from
	 * the getField__ getters.
	 */
	EOperation getBooleanAttribute__SetNewValue__boolean();

	EClass getDoubleAttribute();

	EAttribute getDoubleAttribute_Value();

	EAttribute getDoubleAttribute_ValueFriendlyName();

	EOperation getDoubleAttribute__SetNewValue__double();

	EClass getIntegerAttribute();

	EAttribute getIntegerAttribute_Value();

	EAttribute getIntegerAttribute_ValueFriendlyName();

	EOperation getIntegerAttribute__SetNewValue__int();

	EClass getTextAttribute();

	EAttribute getTextAttribute_Value();

	EOperation getTextAttribute__SetNewValue__String();

	/**
	 * EClass for PROPERTY. Its seven own features are returned by the getters below in the same
	 * order as slots 3 to 9.
	 */
	EClass getProperty();

	EReference getProperty_Element();

	EAttribute getProperty_Readable();

	EAttribute getProperty_Writable();

	EAttribute getProperty_RequestedValue();

	EAttribute getProperty_RequestedValueTimestamp();

	/**
	 * One of two EReference features of PROPERTY; element is the other. The remaining five are
	 * EAttributes.
	 */
	EReference getProperty_DataPointConfiguration();

	EAttribute getProperty_Value();

	EOperation getProperty__RequestValueUpdate__String();

	EOperation getProperty__Start__DataPointInstantiationStrategy();

	EOperation getProperty__Stop();

	EOperation getProperty__GetWithElementConfiguration();

	/**
	 * EClass for NUMBER_PROPERTY, the only property subclass with a feature getter here.
	 */
	EClass getNumberProperty();

	/**
	 * INTEGER_PROPERTY and DOUBLE_PROPERTY declare a constant at this same slot 10 but have no
	 * getter of their own in this interface.
	 */
	EAttribute getNumberProperty_ValueFriendlyName();

	EClass getIntegerProperty();

	EClass getDoubleProperty();

	EClass getBooleanProperty();

	EClass getTextProperty();

	/**
	 * EClass for classifier 12. Its two references and two String lookups follow.
	 */
	EClass getPropertyProfileModel();

	EReference getPropertyProfileModel_Profiles();

	EReference getPropertyProfileModel_PropertyTypes();

	EOperation getPropertyProfileModel__GetProfile__String();

	EOperation getPropertyProfileModel__GetPropertyType__String();

	/**
	 * EClass for the namespace base. Its four attribute getters match slots 0 to 3.
	 */
	EClass getElementWithNamespace();

	EAttribute getElementWithNamespace_Name();

	EAttribute getElementWithNamespace_NamespaceURI();

	EAttribute getElementWithNamespace_FriendlyName();

	EAttribute getElementWithNamespace_Identifier();

	EOperation getElementWithNamespace__SetNewFriendlyName__String();

	/**
	 * EClass for PROFILE_ELEMENT. Vendor, description and symbol URI are attributes, while
	 * dictionaries is a reference.
	 */
	EClass getProfileElement();

	EAttribute getProfileElement_Vendor();

	EAttribute getProfileElement_Description();

	EAttribute getProfileElement_GraphicalSymbolURI();

	EReference getProfileElement_Dictionaries();

	/**
	 * EClass for PROPERTY_PROFILE. All seven of its own features are returned as EReference,
	 * including the primary property and the graphical symbol.
	 */
	EClass getPropertyProfile();

	EReference getPropertyProfile_MandatoryPropertyTypes();

	EReference getPropertyProfile_OptionalPropertyTypes();

	EReference getPropertyProfile_Parents();

	EReference getPropertyProfile_Children();

	EReference getPropertyProfile_PrimaryProperty();

	EReference getPropertyProfile_GraphicalSymbol();

	EReference getPropertyProfile_AttributeTypes();

	EOperation getPropertyProfile__GetAllPropertyTypes();

	EOperation getPropertyProfile__GetAllMandatoryPropertyTypes();

	EOperation getPropertyProfile__GetAllOptionalPropertyTypes();

	EOperation getPropertyProfile__GetAllAttributeTypes();

	/**
	 * EClass for PROPERTY_TYPE. Its getters cover only slots 8 to 11. Slots 4 to 7, although they
	 * carry constants of their own, have no PROPERTY_TYPE getter in this interface.
	 */
	EClass getPropertyType();

	EReference getPropertyType_MandatoryIn();

	EReference getPropertyType_OptionalIn();

	EAttribute getPropertyType_Writable();

	EAttribute getPropertyType_FriendlyNameNull();

	EOperation getPropertyType__CreateProperty();

	EOperation getPropertyType__Validate__Object();

	EOperation getPropertyType__Accept__PropertyTypeVisitor();

	EClass getBooleanPropertyType();

	EAttribute getBooleanPropertyType_FriendlyNameTrue();

	EAttribute getBooleanPropertyType_FriendlyNameFalse();

	/**
	 * EClass for NUMBER_PROPERTY_TYPE. Five of its features are attributes; friendly name ranges
	 * is a reference.
	 */
	EClass getNumberPropertyType();

	EAttribute getNumberPropertyType_Unit();

	EAttribute getNumberPropertyType_ValueStep();

	EAttribute getNumberPropertyType_MinimumValue();

	EAttribute getNumberPropertyType_MaximumValue();

	EReference getNumberPropertyType_FriendlyNameRanges();

	EAttribute getNumberPropertyType_RecommendedValueScale();

	EOperation getNumberPropertyType__GetFriendlyName__Number();

	/**
	 * Neither the integer nor the double type has getters for slots 12 to 17; those metaobjects
	 * are reached through the getNumberPropertyType_ getters.
	 */
	EClass getIntegerPropertyType();

	EClass getDoublePropertyType();

	/**
	 * Decimal places, slot 18, is the only feature getter for the double type.
	 */
	EAttribute getDoublePropertyType_DecimalPlaces();

	EClass getTextPropertyType();

	EAttribute getTextPropertyType_RegExp();

	/**
	 * EClass for classifier 22. Only value literals has a getter; its regular expression slot has
	 * none here.
	 */
	EClass getEnumerationTextPropertyType();

	EAttribute getEnumerationTextPropertyType_ValueLiterals();

	/**
	 * EClass for classifier 23. Its eight feature getters and eleven operation getters mirror the
	 * IDs 0 to 7 and 0 to 10.
	 */
	EClass getElementWithProperties();

	EReference getElementWithProperties_Properties();

	EReference getElementWithProperties_Attributes();

	EAttribute getElementWithProperties_GraphicalSymbolURI();

	EAttribute getElementWithProperties_Started();

	EAttribute getElementWithProperties_DriverIdentifier();

	EAttribute getElementWithProperties_TypeNamespaceURI();

	EAttribute getElementWithProperties_TypeName();

	EReference getElementWithProperties_DataPointConfiguration();

	EOperation getElementWithProperties__GetProperty__PropertyType();

	EOperation getElementWithProperties__GetAttribute__PropertyType();

	EOperation getElementWithProperties__Start__DataPointInstantiationStrategy();

	EOperation getElementWithProperties__Stop();

	EOperation getElementWithProperties__GetPropertyByIdentifier__String();

	EOperation getElementWithProperties__GetAttributeByIdentifier__String();

	EOperation getElementWithProperties__GetProfile();

	EOperation getElementWithProperties__HasPropertyOfType__PropertyType();

	EOperation getElementWithProperties__HasAttributeOfType__PropertyType();

	EOperation getElementWithProperties__Accept__FieldVisitor();

	EOperation getElementWithProperties__SetAttributeValue__String_String();

	/**
	 * EClass for the named range. Start, end and name are attributes, and the range test is its
	 * only operation.
	 */
	EClass getNamedNumberRange();

	EAttribute getNamedNumberRange_Start();

	EAttribute getNamedNumberRange_End();

	EAttribute getNamedNumberRange_Name();

	EOperation getNamedNumberRange__IsInRange__Number();

	/**
	 * EClass for the resolver base. It has no feature getters because the class has no features.
	 */
	EClass getGraphicalSymbolResolver();

	EOperation getGraphicalSymbolResolver__GetSymbolURI__ElementWithProperties();

	EClass getConstantSymbolResolver();

	EAttribute getConstantSymbolResolver_SymbolURI();

	EClass getDynamicSymbolResolver();

	EReference getDynamicSymbolResolver_SymbolConditions();

	EAttribute getDynamicSymbolResolver_DefaultSymbolURI();

	/**
	 * EClass for SYMBOL_CONDITION. The condition is a reference, while the symbol URI is an
	 * attribute.
	 */
	EClass getSymbolCondition();

	EReference getSymbolCondition_Condition();

	EAttribute getSymbolCondition_SymbolURI();

	EOperation getSymbolCondition__GetSymbolURI__ElementWithProperties();

	/**
	 * EClass for the condition root. It declares the description attribute and the evaluate
	 * operation that every condition class aliases.
	 */
	EClass getPropertyProfileCondition();

	EAttribute getPropertyProfileCondition_Description();

	EOperation getPropertyProfileCondition__Evaluate__ElementWithProperties();

	EClass getLogicalOperation();

	EReference getLogicalOperation_Arguments();

	/**
	 * EClass for NOT. Its argument getter is separate from getLogicalOperation_Arguments.
	 */
	EClass getNot();

	EReference getNot_Argument();

	EClass getAnd();

	EClass getOr();

	/**
	 * EClass for classifier 34. Its property type is returned as an EReference.
	 */
	EClass getPropertyValueCondition();

	EReference getPropertyValueCondition_PropertyType();

	EClass getNumberPropertyValueCondition();

	EAttribute getNumberPropertyValueCondition_Operator();

	EAttribute getNumberPropertyValueCondition_ValueToCompare();

	EClass getBooleanPropertyValueCondition();

	EClass getTextPropertyValueCondition();

	EAttribute getTextPropertyValueCondition_ExpectedExpression();

	/**
	 * EClass for the base dictionary. Language code and friendly name are both attributes.
	 */
	EClass getElementDictionary();

	EAttribute getElementDictionary_LanguageCode();

	EAttribute getElementDictionary_FriendlyName();

	EClass getPropertyTypeDictionary();

	EAttribute getPropertyTypeDictionary_NullValueFriendlyName();

	EReference getPropertyTypeDictionary_ValueEntries();

	/**
	 * EClass for the two-string key/value class. Both getters return EAttribute.
	 */
	EClass getEStringToEStringMap();

	EAttribute getEStringToEStringMap_Key();

	EAttribute getEStringToEStringMap_Value();

	/**
	 * EClass for SITUATION_TYPE. It has no getters of its own because it adds no features.
	 */
	EClass getSituationType();

	EClass getSituationProfile();

	/**
	 * Returned as EAttribute, so situations and the default situation are held as attribute
	 * values, not as references to SituationType objects.
	 */
	EAttribute getSituationProfile_Situations();

	EAttribute getSituationProfile_DefaultSituation();

	EClass getSituationProfileModel();

	EReference getSituationProfileModel_SituationProfiles();

	EReference getSituationProfileModel_SituationTypes();

	/**
	 * EClass for classifier 44. Configuration is a reference; data point type and internal are
	 * attributes.
	 */
	EClass getDataPointConfiguration();

	EReference getDataPointConfiguration_Configuration();

	EAttribute getDataPointConfiguration_DataPointType();

	EAttribute getDataPointConfiguration_Internal();

	/**
	 * EEnum objects for classifiers 45 to 47.
	 */
	EEnum getValueUnit();

	EEnum getScale();

	EEnum getNumericalOperator();

	/**
	 * EDataType objects for classifiers 48 to 64.
	 */
	EDataType getNumber();

	EDataType getIllegalValueException();

	EDataType getPropertiesModelException();

	EDataType getDataPoint();

	EDataType getDataPointInstantiationStrategy();

	EDataType getDataPointInstantiationException();

	EDataType getDataPointConfigurationException();

	EDataType getOptional();

	EDataType getPropertyTypeVisitor();

	EDataType getFieldVisitor();

	EDataType getTimeSeries();

	EDataType getBooleanTimeSeries();

	EDataType getStringTimeSeries();

	EDataType getDoubleTimeSeries();

	EDataType getIntTimeSeries();

	EDataType getDataEntry();

	EDataType getFieldTimeSeriesProvider();

	/**
	 * Returns the factory tied to this package. In EMF this is the standard route for creating
	 * instances of the classes above without naming implementation classes.
	 */
	PropertiesFactory getPropertiesFactory();

	/**
	 * Each metaobject as a constant. These fields are assigned in declaration order when Literals
	 * is first used, each by calling a getter on PropertiesPackage.eINSTANCE. That read
	 * initializes the outer interface first, so init has finished before any literal is stored.
	 * These fields are not compile-time constants and are read at run time.
	 */
	public interface Literals {

		/**
		 * Same simple name as the int classifier ID PropertiesPackage.FIELD. Inside Literals the
		 * simple name means this EClass, so code that needs the number there must qualify it.
		 */
		static final EClass FIELD = PropertiesPackage.eINSTANCE.getField();

		/**
		 * Only features and operations that a class declares itself get a literal. An inherited
		 * slot such as ATTRIBUTE's name has no literal and is reached through FIELD__NAME.
		 */
		static final EAttribute FIELD__TIMESTAMP = PropertiesPackage.eINSTANCE.getField_Timestamp();

		static final EAttribute FIELD__NAME = PropertiesPackage.eINSTANCE.getField_Name();

		static final EAttribute FIELD__NAMESPACE_URI = PropertiesPackage.eINSTANCE.getField_NamespaceURI();

		static final EOperation FIELD___GET_TYPE = PropertiesPackage.eINSTANCE.getField__GetType();

		static final EOperation FIELD___GET_TYPE_OPTION = PropertiesPackage.eINSTANCE.getField__GetTypeOption();

		static final EOperation FIELD___HAS_TYPE_IDENTIFIER__STRING = PropertiesPackage.eINSTANCE.getField__HasTypeIdentifier__String();

		static final EOperation FIELD___GET_ELEMENT = PropertiesPackage.eINSTANCE.getField__GetElement();

		static final EOperation FIELD___ACCEPT__FIELDVISITOR = PropertiesPackage.eINSTANCE.getField__Accept__FieldVisitor();

		static final EOperation FIELD___GET_TIME_SERIES = PropertiesPackage.eINSTANCE.getField__GetTimeSeries();

		/**
		 * Attribute family literals. The class literal comes first, followed by only the features
		 * and operations that each class adds.
		 */
		static final EClass ATTRIBUTE = PropertiesPackage.eINSTANCE.getAttribute();

		static final EReference ATTRIBUTE__ELEMENT = PropertiesPackage.eINSTANCE.getAttribute_Element();

		static final EClass BOOLEAN_ATTRIBUTE = PropertiesPackage.eINSTANCE.getBooleanAttribute();

		static final EAttribute BOOLEAN_ATTRIBUTE__VALUE = PropertiesPackage.eINSTANCE.getBooleanAttribute_Value();

		static final EOperation BOOLEAN_ATTRIBUTE___SET_NEW_VALUE__BOOLEAN = PropertiesPackage.eINSTANCE.getBooleanAttribute__SetNewValue__boolean();

		static final EClass DOUBLE_ATTRIBUTE = PropertiesPackage.eINSTANCE.getDoubleAttribute();

		static final EAttribute DOUBLE_ATTRIBUTE__VALUE = PropertiesPackage.eINSTANCE.getDoubleAttribute_Value();

		static final EAttribute DOUBLE_ATTRIBUTE__VALUE_FRIENDLY_NAME = PropertiesPackage.eINSTANCE.getDoubleAttribute_ValueFriendlyName();

		static final EOperation DOUBLE_ATTRIBUTE___SET_NEW_VALUE__DOUBLE = PropertiesPackage.eINSTANCE.getDoubleAttribute__SetNewValue__double();

		static final EClass INTEGER_ATTRIBUTE = PropertiesPackage.eINSTANCE.getIntegerAttribute();

		static final EAttribute INTEGER_ATTRIBUTE__VALUE = PropertiesPackage.eINSTANCE.getIntegerAttribute_Value();

		static final EAttribute INTEGER_ATTRIBUTE__VALUE_FRIENDLY_NAME = PropertiesPackage.eINSTANCE.getIntegerAttribute_ValueFriendlyName();

		static final EOperation INTEGER_ATTRIBUTE___SET_NEW_VALUE__INT = PropertiesPackage.eINSTANCE.getIntegerAttribute__SetNewValue__int();

		static final EClass TEXT_ATTRIBUTE = PropertiesPackage.eINSTANCE.getTextAttribute();

		static final EAttribute TEXT_ATTRIBUTE__VALUE = PropertiesPackage.eINSTANCE.getTextAttribute_Value();

		static final EOperation TEXT_ATTRIBUTE___SET_NEW_VALUE__STRING = PropertiesPackage.eINSTANCE.getTextAttribute__SetNewValue__String();

		/**
		 * Property literals. The class comes first, then its own features in slot order from
		 * element to value, then its four operations.
		 */
		static final EClass PROPERTY = PropertiesPackage.eINSTANCE.getProperty();

		static final EReference PROPERTY__ELEMENT = PropertiesPackage.eINSTANCE.getProperty_Element();

		static final EAttribute PROPERTY__READABLE = PropertiesPackage.eINSTANCE.getProperty_Readable();

		static final EAttribute PROPERTY__WRITABLE = PropertiesPackage.eINSTANCE.getProperty_Writable();

		static final EAttribute PROPERTY__REQUESTED_VALUE = PropertiesPackage.eINSTANCE.getProperty_RequestedValue();

		static final EAttribute PROPERTY__REQUESTED_VALUE_TIMESTAMP = PropertiesPackage.eINSTANCE.getProperty_RequestedValueTimestamp();

		static final EReference PROPERTY__DATA_POINT_CONFIGURATION = PropertiesPackage.eINSTANCE.getProperty_DataPointConfiguration();

		static final EAttribute PROPERTY__VALUE = PropertiesPackage.eINSTANCE.getProperty_Value();

		static final EOperation PROPERTY___REQUEST_VALUE_UPDATE__STRING = PropertiesPackage.eINSTANCE.getProperty__RequestValueUpdate__String();

		static final EOperation PROPERTY___START__DATAPOINTINSTANTIATIONSTRATEGY = PropertiesPackage.eINSTANCE.getProperty__Start__DataPointInstantiationStrategy();

		static final EOperation PROPERTY___STOP = PropertiesPackage.eINSTANCE.getProperty__Stop();

		static final EOperation PROPERTY___GET_WITH_ELEMENT_CONFIGURATION = PropertiesPackage.eINSTANCE.getProperty__GetWithElementConfiguration();

		static final EClass NUMBER_PROPERTY = PropertiesPackage.eINSTANCE.getNumberProperty();

		static final EAttribute NUMBER_PROPERTY__VALUE_FRIENDLY_NAME = PropertiesPackage.eINSTANCE.getNumberProperty_ValueFriendlyName();

		/**
		 * INTEGER_PROPERTY, DOUBLE_PROPERTY, BOOLEAN_PROPERTY and TEXT_PROPERTY have only class
		 * literals here.
		 */
		static final EClass INTEGER_PROPERTY = PropertiesPackage.eINSTANCE.getIntegerProperty();

		static final EClass DOUBLE_PROPERTY = PropertiesPackage.eINSTANCE.getDoubleProperty();

		static final EClass BOOLEAN_PROPERTY = PropertiesPackage.eINSTANCE.getBooleanProperty();

		static final EClass TEXT_PROPERTY = PropertiesPackage.eINSTANCE.getTextProperty();

		static final EClass PROPERTY_PROFILE_MODEL = PropertiesPackage.eINSTANCE.getPropertyProfileModel();

		static final EReference PROPERTY_PROFILE_MODEL__PROFILES = PropertiesPackage.eINSTANCE.getPropertyProfileModel_Profiles();

		static final EReference PROPERTY_PROFILE_MODEL__PROPERTY_TYPES = PropertiesPackage.eINSTANCE.getPropertyProfileModel_PropertyTypes();

		static final EOperation PROPERTY_PROFILE_MODEL___GET_PROFILE__STRING = PropertiesPackage.eINSTANCE.getPropertyProfileModel__GetProfile__String();

		static final EOperation PROPERTY_PROFILE_MODEL___GET_PROPERTY_TYPE__STRING = PropertiesPackage.eINSTANCE.getPropertyProfileModel__GetPropertyType__String();

		static final EClass ELEMENT_WITH_NAMESPACE = PropertiesPackage.eINSTANCE.getElementWithNamespace();

		static final EAttribute ELEMENT_WITH_NAMESPACE__NAME = PropertiesPackage.eINSTANCE.getElementWithNamespace_Name();

		static final EAttribute ELEMENT_WITH_NAMESPACE__NAMESPACE_URI = PropertiesPackage.eINSTANCE.getElementWithNamespace_NamespaceURI();

		static final EAttribute ELEMENT_WITH_NAMESPACE__FRIENDLY_NAME = PropertiesPackage.eINSTANCE.getElementWithNamespace_FriendlyName();

		static final EAttribute ELEMENT_WITH_NAMESPACE__IDENTIFIER = PropertiesPackage.eINSTANCE.getElementWithNamespace_Identifier();

		static final EOperation ELEMENT_WITH_NAMESPACE___SET_NEW_FRIENDLY_NAME__STRING = PropertiesPackage.eINSTANCE.getElementWithNamespace__SetNewFriendlyName__String();

		static final EClass PROFILE_ELEMENT = PropertiesPackage.eINSTANCE.getProfileElement();

		static final EAttribute PROFILE_ELEMENT__VENDOR = PropertiesPackage.eINSTANCE.getProfileElement_Vendor();

		static final EAttribute PROFILE_ELEMENT__DESCRIPTION = PropertiesPackage.eINSTANCE.getProfileElement_Description();

		static final EAttribute PROFILE_ELEMENT__GRAPHICAL_SYMBOL_URI = PropertiesPackage.eINSTANCE.getProfileElement_GraphicalSymbolURI();

		static final EReference PROFILE_ELEMENT__DICTIONARIES = PropertiesPackage.eINSTANCE.getProfileElement_Dictionaries();

		static final EClass PROPERTY_PROFILE = PropertiesPackage.eINSTANCE.getPropertyProfile();

		static final EReference PROPERTY_PROFILE__MANDATORY_PROPERTY_TYPES = PropertiesPackage.eINSTANCE.getPropertyProfile_MandatoryPropertyTypes();

		static final EReference PROPERTY_PROFILE__OPTIONAL_PROPERTY_TYPES = PropertiesPackage.eINSTANCE.getPropertyProfile_OptionalPropertyTypes();

		static final EReference PROPERTY_PROFILE__PARENTS = PropertiesPackage.eINSTANCE.getPropertyProfile_Parents();

		static final EReference PROPERTY_PROFILE__CHILDREN = PropertiesPackage.eINSTANCE.getPropertyProfile_Children();

		static final EReference PROPERTY_PROFILE__PRIMARY_PROPERTY = PropertiesPackage.eINSTANCE.getPropertyProfile_PrimaryProperty();

		static final EReference PROPERTY_PROFILE__GRAPHICAL_SYMBOL = PropertiesPackage.eINSTANCE.getPropertyProfile_GraphicalSymbol();

		static final EReference PROPERTY_PROFILE__ATTRIBUTE_TYPES = PropertiesPackage.eINSTANCE.getPropertyProfile_AttributeTypes();

		static final EOperation PROPERTY_PROFILE___GET_ALL_PROPERTY_TYPES = PropertiesPackage.eINSTANCE.getPropertyProfile__GetAllPropertyTypes();

		static final EOperation PROPERTY_PROFILE___GET_ALL_MANDATORY_PROPERTY_TYPES = PropertiesPackage.eINSTANCE.getPropertyProfile__GetAllMandatoryPropertyTypes();

		static final EOperation PROPERTY_PROFILE___GET_ALL_OPTIONAL_PROPERTY_TYPES = PropertiesPackage.eINSTANCE.getPropertyProfile__GetAllOptionalPropertyTypes();

		static final EOperation PROPERTY_PROFILE___GET_ALL_ATTRIBUTE_TYPES = PropertiesPackage.eINSTANCE.getPropertyProfile__GetAllAttributeTypes();

		/**
		 * Property type literals cover slots 8 to 11 and operations 1 to 3, matching the getters.
		 */
		static final EClass PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getPropertyType();

		static final EReference PROPERTY_TYPE__MANDATORY_IN = PropertiesPackage.eINSTANCE.getPropertyType_MandatoryIn();

		static final EReference PROPERTY_TYPE__OPTIONAL_IN = PropertiesPackage.eINSTANCE.getPropertyType_OptionalIn();

		static final EAttribute PROPERTY_TYPE__WRITABLE = PropertiesPackage.eINSTANCE.getPropertyType_Writable();

		static final EAttribute PROPERTY_TYPE__FRIENDLY_NAME_NULL = PropertiesPackage.eINSTANCE.getPropertyType_FriendlyNameNull();

		static final EOperation PROPERTY_TYPE___CREATE_PROPERTY = PropertiesPackage.eINSTANCE.getPropertyType__CreateProperty();

		static final EOperation PROPERTY_TYPE___VALIDATE__OBJECT = PropertiesPackage.eINSTANCE.getPropertyType__Validate__Object();

		static final EOperation PROPERTY_TYPE___ACCEPT__PROPERTYTYPEVISITOR = PropertiesPackage.eINSTANCE.getPropertyType__Accept__PropertyTypeVisitor();

		static final EClass BOOLEAN_PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getBooleanPropertyType();

		static final EAttribute BOOLEAN_PROPERTY_TYPE__FRIENDLY_NAME_TRUE = PropertiesPackage.eINSTANCE.getBooleanPropertyType_FriendlyNameTrue();

		static final EAttribute BOOLEAN_PROPERTY_TYPE__FRIENDLY_NAME_FALSE = PropertiesPackage.eINSTANCE.getBooleanPropertyType_FriendlyNameFalse();

		static final EClass NUMBER_PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getNumberPropertyType();

		static final EAttribute NUMBER_PROPERTY_TYPE__UNIT = PropertiesPackage.eINSTANCE.getNumberPropertyType_Unit();

		static final EAttribute NUMBER_PROPERTY_TYPE__VALUE_STEP = PropertiesPackage.eINSTANCE.getNumberPropertyType_ValueStep();

		static final EAttribute NUMBER_PROPERTY_TYPE__MINIMUM_VALUE = PropertiesPackage.eINSTANCE.getNumberPropertyType_MinimumValue();

		static final EAttribute NUMBER_PROPERTY_TYPE__MAXIMUM_VALUE = PropertiesPackage.eINSTANCE.getNumberPropertyType_MaximumValue();

		static final EReference NUMBER_PROPERTY_TYPE__FRIENDLY_NAME_RANGES = PropertiesPackage.eINSTANCE.getNumberPropertyType_FriendlyNameRanges();

		static final EAttribute NUMBER_PROPERTY_TYPE__RECOMMENDED_VALUE_SCALE = PropertiesPackage.eINSTANCE.getNumberPropertyType_RecommendedValueScale();

		static final EOperation NUMBER_PROPERTY_TYPE___GET_FRIENDLY_NAME__NUMBER = PropertiesPackage.eINSTANCE.getNumberPropertyType__GetFriendlyName__Number();

		/**
		 * The integer type has only a class literal; its number slots are reached through the
		 * NUMBER_PROPERTY_TYPE literals.
		 */
		static final EClass INTEGER_PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getIntegerPropertyType();

		static final EClass DOUBLE_PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getDoublePropertyType();

		static final EAttribute DOUBLE_PROPERTY_TYPE__DECIMAL_PLACES = PropertiesPackage.eINSTANCE.getDoublePropertyType_DecimalPlaces();

		static final EClass TEXT_PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getTextPropertyType();

		static final EAttribute TEXT_PROPERTY_TYPE__REG_EXP = PropertiesPackage.eINSTANCE.getTextPropertyType_RegExp();

		static final EClass ENUMERATION_TEXT_PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getEnumerationTextPropertyType();

		static final EAttribute ENUMERATION_TEXT_PROPERTY_TYPE__VALUE_LITERALS = PropertiesPackage.eINSTANCE.getEnumerationTextPropertyType_ValueLiterals();

		/**
		 * Literals for ELEMENT_WITH_PROPERTIES: eight features followed by eleven operations, in
		 * ID order.
		 */
		static final EClass ELEMENT_WITH_PROPERTIES = PropertiesPackage.eINSTANCE.getElementWithProperties();

		static final EReference ELEMENT_WITH_PROPERTIES__PROPERTIES = PropertiesPackage.eINSTANCE.getElementWithProperties_Properties();

		static final EReference ELEMENT_WITH_PROPERTIES__ATTRIBUTES = PropertiesPackage.eINSTANCE.getElementWithProperties_Attributes();

		static final EAttribute ELEMENT_WITH_PROPERTIES__GRAPHICAL_SYMBOL_URI = PropertiesPackage.eINSTANCE.getElementWithProperties_GraphicalSymbolURI();

		static final EAttribute ELEMENT_WITH_PROPERTIES__STARTED = PropertiesPackage.eINSTANCE.getElementWithProperties_Started();

		static final EAttribute ELEMENT_WITH_PROPERTIES__DRIVER_IDENTIFIER = PropertiesPackage.eINSTANCE.getElementWithProperties_DriverIdentifier();

		static final EAttribute ELEMENT_WITH_PROPERTIES__TYPE_NAMESPACE_URI = PropertiesPackage.eINSTANCE.getElementWithProperties_TypeNamespaceURI();

		static final EAttribute ELEMENT_WITH_PROPERTIES__TYPE_NAME = PropertiesPackage.eINSTANCE.getElementWithProperties_TypeName();

		static final EReference ELEMENT_WITH_PROPERTIES__DATA_POINT_CONFIGURATION = PropertiesPackage.eINSTANCE.getElementWithProperties_DataPointConfiguration();

		static final EOperation ELEMENT_WITH_PROPERTIES___GET_PROPERTY__PROPERTYTYPE = PropertiesPackage.eINSTANCE.getElementWithProperties__GetProperty__PropertyType();

		static final EOperation ELEMENT_WITH_PROPERTIES___GET_ATTRIBUTE__PROPERTYTYPE = PropertiesPackage.eINSTANCE.getElementWithProperties__GetAttribute__PropertyType();

		static final EOperation ELEMENT_WITH_PROPERTIES___START__DATAPOINTINSTANTIATIONSTRATEGY = PropertiesPackage.eINSTANCE.getElementWithProperties__Start__DataPointInstantiationStrategy();

		static final EOperation ELEMENT_WITH_PROPERTIES___STOP = PropertiesPackage.eINSTANCE.getElementWithProperties__Stop();

		static final EOperation ELEMENT_WITH_PROPERTIES___GET_PROPERTY_BY_IDENTIFIER__STRING = PropertiesPackage.eINSTANCE.getElementWithProperties__GetPropertyByIdentifier__String();

		static final EOperation ELEMENT_WITH_PROPERTIES___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = PropertiesPackage.eINSTANCE.getElementWithProperties__GetAttributeByIdentifier__String();

		static final EOperation ELEMENT_WITH_PROPERTIES___GET_PROFILE = PropertiesPackage.eINSTANCE.getElementWithProperties__GetProfile();

		static final EOperation ELEMENT_WITH_PROPERTIES___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = PropertiesPackage.eINSTANCE.getElementWithProperties__HasPropertyOfType__PropertyType();

		static final EOperation ELEMENT_WITH_PROPERTIES___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = PropertiesPackage.eINSTANCE.getElementWithProperties__HasAttributeOfType__PropertyType();

		static final EOperation ELEMENT_WITH_PROPERTIES___ACCEPT__FIELDVISITOR = PropertiesPackage.eINSTANCE.getElementWithProperties__Accept__FieldVisitor();

		static final EOperation ELEMENT_WITH_PROPERTIES___SET_ATTRIBUTE_VALUE__STRING_STRING = PropertiesPackage.eINSTANCE.getElementWithProperties__SetAttributeValue__String_String();

		static final EClass NAMED_NUMBER_RANGE = PropertiesPackage.eINSTANCE.getNamedNumberRange();

		static final EAttribute NAMED_NUMBER_RANGE__START = PropertiesPackage.eINSTANCE.getNamedNumberRange_Start();

		static final EAttribute NAMED_NUMBER_RANGE__END = PropertiesPackage.eINSTANCE.getNamedNumberRange_End();

		static final EAttribute NAMED_NUMBER_RANGE__NAME = PropertiesPackage.eINSTANCE.getNamedNumberRange_Name();

		static final EOperation NAMED_NUMBER_RANGE___IS_IN_RANGE__NUMBER = PropertiesPackage.eINSTANCE.getNamedNumberRange__IsInRange__Number();

		static final EClass GRAPHICAL_SYMBOL_RESOLVER = PropertiesPackage.eINSTANCE.getGraphicalSymbolResolver();

		static final EOperation GRAPHICAL_SYMBOL_RESOLVER___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES = PropertiesPackage.eINSTANCE.getGraphicalSymbolResolver__GetSymbolURI__ElementWithProperties();

		static final EClass CONSTANT_SYMBOL_RESOLVER = PropertiesPackage.eINSTANCE.getConstantSymbolResolver();

		static final EAttribute CONSTANT_SYMBOL_RESOLVER__SYMBOL_URI = PropertiesPackage.eINSTANCE.getConstantSymbolResolver_SymbolURI();

		static final EClass DYNAMIC_SYMBOL_RESOLVER = PropertiesPackage.eINSTANCE.getDynamicSymbolResolver();

		static final EReference DYNAMIC_SYMBOL_RESOLVER__SYMBOL_CONDITIONS = PropertiesPackage.eINSTANCE.getDynamicSymbolResolver_SymbolConditions();

		static final EAttribute DYNAMIC_SYMBOL_RESOLVER__DEFAULT_SYMBOL_URI = PropertiesPackage.eINSTANCE.getDynamicSymbolResolver_DefaultSymbolURI();

		static final EClass SYMBOL_CONDITION = PropertiesPackage.eINSTANCE.getSymbolCondition();

		static final EReference SYMBOL_CONDITION__CONDITION = PropertiesPackage.eINSTANCE.getSymbolCondition_Condition();

		static final EAttribute SYMBOL_CONDITION__SYMBOL_URI = PropertiesPackage.eINSTANCE.getSymbolCondition_SymbolURI();

		static final EOperation SYMBOL_CONDITION___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES = PropertiesPackage.eINSTANCE.getSymbolCondition__GetSymbolURI__ElementWithProperties();

		/**
		 * Condition literals follow the same split as the int IDs: the root's description and
		 * evaluate, then only the features each subclass adds.
		 */
		static final EClass PROPERTY_PROFILE_CONDITION = PropertiesPackage.eINSTANCE.getPropertyProfileCondition();

		static final EAttribute PROPERTY_PROFILE_CONDITION__DESCRIPTION = PropertiesPackage.eINSTANCE.getPropertyProfileCondition_Description();

		static final EOperation PROPERTY_PROFILE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES = PropertiesPackage.eINSTANCE.getPropertyProfileCondition__Evaluate__ElementWithProperties();

		static final EClass LOGICAL_OPERATION = PropertiesPackage.eINSTANCE.getLogicalOperation();

		static final EReference LOGICAL_OPERATION__ARGUMENTS = PropertiesPackage.eINSTANCE.getLogicalOperation_Arguments();

		static final EClass NOT = PropertiesPackage.eINSTANCE.getNot();

		static final EReference NOT__ARGUMENT = PropertiesPackage.eINSTANCE.getNot_Argument();

		static final EClass AND = PropertiesPackage.eINSTANCE.getAnd();

		static final EClass OR = PropertiesPackage.eINSTANCE.getOr();

		static final EClass PROPERTY_VALUE_CONDITION = PropertiesPackage.eINSTANCE.getPropertyValueCondition();

		static final EReference PROPERTY_VALUE_CONDITION__PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getPropertyValueCondition_PropertyType();

		static final EClass NUMBER_PROPERTY_VALUE_CONDITION = PropertiesPackage.eINSTANCE.getNumberPropertyValueCondition();

		static final EAttribute NUMBER_PROPERTY_VALUE_CONDITION__OPERATOR = PropertiesPackage.eINSTANCE.getNumberPropertyValueCondition_Operator();

		static final EAttribute NUMBER_PROPERTY_VALUE_CONDITION__VALUE_TO_COMPARE = PropertiesPackage.eINSTANCE.getNumberPropertyValueCondition_ValueToCompare();

		static final EClass BOOLEAN_PROPERTY_VALUE_CONDITION = PropertiesPackage.eINSTANCE.getBooleanPropertyValueCondition();

		static final EClass TEXT_PROPERTY_VALUE_CONDITION = PropertiesPackage.eINSTANCE.getTextPropertyValueCondition();

		static final EAttribute TEXT_PROPERTY_VALUE_CONDITION__EXPECTED_EXPRESSION = PropertiesPackage.eINSTANCE.getTextPropertyValueCondition_ExpectedExpression();

		static final EClass ELEMENT_DICTIONARY = PropertiesPackage.eINSTANCE.getElementDictionary();

		static final EAttribute ELEMENT_DICTIONARY__LANGUAGE_CODE = PropertiesPackage.eINSTANCE.getElementDictionary_LanguageCode();

		static final EAttribute ELEMENT_DICTIONARY__FRIENDLY_NAME = PropertiesPackage.eINSTANCE.getElementDictionary_FriendlyName();

		static final EClass PROPERTY_TYPE_DICTIONARY = PropertiesPackage.eINSTANCE.getPropertyTypeDictionary();

		static final EAttribute PROPERTY_TYPE_DICTIONARY__NULL_VALUE_FRIENDLY_NAME = PropertiesPackage.eINSTANCE.getPropertyTypeDictionary_NullValueFriendlyName();

		static final EReference PROPERTY_TYPE_DICTIONARY__VALUE_ENTRIES = PropertiesPackage.eINSTANCE.getPropertyTypeDictionary_ValueEntries();

		static final EClass ESTRING_TO_ESTRING_MAP = PropertiesPackage.eINSTANCE.getEStringToEStringMap();

		static final EAttribute ESTRING_TO_ESTRING_MAP__KEY = PropertiesPackage.eINSTANCE.getEStringToEStringMap_Key();

		static final EAttribute ESTRING_TO_ESTRING_MAP__VALUE = PropertiesPackage.eINSTANCE.getEStringToEStringMap_Value();

		static final EClass SITUATION_TYPE = PropertiesPackage.eINSTANCE.getSituationType();

		static final EClass SITUATION_PROFILE = PropertiesPackage.eINSTANCE.getSituationProfile();

		static final EAttribute SITUATION_PROFILE__SITUATIONS = PropertiesPackage.eINSTANCE.getSituationProfile_Situations();

		static final EAttribute SITUATION_PROFILE__DEFAULT_SITUATION = PropertiesPackage.eINSTANCE.getSituationProfile_DefaultSituation();

		static final EClass SITUATION_PROFILE_MODEL = PropertiesPackage.eINSTANCE.getSituationProfileModel();

		static final EReference SITUATION_PROFILE_MODEL__SITUATION_PROFILES = PropertiesPackage.eINSTANCE.getSituationProfileModel_SituationProfiles();

		static final EReference SITUATION_PROFILE_MODEL__SITUATION_TYPES = PropertiesPackage.eINSTANCE.getSituationProfileModel_SituationTypes();

		static final EClass DATA_POINT_CONFIGURATION = PropertiesPackage.eINSTANCE.getDataPointConfiguration();

		static final EReference DATA_POINT_CONFIGURATION__CONFIGURATION = PropertiesPackage.eINSTANCE.getDataPointConfiguration_Configuration();

		static final EAttribute DATA_POINT_CONFIGURATION__DATA_POINT_TYPE = PropertiesPackage.eINSTANCE.getDataPointConfiguration_DataPointType();

		static final EAttribute DATA_POINT_CONFIGURATION__INTERNAL = PropertiesPackage.eINSTANCE.getDataPointConfiguration_Internal();

		/**
		 * Enum literals are typed EEnum. They are not the Java enum constants themselves.
		 */
		static final EEnum VALUE_UNIT = PropertiesPackage.eINSTANCE.getValueUnit();

		static final EEnum SCALE = PropertiesPackage.eINSTANCE.getScale();

		static final EEnum NUMERICAL_OPERATOR = PropertiesPackage.eINSTANCE.getNumericalOperator();

		/**
		 * Data type literals, in classifier order 48 to 64.
		 */
		static final EDataType NUMBER = PropertiesPackage.eINSTANCE.getNumber();

		static final EDataType ILLEGAL_VALUE_EXCEPTION = PropertiesPackage.eINSTANCE.getIllegalValueException();

		static final EDataType PROPERTIES_MODEL_EXCEPTION = PropertiesPackage.eINSTANCE.getPropertiesModelException();

		static final EDataType DATA_POINT = PropertiesPackage.eINSTANCE.getDataPoint();

		static final EDataType DATA_POINT_INSTANTIATION_STRATEGY = PropertiesPackage.eINSTANCE.getDataPointInstantiationStrategy();

		static final EDataType DATA_POINT_INSTANTIATION_EXCEPTION = PropertiesPackage.eINSTANCE.getDataPointInstantiationException();

		static final EDataType DATA_POINT_CONFIGURATION_EXCEPTION = PropertiesPackage.eINSTANCE.getDataPointConfigurationException();

		static final EDataType OPTIONAL = PropertiesPackage.eINSTANCE.getOptional();

		static final EDataType PROPERTY_TYPE_VISITOR = PropertiesPackage.eINSTANCE.getPropertyTypeVisitor();

		static final EDataType FIELD_VISITOR = PropertiesPackage.eINSTANCE.getFieldVisitor();

		static final EDataType TIME_SERIES = PropertiesPackage.eINSTANCE.getTimeSeries();

		static final EDataType BOOLEAN_TIME_SERIES = PropertiesPackage.eINSTANCE.getBooleanTimeSeries();

		static final EDataType STRING_TIME_SERIES = PropertiesPackage.eINSTANCE.getStringTimeSeries();

		static final EDataType DOUBLE_TIME_SERIES = PropertiesPackage.eINSTANCE.getDoubleTimeSeries();

		static final EDataType INT_TIME_SERIES = PropertiesPackage.eINSTANCE.getIntTimeSeries();

		static final EDataType DATA_ENTRY = PropertiesPackage.eINSTANCE.getDataEntry();

		/**
		 * Last literal, classifier 64. Any classifier added after it has to extend both the int
		 * IDs and this list.
		 */
		static final EDataType FIELD_TIME_SERIES_PROVIDER = PropertiesPackage.eINSTANCE.getFieldTimeSeriesProvider();
	}
}
