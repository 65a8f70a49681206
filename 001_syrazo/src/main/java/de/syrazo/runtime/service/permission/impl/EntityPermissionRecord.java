/*
 * Holds one user's or app instance's permissions in two maps: resource name to permission type,
 * and device property type to a per-type record that has its own permission and device list. A
 * record is either built empty from an identifier or built from a DOM element. In the DOM case the
 * element name picks user or app instance, the id and ownerid attributes fill the identity, and
 * the resource and deviceproperty children fill the two maps. The SYRAZOEntityPermissions methods
 * read and change these maps and create per-type records on first use. generateXMLString writes
 * the maps back in the element form that the DOM constructor reads.
 */
package de.syrazo.runtime.service.permission.impl;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.DeviceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.permission.DeviceListMeaning;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.Validate;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stores permissions for a given user or app instance.
 * App instances belong to a user, whose ID is kept as the owner ID.
 */
class EntityPermissionRecord implements SYRAZOEntityPermissions {

    /**
     * Element and attribute names shared by the DOM constructor and generateXMLString; renaming
     * one changes both reading and writing, so XML written earlier would no longer be read back.
     */
    private static final String USER_PERMISSIONS = "userpermissions";
    private static final String APP_INSTANCE_PERMISSIONS = "appinstancepermissions";
    private static final String ID_ATTR = "id";
    private static final String NAME_ATTR = "name";
    private static final String PERM_ATTR = "permission";
    private static final String OWNER_ATTR = "ownerid";
    private static final String ALL_EXCEPT_ATTR = "allexcept";
    private static final String DEVICE_TYPE = "device";
    private static final String RESOURCE ="resource";
    private static final String DEVICE_PROPERTY ="deviceproperty";


    private final EntityIdentifier entityIdentifier;
    /**
     * Resource name to permission; a name absent here reads as NONE in getResourcePermission.
     */
    private final Map<String, SYRAZOPermissionType> resourcePermissions = new HashMap<String, SYRAZOPermissionType>();
    /**
     * Device property type name to its record; entries are added by parsing and by every per-type
     * method, getters included, through getOrCreateDevicePropertyTypePermissionRecord.
     */
    private final Map<String, DevicePropertyTypePermissionRecord> propertyTypePermissions = new HashMap<String, DevicePropertyTypePermissionRecord>();
    /**
     * Set for app instances from the ownerid attribute or through setOwnerID, and stays null for
     * users; generateXMLString dereferences it for any AppInstanceIdentifier, so it must be set
     * before such a record is serialized.
     */
    private UserIdentifier ownerID = null;

    @Override
    public UserIdentifier getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(UserIdentifier ownerID) {
        this.ownerID = ownerID;
    }

    /**
     * Starts with both maps empty and no owner; for an app instance the caller must set the owner
     * through setOwnerID.
     */
    public EntityPermissionRecord(EntityIdentifier entityIdentifier) {
        Validate.notNull(entityIdentifier, "entityIdentifier must be not null");
        this.entityIdentifier = entityIdentifier;
    }

    /**
     * Returns the value of a required attribute; Validate.notNull throws NullPointerException when
     * the node has no attribute map or lacks the attribute, so every attribute read through here
     * is mandatory.
     */
    private static String getNodeAttr(Node node, String attrName){
        assert node != null : "node must be not null";
        assert attrName != null : "attrName must be not null";
        NamedNodeMap attrList = node.getAttributes();
        Validate.notNull(attrList, "missing attribute list, can't figure out " + attrName);
        Node idAttrObj = attrList.getNamedItem(attrName);
        Validate.notNull(idAttrObj, "missing " +  attrName);
        return idAttrObj.getNodeValue();
    }

