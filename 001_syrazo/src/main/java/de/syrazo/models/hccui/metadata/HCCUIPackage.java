/*
 * Describes the hccui model's structure as an Ecore package: one shared instance built at class
 * load, numeric ids for every classifier, structural feature and operation, and accessors
 * returning the matching EClass, EAttribute, EReference, EOperation, EEnum and EDataType objects.
 * The int ids and the accessors are two views of the same metamodel, and the nested Literals
 * interface stores the accessor results as constants. Subclasses of HCCUI_ELEMENT restate its
 * eight features and four operations at the same numbers and continue numbering their own after
 * them. Classifiers 0 to 10 are classes, 11 to 13 enums and 14 and 15 data types.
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
 * Being an interface, every field is implicitly public static final; the String and int ones are
 * compile-time constants that callers inline, while eINSTANCE is computed.
 */
public interface HCCUIPackage extends EPackage {
    String eNAME = "hccui";

    /**
     * The namespace URI is the key an EPackage registry lookup uses to find this package, so it
     * must stay identical to the URI that stored hccui models carry.
     */
    String eNS_URI = "http://www.syrazo.de/models/hccui-1.0.ecore";

    String eNS_PREFIX = "hccui";

    /**
     * Initialized when the interface itself is initialized, which Java does on the first read of
     * this non-constant field; reading an int id such as AREA does not trigger it, because those
     * are inlined constants.
     */
    HCCUIPackage eINSTANCE = HCCUIPackageImpl.init();

    /**
     * Classifier ids run 0 to 15 and give the position of each classifier in the package,
     * independent of inheritance.
     */
    int HCCUI = 0;

    /**
     * HCCUI has its own numbering from 0: six features, 0 to 5, that overlap no other class's ids.
     */
    int HCCUI__AREAS = 0;

    int HCCUI__BACKGROUND_STYLE_URL = 1;

    int HCCUI__DESCRIPTION = 2;

    int HCCUI__DASHBOARD = 3;

    int HCCUI__USERNAME = 4;

    int HCCUI__LOCALE = 5;

    /**
     * Each FEATURE_COUNT is the highest feature id plus one, here 5 + 1 = 6, and is the first free
     * id for any subclass.
     */
    int HCCUI_FEATURE_COUNT = 6;

    /**
     * Operation ids are numbered separately from feature ids, so HCCUI__AREAS and
     * HCCUI___ADD_ITEM_TO_DASHBOARD__ITEM can both be 0 without clashing.
     */
    int HCCUI___ADD_ITEM_TO_DASHBOARD__ITEM = 0;

    int HCCUI___ADD_CONTAINER_TO_DASHBOARD__CONTAINER = 1;

    int HCCUI___REMOVE_FROM_DASHBOARD__STRING = 2;

    int HCCUI___GET_AREA__STRING = 3;

    int HCCUI_OPERATION_COUNT = 4;

    /**
     * The base class for Area, Container, Level and Item, with classifier id 5 even though three
     * of its subclasses have lower ids.
     */
    int HCCUI_ELEMENT = 5;

    /**
     * Ids 0 to 7 are repeated under the same numbers in AREA, CONTAINER, LEVEL, ITEM, HTML_ITEM
     * and IFRAME_ITEM, so an inherited feature keeps one number across the whole hierarchy.
     */
    int HCCUI_ELEMENT__IDENTIFIER = 0;

    int HCCUI_ELEMENT__TITLE = 1;

    int HCCUI_ELEMENT__CONFIGURATION = 2;

    int HCCUI_ELEMENT__MODEL_ELEMENT_IDENTIFIER = 3;

    int HCCUI_ELEMENT__TEMPLATE = 4;

    int HCCUI_ELEMENT__DETAILS_TEMPLATE = 5;

    int HCCUI_ELEMENT__OVERVIEW_TITLE = 6;

    int HCCUI_ELEMENT__BADGES = 7;

    /**
     * With eight base features, every subclass's first own feature gets id 8, for example
     * AREA__LEVELS and ITEM__ROTARY.
     */
    int HCCUI_ELEMENT_FEATURE_COUNT = 8;

    /**
     * The four base operations, 0 to 3, are likewise restated at the same ids in each subclass.
     */
    int HCCUI_ELEMENT___GET_CONFIGURATION_ENTRY_VALUE__STRING = 0;

    int HCCUI_ELEMENT___UPDATE_CONFIGURATION_ENTRY_VALUE__STRING_STRING = 1;

