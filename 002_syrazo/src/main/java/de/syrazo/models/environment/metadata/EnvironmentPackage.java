/*
 * Describes an environment model to the EMF reflective layer: about twenty model classes
 * (environment, places, rooms, doors, windows, devices, furniture, floors, groups), three enums
 * and one data type, each identified by an integer constant. For each class, the feature and
 * operation constants give index positions, and the matching FEATURE_COUNT and OPERATION_COUNT
 * give the size of that layout. Subclasses repeat their supertype's indices unchanged and append
 * their own, so an inherited index means the same slot throughout one hierarchy. The getters
 * return the metadata objects for these IDs. The nested Literals interface caches those objects as
 * constants read from the single eINSTANCE.
 */
package de.syrazo.models.environment.metadata;

import de.syrazo.models.environment.impl.EnvironmentPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface EnvironmentPackage extends EPackage {
	/**
	 * Short package name. eNS_PREFIX holds the same text, which EMF uses as the namespace prefix
	 * when instances are written out.
	 */
	String eNAME = "environment";

	/**
	 * EMF serialization records this URI to identify the package, so changing it changes which
	 * stored documents resolve to these classes.
	 */
	String eNS_URI = "http://www.syrazo.de/environment-1.0.ecore";

	String eNS_PREFIX = "environment";

	/**
	 * Created once, during interface initialization, by the implementation's init call. Every
	 * Literals constant is read from this object, so touching Literals first still initializes
	 * this field before any constant is read.
	 */
	EnvironmentPackage eINSTANCE = EnvironmentPackageImpl.init();

	/**
	 * Class IDs run from 0 to 20 in declaration order, and IDs 21 to 24 go to the three enums and
	 * the data type. The environment class has its own feature numbering and does not begin with
	 * the ten shared element slots that most other classes use.
	 */
	int ENVIRONMENT = 0;

	/**
	 * Index 0 here is the places collection. The ENVIRONMENT_ELEMENT layout does not apply to this
	 * class, so its indices must not be used against an environment.
	 */
	int ENVIRONMENT__PLACES = 0;

	int ENVIRONMENT__DEVICES = 1;

	int ENVIRONMENT__NAME = 2;

	int ENVIRONMENT__DESCRIPTION = 3;

	int ENVIRONMENT__FURNITURE = 4;

	int ENVIRONMENT__PROPERTY_PROFILE_MODEL = 5;

	int ENVIRONMENT__SITUATION_PROFILE_MODEL = 6;

	int ENVIRONMENT__FLOORS = 7;

	int ENVIRONMENT__SITUATION_PROFILE_IDENTIFIER = 8;

	int ENVIRONMENT__CURRENT_SITUATION_IDENTIFIER = 9;

	int ENVIRONMENT__DRIVERS = 10;

	int ENVIRONMENT__GROUPS = 11;

	/**
	 * Twelve features, indexed 0 to 11. This count must stay one above the highest index in the
	 * block.
	 */
	int ENVIRONMENT_FEATURE_COUNT = 12;

	/**
	 * Operation IDs are numbered separately from feature IDs, also starting at 0. The suffix after
	 * the double underscore lists the parameter types in order, so this operation takes String,
	 * String, RoomType and Integer.
	 */
	int ENVIRONMENT___ADD_ROOM__STRING_STRING_ROOMTYPE_INTEGER = 0;

	int ENVIRONMENT___ADD_OUTDOORS__STRING_STRING_INTEGER = 1;

	int ENVIRONMENT___REMOVE_PLACE__PLACE = 2;

	int ENVIRONMENT___FORCE_ADD__DEVICE = 3;

	int ENVIRONMENT___ADD_IF_ABSENT__DEVICE = 4;

	int ENVIRONMENT___REMOVE_DEVICE__DEVICE = 5;

	int ENVIRONMENT___ADD_FLOOR__INT_STRING = 6;

	/**
	 * Takes a single List parameter, as the suffix shows. The element type of that list is not
	 * recorded in the constant name.
	 */
	int ENVIRONMENT___SCHEDULE_CURRENT_SITUATION_TRANSITIONS__LIST = 7;

	int ENVIRONMENT___GET_DEVICE__STRING = 8;

	int ENVIRONMENT___GET_DRIVER__STRING = 9;

	/**
	 * Ten operations, indexed 0 to 9, matching the ten operation getters declared for the
	 * environment below.
	 */
	int ENVIRONMENT_OPERATION_COUNT = 10;

	/**
	 * Indices 0 to 9 of this class form the prefix that every element subtype below repeats
	 * verbatim. Examples are positioned elements, places, doors, windows, devices and each
	 * furniture kind. An index from 0 to 9 therefore means the same slot on any of them.
	 */
	int ENVIRONMENT_ELEMENT = 1;

	/**
	 * This interface declares getters only for the ID and friendly-name slots (8 and 9). Indices 0
	 * to 7 have constants here but no accessor of their own.
	 */
	int ENVIRONMENT_ELEMENT__PROPERTIES = 0;

	int ENVIRONMENT_ELEMENT__ATTRIBUTES = 1;

	int ENVIRONMENT_ELEMENT__GRAPHICAL_SYMBOL_URI = 2;

	int ENVIRONMENT_ELEMENT__STARTED = 3;

	int ENVIRONMENT_ELEMENT__DRIVER_IDENTIFIER = 4;

	int ENVIRONMENT_ELEMENT__TYPE_NAMESPACE_URI = 5;

	int ENVIRONMENT_ELEMENT__TYPE_NAME = 6;

	int ENVIRONMENT_ELEMENT__DATA_POINT_CONFIGURATION = 7;

	int ENVIRONMENT_ELEMENT__ID = 8;

	int ENVIRONMENT_ELEMENT__FRIENDLY_NAME = 9;

	/**
	 * Ten shared slots. Subclasses start numbering their own features at this value.
	 */
	int ENVIRONMENT_ELEMENT_FEATURE_COUNT = 10;

	/**
	 * Operations 0 to 11 are likewise repeated unchanged in every element subtype. Only index 11,
	 * set-new-friendly-name, has a getter in this interface.
	 */
	int ENVIRONMENT_ELEMENT___GET_PROPERTY__PROPERTYTYPE = 0;

	int ENVIRONMENT_ELEMENT___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	int ENVIRONMENT_ELEMENT___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	int ENVIRONMENT_ELEMENT___STOP = 3;

	int ENVIRONMENT_ELEMENT___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	int ENVIRONMENT_ELEMENT___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	int ENVIRONMENT_ELEMENT___GET_PROFILE = 6;

	int ENVIRONMENT_ELEMENT___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	int ENVIRONMENT_ELEMENT___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	int ENVIRONMENT_ELEMENT___ACCEPT__FIELDVISITOR = 9;

	int ENVIRONMENT_ELEMENT___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	int ENVIRONMENT_ELEMENT___SET_NEW_FRIENDLY_NAME__STRING = 11;

	/**
	 * Twelve operations. Subclasses continue their own operation numbering from 12.
	 */
	int ENVIRONMENT_ELEMENT_OPERATION_COUNT = 12;

	/**
	 * Adds four slots to the shared element prefix: position, its timestamp, orientation and place
	 * identifier. Door, window, device and each furniture class start from this 14-slot layout.
	 */
	int ELEMENT_WITH_POSITION = 2;

	int ELEMENT_WITH_POSITION__PROPERTIES = 0;

	int ELEMENT_WITH_POSITION__ATTRIBUTES = 1;

	int ELEMENT_WITH_POSITION__GRAPHICAL_SYMBOL_URI = 2;

	int ELEMENT_WITH_POSITION__STARTED = 3;

	int ELEMENT_WITH_POSITION__DRIVER_IDENTIFIER = 4;

	int ELEMENT_WITH_POSITION__TYPE_NAMESPACE_URI = 5;

	int ELEMENT_WITH_POSITION__TYPE_NAME = 6;

	int ELEMENT_WITH_POSITION__DATA_POINT_CONFIGURATION = 7;

	int ELEMENT_WITH_POSITION__ID = 8;

	int ELEMENT_WITH_POSITION__FRIENDLY_NAME = 9;

	/**
	 * The first slot introduced here follows directly after the ten inherited ones.
	 */
	int ELEMENT_WITH_POSITION__POSITION = 10;

	int ELEMENT_WITH_POSITION__POSITION_TIME_STAMP = 11;

	int ELEMENT_WITH_POSITION__ORIENTATION = 12;

	int ELEMENT_WITH_POSITION__PLACE_IDENTIFIER = 13;

	/**
	 * Fourteen is the ten inherited element slots plus the four positional ones, indexed 10 to 13.
	 */
	int ELEMENT_WITH_POSITION_FEATURE_COUNT = 14;

	int ELEMENT_WITH_POSITION___GET_PROPERTY__PROPERTYTYPE = 0;

	int ELEMENT_WITH_POSITION___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	int ELEMENT_WITH_POSITION___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	int ELEMENT_WITH_POSITION___STOP = 3;

	int ELEMENT_WITH_POSITION___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	int ELEMENT_WITH_POSITION___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	int ELEMENT_WITH_POSITION___GET_PROFILE = 6;

	int ELEMENT_WITH_POSITION___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	int ELEMENT_WITH_POSITION___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	int ELEMENT_WITH_POSITION___ACCEPT__FIELDVISITOR = 9;

	int ELEMENT_WITH_POSITION___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	int ELEMENT_WITH_POSITION___SET_NEW_FRIENDLY_NAME__STRING = 11;

	/**
	 * Operations 12 to 15 are added here on top of the twelve shared ones. This 16-operation
	 * layout is what door, window, furniture and the furniture kinds keep without change.
	 */
	int ELEMENT_WITH_POSITION___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 12;

	int ELEMENT_WITH_POSITION___GET_ENVIRONMENT = 13;

	int ELEMENT_WITH_POSITION___SET_NEW_PLACE__PLACE = 14;

	int ELEMENT_WITH_POSITION___GET_PLACE = 15;

	/**
	 * Sixteen is twelve inherited plus four positional operations.
	 */
	int ELEMENT_WITH_POSITION_OPERATION_COUNT = 16;

	/**
	 * Place extends the ten-slot element prefix directly, not the positional layout. Index 10 is
	 * areas here but position on ELEMENT_WITH_POSITION, so a feature index means something only
	 * together with its class ID.
	 */
	int PLACE = 3;

	int PLACE__PROPERTIES = 0;

	int PLACE__ATTRIBUTES = 1;

	int PLACE__GRAPHICAL_SYMBOL_URI = 2;

	int PLACE__STARTED = 3;

	int PLACE__DRIVER_IDENTIFIER = 4;

	int PLACE__TYPE_NAMESPACE_URI = 5;

	int PLACE__TYPE_NAME = 6;

	int PLACE__DATA_POINT_CONFIGURATION = 7;

	int PLACE__ID = 8;

	int PLACE__FRIENDLY_NAME = 9;

	/**
	 * Slots 10 to 15 (areas, environment, doors, windows, place name, floor) are what rooms and
	 * outdoors inherit.
	 */
	int PLACE__AREAS = 10;

	int PLACE__ENVIRONMENT = 11;

	int PLACE__DOORS = 12;

	int PLACE__WINDOWS = 13;

	int PLACE__PLACE_NAME = 14;

	int PLACE__FLOOR = 15;

	/**
	 * Ten inherited slots plus six place slots gives 16.
	 */
	int PLACE_FEATURE_COUNT = 16;

	int PLACE___GET_PROPERTY__PROPERTYTYPE = 0;

	int PLACE___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	int PLACE___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	int PLACE___STOP = 3;

	int PLACE___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	int PLACE___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	int PLACE___GET_PROFILE = 6;

	int PLACE___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	int PLACE___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	int PLACE___ACCEPT__FIELDVISITOR = 9;

	int PLACE___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	int PLACE___SET_NEW_FRIENDLY_NAME__STRING = 11;

	/**
	 * Place operations run from 12 to 22. They follow the twelve shared element operations, and
	 * the vector-containment test comes first.
	 */
	int PLACE___CONTAINS__VECTOR = 12;

	int PLACE___ADD_AREA__DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE = 13;

	int PLACE___REMOVE_AREA__AREA = 14;

	int PLACE___ADD_ELEMENT__ELEMENTWITHPOSITION = 15;

	int PLACE___REMOVE_ELEMENT__ELEMENTWITHPOSITION = 16;

	int PLACE___REMOVE_DOOR__DOOR = 17;

	int PLACE___REMOVE_WINDOW__WINDOW = 18;

	int PLACE___MOVE_TO_FLOOR__INT = 19;

	int PLACE___SET_NEW_PLACE_NAME__STRING = 20;

	int PLACE___GET_POINT_INSIDE_PLACE = 21;

	int PLACE___GET_ELEMENTS = 22;

	/**
	 * Twelve shared operations plus eleven place operations gives 23.
	 */
	int PLACE_OPERATION_COUNT = 23;

	/**
	 * Room repeats the whole place layout at the same indices, then appends one slot and one
	 * operation.
	 */
	int ROOM = 4;

	int ROOM__PROPERTIES = 0;

	int ROOM__ATTRIBUTES = 1;

	int ROOM__GRAPHICAL_SYMBOL_URI = 2;

	int ROOM__STARTED = 3;

	int ROOM__DRIVER_IDENTIFIER = 4;

	int ROOM__TYPE_NAMESPACE_URI = 5;

	int ROOM__TYPE_NAME = 6;

	int ROOM__DATA_POINT_CONFIGURATION = 7;

	int ROOM__ID = 8;

	int ROOM__FRIENDLY_NAME = 9;

	int ROOM__AREAS = 10;

	int ROOM__ENVIRONMENT = 11;

	int ROOM__DOORS = 12;

	int ROOM__WINDOWS = 13;

	int ROOM__PLACE_NAME = 14;

	int ROOM__FLOOR = 15;

	/**
	 * The only slot a room adds. It sits right after the sixteen place slots.
	 */
	int ROOM__TYPE = 16;

	/**
	 * Seventeen is sixteen place slots plus the room type.
	 */
	int ROOM_FEATURE_COUNT = 17;

	int ROOM___GET_PROPERTY__PROPERTYTYPE = 0;

	int ROOM___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	int ROOM___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	int ROOM___STOP = 3;

	int ROOM___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	int ROOM___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	int ROOM___GET_PROFILE = 6;

	int ROOM___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	int ROOM___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	int ROOM___ACCEPT__FIELDVISITOR = 9;

	int ROOM___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	int ROOM___SET_NEW_FRIENDLY_NAME__STRING = 11;

	int ROOM___CONTAINS__VECTOR = 12;

	int ROOM___ADD_AREA__DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE = 13;

	int ROOM___REMOVE_AREA__AREA = 14;

	int ROOM___ADD_ELEMENT__ELEMENTWITHPOSITION = 15;

	int ROOM___REMOVE_ELEMENT__ELEMENTWITHPOSITION = 16;

	int ROOM___REMOVE_DOOR__DOOR = 17;

	int ROOM___REMOVE_WINDOW__WINDOW = 18;

	int ROOM___MOVE_TO_FLOOR__INT = 19;

	int ROOM___SET_NEW_PLACE_NAME__STRING = 20;

	int ROOM___GET_POINT_INSIDE_PLACE = 21;

	int ROOM___GET_ELEMENTS = 22;

	/**
	 * Appended after the 23 place operations, so it is the only operation index a room has that a
	 * place lacks.
	 */
	int ROOM___SET_ROOM_TYPE__ROOMTYPE = 23;

	/**
	 * Twenty-three place operations plus one.
	 */
	int ROOM_OPERATION_COUNT = 24;

	/**
	 * Outdoors keeps exactly the place layout and adds nothing. Its feature count of 16 and
	 * operation count of 23 equal PLACE's.
	 */
	int OUTDOORS = 5;

	int OUTDOORS__PROPERTIES = 0;

	int OUTDOORS__ATTRIBUTES = 1;

	int OUTDOORS__GRAPHICAL_SYMBOL_URI = 2;

	int OUTDOORS__STARTED = 3;

	int OUTDOORS__DRIVER_IDENTIFIER = 4;

	int OUTDOORS__TYPE_NAMESPACE_URI = 5;

	int OUTDOORS__TYPE_NAME = 6;

	int OUTDOORS__DATA_POINT_CONFIGURATION = 7;

	int OUTDOORS__ID = 8;

	int OUTDOORS__FRIENDLY_NAME = 9;

	int OUTDOORS__AREAS = 10;

	int OUTDOORS__ENVIRONMENT = 11;

	int OUTDOORS__DOORS = 12;

	int OUTDOORS__WINDOWS = 13;

	int OUTDOORS__PLACE_NAME = 14;

	int OUTDOORS__FLOOR = 15;

	int OUTDOORS_FEATURE_COUNT = 16;

	int OUTDOORS___GET_PROPERTY__PROPERTYTYPE = 0;

	int OUTDOORS___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	int OUTDOORS___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	int OUTDOORS___STOP = 3;

	int OUTDOORS___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	int OUTDOORS___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	int OUTDOORS___GET_PROFILE = 6;

	int OUTDOORS___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	int OUTDOORS___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	int OUTDOORS___ACCEPT__FIELDVISITOR = 9;

	int OUTDOORS___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	int OUTDOORS___SET_NEW_FRIENDLY_NAME__STRING = 11;

	int OUTDOORS___CONTAINS__VECTOR = 12;

	int OUTDOORS___ADD_AREA__DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE = 13;

	int OUTDOORS___REMOVE_AREA__AREA = 14;

	int OUTDOORS___ADD_ELEMENT__ELEMENTWITHPOSITION = 15;

	int OUTDOORS___REMOVE_ELEMENT__ELEMENTWITHPOSITION = 16;

	int OUTDOORS___REMOVE_DOOR__DOOR = 17;

	int OUTDOORS___REMOVE_WINDOW__WINDOW = 18;

	int OUTDOORS___MOVE_TO_FLOOR__INT = 19;

	int OUTDOORS___SET_NEW_PLACE_NAME__STRING = 20;

	int OUTDOORS___GET_POINT_INSIDE_PLACE = 21;

	int OUTDOORS___GET_ELEMENTS = 22;

	int OUTDOORS_OPERATION_COUNT = 23;

	/**
	 * Door builds on the 14-slot positional layout and adds six slots: source, target, span, type,
	 * blinds and name.
	 */
	int DOOR = 6;

	int DOOR__PROPERTIES = 0;

	int DOOR__ATTRIBUTES = 1;

	int DOOR__GRAPHICAL_SYMBOL_URI = 2;

	int DOOR__STARTED = 3;

	int DOOR__DRIVER_IDENTIFIER = 4;

	int DOOR__TYPE_NAMESPACE_URI = 5;

	int DOOR__TYPE_NAME = 6;

	int DOOR__DATA_POINT_CONFIGURATION = 7;

	int DOOR__ID = 8;

	int DOOR__FRIENDLY_NAME = 9;

	int DOOR__POSITION = 10;

	int DOOR__POSITION_TIME_STAMP = 11;

	int DOOR__ORIENTATION = 12;

	int DOOR__PLACE_IDENTIFIER = 13;

	/**
	 * Door and window both put source, target and span at 14, 15 and 16. After that their layouts
	 * diverge.
	 */
	int DOOR__SOURCE = 14;

	int DOOR__TARGET = 15;

	int DOOR__SPAN = 16;

	/**
	 * Type occupies 17 on a door, while 17 is blinds on a window. Blinds therefore sits at 18 here
	 * and 17 on WINDOW, and the two indices are not interchangeable.
	 */
	int DOOR__TYPE = 17;

	int DOOR__BLINDS = 18;

	int DOOR__DOOR_NAME = 19;

	/**
	 * Fourteen positional slots plus six door slots gives 20.
	 */
	int DOOR_FEATURE_COUNT = 20;

	int DOOR___GET_PROPERTY__PROPERTYTYPE = 0;

	int DOOR___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	int DOOR___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	int DOOR___STOP = 3;

	int DOOR___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	int DOOR___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	int DOOR___GET_PROFILE = 6;

	int DOOR___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	int DOOR___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	int DOOR___ACCEPT__FIELDVISITOR = 9;

	int DOOR___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	int DOOR___SET_NEW_FRIENDLY_NAME__STRING = 11;

	int DOOR___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 12;

	int DOOR___GET_ENVIRONMENT = 13;

	int DOOR___SET_NEW_PLACE__PLACE = 14;

	int DOOR___GET_PLACE = 15;

	/**
	 * No door-specific operations. The count equals the positional element's 16.
	 */
	int DOOR_OPERATION_COUNT = 16;

	/**
	 * Window mirrors door except that it has no type slot, so its blinds and name slots sit one
	 * index lower.
	 */
	int WINDOW = 7;

	int WINDOW__PROPERTIES = 0;

	int WINDOW__ATTRIBUTES = 1;

	int WINDOW__GRAPHICAL_SYMBOL_URI = 2;

	int WINDOW__STARTED = 3;

	int WINDOW__DRIVER_IDENTIFIER = 4;

	int WINDOW__TYPE_NAMESPACE_URI = 5;

	int WINDOW__TYPE_NAME = 6;

	int WINDOW__DATA_POINT_CONFIGURATION = 7;

	int WINDOW__ID = 8;

	int WINDOW__FRIENDLY_NAME = 9;

	int WINDOW__POSITION = 10;

	int WINDOW__POSITION_TIME_STAMP = 11;

	int WINDOW__ORIENTATION = 12;

	int WINDOW__PLACE_IDENTIFIER = 13;

	int WINDOW__SOURCE = 14;

	int WINDOW__TARGET = 15;

	int WINDOW__SPAN = 16;

	/**
	 * Compare DOOR__BLINDS at 18. Code that handles both kinds must pick the constant of the
	 * matching class.
	 */
	int WINDOW__BLINDS = 17;

	int WINDOW__WINDOW_NAME = 18;

	/**
	 * Fourteen positional slots plus five window slots gives 19.
	 */
	int WINDOW_FEATURE_COUNT = 19;

	int WINDOW___GET_PROPERTY__PROPERTYTYPE = 0;

	int WINDOW___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	int WINDOW___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	int WINDOW___STOP = 3;

	int WINDOW___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	int WINDOW___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	int WINDOW___GET_PROFILE = 6;

	int WINDOW___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	int WINDOW___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	int WINDOW___ACCEPT__FIELDVISITOR = 9;

	int WINDOW___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	int WINDOW___SET_NEW_FRIENDLY_NAME__STRING = 11;

	int WINDOW___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 12;

	int WINDOW___GET_ENVIRONMENT = 13;

	int WINDOW___SET_NEW_PLACE__PLACE = 14;

	int WINDOW___GET_PLACE = 15;

	int WINDOW_OPERATION_COUNT = 16;

	/**
	 * Device extends the positional layout with three slots (environment, manufacturer, model
	 * name) and one operation.
	 */
	int DEVICE = 8;

	int DEVICE__PROPERTIES = 0;

	int DEVICE__ATTRIBUTES = 1;

	int DEVICE__GRAPHICAL_SYMBOL_URI = 2;

	int DEVICE__STARTED = 3;

	int DEVICE__DRIVER_IDENTIFIER = 4;

	int DEVICE__TYPE_NAMESPACE_URI = 5;

	int DEVICE__TYPE_NAME = 6;

	int DEVICE__DATA_POINT_CONFIGURATION = 7;

	int DEVICE__ID = 8;

	int DEVICE__FRIENDLY_NAME = 9;

	int DEVICE__POSITION = 10;

	int DEVICE__POSITION_TIME_STAMP = 11;

	int DEVICE__ORIENTATION = 12;

	int DEVICE__PLACE_IDENTIFIER = 13;

	/**
	 * Index 14 is also FURNITURE__ENVIRONMENT. The two classes agree only up to this slot, since
	 * index 15 is manufacturer here but the model URI on furniture.
	 */
	int DEVICE__ENVIRONMENT = 14;

	int DEVICE__MANUFACTURER = 15;

	int DEVICE__MODEL_NAME = 16;

	int DEVICE_FEATURE_COUNT = 17;

	int DEVICE___GET_PROPERTY__PROPERTYTYPE = 0;

	int DEVICE___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	int DEVICE___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	int DEVICE___STOP = 3;

	int DEVICE___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	int DEVICE___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	int DEVICE___GET_PROFILE = 6;

	int DEVICE___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	int DEVICE___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	int DEVICE___ACCEPT__FIELDVISITOR = 9;

	int DEVICE___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	int DEVICE___SET_NEW_FRIENDLY_NAME__STRING = 11;

	int DEVICE___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 12;

	int DEVICE___GET_ENVIRONMENT = 13;

	int DEVICE___SET_NEW_PLACE__PLACE = 14;

	int DEVICE___GET_PLACE = 15;

	/**
	 * The one device operation, appended after the 16 positional ones. That makes the count 17.
	 */
	int DEVICE___REMOVE_FROM_ENVIRONMENT = 16;

	int DEVICE_OPERATION_COUNT = 17;

	/**
	 * Vector does not share the element prefix. Its three coordinates take indices 0 to 2.
	 */
	int VECTOR = 9;

	int VECTOR__X = 0;

	int VECTOR__Y = 1;

	int VECTOR__Z = 2;

	int VECTOR_FEATURE_COUNT = 3;

	/**
	 * Distance takes another vector, set-coordinates takes three doubles, and copy takes no
	 * argument.
	 */
	int VECTOR___DISTANCE__VECTOR = 0;

	int VECTOR___SET_COORDINATES__DOUBLE_DOUBLE_DOUBLE = 1;

	int VECTOR___COPY = 2;

	int VECTOR_OPERATION_COUNT = 3;

	/**
	 * Area is a standalone class with three slots: origin, span and the place it belongs to.
	 */
	int AREA = 10;

	int AREA__ORIGIN = 0;

	int AREA__SPAN = 1;

	/**
	 * Holds the owning place. PLACE__AREAS is the collection on the other side.
	 */
	int AREA__PLACE = 2;

	int AREA_FEATURE_COUNT = 3;

	int AREA___SET_NEW_ORIGIN__DOUBLE_DOUBLE_DOUBLE = 0;

	int AREA___SET_NEW_SPAN__DOUBLE_DOUBLE_DOUBLE = 1;

	int AREA___CONTAINS__VECTOR = 2;

	/**
	 * The four area operations take indices 0 to 3. Containment and point-inside lookup follow the
	 * two setters.
	 */
	int AREA___GET_POINT_INSIDE_AREA = 3;

	int AREA_OPERATION_COUNT = 4;

	/**
	 * Furniture adds two slots to the positional layout: environment at 14 and a model URI at 15.
	 * It adds no operations.
	 */
	int FURNITURE = 11;

	int FURNITURE__PROPERTIES = 0;

	int FURNITURE__ATTRIBUTES = 1;

	int FURNITURE__GRAPHICAL_SYMBOL_URI = 2;

	int FURNITURE__STARTED = 3;

	int FURNITURE__DRIVER_IDENTIFIER = 4;

	int FURNITURE__TYPE_NAMESPACE_URI = 5;

	int FURNITURE__TYPE_NAME = 6;

	int FURNITURE__DATA_POINT_CONFIGURATION = 7;

	int FURNITURE__ID = 8;

	int FURNITURE__FRIENDLY_NAME = 9;

	int FURNITURE__POSITION = 10;

	int FURNITURE__POSITION_TIME_STAMP = 11;

	int FURNITURE__ORIENTATION = 12;

	int FURNITURE__PLACE_IDENTIFIER = 13;

	int FURNITURE__ENVIRONMENT = 14;

	/**
	 * The last furniture slot, which makes the count 16.
	 */
	int FURNITURE__THREE_DIMENSIONAL_MODEL_URI = 15;

	int FURNITURE_FEATURE_COUNT = 16;

	int FURNITURE___GET_PROPERTY__PROPERTYTYPE = 0;

	int FURNITURE___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	int FURNITURE___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	int FURNITURE___STOP = 3;

	int FURNITURE___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	int FURNITURE___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	int FURNITURE___GET_PROFILE = 6;

	int FURNITURE___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	int FURNITURE___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	int FURNITURE___ACCEPT__FIELDVISITOR = 9;

	int FURNITURE___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	int FURNITURE___SET_NEW_FRIENDLY_NAME__STRING = 11;

	int FURNITURE___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 12;

	int FURNITURE___GET_ENVIRONMENT = 13;

	int FURNITURE___SET_NEW_PLACE__PLACE = 14;

	int FURNITURE___GET_PLACE = 15;

	int FURNITURE_OPERATION_COUNT = 16;

	/**
	 * Couch adds nothing to furniture. Its 16 features and 16 operations take the same indices as
	 * FURNITURE's, and table, shelf, chair, cabinet and bed follow the same pattern.
	 */
	int COUCH = 12;

	int COUCH__PROPERTIES = 0;

	int COUCH__ATTRIBUTES = 1;

	int COUCH__GRAPHICAL_SYMBOL_URI = 2;

	int COUCH__STARTED = 3;

	int COUCH__DRIVER_IDENTIFIER = 4;

	int COUCH__TYPE_NAMESPACE_URI = 5;

	int COUCH__TYPE_NAME = 6;

	int COUCH__DATA_POINT_CONFIGURATION = 7;

	int COUCH__ID = 8;

	int COUCH__FRIENDLY_NAME = 9;

	int COUCH__POSITION = 10;

	int COUCH__POSITION_TIME_STAMP = 11;

	int COUCH__ORIENTATION = 12;

	int COUCH__PLACE_IDENTIFIER = 13;

	int COUCH__ENVIRONMENT = 14;

	int COUCH__THREE_DIMENSIONAL_MODEL_URI = 15;

	int COUCH_FEATURE_COUNT = 16;

	int COUCH___GET_PROPERTY__PROPERTYTYPE = 0;

	int COUCH___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	int COUCH___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	int COUCH___STOP = 3;

	int COUCH___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	int COUCH___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	int COUCH___GET_PROFILE = 6;

	int COUCH___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	int COUCH___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	int COUCH___ACCEPT__FIELDVISITOR = 9;

	int COUCH___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	int COUCH___SET_NEW_FRIENDLY_NAME__STRING = 11;

	int COUCH___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 12;

	int COUCH___GET_ENVIRONMENT = 13;

	int COUCH___SET_NEW_PLACE__PLACE = 14;

	int COUCH___GET_PLACE = 15;

	int COUCH_OPERATION_COUNT = 16;

	/**
	 * Same layout as COUCH and FURNITURE. Only the class ID, 13, differs.
	 */
	int TABLE = 13;

	int TABLE__PROPERTIES = 0;

	int TABLE__ATTRIBUTES = 1;

	int TABLE__GRAPHICAL_SYMBOL_URI = 2;

	int TABLE__STARTED = 3;

	int TABLE__DRIVER_IDENTIFIER = 4;

	int TABLE__TYPE_NAMESPACE_URI = 5;

	int TABLE__TYPE_NAME = 6;

	int TABLE__DATA_POINT_CONFIGURATION = 7;

	int TABLE__ID = 8;

	int TABLE__FRIENDLY_NAME = 9;

	int TABLE__POSITION = 10;

	int TABLE__POSITION_TIME_STAMP = 11;

	int TABLE__ORIENTATION = 12;

	int TABLE__PLACE_IDENTIFIER = 13;

	int TABLE__ENVIRONMENT = 14;

	int TABLE__THREE_DIMENSIONAL_MODEL_URI = 15;

	int TABLE_FEATURE_COUNT = 16;

	int TABLE___GET_PROPERTY__PROPERTYTYPE = 0;

	int TABLE___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	int TABLE___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	int TABLE___STOP = 3;

	int TABLE___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	int TABLE___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	int TABLE___GET_PROFILE = 6;

	int TABLE___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	int TABLE___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	int TABLE___ACCEPT__FIELDVISITOR = 9;

	int TABLE___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	int TABLE___SET_NEW_FRIENDLY_NAME__STRING = 11;

	int TABLE___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 12;

	int TABLE___GET_ENVIRONMENT = 13;

	int TABLE___SET_NEW_PLACE__PLACE = 14;

	int TABLE___GET_PLACE = 15;

	int TABLE_OPERATION_COUNT = 16;

	/**
	 * Identical to the other furniture kinds except for class ID 14.
	 */
	int SHELF = 14;

	int SHELF__PROPERTIES = 0;

	int SHELF__ATTRIBUTES = 1;

	int SHELF__GRAPHICAL_SYMBOL_URI = 2;

	int SHELF__STARTED = 3;

	int SHELF__DRIVER_IDENTIFIER = 4;

	int SHELF__TYPE_NAMESPACE_URI = 5;

	int SHELF__TYPE_NAME = 6;

	int SHELF__DATA_POINT_CONFIGURATION = 7;

	int SHELF__ID = 8;

	int SHELF__FRIENDLY_NAME = 9;

	int SHELF__POSITION = 10;

	int SHELF__POSITION_TIME_STAMP = 11;

	int SHELF__ORIENTATION = 12;

	int SHELF__PLACE_IDENTIFIER = 13;

	int SHELF__ENVIRONMENT = 14;

	int SHELF__THREE_DIMENSIONAL_MODEL_URI = 15;

	int SHELF_FEATURE_COUNT = 16;

	int SHELF___GET_PROPERTY__PROPERTYTYPE = 0;

	int SHELF___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	int SHELF___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	int SHELF___STOP = 3;

	int SHELF___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	int SHELF___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	int SHELF___GET_PROFILE = 6;

	int SHELF___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	int SHELF___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	int SHELF___ACCEPT__FIELDVISITOR = 9;

	int SHELF___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	int SHELF___SET_NEW_FRIENDLY_NAME__STRING = 11;

	int SHELF___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 12;

	int SHELF___GET_ENVIRONMENT = 13;

	int SHELF___SET_NEW_PLACE__PLACE = 14;

	int SHELF___GET_PLACE = 15;

	int SHELF_OPERATION_COUNT = 16;

	/**
	 * Class ID 15 with the shared furniture layout.
	 */
	int CHAIR = 15;

	int CHAIR__PROPERTIES = 0;

	int CHAIR__ATTRIBUTES = 1;

	int CHAIR__GRAPHICAL_SYMBOL_URI = 2;

	int CHAIR__STARTED = 3;

	int CHAIR__DRIVER_IDENTIFIER = 4;

	int CHAIR__TYPE_NAMESPACE_URI = 5;

	int CHAIR__TYPE_NAME = 6;

	int CHAIR__DATA_POINT_CONFIGURATION = 7;

	int CHAIR__ID = 8;

	int CHAIR__FRIENDLY_NAME = 9;

	int CHAIR__POSITION = 10;

	int CHAIR__POSITION_TIME_STAMP = 11;

	int CHAIR__ORIENTATION = 12;

	int CHAIR__PLACE_IDENTIFIER = 13;

	int CHAIR__ENVIRONMENT = 14;

	int CHAIR__THREE_DIMENSIONAL_MODEL_URI = 15;

	int CHAIR_FEATURE_COUNT = 16;

	int CHAIR___GET_PROPERTY__PROPERTYTYPE = 0;

	int CHAIR___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	int CHAIR___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	int CHAIR___STOP = 3;

	int CHAIR___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	int CHAIR___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	int CHAIR___GET_PROFILE = 6;

	int CHAIR___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	int CHAIR___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	int CHAIR___ACCEPT__FIELDVISITOR = 9;

	int CHAIR___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	int CHAIR___SET_NEW_FRIENDLY_NAME__STRING = 11;

	int CHAIR___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 12;

	int CHAIR___GET_ENVIRONMENT = 13;

	int CHAIR___SET_NEW_PLACE__PLACE = 14;

	int CHAIR___GET_PLACE = 15;

	int CHAIR_OPERATION_COUNT = 16;

	/**
	 * Class ID 16 with the shared furniture layout.
	 */
	int CABINET = 16;

	int CABINET__PROPERTIES = 0;

	int CABINET__ATTRIBUTES = 1;

	int CABINET__GRAPHICAL_SYMBOL_URI = 2;

	int CABINET__STARTED = 3;

	int CABINET__DRIVER_IDENTIFIER = 4;

	int CABINET__TYPE_NAMESPACE_URI = 5;

	int CABINET__TYPE_NAME = 6;

	int CABINET__DATA_POINT_CONFIGURATION = 7;

	int CABINET__ID = 8;

	int CABINET__FRIENDLY_NAME = 9;

	int CABINET__POSITION = 10;

	int CABINET__POSITION_TIME_STAMP = 11;

	int CABINET__ORIENTATION = 12;

	int CABINET__PLACE_IDENTIFIER = 13;

	int CABINET__ENVIRONMENT = 14;

	int CABINET__THREE_DIMENSIONAL_MODEL_URI = 15;

	int CABINET_FEATURE_COUNT = 16;

	int CABINET___GET_PROPERTY__PROPERTYTYPE = 0;

	int CABINET___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	int CABINET___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	int CABINET___STOP = 3;

	int CABINET___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	int CABINET___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	int CABINET___GET_PROFILE = 6;

	int CABINET___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	int CABINET___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	int CABINET___ACCEPT__FIELDVISITOR = 9;

	int CABINET___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	int CABINET___SET_NEW_FRIENDLY_NAME__STRING = 11;

	int CABINET___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 12;

	int CABINET___GET_ENVIRONMENT = 13;

	int CABINET___SET_NEW_PLACE__PLACE = 14;

	int CABINET___GET_PLACE = 15;

	int CABINET_OPERATION_COUNT = 16;

	/**
	 * Class ID 17 with the shared furniture layout. It is the last class that inherits the element
	 * prefix.
	 */
	int BED = 17;

	int BED__PROPERTIES = 0;

	int BED__ATTRIBUTES = 1;

	int BED__GRAPHICAL_SYMBOL_URI = 2;

	int BED__STARTED = 3;

	int BED__DRIVER_IDENTIFIER = 4;

	int BED__TYPE_NAMESPACE_URI = 5;

	int BED__TYPE_NAME = 6;

	int BED__DATA_POINT_CONFIGURATION = 7;

	int BED__ID = 8;

	int BED__FRIENDLY_NAME = 9;

	int BED__POSITION = 10;

	int BED__POSITION_TIME_STAMP = 11;

	int BED__ORIENTATION = 12;

	int BED__PLACE_IDENTIFIER = 13;

	int BED__ENVIRONMENT = 14;

	int BED__THREE_DIMENSIONAL_MODEL_URI = 15;

	int BED_FEATURE_COUNT = 16;

	int BED___GET_PROPERTY__PROPERTYTYPE = 0;

	int BED___GET_ATTRIBUTE__PROPERTYTYPE = 1;

	int BED___START__DATAPOINTINSTANTIATIONSTRATEGY = 2;

	int BED___STOP = 3;

	int BED___GET_PROPERTY_BY_IDENTIFIER__STRING = 4;

	int BED___GET_ATTRIBUTE_BY_IDENTIFIER__STRING = 5;

	int BED___GET_PROFILE = 6;

	int BED___HAS_PROPERTY_OF_TYPE__PROPERTYTYPE = 7;

	int BED___HAS_ATTRIBUTE_OF_TYPE__PROPERTYTYPE = 8;

	int BED___ACCEPT__FIELDVISITOR = 9;

	int BED___SET_ATTRIBUTE_VALUE__STRING_STRING = 10;

	int BED___SET_NEW_FRIENDLY_NAME__STRING = 11;

	int BED___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 12;

	int BED___GET_ENVIRONMENT = 13;

	int BED___SET_NEW_PLACE__PLACE = 14;

	int BED___GET_PLACE = 15;

	int BED_OPERATION_COUNT = 16;

	/**
	 * Floor has its own four-slot numbering, with places at index 0, and no operations.
	 */
	int FLOOR = 18;

	int FLOOR__PLACES = 0;

	int FLOOR__FLOOR_NUMBER = 1;

	int FLOOR__NAME = 2;

	int FLOOR__ID = 3;

	int FLOOR_FEATURE_COUNT = 4;

	/**
	 * Zero operations, so no operation index is valid for a floor.
	 */
	int FLOOR_OPERATION_COUNT = 0;

	/**
	 * A two-slot class with no operations. The getter names call the slots situation identifier
	 * and timeout seconds.
	 */
	int SITUATION_TRANSITION = 19;

	int SITUATION_TRANSITION__SITUATION_IDENTIFIER = 0;

	int SITUATION_TRANSITION__TIMEOUT_SECONDS = 1;

	int SITUATION_TRANSITION_FEATURE_COUNT = 2;

	int SITUATION_TRANSITION_OPERATION_COUNT = 0;

	/**
	 * Group numbers its five slots on its own, starting with name at 0. It does not reuse the
	 * element prefix, even though it also has a friendly name.
	 */
	int GROUP = 20;

	int GROUP__NAME = 0;

	int GROUP__NAMESPACE_URI = 1;

	int GROUP__FRIENDLY_NAME = 2;

	int GROUP__IDENTIFIER = 3;

	/**
	 * The getter for this slot returns an EAttribute, so the model treats the group's elements as
	 * attribute values rather than as a reference.
	 */
	int GROUP__ELEMENTS = 4;

	int GROUP_FEATURE_COUNT = 5;

	/**
	 * Group's single operation is at index 0. ENVIRONMENT_ELEMENT gives the same operation name
	 * index 11, so the indices are not interchangeable.
	 */
	int GROUP___SET_NEW_FRIENDLY_NAME__STRING = 0;

	int GROUP_OPERATION_COUNT = 1;

	/**
	 * IDs 21 to 23 are enums and 24 is a plain data type. They continue the class numbering
	 * without a gap.
	 */
	int DOOR_TYPE = 21;

	int ROOM_TYPE = 22;

	int LAMP_TYPE = 23;

	/**
	 * Declared through getOptional as an EDataType, not an EEnum or EClass.
	 */
	int OPTIONAL = 24;

	/**
	 * Each getter returns the metadata object that the constants above index. The return type
	 * shows how a feature is modeled: places, for example, is an EReference, while name is an
	 * EAttribute.
	 */
	EClass getEnvironment();

	EReference getEnvironment_Places();

	EReference getEnvironment_Devices();

	EAttribute getEnvironment_Name();

	EAttribute getEnvironment_Description();

	EReference getEnvironment_Furniture();

	EReference getEnvironment_PropertyProfileModel();

	EReference getEnvironment_SituationProfileModel();

	EReference getEnvironment_Floors();

	EAttribute getEnvironment_SituationProfileIdentifier();

	EAttribute getEnvironment_CurrentSituationIdentifier();

	EReference getEnvironment_Drivers();

	EReference getEnvironment_Groups();

	/**
	 * Operation getters repeat the parameter-type suffix of their ID constants. For example, this
	 * one pairs with ENVIRONMENT___ADD_ROOM__STRING_STRING_ROOMTYPE_INTEGER.
	 */
	EOperation getEnvironment__AddRoom__String_String_RoomType_Integer();

	EOperation getEnvironment__AddOutdoors__String_String_Integer();

	EOperation getEnvironment__RemovePlace__Place();

	EOperation getEnvironment__ForceAdd__Device();

	EOperation getEnvironment__AddIfAbsent__Device();

	EOperation getEnvironment__RemoveDevice__Device();

	EOperation getEnvironment__AddFloor__int_String();

	EOperation getEnvironment__ScheduleCurrentSituationTransitions__List();

	EOperation getEnvironment__GetDevice__String();

	EOperation getEnvironment__GetDriver__String();

	/**
	 * For the element class, only ID, friendly name and the rename operation get accessors in this
	 * interface, even though the class has ten feature slots.
	 */
	EClass getEnvironmentElement();

	EAttribute getEnvironmentElement_Id();

	EAttribute getEnvironmentElement_FriendlyName();

	EOperation getEnvironmentElement__SetNewFriendlyName__String();

	/**
	 * Accessors exist only for the four positional slots and operations 12 to 15, not for the
	 * inherited prefix.
	 */
	EClass getElementWithPosition();

	EReference getElementWithPosition_Position();

	EAttribute getElementWithPosition_PositionTimeStamp();

	EReference getElementWithPosition_Orientation();

	EAttribute getElementWithPosition_PlaceIdentifier();

	EOperation getElementWithPosition__SetPosition__double_double_double();

	EOperation getElementWithPosition__GetEnvironment();

	EOperation getElementWithPosition__SetNewPlace__Place();

	EOperation getElementWithPosition__GetPlace();

	/**
	 * Covers the six place slots and operations 12 to 22. Rooms and outdoors reuse these for the
	 * same indices.
	 */
	EClass getPlace();

	EReference getPlace_Areas();

	EReference getPlace_Environment();

	EReference getPlace_Doors();

	EReference getPlace_Windows();

	EAttribute getPlace_PlaceName();

	EReference getPlace_Floor();

	EOperation getPlace__Contains__Vector();

	EOperation getPlace__AddArea__double_double_double_double_double_double();

	EOperation getPlace__RemoveArea__Area();

	EOperation getPlace__AddElement__ElementWithPosition();

	EOperation getPlace__RemoveElement__ElementWithPosition();

	EOperation getPlace__RemoveDoor__Door();

	EOperation getPlace__RemoveWindow__Window();

	EOperation getPlace__MoveToFloor__int();

	EOperation getPlace__SetNewPlaceName__String();

	EOperation getPlace__GetPointInsidePlace();

	EOperation getPlace__GetElements();

	EClass getRoom();

	EAttribute getRoom_Type();

	EOperation getRoom__SetRoomType__RoomType();

	/**
	 * Outdoors introduces no features or operations of its own, so only the class accessor exists.
	 */
	EClass getOutdoors();

	EClass getDoor();

	EReference getDoor_Source();

	EReference getDoor_Target();

	EReference getDoor_Span();

	/**
	 * The door's type is an attribute, unlike source, target, span and blinds, which are
	 * references.
	 */
	EAttribute getDoor_Type();

	EReference getDoor_Blinds();

	EAttribute getDoor_DoorName();

	EClass getWindow();

	EReference getWindow_Source();

	EReference getWindow_Target();

	EReference getWindow_Span();

	EReference getWindow_Blinds();

	EAttribute getWindow_WindowName();

	/**
	 * Device getters cover its three slots and its single operation, matching indices 14 to 16 and
	 * operation 16.
	 */
	EClass getDevice();

	EReference getDevice_Environment();

	EAttribute getDevice_Manufacturer();

	EAttribute getDevice_ModelName();

	EOperation getDevice__RemoveFromEnvironment();

	/**
	 * Vector getters cover all three coordinates and all three operations, so every vector index
	 * has an accessor.
	 */
	EClass getVector();

	EAttribute getVector_X();

	EAttribute getVector_Y();

	EAttribute getVector_Z();

	EOperation getVector__Distance__Vector();

	EOperation getVector__SetCoordinates__double_double_double();

	EOperation getVector__Copy();

	/**
	 * Origin, span and place are all references, and each of the four area operations has a
	 * getter.
	 */
	EClass getArea();

	EReference getArea_Origin();

	EReference getArea_Span();

	EReference getArea_Place();

	EOperation getArea__SetNewOrigin__double_double_double();

	EOperation getArea__SetNewSpan__double_double_double();

	EOperation getArea__Contains__Vector();

	EOperation getArea__GetPointInsideArea();

	EClass getFurniture();

	EReference getFurniture_Environment();

	EAttribute getFurniture_ThreeDimensionalModelURI();

	/**
	 * The six furniture kinds declare nothing beyond FURNITURE, so each exposes only its class
	 * object.
	 */
	EClass getCouch();

	EClass getTable();

	EClass getShelf();

	EClass getChair();

	EClass getCabinet();

	EClass getBed();

	/**
	 * Floor getters cover every one of its four slots. Places is the only reference among them.
	 */
	EClass getFloor();

	EReference getFloor_Places();

	EAttribute getFloor_FloorNumber();

	EAttribute getFloor_Name();

	EAttribute getFloor_Id();

	EClass getSituationTransition();

	EAttribute getSituationTransition_SituationIdentifier();

	EAttribute getSituationTransition_TimeoutSeconds();

	/**
	 * Only the elements slot has an accessor here. Name, namespace URI, friendly name, identifier
	 * and the rename operation have constants but no getter.
	 */
	EClass getGroup();

	EAttribute getGroup_Elements();

	/**
	 * The enums are returned as EEnum, while OPTIONAL below is returned as a plain EDataType.
	 */
	EEnum getDoorType();

	EEnum getRoomType();

	EEnum getLampType();

	EDataType getOptional();

	/**
	 * Returns the factory typed to this package, used to create instances of the classes described
	 * here.
	 */
	EnvironmentFactory getEnvironmentFactory();

	/**
	 * Holds the same metadata objects the getters return, as constants. Each one is read once from
	 * eINSTANCE when this nested interface initializes, and it covers exactly the features and
	 * operations that have getters above.
	 */
	interface Literals {

		/**
		 * Shares its name with the integer class ID ENVIRONMENT above. Code must name Literals
		 * explicitly to get the EClass rather than the int.
		 */
		EClass ENVIRONMENT = eINSTANCE.getEnvironment();

		EReference ENVIRONMENT__PLACES = eINSTANCE.getEnvironment_Places();

		EReference ENVIRONMENT__DEVICES = eINSTANCE.getEnvironment_Devices();

		EAttribute ENVIRONMENT__NAME = eINSTANCE.getEnvironment_Name();

		EAttribute ENVIRONMENT__DESCRIPTION = eINSTANCE.getEnvironment_Description();

		EReference ENVIRONMENT__FURNITURE = eINSTANCE.getEnvironment_Furniture();

		EReference ENVIRONMENT__PROPERTY_PROFILE_MODEL = eINSTANCE.getEnvironment_PropertyProfileModel();

		EReference ENVIRONMENT__SITUATION_PROFILE_MODEL = eINSTANCE.getEnvironment_SituationProfileModel();

		EReference ENVIRONMENT__FLOORS = eINSTANCE.getEnvironment_Floors();

		EAttribute ENVIRONMENT__SITUATION_PROFILE_IDENTIFIER = eINSTANCE.getEnvironment_SituationProfileIdentifier();

		EAttribute ENVIRONMENT__CURRENT_SITUATION_IDENTIFIER = eINSTANCE.getEnvironment_CurrentSituationIdentifier();

		EReference ENVIRONMENT__DRIVERS = eINSTANCE.getEnvironment_Drivers();

		EReference ENVIRONMENT__GROUPS = eINSTANCE.getEnvironment_Groups();

		EOperation ENVIRONMENT___ADD_ROOM__STRING_STRING_ROOMTYPE_INTEGER = eINSTANCE.getEnvironment__AddRoom__String_String_RoomType_Integer();

		EOperation ENVIRONMENT___ADD_OUTDOORS__STRING_STRING_INTEGER = eINSTANCE.getEnvironment__AddOutdoors__String_String_Integer();

		EOperation ENVIRONMENT___REMOVE_PLACE__PLACE = eINSTANCE.getEnvironment__RemovePlace__Place();

		EOperation ENVIRONMENT___FORCE_ADD__DEVICE = eINSTANCE.getEnvironment__ForceAdd__Device();

		EOperation ENVIRONMENT___ADD_IF_ABSENT__DEVICE = eINSTANCE.getEnvironment__AddIfAbsent__Device();

		EOperation ENVIRONMENT___REMOVE_DEVICE__DEVICE = eINSTANCE.getEnvironment__RemoveDevice__Device();

		EOperation ENVIRONMENT___ADD_FLOOR__INT_STRING = eINSTANCE.getEnvironment__AddFloor__int_String();

		EOperation ENVIRONMENT___SCHEDULE_CURRENT_SITUATION_TRANSITIONS__LIST = eINSTANCE.getEnvironment__ScheduleCurrentSituationTransitions__List();

		EOperation ENVIRONMENT___GET_DEVICE__STRING = eINSTANCE.getEnvironment__GetDevice__String();

		EOperation ENVIRONMENT___GET_DRIVER__STRING = eINSTANCE.getEnvironment__GetDriver__String();

		/**
		 * As with the getters, only ID, friendly name and the rename operation appear for the
		 * element class. The other shared slots have no literal.
		 */
		EClass ENVIRONMENT_ELEMENT = eINSTANCE.getEnvironmentElement();

		EAttribute ENVIRONMENT_ELEMENT__ID = eINSTANCE.getEnvironmentElement_Id();

		EAttribute ENVIRONMENT_ELEMENT__FRIENDLY_NAME = eINSTANCE.getEnvironmentElement_FriendlyName();

		EOperation ENVIRONMENT_ELEMENT___SET_NEW_FRIENDLY_NAME__STRING = eINSTANCE.getEnvironmentElement__SetNewFriendlyName__String();

		EClass ELEMENT_WITH_POSITION = eINSTANCE.getElementWithPosition();

		EReference ELEMENT_WITH_POSITION__POSITION = eINSTANCE.getElementWithPosition_Position();

		EAttribute ELEMENT_WITH_POSITION__POSITION_TIME_STAMP = eINSTANCE.getElementWithPosition_PositionTimeStamp();

		EReference ELEMENT_WITH_POSITION__ORIENTATION = eINSTANCE.getElementWithPosition_Orientation();

		EAttribute ELEMENT_WITH_POSITION__PLACE_IDENTIFIER = eINSTANCE.getElementWithPosition_PlaceIdentifier();

		EOperation ELEMENT_WITH_POSITION___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = eINSTANCE.getElementWithPosition__SetPosition__double_double_double();

		EOperation ELEMENT_WITH_POSITION___GET_ENVIRONMENT = eINSTANCE.getElementWithPosition__GetEnvironment();

		EOperation ELEMENT_WITH_POSITION___SET_NEW_PLACE__PLACE = eINSTANCE.getElementWithPosition__SetNewPlace__Place();

		EOperation ELEMENT_WITH_POSITION___GET_PLACE = eINSTANCE.getElementWithPosition__GetPlace();

		EClass PLACE = eINSTANCE.getPlace();

		EReference PLACE__AREAS = eINSTANCE.getPlace_Areas();

		/**
		 * Paired with the environment's places collection. Both hold metadata objects from the
		 * same package instance.
		 */
		EReference PLACE__ENVIRONMENT = eINSTANCE.getPlace_Environment();

		EReference PLACE__DOORS = eINSTANCE.getPlace_Doors();

		EReference PLACE__WINDOWS = eINSTANCE.getPlace_Windows();

		EAttribute PLACE__PLACE_NAME = eINSTANCE.getPlace_PlaceName();

		EReference PLACE__FLOOR = eINSTANCE.getPlace_Floor();

		EOperation PLACE___CONTAINS__VECTOR = eINSTANCE.getPlace__Contains__Vector();

		EOperation PLACE___ADD_AREA__DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE = eINSTANCE.getPlace__AddArea__double_double_double_double_double_double();

		EOperation PLACE___REMOVE_AREA__AREA = eINSTANCE.getPlace__RemoveArea__Area();

		EOperation PLACE___ADD_ELEMENT__ELEMENTWITHPOSITION = eINSTANCE.getPlace__AddElement__ElementWithPosition();

		EOperation PLACE___REMOVE_ELEMENT__ELEMENTWITHPOSITION = eINSTANCE.getPlace__RemoveElement__ElementWithPosition();

		EOperation PLACE___REMOVE_DOOR__DOOR = eINSTANCE.getPlace__RemoveDoor__Door();

		EOperation PLACE___REMOVE_WINDOW__WINDOW = eINSTANCE.getPlace__RemoveWindow__Window();

		EOperation PLACE___MOVE_TO_FLOOR__INT = eINSTANCE.getPlace__MoveToFloor__int();

		EOperation PLACE___SET_NEW_PLACE_NAME__STRING = eINSTANCE.getPlace__SetNewPlaceName__String();

		EOperation PLACE___GET_POINT_INSIDE_PLACE = eINSTANCE.getPlace__GetPointInsidePlace();

		EOperation PLACE___GET_ELEMENTS = eINSTANCE.getPlace__GetElements();

		EClass ROOM = eINSTANCE.getRoom();

		EAttribute ROOM__TYPE = eINSTANCE.getRoom_Type();

		EOperation ROOM___SET_ROOM_TYPE__ROOMTYPE = eINSTANCE.getRoom__SetRoomType__RoomType();

		EClass OUTDOORS = eINSTANCE.getOutdoors();

		/**
		 * Door literals follow the door getters and skip the inherited positional slots.
		 */
		EClass DOOR = eINSTANCE.getDoor();

		EReference DOOR__SOURCE = eINSTANCE.getDoor_Source();

		EReference DOOR__TARGET = eINSTANCE.getDoor_Target();

		EReference DOOR__SPAN = eINSTANCE.getDoor_Span();

		EAttribute DOOR__TYPE = eINSTANCE.getDoor_Type();

		EReference DOOR__BLINDS = eINSTANCE.getDoor_Blinds();

		EAttribute DOOR__DOOR_NAME = eINSTANCE.getDoor_DoorName();

		EClass WINDOW = eINSTANCE.getWindow();

		EReference WINDOW__SOURCE = eINSTANCE.getWindow_Source();

		EReference WINDOW__TARGET = eINSTANCE.getWindow_Target();

		EReference WINDOW__SPAN = eINSTANCE.getWindow_Span();

		EReference WINDOW__BLINDS = eINSTANCE.getWindow_Blinds();

		EAttribute WINDOW__WINDOW_NAME = eINSTANCE.getWindow_WindowName();

		EClass DEVICE = eINSTANCE.getDevice();

		EReference DEVICE__ENVIRONMENT = eINSTANCE.getDevice_Environment();

		EAttribute DEVICE__MANUFACTURER = eINSTANCE.getDevice_Manufacturer();

		EAttribute DEVICE__MODEL_NAME = eINSTANCE.getDevice_ModelName();

		EOperation DEVICE___REMOVE_FROM_ENVIRONMENT = eINSTANCE.getDevice__RemoveFromEnvironment();

		EClass VECTOR = eINSTANCE.getVector();

		EAttribute VECTOR__X = eINSTANCE.getVector_X();

		EAttribute VECTOR__Y = eINSTANCE.getVector_Y();

		EAttribute VECTOR__Z = eINSTANCE.getVector_Z();

		EOperation VECTOR___DISTANCE__VECTOR = eINSTANCE.getVector__Distance__Vector();

		EOperation VECTOR___SET_COORDINATES__DOUBLE_DOUBLE_DOUBLE = eINSTANCE.getVector__SetCoordinates__double_double_double();

		EOperation VECTOR___COPY = eINSTANCE.getVector__Copy();

		EClass AREA = eINSTANCE.getArea();

		EReference AREA__ORIGIN = eINSTANCE.getArea_Origin();

		EReference AREA__SPAN = eINSTANCE.getArea_Span();

		EReference AREA__PLACE = eINSTANCE.getArea_Place();

		EOperation AREA___SET_NEW_ORIGIN__DOUBLE_DOUBLE_DOUBLE = eINSTANCE.getArea__SetNewOrigin__double_double_double();

		EOperation AREA___SET_NEW_SPAN__DOUBLE_DOUBLE_DOUBLE = eINSTANCE.getArea__SetNewSpan__double_double_double();

		EOperation AREA___CONTAINS__VECTOR = eINSTANCE.getArea__Contains__Vector();

		EOperation AREA___GET_POINT_INSIDE_AREA = eINSTANCE.getArea__GetPointInsideArea();

		EClass FURNITURE = eINSTANCE.getFurniture();

		EReference FURNITURE__ENVIRONMENT = eINSTANCE.getFurniture_Environment();

		EAttribute FURNITURE__THREE_DIMENSIONAL_MODEL_URI = eINSTANCE.getFurniture_ThreeDimensionalModelURI();

		/**
		 * The six furniture kinds get class literals only, since they add no features.
		 */
		EClass COUCH = eINSTANCE.getCouch();

		EClass TABLE = eINSTANCE.getTable();

		EClass SHELF = eINSTANCE.getShelf();

		EClass CHAIR = eINSTANCE.getChair();

		EClass CABINET = eINSTANCE.getCabinet();

		EClass BED = eINSTANCE.getBed();

		EClass FLOOR = eINSTANCE.getFloor();

		EReference FLOOR__PLACES = eINSTANCE.getFloor_Places();

		EAttribute FLOOR__FLOOR_NUMBER = eINSTANCE.getFloor_FloorNumber();

		EAttribute FLOOR__NAME = eINSTANCE.getFloor_Name();

		EAttribute FLOOR__ID = eINSTANCE.getFloor_Id();

		EClass SITUATION_TRANSITION = eINSTANCE.getSituationTransition();

		EAttribute SITUATION_TRANSITION__SITUATION_IDENTIFIER = eINSTANCE.getSituationTransition_SituationIdentifier();

		EAttribute SITUATION_TRANSITION__TIMEOUT_SECONDS = eINSTANCE.getSituationTransition_TimeoutSeconds();

		EClass GROUP = eINSTANCE.getGroup();

		/**
		 * Typed EAttribute, matching getGroup_Elements. It is the only group feature with a
		 * literal.
		 */
		EAttribute GROUP__ELEMENTS = eINSTANCE.getGroup_Elements();

		EEnum DOOR_TYPE = eINSTANCE.getDoorType();

		EEnum ROOM_TYPE = eINSTANCE.getRoomType();

		EEnum LAMP_TYPE = eINSTANCE.getLampType();

		/**
		 * The last literal. It is typed EDataType like its getter, and every constant in this
		 * interface points into the one eINSTANCE.
		 */
		EDataType OPTIONAL = eINSTANCE.getOptional();

	}

}
