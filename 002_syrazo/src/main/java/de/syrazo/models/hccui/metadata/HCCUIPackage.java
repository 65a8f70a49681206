/*
 * Declares an EMF package as a Java interface with three parts: integer IDs for each classifier,
 * structural feature and operation; accessors that return the matching Ecore meta-objects; and a
 * nested Literals interface that keeps those meta-objects as constants. The one instance,
 * eINSTANCE, comes from HCCUIPackageImpl.init() when this interface is first initialized. Every
 * Literals constant is read from that instance, so touching Literals forces that setup first.
 * Classifier IDs 0 to 28 are classes, 29 to 32 enums and 33 to 37 data types. Feature and
 * operation IDs are numbered per class from zero, and several blocks repeat a shared prefix so
 * that common features keep the same index.
 */
package de.syrazo.models.hccui.metadata;

import de.syrazo.models.hccui.impl.HCCUIPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Because this extends EPackage, the instance is itself the Ecore package object. The int and
 * String fields are compile-time constants, which Java inlines, so reading them neither loads
 * HCCUIPackageImpl nor runs init().
 */
public interface HCCUIPackage extends EPackage {
   /**
    * Name of this package. Together with eNS_URI and eNS_PREFIX it forms the identity that EMF
    * packages expose, and changing any of them changes how serialized models name this package.
    */
   public static final String eNAME = "hccui";

   /**
    * Namespace URI. EMF resources refer to a package by its namespace URI, so models saved under
    * one value will not resolve against a package that declares another.
    */
   public static final String eNS_URI = "http://www.syrazo.de/models/hccui-1.0.ecore";

   /**
    * XML namespace prefix, paired with eNS_URI when models are written out.
    */
   public static final String eNS_PREFIX = "hccui";

   /**
    * Assigned from HCCUIPackageImpl.init() during static initialization of this interface. That
    * happens the first time a non-constant member is read, such as this field or any Literals
    * field. The accessors below are called on this one object, and Literals reads all its
    * constants from it.
    */
   public static final HCCUIPackage eINSTANCE = HCCUIPackageImpl.init();

   /**
    * Classifier ID of the root class. Classifier IDs are package-wide indexes and do not follow
    * declaration order here: HCCUI_ELEMENT is 6 while ITEM is 7 and HTML_ITEM is 5.
    */
   public static final int HCCUI = 0;

   /**
    * Feature IDs start at 0 within each class only. HCCUI__AREAS and AREA__IDENTIFIER are both 0
    * yet name different features, so a feature ID means something only together with its class.
    */
   public static final int HCCUI__AREAS = 0;

   public static final int HCCUI__DASHBOARD = 1;

   public static final int HCCUI__USERNAME = 2;

   public static final int HCCUI__LOCALE = 3;

   public static final int HCCUI__WIDGETS = 4;

   /**
    * Number of structural features in the root class. It is one more than the highest ID above (4
    * + 1 = 5), and it must be kept in step when features are added or removed.
    */
   public static final int HCCUI_FEATURE_COUNT = 5;

   /**
    * Operation IDs use a triple underscore and form a second numbering that also starts at 0,
    * separate from feature IDs. The part after the last double underscore lists the parameter
    * types, as in the accessor getHCCUI__AddItemToDashboard__Item.
    */
   public static final int HCCUI___ADD_ITEM_TO_DASHBOARD__ITEM = 0;

   public static final int HCCUI___ADD_CONTAINER_TO_DASHBOARD__CONTAINER = 1;

   public static final int HCCUI___REMOVE_FROM_DASHBOARD__STRING = 2;

   public static final int HCCUI___GET_AREA__STRING = 3;

   /**
    * Four operations, with IDs 0 to 3.
    */
   public static final int HCCUI_OPERATION_COUNT = 4;

   /**
    * Classifier 6. Its eight feature IDs and four operation IDs reappear at the same numbers in
    * the AREA, CONTAINER, LEVEL, ITEM and HTML_ITEM blocks. So an index from 0 to 7 names the same
    * shared feature in each of those blocks.
    */
   public static final int HCCUI_ELEMENT = 6;

   public static final int HCCUI_ELEMENT__IDENTIFIER = 0;

   public static final int HCCUI_ELEMENT__TITLE = 1;

   /**
    * CONFIGURATION is an EReference per getHCCUIElement_Configuration, while IDENTIFIER and TITLE
    * are EAttributes.
    */
   public static final int HCCUI_ELEMENT__CONFIGURATION = 2;

   public static final int HCCUI_ELEMENT__MODEL_ELEMENT_IDENTIFIER = 3;

   public static final int HCCUI_ELEMENT__TEMPLATE = 4;

   public static final int HCCUI_ELEMENT__DETAILS_TEMPLATE = 5;

   public static final int HCCUI_ELEMENT__OVERVIEW_TITLE = 6;

   /**
    * BADGES is likewise an EReference.
    */
   public static final int HCCUI_ELEMENT__BADGES = 7;

   /**
    * Eight shared features, so any block that repeats them starts its own features at 8.
    */
   public static final int HCCUI_ELEMENT_FEATURE_COUNT = 8;

   /**
    * Shared operations are numbered 0 to 3, and blocks that reuse them add their own from 4.
    */
   public static final int HCCUI_ELEMENT___GET_CONFIGURATION_ENTRY_VALUE__STRING = 0;

   public static final int HCCUI_ELEMENT___UPDATE_CONFIGURATION_ENTRY_VALUE__STRING_STRING = 1;

   public static final int HCCUI_ELEMENT___SET_NEW_MODEL_ELEMENT_IDENTIFIER__STRING = 2;

   public static final int HCCUI_ELEMENT___SET_NEW_TITLE__STRING = 3;

   public static final int HCCUI_ELEMENT_OPERATION_COUNT = 4;

   /**
    * Classifier 1. Features 0 to 7 copy the HCCUI_ELEMENT block, and the seven from LEVELS onward
    * belong to this class alone.
    */
   public static final int AREA = 1;

   /**
    * Same number as HCCUI_ELEMENT__IDENTIFIER. Renumbering the shared block means renumbering this
    * one to match.
    */
   public static final int AREA__IDENTIFIER = 0;

   public static final int AREA__TITLE = 1;

   public static final int AREA__CONFIGURATION = 2;

   public static final int AREA__MODEL_ELEMENT_IDENTIFIER = 3;

   public static final int AREA__TEMPLATE = 4;

   public static final int AREA__DETAILS_TEMPLATE = 5;

   public static final int AREA__OVERVIEW_TITLE = 6;

   public static final int AREA__BADGES = 7;

   /**
    * First feature of its own, at 8 because IDs 0 to 7 are taken by the shared prefix.
    */
   public static final int AREA__LEVELS = 8;

   public static final int AREA__ICON_URL = 9;

   /**
    * HCC is an EReference, per getArea_Hcc.
    */
   public static final int AREA__HCC = 10;

   /**
    * OBSERVER is an EAttribute, not an EReference, per getArea_Observer.
    */
   public static final int AREA__OBSERVER = 11;

   public static final int AREA__HIDE_OVERVIEW = 12;

   public static final int AREA__ACTIVE_ICON_URL = 13;

   public static final int AREA__WIDGET_IDS = 14;

   /**
    * 8 shared plus 7 own features (LEVELS to WIDGET_IDS) gives 15.
    */
   public static final int AREA_FEATURE_COUNT = 15;

   /**
    * Operations 0 to 3 repeat the shared ones, and 4 to 9 belong to this class.
    */
   public static final int AREA___GET_CONFIGURATION_ENTRY_VALUE__STRING = 0;

   public static final int AREA___UPDATE_CONFIGURATION_ENTRY_VALUE__STRING_STRING = 1;

   public static final int AREA___SET_NEW_MODEL_ELEMENT_IDENTIFIER__STRING = 2;

   public static final int AREA___SET_NEW_TITLE__STRING = 3;

   public static final int AREA___MOVE_TO_TRASH__ITEM = 4;

   public static final int AREA___RESTORE_FROM_TRASH__ITEM = 5;

   public static final int AREA___GET_LEVEL__STRING = 6;

   /**
    * The parameter list is String, WidgetSize and Map, matching
    * getArea__AddWidget__String_WidgetSize_Map. WidgetSize is the enum with classifier ID 30.
    */
   public static final int AREA___ADD_WIDGET__STRING_WIDGETSIZE_MAP = 7;

   public static final int AREA___REMOVE_WIDGET__STRING = 8;

   public static final int AREA___RESIZE_WIDGET__STRING_WIDGETSIZE = 9;

   /**
    * 4 shared plus 6 own operations gives 10.
    */
   public static final int AREA_OPERATION_COUNT = 10;

   /**
    * Classifier 2 has its own numbering from 0, with no shared prefix and no operations.
    */
   public static final int DATA_SERIES = 2;

   public static final int DATA_SERIES__IDENTIFIER = 0;

   public static final int DATA_SERIES__PATH = 1;

   public static final int DATA_SERIES__TIMESTAMP = 2;

   public static final int DATA_SERIES_FEATURE_COUNT = 3;

   public static final int DATA_SERIES_OPERATION_COUNT = 0;

   /**
    * Classifier 3. Its own features start at 8, after the shared prefix.
    */
   public static final int CONTAINER = 3;

   public static final int CONTAINER__IDENTIFIER = 0;

   public static final int CONTAINER__TITLE = 1;

   public static final int CONTAINER__CONFIGURATION = 2;

   public static final int CONTAINER__MODEL_ELEMENT_IDENTIFIER = 3;

   public static final int CONTAINER__TEMPLATE = 4;

   public static final int CONTAINER__DETAILS_TEMPLATE = 5;

   public static final int CONTAINER__OVERVIEW_TITLE = 6;

   public static final int CONTAINER__BADGES = 7;

   /**
    * ITEMS is an EReference, per getContainer_Items.
    */
   public static final int CONTAINER__ITEMS = 8;

   /**
    * LEVEL is an EReference, and the LEVEL block below has a CONTAINERS reference at 8.
    */
   public static final int CONTAINER__LEVEL = 9;

   public static final int CONTAINER__ACTIVATED = 10;

   /**
    * DASHBOARD_CONTAINER and DASHBOARD_CONTAINER_FOR are two separate EReferences, at 11 and 12.
    */
   public static final int CONTAINER__DASHBOARD_CONTAINER = 11;

   public static final int CONTAINER__DASHBOARD_CONTAINER_FOR = 12;

   /**
    * 8 shared plus 5 own features gives 13.
    */
   public static final int CONTAINER_FEATURE_COUNT = 13;

   public static final int CONTAINER___GET_CONFIGURATION_ENTRY_VALUE__STRING = 0;

   public static final int CONTAINER___UPDATE_CONFIGURATION_ENTRY_VALUE__STRING_STRING = 1;

   public static final int CONTAINER___SET_NEW_MODEL_ELEMENT_IDENTIFIER__STRING = 2;

   public static final int CONTAINER___SET_NEW_TITLE__STRING = 3;

   public static final int CONTAINER___ADD_ITEM__ITEM = 4;

