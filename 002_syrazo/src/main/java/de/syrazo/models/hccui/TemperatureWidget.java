/*
 * Widget state for room temperature: the current room identifier and name, the current, target and
 * outside temperatures as boxed Double values, the current trend, small, medium and large
 * templates, statistics as ListEntry objects and a list of room identifiers.
 */
package de.syrazo.models.hccui;

import java.util.List;

import javax.annotation.Nonnull;

public interface TemperatureWidget extends Widget {

    String getTemplateSmall();

    void setTemplateSmall(final String newTemplateSmall);

    String getTemplateMedium();

    void setTemplateMedium(final String newTemplateMedium);

    String getTemplateLarge();

    void setTemplateLarge(final String newTemplateLarge);

    String getCurrentRoomIdentifier();

    void setCurrentRoomIdentifier(final String roomIdentifier);

    String getRoomName();

    void setRoomName(final String roomName);

    /**
     * Boxed, unlike WeatherWidget's primitive double, so this type admits null.
     */
    Double getCurrentTemperature();

    void setCurrentTemperature(final Double newTemperature);

    ValueTrend getCurrentTemperatureTrend();

    void setCurrentTemperatureTrend(final ValueTrend newTrend);

    Double getTargetTemperature();

    void setTargetTemperature(final Double newTargetTemperature);

    Double getOutsideTemperature();

    void setOutsideTemperature(final Double newOutsideTemperature);

    @Nonnull List<ListEntry> getStatistics();

    /**
     * Annotated non-null, and separate from the single current room identifier.
     */
    @Nonnull List<String> getRoomIdentifiers();
}
