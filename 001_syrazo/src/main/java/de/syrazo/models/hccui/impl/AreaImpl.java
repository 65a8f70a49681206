package de.syrazo.models.hccui.impl;

import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.AreaObserver;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.hccui.util.HCCUIModelUtility;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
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

/**
 * <p>
 * The object implements the following features:
 * <ul>
 *   <li>{@link de.syrazo.models.hccui.impl.AreaImpl#getLevels <em>Levels</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.AreaImpl#getIconURL <em>Icon URL</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.AreaImpl#getHcc <em>Hcc</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.AreaImpl#getObserver <em>Observer</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.AreaImpl#isHideOverview <em>Hide Overview</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.AreaImpl#getActiveIconURL <em>Active Icon URL</em>}</li>
 * </ul>
 *
 * Feature IDs: 8 levels, 9 icon URL, 10 hcc, 11 observer, 12 hide overview,
 * 13 active icon URL. Operation IDs: 4 move to trash, 5 restore from trash,
 * 6 get level.
 */
public class AreaImpl extends HCCUIElementImpl implements Area {
    /**
     * The default value of the '{@link #getIconURL() <em>Icon URL</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getIconURL()
     * @generated
     * @ordered
     */
    protected static final String ICON_URL_EDEFAULT = null;

    /**
     * The default value of the '{@link #getObserver() <em>Observer</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getObserver()
     * @generated
     * @ordered
     */
    protected static final AreaObserver OBSERVER_EDEFAULT = null;

    /**
     * The default value of the '{@link #isHideOverview() <em>Hide Overview</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isHideOverview()
     * @generated
     * @ordered
     */
    protected static final boolean HIDE_OVERVIEW_EDEFAULT = false;

    /**
     * The default value of the '{@link #getActiveIconURL() <em>Active Icon URL</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getActiveIconURL()
     * @generated
     * @ordered
     */
    protected static final String ACTIVE_ICON_URL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getLevels() <em>Levels</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLevels()
     * @generated
     * @ordered
     */
    @Nonnull
    private final EList<Level> levels = new EObjectContainmentWithInverseEList<>(Level.class, this, 8, 9);

    /**
     * The cached value of the '{@link #getIconURL() <em>Icon URL</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getIconURL()
     * @generated
     * @ordered
     */
    protected String iconURL = ICON_URL_EDEFAULT;

    /**
     * The cached value of the '{@link #getObserver() <em>Observer</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getObserver()
     * @generated
     * @ordered
     */
    protected AreaObserver observer = OBSERVER_EDEFAULT;

    /**
     * The cached value of the '{@link #isHideOverview() <em>Hide Overview</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isHideOverview()
     * @generated
     * @ordered
     */
    protected boolean hideOverview = HIDE_OVERVIEW_EDEFAULT;