   /**
    * Takes an Item and an int, so this operation and ADD_ITEM at 4 carry distinct IDs and distinct
    * accessor names.
    */
   public static final int CONTAINER___ADD_ITEM_AT_INDEX__ITEM_INT = 5;

   public static final int CONTAINER___REMOVE_ITEM__STRING = 6;

   /**
    * The parameters are String, LayoutZone and String. LayoutZone is the enum with classifier ID
    * 32.
    */
   public static final int CONTAINER___DROP__STRING_LAYOUTZONE_STRING = 7;

   public static final int CONTAINER___GET_ITEM__STRING = 8;

   /**
    * 4 shared plus 5 own operations gives 9.
    */
   public static final int CONTAINER_OPERATION_COUNT = 9;

   /**
    * Classifier 4. It has the same layout as CONTAINER, with its own features at 8 to 12.
    */
   public static final int LEVEL = 4;

   public static final int LEVEL__IDENTIFIER = 0;

   public static final int LEVEL__TITLE = 1;

   public static final int LEVEL__CONFIGURATION = 2;

   public static final int LEVEL__MODEL_ELEMENT_IDENTIFIER = 3;

   public static final int LEVEL__TEMPLATE = 4;

   public static final int LEVEL__DETAILS_TEMPLATE = 5;

   public static final int LEVEL__OVERVIEW_TITLE = 6;

   public static final int LEVEL__BADGES = 7;

   /**
    * CONTAINERS and AREA are EReferences, and the other own features of this class are
    * EAttributes.
    */
   public static final int LEVEL__CONTAINERS = 8;

   public static final int LEVEL__AREA = 9;

   public static final int LEVEL__NEW_CONTAINER_ACTION = 10;

   public static final int LEVEL__FULL_ROW = 11;

   public static final int LEVEL__CORRESPONDING_FLOOR = 12;

   /**
    * 8 shared plus 5 own features gives 13.
    */
   public static final int LEVEL_FEATURE_COUNT = 13;

   public static final int LEVEL___GET_CONFIGURATION_ENTRY_VALUE__STRING = 0;

   public static final int LEVEL___UPDATE_CONFIGURATION_ENTRY_VALUE__STRING_STRING = 1;

   public static final int LEVEL___SET_NEW_MODEL_ELEMENT_IDENTIFIER__STRING = 2;

   public static final int LEVEL___SET_NEW_TITLE__STRING = 3;

   public static final int LEVEL___GET_CONTAINER__STRING = 4;

   /**
    * 4 shared plus 1 own operation gives 5.
    */
   public static final int LEVEL_OPERATION_COUNT = 5;

   /**
    * Classifier 7. Its twelve own features take IDs 8 to 19.
    */
   public static final int ITEM = 7;

   public static final int ITEM__IDENTIFIER = 0;

   public static final int ITEM__TITLE = 1;

   public static final int ITEM__CONFIGURATION = 2;

   public static final int ITEM__MODEL_ELEMENT_IDENTIFIER = 3;

   public static final int ITEM__TEMPLATE = 4;

   public static final int ITEM__DETAILS_TEMPLATE = 5;

   public static final int ITEM__OVERVIEW_TITLE = 6;

   public static final int ITEM__BADGES = 7;

   /**
    * CATEGORY is an EAttribute. The ITEM_CATEGORY enum is classifier 31.
    */
   public static final int ITEM__CATEGORY = 8;

   public static final int ITEM__URL = 9;

   public static final int ITEM__CONTAINER = 10;

   /**
    * HCC is an EReference, as in AREA, but at index 11 here and 10 there, so the same name does
    * not mean the same ID across classes.
    */
   public static final int ITEM__HCC = 11;

   /**
    * MODEL_ELEMENT is an EReference, while MODEL_ELEMENT_IDENTIFIER at 3 in the shared prefix is
    * an EAttribute.
    */
   public static final int ITEM__MODEL_ELEMENT = 12;

   public static final int ITEM__ICON_URL = 13;

   /**
    * ZONE is an EAttribute, per getItem_Zone.
    */
   public static final int ITEM__ZONE = 14;

   public static final int ITEM__WHITE_ICON_URL = 15;

   public static final int ITEM__FRIENDLY_NAME = 16;

   /**
    * DASHBOARD_ITEM and DASHBOARD_ITEM_FOR are two EReferences, at 17 and 18.
    */
   public static final int ITEM__DASHBOARD_ITEM = 17;

   public static final int ITEM__DASHBOARD_ITEM_FOR = 18;

   public static final int ITEM__VIOLET_ICON_URL = 19;

   /**
    * 8 shared plus 12 own features gives 20.
    */
   public static final int ITEM_FEATURE_COUNT = 20;

   public static final int ITEM___GET_CONFIGURATION_ENTRY_VALUE__STRING = 0;

   public static final int ITEM___UPDATE_CONFIGURATION_ENTRY_VALUE__STRING_STRING = 1;

   public static final int ITEM___SET_NEW_MODEL_ELEMENT_IDENTIFIER__STRING = 2;

   public static final int ITEM___SET_NEW_TITLE__STRING = 3;

   /**
    * No operations beyond the four shared ones.
    */
   public static final int ITEM_OPERATION_COUNT = 4;

   /**
    * Classifier 5. Every feature and operation ID here equals the ITEM one of the same name, and
    * the counts (20 and 4) match. So it declares nothing of its own, and getHTMLItem is its only
    * accessor.
    */
   public static final int HTML_ITEM = 5;

   public static final int HTML_ITEM__IDENTIFIER = 0;

   public static final int HTML_ITEM__TITLE = 1;

   public static final int HTML_ITEM__CONFIGURATION = 2;

   public static final int HTML_ITEM__MODEL_ELEMENT_IDENTIFIER = 3;

   public static final int HTML_ITEM__TEMPLATE = 4;

   public static final int HTML_ITEM__DETAILS_TEMPLATE = 5;

   public static final int HTML_ITEM__OVERVIEW_TITLE = 6;

   public static final int HTML_ITEM__BADGES = 7;

   public static final int HTML_ITEM__CATEGORY = 8;

   public static final int HTML_ITEM__URL = 9;

   public static final int HTML_ITEM__CONTAINER = 10;

   public static final int HTML_ITEM__HCC = 11;

   public static final int HTML_ITEM__MODEL_ELEMENT = 12;

   public static final int HTML_ITEM__ICON_URL = 13;

   public static final int HTML_ITEM__ZONE = 14;

   public static final int HTML_ITEM__WHITE_ICON_URL = 15;

   public static final int HTML_ITEM__FRIENDLY_NAME = 16;

   public static final int HTML_ITEM__DASHBOARD_ITEM = 17;

   public static final int HTML_ITEM__DASHBOARD_ITEM_FOR = 18;

   public static final int HTML_ITEM__VIOLET_ICON_URL = 19;

   /**
    * Equal to ITEM_FEATURE_COUNT.
    */
   public static final int HTML_ITEM_FEATURE_COUNT = 20;

   public static final int HTML_ITEM___GET_CONFIGURATION_ENTRY_VALUE__STRING = 0;

   public static final int HTML_ITEM___UPDATE_CONFIGURATION_ENTRY_VALUE__STRING_STRING = 1;

   public static final int HTML_ITEM___SET_NEW_MODEL_ELEMENT_IDENTIFIER__STRING = 2;

   public static final int HTML_ITEM___SET_NEW_TITLE__STRING = 3;

   public static final int HTML_ITEM_OPERATION_COUNT = 4;

   /**
    * Classifier 8: two attributes, key and value, and no operations.
    */
   public static final int ENTRY = 8;

   public static final int ENTRY__KEY = 0;

   public static final int ENTRY__VALUE = 1;

   public static final int ENTRY_FEATURE_COUNT = 2;

   public static final int ENTRY_OPERATION_COUNT = 0;

   /**
    * Classifier 9, shaped like ENTRY, with name and text attributes.
    */
   public static final int BADGE = 9;

   public static final int BADGE__NAME = 0;

   public static final int BADGE__TEXT = 1;

   public static final int BADGE_FEATURE_COUNT = 2;

   public static final int BADGE_OPERATION_COUNT = 0;

   /**
    * Classifier 10, a second shared prefix. Features 0 to 6 and operations 0 and 1 reappear at the
    * same numbers in every widget block from 11 to 19. ICON_PATH is 0 and IDENTIFIER is 1 here,
    * the reverse of how the HCCUI_ELEMENT prefix starts.
    */
   public static final int WIDGET = 10;

   public static final int WIDGET__ICON_PATH = 0;

   public static final int WIDGET__IDENTIFIER = 1;

   /**
    * ACTIONS and ACTION_EXECUTOR are EAttributes, while CONFIGURATION and DATA_SERIES are
    * EReferences, per the accessors below.
    */
   public static final int WIDGET__ACTIONS = 2;

   public static final int WIDGET__ACTION_EXECUTOR = 3;

   /**
    * SIZE is an EAttribute.
    */
   public static final int WIDGET__SIZE = 4;

   public static final int WIDGET__CONFIGURATION = 5;

   public static final int WIDGET__DATA_SERIES = 6;

   /**
    * Seven shared widget features, so widget-specific ones begin at 7.
    */
   public static final int WIDGET_FEATURE_COUNT = 7;

   /**
    * Two widget operations. No widget block adds another, since each widget OPERATION_COUNT below
    * is 2.
    */
   public static final int WIDGET___EXECUTE_ACTION__STRING = 0;

   public static final int WIDGET___SET_CONFIGURATION_PROPERTY__STRING_STRING = 1;

   public static final int WIDGET_OPERATION_COUNT = 2;

   /**
    * Classifier 11. Its own features are 7 to 15.
    */
   public static final int WEATHER_WIDGET = 11;

   public static final int WEATHER_WIDGET__ICON_PATH = 0;

   public static final int WEATHER_WIDGET__IDENTIFIER = 1;

   public static final int WEATHER_WIDGET__ACTIONS = 2;

   public static final int WEATHER_WIDGET__ACTION_EXECUTOR = 3;

   public static final int WEATHER_WIDGET__SIZE = 4;

   public static final int WEATHER_WIDGET__CONFIGURATION = 5;

   public static final int WEATHER_WIDGET__DATA_SERIES = 6;

   /**
    * First own feature, at 7.
    */
   public static final int WEATHER_WIDGET__DATE_MILLIS = 7;

   public static final int WEATHER_WIDGET__CURRENT_TEMPERATURE = 8;

   public static final int WEATHER_WIDGET__CURRENT_WIND_SPEED = 9;

   public static final int WEATHER_WIDGET__CURRENT_WIND_CARDINAL_DIRECTION = 10;

   public static final int WEATHER_WIDGET__CURRENT_HUMIDITY = 11;

   public static final int WEATHER_WIDGET__CURRENT_CLOUDINESS = 12;

   /**
    * The three template attributes sit at the end of this block. In MOVEMENT_WIDGET they sit in
    * the middle, and in LAMP_WIDGET they open the own features. So their IDs differ between widget
    * classes and must be taken from each class's own constants.
    */
   public static final int WEATHER_WIDGET__TEMPLATE_SMALL = 13;

   public static final int WEATHER_WIDGET__TEMPLATE_MEDIUM = 14;