    int HCCUI_ELEMENT___SET_NEW_MODEL_ELEMENT_IDENTIFIER__STRING = 2;

    int HCCUI_ELEMENT___SET_NEW_TITLE__STRING = 3;

    int HCCUI_ELEMENT_OPERATION_COUNT = 4;

    /**
     * Area's features are the eight inherited ones plus its own six.
     */
    int AREA = 1;

    int AREA__IDENTIFIER = 0;

    int AREA__TITLE = 1;

    int AREA__CONFIGURATION = 2;

    int AREA__MODEL_ELEMENT_IDENTIFIER = 3;

    int AREA__TEMPLATE = 4;

    int AREA__DETAILS_TEMPLATE = 5;

    int AREA__OVERVIEW_TITLE = 6;

    int AREA__BADGES = 7;

    /**
     * Area's own features take ids 8 to 13, so AREA_FEATURE_COUNT is 8 + 6 = 14; adding a base
     * feature would shift all of these by one.
     */
    int AREA__LEVELS = 8;

    int AREA__ICON_URL = 9;

    int AREA__HCC = 10;

    int AREA__OBSERVER = 11;

    int AREA__HIDE_OVERVIEW = 12;

    int AREA__ACTIVE_ICON_URL = 13;

    int AREA_FEATURE_COUNT = 14;

    int AREA___GET_CONFIGURATION_ENTRY_VALUE__STRING = 0;

    int AREA___UPDATE_CONFIGURATION_ENTRY_VALUE__STRING_STRING = 1;

    int AREA___SET_NEW_MODEL_ELEMENT_IDENTIFIER__STRING = 2;

    int AREA___SET_NEW_TITLE__STRING = 3;

    /**
     * Area's own operations start at 4, right after the four inherited ones, giving
     * AREA_OPERATION_COUNT 4 + 3 = 7.
     */
    int AREA___MOVE_TO_TRASH__ITEM = 4;

    int AREA___RESTORE_FROM_TRASH__ITEM = 5;

    int AREA___GET_LEVEL__STRING = 6;

    int AREA_OPERATION_COUNT = 7;

    int CONTAINER = 2;

    int CONTAINER__IDENTIFIER = 0;

    int CONTAINER__TITLE = 1;

    int CONTAINER__CONFIGURATION = 2;

    int CONTAINER__MODEL_ELEMENT_IDENTIFIER = 3;

    int CONTAINER__TEMPLATE = 4;

    int CONTAINER__DETAILS_TEMPLATE = 5;

    int CONTAINER__OVERVIEW_TITLE = 6;

    int CONTAINER__BADGES = 7;

    /**
     * Container's own features are 8 to 12, five of them, so CONTAINER_FEATURE_COUNT is 13.
     */
    int CONTAINER__ITEMS = 8;

    int CONTAINER__LEVEL = 9;

    int CONTAINER__ACTIVATED = 10;

    int CONTAINER__DASHBOARD_CONTAINER = 11;

    int CONTAINER__DASHBOARD_CONTAINER_FOR = 12;

    int CONTAINER_FEATURE_COUNT = 13;

    int CONTAINER___GET_CONFIGURATION_ENTRY_VALUE__STRING = 0;

    int CONTAINER___UPDATE_CONFIGURATION_ENTRY_VALUE__STRING_STRING = 1;

    int CONTAINER___SET_NEW_MODEL_ELEMENT_IDENTIFIER__STRING = 2;

    int CONTAINER___SET_NEW_TITLE__STRING = 3;

    /**
     * Container adds five operations, 4 to 8, on top of the base four, giving a count of 9.
     */
    int CONTAINER___ADD_ITEM__ITEM = 4;

    int CONTAINER___ADD_ITEM_AT_INDEX__ITEM_INT = 5;

    int CONTAINER___REMOVE_ITEM__STRING = 6;

    int CONTAINER___DROP__STRING_LAYOUTZONE_STRING = 7;

    int CONTAINER___GET_ITEM__STRING = 8;

    int CONTAINER_OPERATION_COUNT = 9;

    int LEVEL = 3;

    int LEVEL__IDENTIFIER = 0;

    int LEVEL__TITLE = 1;

    int LEVEL__CONFIGURATION = 2;

    int LEVEL__MODEL_ELEMENT_IDENTIFIER = 3;

    int LEVEL__TEMPLATE = 4;

    int LEVEL__DETAILS_TEMPLATE = 5;

    int LEVEL__OVERVIEW_TITLE = 6;

    int LEVEL__BADGES = 7;

