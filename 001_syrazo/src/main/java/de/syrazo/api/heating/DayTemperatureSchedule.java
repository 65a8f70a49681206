/*
 * Declares an EMF model object for one day, split into 96 quarter-hour slots from 00:00 to 23:45,
 * each with a String getter and setter. The accessor names encode the slot start as H plus a
 * two-digit hour on a 24-hour clock and m plus the minute, which is only ever 00, 15, 30 or 45.
 * WeekTemperatureSchedule holds one such object per weekday, and PlaceSchedule reaches them
 * through its week schedule.
 */
package de.syrazo.api.heating;

import org.eclipse.emf.ecore.EObject;

public interface DayTemperatureSchedule extends EObject
{
  /**
   * First slot of the day, starting at midnight; counting from here as slot 0, any slot's position
   * is hour × 4 + minute / 15.
   */
  String getH00m00();

  void setH00m00(String value);

  String getH00m15();

  void setH00m15(String value);

  String getH00m30();

  void setH00m30(String value);

  String getH00m45();

  void setH00m45(String value);

  String getH01m00();

  void setH01m00(String value);

  String getH01m15();

  void setH01m15(String value);

  String getH01m30();

  void setH01m30(String value);

  String getH01m45();

  void setH01m45(String value);

  String getH02m00();

  void setH02m00(String value);

  String getH02m15();

  void setH02m15(String value);

  String getH02m30();

  void setH02m30(String value);

  String getH02m45();

  void setH02m45(String value);

  /**
   * Slot 12, since 3 × 4 + 0 / 15 = 12; the naming leaves no accessor for times between quarter
   * hours, so a time such as 03:10 has no slot of its own.
   */
  String getH03m00();

  void setH03m00(String value);

  String getH03m15();

  void setH03m15(String value);

  String getH03m30();

  void setH03m30(String value);

  String getH03m45();

  void setH03m45(String value);

  String getH04m00();

  void setH04m00(String value);

  String getH04m15();

  void setH04m15(String value);

  String getH04m30();

  void setH04m30(String value);

  String getH04m45();

  void setH04m45(String value);

  String getH05m00();

  void setH05m00(String value);

  String getH05m15();

  void setH05m15(String value);

  String getH05m30();

  void setH05m30(String value);

  String getH05m45();

  void setH05m45(String value);

  /**
   * Slot 24 opens the second quarter of the day; each hour contributes four consecutive pairs of
   * accessors.
   */
  String getH06m00();

  void setH06m00(String value);

  String getH06m15();

  void setH06m15(String value);

  String getH06m30();

  void setH06m30(String value);

  String getH06m45();

  void setH06m45(String value);

  String getH07m00();

  void setH07m00(String value);

  String getH07m15();

  void setH07m15(String value);

  /**
   * Slot 30, from 7 × 4 + 30 / 15 = 28 + 2.
   */
  String getH07m30();

  void setH07m30(String value);

  String getH07m45();

  void setH07m45(String value);

  String getH08m00();

  void setH08m00(String value);

  String getH08m15();

  void setH08m15(String value);

  String getH08m30();

  void setH08m30(String value);

  String getH08m45();

  void setH08m45(String value);

  String getH09m00();

  void setH09m00(String value);

  String getH09m15();

  void setH09m15(String value);

  String getH09m30();

  void setH09m30(String value);

  String getH09m45();

  void setH09m45(String value);

  String getH10m00();

  void setH10m00(String value);

  String getH10m15();

  void setH10m15(String value);

  String getH10m30();

  void setH10m30(String value);

  String getH10m45();

  void setH10m45(String value);

  String getH11m00();

  void setH11m00(String value);

  String getH11m15();

  void setH11m15(String value);

  String getH11m30();

  void setH11m30(String value);

  String getH11m45();

  void setH11m45(String value);

  /**
   * Noon is slot 48, exactly halfway through the 96 slots; hours after 12 keep counting upward
   * rather than restarting, so the clock is 24-hour.
   */
  String getH12m00();

  void setH12m00(String value);

  String getH12m15();

  void setH12m15(String value);

  String getH12m30();

  void setH12m30(String value);

  String getH12m45();

  void setH12m45(String value);

  String getH13m00();

  void setH13m00(String value);

  String getH13m15();

  void setH13m15(String value);

  String getH13m30();

  void setH13m30(String value);

  String getH13m45();

  void setH13m45(String value);

  String getH14m00();

  void setH14m00(String value);

  String getH14m15();

  void setH14m15(String value);

  String getH14m30();

  void setH14m30(String value);

  String getH14m45();

  void setH14m45(String value);

  /**
   * Every getter has its setter right after it with the same suffix, so adding or renaming a slot
   * means changing both names in step.
   */
  String getH15m00();

  void setH15m00(String value);

  String getH15m15();

  void setH15m15(String value);

  String getH15m30();

  void setH15m30(String value);

  String getH15m45();

  void setH15m45(String value);

  String getH16m00();

  void setH16m00(String value);

  String getH16m15();

  void setH16m15(String value);

  String getH16m30();

  void setH16m30(String value);

  String getH16m45();

  void setH16m45(String value);

  String getH17m00();

  void setH17m00(String value);

  String getH17m15();

  void setH17m15(String value);

  String getH17m30();

  void setH17m30(String value);

  String getH17m45();

  void setH17m45(String value);

  String getH18m00();

  void setH18m00(String value);

  String getH18m15();

  void setH18m15(String value);

  String getH18m30();

  void setH18m30(String value);

  String getH18m45();

  void setH18m45(String value);

  String getH19m00();

  void setH19m00(String value);

  String getH19m15();

  void setH19m15(String value);

  String getH19m30();

  void setH19m30(String value);

  String getH19m45();

  void setH19m45(String value);

  String getH20m00();

  void setH20m00(String value);

  /**
   * Slot 81, as 20 × 4 + 15 / 15 = 81; the hour keeps two digits, with a leading zero only below
   * 10, as in H09 versus H20.
   */
  String getH20m15();

  void setH20m15(String value);

  String getH20m30();

  void setH20m30(String value);

  String getH20m45();

  void setH20m45(String value);

  String getH21m00();

  void setH21m00(String value);

  String getH21m15();

  void setH21m15(String value);

  String getH21m30();

  void setH21m30(String value);

  String getH21m45();

  void setH21m45(String value);

  String getH22m00();

  void setH22m00(String value);

  String getH22m15();

  void setH22m15(String value);

  String getH22m30();

  void setH22m30(String value);

  String getH22m45();

  void setH22m45(String value);

  String getH23m00();

  void setH23m00(String value);

  String getH23m15();

  void setH23m15(String value);

  String getH23m30();

  void setH23m30(String value);

  /**
   * Last slot, number 95 from 23 × 4 + 45 / 15; no accessor for 24:00 exists, so the 96 slots end
   * here.
   */
  String getH23m45();

  void setH23m45(String value);

} // DayTemperatureSchedule