   public static final int WEATHER_WIDGET__TEMPLATE_LARGE = 15;

   /**
    * 7 shared plus 9 own features gives 16.
    */
   public static final int WEATHER_WIDGET_FEATURE_COUNT = 16;

   public static final int WEATHER_WIDGET___EXECUTE_ACTION__STRING = 0;

   public static final int WEATHER_WIDGET___SET_CONFIGURATION_PROPERTY__STRING_STRING = 1;

   public static final int WEATHER_WIDGET_OPERATION_COUNT = 2;

   /**
    * Classifier 12. Its own features are 7 to 14.
    */
   public static final int MOVEMENT_WIDGET = 12;

   public static final int MOVEMENT_WIDGET__ICON_PATH = 0;

   public static final int MOVEMENT_WIDGET__IDENTIFIER = 1;

   public static final int MOVEMENT_WIDGET__ACTIONS = 2;

   public static final int MOVEMENT_WIDGET__ACTION_EXECUTOR = 3;

   public static final int MOVEMENT_WIDGET__SIZE = 4;

   public static final int MOVEMENT_WIDGET__CONFIGURATION = 5;

   public static final int MOVEMENT_WIDGET__DATA_SERIES = 6;

   /**
    * Widget-specific IDs begin here at 7, right after the seven shared widget features.
    */
   public static final int MOVEMENT_WIDGET__NUMBER_OF_SENSORS = 7;

   public static final int MOVEMENT_WIDGET__NUMBER_OF_SENSORS_WITH_MOVEMENT_DETECTED = 8;

   public static final int MOVEMENT_WIDGET__LAST_MOVEMENT_DETECTED_DATE = 9;

   public static final int MOVEMENT_WIDGET__TEMPLATE_SMALL = 10;

   public static final int MOVEMENT_WIDGET__TEMPLATE_MEDIUM = 11;

   public static final int MOVEMENT_WIDGET__TEMPLATE_LARGE = 12;

   public static final int MOVEMENT_WIDGET__PLACES_WITH_MOVEMENT = 13;

   /**
    * DETECTED_MOVEMENTS is an EReference, unlike the other own features of this class.
    */
   public static final int MOVEMENT_WIDGET__DETECTED_MOVEMENTS = 14;

   /**
    * 7 shared plus 8 own features gives 15.
    */
   public static final int MOVEMENT_WIDGET_FEATURE_COUNT = 15;

   public static final int MOVEMENT_WIDGET___EXECUTE_ACTION__STRING = 0;

   public static final int MOVEMENT_WIDGET___SET_CONFIGURATION_PROPERTY__STRING_STRING = 1;

   public static final int MOVEMENT_WIDGET_OPERATION_COUNT = 2;

   /**
    * Classifier 13. Its own features are 7 to 12, all EAttributes per the accessors.
    */
   public static final int CONTACT_WIDGET = 13;

   public static final int CONTACT_WIDGET__ICON_PATH = 0;

   public static final int CONTACT_WIDGET__IDENTIFIER = 1;

   public static final int CONTACT_WIDGET__ACTIONS = 2;

   public static final int CONTACT_WIDGET__ACTION_EXECUTOR = 3;

   public static final int CONTACT_WIDGET__SIZE = 4;

   public static final int CONTACT_WIDGET__CONFIGURATION = 5;

   public static final int CONTACT_WIDGET__DATA_SERIES = 6;

   public static final int CONTACT_WIDGET__NUMBER_OF_SENSORS = 7;

   public static final int CONTACT_WIDGET__NUMBER_OF_SENSORS_OPEN = 8;

   public static final int CONTACT_WIDGET__TEMPLATE_SMALL = 9;

   public static final int CONTACT_WIDGET__TEMPLATE_MEDIUM = 10;

   public static final int CONTACT_WIDGET__TEMPLATE_LARGE = 11;

   public static final int CONTACT_WIDGET__PLACES_WITH_NO_CONTACT = 12;

   /**
    * 7 shared plus 6 own features gives 13.
    */
   public static final int CONTACT_WIDGET_FEATURE_COUNT = 13;

   public static final int CONTACT_WIDGET___EXECUTE_ACTION__STRING = 0;

   public static final int CONTACT_WIDGET___SET_CONFIGURATION_PROPERTY__STRING_STRING = 1;

   public static final int CONTACT_WIDGET_OPERATION_COUNT = 2;

   /**
    * Classifier 14, with the same shape and numbers as CONTACT_WIDGET: two counts, three
    * templates, then one list of places at 12.
    */
   public static final int DOOR_WIDGET = 14;

   public static final int DOOR_WIDGET__ICON_PATH = 0;

   public static final int DOOR_WIDGET__IDENTIFIER = 1;

   public static final int DOOR_WIDGET__ACTIONS = 2;

   public static final int DOOR_WIDGET__ACTION_EXECUTOR = 3;

   public static final int DOOR_WIDGET__SIZE = 4;

   public static final int DOOR_WIDGET__CONFIGURATION = 5;

   public static final int DOOR_WIDGET__DATA_SERIES = 6;

   public static final int DOOR_WIDGET__NUMBER_OF_DOORS = 7;

   public static final int DOOR_WIDGET__NUMBER_OF_OPEN_DOORS = 8;

   public static final int DOOR_WIDGET__TEMPLATE_SMALL = 9;

   public static final int DOOR_WIDGET__TEMPLATE_MEDIUM = 10;

   public static final int DOOR_WIDGET__TEMPLATE_LARGE = 11;

   public static final int DOOR_WIDGET__PLACES_WITH_OPEN_DOORS = 12;

   public static final int DOOR_WIDGET_FEATURE_COUNT = 13;

   public static final int DOOR_WIDGET___EXECUTE_ACTION__STRING = 0;

   public static final int DOOR_WIDGET___SET_CONFIGURATION_PROPERTY__STRING_STRING = 1;

   public static final int DOOR_WIDGET_OPERATION_COUNT = 2;

   /**
    * Classifier 15, numbered exactly like DOOR_WIDGET.
    */
   public static final int WINDOW_WIDGET = 15;

   public static final int WINDOW_WIDGET__ICON_PATH = 0;

   public static final int WINDOW_WIDGET__IDENTIFIER = 1;

   public static final int WINDOW_WIDGET__ACTIONS = 2;

   public static final int WINDOW_WIDGET__ACTION_EXECUTOR = 3;

   public static final int WINDOW_WIDGET__SIZE = 4;

   public static final int WINDOW_WIDGET__CONFIGURATION = 5;

   public static final int WINDOW_WIDGET__DATA_SERIES = 6;

   public static final int WINDOW_WIDGET__NUMBER_OF_WINDOWS = 7;

   public static final int WINDOW_WIDGET__NUMBER_OF_OPEN_WINDOWS = 8;

   public static final int WINDOW_WIDGET__TEMPLATE_SMALL = 9;

   public static final int WINDOW_WIDGET__TEMPLATE_MEDIUM = 10;

   public static final int WINDOW_WIDGET__TEMPLATE_LARGE = 11;

   public static final int WINDOW_WIDGET__PLACES_WITH_OPEN_WINDOWS = 12;

   public static final int WINDOW_WIDGET_FEATURE_COUNT = 13;

   public static final int WINDOW_WIDGET___EXECUTE_ACTION__STRING = 0;

   public static final int WINDOW_WIDGET___SET_CONFIGURATION_PROPERTY__STRING_STRING = 1;

   public static final int WINDOW_WIDGET_OPERATION_COUNT = 2;

   /**
    * Classifier 16. Here the templates come first among the own features, at 7 to 9.
    */
   public static final int LAMP_WIDGET = 16;

   public static final int LAMP_WIDGET__ICON_PATH = 0;

   public static final int LAMP_WIDGET__IDENTIFIER = 1;

   public static final int LAMP_WIDGET__ACTIONS = 2;

   public static final int LAMP_WIDGET__ACTION_EXECUTOR = 3;

   public static final int LAMP_WIDGET__SIZE = 4;

   public static final int LAMP_WIDGET__CONFIGURATION = 5;

   public static final int LAMP_WIDGET__DATA_SERIES = 6;

   public static final int LAMP_WIDGET__TEMPLATE_SMALL = 7;

   public static final int LAMP_WIDGET__TEMPLATE_MEDIUM = 8;

   public static final int LAMP_WIDGET__TEMPLATE_LARGE = 9;

   /**
    * The lamp counts follow the templates, at 10 and 11.
    */
   public static final int LAMP_WIDGET__NUMBER_OF_LAMPS = 10;

   public static final int LAMP_WIDGET__NUMBER_OF_LAMPS_ON = 11;

   public static final int LAMP_WIDGET__PLACES_WITH_LAMPS_ON = 12;

   /**
    * ACTIVE_LAMPS is an EReference.
    */
   public static final int LAMP_WIDGET__ACTIVE_LAMPS = 13;

   /**
    * 7 shared plus 7 own features gives 14.
    */
   public static final int LAMP_WIDGET_FEATURE_COUNT = 14;

   public static final int LAMP_WIDGET___EXECUTE_ACTION__STRING = 0;

   public static final int LAMP_WIDGET___SET_CONFIGURATION_PROPERTY__STRING_STRING = 1;

   public static final int LAMP_WIDGET_OPERATION_COUNT = 2;

   /**
    * Classifier 17. Its five own attributes are at 7 to 11.
    */
   public static final int SITUATION_WIDGET = 17;

   public static final int SITUATION_WIDGET__ICON_PATH = 0;

   public static final int SITUATION_WIDGET__IDENTIFIER = 1;

   public static final int SITUATION_WIDGET__ACTIONS = 2;

   public static final int SITUATION_WIDGET__ACTION_EXECUTOR = 3;

   public static final int SITUATION_WIDGET__SIZE = 4;

   public static final int SITUATION_WIDGET__CONFIGURATION = 5;

   public static final int SITUATION_WIDGET__DATA_SERIES = 6;

   public static final int SITUATION_WIDGET__TEMPLATE_SMALL = 7;

   public static final int SITUATION_WIDGET__TEMPLATE_MEDIUM = 8;

   public static final int SITUATION_WIDGET__TEMPLATE_LARGE = 9;

   /**
    * SITUATION_IDENTIFIER and SITUATION_TIMESTAMP are EAttributes placed after the templates.
    */
   public static final int SITUATION_WIDGET__SITUATION_IDENTIFIER = 10;

   public static final int SITUATION_WIDGET__SITUATION_TIMESTAMP = 11;

   public static final int SITUATION_WIDGET_FEATURE_COUNT = 12;

   public static final int SITUATION_WIDGET___EXECUTE_ACTION__STRING = 0;

   public static final int SITUATION_WIDGET___SET_CONFIGURATION_PROPERTY__STRING_STRING = 1;

   public static final int SITUATION_WIDGET_OPERATION_COUNT = 2;

   /**
    * Classifier 18. Its own features are 7 to 17.
    */
   public static final int TEMPERATURE_WIDGET = 18;

   public static final int TEMPERATURE_WIDGET__ICON_PATH = 0;

   public static final int TEMPERATURE_WIDGET__IDENTIFIER = 1;

