package de.syrazo.models.environment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '
 * <em><b>LampType</b></em>', and utility methods for working with them.
 * Enumerates different lamp types.
 *
 * @see de.syrazo.models.environment.metadata.EnvironmentPackage#getLampType()
 * @model
 * @generated
 */
public enum LampType implements Enumerator
{
        /**
         * The '<em><b>Unspecified</b></em>' literal object: Unspecified.
         * @generated
         * @ordered
         */
        UNSPECIFIED(0, "Unspecified", "Unspecified"),

        /**
         * The '<em><b>Ceiling Lamp</b></em>' literal object: Lamp mounted in the ceiling.
         * @generated
         * @ordered
         */
        CEILING_LAMP(1, "CeilingLamp", "CeilingLamp"),

        /**
         * The '<em><b>Floor Lamp</b></em>' literal object: Lamp mounted in the floor.
         * @generated
         * @ordered
         */
        FLOOR_LAMP(2, "FloorLamp", "FloorLamp"),

        /**
         * The '<em><b>Table Lamp</b></em>' literal object: Table / desk lamp.
         * @generated
         * @ordered
         */
        TABLE_LAMP(3, "TableLamp", "TableLamp"),

        /**
         * The '<em><b>Wall Lamp</b></em>' literal object: Lamp mounted in a wall.
         * @generated
         * @ordered
         */
        WALL_LAMP(4, "WallLamp", "WallLamp"),

        /**
         * The '<em><b>Hanging Lamp</b></em>' literal object: Lamp hanging from the ceiling.
         * @generated
         * @ordered
         */
        HANGING_LAMP(5, "HangingLamp", "HangingLamp"),

        /**
         * The '<em><b>Device Lamp</b></em>' literal object: Lamp mounted within a device.
         * @generated
         * @ordered
         */
        DEVICE_LAMP(6, "DeviceLamp", "DeviceLamp"),

        /**
         * The '<em><b>Standing Lamp</b></em>' literal object: Lamp standing on the floor.
         * @generated
         * @ordered
         */
        STANDING_LAMP(7, "StandingLamp", "StandingLamp");

        /**
         * The '<em><b>Unspecified</b></em>' literal value.
         * @see #UNSPECIFIED
         * @model name="Unspecified"
         * @generated
         * @ordered
         */
        public static final int UNSPECIFIED_VALUE = 0;

        /**
         * The '<em><b>Ceiling Lamp</b></em>' literal value.
         * @see #CEILING_LAMP
         * @model name="CeilingLamp"
         * @generated
         * @ordered
         */
        public static final int CEILING_LAMP_VALUE = 1;

        /**
         * The '<em><b>Floor Lamp</b></em>' literal value.
         * @see #FLOOR_LAMP
         * @model name="FloorLamp"
         * @generated
         * @ordered
         */
        public static final int FLOOR_LAMP_VALUE = 2;

        /**
         * The '<em><b>Table Lamp</b></em>' literal value.
         * @see #TABLE_LAMP
         * @model name="TableLamp"
         * @generated
         * @ordered
         */
        public static final int TABLE_LAMP_VALUE = 3;

        /**
         * The '<em><b>Wall Lamp</b></em>' literal value.
         * @see #WALL_LAMP
         * @model name="WallLamp"
         * @generated
         * @ordered
         */
        public static final int WALL_LAMP_VALUE = 4;

        /**
         * The '<em><b>Hanging Lamp</b></em>' literal value.
         * @see #HANGING_LAMP
         * @model name="HangingLamp"
         * @generated
         * @ordered
         */
        public static final int HANGING_LAMP_VALUE = 5;

        /**
         * The '<em><b>Device Lamp</b></em>' literal value.
         * @see #DEVICE_LAMP
         * @model name="DeviceLamp"
         * @generated
         * @ordered
         */
        public static final int DEVICE_LAMP_VALUE = 6;

        /**
         * The '<em><b>Standing Lamp</b></em>' literal value.
         * @see #STANDING_LAMP
         * @model name="StandingLamp"
         * @generated
         * @ordered
         */
        public static final int STANDING_LAMP_VALUE = 7;

        /**
         * An array of all the '<em><b>Lamp Type</b></em>' enumerators.
         * @generated
         */
        private static final LampType[] VALUES_ARRAY =
                new LampType[]
                {
                        UNSPECIFIED,
                        CEILING_LAMP,
                        FLOOR_LAMP,
                        TABLE_LAMP,
                        WALL_LAMP,
                        HANGING_LAMP,
                        DEVICE_LAMP,
                        STANDING_LAMP,
                };

        /**
         * A public read-only list of all the '<em><b>Lamp Type</b></em>' enumerators.
         * @generated
         */
        public static final List<LampType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

        /**
         * Returns the '<em><b>Lamp Type</b></em>' literal with the specified integer value.
         * @param value the value of the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static LampType get(int value)
        {
                switch (value)
                {
                        case UNSPECIFIED_VALUE: return UNSPECIFIED;
                        case CEILING_LAMP_VALUE: return CEILING_LAMP;
                        case FLOOR_LAMP_VALUE: return FLOOR_LAMP;
                        case TABLE_LAMP_VALUE: return TABLE_LAMP;
                        case WALL_LAMP_VALUE: return WALL_LAMP;
                        case HANGING_LAMP_VALUE: return HANGING_LAMP;
                        case DEVICE_LAMP_VALUE: return DEVICE_LAMP;
                        case STANDING_LAMP_VALUE: return STANDING_LAMP;
                }
                return null;
        }

        /**
         * Returns the '<em><b>Lamp Type</b></em>' literal with the specified literal value.
         * @param literal the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static LampType get(String literal)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        LampType result = VALUES_ARRAY[i];
                        if (result.toString().equals(literal))
                        {
                                return result;
                        }
                }
                return null;
        }

        /**
         * Returns the '<em><b>Lamp Type</b></em>' literal with the specified name.
         * @param name the name.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static LampType getByName(String name)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        LampType result = VALUES_ARRAY[i];
                        if (result.getName().equals(name))
                        {
                                return result;
                        }
                }
                return null;
        }

        /**
         * The literal value of the enumerator.
         * @generated
         */
        private final int value;

        /**
         * The name of the enumerator.
         * @generated
         */
        private final String name;

        /**
         * The literal of the enumerator.
         * @generated
         */
        private final String literal;

        /**
         * Only this class can construct instances.
         * @generated
         */
        private LampType(int value, String name, String literal)
        {
                this.value = value;
                this.name = name;
                this.literal = literal;
        }

        /**
         * Returns the literal value of the enumerator, which is its int value.
         * @return the int value of the enumerator.
         * @generated
         */
        public int getValue()
        {
          return value;
        }

        /**
         * Returns the name of the enumerator.
         * @return the name of the enumerator.
         * @generated
         */
        public String getName()
        {
          return name;
        }

        /**
         * Returns the literal of the enumerator, which is its string representation.
         * @return the literal of the enumerator.
         * @generated
         */
        public String getLiteral()
        {
          return literal;
        }

        /**
         * Returns the literal value of the enumerator, which is its string representation.
         * @return the literal value of the enumerator.
         * @generated
         */
        @Override
        public String toString()
        {
                return literal;
        }
} //LampType
