package de.syrazo.models.notification;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Notification Status</b></em>',
 * and utility methods for working with them.
 *
 * @see de.syrazo.models.notification.metadata.NotificationPackage#getNotificationStatus()
 * @model
 * @generated
 */
public enum NotificationStatus implements Enumerator
{
        /**
         * The '<em><b>Unread</b></em>' literal object.
         * @generated
         * @ordered
         */
        UNREAD(0, "Unread", "Unread"),

        /**
         * The '<em><b>Read</b></em>' literal object.
         * @generated
         * @ordered
         */
        READ(1, "Read", "Read"),

        /**
         * The '<em><b>Answered</b></em>' literal object.
         * @generated
         * @ordered
         */
        ANSWERED(2, "Answered", "Answered"),

        /**
         * The '<em><b>Expired</b></em>' literal object.
         * @generated
         * @ordered
         */
        EXPIRED(3, "Expired", "Expired");

        /**
         * The '<em><b>Unread</b></em>' literal value.
         * @see #UNREAD
         * @model name="Unread"
         * @generated
         * @ordered
         */
        public static final int UNREAD_VALUE = 0;

        /**
         * The '<em><b>Read</b></em>' literal value.
         * @see #READ
         * @model name="Read"
         * @generated
         * @ordered
         */
        public static final int READ_VALUE = 1;

        /**
         * The '<em><b>Answered</b></em>' literal value.
         * @see #ANSWERED
         * @model name="Answered"
         * @generated
         * @ordered
         */
        public static final int ANSWERED_VALUE = 2;

        /**
         * The '<em><b>Expired</b></em>' literal value.
         * @see #EXPIRED
         * @model name="Expired"
         * @generated
         * @ordered
         */
        public static final int EXPIRED_VALUE = 3;

        /**
         * An array of all the '<em><b>Notification Status</b></em>' enumerators.
         * @generated
         */
        private static final NotificationStatus[] VALUES_ARRAY =
                new NotificationStatus[]
                {
                        UNREAD,
                        READ,
                        ANSWERED,
                        EXPIRED,
                };

        /**
         * A public read-only list of all the '<em><b>Notification Status</b></em>' enumerators.
         * @generated
         */
        public static final List<NotificationStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

        /**
         * Returns the '<em><b>Notification Status</b></em>' literal with the specified integer value.
         * @param value the value of the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static NotificationStatus get(int value)
        {
                switch (value)
                {
                        case UNREAD_VALUE: return UNREAD;
                        case READ_VALUE: return READ;
                        case ANSWERED_VALUE: return ANSWERED;
                        case EXPIRED_VALUE: return EXPIRED;
                }
                return null;
        }

        /**
         * Returns the '<em><b>Notification Status</b></em>' literal with the specified literal value.
         * @param literal the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static NotificationStatus get(String literal)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        NotificationStatus result = VALUES_ARRAY[i];
                        if (result.toString().equals(literal))
                        {
                                return result;
                        }
                }
                return null;
        }

        /**
         * Returns the '<em><b>Notification Status</b></em>' literal with the specified name.
         * @param name the name.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static NotificationStatus getByName(String name)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        NotificationStatus result = VALUES_ARRAY[i];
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
        private NotificationStatus(int value, String name, String literal)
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
} //NotificationStatus
