/*
 * EMF-backed implementation of an area that holds a containment list of levels, a few display
 * attributes and an ordered list of widget identifiers, and that sits inside an HCCUI container.
 * Widgets themselves live in the HCCUI's widget list. The area tracks only their IDs, in size
 * order, plus a private map from ID to the widget's closeable resource. Adding, removing and
 * resizing widgets must keep those three collections in step, so the three methods that do it are
 * synchronized on the area. The generic eGet/eSet/eUnset/eIsSet/eInvoke switches route reflective
 * access by feature and operation number to the typed accessors and operations.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.AreaObserver;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.Widget;
import de.syrazo.models.hccui.WidgetActionException;
import de.syrazo.models.hccui.WidgetResource;
import de.syrazo.models.hccui.WidgetResourceFactory;
import de.syrazo.models.hccui.WidgetSize;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.hccui.util.HCCUIModelUtility;
import de.syrazo.models.hccui.util.OrderBySize;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AreaImpl extends HCCUIElementImpl implements Area {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AreaImpl.class);

    protected static final String ICON_URL_EDEFAULT = null;

    protected static final AreaObserver OBSERVER_EDEFAULT = null;

    protected static final boolean HIDE_OVERVIEW_EDEFAULT = false;
    protected static final String ACTIVE_ICON_URL_EDEFAULT = null;

    @Nonnull
    private final EList<Level> levels = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentWithInverseEList<Level>(Level.class, this, 8, 9));
    protected String iconURL = ICON_URL_EDEFAULT;
    protected AreaObserver observer = OBSERVER_EDEFAULT;
    protected boolean hideOverview = HIDE_OVERVIEW_EDEFAULT;
    protected String activeIconURL = ACTIVE_ICON_URL_EDEFAULT;

    @Nonnull
    private final EList<String> widgetIDs = new EcoreEListReadWriteLockDecorator<>(new EDataTypeUniqueEList<String>(String.class, this, 14));
    /**
     * Stays null until setWidgetFactory is called; addWidget fails with a WidgetActionException
     * while it is unset.
     */
    @Nullable
    private WidgetResourceFactory widgetFactory;
    /**
     * Not an EMF feature, so it is neither notified nor serialized; it is only read and written
     * inside the synchronized widget methods, keyed by widget identifier.
     */
    @Nonnull
    private final Map<String, WidgetResource<?>> widgetResources = new HashMap<>();

    protected AreaImpl() {
        super();
    }

    @Override
    public final synchronized void addWidget(final String widgetType, final WidgetSize size, final Map<String, String> configuration) throws WidgetActionException {
        Objects.requireNonNull(widgetType, "'widgetType' must not be null");
        Objects.requireNonNull(size, "'size' must not be null");
        Objects.requireNonNull(configuration, "'configuration' must not be null");
        final WidgetResourceFactory factory = this.widgetFactory;
        if (factory == null) {
            throw new WidgetActionException(String.format("Widget factory not set in area '%s(%s)'", this.getTitle(), this.getIdentifier()));
        }
        final HCCUI hcc = this.getHcc();
        if (hcc == null) {
            throw new WidgetActionException(String.format("No HCC set in area '%s(%s)', cannot add widget", this.getTitle(), this.getIdentifier()));
        }
        final WidgetResource<?> widgetResource = factory.create(widgetType, size, configuration);
        final Widget widget = widgetResource.getWidget();
        this.widgetResources.put(widget.getIdentifier(), widgetResource);
        hcc.getWidgets().add(widget);
        this.getWidgetIDs().add(OrderBySize.FROM_LARGE_TO_SMALL_TAIL.calculatePositionFor(widget, this), widget.getIdentifier());
        LOGGER.debug("Added widget '{}({})' to area '{}'", widgetType, widget.getIdentifier(), this.getTitle());
    }

    /**
     * Only rewires the container reference through eBasicSetContainer with feature 10 and does not
     * touch the HCC's side; callers such as setHcc and eInverseAdd handle the inverse end.
     */
    public NotificationChain basicSetHcc(HCCUI newHcc, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject) newHcc, 10, msgs);
        return msgs;
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        // When the area is contained through feature 10, removal must go through the HCC's inverse
        // feature 0 so that the HCC drops the area from its own list.
        switch (eContainerFeatureID()) {
            case 10:
                return eInternalContainer().eInverseRemove(this, 0, HCCUI.class, msgs);
            default:
                return super.eBasicRemoveFromContainerFeature(msgs);
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 8:
                return getLevels();
            case 9:
                return getIconURL();
            case 10:
                return getHcc();
            case 11:
                return getObserver();
            case 12:
                return isHideOverview();
            case 13:
                return getActiveIconURL();
            case 14:
                return getWidgetIDs();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Called by the opposite end of a bidirectional reference: a Level joining this area (8)
        // or an HCC adopting it (10).
        switch (featureID) {
            case 8:
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getLevels()).basicAdd(otherEnd, msgs);
            case 10:
                // An area has a single container, so any previous container is detached first,
                // before the new HCC is set.
                if (eInternalContainer() != null) {
                    msgs = eBasicRemoveFromContainer(msgs);
                }
                return basicSetHcc((HCCUI) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 8:
                return ((InternalEList<?>) getLevels()).basicRemove(otherEnd, msgs);
            case 10:
                return basicSetHcc(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        // Operation numbers map as follows: 4 and 5 are trash handling, 6 is level lookup, and 7–9
        // are the widget operations. For 7–9 every Throwable, including WidgetActionException and
        // runtime errors, is wrapped in InvocationTargetException, while 4–6 let their exceptions
        // propagate directly.
        switch (operationID) {
            case 4:
                moveToTrash((Item) arguments.get(0));
                return null;
            case 5:
                restoreFromTrash((Item) arguments.get(0));
                return null;
            case 6:
                return getLevel((String) arguments.get(0));
            case 7:
                try {
                    addWidget((String) arguments.get(0), (WidgetSize) arguments.get(1), (Map<String, String>) arguments.get(2));
                    return null;
                } catch (Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 8:
                try {
                    removeWidget((String) arguments.get(0));
                    return null;
                } catch (Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 9:
                try {
                    resizeWidget((String) arguments.get(0), (WidgetSize) arguments.get(1));
                    return null;
                } catch (Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 8:
                // List features count as set only when non-empty; the nullable attributes count as
                // set whenever they differ from their default, which is null for features 9, 11
                // and 13.
                return levels != null && !levels.isEmpty();
            case 9:
                return ICON_URL_EDEFAULT == null ? iconURL != null : !ICON_URL_EDEFAULT.equals(iconURL);
            case 10:
                return getHcc() != null;
            case 11:
                return OBSERVER_EDEFAULT == null ? observer != null : !OBSERVER_EDEFAULT.equals(observer);
            case 12:
                return hideOverview != HIDE_OVERVIEW_EDEFAULT;
            case 13:
                return ACTIVE_ICON_URL_EDEFAULT == null ? activeIconURL != null : !ACTIVE_ICON_URL_EDEFAULT.equals(activeIconURL);
            case 14:
                return widgetIDs != null && !widgetIDs.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        // List features are replaced wholesale: clear first, then addAll. For levels (8), clearing
        // releases the old containment before the new elements are adopted.
        switch (featureID) {
            case 8:
                getLevels().clear();
                getLevels().addAll((Collection<? extends Level>) newValue);
                return;
            case 9:
                setIconURL((String) newValue);
                return;
            case 10:
                setHcc((HCCUI) newValue);
                return;
            case 11:
                setObserver((AreaObserver) newValue);
                return;
            case 12:
                setHideOverview((Boolean) newValue);
                return;
            case 13:
                setActiveIconURL((String) newValue);
                return;
            case 14:
                getWidgetIDs().clear();
                getWidgetIDs().addAll((Collection<? extends String>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 8:
                getLevels().clear();
                return;
            case 9:
                setIconURL(ICON_URL_EDEFAULT);
                return;
            case 10:
                setHcc((HCCUI) null);
                return;
            case 11:
                setObserver(OBSERVER_EDEFAULT);
                return;
            case 12:
                setHideOverview(HIDE_OVERVIEW_EDEFAULT);
                return;
            case 13:
                setActiveIconURL(ACTIVE_ICON_URL_EDEFAULT);
                return;
            case 14:
                getWidgetIDs().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public String getActiveIconURL() {
        return activeIconURL;
    }

    @Override
    public HCCUI getHcc() {
        // The container counts as the HCC only when the area is held through feature 10; under any
        // other containing feature this returns null, even if a container exists.
        if (eContainerFeatureID() != 10)
            return null;
        return (HCCUI) eInternalContainer();
    }

    @Override
    public String getIconURL() {
        return iconURL;
    }

    @Override
    @Nonnull
    public final Optional<Level> getLevel(@Nonnull final String identifier) {
        Validate.notNull(identifier, "'identifier' must not be null");
        // Matches by exact identifier equality. If several levels share an identifier, findAny
        // gives no guarantee about which one is returned; with no match the result is empty.
        return this.levels.stream().filter(element -> identifier.equals(element.getIdentifier())).findAny();
    }

    @Override
    @Nonnull
    public List<Level> getLevels() {
        return levels;
    }

    @Override
    public AreaObserver getObserver() {
        return observer;
    }

    @Override
    @Nonnull
    public List<String> getWidgetIDs() {
        return widgetIDs;
    }

    @Override
    public boolean isHideOverview() {
        return hideOverview;
    }

    @Override
    public final void moveToTrash(Item item) {
        // Checks, in order, that the item, its identifier and its current container are all
        // present. The first missing piece fails the call, with an IllegalArgumentException for
        // the first two and a NullPointerException for the container.
        if (item == null)
            throw new IllegalArgumentException("Item argument must not be null");
        String itemIdentifier = item.getIdentifier();
        if (itemIdentifier == null)
            throw new IllegalArgumentException("identifier of Item must not be null");
        Container originContainer = item.getContainer();
        if (originContainer == null)
            throw new NullPointerException("Container of item to be removed must not be null");
    }

    @Override
    public final synchronized void removeWidget(final String widgetIdentifier) throws WidgetActionException {
        Objects.requireNonNull(widgetIdentifier, "'widgetIdentifier' must not be null");
        if (!this.getWidgetIDs().remove(widgetIdentifier)) {
            throw new WidgetActionException(String.format("Widget '%s' not in area '%s'", widgetIdentifier, this.getTitle()));
        }
        LOGGER.debug("Removed widget '{}' from area '{}'", widgetIdentifier, this.getTitle());

        // release any resource used by the widget
        try {
            // try-with-resources accepts a null resource and simply skips close, which is why the
            // null check inside only chooses the log message.
            try (WidgetResource<?> widgetResource = this.widgetResources.remove(widgetIdentifier)) {
                if (widgetResource != null) {
                    LOGGER.trace("Closing resource of widget '{}'", widgetIdentifier);
                } else {
                    LOGGER.warn("No resource found for widget '{}'", widgetIdentifier);
                }
            }
        } catch (final Exception e) {
            LOGGER.warn("Ignoring close failure of widget's '{}' resource, error was: '{}'", widgetIdentifier, e.getMessage());
        }

        final HCCUI hcc = this.getHcc();
        if (hcc == null) {
            throw new WidgetActionException(String.format("No HCC parent set in area '%s(%s)', cannot remove widget '%s' from HCC", this.getTitle(), this.getIdentifier(), widgetIdentifier));
        }
        // Removes only the first widget with a matching identifier and returns at once. If none
        // matches, the call still succeeds and only logs a warning.
        final Iterator<Widget> widgets = hcc.getWidgets().iterator();
        while (widgets.hasNext()) {
            if (widgetIdentifier.equals(widgets.next().getIdentifier())) {
                widgets.remove();
                LOGGER.trace("Removed widget '{}' identified by '{}' from HCC", widgetIdentifier, this.getTitle());
                return;
            }
        }
        LOGGER.warn("Widget '{}' was not in HCC", widgetIdentifier);
    }

    @Override
    public final synchronized void resizeWidget(final String widgetIdentifier, final WidgetSize newSize) throws WidgetActionException {
        Objects.requireNonNull(widgetIdentifier, "'widgetIdentifier' must not be null");
        Objects.requireNonNull(newSize, "'newSize' must not be null");
        final Widget widget;
        try {
            widget = this.resolveWidget(widgetIdentifier);
        } catch (final RuntimeException e) {
            throw new WidgetActionException(String.format("Failed to resolve widget '%s', error: '%s'", widgetIdentifier, e.getMessage()), e);
        }
        // Compares sizes by reference, so an equal size returns early without checking the HCC or
        // touching the ID order.
        if (widget.getSize() == newSize) {
            LOGGER.debug("Widget '{}' already has size '{}'", widgetIdentifier, newSize);
            return;
        }

        final HCCUI hcc = this.getHcc();
        if (hcc == null) {
            throw new WidgetActionException(String.format("No HCC set in area '%s'", this.getTitle()));
        }

        // Removing the ID before computing the new slot means the position is calculated against a
        // list that no longer holds this widget's old entry. The size is set first, so the
        // calculation sees the new size.
        this.getWidgetIDs().remove(widgetIdentifier);

        // order widgets in overview by size
        widget.setSize(newSize);
        this.getWidgetIDs().add(OrderBySize.FROM_LARGE_TO_SMALL_TAIL.calculatePositionFor(widget, this), widget.getIdentifier());
    }

    @Override
    public final void restoreFromTrash(Item item) {
        if (item == null)
            throw new IllegalArgumentException("Item argument must not be null");
        String targetContainerIdentifier = null;
        try {
            targetContainerIdentifier = item.getConfigurationEntryValue("originContainer");
        } catch (NullPointerException e) {
            throw new NullPointerException("No entry with container identifier found for item '" + item.getIdentifier() + "' , " + e.getMessage());
        }
        // The container lookup is made against getHcc(), which is null when the area is not held
        // by an HCC through feature 10.
        Container originContainer = HCCUIModelUtility.getContainerForIdentifier(getHcc(), targetContainerIdentifier);
        if (originContainer != null) {
            // The marker entry is cleared before the item is re-added, so the restored item no
            // longer records a trash origin. When no container matches, the entry is left
            // untouched and an IllegalStateException is thrown.
            item.updateConfigurationEntryValue("originContainer", null);
            originContainer.addItem(item);
        } else
            throw new IllegalStateException("'originContainer' is null");
    }

    @Override
    public void setActiveIconURL(String newActiveIconURL) {
        String oldActiveIconURL = activeIconURL;
        activeIconURL = newActiveIconURL;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldActiveIconURL, activeIconURL));
    }

    @Override
    public void setHcc(HCCUI newHcc) {
        // Takes the full path when the HCC changes or when the area is currently held under a
        // feature other than 10. Re-setting the same HCC only fires a "touch" notification that
        // carries the same value as old and new.
        if (newHcc != eInternalContainer() || (eContainerFeatureID() != 10 && newHcc != null)) {
            // Rejects making the area's own descendant its container, which would create a
            // containment cycle.
            if (EcoreUtil.isAncestor(this, newHcc))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newHcc != null)
                msgs = ((InternalEObject) newHcc).eInverseAdd(this, 0, HCCUI.class, msgs);
            msgs = basicSetHcc(newHcc, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, newHcc, newHcc));
    }

    @Override
    public void setHideOverview(boolean newHideOverview) {
        boolean oldHideOverview = hideOverview;
        hideOverview = newHideOverview;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldHideOverview, hideOverview));
    }

    @Override
    public void setIconURL(String newIconURL) {
        String oldIconURL = iconURL;
        iconURL = newIconURL;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldIconURL, iconURL));
    }

    @Override
    public void setObserver(AreaObserver newObserver) {
        AreaObserver oldObserver = observer;
        observer = newObserver;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldObserver, observer));
    }

    @Override
    public final void setWidgetFactory(@Nonnull final WidgetResourceFactory factory) {
        // Replaces any earlier factory. The widget methods copy the field into a local before use,
        // so a later change does not affect a call already in progress.
        this.widgetFactory = Objects.requireNonNull(factory, "'factory' must not be null");
    }

    @Override
    public String toString() {
        // A proxy prints only the base representation, because its attribute values are not
        // loaded.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (iconURL: ");
        result.append(iconURL);
        result.append(", observer: ");
        result.append(observer);
        result.append(", hideOverview: ");
        result.append(hideOverview);
        result.append(", activeIconURL: ");
        result.append(activeIconURL);
        result.append(", widgetIDs: ");
        result.append(widgetIDs);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return HCCUIPackage.Literals.AREA;
    }
}
