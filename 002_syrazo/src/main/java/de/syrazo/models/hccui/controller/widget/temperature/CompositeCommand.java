/*
 * Fans each temperature widget update call out to a set of child commands, so that several
 * commands act as one.
 */
package de.syrazo.models.hccui.controller.widget.temperature;

import de.syrazo.models.hccui.TemperatureWidget;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;

final class CompositeCommand implements TemperatureWidgetUpdateCommand {

	@Nonnull
	private final Collection<TemperatureWidgetUpdateCommand> commands;

	CompositeCommand() {
		// A hash set drops a command that is added twice, and addCommand reports this by returning
		// false. The order in which the children run is not defined.
		this.commands = new HashSet<>();
	}

	@Override
	public void apply(@Nonnull TemperatureWidget temperatureWidget) {
		this.commands.forEach(command -> command.apply(temperatureWidget));
	}

	@Override
	public void currentTemperatureUpdated() {
		this.commands.forEach(TemperatureWidgetUpdateCommand::currentTemperatureUpdated);
	}

	@Override
	public void targetTemperatureUpdated() {
		this.commands.forEach(TemperatureWidgetUpdateCommand::targetTemperatureUpdated);
	}

	boolean addCommand(@Nonnull TemperatureWidgetUpdateCommand command) {
		return this.commands.add(command);
	}

}
