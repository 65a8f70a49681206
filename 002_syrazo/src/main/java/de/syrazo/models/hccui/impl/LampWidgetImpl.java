package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.hccui.LampWidget;
import de.syrazo.models.hccui.ListEntry;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Lamp Widget</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.hccui.impl.LampWidgetImpl#getTemplateSmall <em>Template Small</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.LampWidgetImpl#getTemplateMedium <em>Template Medium</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.LampWidgetImpl#getTemplateLarge <em>Template Large</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.LampWidgetImpl#getNumberOfLamps <em>Number Of Lamps</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.LampWidgetImpl#getNumberOfLampsOn <em>Number Of Lamps On</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.LampWidgetImpl#getPlacesWithLampsOn <em>Places With Lamps On</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.LampWidgetImpl#getActiveLamps <em>Active Lamps</em>}</li>
 * </ul>
 */
public class LampWidgetImpl extends WidgetImpl implements LampWidget {
	/**
	 * The default value of the '{@link #getTemplateSmall() <em>Template Small</em>}' attribute.
	 * @see #getTemplateSmall()
	 */
	protected static final String TEMPLATE_SMALL_EDEFAULT = "dashboard/templates/widgets/small/lamp.tpl.html";

	/**
	 * The default value of the '{@link #getTemplateMedium() <em>Template Medium</em>}' attribute.
	 * @see #getTemplateMedium()
	 */
	protected static final String TEMPLATE_MEDIUM_EDEFAULT = "dashboard/templates/widgets/medium/lamp.tpl.html";

	/**
	 * The default value of the '{@link #getTemplateLarge() <em>Template Large</em>}' attribute.
	 * @see #getTemplateLarge()
	 */
	protected static final String TEMPLATE_LARGE_EDEFAULT = "dashboard/templates/widgets/large/lamp.tpl.html";

