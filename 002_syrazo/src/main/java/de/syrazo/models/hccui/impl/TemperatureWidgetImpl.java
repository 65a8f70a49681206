/*
 * Holds the state of a temperature dashboard widget as an EMF model object. The state covers
 * nullable current, target and outside temperatures, a trend, a room name, room identifiers, three
 * template paths and a contained list of statistics entries. The reflective methods eGet, eSet,
 * eUnset and eIsSet map feature IDs 7 to 17 onto the typed getters and setters and pass any other
 * ID to WidgetImpl. Each scalar setter stores the new value first, then sends a SET notification
 * with the old and new values when listeners require it. The two final lists are wrapped in a
 * read-write lock decorator and are only cleared and refilled, never swapped out.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.hccui.ListEntry;
import de.syrazo.models.hccui.TemperatureWidget;
import de.syrazo.models.hccui.ValueTrend;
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

public class TemperatureWidgetImpl extends WidgetImpl implements TemperatureWidget {
	/**
	 * A null default means the feature counts as unset until a non-null value is stored.
	 */
	protected static final Double CURRENT_TEMPERATURE_EDEFAULT = null;
	/**
	 * The trend is never null: its setter turns null into this STABLE default.
	 */
	protected static final ValueTrend CURRENT_TEMPERATURE_TREND_EDEFAULT = ValueTrend.STABLE;
	protected static final Double TARGET_TEMPERATURE_EDEFAULT = null;
	protected static final Double OUTSIDE_TEMPERATURE_EDEFAULT = null;
	protected static final String ROOM_NAME_EDEFAULT = null;
	/**
	 * The template defaults are non-null paths. eIsSet reports a template as unset while it still
	 * equals its path, and eUnset restores the path rather than null.
	 */
	protected static final String TEMPLATE_SMALL_EDEFAULT = "dashboard/templates/widgets/small/temperature.tpl.html";
	protected static final String TEMPLATE_MEDIUM_EDEFAULT = "dashboard/templates/widgets/medium/temperature.tpl.html";
	protected static final String TEMPLATE_LARGE_EDEFAULT = "dashboard/templates/widgets/large/temperature.tpl.html";
	protected static final String CURRENT_ROOM_IDENTIFIER_EDEFAULT = null;
	protected Double currentTemperature = CURRENT_TEMPERATURE_EDEFAULT;
	protected ValueTrend currentTemperatureTrend = CURRENT_TEMPERATURE_TREND_EDEFAULT;
	protected Double targetTemperature = TARGET_TEMPERATURE_EDEFAULT;
	protected Double outsideTemperature = OUTSIDE_TEMPERATURE_EDEFAULT;
	protected String roomName = ROOM_NAME_EDEFAULT;
	protected String templateSmall = TEMPLATE_SMALL_EDEFAULT;
	protected String templateMedium = TEMPLATE_MEDIUM_EDEFAULT;
	protected String templateLarge = TEMPLATE_LARGE_EDEFAULT;

	/**
	 * Statistics entries are held in a containment list bound to feature ID 15, so each added
	 * ListEntry gets this widget as its container. Since the field is final, reflective writes
	 * clear and refill it.
	 */
	@Nonnull
	private final EList<ListEntry> statistics = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentEList<>(ListEntry.class, this, 15));

	/**
	 * Room identifiers sit in a unique data-type list bound to feature ID 16, so the wrapped list
	 * does not add a second copy of a string it already holds.
	 */
	@Nonnull
	private final EList<String> roomIdentifiers = new EcoreEListReadWriteLockDecorator<>(new EDataTypeUniqueEList<>(String.class, this, 16));

	protected String currentRoomIdentifier = CURRENT_ROOM_IDENTIFIER_EDEFAULT;

	protected TemperatureWidgetImpl() {
		super();
	}

	/**
	 * Maps feature IDs 7 to 17 to their getters and ignores the resolve and coreType flags for
	 * them. These IDs must match the ones used in the setters' notifications and in the list
	 * constructors above.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 7:
				return getCurrentTemperature();
			case 8:
				return getCurrentTemperatureTrend();
			case 9:
				return getTargetTemperature();
			case 10:
				return getOutsideTemperature();
			case 11:
				return getRoomName();
			case 12:
				return getTemplateSmall();
			case 13:
				return getTemplateMedium();
			case 14:
				return getTemplateLarge();
			case 15:
				return getStatistics();
			case 16:
				return getRoomIdentifiers();
			case 17:
				return getCurrentRoomIdentifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue without checks, so a value of the wrong type for the feature ends in a
	 * ClassCastException. Null is accepted for the scalar features.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 7:
				setCurrentTemperature((Double) newValue);
				return;
			case 8:
				setCurrentTemperatureTrend((ValueTrend) newValue);
				return;
			case 9:
				setTargetTemperature((Double) newValue);
				return;
			case 10:
				setOutsideTemperature((Double) newValue);
				return;
			case 11:
				setRoomName((String) newValue);
				return;
			case 12:
				setTemplateSmall((String) newValue);
				return;
			case 13:
				setTemplateMedium((String) newValue);
				return;
			case 14:
				setTemplateLarge((String) newValue);
				return;
			// Replaces the list's contents rather than the list itself. The old entries are
			// removed before the new ones are added, so the result holds exactly the given
			// collection.
			case 15:
				getStatistics().clear();
				getStatistics().addAll((Collection<? extends ListEntry>) newValue);
				return;
			case 16:
				getRoomIdentifiers().clear();
				getRoomIdentifiers().addAll((Collection<? extends String>) newValue);
				return;
			case 17:
				setCurrentRoomIdentifier((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Puts each feature back to its declared default. This means null for temperatures, names and
	 * the current room identifier, STABLE for the trend, the default path for templates, and an
	 * empty list for both lists.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 7:
				setCurrentTemperature(CURRENT_TEMPERATURE_EDEFAULT);
				return;
			case 8:
				setCurrentTemperatureTrend(CURRENT_TEMPERATURE_TREND_EDEFAULT);
				return;
			case 9:
				setTargetTemperature(TARGET_TEMPERATURE_EDEFAULT);
				return;
			case 10:
				setOutsideTemperature(OUTSIDE_TEMPERATURE_EDEFAULT);
				return;
			case 11:
				setRoomName(ROOM_NAME_EDEFAULT);
				return;
			case 12:
				setTemplateSmall(TEMPLATE_SMALL_EDEFAULT);
				return;
			case 13:
				setTemplateMedium(TEMPLATE_MEDIUM_EDEFAULT);
				return;
			case 14:
				setTemplateLarge(TEMPLATE_LARGE_EDEFAULT);
				return;
			case 15:
				getStatistics().clear();
				return;
			case 16:
				getRoomIdentifiers().clear();
				return;
			case 17:
				setCurrentRoomIdentifier(CURRENT_ROOM_IDENTIFIER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default. For example, a trend of
	 * STABLE or a templateSmall equal to its default path both read as unset, and the lists count
	 * as set only when non-empty.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 7:
				return CURRENT_TEMPERATURE_EDEFAULT == null ? currentTemperature != null : !CURRENT_TEMPERATURE_EDEFAULT.equals(currentTemperature);
			case 8:
				return currentTemperatureTrend != CURRENT_TEMPERATURE_TREND_EDEFAULT;
			case 9:
				return TARGET_TEMPERATURE_EDEFAULT == null ? targetTemperature != null : !TARGET_TEMPERATURE_EDEFAULT.equals(targetTemperature);
			case 10:
				return OUTSIDE_TEMPERATURE_EDEFAULT == null ? outsideTemperature != null : !OUTSIDE_TEMPERATURE_EDEFAULT.equals(outsideTemperature);
			case 11:
				return ROOM_NAME_EDEFAULT == null ? roomName != null : !ROOM_NAME_EDEFAULT.equals(roomName);
			case 12:
				return TEMPLATE_SMALL_EDEFAULT == null ? templateSmall != null : !TEMPLATE_SMALL_EDEFAULT.equals(templateSmall);
			case 13:
				return TEMPLATE_MEDIUM_EDEFAULT == null ? templateMedium != null : !TEMPLATE_MEDIUM_EDEFAULT.equals(templateMedium);
			case 14:
				return TEMPLATE_LARGE_EDEFAULT == null ? templateLarge != null : !TEMPLATE_LARGE_EDEFAULT.equals(templateLarge);
			case 15:
				return statistics != null && !statistics.isEmpty();
			case 16:
				return roomIdentifiers != null && !roomIdentifiers.isEmpty();
			case 17:
				return CURRENT_ROOM_IDENTIFIER_EDEFAULT == null ? currentRoomIdentifier != null : !CURRENT_ROOM_IDENTIFIER_EDEFAULT.equals(currentRoomIdentifier);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * EMF calls this when a contained statistics entry is taken away from this widget. basicRemove
	 * drops it from the list without starting another inverse call. Feature 15 is the only
	 * containment handled here; every other ID goes to the superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 15:
				return ((InternalEList<?>)getStatistics()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public String getCurrentRoomIdentifier() {
		return currentRoomIdentifier;
	}

	@Override
	public Double getCurrentTemperature() {
		return currentTemperature;
	}

	@Override
	public ValueTrend getCurrentTemperatureTrend() {
		return currentTemperatureTrend;
	}

	@Override
	public Double getOutsideTemperature() {
		return outsideTemperature;
	}

	/**
	 * Returns the live decorated list, so callers' changes go straight into the widget's state.
	 */
	@Nonnull
	@Override
	public List<String> getRoomIdentifiers() {
		return roomIdentifiers;
	}

	@Override
	public String getRoomName() {
		return roomName;
	}

	@Nonnull
	@Override
	public List<ListEntry> getStatistics() {
		return statistics;
	}

	@Override
	public Double getTargetTemperature() {
		return targetTemperature;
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
	 * Accepts any string, including null, with no check against roomIdentifiers. Like every setter
	 * here, it notifies even when the new value equals the old one.
	 */
	@Override
	public void setCurrentRoomIdentifier(String newCurrentRoomIdentifier) {
		String oldCurrentRoomIdentifier = currentRoomIdentifier;
		currentRoomIdentifier = newCurrentRoomIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldCurrentRoomIdentifier, currentRoomIdentifier));
	}

	@Override
	public void setCurrentTemperature(Double newCurrentTemperature) {
		Double oldCurrentTemperature = currentTemperature;
		currentTemperature = newCurrentTemperature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldCurrentTemperature, currentTemperature));
	}

	/**
	 * A null argument is stored as STABLE, so the notification carries STABLE as the new value.
	 * For example, setting null while the trend is already STABLE sends a SET from STABLE to
	 * STABLE.
	 */
	@Override
	public void setCurrentTemperatureTrend(ValueTrend newCurrentTemperatureTrend) {
		ValueTrend oldCurrentTemperatureTrend = currentTemperatureTrend;
		currentTemperatureTrend = newCurrentTemperatureTrend == null ? CURRENT_TEMPERATURE_TREND_EDEFAULT : newCurrentTemperatureTrend;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldCurrentTemperatureTrend, currentTemperatureTrend));
	}

	@Override
	public void setOutsideTemperature(Double newOutsideTemperature) {
		Double oldOutsideTemperature = outsideTemperature;
		outsideTemperature = newOutsideTemperature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldOutsideTemperature, outsideTemperature));
	}

	@Override
	public void setRoomName(String newRoomName) {
		String oldRoomName = roomName;
		roomName = newRoomName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldRoomName, roomName));
	}

	@Override
	public void setTargetTemperature(Double newTargetTemperature) {
		Double oldTargetTemperature = targetTemperature;
		targetTemperature = newTargetTemperature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTargetTemperature, targetTemperature));
	}

	@Override
	public void setTemplateLarge(String newTemplateLarge) {
		String oldTemplateLarge = templateLarge;
		templateLarge = newTemplateLarge;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldTemplateLarge, templateLarge));
	}

	@Override
	public void setTemplateMedium(String newTemplateMedium) {
		String oldTemplateMedium = templateMedium;
		templateMedium = newTemplateMedium;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldTemplateMedium, templateMedium));
	}

	@Override
	public void setTemplateSmall(String newTemplateSmall) {
		String oldTemplateSmall = templateSmall;
		templateSmall = newTemplateSmall;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldTemplateSmall, templateSmall));
	}

	/**
	 * Proxies print only the base form. Otherwise every scalar feature and roomIdentifiers are
	 * appended, but the statistics list is left out.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (currentTemperature: ");
		result.append(currentTemperature);
		result.append(", currentTemperatureTrend: ");
		result.append(currentTemperatureTrend);
		result.append(", targetTemperature: ");
		result.append(targetTemperature);
		result.append(", outsideTemperature: ");
		result.append(outsideTemperature);
		result.append(", roomName: ");
		result.append(roomName);
		result.append(", templateSmall: ");
		result.append(templateSmall);
		result.append(", templateMedium: ");
		result.append(templateMedium);
		result.append(", templateLarge: ");
		result.append(templateLarge);
		result.append(", roomIdentifiers: ");
		result.append(roomIdentifiers);
		result.append(", currentRoomIdentifier: ");
		result.append(currentRoomIdentifier);
		result.append(')');
		return result.toString();
	}

	/**
	 * Links this class to its EClass in the package metadata. The numeric feature IDs used
	 * throughout are positions in that class's feature list.
	 */
	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.TEMPERATURE_WIDGET;
	}
}
