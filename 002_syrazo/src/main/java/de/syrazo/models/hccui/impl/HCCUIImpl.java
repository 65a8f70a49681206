/*
 * Keeps a user interface model's areas, widgets, username and locale, and builds a dashboard
 * inside the area held in the dashboard reference. Adding puts a copy of an original item or
 * container on the dashboard, links copy and original, and registers the original with the
 * synchronization manager. Copies sit in a level keyed by the original's area title. Removal takes
 * an identifier found in the dashboard area, unregisters the original, deletes the copy and prunes
 * containers and levels left empty. The dashboard area must be set before any add or removal, or
 * Validate.notNull throws a NullPointerException.
 */
package de.syrazo.models.hccui.impl;

import static org.apache.commons.lang3.Validate.notNull;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.Widget;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.hccui.util.DashboardElementSynchronizationManager;
import de.syrazo.models.hccui.util.HCCUIModelUtility;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HCCUIImpl extends ConcurrentEObjectImpl implements HCCUI {

    /**
     * The dummy container is a place holder for the level. The item representative are added on the given
     * container.
     */
    @Nonnull
    private static final String DASHBOARD_DUMMY_CONTAINER_TITLE = "";

    /**
     * Template path given to the containers that getDashboardContainerForItem creates to hold item
     * copies.
     */
    @Nonnull
    private static final String TEMPLATE_DASHBOARD_CONTAINER = "containers/dashboard-container.html";

    /**
     * Passed as the details template of those item-holding containers, so they are created with
     * none.
     */
    private static final String NO_DETAILS_TEMPLATE = null;

    private static final Logger LOG = LoggerFactory.getLogger(HCCUIImpl.class);

    /**
     * The default value of the '{@link #getUsername() <em>Username</em>}' attribute.
     * 
     * @see #getUsername()
     */
    protected static final String USERNAME_EDEFAULT = null;

    /**
     * The default value of the '{@link #getLocale() <em>Locale</em>}' attribute.
     * 
     * @see #getLocale()
     */
    protected static final String LOCALE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getAreas() <em>Areas ReadWriteLock</em>}' containment reference
     * list.
     * 
     * @see #getAreas()
     */
    @Nonnull
    private final EList<Area> areas;

    /**
     * The cached value of the '{@link #getDashboard() <em>Dashboard</em>}' reference.
     * 
     * @see #getDashboard()
     */
    private Area dashboard;

    /**
     * The cached value of the '{@link #getUsername() <em>Username</em>}' attribute.
     * 
     * @see #getUsername()
     */
    protected String username = USERNAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getLocale() <em>Locale</em>}' attribute.
     * 
     * @see #getLocale()
     */
    protected String locale = LOCALE_EDEFAULT;

    /**
     * The cached value of the '{@link #getWidgets() <em>Widgets ReadWriteLock</em>}' containment
     * reference list.
     * 
     * @see #getWidgets()
     */
    @Nonnull
    private final EList<Widget> widgets;

    /**
     * Receives each original on add and disposes its synchronizer when the copy is removed, so
     * every add should be paired with exactly one removal path.
     */
    private final DashboardElementSynchronizationManager dashboardSynchronizationManager;

    protected HCCUIImpl() {
        super();

        // The list keeps inverse links, so adding an Area also sets the Area's opposite reference,
        // and eInverseAdd and eInverseRemove route back into this list.
        areas = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentWithInverseEList<Area>(Area.class,
                this, HCCUIPackage.HCCUI__AREAS, 10));

        // Plain containment with no inverse, which is why eInverseAdd has no widgets case.
        widgets = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentEList<Widget>(Widget.class, this,
                HCCUIPackage.HCCUI__WIDGETS));

        dashboardSynchronizationManager = new DashboardElementSynchronizationManager();
    }

    /**
     * Deep-copies the item, points the copy back at its original, and tries to place it at the
     * original's index. It appends instead when the original has no container or is not found in
     * its container's item list.
     */
    private static void createDashboardItemInContainer(@Nonnull Item originalItem,
            @Nonnull Container dashboardContainer) {
        Item dashboardItem = createDashboardRepresentation(originalItem);
        dashboardItem.setDashboardItemFor(originalItem);

        Container containerOfOriginalItem = originalItem.getContainer();

        if (containerOfOriginalItem == null) {
            LOG.warn("Original item has no container, dashboard item will be put at the end of the dashboard container");
            dashboardContainer.addItem(dashboardItem);
            return;
        }

        int indexOfElement = containerOfOriginalItem.getItems().indexOf(originalItem);
        if (indexOfElement < 0) {
            LOG.warn(
                    "New item's '{}' index in its own container is negative. Adding the dashboard item at the end of the dashboard container",
                    originalItem.getIdentifier());
            dashboardContainer.addItem(dashboardItem);
            return;
        }

        // The index is clamped to the current size. For example, an original at index 5 with a
        // dashboard container holding 2 items is inserted at index 2, which is the end.
        dashboardContainer.addItemAtIndex(dashboardItem, Math.min(indexOfElement, dashboardContainer.getItems()
                .size()));
    }

    @Nonnull
    private static Container createDashboardRepresentation(@Nonnull Container original) {
        Container dashboardContainer = HCCUIFactory.eINSTANCE.createContainer();
        dashboardContainer.setIdentifier(createIdForDashboardCopy(original));
        dashboardContainer.setActivated(original.isActivated());
        dashboardContainer.setDetailsTemplate(original.getDetailsTemplate());
        dashboardContainer.setModelElementIdentifier(original.getModelElementIdentifier());
        dashboardContainer.setOverviewTitle(original.getOverviewTitle());
        dashboardContainer.setTemplate(original.getTemplate());
        dashboardContainer.setTitle(original.getTitle());

        // Badges and configuration entries are each deep-copied, so the copy never shares element
        // objects with the original.
        listOneLayerCopy(original, dashboardContainer, HCCUIPackage.Literals.HCCUI_ELEMENT__BADGES);
        listOneLayerCopy(original, dashboardContainer, HCCUIPackage.Literals.HCCUI_ELEMENT__CONFIGURATION);

        return dashboardContainer;
    }

    @Nonnull
    private static Item createDashboardRepresentation(@Nonnull Item original) {
        // EcoreUtil.copy duplicates the item and its contained children. The caller then sets the
        // back link to the original, so that link is not taken from the copy.
        Item dashboardItem = EcoreUtil.copy(original);
        dashboardItem.setIdentifier(createIdForDashboardCopy(original));
        return dashboardItem;
    }

    @Nonnull
    private static String createIdForDashboardCopy(@Nonnull final HCCUIElement originalElement) {
        assert originalElement != null : "Original item must be not null";
        // An original identifier "temp" gives "temp_Dashboard_" followed by the nanosecond clock
        // and a random number from 0 to 999. MessageFormat formats the numbers with the default
        // locale, so they may carry grouping separators.
        return MessageFormat.format("{0}_Dashboard_{1}_{2}", originalElement.getIdentifier(),
                System.nanoTime(), new Random().nextInt(1000));
    }

    @Nonnull
    private static String getAreaTitle(@Nonnull final Container container) {
        Level level = container.getLevel();
        @Nonnull
        Area area = notNull(level, "level is null container '%s'", container).getArea();

        return notNull(
                notNull(area, "area is null in level '%s'", level).getTitle(),
                "title is null in Area '%s'", area);
    }

    /**
     * Takes a flat copy of the original's many-valued reference and appends a deep copy of each
     * element to the target's list, keeping any entries already there. A null target list throws
     * IllegalStateException.
     */
    private static <T extends EObject> void listOneLayerCopy(@Nonnull Container originalContainer,
            @Nonnull Container targetContainer, @Nonnull EReference reference) {
        @Nonnull
        List<T> listShallowCopy = GenericModelUtility.flatcopyManyReference(originalContainer, reference);
        List<T> targetList = GenericModelUtility.getTypedValue(targetContainer, reference);
        if (targetList != null) {
            // Holds the target list's monitor while appending, so other code synchronizing on that
            // list sees either none or all of the added elements.
            synchronized (targetList) {
                for (T originalListElement : listShallowCopy) {
                    targetList.add(EcoreUtil.copy(originalListElement));
                }
            }
        } else
            throw new IllegalStateException("'targetList' is null");
    }

    private static void removeContainerFromLevel(Container container, Level level) {
        assert container != null : "container must be not null";
        assert level != null : "level must be not null";

        List<Container> containers = level.getContainers();
        // Synchronizes on the list, as the other structural edits here do. Removing a container
        // that is already gone changes nothing.
        synchronized (containers) {
            containers.remove(container);
        }
        LOG.debug("Removed empty dashboard container '{}'", container.getIdentifier());
    }

    /**
     * Leaves a container that still has items in place.
     */
    private static void removeContainerFromLevelIfEmpty(Container container,
            Level level) {
        assert container != null : "container must be not null";
        assert level != null : "area must be not null";

        if (container.getItems()
                .isEmpty()) {
            removeContainerFromLevel(container, level);
        }
    }

    private static void removeLevel(Level level, Area area) {
        assert level != null : "level must be not null";
        assert area != null : "area must be not null";

        List<Level> levels = area.getLevels();
        // Removing a level that is no longer in the list is a no-op, which the container-removal
        // path relies on.
        synchronized (levels) {
            levels.remove(level);
        }
        LOG.debug("Removed empty level '{}'", level.getIdentifier());
    }

    private static void removeLevelIfEmpty(Level level, Area area) {
        assert level != null : "level must be not null";
        assert area != null : "area must be not null";

        if (level.getContainers()
                .isEmpty()) {
            removeLevel(level, area);
        }
    }

    /**
     * Throws IllegalArgumentException when arg is non-null. It is used to reject containers that
     * already have a link.
     */
    private static void validateIsNull(Object arg, String message) {
        assert message != null : "message must be not null";
        assert !message.isEmpty() : "message must be not empty";

        if (arg != null) {
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public final void addContainerToDashboard(final Container originalContainer) {
        notNull(originalContainer, "originalContainer argument must be not null");
        validateIsNull(originalContainer.getDashboardContainer(), "Attempt to add duplicate container to dashboard.");
        validateIsNull(originalContainer.getDashboardContainerFor(),
                "Attempt to add dashboard container on dashboard.");

        final Level dashboardLevel = getOrCreateDashboardLevel(getAreaTitle(originalContainer));
        // Item adds for the same area title reach this same level and set full row to true, so the
        // flag reflects whichever add ran last.
        dashboardLevel.setFullRow(false);

        final Container dashboardContainer = createDashboardRepresentation(originalContainer);
        // The link is set before the copy joins the level, so anything reacting to the containment
        // change already sees the pairing.
        originalContainer.setDashboardContainer(dashboardContainer);

        dashboardLevel.getContainers()
                .add(dashboardContainer);

        // Registered last, after the copy is in place.
        dashboardSynchronizationManager.addSynchronizer(originalContainer);

        LOG.debug("Added dashboard container for container '{}'", originalContainer.getIdentifier());
    }

    @Override
    public final void addItemToDashboard(final Item originalItem) {
        notNull(originalItem, "originalItem argument must be not null");
        if (originalItem.getDashboardItemFor() != null) {
            throw new IllegalArgumentException(String.format("Item '%s' is a dashboard item",
                    originalItem));
        }
        if (originalItem.getDashboardItem() != null) {
            LOG.warn("Ignoring attempt to add item '{}' to dashboard. The item already has a dashboard item.",
                    originalItem.getIdentifier());
            return;
        }

        final Container dashboardContainer = getDashboardContainerForItem(originalItem);

        createDashboardItemInContainer(originalItem, dashboardContainer);

        dashboardSynchronizationManager.addSynchronizer(originalItem);

        LOG.debug("Added dashboard item for item '{}'", originalItem.getIdentifier());
    }

    /**
     * Returns the cached reference without resolving a proxy. eGet uses it when resolve is false.
     */
    public Area basicGetDashboard() {
        return dashboard;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case HCCUIPackage.HCCUI__AREAS:
            return getAreas();
        case HCCUIPackage.HCCUI__DASHBOARD:
            if (resolve)
                return getDashboard();
            return basicGetDashboard();
        case HCCUIPackage.HCCUI__USERNAME:
            return getUsername();
        case HCCUIPackage.HCCUI__LOCALE:
            return getLocale();
        case HCCUIPackage.HCCUI__WIDGETS:
            return getWidgets();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case HCCUIPackage.HCCUI__AREAS:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getAreas())
                    .basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Both containment lists must drop an object when it is moved to another container.
        switch (featureID) {
        case HCCUIPackage.HCCUI__AREAS:
            return ((InternalEList<?>) getAreas()).basicRemove(otherEnd, msgs);
        case HCCUIPackage.HCCUI__WIDGETS:
            return ((InternalEList<?>) getWidgets()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
        case HCCUIPackage.HCCUI___ADD_ITEM_TO_DASHBOARD__ITEM:
            addItemToDashboard((Item) arguments.get(0));
            return null;
        case HCCUIPackage.HCCUI___ADD_CONTAINER_TO_DASHBOARD__CONTAINER:
            addContainerToDashboard((Container) arguments.get(0));
            return null;
        case HCCUIPackage.HCCUI___REMOVE_FROM_DASHBOARD__STRING:
            removeFromDashboard((String) arguments.get(0));
            return null;
        case HCCUIPackage.HCCUI___GET_AREA__STRING:
            return getArea((String) arguments.get(0));
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case HCCUIPackage.HCCUI__AREAS:
            return areas != null && !areas.isEmpty();
        case HCCUIPackage.HCCUI__DASHBOARD:
            return dashboard != null;
        case HCCUIPackage.HCCUI__USERNAME:
            return USERNAME_EDEFAULT == null ? username != null : !USERNAME_EDEFAULT.equals(username);
        case HCCUIPackage.HCCUI__LOCALE:
            return LOCALE_EDEFAULT == null ? locale != null : !LOCALE_EDEFAULT.equals(locale);
        case HCCUIPackage.HCCUI__WIDGETS:
            return widgets != null && !widgets.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case HCCUIPackage.HCCUI__AREAS:
            getAreas().clear();
            getAreas().addAll((Collection<? extends Area>) newValue);
            return;
        case HCCUIPackage.HCCUI__DASHBOARD:
            setDashboard((Area) newValue);
            return;
        case HCCUIPackage.HCCUI__USERNAME:
            setUsername((String) newValue);
            return;
        case HCCUIPackage.HCCUI__LOCALE:
            setLocale((String) newValue);
            return;
        case HCCUIPackage.HCCUI__WIDGETS:
            getWidgets().clear();
            getWidgets().addAll((Collection<? extends Widget>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case HCCUIPackage.HCCUI__AREAS:
            getAreas().clear();
            return;
        case HCCUIPackage.HCCUI__DASHBOARD:
            setDashboard((Area) null);
            return;
        case HCCUIPackage.HCCUI__USERNAME:
            setUsername(USERNAME_EDEFAULT);
            return;
        case HCCUIPackage.HCCUI__LOCALE:
            setLocale(LOCALE_EDEFAULT);
            return;
        case HCCUIPackage.HCCUI__WIDGETS:
            getWidgets().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    @Nonnull
    public final Optional<Area> getArea(@Nonnull String identifier) {
        Validate.notNull(identifier, "'identifier' must not be null");

        return areas.stream()
                .filter(element -> identifier.equals(element.getIdentifier()))
                .findAny();
    }

    @Override
    @Nonnull
    public List<Area> getAreas() {
        return areas;
    }

    @Override
    public Area getDashboard() {
        if (dashboard != null && dashboard.eIsProxy()) {
            InternalEObject oldDashboard = (InternalEObject) dashboard;
            dashboard = (Area) eResolveProxy(oldDashboard);
            if (dashboard != oldDashboard) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            HCCUIPackage.HCCUI__DASHBOARD, oldDashboard, dashboard));
            }
        }
        return dashboard;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    @Nonnull
    public List<Widget> getWidgets() {
        return widgets;
    }

    @Override
    public final void removeFromDashboard(final String elementIdentifier) {
        notNull(elementIdentifier, "elementIdentifier argument must not be null");

        final Area dashboardArea = notNull(getDashboard(), MessageFormat.format("No area referenced in {0}",
                HCCUIPackage.Literals.HCCUI__DASHBOARD.getName()));

        final Item dashboardItem = HCCUIModelUtility.getItemForIdentifier(dashboardArea, elementIdentifier);
        if (dashboardItem != null) {
            removeItemFromDashboard(dashboardItem, elementIdentifier, dashboardArea);
            return;
        }

        Container dashboardContainer = HCCUIModelUtility.getContainerForIdentifier(dashboardArea,
                elementIdentifier);
        if (dashboardContainer != null) {
            removeContainerFromDashboard(dashboardContainer, dashboardArea);
            return;
        }

        LOG.warn("Element '{}' not found on dashboard, ignoring request to remove it.", elementIdentifier);
    }

    @Override
    public void setDashboard(Area newDashboard) {
        Area oldDashboard = dashboard;
        dashboard = newDashboard;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.HCCUI__DASHBOARD, oldDashboard,
                    dashboard));
    }

    @Override
    public void setLocale(String newLocale) {
        String oldLocale = locale;
        locale = newLocale;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.HCCUI__LOCALE, oldLocale, locale));
    }

    @Override
    public void setUsername(String newUsername) {
        String oldUsername = username;
        username = newUsername;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.HCCUI__USERNAME, oldUsername,
                    username));
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (username: ");
        result.append(username);
        result.append(", locale: ");
        result.append(locale);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return HCCUIPackage.Literals.HCCUI;
    }

    @Nonnull
    private Container getDashboardContainerForItem(@Nonnull Item item) {
        Container containerOfOriginalItem = notNull(item.getContainer(),
                "Cannot add item '%s' to dashboard because its container is null", item);

        final Container dashboardContainer = containerOfOriginalItem.getDashboardContainer();
        if (dashboardContainer != null) {
            return dashboardContainer;
        }

        final Level dashboardLevel = getOrCreateDashboardLevel(getAreaTitle(containerOfOriginalItem));
        final String dashboardContainerId = String.format("%sContainer",
                dashboardLevel.getIdentifier());

        final Container retval = HCCUIModelUtility.getOrCreateContainer(dashboardLevel, dashboardContainerId,
                DASHBOARD_DUMMY_CONTAINER_TITLE, TEMPLATE_DASHBOARD_CONTAINER, NO_DETAILS_TEMPLATE);
        // The level is marked full row even when the container already existed in it.
        dashboardLevel.setFullRow(true);

        return retval;
    }

    @Nonnull
    private Level getOrCreateDashboardLevel(@Nonnull String title) {
        final Area dashboardArea = notNull(getDashboard(), "No dashboard area set in HCCUI");

        final String dashboardLevelId = String.format("%s_DashboardLevel", title);
        final Level dashboardLevel = HCCUIModelUtility.getOrCreateLevel(dashboardArea, dashboardLevelId,
                title);
        dashboardLevel.setOverviewTitle(title);
        return dashboardLevel;
    }

    private void removeContainerFromDashboard(Container dashboardContainer, Area dashboardArea) {
        assert dashboardContainer != null : "dashboardContainer must be not null";
        assert dashboardArea != null : "dashboardArea must be not null";

        // Read before any removal, because detaching the container would lose the way to its
        // level.
        Level dashboardLevel = dashboardContainer.getLevel();

        Container container = dashboardContainer.getDashboardContainerFor();
        if (container == null) {
            LOG.error("Removed dashboard item '{}' represents no item", dashboardContainer.getIdentifier());
        } else {
            dashboardSynchronizationManager.disposeSynchronizer(container);
            // Clearing the link before the item loop keeps removeItemFromDashboard from calling
            // back into this method when the container empties.
            dashboardContainer.setDashboardContainerFor(null);
        }

        // Iterates a snapshot because each removal shrinks the live item list.
        Collection<Item> items = GenericModelUtility.flatcopyManyFeature(dashboardContainer.getItems());
        for (Item item : items) {
            removeItemFromDashboard(item, item.getIdentifier(), dashboardArea);
        }

        // Item removals may already have detached the container or level, and repeating the
        // removal changes nothing.
        removeContainerFromLevel(dashboardContainer, dashboardLevel);
        removeLevelIfEmpty(dashboardLevel, dashboardArea);

        LOG.debug("Removed container '{}' from dashboard", dashboardContainer.getIdentifier());
    }

    /**
     * Unregisters the original behind the copy, removes the copy by identifier, then either
     * removes a linked container copy outright or prunes an empty holder container and its level.
     */
    private void removeItemFromDashboard(Item dashboardItem, String dashboardItemIdentifier,
            Area dashboardArea) {
        assert dashboardItem != null : "dashboardItem must be not null";
        assert dashboardItemIdentifier != null : "itemIdentifier must be not null";
        assert dashboardArea != null : "dashboardArea must be not null";

        final Container dashboardContainer = dashboardItem.getContainer();
        assert dashboardContainer != null : "dashboardContainer must be not null";

        // The level is captured before pruning, since removing the container from it would leave
        // getLevel unable to reach it.
        final Level dashboardLevel = dashboardContainer.getLevel();

        Item item = dashboardItem.getDashboardItemFor();
        if (item == null) {
            LOG.error("Removed dashboard item '{}' represents no item", dashboardItemIdentifier);
        } else {
            dashboardSynchronizationManager.disposeSynchronizer(item);
            dashboardItem.setDashboardItemFor(null);
        }

        dashboardContainer.removeItem(dashboardItemIdentifier);
        // A copy of a whole container leaves the dashboard with its link once its last item is gone.
        if (dashboardContainer.getItems().isEmpty() && dashboardContainer.getDashboardContainerFor() != null) {
            removeContainerFromDashboard(dashboardContainer, dashboardArea);
        } else {
            removeContainerFromLevelIfEmpty(dashboardContainer, dashboardLevel);
            removeLevelIfEmpty(dashboardLevel, dashboardArea);
        }

        LOG.debug("Removed item '{}' from dashboard", dashboardItemIdentifier);
    }
}
