/*
 * Holds the attribute and reference values of an EMF Item model object and exposes them through
 * typed getters and setters and through the reflective eGet, eSet, eIsSet and eUnset methods. The
 * reflective methods map feature IDs 8 to 22 onto those accessors and pass any other ID to
 * HCCUIElementImpl. Each setter keeps the old value, stores the new one and, when listeners need
 * it, sends a SET notification with that feature ID. The container, the dashboard-item pair and
 * the model element are linked from both ends: their setters detach the old partner, attach the
 * new one, then call a basicSet method, gathering all notifications in one chain that is
 * dispatched last. updateState is the guarded way to change state, and eInvoke also reaches it.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.ItemCategory;
import de.syrazo.models.hccui.ItemState;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.QueryValue;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.lang.reflect.InvocationTargetException;
import java.util.Random;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Item</b></em>'.
 * 
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#isRotary <em>Rotary</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getCategory <em>Category</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getState <em>State</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getUrl <em>Url</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getContainer <em>Container</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getHcc <em>Hcc</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getModelElement <em>Model Element</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getIconURL <em>Icon URL</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getZone <em>Zone</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getAspectRatio <em>Aspect Ratio</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getWhiteIconURL <em>White Icon URL</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getFriendlyName <em>Friendly Name</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getDashboardItem <em>Dashboard Item</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getDashboardItemFor <em>Dashboard Item For</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getVioletIconURL <em>Violet Icon URL</em>}</li>
 * </ul>
 */
public abstract class ItemImpl extends HCCUIElementImpl implements Item {
	/**
	 * The default value of the '{@link #isRotary() <em>Rotary</em>}' attribute.
	 * 
	 * @see #isRotary()
	 */
	protected static final boolean ROTARY_EDEFAULT = true;

	/**
	 * Random number generator.
	 */
	private static final transient Random RANDOM = new Random();

	/**
	 * The default value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * 
	 * @see #getCategory()
	 */
	protected static final ItemCategory CATEGORY_EDEFAULT = ItemCategory.PLAIN;

	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * 
	 * @see #getState()
	 */
	protected static final ItemState STATE_EDEFAULT = ItemState.INACTIVE;

