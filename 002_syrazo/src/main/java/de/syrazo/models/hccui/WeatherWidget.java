/*
 * Widget state for weather: the current temperature, humidity and wind speed as primitive doubles,
 * the wind cardinal direction as a string, cloudiness as an int, a date in long milliseconds, and
 * small, medium and large templates. Primitive fields cannot be null.
 */
package de.syrazo.models.hccui;

public interface WeatherWidget extends Widget {

    String getTemplateSmall();

    void setTemplateSmall(final String newTemplateSmall);

    String getTemplateMedium();

    void setTemplateMedium(final String newTemplateMedium);

    String getTemplateLarge();

    void setTemplateLarge(final String newTemplateLarge);

    double getCurrentTemperature();

    void setCurrentTemperature(final double newCurrentTemperature);

    double getCurrentHumidity();

    void setCurrentHumidity(final double newCurrentHumidity);

    double getCurrentWindSpeed();

    void setCurrentWindSpeed(final double newCurrentWindSpeed);

    String getCurrentWindCardinalDirection();

    void setCurrentWindCardinalDirection(final String newCurrentWindCardinalDirection);

    long getDateMillis();

    void setDateMillis(final long newDateMillis);

    int getCurrentCloudiness();

    void setCurrentCloudiness(final int newCurrentCloudiness);
}
