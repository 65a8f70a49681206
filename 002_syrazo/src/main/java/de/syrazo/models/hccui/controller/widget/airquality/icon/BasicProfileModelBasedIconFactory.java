/*
 * Turns nullable carbon dioxide ppm and humidity readings into an AirQualityIcon using ranges from
 * the basic profile model. The static block fills one name-to-score map per reading from the two
 * score enums and then creates the single shared instance, whose constructor copies the named
 * ranges for both property identifiers. getIcon finds the first range that holds each reading,
 * looks its name up in the matching score map and passes both scores to AirQualityIcon.get. A null
 * reading, a reading in no range, or a range name with no score gives 0. For example, CO2 in a
 * range named "Bad" (-1) and humidity in "Good" (1) sum to 0, and since 1 is not below -1 the
 * result is NEUTRAL_CO2.
 */
package de.syrazo.models.hccui.controller.widget.airquality.icon;

import de.syrazo.models.properties.NamedNumberRange;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link AirQualityIconFactory} that is based on the basic profile model.
 * <p>
 * All textual stringly typed dependencies are localized inside this class, no other class shall be aware of the names.
 *
 *
 */
public class BasicProfileModelBasedIconFactory implements AirQualityIconFactory {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(BasicProfileModelBasedIconFactory.class);
	/**
	 * Keyed by the exact range name text, so a range whose name differs in case or spelling from
	 * the enum text finds no score.
	 */
	@Nonnull
	private static final Map<String, Integer> carbonDioxideScores = new HashMap<>();
	@Nonnull
	private static final Map<String, Integer> humidityScores = new HashMap<>();
	@Nonnull
	private static final AirQualityIconFactory INSTANCE;

	@Nonnull
	private final List<NamedNumberRange> humidityRanges = new LinkedList<>();
	@Nonnull
	private final List<NamedNumberRange> carbonDioxideRanges = new LinkedList<>();

	static {
		// Create score maps immediately and fill them
		for (CarbonDioxideRangeScore range : CarbonDioxideRangeScore.values()) {
			carbonDioxideScores.put(range.getRangeName(), range.getScore());
		}
		for (HumidityRangeScore range : HumidityRangeScore.values()) {
			humidityScores.put(range.getRangeName(), range.getScore());
		}

		// Created last, after both score maps are filled, so the instance is only reachable once
		// the maps it reads in getIcon are complete.
		INSTANCE = new BasicProfileModelBasedIconFactory();
	}

	private BasicProfileModelBasedIconFactory() {
		// Determine value ranges, alert if missing definitions
		Optional<List<NamedNumberRange>> ranges = FriendlyNameRanges.BASIC_PROFILE_MODEL.getFriendlyNameRanges("http://syrazo.de#carbonDioxidePPM");
		// When the model has no such number property, the list stays empty and every CO2 reading
		// scores 0.
		if (!ranges.isPresent()) {
			LOGGER.warn("Failed to retrieve value ranges for '{}', no CO2 score calculation will be possible", "http://syrazo.de#carbonDioxidePPM");
		} else {
			carbonDioxideRanges.addAll(ranges.get());
		}

		ranges = FriendlyNameRanges.BASIC_PROFILE_MODEL.getFriendlyNameRanges("http://syrazo.de#humidityLevel");
		if (!ranges.isPresent()) {
			LOGGER.warn("Failed to retrieve value ranges for '{}', no humidity score calculation will be possible", "http://syrazo.de#humidityLevel");
		} else {
			humidityRanges.addAll(ranges.get());
		}
	}


	@Nonnull
	public static AirQualityIconFactory getInstance() {
		return INSTANCE;
	}


	@Override
	@Nonnull
	public final AirQualityIcon getIcon(@Nullable Double carbonDioxidePpm, @Nullable Double humidity) {
		// Both scores default to 0, so two missing readings sum to 0 and give NEUTRAL_CO2, because
		// equal scores never take the humidity branch.
		final AirQualityIcon airQualityIcon = AirQualityIcon.get(getCarbonDioxideScore(carbonDioxidePpm), getHumidityScore(humidity));
		LOGGER.trace("Calculated '{}' for carbon dioxide ppm '{}' and humidity '{}'", airQualityIcon, carbonDioxidePpm, humidity);
		return airQualityIcon;
	}

	private int getCarbonDioxideScore(@Nullable Double carbonDioxidePpm) {
		if (carbonDioxidePpm == null) {
			return 0;
		}
		// Inefficient, but works well enough for low amounts of ranges
		for (NamedNumberRange range : carbonDioxideRanges) {
			// Ranges are checked in list order and the first match wins, so overlapping ranges
			// resolve to the earlier one.
			if (range.isInRange(carbonDioxidePpm)) {
				final Integer score = carbonDioxideScores.get(range.getName());
				if (score == null) {
					LOGGER.warn("No score defined for range '{}' of value '{}', returning 0 score", range.getName(), carbonDioxidePpm);
					return 0;
				}
				return score.intValue();
			}
		}
		LOGGER.trace("No range found for carbon dioxide ppm value '{}', returning 0 score", carbonDioxidePpm);
		return 0;
	}

	private int getHumidityScore(@Nullable Double value) {
		if (value == null) {
			return 0;
		}
		// Inefficient, but works well enough for low amounts of ranges
		for (NamedNumberRange range : humidityRanges) {
			// Same lookup as for carbon dioxide: first containing range, then its name in the
			// humidity score map.
			if (range.isInRange(value)) {
				final Integer score = humidityScores.get(range.getName());
				if (score == null) {
					LOGGER.warn("No score defined for range '{}' of value '{}', returning 0 score", range.getName(), value);
					return 0;
				}
				return score.intValue();
			}
		}
		LOGGER.trace("No range found for humidity value '{}', returning 0 score", value);
		return 0;
	}
}