   public static final int TEMPERATURE_WIDGET__ACTIONS = 2;

   public static final int TEMPERATURE_WIDGET__ACTION_EXECUTOR = 3;

   public static final int TEMPERATURE_WIDGET__SIZE = 4;

   public static final int TEMPERATURE_WIDGET__CONFIGURATION = 5;

   public static final int TEMPERATURE_WIDGET__DATA_SERIES = 6;

   /**
    * Temperature and its trend sit at 7 and 8. AIR_QUALITY_WIDGET holds attributes of the same
    * names at 11 and 12.
    */
   public static final int TEMPERATURE_WIDGET__CURRENT_TEMPERATURE = 7;

   public static final int TEMPERATURE_WIDGET__CURRENT_TEMPERATURE_TREND = 8;

   public static final int TEMPERATURE_WIDGET__TARGET_TEMPERATURE = 9;

   public static final int TEMPERATURE_WIDGET__OUTSIDE_TEMPERATURE = 10;

   public static final int TEMPERATURE_WIDGET__ROOM_NAME = 11;

   public static final int TEMPERATURE_WIDGET__TEMPLATE_SMALL = 12;

   public static final int TEMPERATURE_WIDGET__TEMPLATE_MEDIUM = 13;

   public static final int TEMPERATURE_WIDGET__TEMPLATE_LARGE = 14;

   /**
    * STATISTICS is an EReference, and the rest of this class's own features are EAttributes.
    */
   public static final int TEMPERATURE_WIDGET__STATISTICS = 15;

   public static final int TEMPERATURE_WIDGET__ROOM_IDENTIFIERS = 16;

   public static final int TEMPERATURE_WIDGET__CURRENT_ROOM_IDENTIFIER = 17;

   /**
    * 7 shared plus 11 own features gives 18.
    */
   public static final int TEMPERATURE_WIDGET_FEATURE_COUNT = 18;

   public static final int TEMPERATURE_WIDGET___EXECUTE_ACTION__STRING = 0;

   public static final int TEMPERATURE_WIDGET___SET_CONFIGURATION_PROPERTY__STRING_STRING = 1;

   public static final int TEMPERATURE_WIDGET_OPERATION_COUNT = 2;

   /**
    * Classifier 19. Its own features are 7 to 20, the largest widget block.
    */
   public static final int AIR_QUALITY_WIDGET = 19;

   public static final int AIR_QUALITY_WIDGET__ICON_PATH = 0;

   public static final int AIR_QUALITY_WIDGET__IDENTIFIER = 1;

   public static final int AIR_QUALITY_WIDGET__ACTIONS = 2;

   public static final int AIR_QUALITY_WIDGET__ACTION_EXECUTOR = 3;

   public static final int AIR_QUALITY_WIDGET__SIZE = 4;

   public static final int AIR_QUALITY_WIDGET__CONFIGURATION = 5;

   public static final int AIR_QUALITY_WIDGET__DATA_SERIES = 6;

   /**
    * Values and trends alternate from 7 to 12: carbon dioxide, humidity, then current temperature.
    */
   public static final int AIR_QUALITY_WIDGET__CARBON_DIOXIDE = 7;

   public static final int AIR_QUALITY_WIDGET__CARBON_DIOXIDE_TREND = 8;

   public static final int AIR_QUALITY_WIDGET__HUMIDITY = 9;

   public static final int AIR_QUALITY_WIDGET__HUMIDITY_TREND = 10;

   public static final int AIR_QUALITY_WIDGET__CURRENT_TEMPERATURE = 11;

   public static final int AIR_QUALITY_WIDGET__CURRENT_TEMPERATURE_TREND = 12;

   public static final int AIR_QUALITY_WIDGET__WINDOW_OPEN = 13;

   public static final int AIR_QUALITY_WIDGET__TEMPLATE_SMALL = 14;

   public static final int AIR_QUALITY_WIDGET__TEMPLATE_MEDIUM = 15;

   public static final int AIR_QUALITY_WIDGET__TEMPLATE_LARGE = 16;

   public static final int AIR_QUALITY_WIDGET__ROOM_IDENTIFIERS = 17;

   public static final int AIR_QUALITY_WIDGET__CURRENT_ROOM_IDENTIFIER = 18;

   /**
    * ROOM_NAME is 19 here but is declared before the template constants in Literals. Declaration
    * order does not matter there, only these numbers do.
    */
   public static final int AIR_QUALITY_WIDGET__ROOM_NAME = 19;

   public static final int AIR_QUALITY_WIDGET__SMILEY_ICON = 20;

   /**
    * 7 shared plus 14 own features gives 21.
    */
   public static final int AIR_QUALITY_WIDGET_FEATURE_COUNT = 21;

   public static final int AIR_QUALITY_WIDGET___EXECUTE_ACTION__STRING = 0;

   public static final int AIR_QUALITY_WIDGET___SET_CONFIGURATION_PROPERTY__STRING_STRING = 1;

   public static final int AIR_QUALITY_WIDGET_OPERATION_COUNT = 2;

   /**
    * Classifier 20: two attributes, MODEL_ID and QUERY, and no operations.
    */
   public static final int QUERY_VALUE = 20;

   public static final int QUERY_VALUE__MODEL_ID = 0;

   public static final int QUERY_VALUE__QUERY = 1;

   public static final int QUERY_VALUE_FEATURE_COUNT = 2;

   public static final int QUERY_VALUE_OPERATION_COUNT = 0;

   /**
    * Classifier 21, with key and value attributes at 0 and 1, the same shape as ENTRY.
    */
   public static final int ESTRING_TO_ESTRING_MAP = 21;

   public static final int ESTRING_TO_ESTRING_MAP__KEY = 0;

   public static final int ESTRING_TO_ESTRING_MAP__VALUE = 1;

   public static final int ESTRING_TO_ESTRING_MAP_FEATURE_COUNT = 2;

   public static final int ESTRING_TO_ESTRING_MAP_OPERATION_COUNT = 0;

   /**
    * Classifier 22 has no features and no operations, so its instances carry no modelled data of
    * their own.
    */
   public static final int LIST_ENTRY = 22;

   public static final int LIST_ENTRY_FEATURE_COUNT = 0;

   public static final int LIST_ENTRY_OPERATION_COUNT = 0;

   /**
    * Classifiers 23 to 28 are small records built from value, counter, timestamp, id and name
    * attributes. Each numbers its attributes from 0 on its own, and none has operations.
    */
   public static final int NAME_ENTRY = 23;

   public static final int NAME_ENTRY__VALUE = 0;

   public static final int NAME_ENTRY_FEATURE_COUNT = 1;

   public static final int NAME_ENTRY_OPERATION_COUNT = 0;

   /**
    * VALUE is 0, as in NAME_ENTRY, and COUNTER follows at 1.
    */
   public static final int NAME_ENTRY_WITH_COUNTER = 24;

   public static final int NAME_ENTRY_WITH_COUNTER__VALUE = 0;

   public static final int NAME_ENTRY_WITH_COUNTER__COUNTER = 1;

   public static final int NAME_ENTRY_WITH_COUNTER_FEATURE_COUNT = 2;

   public static final int NAME_ENTRY_WITH_COUNTER_OPERATION_COUNT = 0;

   /**
    * TIMESTAMP is 0 here but 1 in NAME_ENTRY_WITH_TIMESTAMP, so the two blocks cannot share an
    * index.
    */
   public static final int TIMESTAMP_ENTRY = 25;

   public static final int TIMESTAMP_ENTRY__TIMESTAMP = 0;

   public static final int TIMESTAMP_ENTRY_FEATURE_COUNT = 1;

   public static final int TIMESTAMP_ENTRY_OPERATION_COUNT = 0;

   public static final int NAME_ENTRY_WITH_TIMESTAMP = 26;

   public static final int NAME_ENTRY_WITH_TIMESTAMP__VALUE = 0;

   public static final int NAME_ENTRY_WITH_TIMESTAMP__TIMESTAMP = 1;

   public static final int NAME_ENTRY_WITH_TIMESTAMP_FEATURE_COUNT = 2;

   public static final int NAME_ENTRY_WITH_TIMESTAMP_OPERATION_COUNT = 0;

   public static final int IDENTIFIED_VALUE_ENTRY = 27;

   public static final int IDENTIFIED_VALUE_ENTRY__ID = 0;

   public static final int IDENTIFIED_VALUE_ENTRY__VALUE = 1;

   public static final int IDENTIFIED_VALUE_ENTRY_FEATURE_COUNT = 2;

   public static final int IDENTIFIED_VALUE_ENTRY_OPERATION_COUNT = 0;

   /**
    * NAME is inserted between ID and VALUE, which moves VALUE from 1 to 2.
    */
   public static final int IDENTIFIED_AND_NAMED_VALUE_ENTRY = 28;

   public static final int IDENTIFIED_AND_NAMED_VALUE_ENTRY__ID = 0;

   public static final int IDENTIFIED_AND_NAMED_VALUE_ENTRY__NAME = 1;

   public static final int IDENTIFIED_AND_NAMED_VALUE_ENTRY__VALUE = 2;

   public static final int IDENTIFIED_AND_NAMED_VALUE_ENTRY_FEATURE_COUNT = 3;

   public static final int IDENTIFIED_AND_NAMED_VALUE_ENTRY_OPERATION_COUNT = 0;

   /**
    * Classifiers 29 to 32 are EEnums, per getValueTrend to getLayoutZone, so they have no feature
    * or operation counts.
    */
   public static final int VALUE_TREND = 29;

   public static final int WIDGET_SIZE = 30;

   public static final int ITEM_CATEGORY = 31;

   public static final int LAYOUT_ZONE = 32;

   /**
    * Classifiers 33 to 37 are EDataTypes per their accessors, again without feature or operation
    * counts.
    */
   public static final int AREA_OBSERVER = 33;

   public static final int OPTIONAL = 34;

   public static final int WIDGET_ACTION_EXCEPTION = 35;

   public static final int WIDGET_ACTION_EXECUTOR = 36;

   /**
    * Highest classifier ID, so the package has 38 classifiers in all.
    */
   public static final int WIDGET_FACTORY = 37;

   /**
    * Meta-object accessors start here. Each returns the Ecore object for one classifier, feature
    * or operation. Literals below stores each result in a constant spelled like the matching int
    * ID.
    */
   public EClass getHCCUI();

   /**
    * References and attributes come back as EReference or EAttribute, so the return type shows
    * whether a feature links to other objects or holds a value.
    */
   public EReference getHCCUI_Areas();

   public EReference getHCCUI_Dashboard();

   public EAttribute getHCCUI_Username();

   public EAttribute getHCCUI_Locale();

   public EReference getHCCUI_Widgets();

   /**
    * Operation accessors put a double underscore before the operation name and before the
    * parameter type list, matching the int ID constants.
    */
   public EOperation getHCCUI__AddItemToDashboard__Item();

   public EOperation getHCCUI__AddContainerToDashboard__Container();

   public EOperation getHCCUI__RemoveFromDashboard__String();

   public EOperation getHCCUI__GetArea__String();

   /**
    * Only the features this class adds have accessors. Its shared features are reached through the
    * getHCCUIElement_ accessors.
    */
   public EClass getArea();

