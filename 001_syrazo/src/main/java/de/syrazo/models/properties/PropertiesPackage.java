/*
 * Defines the metamodel of a properties and profiles model for Eclipse EMF, as the package
 * interface that code uses to look up its classes, attributes, references, operations, enums and
 * data types. The int constants give each classifier's position in the package, and give each
 * class's feature and operation indexes. An inheriting class repeats its parent's indexes and
 * appends its own, so the same index means the same feature along that chain. The getter methods
 * return the live meta-objects that PropertiesPackageImpl.init() builds once into eINSTANCE. The
 * nested Literals interface caches those same meta-objects as constants, so it can only be read
 * after eINSTANCE exists.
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
 * Extends EPackage, so eINSTANCE is also the object EMF reflection works with. The int fields here
 * are implicitly public static final compile-time constants that Java inlines into calling
 * classes, so changing one means recompiling every class that uses it.
 */
public interface PropertiesPackage extends EPackage {
    /**
     * Simple name of the package, matching eNS_PREFIX.
     */
    String eNAME = "properties";
    /**
     * Namespace URI that EMF uses to identify this package, for example as the namespace of
     * serialized model documents. Changing it stops earlier documents that carry the old URI from
     * resolving to this package.
     */
    String eNS_URI = "http://www.syrazo.de/models/Properties-2.0.ecore";
    /**
     * Prefix paired with eNS_URI when a serialized document declares this package's namespace.
     */
    String eNS_PREFIX = "properties";
    /**
     * Filled once, when the interface is initialized, with the result of
     * PropertiesPackageImpl.init(). Every getter call below and every Literals constant goes
     * through this instance.
     */
    PropertiesPackage eINSTANCE = PropertiesPackageImpl.init();
    /**
     * Classifier id: the class's position in the package's classifier list, the value EMF reports
     * through getClassifierID(). Ids 0 to 37 are classes, 38 to 40 enums and 41 to 43 data types,
     * with no gaps.
     */
    int PROPERTY = 0;
    /**
     * Feature ids index a class's full list of structural features, inherited ones first. For
     * PROPERTY the ids run from ELEMENT at 0 to ACTOR_DATA_POINT_ID at 10.
     */
    int PROPERTY__ELEMENT = 0;
    int PROPERTY__VALUE = 1;
    int PROPERTY__READABLE = 2;
    int PROPERTY__WRITABLE = 3;
    int PROPERTY__TIMESTAMP = 4;
    int PROPERTY__REQUESTED_VALUE = 5;
    int PROPERTY__REQUESTED_VALUE_TIMESTAMP = 6;
    /**
     * PROPERTY's name and namespace URI sit at 7 and 8 and it has no friendly-name index, so its
     * numbering does not follow ELEMENT_WITH_NAMESPACE, where NAME is 0 and FRIENDLY_NAME is 2.
     */
    int PROPERTY__NAME = 7;
    int PROPERTY__NAMESPACE_URI = 8;
    int PROPERTY__SENSOR_DATA_POINT_ID = 9;
    int PROPERTY__ACTOR_DATA_POINT_ID = 10;
    /**
     * Number of features including inherited ones, here ids 0 to 10 giving 11. A subclass starts
     * its own features at this value.
     */
    int PROPERTY_FEATURE_COUNT = 11;
    /**
     * Operation ids are numbered separately from feature ids, so id 0 here names an operation and
     * not the ELEMENT feature. PROPERTY's four operations run 0 to 3.
     */
    int PROPERTY___REQUEST_VALUE_UPDATE__STRING = 0;
    int PROPERTY___GET_TYPE = 1;
    int PROPERTY___TYPE_UPDATED = 2;
    int PROPERTY___HAS_TYPE_IDENTIFIER__STRING = 3;
    /**
     * Count of operations, inherited included. Each subclass of PROPERTY below keeps it at 4, so
     * none of them adds an operation.
     */
    int PROPERTY_OPERATION_COUNT = 4;
    /**
     * Ids 0 to 10 repeat PROPERTY's layout exactly, so code that reads a feature by a PROPERTY_*
     * index gets the same feature on a number property.
     */
    int NUMBER_PROPERTY = 1;
    int NUMBER_PROPERTY__ELEMENT = 0;
    int NUMBER_PROPERTY__VALUE = 1;
    int NUMBER_PROPERTY__READABLE = 2;
    int NUMBER_PROPERTY__WRITABLE = 3;
    int NUMBER_PROPERTY__TIMESTAMP = 4;
    int NUMBER_PROPERTY__REQUESTED_VALUE = 5;
    int NUMBER_PROPERTY__REQUESTED_VALUE_TIMESTAMP = 6;
    int NUMBER_PROPERTY__NAME = 7;
    int NUMBER_PROPERTY__NAMESPACE_URI = 8;
    int NUMBER_PROPERTY__SENSOR_DATA_POINT_ID = 9;
    int NUMBER_PROPERTY__ACTOR_DATA_POINT_ID = 10;
    /**
     * The only feature NUMBER_PROPERTY adds, placed at PROPERTY_FEATURE_COUNT (11), which raises
     * the count to 12.
     */
    int NUMBER_PROPERTY__VALUE_FRIENDLY_NAME = 11;
    int NUMBER_PROPERTY_FEATURE_COUNT = 12;
    int NUMBER_PROPERTY___REQUEST_VALUE_UPDATE__STRING = 0;
    int NUMBER_PROPERTY___GET_TYPE = 1;
    int NUMBER_PROPERTY___TYPE_UPDATED = 2;
    int NUMBER_PROPERTY___HAS_TYPE_IDENTIFIER__STRING = 3;
    int NUMBER_PROPERTY_OPERATION_COUNT = 4;
    /**
     * Ids 0 to 11 repeat NUMBER_PROPERTY's layout, including VALUE_FRIENDLY_NAME at 11, and the
     * own TYPE reference is appended at 12.
     */
    int INTEGER_PROPERTY = 2;
    int INTEGER_PROPERTY__ELEMENT = 0;
    int INTEGER_PROPERTY__VALUE = 1;
    int INTEGER_PROPERTY__READABLE = 2;
    int INTEGER_PROPERTY__WRITABLE = 3;
    int INTEGER_PROPERTY__TIMESTAMP = 4;
    int INTEGER_PROPERTY__REQUESTED_VALUE = 5;
    int INTEGER_PROPERTY__REQUESTED_VALUE_TIMESTAMP = 6;
    int INTEGER_PROPERTY__NAME = 7;
    int INTEGER_PROPERTY__NAMESPACE_URI = 8;
    int INTEGER_PROPERTY__SENSOR_DATA_POINT_ID = 9;
    int INTEGER_PROPERTY__ACTOR_DATA_POINT_ID = 10;
    int INTEGER_PROPERTY__VALUE_FRIENDLY_NAME = 11;
    /**
     * Index 12 because NUMBER_PROPERTY already fills 0 to 11. Compare BOOLEAN_PROPERTY__TYPE at
     * 11: type indexes differ between property kinds, so use each class's own constant.
     */
    int INTEGER_PROPERTY__TYPE = 12;
    int INTEGER_PROPERTY_FEATURE_COUNT = 13;
    int INTEGER_PROPERTY___REQUEST_VALUE_UPDATE__STRING = 0;
    int INTEGER_PROPERTY___GET_TYPE = 1;
    int INTEGER_PROPERTY___TYPE_UPDATED = 2;
    int INTEGER_PROPERTY___HAS_TYPE_IDENTIFIER__STRING = 3;
    int INTEGER_PROPERTY_OPERATION_COUNT = 4;
    /**
     * Same layout as INTEGER_PROPERTY, index for index: TYPE at 12 and 13 features in all.
     */
    int DOUBLE_PROPERTY = 3;
    int DOUBLE_PROPERTY__ELEMENT = 0;
    int DOUBLE_PROPERTY__VALUE = 1;
    int DOUBLE_PROPERTY__READABLE = 2;
    int DOUBLE_PROPERTY__WRITABLE = 3;
    int DOUBLE_PROPERTY__TIMESTAMP = 4;
    int DOUBLE_PROPERTY__REQUESTED_VALUE = 5;
    int DOUBLE_PROPERTY__REQUESTED_VALUE_TIMESTAMP = 6;
    int DOUBLE_PROPERTY__NAME = 7;
    int DOUBLE_PROPERTY__NAMESPACE_URI = 8;
    int DOUBLE_PROPERTY__SENSOR_DATA_POINT_ID = 9;
    int DOUBLE_PROPERTY__ACTOR_DATA_POINT_ID = 10;
    int DOUBLE_PROPERTY__VALUE_FRIENDLY_NAME = 11;
    int DOUBLE_PROPERTY__TYPE = 12;
    int DOUBLE_PROPERTY_FEATURE_COUNT = 13;
    int DOUBLE_PROPERTY___REQUEST_VALUE_UPDATE__STRING = 0;
    int DOUBLE_PROPERTY___GET_TYPE = 1;
    int DOUBLE_PROPERTY___TYPE_UPDATED = 2;
    int DOUBLE_PROPERTY___HAS_TYPE_IDENTIFIER__STRING = 3;
    int DOUBLE_PROPERTY_OPERATION_COUNT = 4;
    /**
     * The layout continues from PROPERTY's 11 features rather than NUMBER_PROPERTY's 12: there is
     * no VALUE_FRIENDLY_NAME slot, and index 11 holds TYPE.
     */
    int BOOLEAN_PROPERTY = 4;
    int BOOLEAN_PROPERTY__ELEMENT = 0;
    int BOOLEAN_PROPERTY__VALUE = 1;
    int BOOLEAN_PROPERTY__READABLE = 2;
    int BOOLEAN_PROPERTY__WRITABLE = 3;
    int BOOLEAN_PROPERTY__TIMESTAMP = 4;
    int BOOLEAN_PROPERTY__REQUESTED_VALUE = 5;
    int BOOLEAN_PROPERTY__REQUESTED_VALUE_TIMESTAMP = 6;
    int BOOLEAN_PROPERTY__NAME = 7;
    int BOOLEAN_PROPERTY__NAMESPACE_URI = 8;
    int BOOLEAN_PROPERTY__SENSOR_DATA_POINT_ID = 9;
    int BOOLEAN_PROPERTY__ACTOR_DATA_POINT_ID = 10;
    /**
     * Equals PROPERTY_FEATURE_COUNT, the first free index after PROPERTY's features.
     */
    int BOOLEAN_PROPERTY__TYPE = 11;
    int BOOLEAN_PROPERTY_FEATURE_COUNT = 12;
    int BOOLEAN_PROPERTY___REQUEST_VALUE_UPDATE__STRING = 0;
    int BOOLEAN_PROPERTY___GET_TYPE = 1;
    int BOOLEAN_PROPERTY___TYPE_UPDATED = 2;
    int BOOLEAN_PROPERTY___HAS_TYPE_IDENTIFIER__STRING = 3;
    int BOOLEAN_PROPERTY_OPERATION_COUNT = 4;
    /**
     * Follows the same pattern as BOOLEAN_PROPERTY: PROPERTY's ids 0 to 10, TYPE at 11, then one
     * more own attribute.
     */
    int TEXT_PROPERTY = 5;
    int TEXT_PROPERTY__ELEMENT = 0;
    int TEXT_PROPERTY__VALUE = 1;
    int TEXT_PROPERTY__READABLE = 2;
    int TEXT_PROPERTY__WRITABLE = 3;
    int TEXT_PROPERTY__TIMESTAMP = 4;
    int TEXT_PROPERTY__REQUESTED_VALUE = 5;
    int TEXT_PROPERTY__REQUESTED_VALUE_TIMESTAMP = 6;
    int TEXT_PROPERTY__NAME = 7;
    int TEXT_PROPERTY__NAMESPACE_URI = 8;
    int TEXT_PROPERTY__SENSOR_DATA_POINT_ID = 9;
    int TEXT_PROPERTY__ACTOR_DATA_POINT_ID = 10;
    int TEXT_PROPERTY__TYPE = 11;
    /**
     * Second own feature of TEXT_PROPERTY, after TYPE at 11, which brings the count to 13.
     */
    int TEXT_PROPERTY__REG_EXP = 12;
    int TEXT_PROPERTY_FEATURE_COUNT = 13;
    int TEXT_PROPERTY___REQUEST_VALUE_UPDATE__STRING = 0;
    int TEXT_PROPERTY___GET_TYPE = 1;
    int TEXT_PROPERTY___TYPE_UPDATED = 2;
    int TEXT_PROPERTY___HAS_TYPE_IDENTIFIER__STRING = 3;
    int TEXT_PROPERTY_OPERATION_COUNT = 4;
    /**
     * Classifier ids in this block are declared out of numeric order, with PROPERTY_PROFILE at 9
     * and PROPERTY_PROFILE_MODEL at 6 after it. The value, not the place of the declaration, must
     * match the classifier's position in the package.
     */
    int ELEMENT_WITH_NAMESPACE = 7;
    int PROFILE_ELEMENT = 8;
    int PROPERTY_TYPE = 10;
    int BOOLEAN_PROPERTY_TYPE = 11;
    int NUMBER_PROPERTY_TYPE = 12;
    int INTEGER_PROPERTY_TYPE = 13;
    int DOUBLE_PROPERTY_TYPE = 14;
    int TEXT_PROPERTY_TYPE = 15;
    int ENUMERATION_TEXT_PROPERTY_TYPE = 16;
    int PROPERTY_PROFILE = 9;
    int ELEMENT_WITH_PROPERTIES = 17;
    /**
     * PROPERTY_PROFILE_MODEL has two features and no operations, and it shares no index layout
     * with another class.
     */
    int PROPERTY_PROFILE_MODEL = 6;
    /**
     * Reference index 0 holds the model's profiles, 1 its property types, matching
     * getPropertyProfileModel_Profiles and getPropertyProfileModel_PropertyTypes below.
     */
    int PROPERTY_PROFILE_MODEL__PROFILES = 0;
    int PROPERTY_PROFILE_MODEL__PROPERTY_TYPES = 1;
    int PROPERTY_PROFILE_MODEL_FEATURE_COUNT = 2;
    int PROPERTY_PROFILE_MODEL_OPERATION_COUNT = 0;
    /**
     * Root of the naming layout. PROFILE_ELEMENT, PROPERTY_PROFILE, PROPERTY_TYPE and its kinds,
     * SITUATION_TYPE and SITUATION_PROFILE all repeat ids 0 to 3 from here.
     */
    int ELEMENT_WITH_NAMESPACE__NAME = 0;
    int ELEMENT_WITH_NAMESPACE__NAMESPACE_URI = 1;
    int ELEMENT_WITH_NAMESPACE__FRIENDLY_NAME = 2;
    int ELEMENT_WITH_NAMESPACE__IDENTIFIER = 3;
    int ELEMENT_WITH_NAMESPACE_FEATURE_COUNT = 4;
    /**
     * The single operation here keeps id 0 in every class whose numbering repeats this one, so a
     * call by id 0 reaches setNewFriendlyName on each of them.
     */
    int ELEMENT_WITH_NAMESPACE___SET_NEW_FRIENDLY_NAME__STRING = 0;
    int ELEMENT_WITH_NAMESPACE_OPERATION_COUNT = 1;
    /**
     * Ids 0 to 3 copy ELEMENT_WITH_NAMESPACE, and the class's own features start at that class's
     * count of 4.
     */
    int PROFILE_ELEMENT__NAME = 0;
    int PROFILE_ELEMENT__NAMESPACE_URI = 1;
    int PROFILE_ELEMENT__FRIENDLY_NAME = 2;
    int PROFILE_ELEMENT__IDENTIFIER = 3;
    /**
     * VENDOR, DESCRIPTION, GRAPHICAL_SYMBOL_URI and DICTIONARIES (4 to 7) are what PROFILE_ELEMENT
     * adds, and every profile-like class below repeats them at the same indexes.
     */
    int PROFILE_ELEMENT__VENDOR = 4;
    int PROFILE_ELEMENT__DESCRIPTION = 5;
    int PROFILE_ELEMENT__GRAPHICAL_SYMBOL_URI = 6;
    int PROFILE_ELEMENT__DICTIONARIES = 7;
    int PROFILE_ELEMENT_FEATURE_COUNT = 8;
    int PROFILE_ELEMENT___SET_NEW_FRIENDLY_NAME__STRING = 0;
    int PROFILE_ELEMENT_OPERATION_COUNT = 1;
    /**
     * Ids 0 to 7 copy PROFILE_ELEMENT, and PROPERTY_PROFILE's own six features take 8 to 13.
     */
    int PROPERTY_PROFILE__NAME = 0;
    int PROPERTY_PROFILE__NAMESPACE_URI = 1;
    int PROPERTY_PROFILE__FRIENDLY_NAME = 2;
    int PROPERTY_PROFILE__IDENTIFIER = 3;
    int PROPERTY_PROFILE__VENDOR = 4;
    int PROPERTY_PROFILE__DESCRIPTION = 5;
    int PROPERTY_PROFILE__GRAPHICAL_SYMBOL_URI = 6;
    int PROPERTY_PROFILE__DICTIONARIES = 7;
    /**
     * The profile's own lists of mandatory and optional property types; the getAll operations at
     * ids 2 and 3 are separate operations, not these features.
     */
    int PROPERTY_PROFILE__MANDATORY_PROPERTY_TYPES = 8;
    int PROPERTY_PROFILE__OPTIONAL_PROPERTY_TYPES = 9;
    int PROPERTY_PROFILE__PARENTS = 10;
    int PROPERTY_PROFILE__CHILDREN = 11;
    int PROPERTY_PROFILE__PRIMARY_PROPERTY = 12;
    int PROPERTY_PROFILE__GRAPHICAL_SYMBOL = 13;
    int PROPERTY_PROFILE_FEATURE_COUNT = 14;
    /**
     * Operation 0 keeps the inherited setNewFriendlyName, and the three getAll operations take ids
     * 1 to 3, giving an operation count of 4.
     */
    int PROPERTY_PROFILE___SET_NEW_FRIENDLY_NAME__STRING = 0;
    int PROPERTY_PROFILE___GET_ALL_PROPERTY_TYPES = 1;
    int PROPERTY_PROFILE___GET_ALL_MANDATORY_PROPERTY_TYPES = 2;
    int PROPERTY_PROFILE___GET_ALL_OPTIONAL_PROPERTY_TYPES = 3;
    int PROPERTY_PROFILE_OPERATION_COUNT = 4;
    /**
     * Ids 0 to 7 copy PROFILE_ELEMENT. Every property-type kind below starts from this
     * twelve-feature layout.
     */
    int PROPERTY_TYPE__NAME = 0;
    int PROPERTY_TYPE__NAMESPACE_URI = 1;
    int PROPERTY_TYPE__FRIENDLY_NAME = 2;
    int PROPERTY_TYPE__IDENTIFIER = 3;
    int PROPERTY_TYPE__VENDOR = 4;
    int PROPERTY_TYPE__DESCRIPTION = 5;
    int PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI = 6;
    int PROPERTY_TYPE__DICTIONARIES = 7;
    /**
     * MANDATORY_IN and OPTIONAL_IN at 8 and 9 are the property-type side of PROPERTY_PROFILE's
     * mandatory and optional lists at 8 and 9.
     */
    int PROPERTY_TYPE__MANDATORY_IN = 8;
    int PROPERTY_TYPE__OPTIONAL_IN = 9;
    int PROPERTY_TYPE__WRITABLE = 10;
    int PROPERTY_TYPE__FRIENDLY_NAME_NULL = 11;
    int PROPERTY_TYPE_FEATURE_COUNT = 12;
    int PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING = 0;
    /**
     * Operation id 1 is the first free id after the inherited setNewFriendlyName. Every
     * property-type kind keeps createProperty at 1.
     */
    int PROPERTY_TYPE___CREATE_PROPERTY = 1;
    int PROPERTY_TYPE_OPERATION_COUNT = 2;
    /**
     * Repeats PROPERTY_TYPE's ids 0 to 11 and appends PROPERTIES, FRIENDLY_NAME_TRUE and
     * FRIENDLY_NAME_FALSE at 12 to 14.
     */
    int BOOLEAN_PROPERTY_TYPE__NAME = 0;
    int BOOLEAN_PROPERTY_TYPE__NAMESPACE_URI = 1;
    int BOOLEAN_PROPERTY_TYPE__FRIENDLY_NAME = 2;
    int BOOLEAN_PROPERTY_TYPE__IDENTIFIER = 3;
    int BOOLEAN_PROPERTY_TYPE__VENDOR = 4;
    int BOOLEAN_PROPERTY_TYPE__DESCRIPTION = 5;
    int BOOLEAN_PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI = 6;
    int BOOLEAN_PROPERTY_TYPE__DICTIONARIES = 7;
    int BOOLEAN_PROPERTY_TYPE__MANDATORY_IN = 8;
    int BOOLEAN_PROPERTY_TYPE__OPTIONAL_IN = 9;
    int BOOLEAN_PROPERTY_TYPE__WRITABLE = 10;
    int BOOLEAN_PROPERTY_TYPE__FRIENDLY_NAME_NULL = 11;
    /**
     * PROPERTIES sits at 12 for the boolean and text type kinds but at 18 for the integer and
     * double kinds, because those first inherit NUMBER_PROPERTY_TYPE's six extra features.
     */
    int BOOLEAN_PROPERTY_TYPE__PROPERTIES = 12;
    int BOOLEAN_PROPERTY_TYPE__FRIENDLY_NAME_TRUE = 13;
    int BOOLEAN_PROPERTY_TYPE__FRIENDLY_NAME_FALSE = 14;
    int BOOLEAN_PROPERTY_TYPE_FEATURE_COUNT = 15;
    int BOOLEAN_PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING = 0;
    int BOOLEAN_PROPERTY_TYPE___CREATE_PROPERTY = 1;
    int BOOLEAN_PROPERTY_TYPE_OPERATION_COUNT = 2;
    /**
     * Repeats PROPERTY_TYPE's 0 to 11 and adds six numeric settings at 12 to 17. It has no
     * PROPERTIES index of its own; the integer and double kinds add one.
     */
    int NUMBER_PROPERTY_TYPE__NAME = 0;
    int NUMBER_PROPERTY_TYPE__NAMESPACE_URI = 1;
    int NUMBER_PROPERTY_TYPE__FRIENDLY_NAME = 2;
    int NUMBER_PROPERTY_TYPE__IDENTIFIER = 3;
    int NUMBER_PROPERTY_TYPE__VENDOR = 4;
    int NUMBER_PROPERTY_TYPE__DESCRIPTION = 5;
    int NUMBER_PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI = 6;
    int NUMBER_PROPERTY_TYPE__DICTIONARIES = 7;
    int NUMBER_PROPERTY_TYPE__MANDATORY_IN = 8;
    int NUMBER_PROPERTY_TYPE__OPTIONAL_IN = 9;
    int NUMBER_PROPERTY_TYPE__WRITABLE = 10;
    int NUMBER_PROPERTY_TYPE__FRIENDLY_NAME_NULL = 11;
    int NUMBER_PROPERTY_TYPE__UNIT = 12;
    int NUMBER_PROPERTY_TYPE__VALUE_STEP = 13;
    int NUMBER_PROPERTY_TYPE__MINIMUM_VALUE = 14;
    int NUMBER_PROPERTY_TYPE__MAXIMUM_VALUE = 15;
    int NUMBER_PROPERTY_TYPE__FRIENDLY_NAME_RANGES = 16;
    int NUMBER_PROPERTY_TYPE__RECOMMENDED_VALUE_SCALE = 17;
    int NUMBER_PROPERTY_TYPE_FEATURE_COUNT = 18;
    int NUMBER_PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING = 0;
    int NUMBER_PROPERTY_TYPE___CREATE_PROPERTY = 1;
    /**
     * The only operation NUMBER_PROPERTY_TYPE adds, at id 2 after the two inherited ones. The
     * integer and double kinds keep it at 2.
     */
    int NUMBER_PROPERTY_TYPE___GET_FRIENDLY_NAME__NUMBER = 2;
    int NUMBER_PROPERTY_TYPE_OPERATION_COUNT = 3;
    /**
     * Ids 0 to 17 copy NUMBER_PROPERTY_TYPE, and PROPERTIES is appended at 18, so the feature
     * count is 19.
     */
    int INTEGER_PROPERTY_TYPE__NAME = 0;
    int INTEGER_PROPERTY_TYPE__NAMESPACE_URI = 1;
    int INTEGER_PROPERTY_TYPE__FRIENDLY_NAME = 2;
    int INTEGER_PROPERTY_TYPE__IDENTIFIER = 3;
    int INTEGER_PROPERTY_TYPE__VENDOR = 4;
    int INTEGER_PROPERTY_TYPE__DESCRIPTION = 5;
    int INTEGER_PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI = 6;
    int INTEGER_PROPERTY_TYPE__DICTIONARIES = 7;
    int INTEGER_PROPERTY_TYPE__MANDATORY_IN = 8;
    int INTEGER_PROPERTY_TYPE__OPTIONAL_IN = 9;
    int INTEGER_PROPERTY_TYPE__WRITABLE = 10;
    int INTEGER_PROPERTY_TYPE__FRIENDLY_NAME_NULL = 11;
    int INTEGER_PROPERTY_TYPE__UNIT = 12;
    int INTEGER_PROPERTY_TYPE__VALUE_STEP = 13;
    int INTEGER_PROPERTY_TYPE__MINIMUM_VALUE = 14;
    int INTEGER_PROPERTY_TYPE__MAXIMUM_VALUE = 15;
    int INTEGER_PROPERTY_TYPE__FRIENDLY_NAME_RANGES = 16;
    int INTEGER_PROPERTY_TYPE__RECOMMENDED_VALUE_SCALE = 17;
    /**
     * Index 18 equals NUMBER_PROPERTY_TYPE_FEATURE_COUNT, the first index NUMBER_PROPERTY_TYPE
     * leaves free.
     */
    int INTEGER_PROPERTY_TYPE__PROPERTIES = 18;
    int INTEGER_PROPERTY_TYPE_FEATURE_COUNT = 19;
    int INTEGER_PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING = 0;
    int INTEGER_PROPERTY_TYPE___CREATE_PROPERTY = 1;
    int INTEGER_PROPERTY_TYPE___GET_FRIENDLY_NAME__NUMBER = 2;
    int INTEGER_PROPERTY_TYPE_OPERATION_COUNT = 3;
    /**
     * Same layout as INTEGER_PROPERTY_TYPE up to PROPERTIES at 18, plus DECIMAL_PLACES at 19 for a
     * count of 20.
     */
    int DOUBLE_PROPERTY_TYPE__NAME = 0;
    int DOUBLE_PROPERTY_TYPE__NAMESPACE_URI = 1;
    int DOUBLE_PROPERTY_TYPE__FRIENDLY_NAME = 2;
    int DOUBLE_PROPERTY_TYPE__IDENTIFIER = 3;
    int DOUBLE_PROPERTY_TYPE__VENDOR = 4;
    int DOUBLE_PROPERTY_TYPE__DESCRIPTION = 5;
    int DOUBLE_PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI = 6;
    int DOUBLE_PROPERTY_TYPE__DICTIONARIES = 7;
    int DOUBLE_PROPERTY_TYPE__MANDATORY_IN = 8;
    int DOUBLE_PROPERTY_TYPE__OPTIONAL_IN = 9;
    int DOUBLE_PROPERTY_TYPE__WRITABLE = 10;
    int DOUBLE_PROPERTY_TYPE__FRIENDLY_NAME_NULL = 11;
    int DOUBLE_PROPERTY_TYPE__UNIT = 12;
    int DOUBLE_PROPERTY_TYPE__VALUE_STEP = 13;
    int DOUBLE_PROPERTY_TYPE__MINIMUM_VALUE = 14;
    int DOUBLE_PROPERTY_TYPE__MAXIMUM_VALUE = 15;
    int DOUBLE_PROPERTY_TYPE__FRIENDLY_NAME_RANGES = 16;
    int DOUBLE_PROPERTY_TYPE__RECOMMENDED_VALUE_SCALE = 17;
    int DOUBLE_PROPERTY_TYPE__PROPERTIES = 18;
    int DOUBLE_PROPERTY_TYPE__DECIMAL_PLACES = 19;
    int DOUBLE_PROPERTY_TYPE_FEATURE_COUNT = 20;
    int DOUBLE_PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING = 0;
    int DOUBLE_PROPERTY_TYPE___CREATE_PROPERTY = 1;
    int DOUBLE_PROPERTY_TYPE___GET_FRIENDLY_NAME__NUMBER = 2;
    int DOUBLE_PROPERTY_TYPE_OPERATION_COUNT = 3;
    /**
     * Repeats PROPERTY_TYPE's 0 to 11 and adds only PROPERTIES at 12, like the boolean kind.
     */
    int TEXT_PROPERTY_TYPE__NAME = 0;
    int TEXT_PROPERTY_TYPE__NAMESPACE_URI = 1;
    int TEXT_PROPERTY_TYPE__FRIENDLY_NAME = 2;
    int TEXT_PROPERTY_TYPE__IDENTIFIER = 3;
    int TEXT_PROPERTY_TYPE__VENDOR = 4;
    int TEXT_PROPERTY_TYPE__DESCRIPTION = 5;
    int TEXT_PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI = 6;
    int TEXT_PROPERTY_TYPE__DICTIONARIES = 7;
    int TEXT_PROPERTY_TYPE__MANDATORY_IN = 8;
    int TEXT_PROPERTY_TYPE__OPTIONAL_IN = 9;
    int TEXT_PROPERTY_TYPE__WRITABLE = 10;
    int TEXT_PROPERTY_TYPE__FRIENDLY_NAME_NULL = 11;
    int TEXT_PROPERTY_TYPE__PROPERTIES = 12;
    int TEXT_PROPERTY_TYPE_FEATURE_COUNT = 13;
    int TEXT_PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING = 0;
    int TEXT_PROPERTY_TYPE___CREATE_PROPERTY = 1;
    int TEXT_PROPERTY_TYPE_OPERATION_COUNT = 2;
    /**
     * Ids 0 to 12 match TEXT_PROPERTY_TYPE, including PROPERTIES at 12, and VALUE_LITERALS is
     * appended at 13.
     */
    int ENUMERATION_TEXT_PROPERTY_TYPE__NAME = 0;
    int ENUMERATION_TEXT_PROPERTY_TYPE__NAMESPACE_URI = 1;
    int ENUMERATION_TEXT_PROPERTY_TYPE__FRIENDLY_NAME = 2;
    int ENUMERATION_TEXT_PROPERTY_TYPE__IDENTIFIER = 3;
    int ENUMERATION_TEXT_PROPERTY_TYPE__VENDOR = 4;
    int ENUMERATION_TEXT_PROPERTY_TYPE__DESCRIPTION = 5;
    int ENUMERATION_TEXT_PROPERTY_TYPE__GRAPHICAL_SYMBOL_URI = 6;
    int ENUMERATION_TEXT_PROPERTY_TYPE__DICTIONARIES = 7;
    int ENUMERATION_TEXT_PROPERTY_TYPE__MANDATORY_IN = 8;
    int ENUMERATION_TEXT_PROPERTY_TYPE__OPTIONAL_IN = 9;
    int ENUMERATION_TEXT_PROPERTY_TYPE__WRITABLE = 10;
    int ENUMERATION_TEXT_PROPERTY_TYPE__FRIENDLY_NAME_NULL = 11;
    int ENUMERATION_TEXT_PROPERTY_TYPE__PROPERTIES = 12;
    int ENUMERATION_TEXT_PROPERTY_TYPE__VALUE_LITERALS = 13;
    int ENUMERATION_TEXT_PROPERTY_TYPE_FEATURE_COUNT = 14;
    int ENUMERATION_TEXT_PROPERTY_TYPE___SET_NEW_FRIENDLY_NAME__STRING = 0;
    int ENUMERATION_TEXT_PROPERTY_TYPE___CREATE_PROPERTY = 1;
    int ENUMERATION_TEXT_PROPERTY_TYPE_OPERATION_COUNT = 2;
    /**
     * Numbering starts at 0 with no inherited features: PROFILE, PROPERTIES and
     * GRAPHICAL_SYMBOL_URI take 0 to 2.
     */
    int ELEMENT_WITH_PROPERTIES__PROFILE = 0;
    int ELEMENT_WITH_PROPERTIES__PROPERTIES = 1;
    int ELEMENT_WITH_PROPERTIES__GRAPHICAL_SYMBOL_URI = 2;
    int ELEMENT_WITH_PROPERTIES_FEATURE_COUNT = 3;
    /**
     * Two lookup operations that take a PropertyType argument, which is why their names end in
     * __PROPERTYTYPE. They sit at ids 0 and 1.
     */
    int ELEMENT_WITH_PROPERTIES___GET_PROPERTY__PROPERTYTYPE = 0;
    int ELEMENT_WITH_PROPERTIES___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;
    int ELEMENT_WITH_PROPERTIES_OPERATION_COUNT = 2;
    /**
     * A standalone class with START, END and NAME at 0 to 2 and one operation.
     */
    int NAMED_NUMBER_RANGE = 18;
    int NAMED_NUMBER_RANGE__START = 0;
    int NAMED_NUMBER_RANGE__END = 1;
    int NAMED_NUMBER_RANGE__NAME = 2;
    int NAMED_NUMBER_RANGE_FEATURE_COUNT = 3;
    /**
     * The suffix names the parameter type (Number), following the same operation naming as the
     * other ids.
     */
    int NAMED_NUMBER_RANGE___IS_IN_RANGE__NUMBER = 0;
    int NAMED_NUMBER_RANGE_OPERATION_COUNT = 1;
    /**
     * Has no features, so FEATURE_COUNT is 0, and its one operation takes an ElementWithProperties
     * argument. The two resolver classes below keep that operation at id 0 and number their
     * features from 0.
     */
    int GRAPHICAL_SYMBOL_RESOLVER = 19;
    int GRAPHICAL_SYMBOL_RESOLVER_FEATURE_COUNT = 0;
    int GRAPHICAL_SYMBOL_RESOLVER___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES = 0;
    int GRAPHICAL_SYMBOL_RESOLVER_OPERATION_COUNT = 1;
    /**
     * Feature 0 is CONSTANT_SYMBOL_RESOLVER's own SYMBOL_URI attribute, which can start at 0
     * because GRAPHICAL_SYMBOL_RESOLVER has no features.
     */
    int CONSTANT_SYMBOL_RESOLVER = 20;
    int CONSTANT_SYMBOL_RESOLVER__SYMBOL_URI = 0;
    int CONSTANT_SYMBOL_RESOLVER_FEATURE_COUNT = 1;
    int CONSTANT_SYMBOL_RESOLVER___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES = 0;
    int CONSTANT_SYMBOL_RESOLVER_OPERATION_COUNT = 1;
    /**
     * Holds a list of SYMBOL_CONDITIONS at 0 and DEFAULT_SYMBOL_URI at 1, and keeps the resolver
     * operation at id 0.
     */
    int DYNAMIC_SYMBOL_RESOLVER = 21;
    int DYNAMIC_SYMBOL_RESOLVER__SYMBOL_CONDITIONS = 0;
    int DYNAMIC_SYMBOL_RESOLVER__DEFAULT_SYMBOL_URI = 1;
    int DYNAMIC_SYMBOL_RESOLVER_FEATURE_COUNT = 2;
    int DYNAMIC_SYMBOL_RESOLVER___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES = 0;
    int DYNAMIC_SYMBOL_RESOLVER_OPERATION_COUNT = 1;
    /**
     * Pairs a CONDITION reference (0) with a SYMBOL_URI attribute (1), and exposes its own
     * getSymbolURI operation at id 0 taking the element.
     */
    int SYMBOL_CONDITION = 22;
    int SYMBOL_CONDITION__CONDITION = 0;
    int SYMBOL_CONDITION__SYMBOL_URI = 1;
    int SYMBOL_CONDITION_FEATURE_COUNT = 2;
    int SYMBOL_CONDITION___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES = 0;
    int SYMBOL_CONDITION_OPERATION_COUNT = 1;
    /**
     * Root of the condition numbering: DESCRIPTION at 0 and evaluate at operation 0. All seven
     * condition classes below keep both ids.
     */
    int PROPERTY_PROFILE_CONDITION = 23;
    int PROPERTY_PROFILE_CONDITION__DESCRIPTION = 0;
    int PROPERTY_PROFILE_CONDITION_FEATURE_COUNT = 1;
    int PROPERTY_PROFILE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES = 0;
    int PROPERTY_PROFILE_CONDITION_OPERATION_COUNT = 1;
    /**
     * Adds ARGUMENTS at 1 after the inherited DESCRIPTION.
     */
    int LOGICAL_OPERATION = 24;
    int LOGICAL_OPERATION__DESCRIPTION = 0;
    int LOGICAL_OPERATION__ARGUMENTS = 1;
    int LOGICAL_OPERATION_FEATURE_COUNT = 2;
    int LOGICAL_OPERATION___EVALUATE__ELEMENTWITHPROPERTIES = 0;
    int LOGICAL_OPERATION_OPERATION_COUNT = 1;
    /**
     * Index 1 holds ARGUMENT, a single entry, where LOGICAL_OPERATION has ARGUMENTS. Literals
     * gives NOT its own NOT__ARGUMENT rather than reusing LOGICAL_OPERATION__ARGUMENTS.
     */
    int NOT = 25;
    int NOT__DESCRIPTION = 0;
    int NOT__ARGUMENT = 1;
    int NOT_FEATURE_COUNT = 2;
    int NOT___EVALUATE__ELEMENTWITHPROPERTIES = 0;
    int NOT_OPERATION_COUNT = 1;
    /**
     * AND and OR have ARGUMENTS at 1 but no getter or Literals entry of their own; the meta-object
     * for that feature comes from getLogicalOperation_Arguments.
     */
    int AND = 26;
    int AND__DESCRIPTION = 0;
    int AND__ARGUMENTS = 1;
    int AND_FEATURE_COUNT = 2;
    int AND___EVALUATE__ELEMENTWITHPROPERTIES = 0;
    int AND_OPERATION_COUNT = 1;
    /**
     * Same two features and one operation as AND, with the same ids.
     */
    int OR = 27;
    int OR__DESCRIPTION = 0;
    int OR__ARGUMENTS = 1;
    int OR_FEATURE_COUNT = 2;
    int OR___EVALUATE__ELEMENTWITHPROPERTIES = 0;
    int OR_OPERATION_COUNT = 1;
    /**
     * Adds PROPERTY_TYPE at 1 after DESCRIPTION at 0; the three value-condition kinds below all
     * keep both.
     */
    int PROPERTY_VALUE_CONDITION = 28;
    int PROPERTY_VALUE_CONDITION__DESCRIPTION = 0;
    int PROPERTY_VALUE_CONDITION__PROPERTY_TYPE = 1;
    int PROPERTY_VALUE_CONDITION_FEATURE_COUNT = 2;
    int PROPERTY_VALUE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES = 0;
    int PROPERTY_VALUE_CONDITION_OPERATION_COUNT = 1;
    /**
     * OPERATOR at 2 and VALUE_TO_COMPARE at 3 are appended after PROPERTY_VALUE_CONDITION's two
     * features.
     */
    int NUMBER_PROPERTY_VALUE_CONDITION = 29;
    int NUMBER_PROPERTY_VALUE_CONDITION__DESCRIPTION = 0;
    int NUMBER_PROPERTY_VALUE_CONDITION__PROPERTY_TYPE = 1;
    int NUMBER_PROPERTY_VALUE_CONDITION__OPERATOR = 2;
    int NUMBER_PROPERTY_VALUE_CONDITION__VALUE_TO_COMPARE = 3;
    int NUMBER_PROPERTY_VALUE_CONDITION_FEATURE_COUNT = 4;
    int NUMBER_PROPERTY_VALUE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES = 0;
    int NUMBER_PROPERTY_VALUE_CONDITION_OPERATION_COUNT = 1;
    /**
     * Adds nothing to PROPERTY_VALUE_CONDITION's features or operations, so its counts stay 2 and
     * 1.
     */
    int BOOLEAN_PROPERTY_VALUE_CONDITION = 30;
    int BOOLEAN_PROPERTY_VALUE_CONDITION__DESCRIPTION = 0;
    int BOOLEAN_PROPERTY_VALUE_CONDITION__PROPERTY_TYPE = 1;
    int BOOLEAN_PROPERTY_VALUE_CONDITION_FEATURE_COUNT = 2;
    int BOOLEAN_PROPERTY_VALUE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES = 0;
    int BOOLEAN_PROPERTY_VALUE_CONDITION_OPERATION_COUNT = 1;
    /**
     * Appends only EXPECTED_EXPRESSION, at index 2.
     */
    int TEXT_PROPERTY_VALUE_CONDITION = 31;
    int TEXT_PROPERTY_VALUE_CONDITION__DESCRIPTION = 0;
    int TEXT_PROPERTY_VALUE_CONDITION__PROPERTY_TYPE = 1;
    int TEXT_PROPERTY_VALUE_CONDITION__EXPECTED_EXPRESSION = 2;
    int TEXT_PROPERTY_VALUE_CONDITION_FEATURE_COUNT = 3;
    int TEXT_PROPERTY_VALUE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES = 0;
    int TEXT_PROPERTY_VALUE_CONDITION_OPERATION_COUNT = 1;
    /**
     * LANGUAGE_CODE at 0 and FRIENDLY_NAME at 1; the class has no operations.
     */
    int ELEMENT_DICTIONARY = 32;
    int ELEMENT_DICTIONARY__LANGUAGE_CODE = 0;
    int ELEMENT_DICTIONARY__FRIENDLY_NAME = 1;
    int ELEMENT_DICTIONARY_FEATURE_COUNT = 2;
    int ELEMENT_DICTIONARY_OPERATION_COUNT = 0;
    /**
     * Ids 0 and 1 copy ELEMENT_DICTIONARY, and NULL_VALUE_FRIENDLY_NAME and VALUE_ENTRIES follow
     * at 2 and 3.
     */
    int PROPERTY_TYPE_DICTIONARY = 33;
    int PROPERTY_TYPE_DICTIONARY__LANGUAGE_CODE = 0;
    int PROPERTY_TYPE_DICTIONARY__FRIENDLY_NAME = 1;
    int PROPERTY_TYPE_DICTIONARY__NULL_VALUE_FRIENDLY_NAME = 2;
    int PROPERTY_TYPE_DICTIONARY__VALUE_ENTRIES = 3;
    int PROPERTY_TYPE_DICTIONARY_FEATURE_COUNT = 4;
    int PROPERTY_TYPE_DICTIONARY_OPERATION_COUNT = 0;
    /**
     * Has exactly a KEY at 0 and a VALUE at 1 and no operations, the shape EMF uses for map-entry
     * classes.
     */
    int ESTRING_TO_ESTRING_MAP = 34;
    int ESTRING_TO_ESTRING_MAP__KEY = 0;
    int ESTRING_TO_ESTRING_MAP__VALUE = 1;
    int ESTRING_TO_ESTRING_MAP_FEATURE_COUNT = 2;
    int ESTRING_TO_ESTRING_MAP_OPERATION_COUNT = 0;
    /**
     * Repeats PROFILE_ELEMENT's eight features and one operation without adding any.
     */
    int SITUATION_TYPE = 35;
    int SITUATION_TYPE__NAME = 0;
    int SITUATION_TYPE__NAMESPACE_URI = 1;
    int SITUATION_TYPE__FRIENDLY_NAME = 2;
    int SITUATION_TYPE__IDENTIFIER = 3;
    int SITUATION_TYPE__VENDOR = 4;
    int SITUATION_TYPE__DESCRIPTION = 5;
    int SITUATION_TYPE__GRAPHICAL_SYMBOL_URI = 6;
    int SITUATION_TYPE__DICTIONARIES = 7;
    int SITUATION_TYPE_FEATURE_COUNT = 8;
    int SITUATION_TYPE___SET_NEW_FRIENDLY_NAME__STRING = 0;
    int SITUATION_TYPE_OPERATION_COUNT = 1;
    /**
     * Appends SITUATIONS at 8 and DEFAULT_SITUATION at 9 to the PROFILE_ELEMENT layout; Literals
     * shows both as attributes.
     */
    int SITUATION_PROFILE = 36;
    int SITUATION_PROFILE__NAME = 0;
    int SITUATION_PROFILE__NAMESPACE_URI = 1;
    int SITUATION_PROFILE__FRIENDLY_NAME = 2;
    int SITUATION_PROFILE__IDENTIFIER = 3;
    int SITUATION_PROFILE__VENDOR = 4;
    int SITUATION_PROFILE__DESCRIPTION = 5;
    int SITUATION_PROFILE__GRAPHICAL_SYMBOL_URI = 6;
    int SITUATION_PROFILE__DICTIONARIES = 7;
    int SITUATION_PROFILE__SITUATIONS = 8;
    int SITUATION_PROFILE__DEFAULT_SITUATION = 9;
    int SITUATION_PROFILE_FEATURE_COUNT = 10;
    int SITUATION_PROFILE___SET_NEW_FRIENDLY_NAME__STRING = 0;
    int SITUATION_PROFILE_OPERATION_COUNT = 1;
    /**
     * Highest class id (37). Like PROPERTY_PROFILE_MODEL it holds two lists and has no operations.
     */
    int SITUATION_PROFILE_MODEL = 37;
    int SITUATION_PROFILE_MODEL__SITUATION_PROFILES = 0;
    int SITUATION_PROFILE_MODEL__SITUATION_TYPES = 1;
    int SITUATION_PROFILE_MODEL_FEATURE_COUNT = 2;
    int SITUATION_PROFILE_MODEL_OPERATION_COUNT = 0;
    /**
     * Ids 38 to 40 are the enums and follow the last class; none of them has feature or operation
     * ids.
     */
    int VALUE_UNIT = 38;
    int SCALE = 39;
    int NUMERICAL_OPERATOR = 40;
    /**
     * Ids 41 to 43 are the data types and close the classifier list; they are returned as
     * EDataType, not EClass.
     */
    int NUMBER = 41;
    int PROPERTIES_MODEL_EXCEPTION = 42;
    int PROPERTY_PROFILE_CONDITION_EVALUATION_EXCEPTION = 43;

