/*
 * Holds the state of a movement widget as an EMF object. It has three numeric values, three
 * template paths with non-null defaults, a unique list of place names and a list of contained
 * ListEntry children. Each typed setter stores the new value and emits a SET notification with the
 * old and new value under feature IDs 7 to 14, but only when listeners are attached. The
 * reflective eGet, eSet, eUnset and eIsSet methods map the same IDs onto the typed accessors and
 * pass every other ID to WidgetImpl. The IDs in the notifications, the switches and the list
 * constructors must therefore stay in agreement.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.hccui.ListEntry;
import de.syrazo.models.hccui.MovementWidget;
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

public class MovementWidgetImpl extends WidgetImpl implements MovementWidget {
	/**
	 * These defaults are what eUnset restores and what eIsSet compares against. A field holding
	 * its default counts as unset, so explicitly setting 0 looks the same as never setting it.
	 */
	protected static final int NUMBER_OF_SENSORS_EDEFAULT = 0;
	protected static final int NUMBER_OF_SENSORS_WITH_MOVEMENT_DETECTED_EDEFAULT = 0;
	protected static final long LAST_MOVEMENT_DETECTED_DATE_EDEFAULT = 0L;
	/**
	 * The template defaults are non-null paths, so eIsSet for these features is an equals test,
	 * and a template set to null counts as set.
	 */
	protected static final String TEMPLATE_SMALL_EDEFAULT = "dashboard/templates/widgets/small/movement.tpl.html";
	protected static final String TEMPLATE_MEDIUM_EDEFAULT = "dashboard/templates/widgets/medium/movement.tpl.html";
	protected static final String TEMPLATE_LARGE_EDEFAULT = "dashboard/templates/widgets/large/movement.tpl.html";

	protected int numberOfSensors = NUMBER_OF_SENSORS_EDEFAULT;
	protected int numberOfSensorsWithMovementDetected = NUMBER_OF_SENSORS_WITH_MOVEMENT_DETECTED_EDEFAULT;
	protected long lastMovementDetectedDate = LAST_MOVEMENT_DETECTED_DATE_EDEFAULT;
	protected String templateSmall = TEMPLATE_SMALL_EDEFAULT;
	protected String templateMedium = TEMPLATE_MEDIUM_EDEFAULT;
	protected String templateLarge = TEMPLATE_LARGE_EDEFAULT;

	/**
	 * This is the unique string list for feature 13, and EDataTypeUniqueEList rejects a value
	 * already present, so adding the same place twice leaves one entry. The field is final and
	 * never replaced, which is why eSet and eUnset clear and refill it instead of assigning a new
	 * list.
	 */
	@Nonnull
	private final EList<String> placesWithMovement = new EcoreEListReadWriteLockDecorator<String>(new EDataTypeUniqueEList<String>(String.class, this, 13));
	
	/**
	 * This is the containment list for feature 14, so adding a ListEntry makes this widget its
	 * container. The feature ID given here is the one eInverseRemove switches on when EMF detaches
	 * an entry.
	 */
	@Nonnull
	private final EList<ListEntry> detectedMovements = new EcoreEListReadWriteLockDecorator<ListEntry>(new EObjectContainmentEList<ListEntry>(ListEntry.class, this, 14));
	
	/**
	 * The constructor is protected, so only code in this package or a subclass can create
	 * instances directly.
	 */
	protected MovementWidgetImpl() {
		super();
	}

	/**
	 * Returns the metaclass whose feature numbering the switch statements below follow.
	 */
	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.MOVEMENT_WIDGET;
	}

	@Override
	public int getNumberOfSensors() {
		return numberOfSensors;
	}
	
	/**
	 * The old value is captured before the assignment so the notification can report both.
	 * eNotificationRequired is false when no adapter is attached, so without listeners this is a
	 * plain assignment. Example: changing 2 to 5 emits SET on feature 7 with old 2 and new 5.
	 */
	@Override
	public void setNumberOfSensors(int newNumberOfSensors) {
		int oldNumberOfSensors = numberOfSensors;
		numberOfSensors = newNumberOfSensors;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldNumberOfSensors, numberOfSensors));
	}

	@Override
	public int getNumberOfSensorsWithMovementDetected() {
		return numberOfSensorsWithMovementDetected;
	}

	@Override
	public void setNumberOfSensorsWithMovementDetected(int newNumberOfSensorsWithMovementDetected) {
		int oldNumberOfSensorsWithMovementDetected = numberOfSensorsWithMovementDetected;
		numberOfSensorsWithMovementDetected = newNumberOfSensorsWithMovementDetected;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldNumberOfSensorsWithMovementDetected, numberOfSensorsWithMovementDetected));
	}

	@Override
	public long getLastMovementDetectedDate() {
		return lastMovementDetectedDate;
	}

	/**
	 * The value is stored as given, with no range check. 0 is the default and counts as unset in
	 * eIsSet.
	 */
	@Override
	public void setLastMovementDetectedDate(long newLastMovementDetectedDate) {
		long oldLastMovementDetectedDate = lastMovementDetectedDate;
		lastMovementDetectedDate = newLastMovementDetectedDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldLastMovementDetectedDate, lastMovementDetectedDate));
	}

	@Override
	public String getTemplateSmall() {
		return templateSmall;
	}

	/**
	 * Accepts null. No comparison is made, so a notification fires even when the new path equals
	 * the old one.
	 */
	@Override
	public void setTemplateSmall(String newTemplateSmall) {
		String oldTemplateSmall = templateSmall;
		templateSmall = newTemplateSmall;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldTemplateSmall, templateSmall));
	}

	@Override
	public String getTemplateMedium() {
		return templateMedium;
	}

	@Override
	public void setTemplateMedium(String newTemplateMedium) {
		String oldTemplateMedium = templateMedium;
		templateMedium = newTemplateMedium;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldTemplateMedium, templateMedium));
	}

	@Override
	public String getTemplateLarge() {
		return templateLarge;
	}

	@Override
	public void setTemplateLarge(String newTemplateLarge) {
		String oldTemplateLarge = templateLarge;
		templateLarge = newTemplateLarge;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldTemplateLarge, templateLarge));
	}

	/**
	 * Returns the same list object on every call, not a copy, so changes made through it change
	 * feature 13 of this widget.
	 */
	@Override
	@Nonnull
	public List<String> getPlacesWithMovement() {
		return placesWithMovement;
	}

	@Override
	@Nonnull
	public List<ListEntry> getDetectedMovements() {
		return detectedMovements;
	}

	/**
	 * EMF calls this when an entry of detectedMovements must be detached from this side, for
	 * example when it is added to another container. basicRemove drops the entry without
	 * triggering the inverse call again. Any other feature ID goes to WidgetImpl.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 14:
				return ((InternalEList<?>)getDetectedMovements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Numeric features come back boxed as Integer or Long, and list features return the live
		// lists. resolve and coreType are only passed on to the superclass.
		switch (featureID) {
			case 7:
				return getNumberOfSensors();
			case 8:
				return getNumberOfSensorsWithMovementDetected();
			case 9:
				return getLastMovementDetectedDate();
			case 10:
				return getTemplateSmall();
			case 11:
				return getTemplateMedium();
			case 12:
				return getTemplateLarge();
			case 13:
				return getPlacesWithMovement();
			case 14:
				return getDetectedMovements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// The casts follow each feature's type. A null newValue for features 7 to 9 fails when the
		// result is unboxed, and a value of the wrong type throws ClassCastException.
		switch (featureID) {
			case 7:
				setNumberOfSensors((Integer)newValue);
				return;
			case 8:
				setNumberOfSensorsWithMovementDetected((Integer)newValue);
				return;
			case 9:
				setLastMovementDetectedDate((Long)newValue);
				return;
			case 10:
				setTemplateSmall((String)newValue);
				return;
			case 11:
				setTemplateMedium((String)newValue);
				return;
			case 12:
				setTemplateLarge((String)newValue);
				return;
			// Replaces the contents rather than the list itself. Clearing first means none of the
			// old places survive, and duplicates inside newValue collapse to one entry because the
			// list is unique.
			case 13:
				getPlacesWithMovement().clear();
				getPlacesWithMovement().addAll((Collection<? extends String>)newValue);
				return;
			// Clearing detaches the old entries from this container before the new ones are added.
			// Entries in newValue that belong to another container are moved here.
			case 14:
				getDetectedMovements().clear();
				getDetectedMovements().addAll((Collection<? extends ListEntry>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting goes through the setters, so listeners see a SET back to the default rather
		// than a separate unset event. The list features are only cleared.
		switch (featureID) {
			case 7:
				setNumberOfSensors(NUMBER_OF_SENSORS_EDEFAULT);
				return;
			case 8:
				setNumberOfSensorsWithMovementDetected(NUMBER_OF_SENSORS_WITH_MOVEMENT_DETECTED_EDEFAULT);
				return;
			case 9:
				setLastMovementDetectedDate(LAST_MOVEMENT_DETECTED_DATE_EDEFAULT);
				return;
			case 10:
				setTemplateSmall(TEMPLATE_SMALL_EDEFAULT);
				return;
			case 11:
				setTemplateMedium(TEMPLATE_MEDIUM_EDEFAULT);
				return;
			case 12:
				setTemplateLarge(TEMPLATE_LARGE_EDEFAULT);
				return;
			case 13:
				getPlacesWithMovement().clear();
				return;
			case 14:
				getDetectedMovements().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Here "set" means the value differs from its default, not that it was ever assigned.
		// Example: after setNumberOfSensors(3), eIsSet(7) is true; after setNumberOfSensors(0) it
		// is false again.
		switch (featureID) {
			case 7:
				return numberOfSensors != NUMBER_OF_SENSORS_EDEFAULT;
			case 8:
				return numberOfSensorsWithMovementDetected != NUMBER_OF_SENSORS_WITH_MOVEMENT_DETECTED_EDEFAULT;
			case 9:
				return lastMovementDetectedDate != LAST_MOVEMENT_DETECTED_DATE_EDEFAULT;
			case 10:
				// With a non-null default the null branch is never taken, and a template set to
				// null differs from the default, so it reports as set.
				return TEMPLATE_SMALL_EDEFAULT == null ? templateSmall != null : !TEMPLATE_SMALL_EDEFAULT.equals(templateSmall);
			case 11:
				return TEMPLATE_MEDIUM_EDEFAULT == null ? templateMedium != null : !TEMPLATE_MEDIUM_EDEFAULT.equals(templateMedium);
			case 12:
				return TEMPLATE_LARGE_EDEFAULT == null ? templateLarge != null : !TEMPLATE_LARGE_EDEFAULT.equals(templateLarge);
			case 13:
				return placesWithMovement != null && !placesWithMovement.isEmpty();
			case 14:
				return detectedMovements != null && !detectedMovements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (numberOfSensors: ");
		result.append(numberOfSensors);
		result.append(", numberOfSensorsWithMovementDetected: ");
		result.append(numberOfSensorsWithMovementDetected);
		result.append(", lastMovementDetectedDate: ");
		result.append(lastMovementDetectedDate);
		result.append(", templateSmall: ");
		result.append(templateSmall);
		result.append(", templateMedium: ");
		result.append(templateMedium);
		result.append(", templateLarge: ");
		result.append(templateLarge);
		result.append(", placesWithMovement: ");
		result.append(placesWithMovement);
		result.append(')');
		return result.toString();
	}
}