   public EReference getArea_Levels();

   public EAttribute getArea_IconURL();

   public EReference getArea_Hcc();

   public EAttribute getArea_Observer();

   public EAttribute getArea_HideOverview();

   public EAttribute getArea_ActiveIconURL();

   public EAttribute getArea_WidgetIDs();

   public EOperation getArea__MoveToTrash__Item();

   public EOperation getArea__RestoreFromTrash__Item();

   public EOperation getArea__GetLevel__String();

   public EOperation getArea__AddWidget__String_WidgetSize_Map();

   public EOperation getArea__RemoveWidget__String();

   public EOperation getArea__ResizeWidget__String_WidgetSize();

   /**
    * DataSeries has accessors for all three of its features, since it shares none.
    */
   public EClass getDataSeries();

   public EAttribute getDataSeries_Identifier();

   public EAttribute getDataSeries_Path();

   public EAttribute getDataSeries_Timestamp();

   public EClass getContainer();

   public EReference getContainer_Items();

   public EReference getContainer_Level();

   public EAttribute getContainer_Activated();

   public EReference getContainer_DashboardContainer();

   public EReference getContainer_DashboardContainerFor();

   public EOperation getContainer__AddItem__Item();

   public EOperation getContainer__AddItemAtIndex__Item_int();

   public EOperation getContainer__RemoveItem__String();

   public EOperation getContainer__Drop__String_LayoutZone_String();

   public EOperation getContainer__GetItem__String();

   public EClass getLevel();

   public EReference getLevel_Containers();

   public EReference getLevel_Area();

   public EAttribute getLevel_NewContainerAction();

   public EAttribute getLevel_FullRow();

   public EAttribute getLevel_CorrespondingFloor();

   public EOperation getLevel__GetContainer__String();

   /**
    * HTMLItem has no feature or operation accessors of its own, in line with its ID block, which
    * only repeats ITEM.
    */
   public EClass getHTMLItem();

   /**
    * Accessors for the shared prefix used by AREA, CONTAINER, LEVEL, ITEM and HTML_ITEM. These are
    * the only meta-objects this interface offers for IDs 0 to 7 of those classes.
    */
   public EClass getHCCUIElement();

   public EAttribute getHCCUIElement_Identifier();

   public EAttribute getHCCUIElement_Title();

   public EReference getHCCUIElement_Configuration();

   public EAttribute getHCCUIElement_ModelElementIdentifier();

   public EAttribute getHCCUIElement_Template();

   public EAttribute getHCCUIElement_DetailsTemplate();

   public EAttribute getHCCUIElement_OverviewTitle();

   public EReference getHCCUIElement_Badges();

   /**
    * Returns the operation with ID 0 in every block that repeats the shared prefix.
    */
   public EOperation getHCCUIElement__GetConfigurationEntryValue__String();

   public EOperation getHCCUIElement__UpdateConfigurationEntryValue__String_String();

   public EOperation getHCCUIElement__SetNewModelElementIdentifier__String();

   public EOperation getHCCUIElement__SetNewTitle__String();

   /**
    * Accessors for Item's twelve own features, IDs 8 to 19.
    */
   public EClass getItem();

   public EAttribute getItem_Category();

   public EAttribute getItem_Url();

   public EReference getItem_Container();

   public EReference getItem_Hcc();

   public EReference getItem_ModelElement();

   public EAttribute getItem_IconURL();

   public EAttribute getItem_Zone();

   public EAttribute getItem_WhiteIconURL();

   public EAttribute getItem_FriendlyName();

   /**
    * Two separate EReferences, as with the container pair.
    */
   public EReference getItem_DashboardItem();

   public EReference getItem_DashboardItemFor();

   public EAttribute getItem_VioletIconURL();

   public EClass getEntry();

   public EAttribute getEntry_Key();

   public EAttribute getEntry_Value();

   public EClass getBadge();

   public EAttribute getBadge_Name();

   public EAttribute getBadge_Text();

   /**
    * The Widget accessors cover features 0 to 6 and both operations shared by every widget block.
    * The subclass accessors that follow cover only their own features.
    */
   public EClass getWidget();

   public EAttribute getWidget_IconPath();

   public EAttribute getWidget_Identifier();

   /**
    * Actions and the action executor are both EAttributes.
    */
   public EAttribute getWidget_Actions();

   public EAttribute getWidget_ActionExecutor();

   public EAttribute getWidget_Size();

   public EReference getWidget_Configuration();

   public EReference getWidget_DataSeries();

   public EOperation getWidget__ExecuteAction__String();

   public EOperation getWidget__SetConfigurationProperty__String_String();

   public EClass getWeatherWidget();

   public EAttribute getWeatherWidget_DateMillis();

   public EAttribute getWeatherWidget_CurrentTemperature();

   public EAttribute getWeatherWidget_CurrentWindSpeed();

   public EAttribute getWeatherWidget_CurrentWindCardinalDirection();

   public EAttribute getWeatherWidget_CurrentHumidity();

   public EAttribute getWeatherWidget_CurrentCloudiness();

   public EAttribute getWeatherWidget_TemplateSmall();

   public EAttribute getWeatherWidget_TemplateMedium();

   public EAttribute getWeatherWidget_TemplateLarge();

   public EClass getMovementWidget();

   public EAttribute getMovementWidget_NumberOfSensors();

   public EAttribute getMovementWidget_NumberOfSensorsWithMovementDetected();

   public EAttribute getMovementWidget_LastMovementDetectedDate();

   public EAttribute getMovementWidget_TemplateSmall();

   public EAttribute getMovementWidget_TemplateMedium();

   public EAttribute getMovementWidget_TemplateLarge();

   public EAttribute getMovementWidget_PlacesWithMovement();

   /**
    * The only reference among the movement widget's own features.
    */
   public EReference getMovementWidget_DetectedMovements();

   public EClass getContactWidget();

   public EAttribute getContactWidget_NumberOfSensors();

   public EAttribute getContactWidget_NumberOfSensorsOpen();

   public EAttribute getContactWidget_TemplateSmall();

   public EAttribute getContactWidget_TemplateMedium();

   public EAttribute getContactWidget_TemplateLarge();

   public EAttribute getContactWidget_PlacesWithNoContact();

   public EClass getDoorWidget();

   public EAttribute getDoorWidget_NumberOfDoors();

   public EAttribute getDoorWidget_NumberOfOpenDoors();

   public EAttribute getDoorWidget_TemplateSmall();

   public EAttribute getDoorWidget_TemplateMedium();

   public EAttribute getDoorWidget_TemplateLarge();

   public EAttribute getDoorWidget_PlacesWithOpenDoors();

   public EClass getWindowWidget();

   public EAttribute getWindowWidget_NumberOfWindows();

   public EAttribute getWindowWidget_NumberOfOpenWindows();

   public EAttribute getWindowWidget_TemplateSmall();

   public EAttribute getWindowWidget_TemplateMedium();

   public EAttribute getWindowWidget_TemplateLarge();

   public EAttribute getWindowWidget_PlacesWithOpenWindows();

   public EClass getLampWidget();

   public EAttribute getLampWidget_TemplateSmall();

   public EAttribute getLampWidget_TemplateMedium();

   public EAttribute getLampWidget_TemplateLarge();

   public EAttribute getLampWidget_NumberOfLamps();

   public EAttribute getLampWidget_NumberOfLampsOn();

   public EAttribute getLampWidget_PlacesWithLampsOn();

   /**
    * The only reference among the lamp widget's own features.
    */
   public EReference getLampWidget_ActiveLamps();

   public EClass getSituationWidget();

   public EAttribute getSituationWidget_TemplateSmall();

   public EAttribute getSituationWidget_TemplateMedium();

   public EAttribute getSituationWidget_TemplateLarge();

   public EAttribute getSituationWidget_SituationIdentifier();

   public EAttribute getSituationWidget_SituationTimestamp();

   public EClass getTemperatureWidget();

   public EAttribute getTemperatureWidget_CurrentTemperature();

   public EAttribute getTemperatureWidget_CurrentTemperatureTrend();

   public EAttribute getTemperatureWidget_TargetTemperature();

   public EAttribute getTemperatureWidget_OutsideTemperature();

   public EAttribute getTemperatureWidget_RoomName();

   public EAttribute getTemperatureWidget_TemplateSmall();

   public EAttribute getTemperatureWidget_TemplateMedium();

   public EAttribute getTemperatureWidget_TemplateLarge();

   /**
    * The only reference among the temperature widget's own features.
    */
   public EReference getTemperatureWidget_Statistics();

   public EAttribute getTemperatureWidget_RoomIdentifiers();

   public EAttribute getTemperatureWidget_CurrentRoomIdentifier();

   public EClass getAirQualityWidget();

   public EAttribute getAirQualityWidget_CarbonDioxide();

   public EAttribute getAirQualityWidget_CarbonDioxideTrend();

   public EAttribute getAirQualityWidget_Humidity();

   public EAttribute getAirQualityWidget_HumidityTrend();

   public EAttribute getAirQualityWidget_CurrentTemperature();

   public EAttribute getAirQualityWidget_CurrentTemperatureTrend();

   public EAttribute getAirQualityWidget_WindowOpen();

   public EAttribute getAirQualityWidget_RoomName();

   public EAttribute getAirQualityWidget_SmileyIcon();

   public EAttribute getAirQualityWidget_TemplateSmall();

   public EAttribute getAirQualityWidget_TemplateMedium();

   public EAttribute getAirQualityWidget_TemplateLarge();

   public EAttribute getAirQualityWidget_RoomIdentifiers();

   public EAttribute getAirQualityWidget_CurrentRoomIdentifier();

   /**
    * Accessors for the record classes 20 to 28 follow, one per attribute. getListEntry has no
    * attribute accessors because its class has no features.
    */
   public EClass getQueryValue();

   public EAttribute getQueryValue_ModelID();

   public EAttribute getQueryValue_Query();

   public EClass getEStringToEStringMap();

   public EAttribute getEStringToEStringMap_Key();

   public EAttribute getEStringToEStringMap_Value();

   public EClass getListEntry();

   public EClass getNameEntry();

   public EAttribute getNameEntry_Value();

   public EClass getNameEntryWithCounter();

   public EAttribute getNameEntryWithCounter_Value();

   public EAttribute getNameEntryWithCounter_Counter();

   public EClass getTimestampEntry();

   public EAttribute getTimestampEntry_Timestamp();

   public EClass getNameEntryWithTimestamp();

   public EAttribute getNameEntryWithTimestamp_Value();

   public EAttribute getNameEntryWithTimestamp_Timestamp();

   public EClass getIdentifiedValueEntry();

   public EAttribute getIdentifiedValueEntry_Id();

   public EAttribute getIdentifiedValueEntry_Value();

   public EClass getIdentifiedAndNamedValueEntry();

   public EAttribute getIdentifiedAndNamedValueEntry_Id();

   public EAttribute getIdentifiedAndNamedValueEntry_Name();

   public EAttribute getIdentifiedAndNamedValueEntry_Value();