    /**
     * Level's own features run 8 to 12 for a count of 13, and its single own operation takes id 4.
     */
    int LEVEL__CONTAINERS = 8;

    int LEVEL__AREA = 9;

    int LEVEL__NEW_CONTAINER_ACTION = 10;

    int LEVEL__FULL_ROW = 11;

    int LEVEL__CORRESPONDING_FLOOR = 12;

    int LEVEL_FEATURE_COUNT = 13;

    int LEVEL___GET_CONFIGURATION_ENTRY_VALUE__STRING = 0;

    int LEVEL___UPDATE_CONFIGURATION_ENTRY_VALUE__STRING_STRING = 1;

    int LEVEL___SET_NEW_MODEL_ELEMENT_IDENTIFIER__STRING = 2;

    int LEVEL___SET_NEW_TITLE__STRING = 3;

    int LEVEL___GET_CONTAINER__STRING = 4;

    int LEVEL_OPERATION_COUNT = 5;

    /**
     * ITEM has classifier id 6 while its subclass HTML_ITEM, declared before it, has 4, so
     * classifier ids say nothing about which class extends which.
     */
    int ITEM = 6;

    int ITEM__IDENTIFIER = 0;

    int ITEM__TITLE = 1;

    int ITEM__CONFIGURATION = 2;

    int ITEM__MODEL_ELEMENT_IDENTIFIER = 3;

    int ITEM__TEMPLATE = 4;

    int ITEM__DETAILS_TEMPLATE = 5;

    int ITEM__OVERVIEW_TITLE = 6;

    int ITEM__BADGES = 7;

    /**
     * Item's own features run 8 to 22, fifteen in all, giving ITEM_FEATURE_COUNT 23.
     */
    int ITEM__ROTARY = 8;

    int ITEM__CATEGORY = 9;

    int ITEM__STATE = 10;

    int ITEM__URL = 11;

    int ITEM__CONTAINER = 12;

    int ITEM__HCC = 13;

    int ITEM__MODEL_ELEMENT = 14;

    int ITEM__ICON_URL = 15;

    int ITEM__ZONE = 16;

    int ITEM__ASPECT_RATIO = 17;

    int ITEM__WHITE_ICON_URL = 18;

    int ITEM__FRIENDLY_NAME = 19;

    int ITEM__DASHBOARD_ITEM = 20;

    int ITEM__DASHBOARD_ITEM_FOR = 21;

    int ITEM__VIOLET_ICON_URL = 22;

    int ITEM_FEATURE_COUNT = 23;

    int ITEM___GET_CONFIGURATION_ENTRY_VALUE__STRING = 0;

    int ITEM___UPDATE_CONFIGURATION_ENTRY_VALUE__STRING_STRING = 1;

    int ITEM___SET_NEW_MODEL_ELEMENT_IDENTIFIER__STRING = 2;

    int ITEM___SET_NEW_TITLE__STRING = 3;

    /**
     * Item's only own operation sits at id 4, after the four inherited ones.
     */
    int ITEM___UPDATE_STATE__ITEMSTATE = 4;

    int ITEM_OPERATION_COUNT = 5;

    /**
     * HTMLItem repeats every Item feature and operation id unchanged and adds none: feature count
     * 23 and operation count 5, the same as ITEM.
     */
    int HTML_ITEM = 4;

    int HTML_ITEM__IDENTIFIER = 0;

    int HTML_ITEM__TITLE = 1;

    int HTML_ITEM__CONFIGURATION = 2;

    int HTML_ITEM__MODEL_ELEMENT_IDENTIFIER = 3;

    int HTML_ITEM__TEMPLATE = 4;

    int HTML_ITEM__DETAILS_TEMPLATE = 5;

    int HTML_ITEM__OVERVIEW_TITLE = 6;

    int HTML_ITEM__BADGES = 7;

    int HTML_ITEM__ROTARY = 8;

    int HTML_ITEM__CATEGORY = 9;

    int HTML_ITEM__STATE = 10;

    int HTML_ITEM__URL = 11;

    int HTML_ITEM__CONTAINER = 12;

    int HTML_ITEM__HCC = 13;

    int HTML_ITEM__MODEL_ELEMENT = 14;

    int HTML_ITEM__ICON_URL = 15;

    int HTML_ITEM__ZONE = 16;

    int HTML_ITEM__ASPECT_RATIO = 17;

    int HTML_ITEM__WHITE_ICON_URL = 18;

    int HTML_ITEM__FRIENDLY_NAME = 19;

