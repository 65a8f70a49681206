/*
 * Fixes seven weekday constants, each carrying an int code from 0 to 6, a name and a literal, and
 * implements EMF's Enumerator through getValue, getName and getLiteral. VALUES_ARRAY keeps the
 * constants in code order and backs both the read-only VALUES list and the two string lookups,
 * while the int lookup switches on the matching VALUE constants. All three static lookups return
 * null when nothing matches instead of throwing.
 */
package de.syrazo.api.heating;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Days of the week with fixed integer codes, Monday first, in the order of the week schedule's day
 * references.
 */
public enum DayOfWeek implements Enumerator
{
  MONDAY(0, "Monday", "Monday"),

  TUESDAY(1, "Tuesday", "Tuesday"),

  WEDNESDAY(2, "Wednesday", "Wednesday"),

  THURSDAY(3, "Thursday", "Thursday"),

  FRIDAY(4, "Friday", "Friday"),

  SATURDAY(5, "Saturday", "Saturday"),

  SUNDAY(6, "Sunday", "Sunday");

  public static final int MONDAY_VALUE = 0;
  public static final int TUESDAY_VALUE = 1;
  public static final int WEDNESDAY_VALUE = 2;
  public static final int THURSDAY_VALUE = 3;
  public static final int FRIDAY_VALUE = 4;
  public static final int SATURDAY_VALUE = 5;
  public static final int SUNDAY_VALUE = 6;

  private static final DayOfWeek[] VALUES_ARRAY =
    new DayOfWeek[]
    {
      MONDAY,
      TUESDAY,
      WEDNESDAY,
      THURSDAY,
      FRIDAY,
      SATURDAY,
      SUNDAY,
    };

  public static final List<DayOfWeek> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Maps a code to its constant through a switch on the VALUE constants; any code outside 0 to 6,
   * such as 7 or -1, falls through to null.
   */
  public static DayOfWeek get(int value)
  {
    switch (value)
    {
      case MONDAY_VALUE: return MONDAY;
      case TUESDAY_VALUE: return TUESDAY;
      case WEDNESDAY_VALUE: return WEDNESDAY;
      case THURSDAY_VALUE: return THURSDAY;
      case FRIDAY_VALUE: return FRIDAY;
      case SATURDAY_VALUE: return SATURDAY;
      case SUNDAY_VALUE: return SUNDAY;
    }
    return null;
  }

  /**
   * Matches on toString, which returns the literal; a null or unknown literal yields null, since
   * equals with a null argument is false.
   */
  public static DayOfWeek get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      DayOfWeek result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Same scan keyed on the name; here each name equals its literal, so both lookups agree.
   */
  public static DayOfWeek getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      DayOfWeek result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  private final int value;

  private final String name;

  private final String literal;

  private DayOfWeek(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  public int getValue()
  {
    return value;
  }

  public String getName()
  {
    return name;
  }

  public String getLiteral()
  {
    return literal;
  }

  @Override
  public String toString()
  {
    return literal;
  }
}
