/*
 * Weather widget model object that adds nine attributes to the generic widget state held in
 * WidgetImpl: a long date value, temperature, wind speed, wind direction text, humidity, integer
 * cloudiness and three template paths. Reflective access through eGet, eSet, eIsSet and eUnset is
 * routed by feature ID. IDs 7 to 15 map to these attributes, and every other ID falls through to
 * WidgetImpl, which owns IDs 0 to 6. Each setter stores its value and then, only when listeners
 * need it, emits a SET notification tagged with the same feature ID. The numbers in the switches
 * and in the setters therefore have to stay in step with each other.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.hccui.WeatherWidget;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Weather Widget</b></em>'.
 */
public class WeatherWidgetImpl extends WidgetImpl implements WeatherWidget {

  /**
   * The default value of the '{@link #getDateMillis() <em>Date Millis</em>}' attribute.
   *
   * @see #getDateMillis()
   */
  protected static final long DATE_MILLIS_EDEFAULT = 0L;

  /**
   * The cached value of the '{@link #getDateMillis() <em>Date Millis</em>}' attribute.
   *
   * @see #getDateMillis()
   */
  protected long dateMillis = DATE_MILLIS_EDEFAULT;

  /**
   * The default value of the '{@link #getCurrentTemperature() <em>Current Temperature</em>}' attribute.
   *
   * @see #getCurrentTemperature()
   */
  protected static final double CURRENT_TEMPERATURE_EDEFAULT = 0.0;

  /**
   * The cached value of the '{@link #getCurrentTemperature() <em>Current Temperature</em>}' attribute.
   *
   * @see #getCurrentTemperature()
   */
  protected double currentTemperature = CURRENT_TEMPERATURE_EDEFAULT;

  /**
   * The default value of the '{@link #getCurrentWindSpeed() <em>Current Wind Speed</em>}' attribute.
   *
   * @see #getCurrentWindSpeed()
   */
  protected static final double CURRENT_WIND_SPEED_EDEFAULT = 0.0;

  /**
   * The cached value of the '{@link #getCurrentWindSpeed() <em>Current Wind Speed</em>}' attribute.
   *
   * @see #getCurrentWindSpeed()
   */
  protected double currentWindSpeed = CURRENT_WIND_SPEED_EDEFAULT;

