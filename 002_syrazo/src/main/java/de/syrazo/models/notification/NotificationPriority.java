package de.syrazo.models.notification;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Notification Priority</b></em>',
 * and utility methods for working with them.
 *
 * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotificationPriority()
 * @model
 * @generated
 */
public enum NotificationPriority implements Enumerator
{
        /**
         * The '<em><b>Normal</b></em>' literal object.
         * @generated
         * @ordered
         */
        NORMAL(0, "Normal", "Normal"),

        /**
         * The '<em><b>High</b></em>' literal object.
         * @generated
         * @ordered
         */
        HIGH(1, "High", "High");

        /**
         * The '<em><b>Normal</b></em>' literal value.
         * @see #NORMAL
         * @model name="Normal"
         * @generated
         * @ordered
         */
        public static final int NORMAL_VALUE = 0;

        /**
         * The '<em><b>High</b></em>' literal value.
         * @see #HIGH
         * @model name="High"
         * @generated
         * @ordered
         */
        public static final int HIGH_VALUE = 1;

        /**
         * An array of all the '<em><b>Notification Priority</b></em>' enumerators.
         * @generated
         */
        private static final NotificationPriority[] VALUES_ARRAY =
                new NotificationPriority[]
                {
                        NORMAL,
                        HIGH,
                };

        /**
         * A public read-only list of all the '<em><b>Notification Priority</b></em>' enumerators.
         * @generated
         */
        public static final List<NotificationPriority> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

        /**
         * Returns the '<em><b>Notification Priority</b></em>' literal with the specified integer value.
         * @param value the value of the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static NotificationPriority get(int value)
        {
                switch (value)
                {
                        case NORMAL_VALUE: return NORMAL;
                        case HIGH_VALUE: return HIGH;
                }
                return null;
        }

        /**
         * Returns the '<em><b>Notification Priority</b></em>' literal with the specified literal value.
         * @param literal the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static NotificationPriority get(String literal)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        NotificationPriority result = VALUES_ARRAY[i];
                        if (result.toString().equals(literal))
                        {
                                return result;
                        }
                }
                return null;
        }

        /**
         * Returns the '<em><b>Notification Priority</b></em>' literal with the specified name.
         * @param name the name.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static NotificationPriority getByName(String name)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        NotificationPriority result = VALUES_ARRAY[i];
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
        private NotificationPriority(int value, String name, String literal)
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
} //NotificationPriority