    /**
     * Getters return the meta-objects held by eINSTANCE. getX names a class, getX_Y one of its
     * attributes or references, and getX__Y__Params one of its operations with its parameter
     * types.
     */
    EClass getProperty();

    /**
     * Returned as an EReference, while the other PROPERTY getters up to ActorDataPointID return
     * EAttribute. The feature's index on PROPERTY is PROPERTY__ELEMENT (0).
     */
    EReference getProperty_Element();

    EAttribute getProperty_Value();

    EAttribute getProperty_Readable();

    EAttribute getProperty_Writable();

    EAttribute getProperty_Timestamp();

    EAttribute getProperty_RequestedValue();

    EAttribute getProperty_RequestedValueTimestamp();

    EAttribute getProperty_Name();

    EAttribute getProperty_NamespaceURI();

    EAttribute getProperty_SensorDataPointID();

    EAttribute getProperty_ActorDataPointID();

    /**
     * Double underscores separate class, operation and parameter types; here the String parameter
     * of requestValueUpdate, which is operation id 0.
     */
    EOperation getProperty__RequestValueUpdate__String();

    EOperation getProperty__GetType();

    EOperation getProperty__TypeUpdated();

    EOperation getProperty__HasTypeIdentifier__String();

    /**
     * Only features a class adds get a getter of its own; inherited ones such as NUMBER_PROPERTY's
     * VALUE are reached through the PROPERTY getters.
     */
    EClass getNumberProperty();

