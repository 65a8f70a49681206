package de.syrazo.models.hccui.controller.widget.airquality.icon;

import javax.annotation.Nonnull;

/**
 * Simple enum that holds an efficacy score for the different ranges of humidity from SYRAZO.
 */
enum HumidityRangeScore {
	/**
	 * These names are looked up verbatim against the range names in the profile model. Only GOOD
	 * adds a point, and EXTREMELY_HUMID at -3 still cannot reach SKULL unless CO2 is also very
	 * bad.
	 */
	VERY_DRY("Very dry", -2),
	DRY("Dry", 0),
	GOOD("Good", 1),
	HUMID("Humid", 0),
	VERY_HUMID("Very Humid", -2),
	EXTREMELY_HUMID("Extremely Humid", -3);

	@Nonnull
	private final String name;
	private final int score;


	private HumidityRangeScore(@Nonnull String rangeName, int rangeScore) {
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