    public EntityPermissionRecord(Node rootNode) {
        Validate.notNull(rootNode, "rootNode must be not null");
        String type = rootNode.getNodeName();
        // The id attribute is read before the element name is checked, so a missing id fails
        // before an unknown element name would.
        String id = getNodeAttr(rootNode, ID_ATTR);
        if (USER_PERMISSIONS.equals(type)) {
            this.entityIdentifier = UserIdentifier.create(id);
        } else if (APP_INSTANCE_PERMISSIONS.equals(type)) {
            this.entityIdentifier = AppInstanceIdentifier.create(id);
            // Only app instance elements need ownerid; if it is missing, construction fails.
            String ownerIdStr = getNodeAttr(rootNode, OWNER_ATTR);
            this.setOwnerID(UserIdentifier.create(ownerIdStr));
        } else {
            // anything else is invalid
            throw new IllegalStateException("Unknown entity type");
        }

        // entityIdentifier is assigned by this point, which parseDevicePropertyType relies on
        // because it passes getEntityIdentifier() to each new per-type record.
        NodeList childNodes = rootNode.getChildNodes();

        for (int i = 0; i < childNodes.getLength(); ++i) {
            Node n = childNodes.item(i);
            // Every child node is passed on, including whitespace text nodes; their names, such as
            // #text, match neither branch in processChildNode, so they are dropped.
            processChildNode(n);
        }
    }

    /**
     * Handles one child of the root; only resource and deviceproperty elements are stored, and
     * anything else is skipped without error.
     */
    private void processChildNode(final Node n) {
        assert n != null : "n node must be not null";
        String type = n.getNodeName();
        if (RESOURCE.equals(type)) {
            String name = getNodeAttr(n, NAME_ATTR);
            String permissionString = getNodeAttr(n, PERM_ATTR);
            // The attribute text is resolved with valueOf, so it must spell a SYRAZOPermissionType
            // constant in the form generateXMLString writes.
            SYRAZOPermissionType permission = SYRAZOPermissionType.valueOf(permissionString);
            // A repeated resource name aborts the whole parse instead of overwriting, unlike
            // setResourcePermission.
            if (resourcePermissions.containsKey(name)) {
                throw new IllegalStateException("Resource name not unique: " + name);
            }
            resourcePermissions.put(name, permission);
        } else if (DEVICE_PROPERTY.equals(type)) {
            String name = getNodeAttr(n, NAME_ATTR);
            String permissionString = getNodeAttr(n, PERM_ATTR);
            SYRAZOPermissionType permission = SYRAZOPermissionType.valueOf(permissionString);
            parseDevicePropertyType(n, name, permission);
        }
    }

    private void parseDevicePropertyType(final Node n, final String deviceProperty, final SYRAZOPermissionType permission) {
        assert n != null : "n node must be not null";
        assert permission != null : "permission must be not null";
        assert deviceProperty != null : "deviceProperty must be not null";

        // Property types follow the same rule: a second deviceproperty element with the same name
        // aborts parsing.
        if (propertyTypePermissions.containsKey(deviceProperty)) {
            throw new IllegalStateException("Property type name not unique: " + deviceProperty);
        }

        DevicePropertyTypePermissionRecord val = new DevicePropertyTypePermissionRecord(getEntityIdentifier(), deviceProperty);
        // new property type, populate the device list
        String allExceptStr = getNodeAttr(n,ALL_EXCEPT_ATTR);
        // parseBoolean yields true only for "true" in any letter case; allexcept="TRUE" gives
        // ALL_DEVICES_EXCEPT, while "yes" or "1" gives ONLY_THOSE_DEVICES.
        boolean allExcept = Boolean.parseBoolean(allExceptStr);
        Set<DeviceIdentifier> deviceList = parseDeviceList(n);

        // The record enters the map only after parseDeviceList has returned, so a device element
        // that fails to parse leaves no partly filled entry.
        val.setPermissionType(permission);
        val.setDeviceList(allExcept ? DeviceListMeaning.ALL_DEVICES_EXCEPT : DeviceListMeaning.ONLY_THOSE_DEVICES, deviceList);
        propertyTypePermissions.put(deviceProperty, val);
    }

