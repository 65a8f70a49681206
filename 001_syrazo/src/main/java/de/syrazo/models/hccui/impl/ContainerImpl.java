/*
 * Implements the EMF model object for a container that owns an ordered list of items, sits inside
 * a level, carries an activated flag and links one-to-one with other containers as a dashboard
 * target or source. The item list is a containment list with an inverse, so adding an item also
 * sets the item's container to this object. The two dashboard fields are opposite ends of one
 * bidirectional reference: every public setter updates the old partner, the new partner and this
 * object, then sends all notifications at once. Reflective access (eGet, eSet, eIsSet, eUnset,
 * eInvoke) dispatches on numeric feature and operation IDs. Drops look the item up across the
 * whole HCCUI and pass it to the area's observer.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.AreaObserver;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.hccui.util.HCCUIModelUtility;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContainerImpl extends HCCUIElementImpl implements Container {

    /**
     * Shared by all instances and used only for debug output when items are added or removed.
     */
    public final static transient Logger LOG = LoggerFactory.getLogger(ContainerImpl.class);

    /**
     * default value for property {@link #activated}
     */
    protected static final boolean ACTIVATED_EDEFAULT = true;
    // feature IDs: 8 items, 9 level, 10 activated, 11 dashboardContainer, 12 dashboardContainerFor
    @Nonnull
    private final EList<Item> items = new EObjectContainmentWithInverseEList<>(Item.class, this,
        8, 12);

    /**
     * value of property {@link #activated}
     */
    protected boolean activated = ACTIVATED_EDEFAULT;
    /**
     * dashboard container this container links to, if existing
     */
    private Container dashboardContainer;
    /**
     * dashboard container this container is linked from, if existing
     */
    private Container dashboardContainerFor;

    /**
     * Protected, so instances come only from subclasses or code in this package.
     */
    protected ContainerImpl() {
        super();
    }

    @Override
    public final boolean addItem(Item item) {
        // An index of -1 means append, because addItemAtIndex inserts at a position only when the
        // index is zero or more.
        return addItemAtIndex(item, -1);
    }

    @Override
    public final boolean addItemAtIndex(Item item, int index) {
        Validate.notNull(item, "item of item must not be null");
        // The identifier is checked before taking the lock because the duplicate-identifier check
        // below depends on it.
        String identifier = Validate.notNull(item.getIdentifier(), "identifier of item must not be null");
        EList<Item> itemsReference = getItems();

        // Locks the same list object that removeItem locks, so the membership check, the
        // identifier check and the insert cannot interleave with another add or remove; getItem
        // and the reflective setters do not take this lock.
        synchronized(itemsReference) {
            // if the item is already in this EList, we don't add it
            if (itemsReference.contains(item)) {
                // Adding the same object twice returns false, while adding a different object
                // whose identifier already exists throws. For example, with an item "x" present, a
                // second item "x" causes an IllegalArgumentException.
                return false;
            }
            // if there is an item with the same identifier, throw an exception
            if (HCCUIModelUtility.getHCCUIElementForIdentifier(itemsReference, identifier) != null)
                throw new IllegalArgumentException("Item with identifier '" + identifier + "' already exists");

            // Any negative index appends, so -5 behaves like -1; an index larger than the list
            // size makes EList throw IndexOutOfBoundsException.
            if (index >= 0) {
                itemsReference.add(index, item);
            } else {
                itemsReference.add(item);
            }
        }
        // Logged after the lock is released, so logging never holds up other writers.
        LOG.debug("added item {}: {}", identifier, item);
        return true;
    }

    /**
     * Returns the raw field without proxy resolution, unlike getDashboardContainer; eGet uses it
     * when resolve is false.
     */
    public Container basicGetDashboardContainer() {
        return dashboardContainer;
    }

    public Container basicGetDashboardContainerFor() {
        return dashboardContainerFor;
    }

    /**
     * Changes only this end of the link; the caller is expected to update the partner. The SET
     * notification becomes the chain head when msgs is null and is otherwise appended, and the
     * caller dispatches the chain.
     */
    public NotificationChain basicSetDashboardContainer(Container newDashboardContainer, NotificationChain msgs) {
        Container oldDashboardContainer = dashboardContainer;
        dashboardContainer = newDashboardContainer;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    11, oldDashboardContainer, newDashboardContainer);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Mirror of basicSetDashboardContainer for the reverse end, reporting under feature 12.
     */
    public NotificationChain basicSetDashboardContainerFor(Container newDashboardContainerFor,
            NotificationChain msgs) {
        Container oldDashboardContainerFor = dashboardContainerFor;
        dashboardContainerFor = newDashboardContainerFor;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    12, oldDashboardContainerFor,
                    newDashboardContainerFor);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    public NotificationChain basicSetLevel(Level newLevel, NotificationChain msgs) {
        // Records newLevel as this object's EMF container under feature 9; the level's own item
        // list is updated by the caller through eInverseAdd.
        msgs = eBasicSetContainer((InternalEObject) newLevel, 9, msgs);
        return msgs;
    }

    @Override
    public final synchronized void drop(String itemIdentifier, LayoutZone zone, String instruction) {
        Validate.notNull(itemIdentifier, "itemIdentifier of item must not be null");
        Area area = HCCUIModelUtility.getArea(this);
        if (area == null)
            throw new IllegalStateException("Failed to retrieve the are of container " + this);

        HCCUI hccui = area.getHcc();
        if (hccui == null)
            throw new IllegalStateException("Failed to retrieve the HCCUI of container " + this);

        Item item = HCCUIModelUtility.getItemForIdentifier(hccui, itemIdentifier);
        if (item == null)
            throw new IllegalStateException(MessageFormat.format("Item with identifier ''{0}'' not found in HCCUI {1}", itemIdentifier, hccui));

        AreaObserver areaProcess = area.getObserver();

        if (areaProcess == null)
            throw new IllegalStateException(
                    MessageFormat.format("{0} is null (not started) in this container''s area: {1}", HCCUIPackage.Literals.AREA__OBSERVER, area));

        Area areaOfItem = HCCUIModelUtility.getArea(item);
        if (areaOfItem == null)
            throw new IllegalArgumentException("Failed to retrieve Area of item: " + item);

        // Compares areas by identity. A null zone is passed on as CENTER in both branches.
        if (areaOfItem == area)
            // this is an internal drop
            areaProcess.internalDrop(item, this, zone == null ? LayoutZone.CENTER : zone, instruction);
        else
            // this is an external drop
            areaProcess.externalDrop(item, this, zone == null ? LayoutZone.CENTER : zone, instruction);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
            case 9:
                // When the current container is a level, detaching must also take this object out
                // of the level's feature 8 list; other container features are handled by the
                // superclass.
                return eInternalContainer().eInverseRemove(this, 8, Level.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 8:
                return getItems();
            case 9:
                return getLevel();
            case 10:
                return isActivated();
            case 11:
                // With resolve set, a proxy is resolved and the field replaced; without it the
                // stored value is returned as is.
                if (resolve)
                    return getDashboardContainer();
                return basicGetDashboardContainer();
            case 12:
                if (resolve)
                    return getDashboardContainerFor();
                return basicGetDashboardContainerFor();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 8:
                // basicAdd inserts without calling back into the item, because this method runs
                // when the item side already started the change; going through the normal add
                // would call the item's inverse again.
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getItems()).basicAdd(otherEnd, msgs);
            case 9:
                // Leaves any current container first, so this object is never held by two
                // containments at once.
                if (eInternalContainer() != null)
                    msgs = eBasicRemoveFromContainer(msgs);
                return basicSetLevel((Level) otherEnd, msgs);
            case 11:
                // Keeps the link one-to-one. Example: if B.dashboardContainer is A, then
                // C.setDashboardContainerFor(B) calls B.eInverseAdd(C, 11), which first clears
                // A.dashboardContainerFor, then sets B.dashboardContainer to C, after which C
                // records B.
                if (dashboardContainer != null)
                    msgs = ((InternalEObject) dashboardContainer).eInverseRemove(this,
                            12, Container.class, msgs);
                return basicSetDashboardContainer((Container) otherEnd, msgs);
            case 12:
                if (dashboardContainerFor != null)
                    msgs = ((InternalEObject) dashboardContainerFor).eInverseRemove(this,
                            11, Container.class, msgs);
                return basicSetDashboardContainerFor((Container) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 8:
                // basicRemove removes the item without calling back into it, since the item side
                // started this removal.
                return ((InternalEList<?>) getItems()).basicRemove(otherEnd, msgs);
            case 9:
                return basicSetLevel(null, msgs);
            case 11:
                return basicSetDashboardContainer(null, msgs);
            case 12:
                return basicSetDashboardContainerFor(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        // Arguments are read by position and cast directly, so a wrong type throws
        // ClassCastException, and a null index for operation 5 throws NullPointerException on
        // unboxing. The void operations 6 and 7 return null.
        switch (operationID) {
            case 4:
                return addItem((Item) arguments.get(0));
            case 5:
                return addItemAtIndex((Item) arguments.get(0), (Integer) arguments.get(1));
            case 6:
                removeItem((String) arguments.get(0));
                return null;
            case 7:
                drop((String) arguments.get(0), (LayoutZone) arguments.get(1), (String) arguments.get(2));
                return null;
            case 8:
                return getItem((String) arguments.get(0));
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 8:
                // The item list is created with the object and never replaced, so this is in
                // effect a check for a non-empty list.
                return items != null && !items.isEmpty();
            case 9:
                return getLevel() != null;
            case 10:
                // Activated counts as set only when it is false, because the default is true.
                return activated != ACTIVATED_EDEFAULT;
            case 11:
                return dashboardContainer != null;
            case 12:
                return dashboardContainerFor != null;
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 8:
                // Replaces the content: clear detaches the current items, and addAll bypasses
                // addItem, so neither the duplicate-identifier check nor the debug log runs here.
                getItems().clear();
                getItems().addAll((Collection<? extends Item>) newValue);
                return;
            case 9:
                setLevel((Level) newValue);
                return;
            case 10:
                // A null value throws NullPointerException when the Boolean is unboxed.
                setActivated((Boolean) newValue);
                return;
            case 11:
                setDashboardContainer((Container) newValue);
                return;
            case 12:
                setDashboardContainerFor((Container) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 8:
                // Unsetting empties the list, and clearing the containment list also detaches each
                // item.
                getItems().clear();
                return;
            case 9:
                setLevel((Level) null);
                return;
            case 10:
                setActivated(ACTIVATED_EDEFAULT);
                return;
            case 11:
                setDashboardContainer((Container) null);
                return;
            case 12:
                setDashboardContainerFor((Container) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public Container getDashboardContainer() {
        // Resolution happens lazily on first read and is stored in the field, so later reads
        // return the resolved object; RESOLVE is sent only when resolution yielded a different
        // object.
        if (dashboardContainer != null && dashboardContainer.eIsProxy()) {
            InternalEObject oldDashboardContainer = (InternalEObject) dashboardContainer;
            dashboardContainer = (Container) eResolveProxy(oldDashboardContainer);
            if (dashboardContainer != oldDashboardContainer) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            11, oldDashboardContainer, dashboardContainer));
            }
        }
        return dashboardContainer;
    }

    @Override
    public Container getDashboardContainerFor() {
        if (dashboardContainerFor != null && dashboardContainerFor.eIsProxy()) {
            InternalEObject oldDashboardContainerFor = (InternalEObject) dashboardContainerFor;
            dashboardContainerFor = (Container) eResolveProxy(oldDashboardContainerFor);
            if (dashboardContainerFor != oldDashboardContainerFor) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            12, oldDashboardContainerFor,
                            dashboardContainerFor));
            }
        }
        return dashboardContainerFor;
    }

    @Override
    @Nonnull
    public final Optional<Item> getItem(@Nonnull String identifier) {
        Validate.notNull(identifier, "'identifier' must not be null");
        // Linear search over the unlocked list. Because addItem keeps identifiers unique, at most
        // one element matches when items arrive that way.
        return items.stream().filter(element -> identifier.equals(element.getIdentifier())).findAny();
    }

    @Override
    @Nonnull
    public EList<Item> getItems() {
        return items;
    }

    @Override
    public Level getLevel() {
        // Returns null both when this object is not contained and when its container holds it
        // under a feature other than 9.
        if (eContainerFeatureID() != 9)
            return null;
        return (Level) eInternalContainer();
    }

    @Override
    public boolean isActivated() {
        return activated;
    }

    @Override
    public final void removeItem(String itemIdentifier) {
        Validate.notNull(itemIdentifier, "itemIdentifier of item must not be null");
        Collection<Item> itemsReference = getItems();

        synchronized(itemsReference) {
            Iterator<Item> i = itemsReference.iterator();
            while (i.hasNext()) {
                if (itemIdentifier.equals(i.next().getIdentifier())) {
                    i.remove();
                    LOG.debug("Removed item '{}'", itemIdentifier);
                    return;
                }
            }
        }
    }

    @Override
    public void setActivated(boolean newActivated) {
        // Sends a SET notification even when the value does not change.
        boolean oldActivated = activated;
        activated = newActivated;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldActivated,
                    activated));
        }
    }

    @Override
    public void setDashboardContainer(Container newDashboardContainer) {
        // Order matters: the old partner's back-pointer is cleared, the new partner records this
        // object under feature 12, then this field is set, and only then does the combined chain
        // go out, so listeners never see one end updated without the other. Setting the current
        // value again only sends a SET notification with equal old and new values.
        if (newDashboardContainer != dashboardContainer) {
            NotificationChain msgs = null;
            if (dashboardContainer != null)
                msgs = ((InternalEObject) dashboardContainer).eInverseRemove(this,
                        12, Container.class, msgs);
            if (newDashboardContainer != null)
                msgs = ((InternalEObject) newDashboardContainer).eInverseAdd(this,
                        12, Container.class, msgs);
            msgs = basicSetDashboardContainer(newDashboardContainer, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11,
                    newDashboardContainer, newDashboardContainer));
    }

    @Override
    public void setDashboardContainerFor(Container newDashboardContainerFor) {
        // Same steps as setDashboardContainer with feature IDs 11 and 12 swapped.
        if (newDashboardContainerFor != dashboardContainerFor) {
            NotificationChain msgs = null;
            if (dashboardContainerFor != null)
                msgs = ((InternalEObject) dashboardContainerFor).eInverseRemove(this,
                        11, Container.class, msgs);
            if (newDashboardContainerFor != null)
                msgs = ((InternalEObject) newDashboardContainerFor).eInverseAdd(this,
                        11, Container.class, msgs);
            msgs = basicSetDashboardContainerFor(newDashboardContainerFor, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12,
                    newDashboardContainerFor, newDashboardContainerFor));
    }

    @Override
    public void setLevel(Level newLevel) {
        // Proceeds when newLevel differs from the current container, or when it is the same object
        // holding this one under another feature. isAncestor rejects a level that lies inside this
        // container's own content, which would create a containment cycle.
        if (newLevel != eInternalContainer()
                || (eContainerFeatureID() != 9 && newLevel != null)) {
            if (EcoreUtil.isAncestor(this, newLevel))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newLevel != null)
                msgs = ((InternalEObject) newLevel).eInverseAdd(this, 8, Level.class,
                        msgs);
            msgs = basicSetLevel(newLevel, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, newLevel, newLevel));
    }

    @Override
    public String toString() {
        // A proxy shows only the inherited representation; otherwise the result ends with the
        // flag, for example "... (activated: true)".
        if (eIsProxy())
            return super.toString();
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (activated: ");
        result.append(activated);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        // Returns the metaclass whose features and operations the numeric IDs in this class refer
        // to.
        return HCCUIPackage.Literals.CONTAINER;
    }

}
