package de.syrazo.models.environment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '
 * <em><b>DoorType</b></em>', and utility methods for working with them.
 *
 * @see de.syrazo.models.environment.EnvironmentPackage#getDoorType()
 * @model
 * @generated
 */
public enum DoorType implements Enumerator
{
        /**
         * The '<em><b>Internal Door</b></em>' literal object.
         * @generated
         * @ordered
         */
        INTERNAL_DOOR(0, "InternalDoor", "InternalDoor"),

        /**
         * The '<em><b>Entry Door</b></em>' literal object.
         * @generated
         * @ordered
         */
        ENTRY_DOOR(1, "EntryDoor", "EntryDoor"),

        /**
         * The '<em><b>Garden Gate</b></em>' literal object.
         * @generated
         * @ordered
         */
        GARDEN_GATE(2, "GardenGate", "GardenGate"),

        /**
         * The '<em><b>Garage Door</b></em>' literal object.
         * @generated
         * @ordered
         */
        GARAGE_DOOR(3, "GarageDoor", "GarageDoor"),

        /**
         * The '<em><b>Garage Gate</b></em>' literal object.
         * @generated
         * @ordered
         */
        GARAGE_GATE(4, "GarageGate", "GarageGate");

        /**
         * The '<em><b>Internal Door</b></em>' literal value.
         * @see #INTERNAL_DOOR
         * @model name="InternalDoor"
         * @generated
         * @ordered
         */
        public static final int INTERNAL_DOOR_VALUE = 0;

        /**
         * The '<em><b>Entry Door</b></em>' literal value.
         * @see #ENTRY_DOOR
         * @model name="EntryDoor"
         * @generated
         * @ordered
         */
        public static final int ENTRY_DOOR_VALUE = 1;

        /**
         * The '<em><b>Garden Gate</b></em>' literal value.
         * @see #GARDEN_GATE
         * @model name="GardenGate"
         * @generated
         * @ordered
         */
        public static final int GARDEN_GATE_VALUE = 2;

        /**
         * The '<em><b>Garage Door</b></em>' literal value.
         * @see #GARAGE_DOOR
         * @model name="GarageDoor"
         * @generated
         * @ordered
         */
        public static final int GARAGE_DOOR_VALUE = 3;

        /**
         * The '<em><b>Garage Gate</b></em>' literal value.
         * @see #GARAGE_GATE
         * @model name="GarageGate"
         * @generated
         * @ordered
         */
        public static final int GARAGE_GATE_VALUE = 4;

        /**
         * An array of all the '<em><b>Door Type</b></em>' enumerators.
         * @generated
         */
        private static final DoorType[] VALUES_ARRAY =
                new DoorType[]
                {
                        INTERNAL_DOOR,
                        ENTRY_DOOR,
                        GARDEN_GATE,
                        GARAGE_DOOR,
                        GARAGE_GATE,
                };

        /**
         * A public read-only list of all the '<em><b>Door Type</b></em>' enumerators.
         * @generated
         */
        public static final List<DoorType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

        /**
         * Returns the '<em><b>Door Type</b></em>' literal with the specified integer value.
         * @param value the value of the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static DoorType get(int value)
        {
                switch (value)
                {
                        case INTERNAL_DOOR_VALUE: return INTERNAL_DOOR;
                        case ENTRY_DOOR_VALUE: return ENTRY_DOOR;
                        case GARDEN_GATE_VALUE: return GARDEN_GATE;
                        case GARAGE_DOOR_VALUE: return GARAGE_DOOR;
                        case GARAGE_GATE_VALUE: return GARAGE_GATE;
                }
                return null;
        }

        /**
         * Returns the '<em><b>Door Type</b></em>' literal with the specified literal value.
         * @param literal the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static DoorType get(String literal)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        DoorType result = VALUES_ARRAY[i];
                        if (result.toString().equals(literal))
                        {
                                return result;
                        }
                }
                return null;
        }

        /**
         * Returns the '<em><b>Door Type</b></em>' literal with the specified name.
         * @param name the name.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static DoorType getByName(String name)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        DoorType result = VALUES_ARRAY[i];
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
        private DoorType(int value, String name, String literal)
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

} //DoorType