    /**
     * Collects the id of each device child of a deviceproperty element into a new HashSet; other
     * children, text nodes included, make parseDevice return null and are left out, and an element
     * with no device children gives an empty set.
     */
    private Set<DeviceIdentifier> parseDeviceList(final Node n) {
        assert n != null : "n node must be not null";
        // reconstruct the device list
        Set<DeviceIdentifier> result = new HashSet<DeviceIdentifier>();
        NodeList deviceList = n.getChildNodes();
        for (int i = 0; i < deviceList.getLength(); ++i) {
            Node deviceListItem = deviceList.item(i);
            DeviceIdentifier deviceID = parseDevice(deviceListItem);
            if (deviceID != null) {
                result.add(deviceID);
            }
        }
        return result;
    }

    private DeviceIdentifier parseDevice(final Node deviceListItem) {
        assert deviceListItem != null : "deviceListItem must be not null";
        String type = deviceListItem.getNodeName();
        if (!DEVICE_TYPE.equals(type)) {
            return null;
        }
        // A device element without an id attribute fails the whole parse through getNodeAttr.
        String deviceID = getNodeAttr(deviceListItem, ID_ATTR);
        return DeviceIdentifier.create(deviceID);
    }

    /**
     * Replaces any earlier permission for the same name without complaint.
     */
    public void setResourcePermission(String resource, SYRAZOPermissionType permissionType) {
        Validate.notNull(resource, "resource must be not null");
        Validate.notNull(permissionType, "permissionType must be not null");
        resourcePermissions.put(resource, permissionType);
    }

    /**
     * Looks up the per-type record and, if there is none, inserts a new one built from
     * entityIdentifier and the type name; every per-type getter goes through here, so merely
     * querying an unknown type adds it to the map, to getDevicePropertyTypes and to the XML
     * output.
     */
    private DevicePropertyTypePermissionRecord getOrCreateDevicePropertyTypePermissionRecord(final String devicePropertyType) {
        assert devicePropertyType != null : "device property type must be not null";
        if (!propertyTypePermissions.containsKey(devicePropertyType)) {
            propertyTypePermissions.put(devicePropertyType,
                    new DevicePropertyTypePermissionRecord(entityIdentifier, devicePropertyType));
        }
        return propertyTypePermissions.get(devicePropertyType);
    }

    @Override
    public Set<String> getDevicePropertyTypes() {
        // HashMap.keySet is a live view backed by propertyTypePermissions, not a snapshot, so
        // types created by later queries appear in it, and removing a key removes that record.
        return propertyTypePermissions.keySet();
    }

    @Override
    public EntityIdentifier getEntityIdentifier() {
        return entityIdentifier;
    }

    @Override
    public SYRAZOPermissionType getDevicePropertyTypePermission(String devicePropertyType) {
        Validate.notNull(devicePropertyType, "devicePropertyType must be not null");
        final DevicePropertyTypePermissionRecord rec = getOrCreateDevicePropertyTypePermissionRecord(devicePropertyType);
        // For a type never set, this returns whatever permission a freshly created record reports,
        // and the query leaves that record stored.
        return rec.getPermissionType();
    }

    @Override
    public SYRAZOPermissionType getResourcePermission(String resource) {
        Validate.notNull(resource, "resource must be not null");
        final SYRAZOPermissionType result = resourcePermissions.get(resource);
        // A missing resource defaults to NONE without adding an entry, unlike the device property
        // type getters.
        return result != null ? result : SYRAZOPermissionType.NONE;
    }

    @Override
    public SYRAZOPermissionType getDevicePermission(String devicePropertyType, DeviceIdentifier deviceIdentifier) {
        Validate.notNull(devicePropertyType, "devicePropertyType must be not null");
        Validate.notNull(deviceIdentifier, "deviceIdentifier must be not null");

        final DevicePropertyTypePermissionRecord rec = getOrCreateDevicePropertyTypePermissionRecord(devicePropertyType);
        // The per-device answer comes from the record for that type; this method adds only null
        // checks and lazy creation.
        return rec.getDevicePermission(deviceIdentifier);
    }