   /**
    * Enum and data type accessors return EEnum and EDataType rather than EClass, which is how
    * classifiers 29 to 37 differ from the classes.
    */
   public EEnum getValueTrend();

   public EEnum getWidgetSize();

   public EEnum getItemCategory();

   public EEnum getLayoutZone();

   public EDataType getAreaObserver();

   public EDataType getOptional();

   public EDataType getWidgetActionException();

   public EDataType getWidgetActionExecutor();

   public EDataType getWidgetFactory();

   public HCCUIFactory getHCCUIFactory();

   /**
    * Holds each meta-object as a static final constant named like the int ID for the same element.
    * Inside this interface those names shadow the outer int constants, so Literals.HCCUI is the
    * EClass while HCCUIPackage.HCCUI is the int 0.
    */
   public interface Literals {
      /**
       * Every initializer here reads HCCUIPackage.eINSTANCE. So the first access to any Literals
       * field triggers initialization of HCCUIPackage, which calls HCCUIPackageImpl.init() once,
       * and these values are fixed from then on.
       */
      public static final EClass HCCUI = HCCUIPackage.eINSTANCE.getHCCUI();

      /**
       * Only features that a class declares get a Literals constant. Shared prefix features of
       * AREA, ITEM and the widgets appear once, under HCCUI_ELEMENT or WIDGET.
       */
      public static final EReference HCCUI__AREAS = HCCUIPackage.eINSTANCE.getHCCUI_Areas();

      public static final EReference HCCUI__DASHBOARD = HCCUIPackage.eINSTANCE.getHCCUI_Dashboard();

      public static final EAttribute HCCUI__USERNAME = HCCUIPackage.eINSTANCE.getHCCUI_Username();

      public static final EAttribute HCCUI__LOCALE = HCCUIPackage.eINSTANCE.getHCCUI_Locale();

      public static final EReference HCCUI__WIDGETS = HCCUIPackage.eINSTANCE.getHCCUI_Widgets();

      public static final EOperation HCCUI___ADD_ITEM_TO_DASHBOARD__ITEM = HCCUIPackage.eINSTANCE.getHCCUI__AddItemToDashboard__Item();

      public static final EOperation HCCUI___ADD_CONTAINER_TO_DASHBOARD__CONTAINER = HCCUIPackage.eINSTANCE.getHCCUI__AddContainerToDashboard__Container();

      public static final EOperation HCCUI___REMOVE_FROM_DASHBOARD__STRING = HCCUIPackage.eINSTANCE.getHCCUI__RemoveFromDashboard__String();

      public static final EOperation HCCUI___GET_AREA__STRING = HCCUIPackage.eINSTANCE.getHCCUI__GetArea__String();

      /**
       * AREA here is the EClass. The int AREA (1) is reached as HCCUIPackage.AREA.
       */
      public static final EClass AREA = HCCUIPackage.eINSTANCE.getArea();

      public static final EReference AREA__LEVELS = HCCUIPackage.eINSTANCE.getArea_Levels();

      public static final EAttribute AREA__ICON_URL = HCCUIPackage.eINSTANCE.getArea_IconURL();

      public static final EReference AREA__HCC = HCCUIPackage.eINSTANCE.getArea_Hcc();

      public static final EAttribute AREA__OBSERVER = HCCUIPackage.eINSTANCE.getArea_Observer();

      public static final EAttribute AREA__HIDE_OVERVIEW = HCCUIPackage.eINSTANCE.getArea_HideOverview();

      public static final EAttribute AREA__ACTIVE_ICON_URL = HCCUIPackage.eINSTANCE.getArea_ActiveIconURL();

      public static final EAttribute AREA__WIDGET_IDS = HCCUIPackage.eINSTANCE.getArea_WidgetIDs();

      /**
       * Operation literals exist only for the operations a class adds. Area's four shared
       * operations are the HCCUI_ELEMENT___ constants.
       */
      public static final EOperation AREA___MOVE_TO_TRASH__ITEM = HCCUIPackage.eINSTANCE.getArea__MoveToTrash__Item();

      public static final EOperation AREA___RESTORE_FROM_TRASH__ITEM = HCCUIPackage.eINSTANCE.getArea__RestoreFromTrash__Item();

      public static final EOperation AREA___GET_LEVEL__STRING = HCCUIPackage.eINSTANCE.getArea__GetLevel__String();

      public static final EOperation AREA___ADD_WIDGET__STRING_WIDGETSIZE_MAP = HCCUIPackage.eINSTANCE.getArea__AddWidget__String_WidgetSize_Map();

      public static final EOperation AREA___REMOVE_WIDGET__STRING = HCCUIPackage.eINSTANCE.getArea__RemoveWidget__String();

      public static final EOperation AREA___RESIZE_WIDGET__STRING_WIDGETSIZE = HCCUIPackage.eINSTANCE.getArea__ResizeWidget__String_WidgetSize();

      public static final EClass DATA_SERIES = HCCUIPackage.eINSTANCE.getDataSeries();

      public static final EAttribute DATA_SERIES__IDENTIFIER = HCCUIPackage.eINSTANCE.getDataSeries_Identifier();

      public static final EAttribute DATA_SERIES__PATH = HCCUIPackage.eINSTANCE.getDataSeries_Path();

      public static final EAttribute DATA_SERIES__TIMESTAMP = HCCUIPackage.eINSTANCE.getDataSeries_Timestamp();

      public static final EClass CONTAINER = HCCUIPackage.eINSTANCE.getContainer();

      public static final EReference CONTAINER__ITEMS = HCCUIPackage.eINSTANCE.getContainer_Items();

      public static final EReference CONTAINER__LEVEL = HCCUIPackage.eINSTANCE.getContainer_Level();

      public static final EAttribute CONTAINER__ACTIVATED = HCCUIPackage.eINSTANCE.getContainer_Activated();

      public static final EReference CONTAINER__DASHBOARD_CONTAINER = HCCUIPackage.eINSTANCE.getContainer_DashboardContainer();

      public static final EReference CONTAINER__DASHBOARD_CONTAINER_FOR = HCCUIPackage.eINSTANCE.getContainer_DashboardContainerFor();

      /**
       * Container's own operations, IDs 4 to 8 in the int numbering.
       */
      public static final EOperation CONTAINER___ADD_ITEM__ITEM = HCCUIPackage.eINSTANCE.getContainer__AddItem__Item();

      public static final EOperation CONTAINER___ADD_ITEM_AT_INDEX__ITEM_INT = HCCUIPackage.eINSTANCE.getContainer__AddItemAtIndex__Item_int();

      public static final EOperation CONTAINER___REMOVE_ITEM__STRING = HCCUIPackage.eINSTANCE.getContainer__RemoveItem__String();

      public static final EOperation CONTAINER___DROP__STRING_LAYOUTZONE_STRING = HCCUIPackage.eINSTANCE.getContainer__Drop__String_LayoutZone_String();

      public static final EOperation CONTAINER___GET_ITEM__STRING = HCCUIPackage.eINSTANCE.getContainer__GetItem__String();

      public static final EClass LEVEL = HCCUIPackage.eINSTANCE.getLevel();

      public static final EReference LEVEL__CONTAINERS = HCCUIPackage.eINSTANCE.getLevel_Containers();

      public static final EReference LEVEL__AREA = HCCUIPackage.eINSTANCE.getLevel_Area();

      public static final EAttribute LEVEL__NEW_CONTAINER_ACTION = HCCUIPackage.eINSTANCE.getLevel_NewContainerAction();

      public static final EAttribute LEVEL__FULL_ROW = HCCUIPackage.eINSTANCE.getLevel_FullRow();

      public static final EAttribute LEVEL__CORRESPONDING_FLOOR = HCCUIPackage.eINSTANCE.getLevel_CorrespondingFloor();

      public static final EOperation LEVEL___GET_CONTAINER__STRING = HCCUIPackage.eINSTANCE.getLevel__GetContainer__String();

      /**
       * HTML_ITEM has only its class constant, since no feature or operation accessor exists for
       * it.
       */
      public static final EClass HTML_ITEM = HCCUIPackage.eINSTANCE.getHTMLItem();

      /**
       * Shared-prefix constants. Use these for identifier, title and the other IDs 0 to 7 on any
       * class that repeats them.
       */
      public static final EClass HCCUI_ELEMENT = HCCUIPackage.eINSTANCE.getHCCUIElement();

      public static final EAttribute HCCUI_ELEMENT__IDENTIFIER = HCCUIPackage.eINSTANCE.getHCCUIElement_Identifier();

      public static final EAttribute HCCUI_ELEMENT__TITLE = HCCUIPackage.eINSTANCE.getHCCUIElement_Title();

      public static final EReference HCCUI_ELEMENT__CONFIGURATION = HCCUIPackage.eINSTANCE.getHCCUIElement_Configuration();

      public static final EAttribute HCCUI_ELEMENT__MODEL_ELEMENT_IDENTIFIER = HCCUIPackage.eINSTANCE.getHCCUIElement_ModelElementIdentifier();

      public static final EAttribute HCCUI_ELEMENT__TEMPLATE = HCCUIPackage.eINSTANCE.getHCCUIElement_Template();

      public static final EAttribute HCCUI_ELEMENT__DETAILS_TEMPLATE = HCCUIPackage.eINSTANCE.getHCCUIElement_DetailsTemplate();

      public static final EAttribute HCCUI_ELEMENT__OVERVIEW_TITLE = HCCUIPackage.eINSTANCE.getHCCUIElement_OverviewTitle();

      public static final EReference HCCUI_ELEMENT__BADGES = HCCUIPackage.eINSTANCE.getHCCUIElement_Badges();

      public static final EOperation HCCUI_ELEMENT___GET_CONFIGURATION_ENTRY_VALUE__STRING = HCCUIPackage.eINSTANCE.getHCCUIElement__GetConfigurationEntryValue__String();

      public static final EOperation HCCUI_ELEMENT___UPDATE_CONFIGURATION_ENTRY_VALUE__STRING_STRING = HCCUIPackage.eINSTANCE.getHCCUIElement__UpdateConfigurationEntryValue__String_String();

      public static final EOperation HCCUI_ELEMENT___SET_NEW_MODEL_ELEMENT_IDENTIFIER__STRING = HCCUIPackage.eINSTANCE.getHCCUIElement__SetNewModelElementIdentifier__String();

      public static final EOperation HCCUI_ELEMENT___SET_NEW_TITLE__STRING = HCCUIPackage.eINSTANCE.getHCCUIElement__SetNewTitle__String();

      public static final EClass ITEM = HCCUIPackage.eINSTANCE.getItem();

      public static final EAttribute ITEM__CATEGORY = HCCUIPackage.eINSTANCE.getItem_Category();

      public static final EAttribute ITEM__URL = HCCUIPackage.eINSTANCE.getItem_Url();

      public static final EReference ITEM__CONTAINER = HCCUIPackage.eINSTANCE.getItem_Container();

      public static final EReference ITEM__HCC = HCCUIPackage.eINSTANCE.getItem_Hcc();

      public static final EReference ITEM__MODEL_ELEMENT = HCCUIPackage.eINSTANCE.getItem_ModelElement();

      public static final EAttribute ITEM__ICON_URL = HCCUIPackage.eINSTANCE.getItem_IconURL();

