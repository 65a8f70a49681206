package de.syrazo.models.environment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Room Type</b></em>',
 * and utility methods for working with them.
 *
 * @see de.syrazo.models.environment.EnvironmentPackage#getRoomType()
 * @model instanceClassName="de.syrazo.models.environment.RoomType"
 * @generated
 */
public enum RoomType implements Enumerator
{
        /**
         * The '<em><b>Undefined</b></em>' literal object.
         * @generated
         * @ordered
         */
        UNDEFINED(0, "Undefined", "Undefined"),

        /**
		 * The '<em><b>Bath</b></em>' literal object.
         * @generated
         * @ordered
         */
        BATH(1, "Bath", "Bath"),

        /**
		 * The '<em><b>Bedroom</b></em>' literal object.
         * @generated
         * @ordered
         */
        BEDROOM(2, "Bedroom", "Bedroom"),

        /**
		 * The '<em><b>Living Room</b></em>' literal object.
         * @generated
         * @ordered
         */
        LIVING_ROOM(3, "LivingRoom", "Living Room"),

        /**
		 * The '<em><b>Fitness Room</b></em>' literal object.
         * @generated
         * @ordered
         */
        FITNESS_ROOM(4, "FitnessRoom", "Fitness Room"),

        /**
         * The '<em><b>Office</b></em>' literal object.
         * @generated
         * @ordered
         */
        OFFICE(5, "Office", "Office"),

        /**
         * The '<em><b>Kitchen</b></em>' literal object.
         * @generated
         * @ordered
         */
        KITCHEN(6, "Kitchen", "Kitchen"),

	/**
         * The '<em><b>Corridor</b></em>' literal object.
         * @generated
         * @ordered
         */
        CORRIDOR(7, "Corridor", "Corridor"),

        /**
         * The '<em><b>Toilet</b></em>' literal object.
         * @generated
         * @ordered
         */
        TOILET(8, "Toilet", "Toilet"),

        /**
         * The '<em><b>Terrace</b></em>' literal object.
         * @generated
         * @ordered
         */
        TERRACE(9, "Terrace", "Terrace"),

        /**
         * The '<em><b>Stairway</b></em>' literal object.
         * @generated
         * @ordered
         */
        STAIRWAY(10, "Stairway", "Stairway"),

        /**
         * The '<em><b>Utility Room</b></em>' literal object.
         * @generated
         * @ordered
         */
        UTILITY_ROOM(11, "UtilityRoom", "UtilityRoom");

        /**
         * The '<em><b>Undefined</b></em>' literal value.
         * @see #UNDEFINED
         * @model name="Undefined"
         * @generated
         * @ordered
         */
        public static final int UNDEFINED_VALUE = 0;

        /**
		 * The '<em><b>Bath</b></em>' literal value.
         * @see #BATH
         * @model name="Bath"
         * @generated
         * @ordered
         */
        public static final int BATH_VALUE = 1;

        /**
		 * The '<em><b>Bedroom</b></em>' literal value.
         * @see #BEDROOM
         * @model name="Bedroom"
         * @generated
         * @ordered
         */
        public static final int BEDROOM_VALUE = 2;

        /**
		 * The '<em><b>Living Room</b></em>' literal value.
         * @see #LIVING_ROOM
         * @model name="LivingRoom"
         * @generated
         * @ordered
         */
        public static final int LIVING_ROOM_VALUE = 3;

        /**
		 * The '<em><b>Fitness Room</b></em>' literal value.
         * @see #FITNESS_ROOM
         * @model name="FitnessRoom"
         * @generated
         * @ordered
         */
        public static final int FITNESS_ROOM_VALUE = 4;

        /**
         * The '<em><b>Office</b></em>' literal value.
         * @see #OFFICE
         * @model name="Office"
         * @generated
         * @ordered
         */
        public static final int OFFICE_VALUE = 5;

        /**
         * The '<em><b>Kitchen</b></em>' literal value.
         * @see #KITCHEN
         * @model name="Kitchen"
         * @generated
         * @ordered
         */
        public static final int KITCHEN_VALUE = 6;

        /**
		 * The '<em><b>Corridor</b></em>' literal value.
         * @see #CORRIDOR
         * @model name="Corridor"
         * @generated
         * @ordered
         */
        public static final int CORRIDOR_VALUE = 7;

        /**
         * The '<em><b>Toilet</b></em>' literal value.
         * @see #TOILET
         * @model name="Toilet"
         * @generated
         * @ordered
         */
        public static final int TOILET_VALUE = 8;

        /**
         * The '<em><b>Terrace</b></em>' literal value.
         * @see #TERRACE
         * @model name="Terrace"
         * @generated
         * @ordered
         */
        public static final int TERRACE_VALUE = 9;

        /**
         * The '<em><b>Stairway</b></em>' literal value.
         * @see #STAIRWAY
         * @model name="Stairway"
         * @generated
         * @ordered
         */
        public static final int STAIRWAY_VALUE = 10;

        /**
         * The '<em><b>Utility Room</b></em>' literal value.
         * @see #UTILITY_ROOM
         * @model name="UtilityRoom"
         * @generated
         * @ordered
         */
        public static final int UTILITY_ROOM_VALUE = 11;

        /**
         * An array of all the '<em><b>Room Type</b></em>' enumerators.
         * @generated
         */
        private static final RoomType[] VALUES_ARRAY =
                new RoomType[]
                {
                        UNDEFINED,
                        BATH,
                        BEDROOM,
                        LIVING_ROOM,
                        FITNESS_ROOM,
                        OFFICE,
                        KITCHEN,
                        CORRIDOR,
                        TOILET,
                        TERRACE,
                        STAIRWAY,
                        UTILITY_ROOM,
                };

        /**
         * A public read-only list of all the '<em><b>Room Type</b></em>' enumerators.
         * @generated
         */
        public static final List<RoomType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

        /**
         * Returns the '<em><b>Room Type</b></em>' literal with the specified integer value.
         * @param value the value of the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static RoomType get(int value)
        {
                switch (value)
                {
                        case UNDEFINED_VALUE: return UNDEFINED;
                        case BATH_VALUE: return BATH;
                        case BEDROOM_VALUE: return BEDROOM;
                        case LIVING_ROOM_VALUE: return LIVING_ROOM;
                        case FITNESS_ROOM_VALUE: return FITNESS_ROOM;
                        case OFFICE_VALUE: return OFFICE;
                        case KITCHEN_VALUE: return KITCHEN;
                        case CORRIDOR_VALUE: return CORRIDOR;
                        case TOILET_VALUE: return TOILET;
                        case TERRACE_VALUE: return TERRACE;
                        case STAIRWAY_VALUE: return STAIRWAY;
                        case UTILITY_ROOM_VALUE: return UTILITY_ROOM;
                }
                return null;
        }

        /**
         * Returns the '<em><b>Room Type</b></em>' literal with the specified literal value.
         * @param literal the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static RoomType get(String literal)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        RoomType result = VALUES_ARRAY[i];
                        if (result.toString().equals(literal))
                        {
                                return result;
                        }
                }
                return null;
        }

        /**
         * Returns the '<em><b>Room Type</b></em>' literal with the specified name.
         * @param name the name.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static RoomType getByName(String name)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        RoomType result = VALUES_ARRAY[i];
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
        private RoomType(int value, String name, String literal)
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

} //RoomType
