package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.hccui.Badge;
import de.syrazo.models.hccui.Entry;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.hccui.util.EntryUtility;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>HCCUI Element</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getIdentifier <em>Identifier</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getTitle <em>Title</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getConfiguration <em>Configuration</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getModelElementIdentifier <em>Model Element Identifier</em>}
 * </li>
 * <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getTemplate <em>Template</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getDetailsTemplate <em>Details Template</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getOverviewTitle <em>Overview Title</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getBadges <em>Badges</em>}</li>
 * </ul>
 * </p>
 */
public abstract class HCCUIElementImpl extends ConcurrentEObjectImpl implements HCCUIElement {

	/**
	 * The default value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getIdentifier()
	 * @ordered
	 */
	protected static final String IDENTIFIER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getTitle() <em>Title</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTitle()
	 * @ordered
	 */
	protected static final String TITLE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getModelElementIdentifier() <em>Model Element Identifier</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getModelElementIdentifier()
	 * @ordered
	 */
	protected static final String MODEL_ELEMENT_IDENTIFIER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getTemplate() <em>Template</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTemplate()
	 * @ordered
	 */
	protected static final String TEMPLATE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getDetailsTemplate() <em>Details Template</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getDetailsTemplate()
	 * @ordered
	 */
	protected static final String DETAILS_TEMPLATE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getOverviewTitle() <em>Overview Title</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getOverviewTitle()
	 * @ordered
	 */
	protected static final String OVERVIEW_TITLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getIdentifier()
	 * @ordered
	 */
	protected String identifier = IDENTIFIER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTitle() <em>Title</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #getTitle()
	 * @ordered
	 */
	protected String title = TITLE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getConfiguration()
	 * @ordered
	 */
	@Nonnull
	private final EList<Entry> configuration = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentEList<>(
			Entry.class, this, 2));

	/**
	 * The cached value of the '{@link #getModelElementIdentifier() <em>Model Element Identifier</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getModelElementIdentifier()
	 * @ordered
	 */
	protected String modelElementIdentifier = MODEL_ELEMENT_IDENTIFIER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTemplate() <em>Template</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTemplate()
	 * @ordered
	 */
	protected String template = TEMPLATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDetailsTemplate() <em>Details Template</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getDetailsTemplate()
	 * @ordered
	 */
	protected String detailsTemplate = DETAILS_TEMPLATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOverviewTitle() <em>Overview Title</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getOverviewTitle()
	 * @ordered
	 */
	protected String overviewTitle = OVERVIEW_TITLE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getBadges() <em>Badges</em>}' containment reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getBadges()
	 * @ordered
	 */
	@Nonnull
	private final EList<Badge> badges = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentEList<>(
			Badge.class, this, 7));

	/**
	 * <!-- begin-user-doc --> Constructs a new EMF object. <!-- end-user-doc -->
	 */
	protected HCCUIElementImpl() {
		super();
	}

	/**
	 * IDs 0 to 7 are the features listed above. The two lists were created with IDs 2 and 7, which
	 * must match the cases here and in eInverseRemove.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getIdentifier();
		case 1:
			return getTitle();
		case 2:
			return getConfiguration();
		case 3:
			return getModelElementIdentifier();
		case 4:
			return getTemplate();
		case 5:
			return getDetailsTemplate();
		case 6:
			return getOverviewTitle();
		case 7:
			return getBadges();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * EMF calls this when a contained entry or badge is taken out from the other side, for example
	 * when it is moved into another container. basicRemove drops it from the list without calling
	 * back into the moved object.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 2:
			return ((InternalEList<?>) getConfiguration()).basicRemove(otherEnd, msgs);
		case 7:
			return ((InternalEList<?>) getBadges()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Operation 0 reads a configuration value, 1 updates one, 2 sets the model element identifier
	 * and 3 sets the title. The order of the cases does not matter. Arguments are cast to String,
	 * so a short list or another type throws.
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 1:
			updateConfigurationEntryValue((String) arguments.get(0), (String) arguments.get(1));
			return null;
		case 0:
			return getConfigurationEntryValue((String) arguments.get(0));
		case 2:
			setNewModelElementIdentifier((String) arguments.get(0));
			return null;
		case 3:
			setNewTitle((String) arguments.get(0));
			return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return IDENTIFIER_EDEFAULT == null ? identifier != null : !IDENTIFIER_EDEFAULT.equals(identifier);
		case 1:
			return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
		case 2:
			// Both lists are created once and never replaced, so an empty list counts as unset.
			return configuration != null && !configuration.isEmpty();
		case 3:
			return MODEL_ELEMENT_IDENTIFIER_EDEFAULT == null ? modelElementIdentifier != null
					: !MODEL_ELEMENT_IDENTIFIER_EDEFAULT.equals(modelElementIdentifier);
		case 4:
			return TEMPLATE_EDEFAULT == null ? template != null : !TEMPLATE_EDEFAULT.equals(template);
		case 5:
			return DETAILS_TEMPLATE_EDEFAULT == null ? detailsTemplate != null : !DETAILS_TEMPLATE_EDEFAULT
					.equals(detailsTemplate);
		case 6:
			return OVERVIEW_TITLE_EDEFAULT == null ? overviewTitle != null : !OVERVIEW_TITLE_EDEFAULT
					.equals(overviewTitle);
		case 7:
			return badges != null && !badges.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setIdentifier((String) newValue);
			return;
		case 1:
			setTitle((String) newValue);
			return;
		case 2:
			// The list is replaced in two calls. Entries removed by clear lose this element as
			// their container, and added entries are taken out of any previous container.
			getConfiguration().clear();
			getConfiguration().addAll((Collection<? extends Entry>) newValue);
			return;
		case 3:
			setModelElementIdentifier((String) newValue);
			return;
		case 4:
			setTemplate((String) newValue);
			return;
		case 5:
			setDetailsTemplate((String) newValue);
			return;
		case 6:
			setOverviewTitle((String) newValue);
			return;
		case 7:
			getBadges().clear();
			getBadges().addAll((Collection<? extends Badge>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setIdentifier(IDENTIFIER_EDEFAULT);
			return;
		case 1:
			setTitle(TITLE_EDEFAULT);
			return;
		case 2:
			getConfiguration().clear();
			return;
		case 3:
			setModelElementIdentifier(MODEL_ELEMENT_IDENTIFIER_EDEFAULT);
			return;
		case 4:
			setTemplate(TEMPLATE_EDEFAULT);
			return;
		case 5:
			setDetailsTemplate(DETAILS_TEMPLATE_EDEFAULT);
			return;
		case 6:
			setOverviewTitle(OVERVIEW_TITLE_EDEFAULT);
			return;
		case 7:
			getBadges().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	@Nonnull
	public List<Badge> getBadges() {
		return badges;
	}

	@Override
	@Nonnull
	public List<Entry> getConfiguration() {
		return configuration;
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * This function synchronizes on {@link #getConfiguration()} while searching.
	 */
	@Override
	public final String getConfigurationEntryValue(String key) {
		// A null key fails here with IllegalArgumentException, while updateConfigurationEntryValue
		// fails with NullPointerException from Validate.notNull.
		if (key == null) {
			throw new IllegalArgumentException("key argument must not be null");
		}
		// Holds the list's monitor while iterating, the same lock updateConfigurationEntryValue
		// takes. Other writers that do not lock it are not excluded.
		synchronized (getConfiguration()) {
			for (final Entry entry : getConfiguration()) {
				// The first entry with an equal key wins, and entries with a null key never match.
				if (key.equals(entry.getKey())) {
					return entry.getValue();
				}
			}
			// Null means either that no entry has the key or that the matching entry holds a null
			// value.
			return null;
		}
	}

	@Override
	public String getDetailsTemplate() {
		return detailsTemplate;
	}

	@Override
	public String getIdentifier() {
		return identifier;
	}

	@Override
	public String getModelElementIdentifier() {
		return modelElementIdentifier;
	}

	@Override
	public String getOverviewTitle() {
		return overviewTitle;
	}

	@Override
	public String getTemplate() {
		return template;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setDetailsTemplate(String newDetailsTemplate) {
		String oldDetailsTemplate = detailsTemplate;
		detailsTemplate = newDetailsTemplate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5,
					oldDetailsTemplate, detailsTemplate));
		}
	}

	@Override
	public void setIdentifier(String newIdentifier) {
		String oldIdentifier = identifier;
		identifier = newIdentifier;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0,
					oldIdentifier, identifier));
		}
	}

	@Override
	public void setModelElementIdentifier(String newModelElementIdentifier) {
		String oldModelElementIdentifier = modelElementIdentifier;
		modelElementIdentifier = newModelElementIdentifier;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldModelElementIdentifier,
					modelElementIdentifier));
		}
	}

	@Override
	public final void setNewModelElementIdentifier(String newModelElementIdentifier) {
		// Same effect and notice as setModelElementIdentifier. This is the form reached as
		// operation 2 through eInvoke.
		setModelElementIdentifier(newModelElementIdentifier);
	}

	@Override
	public void setNewTitle(String newTitle) {
		// Reached as operation 3 through eInvoke. Unlike setNewModelElementIdentifier it is not
		// final, so subclasses may override it.
		setTitle(newTitle);
	}

	@Override
	public void setOverviewTitle(String newOverviewTitle) {
		String oldOverviewTitle = overviewTitle;
		overviewTitle = newOverviewTitle;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldOverviewTitle, overviewTitle));
		}
	}

	@Override
	public void setTemplate(String newTemplate) {
		String oldTemplate = template;
		template = newTemplate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTemplate,
					template));
		}
	}

	@Override
	public void setTitle(String newTitle) {
		String oldTitle = title;
		title = newTitle;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTitle, title));
		}
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		// The configuration and badge lists are left out of this text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (identifier: ");
		result.append(identifier);
		result.append(", title: ");
		result.append(title);
		result.append(", modelElementIdentifier: ");
		result.append(modelElementIdentifier);
		result.append(", template: ");
		result.append(template);
		result.append(", detailsTemplate: ");
		result.append(detailsTemplate);
		result.append(", overviewTitle: ");
		result.append(overviewTitle);
		result.append(')');
		return result.toString();
	}

	/**
	 * Sets the value of the configuration entry with the given key, adding it if missing; a {@code null} value
	 * removes the entry.
	 */
	@Override
	public final void updateConfigurationEntryValue(String key, String newValue) {
		Validate.notNull(key, "key of item must not be null");
		final Collection<Entry> configurationReference = getConfiguration();
		// The search and the change run under one lock on the list, so two concurrent calls of
		// this method for the same key cannot both miss it and add two entries.
		synchronized (configurationReference) {
			for (Iterator<Entry> i = configurationReference.iterator(); i.hasNext();) {
				Entry entry = i.next();
				if (key.equals(entry.getKey())) {
					if (newValue == null) {
						// Removal goes through the iterator to avoid a
						// ConcurrentModificationException. Only the first matching entry is
						// touched, and later duplicates stay.
						i.remove();
					} else {
						entry.setValue(newValue);
					}
					return;
				}
			}
			// A null value for a missing key does nothing.
			if (newValue == null) {
				return;
			}
			// A new key is appended at the end of the list.
			configurationReference.add(EntryUtility.getEntry(key, newValue));
		}
	}

	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.HCCUI_ELEMENT;
	}

} // HCCUIElementImpl
