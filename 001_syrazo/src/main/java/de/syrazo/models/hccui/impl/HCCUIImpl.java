package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.Level;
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
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HCCUIImpl extends ConcurrentEObjectImpl implements HCCUI {
	@Nonnull
	private static final String DASHBOARD_DUMMY_CONTAINER_TITLE = ""; //$NON-NLS-1$
	@Nonnull
	private static final String TEMPLATE_DASHBOARD_CONTAINER = "containers/dashboard-container.html"; //$NON-NLS-1$
	private static final String NO_DETAILS_TEMPLATE = null;

	/**
	 * The default value of the '{@link #getBackgroundStyleURL() <em>Background Style URL</em>}' attribute.
	 * @see #getBackgroundStyleURL()
	 * @generated
	 * @ordered
	 */
	protected static final String BACKGROUND_STYLE_URL_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getUsername() <em>Username</em>}' attribute.
	 * @see #getUsername()
	 * @generated
	 * @ordered
	 */
	protected static final String USERNAME_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getLocale() <em>Locale</em>}' attribute.
	 * @see #getLocale()
	 * @generated
	 * @ordered
	 */
	protected static final String LOCALE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAreas() <em>Areas</em>}' containment reference list.
	 * @see #getAreas()
	 * @generated
	 * @ordered
	 */
	@Nonnull
	private final EList<Area> areas = new EObjectContainmentWithInverseEList<>(Area.class, this, 0, 10);
	/**
	 * The cached value of the '{@link #getBackgroundStyleURL() <em>Background Style URL</em>}' attribute.
	 * @see #getBackgroundStyleURL()
	 * @generated
	 * @ordered
	 */
	protected String backgroundStyleURL = HCCUIImpl.BACKGROUND_STYLE_URL_EDEFAULT;
	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = HCCUIImpl.DESCRIPTION_EDEFAULT;
	/**
	 * The cached value of the '{@link #getDashboard() <em>Dashboard</em>}' reference.
	 * @see #getDashboard()
	 * @generated
	 * @ordered
	 */
	private Area dashboard;
	/**
	 * The cached value of the '{@link #getUsername() <em>Username</em>}' attribute.
	 * @see #getUsername()
	 * @generated
	 * @ordered
	 */
	protected String username = HCCUIImpl.USERNAME_EDEFAULT;
	/**
	 * The cached value of the '{@link #getLocale() <em>Locale</em>}' attribute.
	 * @see #getLocale()
	 * @generated
	 * @ordered
	 */
	protected String locale = HCCUIImpl.LOCALE_EDEFAULT;

	@Nonnull
	private final DashboardElementSynchronizationManager dashboardSynchronizationManager;

	/**
	 * Private logger
	 */
	private final static transient Logger LOG = LoggerFactory.getLogger(HCCUIImpl.class);

	protected HCCUIImpl() {
		super();
		dashboardSynchronizationManager = new DashboardElementSynchronizationManager();
	}

	/**
	 * Creates a dashboard copy of the given {@code Item} in the given dashboard {@code Container}.
	 *
	 * @param originalItem
	 *            the {@link Item} to add to the dashboard
	 *
	 * @param dashboardContainer
	 *            the {@link Container} to add the new item to
	 */
	private static void createDashboardItemInContainer(@Nonnull final Item originalItem, @Nonnull final Container dashboardContainer) {
		final Item dashboardItem = createDashboardRepresentation(originalItem);
		dashboardItem.setDashboardItemFor(originalItem);
		// Insert the item in the same position as in its (original) container
		// if at all possible.
		final Container containerOfOriginalItem = originalItem.getContainer();
		if (containerOfOriginalItem == null) {
			LOG.warn("Original item has no container, dashboard item will be put at the end of the dashboard container"); //$NON-NLS-1$
			dashboardContainer.addItem(dashboardItem);
		} else {
			final int indexOfElement = containerOfOriginalItem.getItems().indexOf(originalItem);
			if (indexOfElement < 0) {
				LOG.warn(
						"New item's '{}' index in its own container is negative. Adding the dashboard item at the end of the dashboard container", //$NON-NLS-1$
						originalItem.getIdentifier());
				dashboardContainer.addItem(dashboardItem);
			} else {
				dashboardContainer.addItemAtIndex(dashboardItem, Math.min(indexOfElement, dashboardContainer.getItems().size()));
			}
		}
	}

	/**
	 * Creates a {@code Container} which is suitable for an element in the dashboard.
	 *
	 * @param original
	 *            the original {@link Container} on which the dashboard container will be based on
	 * @return a newly created {@link Container}
	 */
	@Nonnull
	private static Container createDashboardRepresentation(@Nonnull final Container original) {
		final Container dashboardContainer = HCCUIFactory.eINSTANCE.createContainer();
		dashboardContainer.setIdentifier(createIdForDashboardCopy(original));
		dashboardContainer.setActivated(original.isActivated());
		dashboardContainer.setDetailsTemplate(original.getDetailsTemplate());
		dashboardContainer.setModelElementIdentifier(original.getModelElementIdentifier());
		dashboardContainer.setOverviewTitle(original.getOverviewTitle());
		dashboardContainer.setTemplate(original.getTemplate());
		dashboardContainer.setTitle(original.getTitle());

		listOneLayerCopy(original, dashboardContainer, HCCUIPackage.Literals.HCCUI_ELEMENT__BADGES);
		listOneLayerCopy(original, dashboardContainer, HCCUIPackage.Literals.HCCUI_ELEMENT__CONFIGURATION);

		return dashboardContainer;
	}

	/**
	 * Creates a {@code Item} which is suitable for an element in the dashboard.
	 *
	 * @param original
	 *            the original {@link Item} on which the dashboard item will be based on
	 * @return a newly created {@link Item}
	 */
	@Nonnull
	private static Item createDashboardRepresentation(@Nonnull final Item original) {
		final Item dashboardItem = EcoreUtil.copy(original);
		dashboardItem.setIdentifier(createIdForDashboardCopy(original));
		return dashboardItem;
	}

	/**
	 * Generates a new identifier for the dashboard copy of the given element
	 *
	 * @param originalElement
	 *            the {@link HCCUIElement} to create the new identifier for
	 * @return the new identifier
	 */
	@Nonnull
	private static String createIdForDashboardCopy(@Nonnull final HCCUIElement originalElement) {
		assert originalElement != null : "Original item must be not null"; //$NON-NLS-1$
		return MessageFormat.format("{0}_Dashboard_{1}_{2}", originalElement.getIdentifier(), Long.valueOf(System.nanoTime()), //$NON-NLS-1$
				Integer.valueOf(new Random().nextInt(1000)));
	}

	@Nonnull
	private static String getAreaTitle(@Nonnull final Container container) {
		final Level level = container.getLevel();
		Validate.notNull(level, "level is null container '%s'", container); //$NON-NLS-1$
		final Area area = level.getArea();
		Validate.notNull(area, "area is null in level '%s'", level); //$NON-NLS-1$
		return Validate.notNull(area.getTitle(), "title is null in Area '%s'", area); //$NON-NLS-1$
	}

	private static <T extends EObject> void listOneLayerCopy(@Nonnull final Container originalContainer, @Nonnull final Container targetContainer,
			@Nonnull final EReference reference) {
		final List<T> listShallowCopy = GenericModelUtility.flatcopyManyReference(originalContainer, reference);
		final List<T> targetList = GenericModelUtility.getTypedValue(targetContainer, reference);
		if (targetList != null) {
			synchronized (targetList) {
				for (final T originalListElement : listShallowCopy) {
					targetList.add(EcoreUtil.copy(originalListElement));
				}
			}
		} else {
			throw new IllegalStateException("'targetList' is null"); //$NON-NLS-1$
		}
	}

	private static void removeContainerFromLevel(final Container container, final Level level) {
		assert container != null : "container must be not null"; //$NON-NLS-1$
		assert level != null : "level must be not null"; //$NON-NLS-1$
		final EList<Container> containers = level.getContainers();
		synchronized (containers) {
			containers.remove(container);
		}
		LOG.debug("Removed empty dashboard container '{}'", container.getIdentifier()); //$NON-NLS-1$
	}

	private static void removeContainerFromLevelIfEmpty(final Container container, final Level level) {
		assert container != null : "container must be not null"; //$NON-NLS-1$
		assert level != null : "area must be not null"; //$NON-NLS-1$
		if (container.getItems().isEmpty()) {
			removeContainerFromLevel(container, level);
		}
	}

	private static void removeLevel(final Level level, final Area area) {
		assert level != null : "level must be not null"; //$NON-NLS-1$
		assert area != null : "area must be not null"; //$NON-NLS-1$
		final EList<Level> levels = area.getLevels();
		synchronized (levels) {
			levels.remove(level);
		}
		LOG.debug("Removed empty level '{}'", level.getIdentifier()); //$NON-NLS-1$
	}

	private static void removeLevelIfEmpty(final Level level, final Area area) {
		assert level != null : "level must be not null"; //$NON-NLS-1$
		assert area != null : "area must be not null"; //$NON-NLS-1$
		if (level.getContainers().isEmpty()) {
			removeLevel(level, area);
		}
	}

	private static void validateIsNull(final Object arg, final String message) {
		assert message != null : "message must be not null"; //$NON-NLS-1$
		assert message.length() > 0 : "message must be not empty"; //$NON-NLS-1$
		if (arg != null) {
			throw new IllegalArgumentException(message);
		}
	}

	@Override
	public final void addContainerToDashboard(final Container originalContainer) {
		Validate.notNull(originalContainer, "originalContainer argument must be not null"); //$NON-NLS-1$
		validateIsNull(originalContainer.getDashboardContainer(), "Attempt to add duplicate container to dashboard."); //$NON-NLS-1$
		validateIsNull(originalContainer.getDashboardContainerFor(), "Attempt to add dashboard container on dashboard."); //$NON-NLS-1$

		final Level dashboardLevel = getOrCreateDashboardLevel(getAreaTitle(originalContainer));
		dashboardLevel.setFullRow(false);

		final Container dashboardContainer = createDashboardRepresentation(originalContainer);
		originalContainer.setDashboardContainer(dashboardContainer);
		dashboardLevel.getContainers().add(dashboardContainer);

		dashboardSynchronizationManager.addSynchronizer(originalContainer);
		LOG.debug("Added dashboard container for container '{}'", originalContainer.getIdentifier()); //$NON-NLS-1$
	}

	@Override
	public final void addItemToDashboard(final Item originalItem) {
		Validate.notNull(originalItem, "originalItem argument must be not null"); //$NON-NLS-1$

		if (originalItem.getDashboardItemFor() != null) {
			throw new IllegalArgumentException(String.format("Item '%s' is a dashboard item", originalItem)); //$NON-NLS-1$
		}

		if (originalItem.getDashboardItem() != null) {
			LOG.warn("Ignoring attempt to add item '{}' to dashboard. The item already has a dashboard item.", originalItem.getIdentifier()); //$NON-NLS-1$
			return;
		}

		final Container dashboardContainer = getDashboardContainerForItem(originalItem);
		createDashboardItemInContainer(originalItem, dashboardContainer);

		dashboardSynchronizationManager.addSynchronizer(originalItem);
		LOG.debug("Added dashboard item for item '{}'", originalItem.getIdentifier()); //$NON-NLS-1$
	}

	public Area basicGetDashboard() {
		return dashboard;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 0:
			return getAreas();
		case 1:
			return getBackgroundStyleURL();
		case 2:
			return getDescription();
		case 3:
			if (resolve) {
				return getDashboard();
			}
			return basicGetDashboard();
		case 4:
			return getUsername();
		case 5:
			return getLocale();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
		case 0:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getAreas()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);

	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
		case 0:
			return ((InternalEList<?>) getAreas()).basicRemove(otherEnd, msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	@Override
	public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 0:
			addItemToDashboard((Item) arguments.get(0));
			return null;
		case 1:
			addContainerToDashboard((Container) arguments.get(0));
			return null;
		case 2:
			removeFromDashboard((String) arguments.get(0));
			return null;
		case 3:
			return getArea((String) arguments.get(0));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 0:
			return areas != null && !areas.isEmpty();
		case 1:
			return BACKGROUND_STYLE_URL_EDEFAULT == null ? backgroundStyleURL != null : !BACKGROUND_STYLE_URL_EDEFAULT.equals(backgroundStyleURL);
		case 2:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case 3:
			return dashboard != null;
		case 4:
			return USERNAME_EDEFAULT == null ? username != null : !USERNAME_EDEFAULT.equals(username);
		case 5:
			return LOCALE_EDEFAULT == null ? locale != null : !LOCALE_EDEFAULT.equals(locale);
		default:
			return super.eIsSet(featureID);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 0:
			getAreas().clear();
			getAreas().addAll((Collection<? extends Area>) newValue);
			return;
		case 1:
			setBackgroundStyleURL((String) newValue);
			return;
		case 2:
			setDescription((String) newValue);
			return;
		case 3:
			setDashboard((Area) newValue);
			return;
		case 4:
			setUsername((String) newValue);
			return;
		case 5:
			setLocale((String) newValue);
			return;
		default:
			super.eSet(featureID, newValue);
			return;
		}
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 0:
			getAreas().clear();
			return;
		case 1:
			setBackgroundStyleURL(BACKGROUND_STYLE_URL_EDEFAULT);
			return;
		case 2:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case 3:
			setDashboard((Area) null);
			return;
		case 4:
			setUsername(USERNAME_EDEFAULT);
			return;
		case 5:
			setLocale(LOCALE_EDEFAULT);
			return;
		default:
			super.eUnset(featureID);
			return;
		}
	}

	@Override
	@Nonnull
	public final Optional<Area> getArea(@Nonnull final String identifier) {
		Validate.notNull(identifier, "'identifier' must not be null"); //$NON-NLS-1$
		return areas.stream().filter(element -> identifier.equals(element.getIdentifier())).findAny();
	}

	@Override
	@Nonnull
	public EList<Area> getAreas() {
		return areas;
	}

	@Override
	public String getBackgroundStyleURL() {
		return backgroundStyleURL;
	}

	@Override
	public Area getDashboard() {
		if (dashboard != null && dashboard.eIsProxy()) {
			final InternalEObject oldDashboard = (InternalEObject) dashboard;
			dashboard = (Area) eResolveProxy(oldDashboard);
			if (dashboard != oldDashboard && eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldDashboard, dashboard));
			}
		}
		return dashboard;
	}

	@Override
	public String getDescription() {
		return description;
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
	public final void removeFromDashboard(final String elementIdentifier) {
		Validate.notNull(elementIdentifier, "elementIdentifier argument must not be null"); //$NON-NLS-1$
		final Area dashboardArea = Validate.notNull(getDashboard(), MessageFormat.format("No area referenced in {0}", //$NON-NLS-1$
				HCCUIPackage.Literals.HCCUI__DASHBOARD.getName()));

		final Item dashboardItem = HCCUIModelUtility.getItemForIdentifier(dashboardArea, elementIdentifier);
		if (dashboardItem != null) {
			removeItemFromDashboard(dashboardItem, elementIdentifier, dashboardArea);
			return;
		}

		final Container dashboardContainer = HCCUIModelUtility.getContainerForIdentifier(dashboardArea, elementIdentifier);
		if (dashboardContainer != null) {
			removeContainerFromDashboard(dashboardContainer, dashboardArea);
			return;
		}

		LOG.warn("Element '{}' not found on dashboard, ignoring request to remove it.", elementIdentifier); //$NON-NLS-1$
	}

	@Override
	public void setBackgroundStyleURL(final String newBackgroundStyleURL) {
		final String oldBackgroundStyleURL = backgroundStyleURL;
		backgroundStyleURL = newBackgroundStyleURL;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldBackgroundStyleURL, backgroundStyleURL));
		}
	}

	@Override
	public void setDashboard(final Area newDashboard) {
		final Area oldDashboard = dashboard;
		dashboard = newDashboard;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDashboard, dashboard));
		}
	}

	@Override
	public void setDescription(final String newDescription) {
		final String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescription, description));
		}
	}

	@Override
	public void setLocale(final String newLocale) {
		final String oldLocale = locale;
		locale = newLocale;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldLocale, locale));
		}
	}

	@Override
	public void setUsername(final String newUsername) {
		final String oldUsername = username;
		username = newUsername;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUsername, username));
		}
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (backgroundStyleURL: "); //$NON-NLS-1$
		result.append(backgroundStyleURL);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", username: "); //$NON-NLS-1$
		result.append(username);
		result.append(", locale: "); //$NON-NLS-1$
		result.append(locale);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.HCCUI;
	}

	/**
	 * Returns the {@link Container} for the given item. If no such container exists, a new {@code Container} is created in {@code Dashboard}
	 * area.
	 *
	 * @param item
	 *            finds the dashboard container for this {@link Item}
	 * @return the existing, dashboard container for the given {@link Container} or a new one
	 */
	@Nonnull
	private Container getDashboardContainerForItem(@Nonnull final Item item) {
		final Container containerOfOriginalItem = Validate.notNull(item.getContainer(),
				"Cannot add item '%s' to dashboard because its container is null", item);
		Container dashboardContainer = containerOfOriginalItem.getDashboardContainer();
		if (dashboardContainer != null) {
			return dashboardContainer;
		}

		final Level dashboardLevel = getOrCreateDashboardLevel(getAreaTitle(containerOfOriginalItem));

		final String dashboardContainerId = String.format("%sContainer", dashboardLevel.getIdentifier());
		dashboardContainer = HCCUIModelUtility.getOrCreateContainer(dashboardLevel, dashboardContainerId, DASHBOARD_DUMMY_CONTAINER_TITLE,
				TEMPLATE_DASHBOARD_CONTAINER, NO_DETAILS_TEMPLATE);
		dashboardLevel.setFullRow(true);

		return dashboardContainer;
	}

	@Nonnull
	private Level getOrCreateDashboardLevel(@Nonnull final String title) {
		final Area dashboardArea = Validate.notNull(getDashboard(), "No dashboard area set in HCCUI");

		final String dashboardLevelId = String.format("%s_DashboardLevel", title);
		final Level dashboardLevel = HCCUIModelUtility.getOrCreateLevel(dashboardArea, dashboardLevelId, title);

		dashboardLevel.setOverviewTitle(title);
		return dashboardLevel;
	}

	private void removeContainerFromDashboard(final Container dashboardContainer, final Area dashboardArea) {
		assert dashboardContainer != null : "dashboardContainer must be not null"; //$NON-NLS-1$
		assert dashboardArea != null : "dashboardArea must be not null"; //$NON-NLS-1$

		final Level dashboardLevel = dashboardContainer.getLevel();

		final Container container = dashboardContainer.getDashboardContainerFor();
		if (container == null) {
			LOG.error("Removed dashboard item '{}' represents no item", dashboardContainer.getIdentifier()); //$NON-NLS-1$
		} else {
			dashboardSynchronizationManager.disposeSynchronizer(container);
			dashboardContainer.setDashboardContainerFor(null);
		}

		// Remove all items in container... by id
		final Collection<Item> items = GenericModelUtility.flatcopyManyFeature(dashboardContainer.getItems());
		for (final Item item : items) {
			removeItemFromDashboard(item, item.getIdentifier(), dashboardArea);
		}

		removeContainerFromLevel(dashboardContainer, dashboardLevel);
		removeLevelIfEmpty(dashboardLevel, dashboardArea);
		LOG.debug("Removed container '{}' from dashboard", dashboardContainer.getIdentifier()); //$NON-NLS-1$
	}

	private void removeItemFromDashboard(final Item dashboardItem, final String dashboardItemIdentifier, final Area dashboardArea) {
		assert dashboardItem != null : "dashboardItem must be not null"; //$NON-NLS-1$
		assert dashboardItemIdentifier != null : "itemIdentifier must be not null"; //$NON-NLS-1$
		assert dashboardArea != null : "dashboardArea must be not null"; //$NON-NLS-1$

		final Container dashboardContainer = dashboardItem.getContainer();
		assert dashboardContainer != null : "dashboardContainer must be not null"; //$NON-NLS-1$

		final Level dashboardLevel = dashboardContainer.getLevel();

		final Item item = dashboardItem.getDashboardItemFor();
		if (item == null) {
			LOG.error("Removed dashboard item '{}' represents no item", dashboardItemIdentifier); //$NON-NLS-1$
		} else {
			dashboardSynchronizationManager.disposeSynchronizer(item);
			dashboardItem.setDashboardItemFor(null);
		}

		dashboardContainer.removeItem(dashboardItemIdentifier);
		if (dashboardContainer.getItems().isEmpty() && dashboardContainer.getDashboardContainerFor() != null) {
			removeContainerFromDashboard(dashboardContainer, dashboardArea);
		} else {
			removeContainerFromLevelIfEmpty(dashboardContainer, dashboardLevel);
			removeLevelIfEmpty(dashboardLevel, dashboardArea);
		}
		LOG.debug("Removed item '{}' from dashboard", dashboardItemIdentifier); //$NON-NLS-1$
	}

} // HCCUIImpl