    int HTML_ITEM__DASHBOARD_ITEM = 20;

    int HTML_ITEM__DASHBOARD_ITEM_FOR = 21;

    int HTML_ITEM__VIOLET_ICON_URL = 22;

    int HTML_ITEM_FEATURE_COUNT = 23;

    int HTML_ITEM___GET_CONFIGURATION_ENTRY_VALUE__STRING = 0;

    int HTML_ITEM___UPDATE_CONFIGURATION_ENTRY_VALUE__STRING_STRING = 1;

    int HTML_ITEM___SET_NEW_MODEL_ELEMENT_IDENTIFIER__STRING = 2;

    int HTML_ITEM___SET_NEW_TITLE__STRING = 3;

    int HTML_ITEM___UPDATE_STATE__ITEMSTATE = 4;

    int HTML_ITEM_OPERATION_COUNT = 5;

    /**
     * IFrameItem keeps Item's 23 feature ids and appends WIDTH at 23 and HEIGHT at 24, so its
     * feature count is 25, while its five operation ids equal Item's.
     */
    int IFRAME_ITEM = 7;

    int IFRAME_ITEM__IDENTIFIER = 0;

    int IFRAME_ITEM__TITLE = 1;

    int IFRAME_ITEM__CONFIGURATION = 2;

    int IFRAME_ITEM__MODEL_ELEMENT_IDENTIFIER = 3;

    int IFRAME_ITEM__TEMPLATE = 4;

    int IFRAME_ITEM__DETAILS_TEMPLATE = 5;

    int IFRAME_ITEM__OVERVIEW_TITLE = 6;

    int IFRAME_ITEM__BADGES = 7;

    int IFRAME_ITEM__ROTARY = 8;

    int IFRAME_ITEM__CATEGORY = 9;

    int IFRAME_ITEM__STATE = 10;

    int IFRAME_ITEM__URL = 11;

    int IFRAME_ITEM__CONTAINER = 12;

    int IFRAME_ITEM__HCC = 13;

    int IFRAME_ITEM__MODEL_ELEMENT = 14;

    int IFRAME_ITEM__ICON_URL = 15;

    int IFRAME_ITEM__ZONE = 16;

    int IFRAME_ITEM__ASPECT_RATIO = 17;

    int IFRAME_ITEM__WHITE_ICON_URL = 18;

    int IFRAME_ITEM__FRIENDLY_NAME = 19;

    int IFRAME_ITEM__DASHBOARD_ITEM = 20;

    int IFRAME_ITEM__DASHBOARD_ITEM_FOR = 21;

    int IFRAME_ITEM__VIOLET_ICON_URL = 22;

    int IFRAME_ITEM__WIDTH = 23;

    int IFRAME_ITEM__HEIGHT = 24;

    int IFRAME_ITEM_FEATURE_COUNT = 25;

    int IFRAME_ITEM___GET_CONFIGURATION_ENTRY_VALUE__STRING = 0;

    int IFRAME_ITEM___UPDATE_CONFIGURATION_ENTRY_VALUE__STRING_STRING = 1;

    int IFRAME_ITEM___SET_NEW_MODEL_ELEMENT_IDENTIFIER__STRING = 2;

    int IFRAME_ITEM___SET_NEW_TITLE__STRING = 3;

    int IFRAME_ITEM___UPDATE_STATE__ITEMSTATE = 4;

    int IFRAME_ITEM_OPERATION_COUNT = 5;

    /**
     * Entry, Badge and QueryValue stand outside the HCCUI_ELEMENT hierarchy: each numbers its two
     * features from 0 and declares no operations, so its operation count is 0.
     */
    int ENTRY = 8;

    int ENTRY__KEY = 0;

    int ENTRY__VALUE = 1;

    int ENTRY_FEATURE_COUNT = 2;

    int ENTRY_OPERATION_COUNT = 0;

    int BADGE = 9;

    int BADGE__NAME = 0;

    int BADGE__TEXT = 1;

    int BADGE_FEATURE_COUNT = 2;

    int BADGE_OPERATION_COUNT = 0;

    int QUERY_VALUE = 10;

    int QUERY_VALUE__MODEL_ID = 0;

    int QUERY_VALUE__QUERY = 1;

    int QUERY_VALUE_FEATURE_COUNT = 2;

    int QUERY_VALUE_OPERATION_COUNT = 0;

    /**
     * Ids 11 to 15 belong to enums and data types, which have no features or operations and so
     * have no count constants.
     */
    int ITEM_CATEGORY = 11;