    /**
     * The cached value of the '{@link #getActiveIconURL() <em>Active Icon URL</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getActiveIconURL()
     * @generated
     * @ordered
     */
    protected String activeIconURL = ACTIVE_ICON_URL_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected AreaImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetHcc(final HCCUI newHcc, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject)newHcc, 10, msgs);
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (this.eContainerFeatureID()) {
            case 10:
                return eInternalContainer().eInverseRemove(this, 0, HCCUI.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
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
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 8:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getLevels()).basicAdd(otherEnd, msgs);
            case 10:
                if (eInternalContainer() != null) {
                    msgs = eBasicRemoveFromContainer(msgs);
                }
                return basicSetHcc((HCCUI)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
            case 8:
                return ((InternalEList<?>)getLevels()).basicRemove(otherEnd, msgs);
            case 10:
                return basicSetHcc(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 4:
                moveToTrash((Item)arguments.get(0));
                return null;
            case 5:
                restoreFromTrash((Item)arguments.get(0));
                return null;
            case 6:
                return getLevel((String)arguments.get(0));
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 8:
                return this.levels != null && !this.levels.isEmpty();
            case 9:
                return ICON_URL_EDEFAULT == null ? this.iconURL != null : !ICON_URL_EDEFAULT.equals(this.iconURL);
            case 10:
                return getHcc() != null;
            case 11:
                return OBSERVER_EDEFAULT == null ? this.observer != null : !OBSERVER_EDEFAULT.equals(this.observer);
            case 12:
                return this.hideOverview != HIDE_OVERVIEW_EDEFAULT;
            case 13:
                return ACTIVE_ICON_URL_EDEFAULT == null ? this.activeIconURL != null : !ACTIVE_ICON_URL_EDEFAULT.equals(this.activeIconURL);
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 8:
                getLevels().clear();
                getLevels().addAll((Collection<? extends Level>)newValue);
                return;
            case 9:
                setIconURL((String)newValue);
                return;
            case 10:
                setHcc((HCCUI)newValue);
                return;
            case 11:
                setObserver((AreaObserver)newValue);
                return;
            case 12:
                setHideOverview((Boolean)newValue);
                return;
            case 13:
                setActiveIconURL((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 8:
                getLevels().clear();
                return;
            case 9:
                setIconURL(ICON_URL_EDEFAULT);
                return;
            case 10:
                setHcc((HCCUI)null);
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
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getActiveIconURL() {
        return this.activeIconURL;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public HCCUI getHcc() {
        if (eContainerFeatureID() != 10) return null;
        return (HCCUI)eInternalContainer();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getIconURL() {
        return this.iconURL;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public final @Nonnull Optional<Level> getLevel(final @Nonnull String identifier) {
        Validate.notNull(identifier, "'identifier' must not be null");
        return this.levels.stream().filter((final Level element) -> identifier.equals(element.getIdentifier())).findAny();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public @Nonnull EList<Level> getLevels() {
        return this.levels;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public AreaObserver getObserver() {
        return this.observer;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isHideOverview() {
        return this.hideOverview;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public final void moveToTrash(final Item item) {
        if (item == null)
            throw new IllegalArgumentException("Item argument must not be null");

        final String itemIdentifier = item.getIdentifier();

        if (itemIdentifier == null)
            throw new IllegalArgumentException("identifier of Item must not be null");

        final Container originContainer = item.getContainer();

        if (originContainer == null)
            throw new NullPointerException("Container of item to be removed must not be null");
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public final void restoreFromTrash(final Item item) {
        if (item == null)
            throw new IllegalArgumentException("Item argument must not be null");

        String targetContainerIdentifier = null;

        try {
            targetContainerIdentifier = item.getConfigurationEntryValue("originContainer");
        } catch (final NullPointerException e) {
            throw new NullPointerException("No entry with container identifier found for item '" + item.getIdentifier() + "' , " + e.getMessage());
        }

        final Container originContainer = HCCUIModelUtility.getContainerForIdentifier(getHcc(), targetContainerIdentifier);

        if (originContainer != null) {
            /* Reset entry, so it can be removed */
            item.updateConfigurationEntryValue("originContainer", null);
            /* Add item and remove it from trash */
            originContainer.addItem(item);
        } else {
            throw new IllegalStateException("'originContainer' is null");
        }

    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setActiveIconURL(final String newActiveIconURL) {
        final String oldActiveIconURL = this.activeIconURL;
        this.activeIconURL = newActiveIconURL;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldActiveIconURL, this.activeIconURL));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setHcc(final HCCUI newHcc) {
        if (newHcc != eInternalContainer() || eContainerFeatureID() != 10 && newHcc != null) {
            if (EcoreUtil.isAncestor(this, newHcc))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newHcc != null)
                msgs = ((InternalEObject)newHcc).eInverseAdd(this, 0, HCCUI.class, msgs);
            msgs = basicSetHcc(newHcc, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, newHcc, newHcc));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setHideOverview(final boolean newHideOverview) {
        final boolean oldHideOverview = this.hideOverview;
        this.hideOverview = newHideOverview;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldHideOverview, this.hideOverview));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setIconURL(final String newIconURL) {
        final String oldIconURL = this.iconURL;
        this.iconURL = newIconURL;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldIconURL, this.iconURL));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setObserver(final AreaObserver newObserver) {
        final AreaObserver oldObserver = this.observer;
        this.observer = newObserver;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldObserver, this.observer));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (iconURL: ");
        result.append(this.iconURL);
        result.append(", observer: ");
        result.append(this.observer);
        result.append(", hideOverview: ");
        result.append(this.hideOverview);
        result.append(", activeIconURL: ");
        result.append(this.activeIconURL);
        result.append(')');
        return result.toString();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return HCCUIPackage.Literals.AREA;
    }

} //AreaImpl
