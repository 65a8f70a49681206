/*
 * Command applied to an AirQualityWidget, with one notification method per measured quantity that
 * CompositeCommand forwards to its members.
 */
package de.syrazo.models.hccui.controller.widget.airquality;

import de.syrazo.models.hccui.AirQualityWidget;

import javax.annotation.Nonnull;

interface AirQualityWidgetUpdateCommand {

    void apply(@Nonnull AirQualityWidget widget);

    void humidityUpdated();

    void carbonDioxideUpdated();

    void currentTemperatureUpdated();

    void openWindowUpdated();

}