	/**
	 * The default value of the '{@link #getNumberOfLamps() <em>Number Of Lamps</em>}' attribute.
	 * @see #getNumberOfLamps()
	 */
	protected static final int NUMBER_OF_LAMPS_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getNumberOfLampsOn() <em>Number Of Lamps On</em>}' attribute.
	 * @see #getNumberOfLampsOn()
	 */
	protected static final int NUMBER_OF_LAMPS_ON_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTemplateSmall() <em>Template Small</em>}' attribute.
	 * @see #getTemplateSmall()
	 */
	protected String templateSmall = TEMPLATE_SMALL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTemplateMedium() <em>Template Medium</em>}' attribute.
	 * @see #getTemplateMedium()
	 */
	protected String templateMedium = TEMPLATE_MEDIUM_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTemplateLarge() <em>Template Large</em>}' attribute.
	 * @see #getTemplateLarge()
	 */
	protected String templateLarge = TEMPLATE_LARGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNumberOfLamps() <em>Number Of Lamps</em>}' attribute.
	 * @see #getNumberOfLamps()
	 */
	protected int numberOfLamps = NUMBER_OF_LAMPS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNumberOfLampsOn() <em>Number Of Lamps On</em>}' attribute.
	 * @see #getNumberOfLampsOn()
	 */
	protected int numberOfLampsOn = NUMBER_OF_LAMPS_ON_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPlacesWithLampsOn() <em>Places With Lamps On</em>}' attribute list
	 * (feature ID 12).
	 * @see #getPlacesWithLampsOn()
	 */
	@Nonnull
	private final EList<String> placesWithLampsOn = new EcoreEListReadWriteLockDecorator<>(new EDataTypeUniqueEList<>(String.class, this, 12));

	/**
	 * The cached value of the '{@link #getActiveLamps() <em>Active Lamps</em>}' containment reference list
	 * (feature ID 13).
	 * @see #getActiveLamps()
	 */
	@Nonnull
	private final EList<ListEntry> activeLamps = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentEList<>(ListEntry.class, this, 13));

	protected LampWidgetImpl() {
		super();
	}

	/**
	 * Reflective read keyed by feature ID: 7 to 13 are this class's own features, and any other ID
	 * falls through to the superclass. The IDs must match those passed to the notifications and to
	 * the two list constructors (12 and 13).
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 7:
				return getTemplateSmall();
			case 8:
				return getTemplateMedium();
			case 9:
				return getTemplateLarge();
			case 10:
				return getNumberOfLamps();
			case 11:
				return getNumberOfLampsOn();
			case 12:
				return getPlacesWithLampsOn();
			case 13:
				return getActiveLamps();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write. For the two list features the whole content is replaced: cleared first,
	 * then refilled from the given collection, so a null newValue fails after the list is already
	 * empty.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 7:
				setTemplateSmall((String)newValue);
				return;
			case 8:
				setTemplateMedium((String)newValue);
				return;
			case 9:
				setTemplateLarge((String)newValue);
				return;
			case 10:
				// Unboxing cast: a null newValue for an int feature throws a NullPointerException
				// before the setter runs.
				setNumberOfLamps((Integer)newValue);
				return;
			case 11:
				setNumberOfLampsOn((Integer)newValue);
				return;
			case 12:
				// The list is unique, so duplicate strings in the new collection are not added
				// twice.
				getPlacesWithLampsOn().clear();
				getPlacesWithLampsOn().addAll((Collection<? extends String>)newValue);
				return;
			case 13:
				// Clearing a containment list detaches the previous entries; adding an entry that
				// already has another container moves it here.
				getActiveLamps().clear();
				getActiveLamps().addAll((Collection<? extends ListEntry>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature to its declared default; for lists the default is empty, so unset
	 * means clear.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 7:
				setTemplateSmall(TEMPLATE_SMALL_EDEFAULT);
				return;
			case 8:
				setTemplateMedium(TEMPLATE_MEDIUM_EDEFAULT);
				return;
			case 9:
				setTemplateLarge(TEMPLATE_LARGE_EDEFAULT);
				return;
			case 10:
				setNumberOfLamps(NUMBER_OF_LAMPS_EDEFAULT);
				return;
			case 11:
				setNumberOfLampsOn(NUMBER_OF_LAMPS_ON_EDEFAULT);
				return;
			case 12:
				getPlacesWithLampsOn().clear();
				return;
			case 13:
				getActiveLamps().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default. A template reassigned to the
	 * same path therefore still reads as unset, and an empty list reads the same as a cleared one.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 7:
				return TEMPLATE_SMALL_EDEFAULT == null ? templateSmall != null : !TEMPLATE_SMALL_EDEFAULT.equals(templateSmall);
			case 8:
				return TEMPLATE_MEDIUM_EDEFAULT == null ? templateMedium != null : !TEMPLATE_MEDIUM_EDEFAULT.equals(templateMedium);
			case 9:
				return TEMPLATE_LARGE_EDEFAULT == null ? templateLarge != null : !TEMPLATE_LARGE_EDEFAULT.equals(templateLarge);
			case 10:
				return numberOfLamps != NUMBER_OF_LAMPS_EDEFAULT;
			case 11:
				return numberOfLampsOn != NUMBER_OF_LAMPS_ON_EDEFAULT;
			case 12:
				// The null check never fires because the field is final and initialised, but
				// keeping the empty test is what makes an empty list count as unset.
				return placesWithLampsOn != null && !placesWithLampsOn.isEmpty();
			case 13:
				return activeLamps != null && !activeLamps.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only active lamps is a containment here; removing a contained entry from elsewhere must drop
	 * it from this list without sending a second inverse call.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 13:
				return ((InternalEList<?>)getActiveLamps()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Nonnull
	@Override
	public List<ListEntry> getActiveLamps() {
		return activeLamps;
	}

	@Override
	public int getNumberOfLamps() {
		return numberOfLamps;
	}

	@Override
	public int getNumberOfLampsOn() {
		return numberOfLampsOn;
	}

	@Nonnull
	@Override
	public List<String> getPlacesWithLampsOn() {
		return placesWithLampsOn;
	}

	@Override
	public String getTemplateLarge() {
		return templateLarge;
	}

	@Override
	public String getTemplateMedium() {
		return templateMedium;
	}

	@Override
	public String getTemplateSmall() {
		return templateSmall;
	}

	/**
	 * Notification carries old and new value even when both are equal, so listeners may see a SET
	 * that changes nothing.
	 */
	@Override
	public void setNumberOfLamps(int newNumberOfLamps) {
		int oldNumberOfLamps = numberOfLamps;
		numberOfLamps = newNumberOfLamps;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldNumberOfLamps, numberOfLamps));
	}

	@Override
	public void setNumberOfLampsOn(int newNumberOfLampsOn) {
		int oldNumberOfLampsOn = numberOfLampsOn;
		numberOfLampsOn = newNumberOfLampsOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldNumberOfLampsOn, numberOfLampsOn));
	}

	@Override
	public void setTemplateLarge(String newTemplateLarge) {
		String oldTemplateLarge = templateLarge;
		templateLarge = newTemplateLarge;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTemplateLarge, templateLarge));
	}

	@Override
	public void setTemplateMedium(String newTemplateMedium) {
		String oldTemplateMedium = templateMedium;
		templateMedium = newTemplateMedium;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldTemplateMedium, templateMedium));
	}

	@Override
	public void setTemplateSmall(String newTemplateSmall) {
		String oldTemplateSmall = templateSmall;
		templateSmall = newTemplateSmall;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldTemplateSmall, templateSmall));
	}

	/**
	 * Proxies print only the superclass form because their attribute values are not loaded. Active
	 * lamps are left out of the output, unlike places with lamps on.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (templateSmall: ");
		result.append(templateSmall);
		result.append(", templateMedium: ");
		result.append(templateMedium);
		result.append(", templateLarge: ");
		result.append(templateLarge);
		result.append(", numberOfLamps: ");
		result.append(numberOfLamps);
		result.append(", numberOfLampsOn: ");
		result.append(numberOfLampsOn);
		result.append(", placesWithLampsOn: ");
		result.append(placesWithLampsOn);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.LAMP_WIDGET;
	}

} //LampWidgetImpl