    int ITEM_STATE = 12;

    int LAYOUT_ZONE = 13;

    int AREA_OBSERVER = 14;

    int OPTIONAL = 15;

    /**
     * Each accessor returns the metamodel object held by the package instance; getHCCUI_Areas, for
     * example, is the feature that HCCUI__AREAS numbers within HCCUI.
     */
    EClass getHCCUI();

    EReference getHCCUI_Areas();

    EAttribute getHCCUI_BackgroundStyleURL();

    EAttribute getHCCUI_Description();

    EReference getHCCUI_Dashboard();

    EAttribute getHCCUI_Username();

    EAttribute getHCCUI_Locale();

    /**
     * EOperation accessors describe the modelled operations; the two trailing name parts give the
     * operation name and its parameter types.
     */
    EOperation getHCCUI__AddItemToDashboard__Item();

    EOperation getHCCUI__AddContainerToDashboard__Container();

    EOperation getHCCUI__RemoveFromDashboard__String();

    EOperation getHCCUI__GetArea__String();

    /**
     * Accessors are declared only for features a class declares itself; Area's inherited
     * identifier or title are reached through the getHCCUIElement accessors, not through any
     * getArea_ variant.
     */
    EClass getArea();

    EReference getArea_Levels();

    EAttribute getArea_IconURL();

    EReference getArea_Hcc();

    EAttribute getArea_Observer();

    EAttribute getArea_HideOverview();

    EAttribute getArea_ActiveIconURL();

    EOperation getArea__MoveToTrash__Item();

    EOperation getArea__RestoreFromTrash__Item();

    EOperation getArea__GetLevel__String();

    EClass getContainer();

    EReference getContainer_Items();

    EReference getContainer_Level();

    EAttribute getContainer_Activated();

    EReference getContainer_DashboardContainer();

    EReference getContainer_DashboardContainerFor();

    EOperation getContainer__AddItem__Item();

    EOperation getContainer__AddItemAtIndex__Item_int();

    EOperation getContainer__RemoveItem__String();

    EOperation getContainer__Drop__String_LayoutZone_String();

    EOperation getContainer__GetItem__String();

    EClass getLevel();

    EReference getLevel_Containers();

    EReference getLevel_Area();

    EAttribute getLevel_NewContainerAction();

    EAttribute getLevel_FullRow();

    EAttribute getLevel_CorrespondingFloor();

    EOperation getLevel__GetContainer__String();

    EClass getItem();

    EAttribute getItem_Rotary();

    EAttribute getItem_Category();

    EAttribute getItem_State();

    EAttribute getItem_Url();

    EReference getItem_Container();

    EReference getItem_Hcc();

    EReference getItem_ModelElement();

    EAttribute getItem_IconURL();

    EAttribute getItem_Zone();

    EAttribute getItem_AspectRatio();

    EAttribute getItem_WhiteIconURL();

    EAttribute getItem_FriendlyName();

    EReference getItem_DashboardItem();

    EReference getItem_DashboardItemFor();

    EAttribute getItem_VioletIconURL();

    EOperation getItem__UpdateState__ItemState();

    /**
     * HTMLItem has only its class accessor, matching the ids above that show no features of its
     * own.
     */
    EClass getHTMLItem();

    EClass getIFrameItem();

    EAttribute getIFrameItem_Width();

    EAttribute getIFrameItem_Height();

    EClass getEntry();

    EAttribute getEntry_Key();

    EAttribute getEntry_Value();

    EClass getBadge();

    EAttribute getBadge_Name();

    EAttribute getBadge_Text();

    EClass getQueryValue();

    EAttribute getQueryValue_ModelID();

    EAttribute getQueryValue_Query();

    /**
     * The base class accessors come after its subclasses here, so declaration order neither
     * matches classifier ids nor hierarchy order.
     */
    EClass getHCCUIElement();

    EAttribute getHCCUIElement_Identifier();

    EAttribute getHCCUIElement_Title();

    EReference getHCCUIElement_Configuration();

    EAttribute getHCCUIElement_ModelElementIdentifier();

    EAttribute getHCCUIElement_Template();

    EAttribute getHCCUIElement_DetailsTemplate();

    EAttribute getHCCUIElement_OverviewTitle();

    EReference getHCCUIElement_Badges();

    EOperation getHCCUIElement__GetConfigurationEntryValue__String();

    EOperation getHCCUIElement__UpdateConfigurationEntryValue__String_String();

