/*
 * Passes every AirQualityWidgetUpdateCommand call on to each command added through addCommand. The
 * commands sit in a HashSet, so the order in which they run is not fixed.
 */
package de.syrazo.models.hccui.controller.widget.airquality;

import de.syrazo.models.hccui.AirQualityWidget;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;

final class CompositeCommand implements AirQualityWidgetUpdateCommand {

    @Nonnull
    private final Collection<AirQualityWidgetUpdateCommand> commands = new HashSet<>();

    @Override
    public void apply(@Nonnull AirQualityWidget widget) {
        this.commands.forEach(cmd -> cmd.apply(widget));
    }

    @Override
    public void carbonDioxideUpdated() {
        this.commands.forEach(AirQualityWidgetUpdateCommand::carbonDioxideUpdated);
    }

    @Override
    public void humidityUpdated() {
        this.commands.forEach(AirQualityWidgetUpdateCommand::humidityUpdated);
    }

    @Override
    public void currentTemperatureUpdated() {
        this.commands.forEach(AirQualityWidgetUpdateCommand::currentTemperatureUpdated);
    }

    @Override
    public void openWindowUpdated() {
        this.commands.forEach(AirQualityWidgetUpdateCommand::openWindowUpdated);
    }

    /**
     * Returns false and adds nothing when an equal command is already held, so such a command
     * still runs only once per call.
     */
    boolean addCommand(@Nonnull AirQualityWidgetUpdateCommand command) {
        return this.commands.add(command);
    }
}