    @Override
    public void setDevices(String devicePropertyType, DeviceListMeaning deviceListMeaning, DeviceIdentifier... deviceIdentifiers) {
        Validate.notNull(devicePropertyType, "devicePropertyType must be not null");
        Validate.notNull(deviceIdentifiers, "deviceIdentifiers must be not null");
        Validate.notNull(deviceListMeaning, "deviceListMeaning must be not null");

        final DevicePropertyTypePermissionRecord rec = getOrCreateDevicePropertyTypePermissionRecord(devicePropertyType);
        rec.setDeviceList(deviceListMeaning, deviceIdentifiers);
    }

    @Override

    public void forbidDevices(String devicePropertyType, DeviceIdentifier... deviceIdentifiers) {
        Validate.notNull(devicePropertyType, "devicePropertyType must be not null");
        Validate.notNull(deviceIdentifiers, "deviceIdentifiers must be not null");
        final DevicePropertyTypePermissionRecord rec = getOrCreateDevicePropertyTypePermissionRecord(devicePropertyType);
        rec.forbidDevices(deviceIdentifiers);
    }

    @Override
    public void allowDevices(String devicePropertyType, DeviceIdentifier... deviceIdentifiers) {
        Validate.notNull(devicePropertyType, "devicePropertyType must be not null");
        Validate.notNull(deviceIdentifiers, "deviceIdentifiers must be not null");
        final DevicePropertyTypePermissionRecord rec = getOrCreateDevicePropertyTypePermissionRecord(devicePropertyType);
        rec.allowDevices(deviceIdentifiers);
    }

    @Override
    public Set<DeviceIdentifier> getDeviceList(String devicePropertyType) {
        Validate.notNull(devicePropertyType, "devicePropertyType must be not null");
        final DevicePropertyTypePermissionRecord rec = getOrCreateDevicePropertyTypePermissionRecord(devicePropertyType);
        // Returns the same set of device ids that generateXMLString writes out for this type.
        return rec.getDeviceList();
    }

    @Override
    public DeviceListMeaning getDeviceListMeaning(String devicePropertyType) {
        Validate.notNull(devicePropertyType, "devicePropertyType must be not null");
        final DevicePropertyTypePermissionRecord rec = getOrCreateDevicePropertyTypePermissionRecord(devicePropertyType);
        return rec.getDeviceListMeaning();
    }

    @Override
    public void setDevicePropertyTypePermission(String devicePropertyType, SYRAZOPermissionType newPermissionType) {
        Validate.notNull(devicePropertyType, "devicePropertyType must be not null");
        Validate.notNull(newPermissionType, "newPermissionType must be not null");

        final DevicePropertyTypePermissionRecord rec = getOrCreateDevicePropertyTypePermissionRecord(devicePropertyType);
        rec.setPermissionType(newPermissionType);
    }

    /**
     * Same as the varargs overload but takes a collection; both create the type's record if needed
     * before handing over the meaning and the list.
     */
    @Override
    public void setDevices(String devicePropertyType, DeviceListMeaning deviceListMeaning, Collection<DeviceIdentifier> deviceIdentifiers) {
        Validate.notNull(devicePropertyType, "devicePropertyType must be not null");
        Validate.notNull(deviceIdentifiers, "deviceIdentifiers must be not null");
        Validate.notNull(deviceListMeaning, "deviceListMeaning must be not null");

        final DevicePropertyTypePermissionRecord rec = getOrCreateDevicePropertyTypePermissionRecord(devicePropertyType);
        rec.setDeviceList(deviceListMeaning, deviceIdentifiers);
    }

    @Override
    public void allowAllDevices(String devicePropertyType) {
        Validate.notNull(devicePropertyType, "devicePropertyType must be not null");
        final DevicePropertyTypePermissionRecord rec = getOrCreateDevicePropertyTypePermissionRecord(devicePropertyType);
        rec.allowAllDevices();
    }