    EOperation getHCCUIElement__SetNewModelElementIdentifier__String();

    EOperation getHCCUIElement__SetNewTitle__String();

    /**
     * ItemCategory, ItemState and LayoutZone are enums, ids 11 to 13; LayoutZone also appears as a
     * parameter type of the Container drop operation.
     */
    EEnum getItemCategory();

    EEnum getItemState();

    EEnum getLayoutZone();

    /**
     * AreaObserver and Optional are plain data types, ids 14 and 15; Area's observer attribute is
     * typed by an EAttribute, not a reference, which fits an AreaObserver data type.
     */
    EDataType getAreaObserver();

    EDataType getOptional();

    /**
     * Returns the factory paired with this package, the place to create instances of the classes
     * described here.
     */
    HCCUIFactory getHCCUIFactory();

    /**
     * Every field reads HCCUIPackage.eINSTANCE in its initializer, so the first use of any
     * Literals constant initializes the outer interface and runs HCCUIPackageImpl.init before the
     * value is stored; afterwards each constant is the same object its accessor returns.
     */
    interface Literals {
        EClass HCCUI = HCCUIPackage.eINSTANCE.getHCCUI();

        EReference HCCUI__AREAS = HCCUIPackage.eINSTANCE.getHCCUI_Areas();

        EAttribute HCCUI__BACKGROUND_STYLE_URL = HCCUIPackage.eINSTANCE.getHCCUI_BackgroundStyleURL();

        EAttribute HCCUI__DESCRIPTION = HCCUIPackage.eINSTANCE.getHCCUI_Description();

        EReference HCCUI__DASHBOARD = HCCUIPackage.eINSTANCE.getHCCUI_Dashboard();

        EAttribute HCCUI__USERNAME = HCCUIPackage.eINSTANCE.getHCCUI_Username();

        EAttribute HCCUI__LOCALE = HCCUIPackage.eINSTANCE.getHCCUI_Locale();

        /**
         * Operation literals use a triple underscore between class and operation name and a double
         * underscore before the parameter types, mirroring the int id naming so each object and
         * its number can be matched by name.
         */
        EOperation HCCUI___ADD_ITEM_TO_DASHBOARD__ITEM = HCCUIPackage.eINSTANCE.getHCCUI__AddItemToDashboard__Item();

        EOperation HCCUI___ADD_CONTAINER_TO_DASHBOARD__CONTAINER = HCCUIPackage.eINSTANCE
                .getHCCUI__AddContainerToDashboard__Container();

        EOperation HCCUI___REMOVE_FROM_DASHBOARD__STRING = HCCUIPackage.eINSTANCE.getHCCUI__RemoveFromDashboard__String();

        EOperation HCCUI___GET_AREA__STRING = HCCUIPackage.eINSTANCE.getHCCUI__GetArea__String();

        EClass AREA = HCCUIPackage.eINSTANCE.getArea();

        EReference AREA__LEVELS = HCCUIPackage.eINSTANCE.getArea_Levels();

        EAttribute AREA__ICON_URL = HCCUIPackage.eINSTANCE.getArea_IconURL();

        EReference AREA__HCC = HCCUIPackage.eINSTANCE.getArea_Hcc();

        EAttribute AREA__OBSERVER = HCCUIPackage.eINSTANCE.getArea_Observer();

        EAttribute AREA__HIDE_OVERVIEW = HCCUIPackage.eINSTANCE.getArea_HideOverview();

        EAttribute AREA__ACTIVE_ICON_URL = HCCUIPackage.eINSTANCE.getArea_ActiveIconURL();

        EOperation AREA___MOVE_TO_TRASH__ITEM = HCCUIPackage.eINSTANCE.getArea__MoveToTrash__Item();

        EOperation AREA___RESTORE_FROM_TRASH__ITEM = HCCUIPackage.eINSTANCE.getArea__RestoreFromTrash__Item();

        EOperation AREA___GET_LEVEL__STRING = HCCUIPackage.eINSTANCE.getArea__GetLevel__String();

        EClass CONTAINER = HCCUIPackage.eINSTANCE.getContainer();

        EReference CONTAINER__ITEMS = HCCUIPackage.eINSTANCE.getContainer_Items();

        EReference CONTAINER__LEVEL = HCCUIPackage.eINSTANCE.getContainer_Level();

        EAttribute CONTAINER__ACTIVATED = HCCUIPackage.eINSTANCE.getContainer_Activated();