      public static final EAttribute ITEM__ZONE = HCCUIPackage.eINSTANCE.getItem_Zone();

      public static final EAttribute ITEM__WHITE_ICON_URL = HCCUIPackage.eINSTANCE.getItem_WhiteIconURL();

      public static final EAttribute ITEM__FRIENDLY_NAME = HCCUIPackage.eINSTANCE.getItem_FriendlyName();

      public static final EReference ITEM__DASHBOARD_ITEM = HCCUIPackage.eINSTANCE.getItem_DashboardItem();

      public static final EReference ITEM__DASHBOARD_ITEM_FOR = HCCUIPackage.eINSTANCE.getItem_DashboardItemFor();

      public static final EAttribute ITEM__VIOLET_ICON_URL = HCCUIPackage.eINSTANCE.getItem_VioletIconURL();

      public static final EClass ENTRY = HCCUIPackage.eINSTANCE.getEntry();

      public static final EAttribute ENTRY__KEY = HCCUIPackage.eINSTANCE.getEntry_Key();

      public static final EAttribute ENTRY__VALUE = HCCUIPackage.eINSTANCE.getEntry_Value();

      public static final EClass BADGE = HCCUIPackage.eINSTANCE.getBadge();

      public static final EAttribute BADGE__NAME = HCCUIPackage.eINSTANCE.getBadge_Name();

      public static final EAttribute BADGE__TEXT = HCCUIPackage.eINSTANCE.getBadge_Text();

      /**
       * Widget-prefix constants, which are likewise the ones to use for features 0 to 6 and the
       * two operations on every widget class.
       */
      public static final EClass WIDGET = HCCUIPackage.eINSTANCE.getWidget();

      public static final EAttribute WIDGET__ICON_PATH = HCCUIPackage.eINSTANCE.getWidget_IconPath();

      public static final EAttribute WIDGET__IDENTIFIER = HCCUIPackage.eINSTANCE.getWidget_Identifier();

      public static final EAttribute WIDGET__ACTIONS = HCCUIPackage.eINSTANCE.getWidget_Actions();

      public static final EAttribute WIDGET__ACTION_EXECUTOR = HCCUIPackage.eINSTANCE.getWidget_ActionExecutor();

      public static final EAttribute WIDGET__SIZE = HCCUIPackage.eINSTANCE.getWidget_Size();

      public static final EReference WIDGET__CONFIGURATION = HCCUIPackage.eINSTANCE.getWidget_Configuration();

      public static final EReference WIDGET__DATA_SERIES = HCCUIPackage.eINSTANCE.getWidget_DataSeries();

      public static final EOperation WIDGET___EXECUTE_ACTION__STRING = HCCUIPackage.eINSTANCE.getWidget__ExecuteAction__String();

      public static final EOperation WIDGET___SET_CONFIGURATION_PROPERTY__STRING_STRING = HCCUIPackage.eINSTANCE.getWidget__SetConfigurationProperty__String_String();

      public static final EClass WEATHER_WIDGET = HCCUIPackage.eINSTANCE.getWeatherWidget();

      /**
       * Weather widget literals cover only its own features, 7 to 15.
       */
      public static final EAttribute WEATHER_WIDGET__DATE_MILLIS = HCCUIPackage.eINSTANCE.getWeatherWidget_DateMillis();

      public static final EAttribute WEATHER_WIDGET__CURRENT_TEMPERATURE = HCCUIPackage.eINSTANCE.getWeatherWidget_CurrentTemperature();

      public static final EAttribute WEATHER_WIDGET__CURRENT_WIND_SPEED = HCCUIPackage.eINSTANCE.getWeatherWidget_CurrentWindSpeed();

      public static final EAttribute WEATHER_WIDGET__CURRENT_WIND_CARDINAL_DIRECTION = HCCUIPackage.eINSTANCE.getWeatherWidget_CurrentWindCardinalDirection();

      public static final EAttribute WEATHER_WIDGET__CURRENT_HUMIDITY = HCCUIPackage.eINSTANCE.getWeatherWidget_CurrentHumidity();

      public static final EAttribute WEATHER_WIDGET__CURRENT_CLOUDINESS = HCCUIPackage.eINSTANCE.getWeatherWidget_CurrentCloudiness();

      public static final EAttribute WEATHER_WIDGET__TEMPLATE_SMALL = HCCUIPackage.eINSTANCE.getWeatherWidget_TemplateSmall();

      public static final EAttribute WEATHER_WIDGET__TEMPLATE_MEDIUM = HCCUIPackage.eINSTANCE.getWeatherWidget_TemplateMedium();

      public static final EAttribute WEATHER_WIDGET__TEMPLATE_LARGE = HCCUIPackage.eINSTANCE.getWeatherWidget_TemplateLarge();

      public static final EClass MOVEMENT_WIDGET = HCCUIPackage.eINSTANCE.getMovementWidget();

      public static final EAttribute MOVEMENT_WIDGET__NUMBER_OF_SENSORS = HCCUIPackage.eINSTANCE.getMovementWidget_NumberOfSensors();

      public static final EAttribute MOVEMENT_WIDGET__NUMBER_OF_SENSORS_WITH_MOVEMENT_DETECTED = HCCUIPackage.eINSTANCE.getMovementWidget_NumberOfSensorsWithMovementDetected();

      public static final EAttribute MOVEMENT_WIDGET__LAST_MOVEMENT_DETECTED_DATE = HCCUIPackage.eINSTANCE.getMovementWidget_LastMovementDetectedDate();

      public static final EAttribute MOVEMENT_WIDGET__TEMPLATE_SMALL = HCCUIPackage.eINSTANCE.getMovementWidget_TemplateSmall();

      public static final EAttribute MOVEMENT_WIDGET__TEMPLATE_MEDIUM = HCCUIPackage.eINSTANCE.getMovementWidget_TemplateMedium();

      public static final EAttribute MOVEMENT_WIDGET__TEMPLATE_LARGE = HCCUIPackage.eINSTANCE.getMovementWidget_TemplateLarge();

      public static final EAttribute MOVEMENT_WIDGET__PLACES_WITH_MOVEMENT = HCCUIPackage.eINSTANCE.getMovementWidget_PlacesWithMovement();

      public static final EReference MOVEMENT_WIDGET__DETECTED_MOVEMENTS = HCCUIPackage.eINSTANCE.getMovementWidget_DetectedMovements();

      public static final EClass CONTACT_WIDGET = HCCUIPackage.eINSTANCE.getContactWidget();

      public static final EAttribute CONTACT_WIDGET__NUMBER_OF_SENSORS = HCCUIPackage.eINSTANCE.getContactWidget_NumberOfSensors();

      public static final EAttribute CONTACT_WIDGET__NUMBER_OF_SENSORS_OPEN = HCCUIPackage.eINSTANCE.getContactWidget_NumberOfSensorsOpen();

      public static final EAttribute CONTACT_WIDGET__TEMPLATE_SMALL = HCCUIPackage.eINSTANCE.getContactWidget_TemplateSmall();

      public static final EAttribute CONTACT_WIDGET__TEMPLATE_MEDIUM = HCCUIPackage.eINSTANCE.getContactWidget_TemplateMedium();

      public static final EAttribute CONTACT_WIDGET__TEMPLATE_LARGE = HCCUIPackage.eINSTANCE.getContactWidget_TemplateLarge();

      public static final EAttribute CONTACT_WIDGET__PLACES_WITH_NO_CONTACT = HCCUIPackage.eINSTANCE.getContactWidget_PlacesWithNoContact();

      public static final EClass DOOR_WIDGET = HCCUIPackage.eINSTANCE.getDoorWidget();

      public static final EAttribute DOOR_WIDGET__NUMBER_OF_DOORS = HCCUIPackage.eINSTANCE.getDoorWidget_NumberOfDoors();

      public static final EAttribute DOOR_WIDGET__NUMBER_OF_OPEN_DOORS = HCCUIPackage.eINSTANCE.getDoorWidget_NumberOfOpenDoors();

      public static final EAttribute DOOR_WIDGET__TEMPLATE_SMALL = HCCUIPackage.eINSTANCE.getDoorWidget_TemplateSmall();

      public static final EAttribute DOOR_WIDGET__TEMPLATE_MEDIUM = HCCUIPackage.eINSTANCE.getDoorWidget_TemplateMedium();

      public static final EAttribute DOOR_WIDGET__TEMPLATE_LARGE = HCCUIPackage.eINSTANCE.getDoorWidget_TemplateLarge();

      public static final EAttribute DOOR_WIDGET__PLACES_WITH_OPEN_DOORS = HCCUIPackage.eINSTANCE.getDoorWidget_PlacesWithOpenDoors();

      public static final EClass WINDOW_WIDGET = HCCUIPackage.eINSTANCE.getWindowWidget();

      public static final EAttribute WINDOW_WIDGET__NUMBER_OF_WINDOWS = HCCUIPackage.eINSTANCE.getWindowWidget_NumberOfWindows();

      public static final EAttribute WINDOW_WIDGET__NUMBER_OF_OPEN_WINDOWS = HCCUIPackage.eINSTANCE.getWindowWidget_NumberOfOpenWindows();

      public static final EAttribute WINDOW_WIDGET__TEMPLATE_SMALL = HCCUIPackage.eINSTANCE.getWindowWidget_TemplateSmall();

      public static final EAttribute WINDOW_WIDGET__TEMPLATE_MEDIUM = HCCUIPackage.eINSTANCE.getWindowWidget_TemplateMedium();

      public static final EAttribute WINDOW_WIDGET__TEMPLATE_LARGE = HCCUIPackage.eINSTANCE.getWindowWidget_TemplateLarge();

      public static final EAttribute WINDOW_WIDGET__PLACES_WITH_OPEN_WINDOWS = HCCUIPackage.eINSTANCE.getWindowWidget_PlacesWithOpenWindows();

      public static final EClass LAMP_WIDGET = HCCUIPackage.eINSTANCE.getLampWidget();

      public static final EAttribute LAMP_WIDGET__TEMPLATE_SMALL = HCCUIPackage.eINSTANCE.getLampWidget_TemplateSmall();

      public static final EAttribute LAMP_WIDGET__TEMPLATE_MEDIUM = HCCUIPackage.eINSTANCE.getLampWidget_TemplateMedium();

      public static final EAttribute LAMP_WIDGET__TEMPLATE_LARGE = HCCUIPackage.eINSTANCE.getLampWidget_TemplateLarge();

      public static final EAttribute LAMP_WIDGET__NUMBER_OF_LAMPS = HCCUIPackage.eINSTANCE.getLampWidget_NumberOfLamps();

      public static final EAttribute LAMP_WIDGET__NUMBER_OF_LAMPS_ON = HCCUIPackage.eINSTANCE.getLampWidget_NumberOfLampsOn();

      public static final EAttribute LAMP_WIDGET__PLACES_WITH_LAMPS_ON = HCCUIPackage.eINSTANCE.getLampWidget_PlacesWithLampsOn();

      public static final EReference LAMP_WIDGET__ACTIVE_LAMPS = HCCUIPackage.eINSTANCE.getLampWidget_ActiveLamps();

