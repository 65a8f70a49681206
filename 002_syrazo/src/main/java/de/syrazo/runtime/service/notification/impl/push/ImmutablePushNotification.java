/*
 * Holds one push notification: id, title, content, target box id and the set of recipient user
 * identifiers. Callers create a Builder with id, title and content, add or remove recipients, and
 * then call build with the box id. The private constructor copies the builder's recipient set, so
 * later builder changes never reach a built notification, and one builder can build several
 * notifications, e.g. one per box. Equality compares these five values against any
 * PushNotification through its getters.
 */
package de.syrazo.runtime.service.notification.impl.push;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.commons.lang3.Validate;

/**
 * Immutable implementation of the {@link PushNotification} interface.
 */
@ThreadSafe
public final class ImmutablePushNotification implements PushNotification {

    /**
     * Builder for {@link PushNotification}s that can be used to add receivers
     * (users) of the notification one by one.
     */
    @NotThreadSafe
    public static final class Builder {

        /**
         * Set once in the constructor and passed unchanged to every notification this builder
         * builds; only the recipient set changes between builds.
         */
        @Nonnull
        private final String notificationId;
        @Nonnull
        private final String title;
        @Nonnull
        private final String content;
        @Nonnull
        private final Set<String> users = new HashSet<>();

        public Builder(@Nonnull final String notificationIdentifier, @Nonnull final String notificationTitle, @Nonnull final String notificationContent) {
            this.notificationId = Validate.notNull(notificationIdentifier, "'notificationIdentifier' must not be null");
            this.title = Validate.notNull(notificationTitle, "'notificationTitle' must not be null");
            this.content = Validate.notNull(notificationContent, "'notificationContent' must not be null");
        }

        /**
         * Returns true only if the identifier was not yet a recipient; a duplicate leaves the set
         * unchanged and returns false.
         */
        public boolean addRecipient(@Nonnull final String userIdentifier) {
            Validate.notNull(userIdentifier, "'userIdentifier' must not be null");
            return this.users.add(userIdentifier);
        }

        /**
         * The box id is not kept in the builder, so each build call chooses its own box.
         */
        @Nonnull
        public PushNotification build(@Nonnull final String boxId) {
            Validate.notNull(boxId, "'boxId' must not be null");
            return new ImmutablePushNotification(this, boxId);
        }

        /**
         * Returns false if the identifier was not a recipient, leaving the set unchanged.
         */
        public boolean removeRecipient(@Nonnull final String userIdentifier) {
            Validate.notNull(userIdentifier, "'userIdentifier' must not be null");
            return this.users.remove(userIdentifier);
        }

    }

    @Nonnull
    private final String notificationId;
    @Nonnull
    private final String title;
    @Nonnull
    private final String content;
    @Nonnull
    private final String boxId;
    @Nonnull
    private final Set<String> recipients;

    private ImmutablePushNotification(@Nonnull final Builder builder, @Nonnull final String boxIdentifier) {
        this.notificationId = builder.notificationId;
        this.title = builder.title;
        this.content = builder.content;
        this.boxId = boxIdentifier;
        // Copies the builder's set so the notification does not share it with the builder.
        this.recipients = new HashSet<>(builder.users);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushNotification)) {
            return false;
        }
        final PushNotification other = (PushNotification) obj;
        if (!this.notificationId.equals(other.getNotificationId())) {
            return false;
        }
        if (!this.boxId.equals(other.getBoxId())) {
            return false;
        }
        if (!this.title.equals(other.getTitle())) {
            return false;
        }
        if (!this.content.equals(other.getContent())) {
            return false;
        }
        // Set equality ignores order, so recipients {a, b} equal {b, a}.
        if (!this.recipients.equals(other.getRecipients())) {
            return false;
        }
        return true;
    }

    @Override
    @Nonnull
    public String getBoxId() {
        return this.boxId;
    }

    @Override
    @Nonnull
    public String getContent() {
        return this.content;
    }

    @Override
    @Nonnull
    public String getNotificationId() {
        return this.notificationId;
    }

    @Override
    @Nonnull
    public Set<String> getRecipients() {
        // Returns a fresh copy on every call, so a caller that modifies the result leaves this
        // notification's recipients unchanged.
        return new HashSet<>(this.recipients);
    }

    @Override
    @Nonnull
    public String getTitle() {
        return this.title;
    }

    /**
     * Combines the same five values that equals compares, so equal instances of this class get the
     * same hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + this.boxId.hashCode();
        result = prime * result + this.content.hashCode();
        result = prime * result + this.notificationId.hashCode();
        result = prime * result + this.recipients.hashCode();
        result = prime * result + this.title.hashCode();
        return result;
    }

    /**
     * Leaves out box id and content.
     */
    @Override
    public String toString() {
        return String.format("%s[notificationId='%s',title='%s',recipients='%s']", this.getClass().getSimpleName(), this.notificationId, this.title, this.recipients);
    }

}
