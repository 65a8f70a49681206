/*
 * Describes one day of a temperature schedule as 96 String slots, one for each quarter hour from
 * 00:00 to 23:45. Each slot has its own getter and a matching callback on the observer, and a
 * WeekTemperatureSchedule holds seven of these days, one per weekday. Slot names follow hHHmMM,
 * with a two-digit hour from 00 to 23 and a minute of 00, 15, 30 or 45. For example, 07:30 is
 * h07m30, which has zero-based index 7 × 4 + 30 / 15 = 30.
 */
package de.syrazo.api.heating.access;

/**
 * Nothing in this interface changes a slot; PlaceSchedule.changeTemperatureSetting takes a day, an
 * hour, a minute and a String setting, the same type as the slot values.
 */
public interface DayTemperatureSchedule {

	/**
	 * Holds 96 callbacks, one per slot, each receiving that slot's new String. The interface has
	 * no default methods, so an observer that cares about only a few times must still implement
	 * all of them.
	 */
	public interface DayTemperatureScheduleObserver {

		/**
		 * First slot of the day, at midnight; callback names pair with getter names, so
		 * h00m00Changed goes with getH00m00.
		 */
		void h00m00Changed(String newH00m00);

		void h00m15Changed(String newH00m15);

		void h00m30Changed(String newH00m30);

		void h00m45Changed(String newH00m45);

		void h01m00Changed(String newH01m00);

		void h01m15Changed(String newH01m15);

		void h01m30Changed(String newH01m30);

		void h01m45Changed(String newH01m45);

		void h02m00Changed(String newH02m00);

		void h02m15Changed(String newH02m15);

		void h02m30Changed(String newH02m30);

		void h02m45Changed(String newH02m45);

		void h03m00Changed(String newH03m00);

		void h03m15Changed(String newH03m15);

		void h03m30Changed(String newH03m30);

		void h03m45Changed(String newH03m45);

		void h04m00Changed(String newH04m00);

		void h04m15Changed(String newH04m15);

		void h04m30Changed(String newH04m30);

		void h04m45Changed(String newH04m45);

		void h05m00Changed(String newH05m00);

		void h05m15Changed(String newH05m15);

		void h05m30Changed(String newH05m30);

		void h05m45Changed(String newH05m45);

		void h06m00Changed(String newH06m00);

		void h06m15Changed(String newH06m15);

		void h06m30Changed(String newH06m30);

		void h06m45Changed(String newH06m45);

		void h07m00Changed(String newH07m00);

		void h07m15Changed(String newH07m15);

		void h07m30Changed(String newH07m30);

		void h07m45Changed(String newH07m45);

		void h08m00Changed(String newH08m00);

		void h08m15Changed(String newH08m15);

		void h08m30Changed(String newH08m30);

		void h08m45Changed(String newH08m45);

		void h09m00Changed(String newH09m00);

		void h09m15Changed(String newH09m15);

		void h09m30Changed(String newH09m30);

		void h09m45Changed(String newH09m45);

		void h10m00Changed(String newH10m00);

		void h10m15Changed(String newH10m15);

		void h10m30Changed(String newH10m30);

		void h10m45Changed(String newH10m45);

		void h11m00Changed(String newH11m00);

		void h11m15Changed(String newH11m15);

		void h11m30Changed(String newH11m30);

		void h11m45Changed(String newH11m45);

		/**
		 * The noon slot h12m00 has zero-based index 12 × 4 = 48, making it the 49th callback.
		 */
		void h12m00Changed(String newH12m00);

		void h12m15Changed(String newH12m15);

		void h12m30Changed(String newH12m30);

		void h12m45Changed(String newH12m45);

		void h13m00Changed(String newH13m00);

		void h13m15Changed(String newH13m15);

		void h13m30Changed(String newH13m30);

		void h13m45Changed(String newH13m45);

		void h14m00Changed(String newH14m00);

		void h14m15Changed(String newH14m15);

		void h14m30Changed(String newH14m30);

		void h14m45Changed(String newH14m45);

		void h15m00Changed(String newH15m00);

		void h15m15Changed(String newH15m15);

		void h15m30Changed(String newH15m30);

		void h15m45Changed(String newH15m45);

		void h16m00Changed(String newH16m00);

		void h16m15Changed(String newH16m15);

		void h16m30Changed(String newH16m30);

