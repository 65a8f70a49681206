/*
 * Exposes the log level of the "de.syrazo" logger as a selectable setting and applies a user's
 * choice to that logger. The constructor picks one of two State implementations once, depending on
 * whether SLF4J returns a Logback logger, and every method of the outer class forwards to that
 * state. With Logback, a selection setting listing TRACE through ERROR is built, then added to or
 * removed from the given group by showSetting and hideSetting. With any other backend all three
 * calls do nothing and setNewValue returns an empty result.
 */
package de.syrazo.runtime.service.hcc.settings.model.system;

import ch.qos.logback.classic.Level;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.SelectionSetting;
import de.syrazo.models.settings.SettingsFactory;
import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.models.settings.util.SettingsModelUtility;
import de.syrazo.runtime.service.hcc.settings.model.setter.ValueSetter;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is responsible for the ValueSetter of the LogLevel Setting.
 * 
 */
class LogLevelSettingHandler implements ValueSetter {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(LogLevelSettingHandler.class);
	@Nonnull
	private static final String SYRAZO_LOGGER_NAME = "de.syrazo";
	/**
	 * Chosen once in the constructor and never replaced, so a backend change after construction is
	 * not picked up.
	 */
	@Nonnull
	private final State state;

	/**
	 * @param systemSettingsGroup The settings group the log level setting is shown in.
	 */
	LogLevelSettingHandler(@Nonnull SettingsGroup systemSettingsGroup) {
		Validate.notNull(systemSettingsGroup, "'group' must not be null");
		final Logger logger = LoggerFactory.getLogger(SYRAZO_LOGGER_NAME);
		// The SLF4J Logger interface offers no way to change a level, so only a Logback classic
		// logger gets the working state; any other binding gets the inert one.
		if (logger instanceof ch.qos.logback.classic.Logger) {
			state = new LogbackLoggerIsUsed((ch.qos.logback.classic.Logger)logger, systemSettingsGroup);
			LOGGER.debug("Initialized log level setting for the SYRAZO log");
		} else {
			state = new NonLogbackLoggerIsUsed();
			LOGGER.warn("Log level setting will not be available, encountered a non-logback logger '{}'", logger);
		}
	}

	@Nonnull
	@Override
	public Optional<OperationResult> setNewValue(@Nonnull ModifiableSetting<?> setting, @Nonnull Object newValue) {
		Validate.notNull(setting, "'setting' must not be null");
		Validate.notNull(newValue, "'newValue' must not be null");
		return state.setNewValue(setting, newValue);
	}

	void hideSetting() {
		state.hideSetting();
	}

	void showSetting() {
		state.showSetting();
	}

	/**
	 * Combines ValueSetter with show and hide, so the outer class can forward all three calls
	 * without checking which backend is active.
	 */
	private interface State extends ValueSetter {
		void hideSetting();
		void showSetting();
	}

	private static final class LogbackLoggerIsUsed implements State {
		@Nonnull
		private final ch.qos.logback.classic.Logger logger;
		@Nonnull
		private final ModifiableSetting<String> logLevelSetting;
		@Nonnull
		private final SettingsGroup settingsGroup;

		private LogbackLoggerIsUsed(@Nonnull ch.qos.logback.classic.Logger logbackLogger, @Nonnull SettingsGroup group) {
			logger = logbackLogger;
			settingsGroup = group;
			// The setting is only built here and not added to the group; it becomes visible only
			// once showSetting is called.
			logLevelSetting = createLogLevelSetting(logger);
		}

		@Nonnull
		private static ModifiableSetting<String> createLogLevelSetting(ch.qos.logback.classic.Logger logger) {
			SelectionSetting setting = SettingsFactory.eINSTANCE.createSelectionSetting();
			// Options go from most to least verbose and use Logback's own level names, so a chosen
			// value parses back through Level.toLevel.
			setting.getAvailableOptions().add(Level.TRACE.levelStr);
			setting.getAvailableOptions().add(Level.DEBUG.levelStr);
			setting.getAvailableOptions().add(Level.INFO.levelStr);
			setting.getAvailableOptions().add(Level.WARN.levelStr);
			setting.getAvailableOptions().add(Level.ERROR.levelStr);
			setting.setFriendlyName("Log Level");
			setting.setId("log_level_settings");
			// the level may be inherited, so the effective one is shown
			setting.setValue(logger.getEffectiveLevel().levelStr);
			return setting;
		}

		@Override
		public void hideSetting() {
			settingsGroup.getSettings().remove(logLevelSetting);
		}

		@Override
		@Nonnull
		public Optional<OperationResult> setNewValue(@Nonnull ModifiableSetting<?> setting, @Nonnull Object newValue) {
			// Compared by reference: only the exact instance built in this class is handled, and
			// any other setting, even one with the same id, yields an empty result.
			if (setting != logLevelSetting) {
				return Optional.empty();
			}
			final ch.qos.logback.classic.Logger log = (ch.qos.logback.classic.Logger)LoggerFactory.getLogger(SYRAZO_LOGGER_NAME);
			// Passing the current level as the fallback means a string Logback does not recognise,
			// such as "VERBOSE", leaves the level unchanged, while "debug" in any case maps to
			// DEBUG.
			log.setLevel(Level.toLevel(newValue.toString(), log.getLevel()));
			// The displayed value is taken from the raw input string.
			logLevelSetting.setValue(newValue.toString());
			return Optional.of(SettingsModelUtility.success());
		}

		@Override
		public void showSetting() {
			settingsGroup.getSettings().add(logLevelSetting);
		}
	}

	private static final class NonLogbackLoggerIsUsed implements State {
		@Override
		public void hideSetting() {}

		@Override
		@Nonnull
		public Optional<OperationResult> setNewValue(@Nonnull ModifiableSetting<?> setting, @Nonnull Object newValue) {
			// Without Logback nothing can be changed, so every setting is reported as not handled.
			return Optional.empty();
		}

		@Override
		public void showSetting() {}
	}

}
