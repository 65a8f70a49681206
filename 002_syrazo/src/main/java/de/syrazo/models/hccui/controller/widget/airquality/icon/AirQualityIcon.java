package de.syrazo.models.hccui.controller.widget.airquality.icon;

import javax.annotation.Nonnull;

/**
 * Models different variants of an icon for the air quality widget.
 *
 *
 */
public enum AirQualityIcon {

	/**
	 * Very positive air quality.
	 */
	SMILING("smiling.svg"),

	/**
	 * Neutral air quality, mostly too high carbon dioxide level, or humidity and carbon dioxide not present at all.
	 */
	NEUTRAL_CO2("neutral-CO2.svg"),

	/**
	 * Neutral air quality, mostly wrong humidity.
	 */
	NEUTRAL_HUMIDITY("neutral-humidity.svg"),

	/**
	 * Neutral air quality.
	 */
	NEUTRAL("neutral.svg"),

	/**
	 * Negative air quality, mostly carbon dioxide related.
	 */
	SAD_CO2("sad-CO2.svg"),

	/**
	 * Negative air quality, mostly humidity related.
	 */
	SAD_HUMIDITY("sad-humidity.svg"),

	/**
	 * Negative air quality.
	 */
	SAD("sad.svg"),

	/**
	 * Very negative air quality. Carbon dioxide and humidity out of normal range.
	 */
	SKULL("skull.svg");

	@Nonnull
	private final String fileName;


	/**
	 * The file name is relative and is passed to the widget unchanged through getIconFileName.
	 */
	private AirQualityIcon(@Nonnull String file) {
		fileName = file;
	}


	/**
	 * Determines the resulting concrete {@link AirQualityIcon} for supplied {@link CarbonDioxideRangeScore} and {@link HumidityRangeScore}.
	 * <p>
	 * The decision which {@link AirQualityIcon} instance to return depends on the sum of both scores, with the distance from 0 indicating how
	 * much positive or negative the rating should be interpreted.
	 * For neutral and negative results, the lower of both scores decides whether the humidity or the carbon dioxide variant is returned.
	 *
	 * @param carbonDioxideScore
	 * 		Contains a rating for the carbon dioxide level, negative for bad and positive for good values.
	 * @param humidityScore
	 * 		Contains a rating for the humidity level, see {@code carbonDioxideScore} for details.
	 * @return A specific icon representing the current state of air quality, closest to the one supplied by the given parameters.
	 */
	@Nonnull
	static AirQualityIcon get(int carbonDioxideScore, int humidityScore) {
		// Both scores are added before any threshold is applied, so one strongly negative score
		// outweighs the other. For example, a CO2 score of 1 plus a humidity score of -3 gives -2,
		// which maps to a sad icon.
		final int score = carbonDioxideScore + humidityScore;
		if (score >= 1) {
			return SMILING;
		} else if (score >= -1) {
			// The sum is -1 or 0 here. On a tie, including when both scores are 0 because no
			// values were given, the CO2 variant is chosen.
			return (humidityScore < carbonDioxideScore) ? NEUTRAL_HUMIDITY : NEUTRAL_CO2;
		} else if (score >= -10) {
			// The sum lies between -10 and -2. A single -100 score always falls below this band
			// and so always yields SKULL.
			return (humidityScore < carbonDioxideScore) ? SAD_HUMIDITY : SAD_CO2;
		} else {
			return SKULL;
		}
	}

	@Override
	@Nonnull
	public String toString() {
		return String.format("%s[%s,fileName='%s']", getClass().getSimpleName(), name(), fileName);
	}

	@Nonnull
	public String getIconFileName() {
		return fileName;
	}
}