    EAttribute getNumberProperty_ValueFriendlyName();

    EClass getIntegerProperty();

    /**
     * The four property kinds each have a getX_Type getter of their own, so they are separate
     * references, one per class.
     */
    EReference getIntegerProperty_Type();

    EClass getDoubleProperty();

    EReference getDoubleProperty_Type();

    EClass getBooleanProperty();

    EReference getBooleanProperty_Type();

    EClass getTextProperty();

    EReference getTextProperty_Type();

    EAttribute getTextProperty_RegExp();

    /**
     * Its two references are the only meta-objects this class adds.
     */
    EClass getPropertyProfileModel();

    EReference getPropertyProfileModel_Profiles();

    EReference getPropertyProfileModel_PropertyTypes();

    EClass getElementWithNamespace();

    EAttribute getElementWithNamespace_Name();

    EAttribute getElementWithNamespace_NamespaceURI();

    EAttribute getElementWithNamespace_FriendlyName();

    EAttribute getElementWithNamespace_Identifier();

    /**
     * Operation getters return EOperation. The id inside this class is
     * ELEMENT_WITH_NAMESPACE___SET_NEW_FRIENDLY_NAME__STRING.
     */
    EOperation getElementWithNamespace__SetNewFriendlyName__String();

    EClass getProfileElement();