		void h16m45Changed(String newH16m45);

		void h17m00Changed(String newH17m00);

		void h17m15Changed(String newH17m15);

		void h17m30Changed(String newH17m30);

		void h17m45Changed(String newH17m45);

		void h18m00Changed(String newH18m00);

		void h18m15Changed(String newH18m15);

		void h18m30Changed(String newH18m30);

		void h18m45Changed(String newH18m45);

		void h19m00Changed(String newH19m00);

		void h19m15Changed(String newH19m15);

		void h19m30Changed(String newH19m30);

		void h19m45Changed(String newH19m45);

		void h20m00Changed(String newH20m00);

		void h20m15Changed(String newH20m15);

		void h20m30Changed(String newH20m30);

		void h20m45Changed(String newH20m45);

		void h21m00Changed(String newH21m00);

		void h21m15Changed(String newH21m15);

		void h21m30Changed(String newH21m30);

		void h21m45Changed(String newH21m45);

		void h22m00Changed(String newH22m00);

		void h22m15Changed(String newH22m15);

		void h22m30Changed(String newH22m30);

		void h22m45Changed(String newH22m45);

		void h23m00Changed(String newH23m00);

		void h23m15Changed(String newH23m15);

		void h23m30Changed(String newH23m30);

		/**
		 * Last slot, 23:45; no slot is named h24m00.
		 */
		void h23m45Changed(String newH23m45);

	}

	/**
	 * Sets an Observer for this Object that receives the change events of its
	 * attributes. Only one Observer per Object can exist.
	 * 
	 */
	void setObserver(DayTemperatureScheduleObserver aObserver);

	/**
	 * Getters follow the same time order as the callbacks, so getH00m00 pairs with h00m00Changed
	 * and getH23m45 with h23m45Changed.
	 */
	String getH00m00();

	String getH00m15();

	String getH00m30();

	String getH00m45();

	String getH01m00();

	String getH01m15();

	String getH01m30();

	String getH01m45();

	String getH02m00();

	String getH02m15();

	String getH02m30();

	String getH02m45();

	String getH03m00();

	String getH03m15();

	String getH03m30();

	String getH03m45();

	String getH04m00();

	String getH04m15();

	String getH04m30();

	String getH04m45();

	String getH05m00();

	String getH05m15();

	String getH05m30();

	String getH05m45();

	String getH06m00();

	String getH06m15();

	String getH06m30();

	String getH06m45();

	/**
	 * A time such as 07:10 has no getter of its own, because only minutes 00, 15, 30 and 45 are
	 * named.
	 */
	String getH07m00();

	String getH07m15();

	String getH07m30();

	String getH07m45();

	String getH08m00();

	String getH08m15();

	String getH08m30();

	String getH08m45();

	String getH09m00();

	String getH09m15();

	String getH09m30();

	String getH09m45();

	String getH10m00();

	String getH10m15();

	String getH10m30();

	String getH10m45();

	String getH11m00();

	String getH11m15();

	String getH11m30();

	String getH11m45();

	/**
	 * getH12m00 reads the noon slot, with 48 slots before it and 48 slots from it to the end of
	 * the day.
	 */
	String getH12m00();

	String getH12m15();

	String getH12m30();

	String getH12m45();

	String getH13m00();

	String getH13m15();

	String getH13m30();

	String getH13m45();

	String getH14m00();

	String getH14m15();

	String getH14m30();

	String getH14m45();

	String getH15m00();

	String getH15m15();

	String getH15m30();

	String getH15m45();

	String getH16m00();

	String getH16m15();

	String getH16m30();

	String getH16m45();

	String getH17m00();

	String getH17m15();

	String getH17m30();

	String getH17m45();

	String getH18m00();

	String getH18m15();

	String getH18m30();

	String getH18m45();

	String getH19m00();

	String getH19m15();

	String getH19m30();

	String getH19m45();

	String getH20m00();

	String getH20m15();

	String getH20m30();

	String getH20m45();

	String getH21m00();

	String getH21m15();

	String getH21m30();

	String getH21m45();

	String getH22m00();

	String getH22m15();

	String getH22m30();

	String getH22m45();

	String getH23m00();

	String getH23m15();

	String getH23m30();

	/**
	 * Last getter. Slots cannot be read by a computed index, so code that walks a whole day must
	 * call all 96 getters by name.
	 */
	String getH23m45();

}
