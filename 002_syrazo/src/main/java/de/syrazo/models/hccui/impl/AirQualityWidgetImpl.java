package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.hccui.AirQualityWidget;
import de.syrazo.models.hccui.ValueTrend;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * Widget for one room's air readings; feature IDs 7 to 20 belong to this class and must stay in
 * step across eGet, eIsSet, eSet, eUnset, the setters' notifications and the list created with ID
 * 17.
 */
public class AirQualityWidgetImpl extends WidgetImpl implements AirQualityWidget {
	/**
	 * The default value of the '{@link #getCarbonDioxide() <em>Carbon Dioxide</em>}' attribute.
	 * @see #getCarbonDioxide()
	 */
	protected static final Double CARBON_DIOXIDE_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getCarbonDioxideTrend() <em>Carbon Dioxide Trend</em>}' attribute.
	 * @see #getCarbonDioxideTrend()
	 */
	protected static final ValueTrend CARBON_DIOXIDE_TREND_EDEFAULT = ValueTrend.STABLE;
	/**
	 * The default value of the '{@link #getHumidity() <em>Humidity</em>}' attribute.
	 * @see #getHumidity()
	 */
	protected static final Double HUMIDITY_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getHumidityTrend() <em>Humidity Trend</em>}' attribute.
	 * @see #getHumidityTrend()
	 */
	protected static final ValueTrend HUMIDITY_TREND_EDEFAULT = ValueTrend.STABLE;
	/**
	 * The default value of the '{@link #getCurrentTemperature() <em>Current Temperature</em>}' attribute.
	 * @see #getCurrentTemperature()
	 */
	protected static final Double CURRENT_TEMPERATURE_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getCurrentTemperatureTrend() <em>Current Temperature Trend</em>}' attribute.
	 * @see #getCurrentTemperatureTrend()
	 */
	protected static final ValueTrend CURRENT_TEMPERATURE_TREND_EDEFAULT = ValueTrend.STABLE;
	/**
	 * The default value of the '{@link #getWindowOpen() <em>Window Open</em>}' attribute.
	 * @see #getWindowOpen()
	 */
	protected static final Boolean WINDOW_OPEN_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getTemplateSmall() <em>Template Small</em>}' attribute.
	 * @see #getTemplateSmall()
	 */
	protected static final String TEMPLATE_SMALL_EDEFAULT = "dashboard/templates/widgets/small/air-quality.tpl.html";
	/**
	 * The default value of the '{@link #getTemplateMedium() <em>Template Medium</em>}' attribute.
	 * @see #getTemplateMedium()
	 */
	protected static final String TEMPLATE_MEDIUM_EDEFAULT = "dashboard/templates/widgets/medium/air-quality.tpl.html";
	/**
	 * The default value of the '{@link #getTemplateLarge() <em>Template Large</em>}' attribute.
	 * @see #getTemplateLarge()
	 */
	protected static final String TEMPLATE_LARGE_EDEFAULT = "dashboard/templates/widgets/air-quality.tpl.html";
	/**
	 * The default value of the '{@link #getCurrentRoomIdentifier() <em>Current Room Identifier</em>}' attribute.
	 * @see #getCurrentRoomIdentifier()
	 */
	protected static final String CURRENT_ROOM_IDENTIFIER_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getRoomName() <em>Room Name</em>}' attribute.
	 * @see #getRoomName()
	 */
	protected static final String ROOM_NAME_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getSmileyIcon() <em>Smiley Icon</em>}' attribute.
	 * @see #getSmileyIcon()
	 */
	protected static final String SMILEY_ICON_EDEFAULT = "smiling.svg";
	/**
	 * The cached value of the '{@link #getCarbonDioxide() <em>Carbon Dioxide</em>}' attribute.
	 * @see #getCarbonDioxide()
	 */
	protected Double carbonDioxide = CARBON_DIOXIDE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getCarbonDioxideTrend() <em>Carbon Dioxide Trend</em>}' attribute.
	 * @see #getCarbonDioxideTrend()
	 */
	protected ValueTrend carbonDioxideTrend = CARBON_DIOXIDE_TREND_EDEFAULT;
	/**
	 * The cached value of the '{@link #getHumidity() <em>Humidity</em>}' attribute.
	 * @see #getHumidity()
	 */
	protected Double humidity = HUMIDITY_EDEFAULT;
	/**
	 * The cached value of the '{@link #getHumidityTrend() <em>Humidity Trend</em>}' attribute.
	 * @see #getHumidityTrend()
	 */
	protected ValueTrend humidityTrend = HUMIDITY_TREND_EDEFAULT;
	/**
	 * The cached value of the '{@link #getCurrentTemperature() <em>Current Temperature</em>}' attribute.
	 * @see #getCurrentTemperature()
	 */
	protected Double currentTemperature = CURRENT_TEMPERATURE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getCurrentTemperatureTrend() <em>Current Temperature Trend</em>}' attribute.
	 * @see #getCurrentTemperatureTrend()
	 */
	protected ValueTrend currentTemperatureTrend = CURRENT_TEMPERATURE_TREND_EDEFAULT;
	/**
	 * The cached value of the '{@link #getWindowOpen() <em>Window Open</em>}' attribute.
	 * @see #getWindowOpen()
	 */
	protected Boolean windowOpen = WINDOW_OPEN_EDEFAULT;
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
	 * The cached value of the '{@link #getRoomIdentifiers() <em>Room Identifiers</em>}' attribute list
	 * (feature ID 17).
	 * @see #getRoomIdentifiers()
	 */
	@Nonnull
	private final EList<String> roomIdentifiers = new EcoreEListReadWriteLockDecorator<String>(new EDataTypeUniqueEList<String>(String.class, this,
			17));
	/**
	 * The cached value of the '{@link #getCurrentRoomIdentifier() <em>Current Room Identifier</em>}' attribute.
	 * @see #getCurrentRoomIdentifier()
	 */
	protected String currentRoomIdentifier = CURRENT_ROOM_IDENTIFIER_EDEFAULT;
	/**
	 * The cached value of the '{@link #getRoomName() <em>Room Name</em>}' attribute.
	 * @see #getRoomName()
	 */
	protected String roomName = ROOM_NAME_EDEFAULT;
	/**
	 * The cached value of the '{@link #getSmileyIcon() <em>Smiley Icon</em>}' attribute.
	 * @see #getSmileyIcon()
	 */
	protected String smileyIcon = SMILEY_ICON_EDEFAULT;

	/**
	 * Instances are created only from this package or subclasses, so construction goes through the
	 * model's factory rather than direct calls.
	 */
	protected AirQualityWidgetImpl() {
		super();
	}

	// feature IDs 7 to 20 are this widget's own attributes, all others go to WidgetImpl
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Each case must use the same feature ID as the matching setter's notification, otherwise
		// reflective reads and change events refer to different attributes.
		switch (featureID) {
		case 7:
			return getCarbonDioxide();
		case 8:
			return getCarbonDioxideTrend();
		case 9:
			return getHumidity();
		case 10:
			return getHumidityTrend();
		case 11:
			return getCurrentTemperature();
		case 12:
			return getCurrentTemperatureTrend();
		case 13:
			return getWindowOpen();
		case 14:
			return getTemplateSmall();
		case 15:
			return getTemplateMedium();
		case 16:
			return getTemplateLarge();
		case 17:
			return getRoomIdentifiers();
		case 18:
			return getCurrentRoomIdentifier();
		case 19:
			return getRoomName();
		case 20:
			return getSmileyIcon();
		}
		// IDs below 7 belong to WidgetImpl; any unknown ID is passed up as well.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature is set when its value differs from its default; for defaults of null that
		// means any non-null value, so setting a template back to its default path string also
		// reads as unset.
		switch (featureID) {
		case 7:
			return CARBON_DIOXIDE_EDEFAULT == null ? carbonDioxide != null : !CARBON_DIOXIDE_EDEFAULT.equals(carbonDioxide);
		case 8:
			// Identity comparison is enough because ValueTrend values are compared against the one
			// STABLE default; setters map null to STABLE, so the field is never null here.
			return carbonDioxideTrend != CARBON_DIOXIDE_TREND_EDEFAULT;
		case 9:
			return HUMIDITY_EDEFAULT == null ? humidity != null : !HUMIDITY_EDEFAULT.equals(humidity);
		case 10:
			return humidityTrend != HUMIDITY_TREND_EDEFAULT;
		case 11:
			return CURRENT_TEMPERATURE_EDEFAULT == null ? currentTemperature != null : !CURRENT_TEMPERATURE_EDEFAULT.equals(currentTemperature);
		case 12:
			return currentTemperatureTrend != CURRENT_TEMPERATURE_TREND_EDEFAULT;
		case 13:
			return WINDOW_OPEN_EDEFAULT == null ? windowOpen != null : !WINDOW_OPEN_EDEFAULT.equals(windowOpen);
		case 14:
			return TEMPLATE_SMALL_EDEFAULT == null ? templateSmall != null : !TEMPLATE_SMALL_EDEFAULT.equals(templateSmall);
		case 15:
			return TEMPLATE_MEDIUM_EDEFAULT == null ? templateMedium != null : !TEMPLATE_MEDIUM_EDEFAULT.equals(templateMedium);
		case 16:
			return TEMPLATE_LARGE_EDEFAULT == null ? templateLarge != null : !TEMPLATE_LARGE_EDEFAULT.equals(templateLarge);
		case 17:
			// The list is created final and never reassigned, so the null check cannot fail; the
			// feature counts as set exactly when it holds at least one identifier.
			return roomIdentifiers != null && !roomIdentifiers.isEmpty();
		case 18:
			return CURRENT_ROOM_IDENTIFIER_EDEFAULT == null ? currentRoomIdentifier != null : !CURRENT_ROOM_IDENTIFIER_EDEFAULT
					.equals(currentRoomIdentifier);
		case 19:
			return ROOM_NAME_EDEFAULT == null ? roomName != null : !ROOM_NAME_EDEFAULT.equals(roomName);
		case 20:
			return SMILEY_ICON_EDEFAULT == null ? smileyIcon != null : !SMILEY_ICON_EDEFAULT.equals(smileyIcon);
		}
		// Features not handled above are judged by WidgetImpl.
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Casts follow the attribute types; a value of the wrong type fails with
		// ClassCastException before any state changes.
		switch (featureID) {
		case 7:
			setCarbonDioxide((Double) newValue);
			return;
		case 8:
			setCarbonDioxideTrend((ValueTrend) newValue);
			return;
		case 9:
			setHumidity((Double) newValue);
			return;
		case 10:
			setHumidityTrend((ValueTrend) newValue);
			return;
		case 11:
			setCurrentTemperature((Double) newValue);
			return;
		case 12:
			setCurrentTemperatureTrend((ValueTrend) newValue);
			return;
		case 13:
			setWindowOpen((Boolean) newValue);
			return;
		case 14:
			setTemplateSmall((String) newValue);
			return;
		case 15:
			setTemplateMedium((String) newValue);
			return;
		case 16:
			setTemplateLarge((String) newValue);
			return;
		case 17:
			// Replacing the list happens in two steps, clear then addAll, so listeners see a
			// removal notification followed by an add, not one SET; a null newValue makes addAll
			// throw after the list is already empty.
			getRoomIdentifiers().clear();
			// The underlying list is unique, so duplicates in newValue are kept only once; the
			// resulting size can be smaller than the incoming collection.
			getRoomIdentifiers().addAll((Collection<? extends String>) newValue);
			return;
		case 18:
			setCurrentRoomIdentifier((String) newValue);
			return;
		case 19:
			setRoomName((String) newValue);
			return;
		case 20:
			setSmileyIcon((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting restores each default through the normal setter, so a notification is sent
		// just as for an ordinary set.
		switch (featureID) {
		case 7:
			setCarbonDioxide(CARBON_DIOXIDE_EDEFAULT);
			return;
		case 8:
			setCarbonDioxideTrend(CARBON_DIOXIDE_TREND_EDEFAULT);
			return;
		case 9:
			setHumidity(HUMIDITY_EDEFAULT);
			return;
		case 10:
			setHumidityTrend(HUMIDITY_TREND_EDEFAULT);
			return;
		case 11:
			setCurrentTemperature(CURRENT_TEMPERATURE_EDEFAULT);
			return;
		case 12:
			setCurrentTemperatureTrend(CURRENT_TEMPERATURE_TREND_EDEFAULT);
			return;
		case 13:
			setWindowOpen(WINDOW_OPEN_EDEFAULT);
			return;
		case 14:
			setTemplateSmall(TEMPLATE_SMALL_EDEFAULT);
			return;
		case 15:
			setTemplateMedium(TEMPLATE_MEDIUM_EDEFAULT);
			return;
		case 16:
			setTemplateLarge(TEMPLATE_LARGE_EDEFAULT);
			return;
		case 17:
			// Unsetting the list only empties it; the list object itself stays, matching eIsSet,
			// which treats an empty list as unset.
			getRoomIdentifiers().clear();
			return;
		case 18:
			setCurrentRoomIdentifier(CURRENT_ROOM_IDENTIFIER_EDEFAULT);
			return;
		case 19:
			setRoomName(ROOM_NAME_EDEFAULT);
			return;
		case 20:
			setSmileyIcon(SMILEY_ICON_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public Double getCarbonDioxide() {
		return carbonDioxide;
	}

	@Override
	public ValueTrend getCarbonDioxideTrend() {
		return carbonDioxideTrend;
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
	public Double getHumidity() {
		return humidity;
	}

	@Override
	public ValueTrend getHumidityTrend() {
		return humidityTrend;
	}

	@Override
	@Nonnull
	public List<String> getRoomIdentifiers() {
		return roomIdentifiers;
	}

	@Override
	public String getRoomName() {
		return roomName;
	}

	@Override
	public String getSmileyIcon() {
		return smileyIcon;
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

	@Override
	public Boolean getWindowOpen() {
		return windowOpen;
	}

	@Override
	public void setCarbonDioxide(Double newCarbonDioxide) {
		Double oldCarbonDioxide = carbonDioxide;
		carbonDioxide = newCarbonDioxide;
		// The old value is captured before assignment so the notification can report both; no
		// event is built when nobody listens, and an event is sent even if the value did not
		// change.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldCarbonDioxide, carbonDioxide));
		}
	}

	@Override
	public void setCarbonDioxideTrend(ValueTrend newCarbonDioxideTrend) {
		ValueTrend oldCarbonDioxideTrend = carbonDioxideTrend;
		// A null trend is stored as STABLE rather than null, so after setting null the getter
		// returns STABLE, eIsSet reports false and the notification carries STABLE as the new
		// value.
		carbonDioxideTrend = newCarbonDioxideTrend == null ? CARBON_DIOXIDE_TREND_EDEFAULT : newCarbonDioxideTrend;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldCarbonDioxideTrend, carbonDioxideTrend));
		}
	}

	@Override
	public void setCurrentRoomIdentifier(String newCurrentRoomIdentifier) {
		String oldCurrentRoomIdentifier = currentRoomIdentifier;
		currentRoomIdentifier = newCurrentRoomIdentifier;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldCurrentRoomIdentifier,
					currentRoomIdentifier));
		}
	}

	@Override
	public void setCurrentTemperature(Double newCurrentTemperature) {
		Double oldCurrentTemperature = currentTemperature;
		currentTemperature = newCurrentTemperature;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldCurrentTemperature,
					currentTemperature));
		}
	}

	@Override
	public void setCurrentTemperatureTrend(ValueTrend newCurrentTemperatureTrend) {
		ValueTrend oldCurrentTemperatureTrend = currentTemperatureTrend;
		// Same rule as the other trend setters: null becomes STABLE, so the trend field is never
		// null and eUnset and set(null) end in the same state.
		currentTemperatureTrend = newCurrentTemperatureTrend == null ? CURRENT_TEMPERATURE_TREND_EDEFAULT : newCurrentTemperatureTrend;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldCurrentTemperatureTrend,
					currentTemperatureTrend));
		}
	}

	@Override
	public void setHumidity(Double newHumidity) {
		Double oldHumidity = humidity;
		humidity = newHumidity;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldHumidity, humidity));
		}
	}

	@Override
	public void setHumidityTrend(ValueTrend newHumidityTrend) {
		ValueTrend oldHumidityTrend = humidityTrend;
		// Null is replaced by STABLE here too; callers can rely on getHumidityTrend never
		// returning null.
		humidityTrend = newHumidityTrend == null ? HUMIDITY_TREND_EDEFAULT : newHumidityTrend;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldHumidityTrend, humidityTrend));
		}
	}

	@Override
	public void setRoomName(String newRoomName) {
		String oldRoomName = roomName;
		roomName = newRoomName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldRoomName, roomName));
		}
	}

	@Override
	public void setSmileyIcon(String newSmileyIcon) {
		String oldSmileyIcon = smileyIcon;
		smileyIcon = newSmileyIcon;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldSmileyIcon, smileyIcon));
		}
	}

	@Override
	public void setTemplateLarge(String newTemplateLarge) {
		String oldTemplateLarge = templateLarge;
		templateLarge = newTemplateLarge;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldTemplateLarge, templateLarge));
		}
	}

	@Override
	public void setTemplateMedium(String newTemplateMedium) {
		String oldTemplateMedium = templateMedium;
		templateMedium = newTemplateMedium;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldTemplateMedium, templateMedium));
		}
	}

	@Override
	public void setTemplateSmall(String newTemplateSmall) {
		String oldTemplateSmall = templateSmall;
		templateSmall = newTemplateSmall;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldTemplateSmall, templateSmall));
		}
	}

	@Override
	public void setWindowOpen(Boolean newWindowOpen) {
		Boolean oldWindowOpen = windowOpen;
		windowOpen = newWindowOpen;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldWindowOpen, windowOpen));
		}
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, since its attribute fields have not been loaded.
		if (eIsProxy()) {
			return super.toString();
		}
		// The output lists every own attribute in declaration order after the inherited text, for
		// example " (carbonDioxide: null, carbonDioxideTrend: STABLE, ...)" on a fresh widget.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (carbonDioxide: ");
		result.append(carbonDioxide);
		result.append(", carbonDioxideTrend: ");
		result.append(carbonDioxideTrend);
		result.append(", humidity: ");
		result.append(humidity);
		result.append(", humidityTrend: ");
		result.append(humidityTrend);
		result.append(", currentTemperature: ");
		result.append(currentTemperature);
		result.append(", currentTemperatureTrend: ");
		result.append(currentTemperatureTrend);
		result.append(", windowOpen: ");
		result.append(windowOpen);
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
		result.append(", roomName: ");
		result.append(roomName);
		result.append(", smileyIcon: ");
		result.append(smileyIcon);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.AIR_QUALITY_WIDGET;
	}
}