    EAttribute getProfileElement_Vendor();

    EAttribute getProfileElement_Description();

    EAttribute getProfileElement_GraphicalSymbolURI();

    EReference getProfileElement_Dictionaries();

    /**
     * Only the six features numbered 8 to 13 and the three getAll operations have getters here;
     * the PROFILE_ELEMENT ones come from getProfileElement_*.
     */
    EClass getPropertyProfile();

    EReference getPropertyProfile_MandatoryPropertyTypes();

    EReference getPropertyProfile_OptionalPropertyTypes();

    EReference getPropertyProfile_Parents();

    EReference getPropertyProfile_Children();

    EReference getPropertyProfile_PrimaryProperty();

    EReference getPropertyProfile_GraphicalSymbol();

    EOperation getPropertyProfile__GetAllPropertyTypes();

    EOperation getPropertyProfile__GetAllMandatoryPropertyTypes();

    EOperation getPropertyProfile__GetAllOptionalPropertyTypes();

    EClass getElementWithProperties();

    EReference getElementWithProperties_Profile();

    EReference getElementWithProperties_Properties();

    EAttribute getElementWithProperties_GraphicalSymbolURI();

    EOperation getElementWithProperties__GetProperty__PropertyType();

    EOperation getElementWithProperties__GetOrCreateProperty__PropertyType();

