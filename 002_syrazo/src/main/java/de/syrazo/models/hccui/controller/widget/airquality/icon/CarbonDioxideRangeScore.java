package de.syrazo.models.hccui.controller.widget.airquality.icon;

import javax.annotation.Nonnull;

/**
 * Simple enum that holds an efficacy score for the different ranges of carbon dioxide (CO2) from SYRAZO.
 *
 *
 */
enum CarbonDioxideRangeScore {

	/**
	 * UNHEALTHY and TOXIC use -100 so that either one alone pushes the sum below -10 and always
	 * gives SKULL, whatever the humidity score is.
	 */
	VERY_GOOD("Very good", 1),
	GOOD("Good", 1),
	POOR("Poor", 0),
	BAD("Bad", -1),
	VERY_BAD("Very bad", -2),
	UNHEALTHY("Unhealthy", -100),
	TOXIC("Toxic", -100);

	@Nonnull
	private final String name;
	private final int score;


	private CarbonDioxideRangeScore(@Nonnull String rangeName, int rangeScore) {
		this.name = rangeName;
		this.score = rangeScore;
	}


	@Override
	@Nonnull
	public String toString() {
		return String.format("%s[%s,score='%s']", getClass().getSimpleName(), this.name, this.score);
	}


	@Nonnull
	String getRangeName() {
		return name;
	}

	int getScore() {
		return score;
	}
}