	/**
	 * The default value of the '{@link #getUrl() <em>Url</em>}' attribute.
	 * 
	 * @see #getUrl()
	 */
	protected static final String URL_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getIconURL() <em>Icon URL</em>}' attribute.
	 * 
	 * @see #getIconURL()
	 */
	protected static final String ICON_URL_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getZone() <em>Zone</em>}' attribute.
	 * 
	 * @see #getZone()
	 */
	protected static final LayoutZone ZONE_EDEFAULT = LayoutZone.CENTER;

	/**
	 * The default value of the '{@link #getAspectRatio() <em>Aspect Ratio</em>}' attribute.
	 * 
	 * @see #getAspectRatio()
	 */
	protected static final String ASPECT_RATIO_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getWhiteIconURL() <em>White Icon URL</em>}' attribute.
	 * 
	 * @see #getWhiteIconURL()
	 */
	protected static final String WHITE_ICON_URL_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getFriendlyName() <em>Friendly Name</em>}' attribute.
	 * 
	 * @see #getFriendlyName()
	 */
	protected static final String FRIENDLY_NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getVioletIconURL() <em>Violet Icon URL</em>}' attribute.
	 * 
	 * @see #getVioletIconURL()
	 */
	protected static final String VIOLET_ICON_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #isRotary() <em>Rotary</em>}' attribute.
	 * 
	 * @see #isRotary()
	 */
	protected boolean rotary = ROTARY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * 
	 * @see #getCategory()
	 */
	protected ItemCategory category = CATEGORY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getState() <em>State</em>}' attribute.
	 * 
	 * @see #getState()
	 */
	protected ItemState state = STATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getUrl() <em>Url</em>}' attribute.
	 * 
	 * @see #getUrl()
	 */
	protected String url = URL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getHcc() <em>Hcc</em>}' reference.
	 * 
	 * @see #getHcc()
	 */
	private HCCUI hcc;

	/**
	 * The cached value of the '{@link #getModelElement() <em>Model Element</em>}' reference.
	 * 
	 * @see #getModelElement()
	 */
	private QueryValue modelElement;

	/**
	 * The cached value of the '{@link #getIconURL() <em>Icon URL</em>}' attribute.
	 * 
	 * @see #getIconURL()
	 */
	protected String iconURL = ICON_URL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getZone() <em>Zone</em>}' attribute.
	 * 
	 * @see #getZone()
	 */
	protected LayoutZone zone = ZONE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAspectRatio() <em>Aspect Ratio</em>}' attribute.
	 * 
	 * @see #getAspectRatio()
	 */
	protected String aspectRatio = ASPECT_RATIO_EDEFAULT;

	/**
	 * The cached value of the '{@link #getWhiteIconURL() <em>White Icon URL</em>}' attribute.
	 * 
	 * @see #getWhiteIconURL()
	 */
	protected String whiteIconURL = WHITE_ICON_URL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFriendlyName() <em>Friendly Name</em>}' attribute.
	 * 
	 * @see #getFriendlyName()
	 */
	protected String friendlyName = FRIENDLY_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDashboardItem() <em>Dashboard Item</em>}' reference.
	 * 
	 * @see #getDashboardItem()
	 */
	private Item dashboardItem;

	/**
	 * The cached value of the '{@link #getDashboardItemFor() <em>Dashboard Item For</em>}' reference.
	 * 
	 * @see #getDashboardItemFor()
	 */
	private Item dashboardItemFor;

	/**
	 * The cached value of the '{@link #getVioletIconURL() <em>Violet Icon URL</em>}' attribute.
	 * 
	 * @see #getVioletIconURL()
	 */
	protected String violetIconURL = VIOLET_ICON_URL_EDEFAULT;

	/**
	 * Protected because the class is abstract; a new item starts with every field at the default
	 * constants above, so rotary is true, category PLAIN, state INACTIVE, zone CENTER and every
	 * string and reference null.
	 */
	protected ItemImpl() {
		super();
	}

	/**
	 * Returns the stored reference as is, possibly an unresolved proxy; eGet uses it when asked
	 * not to resolve.
	 */
	public Item basicGetDashboardItem() {
		return dashboardItem;
	}

	public Item basicGetDashboardItemFor() {
		return dashboardItemFor;
	}

	/**
	 * Raw access without proxy resolution, used by eGet when resolve is false.
	 */
	public HCCUI basicGetHcc() {
		return hcc;
	}

	/**
	 * Records the new container under feature ID 12 without telling the container; the caller must
	 * already have updated the container's side, as setContainer and eInverseAdd do.
	 */
	public NotificationChain basicSetContainer(Container newContainer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newContainer, 12, msgs);
		return msgs;
	}

	/**
	 * Stores the reference without touching the other Item's back-pointer; callers such as
	 * setDashboardItem and eInverseAdd handle that side. The SET notification for ID 20 is added
	 * to msgs rather than sent, so the caller decides when the whole chain is dispatched.
	 */
	public NotificationChain basicSetDashboardItem(Item newDashboardItem, NotificationChain msgs) {
		Item oldDashboardItem = dashboardItem;
		dashboardItem = newDashboardItem;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					20, oldDashboardItem, newDashboardItem);
			// With no chain yet, the notification itself becomes the chain head, since
			// ENotificationImpl is also a NotificationChain.
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Counterpart of basicSetDashboardItem for ID 21: stores only this side and queues, rather
	 * than sends, the notification.
	 */
	public NotificationChain basicSetDashboardItemFor(Item newDashboardItemFor, NotificationChain msgs) {
		Item oldDashboardItemFor = dashboardItemFor;
		dashboardItemFor = newDashboardItemFor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					21, oldDashboardItemFor, newDashboardItemFor);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Stores the model element and queues a SET notification for ID 14; setModelElement and
	 * eInverseRemove call it after handling the QueryValue's side.
	 */
	public NotificationChain basicSetModelElement(QueryValue newModelElement, NotificationChain msgs) {
		QueryValue oldModelElement = modelElement;
		modelElement = newModelElement;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					14, oldModelElement, newModelElement);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * When this item is held by a Container under feature 12, asks that container to drop it from
	 * the container's own feature 8; any other containing feature is left to the superclass.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 12:
			return eInternalContainer().eInverseRemove(this,
					8, Container.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Reflective read. Only IDs 13, 20 and 21 honor resolve: for example eGet(20, false, x)
	 * returns the raw field, which may still be a proxy, while eGet(20, true, x) goes through
	 * getDashboardItem, which may replace the proxy and send a RESOLVE notification. Rotary comes
	 * back boxed as a Boolean.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 8:
			return isRotary();
		case 9:
			return getCategory();
		case 10:
			return getState();
		case 11:
			return getUrl();
		case 12:
			return getContainer();
		case 13:
			if (resolve) {
				return getHcc();
			}
			return basicGetHcc();
		case 14:
			return getModelElement();
		case 15:
			return getIconURL();
		case 16:
			return getZone();
		case 17:
			return getAspectRatio();
		case 18:
			return getWhiteIconURL();
		case 19:
			return getFriendlyName();
		case 20:
			if (resolve) {
				return getDashboardItem();
			}
			return basicGetDashboardItem();
		case 21:
			if (resolve) {
				return getDashboardItemFor();
			}
			return basicGetDashboardItemFor();
		case 22:
			return getVioletIconURL();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Called by the other end of a two-way link when it starts pointing at this item, so this side
	 * only has to update itself and drop its previous partner.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 12:
			// An object has one container, so the item leaves its current one before the new
			// container is recorded.
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			return basicSetContainer((Container) otherEnd, msgs);
		case 20:
			// Trace: C.setDashboardItemFor(A) calls A.eInverseAdd(C, 20). If A pointed at B, B is
			// told to clear its dashboardItemFor (ID 21) before A stores C, so B is left pointing
			// at nothing.
			if (dashboardItem != null) {
				msgs = ((InternalEObject) dashboardItem).eInverseRemove(this,
						21, Item.class, msgs);
			}
			return basicSetDashboardItem((Item) otherEnd, msgs);
		case 21:
			if (dashboardItemFor != null) {
				msgs = ((InternalEObject) dashboardItemFor).eInverseRemove(this,
						20, Item.class, msgs);
			}
			return basicSetDashboardItemFor((Item) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called by the other end when it stops pointing at this item; only this side is cleared, so
	 * the partner is not called back and the unlinking does not recurse.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 12:
			return basicSetContainer(null, msgs);
		case 14:
			return basicSetModelElement(null, msgs);
		case 20:
			return basicSetDashboardItem(null, msgs);
		case 21:
			return basicSetDashboardItemFor(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective operation call: operation 4 runs updateState with the first argument cast to
	 * ItemState and returns null because updateState returns nothing. A wrong argument type gives
	 * a ClassCastException, an empty list an IndexOutOfBoundsException.
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 4:
			updateState((ItemState) arguments.get(0));
			return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * A feature counts as set when it differs from its default. Example: rotary defaults to true,
	 * so after setRotary(false) eIsSet(8) is true, and after setRotary(true) it is false again.
	 * Since every string default here is null, each string case reduces to a non-null check.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 8:
			return rotary != ROTARY_EDEFAULT;
		case 9:
			return category != CATEGORY_EDEFAULT;
		case 10:
			return state != STATE_EDEFAULT;
		case 11:
			return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
		case 12:
			return getContainer() != null;
		case 13:
			return hcc != null;
		case 14:
			return modelElement != null;
		case 15:
			return ICON_URL_EDEFAULT == null ? iconURL != null : !ICON_URL_EDEFAULT
					.equals(iconURL);
		case 16:
			return zone != ZONE_EDEFAULT;
		case 17:
			return ASPECT_RATIO_EDEFAULT == null ? aspectRatio != null : !ASPECT_RATIO_EDEFAULT
					.equals(aspectRatio);
		case 18:
			return WHITE_ICON_URL_EDEFAULT == null ? whiteIconURL != null : !WHITE_ICON_URL_EDEFAULT
					.equals(whiteIconURL);
		case 19:
			return FRIENDLY_NAME_EDEFAULT == null ? friendlyName != null : !FRIENDLY_NAME_EDEFAULT
					.equals(friendlyName);
		case 20:
			return dashboardItem != null;
		case 21:
			return dashboardItemFor != null;
		case 22:
			return VIOLET_ICON_URL_EDEFAULT == null ? violetIconURL != null : !VIOLET_ICON_URL_EDEFAULT
					.equals(violetIconURL);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Reflective write through the typed setters, so notifications and two-way updates happen as
	 * with a direct call. A value of the wrong type throws ClassCastException, and a null for ID 8
	 * throws NullPointerException on unboxing.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 8:
			setRotary(((Boolean) newValue).booleanValue());
			return;
		case 9:
			setCategory((ItemCategory) newValue);
			return;
		case 10:
			setState((ItemState) newValue);
			return;
		case 11:
			setUrl((String) newValue);
			return;
		case 12:
			setContainer((Container) newValue);
			return;
		case 13:
			setHcc((HCCUI) newValue);
			return;
		case 14:
			setModelElement((QueryValue) newValue);
			return;
		case 15:
			setIconURL((String) newValue);
			return;
		case 16:
			setZone((LayoutZone) newValue);
			return;
		case 17:
			setAspectRatio((String) newValue);
			return;
		case 18:
			setWhiteIconURL((String) newValue);
			return;
		case 19:
			setFriendlyName((String) newValue);
			return;
		case 20:
			setDashboardItem((Item) newValue);
			return;
		case 21:
			setDashboardItemFor((Item) newValue);
			return;
		case 22:
			setVioletIconURL((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets through the setters rather than the fields, so listeners are told and, for container,
	 * dashboard items and model element, the partner object is detached too.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 8:
			setRotary(ROTARY_EDEFAULT);
			return;
		case 9:
			setCategory(CATEGORY_EDEFAULT);
			return;
		case 10:
			setState(STATE_EDEFAULT);
			return;
		case 11:
			setUrl(URL_EDEFAULT);
			return;
		case 12:
			setContainer((Container) null);
			return;
		case 13:
			setHcc((HCCUI) null);
			return;
		case 14:
			setModelElement((QueryValue) null);
			return;
		case 15:
			setIconURL(ICON_URL_EDEFAULT);
			return;
		case 16:
			setZone(ZONE_EDEFAULT);
			return;
		case 17:
			setAspectRatio(ASPECT_RATIO_EDEFAULT);
			return;
		case 18:
			setWhiteIconURL(WHITE_ICON_URL_EDEFAULT);
			return;
		case 19:
			setFriendlyName(FRIENDLY_NAME_EDEFAULT);
			return;
		case 20:
			setDashboardItem((Item) null);
			return;
		case 21:
			setDashboardItemFor((Item) null);
			return;
		case 22:
			setVioletIconURL(VIOLET_ICON_URL_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public String getAspectRatio() {
		return aspectRatio;
	}

	@Override
	public ItemCategory getCategory() {
		return category;
	}

	/**
	 * Returns null when the item is held under some other containing feature, not only when it has
	 * no container at all.
	 */
	@Override
	public Container getContainer() {
		if (eContainerFeatureID() != 12)
			return null;
		return (Container) eInternalContainer();
	}

	/**
	 * Lazy proxy resolution: the first read after loading swaps the proxy for the resolved Item,
	 * stores it and sends RESOLVE with ID 20; when resolution yields the same instance nothing is
	 * sent.
	 */
	@Override
	public Item getDashboardItem() {
		if (dashboardItem != null && dashboardItem.eIsProxy()) {
			InternalEObject oldDashboardItem = (InternalEObject) dashboardItem;
			dashboardItem = (Item) eResolveProxy(oldDashboardItem);
			if (dashboardItem != oldDashboardItem) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							20, oldDashboardItem, dashboardItem));
				}
			}
		}
		return dashboardItem;
	}

	@Override
	public Item getDashboardItemFor() {
		if (dashboardItemFor != null && dashboardItemFor.eIsProxy()) {
			InternalEObject oldDashboardItemFor = (InternalEObject) dashboardItemFor;
			dashboardItemFor = (Item) eResolveProxy(oldDashboardItemFor);
			if (dashboardItemFor != oldDashboardItemFor) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							21, oldDashboardItemFor,
							dashboardItemFor));
				}
			}
		}
		return dashboardItemFor;
	}

	@Override
	public String getFriendlyName() {
		return friendlyName;
	}

	/**
	 * Same lazy resolution as getDashboardItem, reported under ID 13; unlike the dashboard
	 * references, hcc has no opposite end to keep in step.
	 */
	@Override
	public HCCUI getHcc() {
		if (hcc != null && hcc.eIsProxy()) {
			InternalEObject oldHcc = (InternalEObject) hcc;
			hcc = (HCCUI) eResolveProxy(oldHcc);
			if (hcc != oldHcc) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							13, oldHcc, hcc));
				}
			}
		}
		return hcc;
	}

	@Override
	public String getIconURL() {
		return iconURL;
	}

	@Override
	public QueryValue getModelElement() {
		return modelElement;
	}

	@Override
	public ItemState getState() {
		return state;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public String getVioletIconURL() {
		return violetIconURL;
	}

	@Override
	public String getWhiteIconURL() {
		return whiteIconURL;
	}

	@Override
	public LayoutZone getZone() {
		return zone;
	}

	@Override
	public boolean isRotary() {
		return rotary;
	}

	/**
	 * No equality check, so setting the same value still sends a SET notification.
	 */
	@Override
	public void setAspectRatio(String newAspectRatio) {
		String oldAspectRatio = aspectRatio;
		aspectRatio = newAspectRatio;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					17, oldAspectRatio, aspectRatio));
		}
	}

	/**
	 * setCategory stores no null: setCategory(null) stores PLAIN and reports the stored PLAIN as
	 * the new value.
	 */
	@Override
	public void setCategory(ItemCategory newCategory) {
		ItemCategory oldCategory = category;
		category = newCategory == null ? CATEGORY_EDEFAULT : newCategory;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					9, oldCategory, category));
		}
	}

	/**
	 * Moves the item to a new Container or detaches it when given null. Calling it with the
	 * container the item already has under ID 12 changes nothing and only sends a SET notification
	 * whose old and new values are equal.
	 */
	@Override
	public void setContainer(Container newContainer) {
		// The second clause catches the case where the same object already holds the item but
		// under another feature; the item must then still be moved onto feature 12.
		if (newContainer != eInternalContainer()
				|| (eContainerFeatureID() != 12 && newContainer != null)) {
			// Rejects making the item a child of itself or of one of its own descendants, which
			// would close a containment loop.
			if (EcoreUtil.isAncestor(this, newContainer))
				throw new IllegalArgumentException("Recursive containment not allowed for "
						+ toString());
			NotificationChain msgs = null;
			// Order matters: the item leaves the old container, is added to the new container's
			// feature 8, and only then records the new container locally, so neither side is left
			// pointing at a stale partner.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainer != null)
				msgs = ((InternalEObject) newContainer).eInverseAdd(this,
						8, Container.class, msgs);
			// All removal and add notifications were gathered in msgs and go out together once
			// both sides agree.
			msgs = basicSetContainer(newContainer, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12,
					newContainer, newContainer));
	}

	/**
	 * Keeps the pair consistent with the other Item's dashboardItemFor (ID 21). Example:
	 * A.setDashboardItem(B) where B already served C: B's eInverseAdd makes C clear its
	 * dashboardItem, B now points back at A, and A stores B. Setting the same item again only
	 * sends a notification whose old and new values are equal.
	 */
	@Override
	public void setDashboardItem(Item newDashboardItem) {
		if (newDashboardItem != dashboardItem) {
			NotificationChain msgs = null;
			if (dashboardItem != null)
				msgs = ((InternalEObject) dashboardItem).eInverseRemove(this,
						21, Item.class, msgs);
			if (newDashboardItem != null)
				msgs = ((InternalEObject) newDashboardItem).eInverseAdd(this,
						21, Item.class, msgs);
			msgs = basicSetDashboardItem(newDashboardItem, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					20, newDashboardItem, newDashboardItem));
	}

	/**
	 * Mirror of setDashboardItem: the old partner loses its dashboardItem (ID 20), the new one
	 * gains this item through its eInverseAdd, which in turn detaches that partner's previous
	 * dashboard item.
	 */
	@Override
	public void setDashboardItemFor(Item newDashboardItemFor) {
		if (newDashboardItemFor != dashboardItemFor) {
			NotificationChain msgs = null;
			if (dashboardItemFor != null)
				msgs = ((InternalEObject) dashboardItemFor).eInverseRemove(this,
						20, Item.class, msgs);
			if (newDashboardItemFor != null)
				msgs = ((InternalEObject) newDashboardItemFor).eInverseAdd(this,
						20, Item.class, msgs);
			msgs = basicSetDashboardItemFor(newDashboardItemFor, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					21, newDashboardItemFor, newDashboardItemFor));
	}

	@Override
	public void setFriendlyName(String newFriendlyName) {
		String oldFriendlyName = friendlyName;
		friendlyName = newFriendlyName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					19, oldFriendlyName, friendlyName));
		}
	}

	/**
	 * One-way reference: no other object is told, and there is no equality check, so the same
	 * value still triggers a notification.
	 */
	@Override
	public void setHcc(HCCUI newHcc) {
		HCCUI oldHcc = hcc;
		hcc = newHcc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldHcc,
					hcc));
		}
	}

	@Override
	public void setIconURL(String newIconURL) {
		String oldIconURL = iconURL;
		iconURL = newIconURL;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					15, oldIconURL, iconURL));
		}
	}

	/**
	 * The negative ID EOPPOSITE_FEATURE_BASE - 14 with a null class is EMF's form for a reference
	 * with no declared opposite: the QueryValue records this item as its container through feature
	 * 14. Setting the same value again only sends a notification.
	 */
	@Override
	public void setModelElement(QueryValue newModelElement) {
		if (newModelElement != modelElement) {
			NotificationChain msgs = null;
			if (modelElement != null)
				msgs = ((InternalEObject) modelElement).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
						- 14, null, msgs);
			if (newModelElement != null)
				msgs = ((InternalEObject) newModelElement).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
						- 14, null, msgs);
			msgs = basicSetModelElement(newModelElement, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14, newModelElement, newModelElement));
	}

	@Override
	public void setRotary(boolean newRotary) {
		boolean oldRotary = rotary;
		rotary = newRotary;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8,
					oldRotary, rotary));
		}
	}

	/**
	 * Maps null to INACTIVE and notifies on every call, even when the state is unchanged;
	 * updateState avoids the redundant notification.
	 */
	@Override
	public void setState(ItemState newState) {
		ItemState oldState = state;
		state = newState == null ? STATE_EDEFAULT : newState;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10,
					oldState, state));
		}
	}

	@Override
	public void setUrl(String newUrl) {
		String oldUrl = url;
		url = newUrl;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldUrl,
					url));
		}
	}

	@Override
	public void setVioletIconURL(String newVioletIconURL) {
		String oldVioletIconURL = violetIconURL;
		violetIconURL = newVioletIconURL;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					22, oldVioletIconURL, violetIconURL));
		}
	}

	@Override
	public void setWhiteIconURL(String newWhiteIconURL) {
		String oldWhiteIconURL = whiteIconURL;
		whiteIconURL = newWhiteIconURL;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					18, oldWhiteIconURL, whiteIconURL));
		}
	}

	/**
	 * Null becomes CENTER, so the zone setter stores no null.
	 */
	@Override
	public void setZone(LayoutZone newZone) {
		LayoutZone oldZone = zone;
		zone = newZone == null ? ZONE_EDEFAULT : newZone;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 16,
					oldZone, zone));
		}
	}

	/**
	 * A proxy shows only the base form; otherwise the attribute values are appended, but
	 * references such as container and dashboard items are not.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (rotary: ");
		result.append(rotary);
		result.append(", category: ");
		result.append(category);
		result.append(", state: ");
		result.append(state);
		result.append(", url: ");
		result.append(url);
		result.append(", iconURL: ");
		result.append(iconURL);
		result.append(", zone: ");
		result.append(zone);
		result.append(", aspectRatio: ");
		result.append(aspectRatio);
		result.append(", whiteIconURL: ");
		result.append(whiteIconURL);
		result.append(", friendlyName: ");
		result.append(friendlyName);
		result.append(", violetIconURL: ");
		result.append(violetIconURL);
		result.append(')');
		return result.toString();
	}

	/**
	 * Final and locked on the item, so callers using updateState are serialized; direct calls to
	 * setState take no lock. Unlike setState, null is rejected rather than mapped to INACTIVE.
	 */
	@Override
	public final synchronized void updateState(ItemState newState) {
		if (newState == null) {
			throw new IllegalArgumentException("newState argument must not be null");
		}
		if (newState == getState()) {
			// NOTE: This saves us from sending state notifications that nobody
			// needs.
			return;
		}
		setState(newState);
	}

	/**
	 * Returns the Item metaclass; the feature IDs 8 to 22 used throughout this class are positions
	 * of its features.
	 */
	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.ITEM;
	}

} // ItemImpl