    /**
     * The MandatoryIn and OptionalIn getters below return EReference, like PROPERTY_PROFILE's two
     * type lists above.
     */
    EClass getPropertyType();

    EReference getPropertyType_MandatoryIn();

    EReference getPropertyType_OptionalIn();

    EAttribute getPropertyType_Writable();

    EAttribute getPropertyType_FriendlyNameNull();

    EOperation getPropertyType__CreateProperty();

    EClass getBooleanPropertyType();

    EReference getBooleanPropertyType_Properties();

    EAttribute getBooleanPropertyType_FriendlyNameTrue();

    EAttribute getBooleanPropertyType_FriendlyNameFalse();

    /**
     * Six feature getters and getFriendlyName(Number); the integer and double kinds add only their
     * PROPERTIES reference and, for double, DecimalPlaces.
     */
    EClass getNumberPropertyType();

    EAttribute getNumberPropertyType_Unit();

    EAttribute getNumberPropertyType_ValueStep();

    EAttribute getNumberPropertyType_MinimumValue();

    EAttribute getNumberPropertyType_MaximumValue();

    EReference getNumberPropertyType_FriendlyNameRanges();

    EAttribute getNumberPropertyType_RecommendedValueScale();

    EOperation getNumberPropertyType__GetFriendlyName__Number();