        EReference CONTAINER__DASHBOARD_CONTAINER = HCCUIPackage.eINSTANCE.getContainer_DashboardContainer();

        EReference CONTAINER__DASHBOARD_CONTAINER_FOR = HCCUIPackage.eINSTANCE.getContainer_DashboardContainerFor();

        EOperation CONTAINER___ADD_ITEM__ITEM = HCCUIPackage.eINSTANCE.getContainer__AddItem__Item();

        EOperation CONTAINER___ADD_ITEM_AT_INDEX__ITEM_INT = HCCUIPackage.eINSTANCE.getContainer__AddItemAtIndex__Item_int();

        EOperation CONTAINER___REMOVE_ITEM__STRING = HCCUIPackage.eINSTANCE.getContainer__RemoveItem__String();

        EOperation CONTAINER___DROP__STRING_LAYOUTZONE_STRING = HCCUIPackage.eINSTANCE.getContainer__Drop__String_LayoutZone_String();

        EOperation CONTAINER___GET_ITEM__STRING = HCCUIPackage.eINSTANCE.getContainer__GetItem__String();

        EClass LEVEL = HCCUIPackage.eINSTANCE.getLevel();

        EReference LEVEL__CONTAINERS = HCCUIPackage.eINSTANCE.getLevel_Containers();

        EReference LEVEL__AREA = HCCUIPackage.eINSTANCE.getLevel_Area();

        EAttribute LEVEL__NEW_CONTAINER_ACTION = HCCUIPackage.eINSTANCE.getLevel_NewContainerAction();

        EAttribute LEVEL__FULL_ROW = HCCUIPackage.eINSTANCE.getLevel_FullRow();

        EAttribute LEVEL__CORRESPONDING_FLOOR = HCCUIPackage.eINSTANCE.getLevel_CorrespondingFloor();

        EOperation LEVEL___GET_CONTAINER__STRING = HCCUIPackage.eINSTANCE.getLevel__GetContainer__String();

        /**
         * HTML_ITEM has only its class literal because it declares no features or operations of
         * its own.
         */
        EClass HTML_ITEM = HCCUIPackage.eINSTANCE.getHTMLItem();

        /**
         * The base class literals come after AREA, CONTAINER and LEVEL; their values are
         * unaffected by order, since each is fetched from the already initialized package.
         */
        EClass HCCUI_ELEMENT = HCCUIPackage.eINSTANCE.getHCCUIElement();

        EAttribute HCCUI_ELEMENT__IDENTIFIER = HCCUIPackage.eINSTANCE.getHCCUIElement_Identifier();

        EAttribute HCCUI_ELEMENT__TITLE = HCCUIPackage.eINSTANCE.getHCCUIElement_Title();

        EReference HCCUI_ELEMENT__CONFIGURATION = HCCUIPackage.eINSTANCE.getHCCUIElement_Configuration();

        EAttribute HCCUI_ELEMENT__MODEL_ELEMENT_IDENTIFIER = HCCUIPackage.eINSTANCE.getHCCUIElement_ModelElementIdentifier();

        EAttribute HCCUI_ELEMENT__TEMPLATE = HCCUIPackage.eINSTANCE.getHCCUIElement_Template();

        EAttribute HCCUI_ELEMENT__DETAILS_TEMPLATE = HCCUIPackage.eINSTANCE.getHCCUIElement_DetailsTemplate();

        EAttribute HCCUI_ELEMENT__OVERVIEW_TITLE = HCCUIPackage.eINSTANCE.getHCCUIElement_OverviewTitle();

        EReference HCCUI_ELEMENT__BADGES = HCCUIPackage.eINSTANCE.getHCCUIElement_Badges();

        EOperation HCCUI_ELEMENT___GET_CONFIGURATION_ENTRY_VALUE__STRING = HCCUIPackage.eINSTANCE
                .getHCCUIElement__GetConfigurationEntryValue__String();

        EOperation HCCUI_ELEMENT___UPDATE_CONFIGURATION_ENTRY_VALUE__STRING_STRING = HCCUIPackage.eINSTANCE
                .getHCCUIElement__UpdateConfigurationEntryValue__String_String();

        EOperation HCCUI_ELEMENT___SET_NEW_MODEL_ELEMENT_IDENTIFIER__STRING = HCCUIPackage.eINSTANCE
                .getHCCUIElement__SetNewModelElementIdentifier__String();

        EOperation HCCUI_ELEMENT___SET_NEW_TITLE__STRING = HCCUIPackage.eINSTANCE.getHCCUIElement__SetNewTitle__String();

