/*
 * Declares the data an air quality widget exposes for one room: its identifier and name,
 * temperature, humidity and carbon dioxide readings each paired with a ValueTrend, an icon string,
 * a window-open flag and small, medium and large templates. Readings and the flag use boxed Double
 * and Boolean, so their types admit null.
 */
package de.syrazo.models.hccui;

import java.util.List;

import javax.annotation.Nonnull;

public interface AirQualityWidget extends Widget {

    String getCurrentRoomIdentifier();

    void setCurrentRoomIdentifier(final String identifier);

    String getRoomName();

    void setRoomName(final String name);

    Double getCurrentTemperature();

    void setCurrentTemperature(final Double temperature);

    ValueTrend getCurrentTemperatureTrend();

    void setCurrentTemperatureTrend(final ValueTrend trend);

    Double getHumidity();

    void setHumidity(final Double humidity);

    ValueTrend getHumidityTrend();

    void setHumidityTrend(final ValueTrend trend);

    Double getCarbonDioxide();

    void setCarbonDioxide(final Double carbonDioxide);

    ValueTrend getCarbonDioxideTrend();

    void setCarbonDioxideTrend(final ValueTrend trend);

    String getSmileyIcon();

    void setSmileyIcon(final String icon);

    Boolean getWindowOpen();

    void setWindowOpen(final Boolean windowOpen);

    String getTemplateSmall();

    void setTemplateSmall(final String templateSmall);

    String getTemplateMedium();

    void setTemplateMedium(final String templateMedium);

    String getTemplateLarge();

    void setTemplateLarge(final String templateLarge);

    /**
     * Annotated non-null, and kept apart from the single current room identifier above.
     */
    @Nonnull
    public List<String> getRoomIdentifiers();
}
