/*
 * Four phases of a day in cyclic order, each with a display literal, that step forward or back
 * with wraparound.
 */
package de.syrazo.drivers.basic;

import javax.annotation.Nonnull;

public enum TimeOfDay {
	SUNRISE("Sunrise"), DAY("Day"), SUNSET("Sunset"), NIGHT("Night");

	@Nonnull
	private final String valueLiteral;

	private TimeOfDay(final @Nonnull String value) {
		this.valueLiteral = value;
	}

	public @Nonnull String getValueLiteral() {
		return this.valueLiteral;
	}

	public @Nonnull TimeOfDay predecessor() {
		// Adding the length before subtracting keeps the index non-negative: for SUNRISE, (0 + 4 -
		// 1) % 4 = 3, which gives NIGHT.
		final int successorIndex = (this.ordinal() + values().length - 1) % values().length;
		return values()[successorIndex];
	}

	public @Nonnull TimeOfDay successor() {
		// NIGHT wraps around to SUNRISE: (3 + 1) % 4 = 0.
		final int successorIndex = (this.ordinal() + 1) % values().length;
		return values()[successorIndex];
	}
}