  /**
   * The default value of the '{@link #getCurrentWindCardinalDirection() <em>Current Wind Cardinal Direction</em>}' attribute.
   *
   * @see #getCurrentWindCardinalDirection()
   */
  protected static final String CURRENT_WIND_CARDINAL_DIRECTION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getCurrentWindCardinalDirection() <em>Current Wind Cardinal Direction</em>}' attribute.
   *
   * @see #getCurrentWindCardinalDirection()
   */
  protected String currentWindCardinalDirection = CURRENT_WIND_CARDINAL_DIRECTION_EDEFAULT;

  /**
   * The default value of the '{@link #getCurrentHumidity() <em>Current Humidity</em>}' attribute.
   *
   * @see #getCurrentHumidity()
   */
  protected static final double CURRENT_HUMIDITY_EDEFAULT = 0.0;

  /**
   * The cached value of the '{@link #getCurrentHumidity() <em>Current Humidity</em>}' attribute.
   *
   * @see #getCurrentHumidity()
   */
  protected double currentHumidity = CURRENT_HUMIDITY_EDEFAULT;

  /**
   * The default value of the '{@link #getCurrentCloudiness() <em>Current Cloudiness</em>}' attribute.
   *
   * @see #getCurrentCloudiness()
   */
  protected static final int CURRENT_CLOUDINESS_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getCurrentCloudiness() <em>Current Cloudiness</em>}' attribute.
   *
   * @see #getCurrentCloudiness()
   */
  protected int currentCloudiness = CURRENT_CLOUDINESS_EDEFAULT;

  /**
   * The default value of the '{@link #getTemplateSmall() <em>Template Small</em>}' attribute.
   *
   * @see #getTemplateSmall()
   */
  protected static final String TEMPLATE_SMALL_EDEFAULT = "dashboard/templates/widgets/small/weather.tpl.html";

  /**
   * The cached value of the '{@link #getTemplateSmall() <em>Template Small</em>}' attribute.
   *
   * @see #getTemplateSmall()
   */
  protected String templateSmall = TEMPLATE_SMALL_EDEFAULT;

  /**
   * The default value of the '{@link #getTemplateMedium() <em>Template Medium</em>}' attribute.
   *
   * @see #getTemplateMedium()
   */
  protected static final String TEMPLATE_MEDIUM_EDEFAULT = "dashboard/templates/widgets/medium/weather.tpl.html";

  /**
   * The cached value of the '{@link #getTemplateMedium() <em>Template Medium</em>}' attribute.
   *
   * @see #getTemplateMedium()
   */
  protected String templateMedium = TEMPLATE_MEDIUM_EDEFAULT;

  /**
   * The default value of the '{@link #getTemplateLarge() <em>Template Large</em>}' attribute.
   *
   * @see #getTemplateLarge()
   */
  protected static final String TEMPLATE_LARGE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getTemplateLarge() <em>Template Large</em>}' attribute.
   *
   * @see #getTemplateLarge()
   */
  protected String templateLarge = TEMPLATE_LARGE_EDEFAULT;

  /**
   * Only subclasses or code in this package can construct it. Every attribute starts at its
   * EDEFAULT value, so the small and medium template paths are preset while the large template and
   * the wind direction start as null.
   */
  protected WeatherWidgetImpl() {
    super();
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    // Feature IDs 7 to 15 continue where WidgetImpl's IDs 0 to 6 end. Primitive getters are
    // autoboxed, so eGet(8, ...) on a fresh widget yields Double 0.0 rather than null.
    switch (featureID) {
      case 7:
        return getDateMillis();
      case 8:
        return getCurrentTemperature();
      case 9:
        return getCurrentWindSpeed();
      case 10:
        return getCurrentWindCardinalDirection();
      case 11:
        return getCurrentHumidity();
      case 12:
        return getCurrentCloudiness();
      case 13:
        return getTemplateSmall();
      case 14:
        return getTemplateMedium();
      case 15:
        return getTemplateLarge();
    }
    // Any ID outside 7 to 15 is answered by WidgetImpl; for example, eGet(4, ...) returns the
    // widget size.
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public boolean eIsSet(final int featureID) {
    // A feature counts as set only when its value differs from its default. Explicitly storing the
    // default, as in setCurrentTemperature(0.0), still makes eIsSet(8) report false.
    switch (featureID) {
      case 7:
        return this.dateMillis != DATE_MILLIS_EDEFAULT;
      case 8:
        return this.currentTemperature != CURRENT_TEMPERATURE_EDEFAULT;
      case 9:
        return this.currentWindSpeed != CURRENT_WIND_SPEED_EDEFAULT;
      case 10:
        // The default here is null, so the null branch is the one taken: the direction counts as
        // set whenever it is non-null.
        return CURRENT_WIND_CARDINAL_DIRECTION_EDEFAULT == null ? this.currentWindCardinalDirection != null : !CURRENT_WIND_CARDINAL_DIRECTION_EDEFAULT
            .equals(this.currentWindCardinalDirection);
      case 11:
        return this.currentHumidity != CURRENT_HUMIDITY_EDEFAULT;
      case 12:
        return this.currentCloudiness != CURRENT_CLOUDINESS_EDEFAULT;
      case 13:
        // The small template has a non-null default. eIsSet(13) is therefore false for the preset
        // path and true for any other value, including null, because equals(null) is false.
        return TEMPLATE_SMALL_EDEFAULT == null ? this.templateSmall != null : !TEMPLATE_SMALL_EDEFAULT.equals(this.templateSmall);
      case 14:
        return TEMPLATE_MEDIUM_EDEFAULT == null ? this.templateMedium != null : !TEMPLATE_MEDIUM_EDEFAULT.equals(this.templateMedium);
      case 15:
        // The large template defaults to null, so it counts as set as soon as any path is stored.
        return TEMPLATE_LARGE_EDEFAULT == null ? this.templateLarge != null : !TEMPLATE_LARGE_EDEFAULT.equals(this.templateLarge);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public void eSet(final int featureID, final Object newValue) {
    // Values are cast to boxed types and then unboxed into the primitive setters. The caller must
    // pass exactly a Long for 7, a Double for 8, 9 and 11, and an Integer for 12. An Integer
    // passed for feature 7, for example, fails with a ClassCastException.
    switch (featureID) {
      case 7:
        setDateMillis((Long) newValue);
        return;
      case 8:
        setCurrentTemperature((Double) newValue);
        return;
      case 9:
        setCurrentWindSpeed((Double) newValue);
        return;
      case 10:
        setCurrentWindCardinalDirection((String) newValue);
        return;
      case 11:
        setCurrentHumidity((Double) newValue);
        return;
      case 12:
        setCurrentCloudiness((Integer) newValue);
        return;
      case 13:
        setTemplateSmall((String) newValue);
        return;
      case 14:
        setTemplateMedium((String) newValue);
        return;
      case 15:
        setTemplateLarge((String) newValue);
        return;
    }
    // Unmatched IDs go to WidgetImpl, which handles the icon, identifier, action, executor, size,
    // configuration and data series features.
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(final int featureID) {
    // Unset restores defaults through the regular setters, so listeners receive the same SET
    // notification as for an explicit assignment. After eUnset(13) the small template is back to
    // its preset path, and eIsSet(13) is false.
    switch (featureID) {
      case 7:
        setDateMillis(DATE_MILLIS_EDEFAULT);
        return;
      case 8:
        setCurrentTemperature(CURRENT_TEMPERATURE_EDEFAULT);
        return;
      case 9:
        setCurrentWindSpeed(CURRENT_WIND_SPEED_EDEFAULT);
        return;
      case 10:
        setCurrentWindCardinalDirection(CURRENT_WIND_CARDINAL_DIRECTION_EDEFAULT);
        return;
      case 11:
        setCurrentHumidity(CURRENT_HUMIDITY_EDEFAULT);
        return;
      case 12:
        setCurrentCloudiness(CURRENT_CLOUDINESS_EDEFAULT);
        return;
      case 13:
        setTemplateSmall(TEMPLATE_SMALL_EDEFAULT);
        return;
      case 14:
        setTemplateMedium(TEMPLATE_MEDIUM_EDEFAULT);
        return;
      case 15:
        setTemplateLarge(TEMPLATE_LARGE_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public int getCurrentCloudiness() {
    return this.currentCloudiness;
  }

  @Override
  public double getCurrentHumidity() {
    return this.currentHumidity;
  }

  @Override
  public double getCurrentTemperature() {
    return this.currentTemperature;
  }

  @Override
  public String getCurrentWindCardinalDirection() {
    return this.currentWindCardinalDirection;
  }

  @Override
  public double getCurrentWindSpeed() {
    return this.currentWindSpeed;
  }

  @Override
  public long getDateMillis() {
    return this.dateMillis;
  }

  @Override
  public String getTemplateLarge() {
    return this.templateLarge;
  }

  @Override
  public String getTemplateMedium() {
    return this.templateMedium;
  }

  @Override
  public String getTemplateSmall() {
    return this.templateSmall;
  }

  @Override
  public void setCurrentCloudiness(final int newCurrentCloudiness) {
    final int oldCurrentCloudiness = this.currentCloudiness;
    this.currentCloudiness = newCurrentCloudiness;
    // The notification is built only when eNotificationRequired() reports interest, and it is sent
    // even when the old and new values are equal. Example: changing cloudiness from 0 to 40 sends
    // SET with feature 12, old value 0 and new value 40.
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 12, oldCurrentCloudiness,
          this.currentCloudiness));
    }
  }

  @Override
  public void setCurrentHumidity(final double newCurrentHumidity) {
    final double oldCurrentHumidity = this.currentHumidity;
    this.currentHumidity = newCurrentHumidity;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 11, oldCurrentHumidity, this.currentHumidity));
    }
  }

  @Override
  public void setCurrentTemperature(final double newCurrentTemperature) {
    final double oldCurrentTemperature = this.currentTemperature;
    this.currentTemperature = newCurrentTemperature;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 8, oldCurrentTemperature, this.currentTemperature));
    }
  }

  @Override
  public void setCurrentWindCardinalDirection(final String newCurrentWindCardinalDirection) {
    final String oldCurrentWindCardinalDirection = this.currentWindCardinalDirection;
    this.currentWindCardinalDirection = newCurrentWindCardinalDirection;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 10, oldCurrentWindCardinalDirection,
          this.currentWindCardinalDirection));
    }
  }

  @Override
  public void setCurrentWindSpeed(final double newCurrentWindSpeed) {
    final double oldCurrentWindSpeed = this.currentWindSpeed;
    this.currentWindSpeed = newCurrentWindSpeed;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 9, oldCurrentWindSpeed, this.currentWindSpeed));
    }
  }

  @Override
  public void setDateMillis(final long newDateMillis) {
    final long oldDateMillis = this.dateMillis;
    this.dateMillis = newDateMillis;
    if (eNotificationRequired()) {
      // Feature 7 here matches case 7 in eGet, eSet, eIsSet and eUnset, so listeners can map the
      // notification back to getDateMillis.
      eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDateMillis, this.dateMillis));
    }
  }

  @Override
  public void setTemplateLarge(final String newTemplateLarge) {
    final String oldTemplateLarge = this.templateLarge;
    this.templateLarge = newTemplateLarge;
    if (eNotificationRequired()) {
      // The old large template may be null, because that is its default; the notification then
      // carries null as the old value.
      eNotify(new ENotificationImpl(this, Notification.SET, 15, oldTemplateLarge, this.templateLarge));
    }
  }

  @Override
  public void setTemplateMedium(final String newTemplateMedium) {
    final String oldTemplateMedium = this.templateMedium;
    this.templateMedium = newTemplateMedium;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 14, oldTemplateMedium, this.templateMedium));
    }
  }

  @Override
  public void setTemplateSmall(final String newTemplateSmall) {
    final String oldTemplateSmall = this.templateSmall;
    this.templateSmall = newTemplateSmall;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 13, oldTemplateSmall, this.templateSmall));
    }
  }

  @Override
  public String toString() {
    // For an unresolved proxy only the base description is returned, so the weather values are not
    // listed.
    if (eIsProxy())
      return super.toString();

    // super.toString() already ends with WidgetImpl's own parenthesised group, so the output
    // carries two groups, e.g. "... (iconPath: null, ...) (dateMillis: 0, currentTemperature: 0.0,
    // ...)".
    final StringBuffer result = new StringBuffer(super.toString());
    result.append(" (dateMillis: ");
    result.append(this.dateMillis);
    result.append(", currentTemperature: ");
    result.append(this.currentTemperature);
    result.append(", currentWindSpeed: ");
    result.append(this.currentWindSpeed);
    result.append(", currentWindCardinalDirection: ");
    result.append(this.currentWindCardinalDirection);
    result.append(", currentHumidity: ");
    result.append(this.currentHumidity);
    result.append(", currentCloudiness: ");
    result.append(this.currentCloudiness);
    result.append(", templateSmall: ");
    result.append(this.templateSmall);
    result.append(", templateMedium: ");
    result.append(this.templateMedium);
    result.append(", templateLarge: ");
    result.append(this.templateLarge);
    result.append(')');
    return result.toString();
  }

  /**
   * Returns the package's WEATHER_WIDGET class as this object's static metadata; the reflective
   * feature IDs 7 to 15 used above are numbered against it.
   */
  @Override
  protected EClass eStaticClass() {
    return HCCUIPackage.Literals.WEATHER_WIDGET;
  }

} //WeatherWidgetImpl