        /**
         * Item literals cover only its own fifteen features and one operation, while inherited
         * ones are reached through the HCCUI_ELEMENT literals.
         */
        EClass ITEM = HCCUIPackage.eINSTANCE.getItem();

        EAttribute ITEM__ROTARY = HCCUIPackage.eINSTANCE.getItem_Rotary();

        EAttribute ITEM__CATEGORY = HCCUIPackage.eINSTANCE.getItem_Category();

        EAttribute ITEM__STATE = HCCUIPackage.eINSTANCE.getItem_State();

        EAttribute ITEM__URL = HCCUIPackage.eINSTANCE.getItem_Url();

        EReference ITEM__CONTAINER = HCCUIPackage.eINSTANCE.getItem_Container();

        EReference ITEM__HCC = HCCUIPackage.eINSTANCE.getItem_Hcc();

        EReference ITEM__MODEL_ELEMENT = HCCUIPackage.eINSTANCE.getItem_ModelElement();

        EAttribute ITEM__ICON_URL = HCCUIPackage.eINSTANCE.getItem_IconURL();

        EAttribute ITEM__ZONE = HCCUIPackage.eINSTANCE.getItem_Zone();

        EAttribute ITEM__ASPECT_RATIO = HCCUIPackage.eINSTANCE.getItem_AspectRatio();

        EAttribute ITEM__WHITE_ICON_URL = HCCUIPackage.eINSTANCE.getItem_WhiteIconURL();

        EAttribute ITEM__FRIENDLY_NAME = HCCUIPackage.eINSTANCE.getItem_FriendlyName();

        EReference ITEM__DASHBOARD_ITEM = HCCUIPackage.eINSTANCE.getItem_DashboardItem();

        EReference ITEM__DASHBOARD_ITEM_FOR = HCCUIPackage.eINSTANCE.getItem_DashboardItemFor();

        EAttribute ITEM__VIOLET_ICON_URL = HCCUIPackage.eINSTANCE.getItem_VioletIconURL();

        EOperation ITEM___UPDATE_STATE__ITEMSTATE = HCCUIPackage.eINSTANCE.getItem__UpdateState__ItemState();

        /**
         * Only width and height belong to IFrameItem itself; everything else comes from ITEM or
         * HCCUI_ELEMENT.
         */
        EClass IFRAME_ITEM = HCCUIPackage.eINSTANCE.getIFrameItem();

        EAttribute IFRAME_ITEM__WIDTH = HCCUIPackage.eINSTANCE.getIFrameItem_Width();

        EAttribute IFRAME_ITEM__HEIGHT = HCCUIPackage.eINSTANCE.getIFrameItem_Height();

        /**
         * Entry pairs a key with a value, which fits its use as the element type of the base
         * class's configuration reference.
         */
        EClass ENTRY = HCCUIPackage.eINSTANCE.getEntry();

        EAttribute ENTRY__KEY = HCCUIPackage.eINSTANCE.getEntry_Key();

        EAttribute ENTRY__VALUE = HCCUIPackage.eINSTANCE.getEntry_Value();

        EClass BADGE = HCCUIPackage.eINSTANCE.getBadge();

        EAttribute BADGE__NAME = HCCUIPackage.eINSTANCE.getBadge_Name();

        EAttribute BADGE__TEXT = HCCUIPackage.eINSTANCE.getBadge_Text();

        /**
         * QueryValue holds a model id next to a query.
         */
        EClass QUERY_VALUE = HCCUIPackage.eINSTANCE.getQueryValue();

        EAttribute QUERY_VALUE__MODEL_ID = HCCUIPackage.eINSTANCE.getQueryValue_ModelID();

        EAttribute QUERY_VALUE__QUERY = HCCUIPackage.eINSTANCE.getQueryValue_Query();

        /**
         * Enum literals are typed EEnum, while AREA_OBSERVER and OPTIONAL below are typed
         * EDataType, matching the accessors they call.
         */
        EEnum ITEM_CATEGORY = HCCUIPackage.eINSTANCE.getItemCategory();

        EEnum ITEM_STATE = HCCUIPackage.eINSTANCE.getItemState();

        EEnum LAYOUT_ZONE = HCCUIPackage.eINSTANCE.getLayoutZone();

        EDataType AREA_OBSERVER = HCCUIPackage.eINSTANCE.getAreaObserver();

        EDataType OPTIONAL = HCCUIPackage.eINSTANCE.getOptional();
    }
}
