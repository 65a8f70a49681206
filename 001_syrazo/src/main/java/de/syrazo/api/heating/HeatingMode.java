/*
 * Enumerates five heating modes as an EMF Enumerator, each with an int value, a name and a
 * literal, where name and literal are the same string for every constant. Three lookups map an
 * int, a literal or a name back to a constant and return null when nothing matches.
 */
package de.syrazo.api.heating;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum HeatingMode implements Enumerator
{
  BY_SCHEDULE(0, "BySchedule", "BySchedule"),

  TEMPORARY_SCHEDULE_BOOST(1, "TemporaryScheduleBoost", "TemporaryScheduleBoost"),

  BOOST15_MINUTES(2, "Boost15Minutes", "Boost15Minutes"),

  TEMPORARY_SCHEDULE_OFF(3, "TemporaryScheduleOff", "TemporaryScheduleOff"),

  OFF(4, "Off", "Off");

  public static final int BY_SCHEDULE_VALUE = 0;
  public static final int TEMPORARY_SCHEDULE_BOOST_VALUE = 1;
  public static final int BOOST15_MINUTES_VALUE = 2;
  public static final int TEMPORARY_SCHEDULE_OFF_VALUE = 3;
  public static final int OFF_VALUE = 4;

  /**
   * Declared order matches the int values 0 to 4, so the string lookups scan in value order.
   */
  private static final HeatingMode[] VALUES_ARRAY =
    new HeatingMode[]
    {
      BY_SCHEDULE,
      TEMPORARY_SCHEDULE_BOOST,
      BOOST15_MINUTES,
      TEMPORARY_SCHEDULE_OFF,
      OFF,
    };

  /**
   * Read-only view over VALUES_ARRAY; attempts to change it throw UnsupportedOperationException.
   */
  public static final List<HeatingMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  public static HeatingMode get(int value)
  {
    // Maps through the _VALUE constants, for example 2 gives BOOST15_MINUTES, while 5 or -1 falls
    // through to null.
    switch (value)
    {
      case BY_SCHEDULE_VALUE: return BY_SCHEDULE;
      case TEMPORARY_SCHEDULE_BOOST_VALUE: return TEMPORARY_SCHEDULE_BOOST;
      case BOOST15_MINUTES_VALUE: return BOOST15_MINUTES;
      case TEMPORARY_SCHEDULE_OFF_VALUE: return TEMPORARY_SCHEDULE_OFF;
      case OFF_VALUE: return OFF;
    }
    return null;
  }

  public static HeatingMode get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      HeatingMode result = VALUES_ARRAY[i];
      // Compares against toString(), which returns the literal; a null literal matches nothing, so
      // the method yields null.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  public static HeatingMode getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      HeatingMode result = VALUES_ARRAY[i];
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

  private HeatingMode(int value, String name, String literal)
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