    EClass getIntegerPropertyType();

    EReference getIntegerPropertyType_Properties();

    EClass getDoublePropertyType();

    EReference getDoublePropertyType_Properties();

    EAttribute getDoublePropertyType_DecimalPlaces();

    EClass getTextPropertyType();

    EReference getTextPropertyType_Properties();

    /**
     * ValueLiterals is an attribute, not a reference, and is the single getter the enumeration
     * kind adds.
     */
    EClass getEnumerationTextPropertyType();

    EAttribute getEnumerationTextPropertyType_ValueLiterals();

    EClass getNamedNumberRange();

    EAttribute getNamedNumberRange_Start();

    EAttribute getNamedNumberRange_End();

    EAttribute getNamedNumberRange_Name();

    EOperation getNamedNumberRange__IsInRange__Number();

    /**
     * GraphicalSymbolResolver has an operation getter but no feature getters, matching its
     * FEATURE_COUNT of 0.
     */
    EClass getGraphicalSymbolResolver();

    EOperation getGraphicalSymbolResolver__GetSymbolURI__ElementWithProperties();

    EClass getConstantSymbolResolver();

    EAttribute getConstantSymbolResolver_SymbolURI();

    EClass getDynamicSymbolResolver();

    EReference getDynamicSymbolResolver_SymbolConditions();

    EAttribute getDynamicSymbolResolver_DefaultSymbolURI();

    EClass getSymbolCondition();

    EReference getSymbolCondition_Condition();

    EAttribute getSymbolCondition_SymbolURI();

    EOperation getSymbolCondition__GetSymbolURI__ElementWithProperties();

    EClass getPropertyProfileCondition();

    EAttribute getPropertyProfileCondition_Description();

    EOperation getPropertyProfileCondition__Evaluate__ElementWithProperties();

    EClass getLogicalOperation();

    /**
     * The shared arguments reference that AND and OR expose through index 1.
     */
    EReference getLogicalOperation_Arguments();

    EClass getNot();

    /**
     * A reference separate from getLogicalOperation_Arguments.
     */
    EReference getNot_Argument();

    /**
     * getAnd and getOr return only the classes; neither adds a feature getter.
     */
    EClass getAnd();

    EClass getOr();

    EClass getPropertyValueCondition();

    EReference getPropertyValueCondition_PropertyType();

    EClass getNumberPropertyValueCondition();

    EAttribute getNumberPropertyValueCondition_Operator();

    EAttribute getNumberPropertyValueCondition_ValueToCompare();

    EClass getBooleanPropertyValueCondition();

    EClass getTextPropertyValueCondition();

    EAttribute getTextPropertyValueCondition_ExpectedExpression();

    EClass getElementDictionary();

    EAttribute getElementDictionary_LanguageCode();

    EAttribute getElementDictionary_FriendlyName();

    /**
     * Only the two features appended after ELEMENT_DICTIONARY's have getters here.
     */
    EClass getPropertyTypeDictionary();

    EAttribute getPropertyTypeDictionary_NullValueFriendlyName();

    EReference getPropertyTypeDictionary_ValueEntries();

    /**
     * Key and value are both returned as EAttribute.
     */
    EClass getEStringToEStringMap();

    EAttribute getEStringToEStringMap_Key();

    EAttribute getEStringToEStringMap_Value();

    EClass getSituationType();

    EClass getSituationProfile();

    EAttribute getSituationProfile_Situations();

    EAttribute getSituationProfile_DefaultSituation();

    EClass getSituationProfileModel();

    EReference getSituationProfileModel_SituationProfiles();

    EReference getSituationProfileModel_SituationTypes();

    /**
     * Enums return EEnum rather than EClass, which is how EMF separates enumerated literals from
     * classes.
     */
    EEnum getValueUnit();

    EEnum getScale();

    EEnum getNumericalOperator();

    /**
     * Data types are returned as EDataType; the Java types behind them are set up in the
     * implementation and are not visible here.
     */
    EDataType getNumber();

    EDataType getPropertiesModelException();

    EDataType getPropertyProfileConditionEvaluationException();

    /**
     * Returns the PropertiesFactory that goes with this package, from which objects of the
     * package's classes are made.
     */
    PropertiesFactory getPropertiesFactory();

    /**
     * Caches each meta-object as a constant so callers avoid repeated getter calls. Reading any
     * field starts this interface's initialization, and because every initializer reads
     * PropertiesPackage.eINSTANCE that value is set first.
     */
    interface Literals {
        /**
         * Each initializer calls one getter on eINSTANCE and stores what it returns. The order of
         * declarations here differs from the classifier ids but does not matter, since every entry
         * is independent.
         */
        EClass PROPERTY = PropertiesPackage.eINSTANCE.getProperty();
        EReference PROPERTY__ELEMENT = PropertiesPackage.eINSTANCE.getProperty_Element();
        EAttribute PROPERTY__VALUE = PropertiesPackage.eINSTANCE.getProperty_Value();
        EAttribute PROPERTY__READABLE = PropertiesPackage.eINSTANCE.getProperty_Readable();
        EAttribute PROPERTY__WRITABLE = PropertiesPackage.eINSTANCE.getProperty_Writable();
        EAttribute PROPERTY__TIMESTAMP = PropertiesPackage.eINSTANCE.getProperty_Timestamp();
        EAttribute PROPERTY__REQUESTED_VALUE = PropertiesPackage.eINSTANCE.getProperty_RequestedValue();
        EAttribute PROPERTY__REQUESTED_VALUE_TIMESTAMP = PropertiesPackage.eINSTANCE.getProperty_RequestedValueTimestamp();
        EAttribute PROPERTY__NAME = PropertiesPackage.eINSTANCE.getProperty_Name();
        EAttribute PROPERTY__NAMESPACE_URI = PropertiesPackage.eINSTANCE.getProperty_NamespaceURI();
        EAttribute PROPERTY__SENSOR_DATA_POINT_ID = PropertiesPackage.eINSTANCE.getProperty_SensorDataPointID();
        EAttribute PROPERTY__ACTOR_DATA_POINT_ID = PropertiesPackage.eINSTANCE.getProperty_ActorDataPointID();