    @Override
    public void forbidAllDevices(String devicePropertyType) {
        Validate.notNull(devicePropertyType, "devicePropertyType must be not null");
        final DevicePropertyTypePermissionRecord rec = getOrCreateDevicePropertyTypePermissionRecord(devicePropertyType);
        rec.forbidAllDevices();
    }

    /**
     * Serializes the record in the form the Node constructor reads back. Resource names, property
     * type names and device ids are escaped, entity and owner ids are inserted as they are, and
     * HashMap iteration means element order is not fixed between runs.
     */
    String generateXMLString() {
        StringBuilder xmlStringBuilder = new StringBuilder();
        xmlStringBuilder.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
        // Any identifier that is not a UserIdentifier is written as an app instance element, but
        // the ownerid attribute is added only for an AppInstanceIdentifier.
        String permType = entityIdentifier instanceof UserIdentifier ? USER_PERMISSIONS : APP_INSTANCE_PERMISSIONS;
        // The id attribute is written with spaces around the equals sign, which XML allows, so the
        // DOM constructor reads it the same way.
        xmlStringBuilder.append("<").append(permType).append(" ").append(ID_ATTR).append(" = \"").append(entityIdentifier.value).append("\"").append(entityIdentifier instanceof AppInstanceIdentifier ? " " + OWNER_ATTR + "=\"" + this.ownerID.value + "\"" : "").append(">\n");
        // The reader accepts children in any order, so writing resources before property types is
        // not required.
        for (Map.Entry<String, SYRAZOPermissionType> entry : resourcePermissions.entrySet()) {
            xmlStringBuilder.append(writeResourcePermissions(entry.getKey(), entry.getValue()));
        }
        for (Map.Entry<String, DevicePropertyTypePermissionRecord> entry : propertyTypePermissions.entrySet()) {
            xmlStringBuilder.append(writeDevicePropertyTypePermissions(entry.getKey(), entry.getValue()));
        }
        xmlStringBuilder.append("</" + permType + ">\n");
        return xmlStringBuilder.toString();
    }

    private String writeDevicePropertyTypePermissions(final String name, final DevicePropertyTypePermissionRecord record) {
        assert name != null : "name must be not null";
        assert record != null : "record must be not null";
        StringBuilder result = new StringBuilder();
        // allexcept is the text of a boolean equals test, "true" only for ALL_DEVICES_EXCEPT and
        // "false" otherwise, which parseBoolean maps back to the same meaning; the permission is
        // written with toString and read back with valueOf.
        String startingLine = "<" + DEVICE_PROPERTY + " " + NAME_ATTR + " = \"" + StringEscapeUtils.escapeXml10(name) + "\" " + PERM_ATTR + "=\"" + record.getPermissionType() + "\" " + ALL_EXCEPT_ATTR + "=\"" + DeviceListMeaning.ALL_DEVICES_EXCEPT.equals(record.getDeviceListMeaning()) + "\">\n";
        result.append(startingLine);
        Set<DeviceIdentifier> deviceList = record.getDeviceList();
        for (DeviceIdentifier deviceIdentifier : deviceList) {
            // Each listed id becomes one device child element, which parseDeviceList turns back
            // into a DeviceIdentifier.
            result.append("\t<" + DEVICE_TYPE +" " + ID_ATTR + "=\"" + StringEscapeUtils.escapeXml10(deviceIdentifier.value) + "\"/>\n");
        }
        result.append("</" + DEVICE_PROPERTY + ">\n");
        return result.toString();
    }

    private String writeResourcePermissions(final String name, final SYRAZOPermissionType permType) {
        assert name != null : "name must be not null";
        assert permType != null : "permType must be not null";
        // Resources are written as empty elements; only their name and permission attributes are
        // read back.
        return "<" + RESOURCE + " " + NAME_ATTR + " = \"" + StringEscapeUtils.escapeXml10(name) + "\" " + PERM_ATTR + "=\"" + permType.toString() + "\"/>\n";
    }



}
