package de.syrazo.models.notification;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Notification Type</b></em>',
 * and utility methods for working with them.
 *
 * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotificationType()
 * @model
 * @generated
 */
public enum NotificationType implements Enumerator
{
        /**
         * The '<em><b>Info</b></em>' literal object.
         * @generated
         * @ordered
         */
        INFO(0, "Info", "Info"),

        /**
         * The '<em><b>Warning</b></em>' literal object.
         * @generated
         * @ordered
         */
        WARNING(1, "Warning", "Warning"),

        /**
         * The '<em><b>Error</b></em>' literal object.
         * @generated
         * @ordered
         */
        ERROR(2, "Error", "Error");

        /**
         * The '<em><b>Info</b></em>' literal value.
         * @see #INFO
         * @model name="Info"
         * @generated
         * @ordered
         */
        public static final int INFO_VALUE = 0;

        /**
         * The '<em><b>Warning</b></em>' literal value.
         * @see #WARNING
         * @model name="Warning"
         * @generated
         * @ordered
         */
        public static final int WARNING_VALUE = 1;

        /**
         * The '<em><b>Error</b></em>' literal value.
         * @see #ERROR
         * @model name="Error"
         * @generated
         * @ordered
         */
        public static final int ERROR_VALUE = 2;

        /**
         * An array of all the '<em><b>Notification Type</b></em>' enumerators.
         * @generated
         */
        private static final NotificationType[] VALUES_ARRAY =
                new NotificationType[]
                {
                        INFO,
                        WARNING,
                        ERROR,
                };

        /**
         * A public read-only list of all the '<em><b>Notification Type</b></em>' enumerators.
         * @generated
         */
        public static final List<NotificationType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

        /**
         * Returns the '<em><b>Notification Type</b></em>' literal with the specified integer value.
         * @param value the value of the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static NotificationType get(int value)
        {
                switch (value)
                {
                        case INFO_VALUE: return INFO;
                        case WARNING_VALUE: return WARNING;
                        case ERROR_VALUE: return ERROR;
                }
                return null;
        }

        /**
         * Returns the '<em><b>Notification Type</b></em>' literal with the specified literal value.
         * @param literal the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static NotificationType get(String literal)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        NotificationType result = VALUES_ARRAY[i];
                        if (result.toString().equals(literal))
                        {
                                return result;
                        }
                }
                return null;
        }

        /**
         * Returns the '<em><b>Notification Type</b></em>' literal with the specified name.
         * @param name the name.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static NotificationType getByName(String name)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        NotificationType result = VALUES_ARRAY[i];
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
        private NotificationType(int value, String name, String literal)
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
} //NotificationType