        /**
         * The operation entries reuse the int-constant names, which Literals hides inside this
         * nested interface. Here PROPERTY___GET_TYPE is an EOperation, while outside Literals the
         * same name is the int 1.
         */
        EOperation PROPERTY___REQUEST_VALUE_UPDATE__STRING = PropertiesPackage.eINSTANCE.getProperty__RequestValueUpdate__String();
        EOperation PROPERTY___GET_TYPE = PropertiesPackage.eINSTANCE.getProperty__GetType();
        EOperation PROPERTY___TYPE_UPDATED = PropertiesPackage.eINSTANCE.getProperty__TypeUpdated();
        EOperation PROPERTY___HAS_TYPE_IDENTIFIER__STRING = PropertiesPackage.eINSTANCE.getProperty__HasTypeIdentifier__String();
        /**
         * Like the getters, Literals lists only the features each class adds; NUMBER_PROPERTY has
         * just VALUE_FRIENDLY_NAME.
         */
        EClass NUMBER_PROPERTY = PropertiesPackage.eINSTANCE.getNumberProperty();
        EAttribute NUMBER_PROPERTY__VALUE_FRIENDLY_NAME = PropertiesPackage.eINSTANCE.getNumberProperty_ValueFriendlyName();
        EClass INTEGER_PROPERTY = PropertiesPackage.eINSTANCE.getIntegerProperty();
        EReference INTEGER_PROPERTY__TYPE = PropertiesPackage.eINSTANCE.getIntegerProperty_Type();
        EClass DOUBLE_PROPERTY = PropertiesPackage.eINSTANCE.getDoubleProperty();
        EReference DOUBLE_PROPERTY__TYPE = PropertiesPackage.eINSTANCE.getDoubleProperty_Type();
        EClass BOOLEAN_PROPERTY = PropertiesPackage.eINSTANCE.getBooleanProperty();
        EReference BOOLEAN_PROPERTY__TYPE = PropertiesPackage.eINSTANCE.getBooleanProperty_Type();
        EClass TEXT_PROPERTY = PropertiesPackage.eINSTANCE.getTextProperty();
        EReference TEXT_PROPERTY__TYPE = PropertiesPackage.eINSTANCE.getTextProperty_Type();
        EAttribute TEXT_PROPERTY__REG_EXP = PropertiesPackage.eINSTANCE.getTextProperty_RegExp();
        /**
         * Literals has no entry for the PROFILE_ELEMENT operation; that operation appears only
         * once, as ELEMENT_WITH_NAMESPACE___SET_NEW_FRIENDLY_NAME__STRING at the end.
         */
        EClass PROFILE_ELEMENT = PropertiesPackage.eINSTANCE.getProfileElement();
        EAttribute PROFILE_ELEMENT__VENDOR = PropertiesPackage.eINSTANCE.getProfileElement_Vendor();
        EAttribute PROFILE_ELEMENT__DESCRIPTION = PropertiesPackage.eINSTANCE.getProfileElement_Description();
        EAttribute PROFILE_ELEMENT__GRAPHICAL_SYMBOL_URI = PropertiesPackage.eINSTANCE.getProfileElement_GraphicalSymbolURI();
        EReference PROFILE_ELEMENT__DICTIONARIES = PropertiesPackage.eINSTANCE.getProfileElement_Dictionaries();
        EClass PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getPropertyType();
        EReference PROPERTY_TYPE__MANDATORY_IN = PropertiesPackage.eINSTANCE.getPropertyType_MandatoryIn();
        EReference PROPERTY_TYPE__OPTIONAL_IN = PropertiesPackage.eINSTANCE.getPropertyType_OptionalIn();
        EAttribute PROPERTY_TYPE__WRITABLE = PropertiesPackage.eINSTANCE.getPropertyType_Writable();
        EAttribute PROPERTY_TYPE__FRIENDLY_NAME_NULL = PropertiesPackage.eINSTANCE.getPropertyType_FriendlyNameNull();

        /**
         * CREATE_PROPERTY appears only for PROPERTY_TYPE; the property-type kinds have no
         * operation entries of their own for it.
         */
        EOperation PROPERTY_TYPE___CREATE_PROPERTY = PropertiesPackage.eINSTANCE.getPropertyType__CreateProperty();
        EClass BOOLEAN_PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getBooleanPropertyType();
        EReference BOOLEAN_PROPERTY_TYPE__PROPERTIES = PropertiesPackage.eINSTANCE.getBooleanPropertyType_Properties();
        EAttribute BOOLEAN_PROPERTY_TYPE__FRIENDLY_NAME_TRUE = PropertiesPackage.eINSTANCE.getBooleanPropertyType_FriendlyNameTrue();
        EAttribute BOOLEAN_PROPERTY_TYPE__FRIENDLY_NAME_FALSE = PropertiesPackage.eINSTANCE.getBooleanPropertyType_FriendlyNameFalse();
        EClass NUMBER_PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getNumberPropertyType();
        EAttribute NUMBER_PROPERTY_TYPE__UNIT = PropertiesPackage.eINSTANCE.getNumberPropertyType_Unit();
        EAttribute NUMBER_PROPERTY_TYPE__VALUE_STEP = PropertiesPackage.eINSTANCE.getNumberPropertyType_ValueStep();
        EAttribute NUMBER_PROPERTY_TYPE__MINIMUM_VALUE = PropertiesPackage.eINSTANCE.getNumberPropertyType_MinimumValue();
        EAttribute NUMBER_PROPERTY_TYPE__MAXIMUM_VALUE = PropertiesPackage.eINSTANCE.getNumberPropertyType_MaximumValue();
        EReference NUMBER_PROPERTY_TYPE__FRIENDLY_NAME_RANGES = PropertiesPackage.eINSTANCE.getNumberPropertyType_FriendlyNameRanges();
        EAttribute NUMBER_PROPERTY_TYPE__RECOMMENDED_VALUE_SCALE = PropertiesPackage.eINSTANCE.getNumberPropertyType_RecommendedValueScale();

        /**
         * The one operation entry among the number-type literals, which the integer and double
         * kinds do not repeat.
         */
        EOperation NUMBER_PROPERTY_TYPE___GET_FRIENDLY_NAME__NUMBER = PropertiesPackage.eINSTANCE.getNumberPropertyType__GetFriendlyName__Number();
        EClass INTEGER_PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getIntegerPropertyType();
        EReference INTEGER_PROPERTY_TYPE__PROPERTIES = PropertiesPackage.eINSTANCE.getIntegerPropertyType_Properties();
        EClass DOUBLE_PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getDoublePropertyType();
        EReference DOUBLE_PROPERTY_TYPE__PROPERTIES = PropertiesPackage.eINSTANCE.getDoublePropertyType_Properties();
        EAttribute DOUBLE_PROPERTY_TYPE__DECIMAL_PLACES = PropertiesPackage.eINSTANCE.getDoublePropertyType_DecimalPlaces();
        EClass TEXT_PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getTextPropertyType();
        EReference TEXT_PROPERTY_TYPE__PROPERTIES = PropertiesPackage.eINSTANCE.getTextPropertyType_Properties();
        EClass ENUMERATION_TEXT_PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getEnumerationTextPropertyType();
        EAttribute ENUMERATION_TEXT_PROPERTY_TYPE__VALUE_LITERALS = PropertiesPackage.eINSTANCE.getEnumerationTextPropertyType_ValueLiterals();
        /**
         * PROPERTY_PROFILE's entries start here, after the property-type kinds, though its
         * classifier id (9) is lower than theirs.
         */
        EClass PROPERTY_PROFILE = PropertiesPackage.eINSTANCE.getPropertyProfile();
        EReference PROPERTY_PROFILE__MANDATORY_PROPERTY_TYPES = PropertiesPackage.eINSTANCE.getPropertyProfile_MandatoryPropertyTypes();
        EReference PROPERTY_PROFILE__OPTIONAL_PROPERTY_TYPES = PropertiesPackage.eINSTANCE.getPropertyProfile_OptionalPropertyTypes();
        EReference PROPERTY_PROFILE__PARENTS = PropertiesPackage.eINSTANCE.getPropertyProfile_Parents();
        EReference PROPERTY_PROFILE__CHILDREN = PropertiesPackage.eINSTANCE.getPropertyProfile_Children();
        EReference PROPERTY_PROFILE__PRIMARY_PROPERTY = PropertiesPackage.eINSTANCE.getPropertyProfile_PrimaryProperty();
        EReference PROPERTY_PROFILE__GRAPHICAL_SYMBOL = PropertiesPackage.eINSTANCE.getPropertyProfile_GraphicalSymbol();

        EOperation PROPERTY_PROFILE___GET_ALL_PROPERTY_TYPES = PropertiesPackage.eINSTANCE.getPropertyProfile__GetAllPropertyTypes();
        EOperation PROPERTY_PROFILE___GET_ALL_MANDATORY_PROPERTY_TYPES = PropertiesPackage.eINSTANCE.getPropertyProfile__GetAllMandatoryPropertyTypes();
        EOperation PROPERTY_PROFILE___GET_ALL_OPTIONAL_PROPERTY_TYPES = PropertiesPackage.eINSTANCE.getPropertyProfile__GetAllOptionalPropertyTypes();
        EClass ELEMENT_WITH_PROPERTIES = PropertiesPackage.eINSTANCE.getElementWithProperties();
        EReference ELEMENT_WITH_PROPERTIES__PROFILE = PropertiesPackage.eINSTANCE.getElementWithProperties_Profile();
        EReference ELEMENT_WITH_PROPERTIES__PROPERTIES = PropertiesPackage.eINSTANCE.getElementWithProperties_Properties();
        EAttribute ELEMENT_WITH_PROPERTIES__GRAPHICAL_SYMBOL_URI = PropertiesPackage.eINSTANCE.getElementWithProperties_GraphicalSymbolURI();
        EOperation ELEMENT_WITH_PROPERTIES___GET_PROPERTY__PROPERTYTYPE = PropertiesPackage.eINSTANCE.getElementWithProperties__GetProperty__PropertyType();
        EOperation ELEMENT_WITH_PROPERTIES___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = PropertiesPackage.eINSTANCE.getElementWithProperties__GetOrCreateProperty__PropertyType();
        EClass NAMED_NUMBER_RANGE = PropertiesPackage.eINSTANCE.getNamedNumberRange();
        EAttribute NAMED_NUMBER_RANGE__START = PropertiesPackage.eINSTANCE.getNamedNumberRange_Start();
        EAttribute NAMED_NUMBER_RANGE__END = PropertiesPackage.eINSTANCE.getNamedNumberRange_End();
        EAttribute NAMED_NUMBER_RANGE__NAME = PropertiesPackage.eINSTANCE.getNamedNumberRange_Name();