      public static final EClass SITUATION_WIDGET = HCCUIPackage.eINSTANCE.getSituationWidget();

      public static final EAttribute SITUATION_WIDGET__TEMPLATE_SMALL = HCCUIPackage.eINSTANCE.getSituationWidget_TemplateSmall();

      public static final EAttribute SITUATION_WIDGET__TEMPLATE_MEDIUM = HCCUIPackage.eINSTANCE.getSituationWidget_TemplateMedium();

      public static final EAttribute SITUATION_WIDGET__TEMPLATE_LARGE = HCCUIPackage.eINSTANCE.getSituationWidget_TemplateLarge();

      public static final EAttribute SITUATION_WIDGET__SITUATION_IDENTIFIER = HCCUIPackage.eINSTANCE.getSituationWidget_SituationIdentifier();

      public static final EAttribute SITUATION_WIDGET__SITUATION_TIMESTAMP = HCCUIPackage.eINSTANCE.getSituationWidget_SituationTimestamp();

      public static final EClass TEMPERATURE_WIDGET = HCCUIPackage.eINSTANCE.getTemperatureWidget();

      public static final EAttribute TEMPERATURE_WIDGET__CURRENT_TEMPERATURE = HCCUIPackage.eINSTANCE.getTemperatureWidget_CurrentTemperature();

      public static final EAttribute TEMPERATURE_WIDGET__CURRENT_TEMPERATURE_TREND = HCCUIPackage.eINSTANCE.getTemperatureWidget_CurrentTemperatureTrend();

      public static final EAttribute TEMPERATURE_WIDGET__TARGET_TEMPERATURE = HCCUIPackage.eINSTANCE.getTemperatureWidget_TargetTemperature();

      public static final EAttribute TEMPERATURE_WIDGET__OUTSIDE_TEMPERATURE = HCCUIPackage.eINSTANCE.getTemperatureWidget_OutsideTemperature();

      public static final EAttribute TEMPERATURE_WIDGET__ROOM_NAME = HCCUIPackage.eINSTANCE.getTemperatureWidget_RoomName();

      public static final EAttribute TEMPERATURE_WIDGET__TEMPLATE_SMALL = HCCUIPackage.eINSTANCE.getTemperatureWidget_TemplateSmall();

      public static final EAttribute TEMPERATURE_WIDGET__TEMPLATE_MEDIUM = HCCUIPackage.eINSTANCE.getTemperatureWidget_TemplateMedium();

      public static final EAttribute TEMPERATURE_WIDGET__TEMPLATE_LARGE = HCCUIPackage.eINSTANCE.getTemperatureWidget_TemplateLarge();

      public static final EReference TEMPERATURE_WIDGET__STATISTICS = HCCUIPackage.eINSTANCE.getTemperatureWidget_Statistics();

      public static final EAttribute TEMPERATURE_WIDGET__ROOM_IDENTIFIERS = HCCUIPackage.eINSTANCE.getTemperatureWidget_RoomIdentifiers();

      public static final EAttribute TEMPERATURE_WIDGET__CURRENT_ROOM_IDENTIFIER = HCCUIPackage.eINSTANCE.getTemperatureWidget_CurrentRoomIdentifier();

      public static final EClass AIR_QUALITY_WIDGET = HCCUIPackage.eINSTANCE.getAirQualityWidget();

      public static final EAttribute AIR_QUALITY_WIDGET__CARBON_DIOXIDE = HCCUIPackage.eINSTANCE.getAirQualityWidget_CarbonDioxide();

      public static final EAttribute AIR_QUALITY_WIDGET__CARBON_DIOXIDE_TREND = HCCUIPackage.eINSTANCE.getAirQualityWidget_CarbonDioxideTrend();

      public static final EAttribute AIR_QUALITY_WIDGET__HUMIDITY = HCCUIPackage.eINSTANCE.getAirQualityWidget_Humidity();

      public static final EAttribute AIR_QUALITY_WIDGET__HUMIDITY_TREND = HCCUIPackage.eINSTANCE.getAirQualityWidget_HumidityTrend();

      public static final EAttribute AIR_QUALITY_WIDGET__CURRENT_TEMPERATURE = HCCUIPackage.eINSTANCE.getAirQualityWidget_CurrentTemperature();

      public static final EAttribute AIR_QUALITY_WIDGET__CURRENT_TEMPERATURE_TREND = HCCUIPackage.eINSTANCE.getAirQualityWidget_CurrentTemperatureTrend();

      public static final EAttribute AIR_QUALITY_WIDGET__WINDOW_OPEN = HCCUIPackage.eINSTANCE.getAirQualityWidget_WindowOpen();

      /**
       * Declared before the templates, unlike its ID order above. Each constant is initialized by
       * calling its own accessor, so this order has no effect on the values.
       */
      public static final EAttribute AIR_QUALITY_WIDGET__ROOM_NAME = HCCUIPackage.eINSTANCE.getAirQualityWidget_RoomName();

      public static final EAttribute AIR_QUALITY_WIDGET__SMILEY_ICON = HCCUIPackage.eINSTANCE.getAirQualityWidget_SmileyIcon();

      public static final EAttribute AIR_QUALITY_WIDGET__TEMPLATE_SMALL = HCCUIPackage.eINSTANCE.getAirQualityWidget_TemplateSmall();

      public static final EAttribute AIR_QUALITY_WIDGET__TEMPLATE_MEDIUM = HCCUIPackage.eINSTANCE.getAirQualityWidget_TemplateMedium();

      public static final EAttribute AIR_QUALITY_WIDGET__TEMPLATE_LARGE = HCCUIPackage.eINSTANCE.getAirQualityWidget_TemplateLarge();

      public static final EAttribute AIR_QUALITY_WIDGET__ROOM_IDENTIFIERS = HCCUIPackage.eINSTANCE.getAirQualityWidget_RoomIdentifiers();

      public static final EAttribute AIR_QUALITY_WIDGET__CURRENT_ROOM_IDENTIFIER = HCCUIPackage.eINSTANCE.getAirQualityWidget_CurrentRoomIdentifier();

      /**
       * Record-class literals: each class constant is followed by one constant per attribute.
       */
      public static final EClass QUERY_VALUE = HCCUIPackage.eINSTANCE.getQueryValue();

      public static final EAttribute QUERY_VALUE__MODEL_ID = HCCUIPackage.eINSTANCE.getQueryValue_ModelID();

      public static final EAttribute QUERY_VALUE__QUERY = HCCUIPackage.eINSTANCE.getQueryValue_Query();

      public static final EClass ESTRING_TO_ESTRING_MAP = HCCUIPackage.eINSTANCE.getEStringToEStringMap();

      public static final EAttribute ESTRING_TO_ESTRING_MAP__KEY = HCCUIPackage.eINSTANCE.getEStringToEStringMap_Key();

      public static final EAttribute ESTRING_TO_ESTRING_MAP__VALUE = HCCUIPackage.eINSTANCE.getEStringToEStringMap_Value();

      /**
       * LIST_ENTRY has no feature constants because its class has no features.
       */
      public static final EClass LIST_ENTRY = HCCUIPackage.eINSTANCE.getListEntry();

      public static final EClass NAME_ENTRY = HCCUIPackage.eINSTANCE.getNameEntry();

      public static final EAttribute NAME_ENTRY__VALUE = HCCUIPackage.eINSTANCE.getNameEntry_Value();

      public static final EClass NAME_ENTRY_WITH_COUNTER = HCCUIPackage.eINSTANCE.getNameEntryWithCounter();

      public static final EAttribute NAME_ENTRY_WITH_COUNTER__VALUE = HCCUIPackage.eINSTANCE.getNameEntryWithCounter_Value();

      public static final EAttribute NAME_ENTRY_WITH_COUNTER__COUNTER = HCCUIPackage.eINSTANCE.getNameEntryWithCounter_Counter();

      public static final EClass TIMESTAMP_ENTRY = HCCUIPackage.eINSTANCE.getTimestampEntry();

      public static final EAttribute TIMESTAMP_ENTRY__TIMESTAMP = HCCUIPackage.eINSTANCE.getTimestampEntry_Timestamp();

      public static final EClass NAME_ENTRY_WITH_TIMESTAMP = HCCUIPackage.eINSTANCE.getNameEntryWithTimestamp();

      public static final EAttribute NAME_ENTRY_WITH_TIMESTAMP__VALUE = HCCUIPackage.eINSTANCE.getNameEntryWithTimestamp_Value();

      public static final EAttribute NAME_ENTRY_WITH_TIMESTAMP__TIMESTAMP = HCCUIPackage.eINSTANCE.getNameEntryWithTimestamp_Timestamp();

      public static final EClass IDENTIFIED_VALUE_ENTRY = HCCUIPackage.eINSTANCE.getIdentifiedValueEntry();

      public static final EAttribute IDENTIFIED_VALUE_ENTRY__ID = HCCUIPackage.eINSTANCE.getIdentifiedValueEntry_Id();

      public static final EAttribute IDENTIFIED_VALUE_ENTRY__VALUE = HCCUIPackage.eINSTANCE.getIdentifiedValueEntry_Value();

      public static final EClass IDENTIFIED_AND_NAMED_VALUE_ENTRY = HCCUIPackage.eINSTANCE.getIdentifiedAndNamedValueEntry();

      public static final EAttribute IDENTIFIED_AND_NAMED_VALUE_ENTRY__ID = HCCUIPackage.eINSTANCE.getIdentifiedAndNamedValueEntry_Id();

      public static final EAttribute IDENTIFIED_AND_NAMED_VALUE_ENTRY__NAME = HCCUIPackage.eINSTANCE.getIdentifiedAndNamedValueEntry_Name();

      public static final EAttribute IDENTIFIED_AND_NAMED_VALUE_ENTRY__VALUE = HCCUIPackage.eINSTANCE.getIdentifiedAndNamedValueEntry_Value();

      /**
       * Enum meta-objects, typed EEnum.
       */
      public static final EEnum VALUE_TREND = HCCUIPackage.eINSTANCE.getValueTrend();

      public static final EEnum WIDGET_SIZE = HCCUIPackage.eINSTANCE.getWidgetSize();

      public static final EEnum ITEM_CATEGORY = HCCUIPackage.eINSTANCE.getItemCategory();

      public static final EEnum LAYOUT_ZONE = HCCUIPackage.eINSTANCE.getLayoutZone();

      /**
       * Data type meta-objects, typed EDataType. The last one, WIDGET_FACTORY, closes the
       * classifier range at 37.
       */
      public static final EDataType AREA_OBSERVER = HCCUIPackage.eINSTANCE.getAreaObserver();

      public static final EDataType OPTIONAL = HCCUIPackage.eINSTANCE.getOptional();

      public static final EDataType WIDGET_ACTION_EXCEPTION = HCCUIPackage.eINSTANCE.getWidgetActionException();

      public static final EDataType WIDGET_ACTION_EXECUTOR = HCCUIPackage.eINSTANCE.getWidgetActionExecutor();

      public static final EDataType WIDGET_FACTORY = HCCUIPackage.eINSTANCE.getWidgetFactory();
   }
}
