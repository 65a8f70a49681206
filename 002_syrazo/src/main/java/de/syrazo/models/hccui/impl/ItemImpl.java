package de.syrazo.models.hccui.impl;

import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.ItemCategory;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.QueryValue;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.util.Random;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Item</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getCategory <em>Category</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getUrl <em>Url</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getContainer <em>Container</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getHcc <em>Hcc</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getModelElement <em>Model Element</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getIconURL <em>Icon URL</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getZone <em>Zone</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getWhiteIconURL <em>White Icon URL</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getFriendlyName <em>Friendly Name</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getDashboardItem <em>Dashboard Item</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getDashboardItemFor <em>Dashboard Item For</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.ItemImpl#getVioletIconURL <em>Violet Icon URL</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class ItemImpl extends HCCUIElementImpl implements Item {

	private static final Random RANDOM = new Random();

	/**
	 * The default value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @see #getCategory()
	 * @ordered
	 */
	protected static final ItemCategory CATEGORY_EDEFAULT=ItemCategory.PLAIN;

	/**
	 * The cached value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @see #getCategory()
	 * @ordered
	 */
	protected ItemCategory category=ItemImpl.CATEGORY_EDEFAULT;

	/**
	 * The default value of the '{@link #getUrl() <em>Url</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @see #getUrl()
	 * @ordered
	 */
	protected static final String URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUrl() <em>Url</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @see #getUrl()
	 * @ordered
	 */
	protected String url = ItemImpl.URL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getHcc() <em>Hcc</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHcc()
	 * @ordered
	 */
	private HCCUI hcc;

	/**
	 * The cached value of the '{@link #getModelElement() <em>Model Element</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModelElement()
	 * @ordered
	 */
	private QueryValue modelElement;

	/**
	 * The default value of the '{@link #getIconURL() <em>Icon URL</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @see #getIconURL()
	 * @ordered
	 */
	protected static final String ICON_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIconURL() <em>Icon URL</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @see #getIconURL()
	 * @ordered
	 */
	protected String iconURL = ItemImpl.ICON_URL_EDEFAULT;

	/**
	 * The default value of the '{@link #getZone() <em>Zone</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @see #getZone()
	 * @ordered
	 */
	protected static final LayoutZone ZONE_EDEFAULT = LayoutZone.CENTER;

	/**
	 * The cached value of the '{@link #getZone() <em>Zone</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @see #getZone()
	 * @ordered
	 */
	protected LayoutZone zone = ItemImpl.ZONE_EDEFAULT;

	/**
	 * The default value of the '{@link #getWhiteIconURL() <em>White Icon URL</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @see #getWhiteIconURL()
	 * @ordered
	 */
	protected static final String WHITE_ICON_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWhiteIconURL() <em>White Icon URL</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @see #getWhiteIconURL()
	 * @ordered
	 */
	protected String whiteIconURL = ItemImpl.WHITE_ICON_URL_EDEFAULT;

	/**
	 * The default value of the '{@link #getFriendlyName() <em>Friendly Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @see #getFriendlyName()
	 * @ordered
	 */
	protected static final String FRIENDLY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFriendlyName() <em>Friendly Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @see #getFriendlyName()
	 * @ordered
	 */
	protected String friendlyName = ItemImpl.FRIENDLY_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDashboardItem() <em>Dashboard Item</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDashboardItem()
	 * @ordered
	 */
	private Item dashboardItem;

	/**
	 * The cached value of the '{@link #getDashboardItemFor() <em>Dashboard Item For</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDashboardItemFor()
	 * @ordered
	 */
	private Item dashboardItemFor;

	/**
	 * The default value of the '{@link #getVioletIconURL() <em>Violet Icon URL</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @see #getVioletIconURL()
	 * @ordered
	 */
	protected static final String VIOLET_ICON_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVioletIconURL() <em>Violet Icon URL</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @see #getVioletIconURL()
	 * @ordered
	 */
	protected String violetIconURL = ItemImpl.VIOLET_ICON_URL_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	protected ItemImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Item basicGetDashboardItem() {
		return this.dashboardItem;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Item basicGetDashboardItemFor() {
		return this.dashboardItemFor;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public HCCUI basicGetHcc() {
		return this.hcc;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public NotificationChain basicSetContainer(final Container newContainer, NotificationChain msgs) {
		msgs = this.eBasicSetContainer((InternalEObject) newContainer, HCCUIPackage.ITEM__CONTAINER, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public NotificationChain basicSetDashboardItem(final Item newDashboardItem, NotificationChain msgs) {
		final Item oldDashboardItem = this.dashboardItem;
		this.dashboardItem = newDashboardItem;
		if (this.eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					HCCUIPackage.ITEM__DASHBOARD_ITEM, oldDashboardItem, newDashboardItem);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public NotificationChain basicSetDashboardItemFor(final Item newDashboardItemFor, NotificationChain msgs) {
		final Item oldDashboardItemFor = this.dashboardItemFor;
		this.dashboardItemFor = newDashboardItemFor;
		if (this.eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					HCCUIPackage.ITEM__DASHBOARD_ITEM_FOR, oldDashboardItemFor, newDashboardItemFor);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public NotificationChain basicSetModelElement(final QueryValue newModelElement, NotificationChain msgs) {
		final QueryValue oldModelElement = this.modelElement;
		this.modelElement = newModelElement;
		if (this.eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					HCCUIPackage.ITEM__MODEL_ELEMENT, oldModelElement, newModelElement);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
		switch (this.eContainerFeatureID()) {
		case HCCUIPackage.ITEM__CONTAINER:
			return this.eInternalContainer().eInverseRemove(this, 8, Container.class,
					msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case HCCUIPackage.ITEM__CATEGORY:
			return this.getCategory();
		case HCCUIPackage.ITEM__URL:
			return this.getUrl();
		case HCCUIPackage.ITEM__CONTAINER:
			return this.getContainer();
		case HCCUIPackage.ITEM__HCC:
			if (resolve) {
				return this.getHcc();
			}
			return this.basicGetHcc();
		case HCCUIPackage.ITEM__MODEL_ELEMENT:
			return this.getModelElement();
		case HCCUIPackage.ITEM__ICON_URL:
			return this.getIconURL();
		case HCCUIPackage.ITEM__ZONE:
			return this.getZone();
		case HCCUIPackage.ITEM__WHITE_ICON_URL:
			return this.getWhiteIconURL();
		case HCCUIPackage.ITEM__FRIENDLY_NAME:
			return this.getFriendlyName();
		case HCCUIPackage.ITEM__DASHBOARD_ITEM:
			if (resolve) {
				return this.getDashboardItem();
			}
			return this.basicGetDashboardItem();
		case HCCUIPackage.ITEM__DASHBOARD_ITEM_FOR:
			if (resolve) {
				return this.getDashboardItemFor();
			}
			return this.basicGetDashboardItemFor();
		case HCCUIPackage.ITEM__VIOLET_ICON_URL:
			return this.getVioletIconURL();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case HCCUIPackage.ITEM__CONTAINER:
			if (this.eInternalContainer() != null) {
				msgs = this.eBasicRemoveFromContainer(msgs);
			}
			return this.basicSetContainer((Container) otherEnd, msgs);
		case HCCUIPackage.ITEM__DASHBOARD_ITEM:
			if (this.dashboardItem != null) {
				msgs = ((InternalEObject) this.dashboardItem).eInverseRemove(this,
						HCCUIPackage.ITEM__DASHBOARD_ITEM_FOR, Item.class, msgs);
			}
			return this.basicSetDashboardItem((Item) otherEnd, msgs);
		case HCCUIPackage.ITEM__DASHBOARD_ITEM_FOR:
			if (this.dashboardItemFor != null) {
				msgs = ((InternalEObject) this.dashboardItemFor).eInverseRemove(this, HCCUIPackage.ITEM__DASHBOARD_ITEM,
						Item.class, msgs);
			}
			return this.basicSetDashboardItemFor((Item) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
		case HCCUIPackage.ITEM__CONTAINER:
			return this.basicSetContainer(null, msgs);
		case HCCUIPackage.ITEM__MODEL_ELEMENT:
			return this.basicSetModelElement(null, msgs);
		case HCCUIPackage.ITEM__DASHBOARD_ITEM:
			return this.basicSetDashboardItem(null, msgs);
		case HCCUIPackage.ITEM__DASHBOARD_ITEM_FOR:
			return this.basicSetDashboardItemFor(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case HCCUIPackage.ITEM__CATEGORY:
			return this.category != ItemImpl.CATEGORY_EDEFAULT;
		case HCCUIPackage.ITEM__URL:
			return ItemImpl.URL_EDEFAULT == null ? this.url != null : !ItemImpl.URL_EDEFAULT.equals(this.url);
		case HCCUIPackage.ITEM__CONTAINER:
			return this.getContainer() != null;
		case HCCUIPackage.ITEM__HCC:
			return this.hcc != null;
		case HCCUIPackage.ITEM__MODEL_ELEMENT:
			return this.modelElement != null;
		case HCCUIPackage.ITEM__ICON_URL:
			return ItemImpl.ICON_URL_EDEFAULT == null ? this.iconURL != null
					: !ItemImpl.ICON_URL_EDEFAULT.equals(this.iconURL);
		case HCCUIPackage.ITEM__ZONE:
			return this.zone != ItemImpl.ZONE_EDEFAULT;
		case HCCUIPackage.ITEM__WHITE_ICON_URL:
			return ItemImpl.WHITE_ICON_URL_EDEFAULT == null ? this.whiteIconURL != null
					: !ItemImpl.WHITE_ICON_URL_EDEFAULT.equals(this.whiteIconURL);
		case HCCUIPackage.ITEM__FRIENDLY_NAME:
			return ItemImpl.FRIENDLY_NAME_EDEFAULT == null ? this.friendlyName != null
					: !ItemImpl.FRIENDLY_NAME_EDEFAULT.equals(this.friendlyName);
		case HCCUIPackage.ITEM__DASHBOARD_ITEM:
			return this.dashboardItem != null;
		case HCCUIPackage.ITEM__DASHBOARD_ITEM_FOR:
			return this.dashboardItemFor != null;
		case HCCUIPackage.ITEM__VIOLET_ICON_URL:
			return ItemImpl.VIOLET_ICON_URL_EDEFAULT == null ? this.violetIconURL != null
					: !ItemImpl.VIOLET_ICON_URL_EDEFAULT.equals(this.violetIconURL);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case HCCUIPackage.ITEM__CATEGORY:
			this.setCategory((ItemCategory) newValue);
			return;
		case HCCUIPackage.ITEM__URL:
			this.setUrl((String) newValue);
			return;
		case HCCUIPackage.ITEM__CONTAINER:
			this.setContainer((Container) newValue);
			return;
		case HCCUIPackage.ITEM__HCC:
			this.setHcc((HCCUI) newValue);
			return;
		case HCCUIPackage.ITEM__MODEL_ELEMENT:
			this.setModelElement((QueryValue) newValue);
			return;
		case HCCUIPackage.ITEM__ICON_URL:
			this.setIconURL((String) newValue);
			return;
		case HCCUIPackage.ITEM__ZONE:
			this.setZone((LayoutZone) newValue);
			return;
		case HCCUIPackage.ITEM__WHITE_ICON_URL:
			this.setWhiteIconURL((String) newValue);
			return;
		case HCCUIPackage.ITEM__FRIENDLY_NAME:
			this.setFriendlyName((String) newValue);
			return;
		case HCCUIPackage.ITEM__DASHBOARD_ITEM:
			this.setDashboardItem((Item) newValue);
			return;
		case HCCUIPackage.ITEM__DASHBOARD_ITEM_FOR:
			this.setDashboardItemFor((Item) newValue);
			return;
		case HCCUIPackage.ITEM__VIOLET_ICON_URL:
			this.setVioletIconURL((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case HCCUIPackage.ITEM__CATEGORY:
			this.setCategory(ItemImpl.CATEGORY_EDEFAULT);
			return;
		case HCCUIPackage.ITEM__URL:
			this.setUrl(ItemImpl.URL_EDEFAULT);
			return;
		case HCCUIPackage.ITEM__CONTAINER:
			this.setContainer((Container) null);
			return;
		case HCCUIPackage.ITEM__HCC:
			this.setHcc((HCCUI) null);
			return;
		case HCCUIPackage.ITEM__MODEL_ELEMENT:
			this.setModelElement((QueryValue) null);
			return;
		case HCCUIPackage.ITEM__ICON_URL:
			this.setIconURL(ItemImpl.ICON_URL_EDEFAULT);
			return;
		case HCCUIPackage.ITEM__ZONE:
			this.setZone(ItemImpl.ZONE_EDEFAULT);
			return;
		case HCCUIPackage.ITEM__WHITE_ICON_URL:
			this.setWhiteIconURL(ItemImpl.WHITE_ICON_URL_EDEFAULT);
			return;
		case HCCUIPackage.ITEM__FRIENDLY_NAME:
			this.setFriendlyName(ItemImpl.FRIENDLY_NAME_EDEFAULT);
			return;
		case HCCUIPackage.ITEM__DASHBOARD_ITEM:
			this.setDashboardItem((Item) null);
			return;
		case HCCUIPackage.ITEM__DASHBOARD_ITEM_FOR:
			this.setDashboardItemFor((Item) null);
			return;
		case HCCUIPackage.ITEM__VIOLET_ICON_URL:
			this.setVioletIconURL(ItemImpl.VIOLET_ICON_URL_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public ItemCategory getCategory() {
		return this.category;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Container getContainer() {
		if (this.eContainerFeatureID() != HCCUIPackage.ITEM__CONTAINER) {
			return null;
		}
		return (Container) this.eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Item getDashboardItem() {
		if ((this.dashboardItem != null) && this.dashboardItem.eIsProxy()) {
			final InternalEObject oldDashboardItem = (InternalEObject) this.dashboardItem;
			this.dashboardItem = (Item) this.eResolveProxy(oldDashboardItem);
			if (this.dashboardItem != oldDashboardItem) {
				if (this.eNotificationRequired()) {
					this.eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							HCCUIPackage.ITEM__DASHBOARD_ITEM, oldDashboardItem, this.dashboardItem));
				}
			}
		}
		return this.dashboardItem;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Item getDashboardItemFor() {
		if ((this.dashboardItemFor != null) && this.dashboardItemFor.eIsProxy()) {
			final InternalEObject oldDashboardItemFor = (InternalEObject) this.dashboardItemFor;
			this.dashboardItemFor = (Item) this.eResolveProxy(oldDashboardItemFor);
			if (this.dashboardItemFor != oldDashboardItemFor) {
				if (this.eNotificationRequired()) {
					this.eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							HCCUIPackage.ITEM__DASHBOARD_ITEM_FOR, oldDashboardItemFor, this.dashboardItemFor));
				}
			}
		}
		return this.dashboardItemFor;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public String getFriendlyName() {
		return this.friendlyName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public HCCUI getHcc() {
		if ((this.hcc != null) && this.hcc.eIsProxy()) {
			final InternalEObject oldHcc = (InternalEObject) this.hcc;
			this.hcc = (HCCUI) this.eResolveProxy(oldHcc);
			if (this.hcc != oldHcc) {
				if (this.eNotificationRequired()) {
					this.eNotify(
							new ENotificationImpl(this, Notification.RESOLVE, HCCUIPackage.ITEM__HCC, oldHcc, this.hcc));
				}
			}
		}
		return this.hcc;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public String getIconURL() {
		return this.iconURL;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public QueryValue getModelElement() {
		return this.modelElement;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public String getUrl() {
		return this.url;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public String getVioletIconURL() {
		return this.violetIconURL;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public String getWhiteIconURL() {
		return this.whiteIconURL;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public LayoutZone getZone() {
		return this.zone;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public void setCategory(final ItemCategory newCategory) {
		final ItemCategory oldCategory = this.category;
		this.category = newCategory == null ? ItemImpl.CATEGORY_EDEFAULT : newCategory;
		if (this.eNotificationRequired()) {
			this.eNotify(
					new ENotificationImpl(this, Notification.SET, HCCUIPackage.ITEM__CATEGORY, oldCategory, this.category));
		}

	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setContainer(final Container newContainer) {
		if ((newContainer != this.eInternalContainer())
				|| ((this.eContainerFeatureID() != HCCUIPackage.ITEM__CONTAINER) && (newContainer != null))) {
			if (EcoreUtil.isAncestor(this, newContainer)) {
				throw new IllegalArgumentException("Recursive containment not allowed for " + this.toString());
			}
			NotificationChain msgs = null;
			if (this.eInternalContainer() != null) {
				msgs = this.eBasicRemoveFromContainer(msgs);
			}
			if (newContainer != null) {
				msgs = ((InternalEObject) newContainer).eInverseAdd(this, 8, Container.class,
						msgs);
			}
			msgs = this.basicSetContainer(newContainer, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.ITEM__CONTAINER, newContainer,
					newContainer));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDashboardItem(final Item newDashboardItem) {
		if (newDashboardItem != this.dashboardItem) {
			NotificationChain msgs = null;
			if (this.dashboardItem != null) {
				msgs = ((InternalEObject) this.dashboardItem).eInverseRemove(this, HCCUIPackage.ITEM__DASHBOARD_ITEM_FOR,
						Item.class, msgs);
			}
			if (newDashboardItem != null) {
				msgs = ((InternalEObject) newDashboardItem).eInverseAdd(this, HCCUIPackage.ITEM__DASHBOARD_ITEM_FOR,
						Item.class, msgs);
			}
			msgs = this.basicSetDashboardItem(newDashboardItem, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.ITEM__DASHBOARD_ITEM,
					newDashboardItem, newDashboardItem));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDashboardItemFor(final Item newDashboardItemFor) {
		if (newDashboardItemFor != this.dashboardItemFor) {
			NotificationChain msgs = null;
			if (this.dashboardItemFor != null) {
				msgs = ((InternalEObject) this.dashboardItemFor).eInverseRemove(this, HCCUIPackage.ITEM__DASHBOARD_ITEM,
						Item.class, msgs);
			}
			if (newDashboardItemFor != null) {
				msgs = ((InternalEObject) newDashboardItemFor).eInverseAdd(this, HCCUIPackage.ITEM__DASHBOARD_ITEM,
						Item.class, msgs);
			}
			msgs = this.basicSetDashboardItemFor(newDashboardItemFor, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.ITEM__DASHBOARD_ITEM_FOR,
					newDashboardItemFor, newDashboardItemFor));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public void setFriendlyName(final String newFriendlyName) {
		final String oldFriendlyName = this.friendlyName;
		this.friendlyName = newFriendlyName;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.ITEM__FRIENDLY_NAME, oldFriendlyName,
					this.friendlyName));
		}

	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setHcc(final HCCUI newHcc) {
		final HCCUI oldHcc = this.hcc;
		this.hcc = newHcc;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.ITEM__HCC, oldHcc, this.hcc));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public void setIconURL(final String newIconURL) {
		final String oldIconURL = this.iconURL;
		this.iconURL = newIconURL;
		if (this.eNotificationRequired()) {
			this.eNotify(
					new ENotificationImpl(this, Notification.SET, HCCUIPackage.ITEM__ICON_URL, oldIconURL, this.iconURL));
		}

	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setModelElement(final QueryValue newModelElement) {
		if (newModelElement != this.modelElement) {
			NotificationChain msgs = null;
			if (this.modelElement != null) {
				msgs = ((InternalEObject) this.modelElement).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - HCCUIPackage.ITEM__MODEL_ELEMENT, null, msgs);
			}
			if (newModelElement != null) {
				msgs = ((InternalEObject) newModelElement).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - HCCUIPackage.ITEM__MODEL_ELEMENT, null, msgs);
			}
			msgs = this.basicSetModelElement(newModelElement, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.ITEM__MODEL_ELEMENT, newModelElement,
					newModelElement));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public void setUrl(final String newUrl) {
		final String oldUrl = this.url;
		this.url = newUrl;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.ITEM__URL, oldUrl, this.url));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public void setVioletIconURL(final String newVioletIconURL) {
		final String oldVioletIconURL = this.violetIconURL;
		this.violetIconURL = newVioletIconURL;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.ITEM__VIOLET_ICON_URL,
					oldVioletIconURL, this.violetIconURL));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public void setWhiteIconURL(final String newWhiteIconURL) {
		final String oldWhiteIconURL = this.whiteIconURL;
		this.whiteIconURL = newWhiteIconURL;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.ITEM__WHITE_ICON_URL, oldWhiteIconURL,
					this.whiteIconURL));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public void setZone(final LayoutZone newZone) {
		final LayoutZone oldZone = this.zone;
		this.zone = newZone == null ? ItemImpl.ZONE_EDEFAULT : newZone;
		if (this.eNotificationRequired()) {
			this.eNotify(
					new ENotificationImpl(this, Notification.SET, HCCUIPackage.ITEM__ZONE, oldZone, this.zone));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public String toString() {
		if (this.eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (category: ");
		result.append(this.category);
		result.append(", url: ");
		result.append(this.url);
		result.append(", iconURL: ");
		result.append(this.iconURL);
		result.append(", zone: ");
		result.append(this.zone);
		result.append(", whiteIconURL: ");
		result.append(this.whiteIconURL);
		result.append(", friendlyName: ");
		result.append(this.friendlyName);
		result.append(", violetIconURL: ");
		result.append(this.violetIconURL);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.ITEM;
	}

}