        EOperation NAMED_NUMBER_RANGE___IS_IN_RANGE__NUMBER = PropertiesPackage.eINSTANCE.getNamedNumberRange__IsInRange__Number();
        EClass GRAPHICAL_SYMBOL_RESOLVER = PropertiesPackage.eINSTANCE.getGraphicalSymbolResolver();
        EOperation GRAPHICAL_SYMBOL_RESOLVER___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES = PropertiesPackage.eINSTANCE.getGraphicalSymbolResolver__GetSymbolURI__ElementWithProperties();
        EClass CONSTANT_SYMBOL_RESOLVER = PropertiesPackage.eINSTANCE.getConstantSymbolResolver();
        EAttribute CONSTANT_SYMBOL_RESOLVER__SYMBOL_URI = PropertiesPackage.eINSTANCE.getConstantSymbolResolver_SymbolURI();
        EClass DYNAMIC_SYMBOL_RESOLVER = PropertiesPackage.eINSTANCE.getDynamicSymbolResolver();
        EReference DYNAMIC_SYMBOL_RESOLVER__SYMBOL_CONDITIONS = PropertiesPackage.eINSTANCE.getDynamicSymbolResolver_SymbolConditions();
        EAttribute DYNAMIC_SYMBOL_RESOLVER__DEFAULT_SYMBOL_URI = PropertiesPackage.eINSTANCE.getDynamicSymbolResolver_DefaultSymbolURI();
        EClass SYMBOL_CONDITION = PropertiesPackage.eINSTANCE.getSymbolCondition();
        EReference SYMBOL_CONDITION__CONDITION = PropertiesPackage.eINSTANCE.getSymbolCondition_Condition();
        EAttribute SYMBOL_CONDITION__SYMBOL_URI = PropertiesPackage.eINSTANCE.getSymbolCondition_SymbolURI();

        EOperation SYMBOL_CONDITION___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES = PropertiesPackage.eINSTANCE.getSymbolCondition__GetSymbolURI__ElementWithProperties();
        EClass PROPERTY_PROFILE_CONDITION = PropertiesPackage.eINSTANCE.getPropertyProfileCondition();
        EAttribute PROPERTY_PROFILE_CONDITION__DESCRIPTION = PropertiesPackage.eINSTANCE.getPropertyProfileCondition_Description();

        EOperation PROPERTY_PROFILE_CONDITION___EVALUATE__ELEMENTWITHPROPERTIES = PropertiesPackage.eINSTANCE.getPropertyProfileCondition__Evaluate__ElementWithProperties();
        EClass LOGICAL_OPERATION = PropertiesPackage.eINSTANCE.getLogicalOperation();
        EReference LOGICAL_OPERATION__ARGUMENTS = PropertiesPackage.eINSTANCE.getLogicalOperation_Arguments();
        /**
         * NOT has its own argument entry, unlike AND and OR, whose arguments are reached through
         * LOGICAL_OPERATION__ARGUMENTS.
         */
        EClass NOT = PropertiesPackage.eINSTANCE.getNot();
        EReference NOT__ARGUMENT = PropertiesPackage.eINSTANCE.getNot_Argument();
        /**
         * AND and OR appear only as classes here.
         */
        EClass AND = PropertiesPackage.eINSTANCE.getAnd();
        EClass OR = PropertiesPackage.eINSTANCE.getOr();
        EClass PROPERTY_VALUE_CONDITION = PropertiesPackage.eINSTANCE.getPropertyValueCondition();
        EReference PROPERTY_VALUE_CONDITION__PROPERTY_TYPE = PropertiesPackage.eINSTANCE.getPropertyValueCondition_PropertyType();
        EClass NUMBER_PROPERTY_VALUE_CONDITION = PropertiesPackage.eINSTANCE.getNumberPropertyValueCondition();
        EAttribute NUMBER_PROPERTY_VALUE_CONDITION__OPERATOR = PropertiesPackage.eINSTANCE.getNumberPropertyValueCondition_Operator();
        EAttribute NUMBER_PROPERTY_VALUE_CONDITION__VALUE_TO_COMPARE = PropertiesPackage.eINSTANCE.getNumberPropertyValueCondition_ValueToCompare();
        EClass BOOLEAN_PROPERTY_VALUE_CONDITION = PropertiesPackage.eINSTANCE.getBooleanPropertyValueCondition();
        EClass TEXT_PROPERTY_VALUE_CONDITION = PropertiesPackage.eINSTANCE.getTextPropertyValueCondition();
        EAttribute TEXT_PROPERTY_VALUE_CONDITION__EXPECTED_EXPRESSION = PropertiesPackage.eINSTANCE.getTextPropertyValueCondition_ExpectedExpression();
        EClass ELEMENT_DICTIONARY = PropertiesPackage.eINSTANCE.getElementDictionary();
        EAttribute ELEMENT_DICTIONARY__LANGUAGE_CODE = PropertiesPackage.eINSTANCE.getElementDictionary_LanguageCode();
        EAttribute ELEMENT_DICTIONARY__FRIENDLY_NAME = PropertiesPackage.eINSTANCE.getElementDictionary_FriendlyName();
        EClass PROPERTY_TYPE_DICTIONARY = PropertiesPackage.eINSTANCE.getPropertyTypeDictionary();
        EAttribute PROPERTY_TYPE_DICTIONARY__NULL_VALUE_FRIENDLY_NAME = PropertiesPackage.eINSTANCE.getPropertyTypeDictionary_NullValueFriendlyName();
        EReference PROPERTY_TYPE_DICTIONARY__VALUE_ENTRIES = PropertiesPackage.eINSTANCE.getPropertyTypeDictionary_ValueEntries();
        EClass ESTRING_TO_ESTRING_MAP = PropertiesPackage.eINSTANCE.getEStringToEStringMap();
        EAttribute ESTRING_TO_ESTRING_MAP__KEY = PropertiesPackage.eINSTANCE.getEStringToEStringMap_Key();
        EAttribute ESTRING_TO_ESTRING_MAP__VALUE = PropertiesPackage.eINSTANCE.getEStringToEStringMap_Value();
        /**
         * SITUATION_TYPE has only its class entry, since it adds no features.
         */
        EClass SITUATION_TYPE = PropertiesPackage.eINSTANCE.getSituationType();
        EClass SITUATION_PROFILE = PropertiesPackage.eINSTANCE.getSituationProfile();
        EAttribute SITUATION_PROFILE__SITUATIONS = PropertiesPackage.eINSTANCE.getSituationProfile_Situations();
        EAttribute SITUATION_PROFILE__DEFAULT_SITUATION = PropertiesPackage.eINSTANCE.getSituationProfile_DefaultSituation();
        EClass SITUATION_PROFILE_MODEL = PropertiesPackage.eINSTANCE.getSituationProfileModel();
        EReference SITUATION_PROFILE_MODEL__SITUATION_PROFILES = PropertiesPackage.eINSTANCE.getSituationProfileModel_SituationProfiles();
        EReference SITUATION_PROFILE_MODEL__SITUATION_TYPES = PropertiesPackage.eINSTANCE.getSituationProfileModel_SituationTypes();
        /**
         * Placed near the end although its classifier id is 6; as with all entries, the value
         * comes from the getter, not the position.
         */
        EClass PROPERTY_PROFILE_MODEL = PropertiesPackage.eINSTANCE.getPropertyProfileModel();
        EReference PROPERTY_PROFILE_MODEL__PROFILES = PropertiesPackage.eINSTANCE.getPropertyProfileModel_Profiles();
        EReference PROPERTY_PROFILE_MODEL__PROPERTY_TYPES = PropertiesPackage.eINSTANCE.getPropertyProfileModel_PropertyTypes();
        /**
         * The naming root's entries come last in Literals, including the operation that the other
         * profile-like classes keep at id 0.
         */
        EClass ELEMENT_WITH_NAMESPACE = PropertiesPackage.eINSTANCE.getElementWithNamespace();
        EAttribute ELEMENT_WITH_NAMESPACE__NAME = PropertiesPackage.eINSTANCE.getElementWithNamespace_Name();
        EAttribute ELEMENT_WITH_NAMESPACE__NAMESPACE_URI = PropertiesPackage.eINSTANCE.getElementWithNamespace_NamespaceURI();
        EAttribute ELEMENT_WITH_NAMESPACE__FRIENDLY_NAME = PropertiesPackage.eINSTANCE.getElementWithNamespace_FriendlyName();
        EAttribute ELEMENT_WITH_NAMESPACE__IDENTIFIER = PropertiesPackage.eINSTANCE.getElementWithNamespace_Identifier();
        EOperation ELEMENT_WITH_NAMESPACE___SET_NEW_FRIENDLY_NAME__STRING = PropertiesPackage.eINSTANCE.getElementWithNamespace__SetNewFriendlyName__String();

        /**
         * The three enums, returned as EEnum.
         */
        EEnum VALUE_UNIT = PropertiesPackage.eINSTANCE.getValueUnit();
        EEnum SCALE = PropertiesPackage.eINSTANCE.getScale();
        EEnum NUMERICAL_OPERATOR = PropertiesPackage.eINSTANCE.getNumericalOperator();
        /**
         * The three data types, returned as EDataType and matching classifier ids 41 to 43.
         */
        EDataType NUMBER = PropertiesPackage.eINSTANCE.getNumber();
        EDataType PROPERTIES_MODEL_EXCEPTION = PropertiesPackage.eINSTANCE.getPropertiesModelException();
        EDataType PROPERTY_PROFILE_CONDITION_EVALUATION_EXCEPTION = PropertiesPackage.eINSTANCE.getPropertyProfileConditionEvaluationException();
    }
}
