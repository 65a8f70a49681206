/*
 * Service API for sending notifications to users and reading each user's notification model. Each
 * send returns a Future of NotificationResult. That result says whether the notification expired,
 * was deleted, or was answered, with the chosen answer and the time it was chosen. The short
 * notify overload fills in the model element and push arguments and calls the full one, which
 * implementations provide.
 */
package de.syrazo.runtime.service.notification;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.models.notification.NotificationSet;
import de.syrazo.runtime.identifier.UserIdentifier;

import java.util.concurrent.Future;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface SYRAZONotificationServiceAccess extends IOLITEAPI {
	
	/**
	 * Instances can only come from the factory methods, since the constructor is private, and each
	 * one sets exactly one of the expired, deleted and answered flags.
	 */
	public static final class NotificationResult {
		
		/**
		 * Expired and deleted results carry no answer and use -1 as the selection timestamp, so
		 * one shared instance serves every caller.
		 */
		@Nonnull
		private static final NotificationResult EXPIRED = new NotificationResult(true, false, false, null, -1);
		
		@Nonnull
		private static final NotificationResult DELETED = new NotificationResult(false, true, false, null, -1);
		
		
		private final boolean exipired;
		private final boolean deleted;
		private final boolean answered;
		private final String answer;
		/**
		 * Epoch milliseconds when an answer was chosen, or -1 for the expired and deleted results.
		 */
		private final long selectionTimestamp;
		
		private NotificationResult(final boolean isExipired, final boolean isDeleted, final boolean isAnswered, final String selectedAnswer, final long timestamp) {
			this.exipired = isExipired;
			this.deleted = isDeleted;
			this.answered = isAnswered;
			this.answer = selectedAnswer;
			this.selectionTimestamp = timestamp;
		}
		
		@Nonnull
		public static NotificationResult answered(final @Nullable String answer, final long timestamp) {
			// Zero is accepted; only negative values, which clash with the -1 marker, are
			// rejected.
			if (timestamp < 0) {
				throw new IllegalArgumentException(String.format("timestamp must not be negative but was '%d'", timestamp));
			}
			// Answered can be true even when the answer is null.
			return new NotificationResult(false, false, true, answer, timestamp);
		}
		
		@Nonnull
		public static NotificationResult answeredNow(final @Nullable String answer) {
			// No check is needed here, because the current clock time is never negative.
			return new NotificationResult(false, false, true, answer, System.currentTimeMillis());
		}
		
		@Nonnull
		public static NotificationResult deleted() {
			return DELETED;
		}
		
		@Nonnull
		public static NotificationResult expired() {
			return EXPIRED;
		}
		
		@Nullable
		public String getAnswer() {
			return this.answer;
		}
		
		public long getSelectionTimestamp() {
			return this.selectionTimestamp;
		}
		
		public boolean isAnswered() {
			return this.answered;
		}
		
		public boolean isDeleted() {
			return this.deleted;
		}
		
		public boolean isExipired() {
			return this.exipired;
		}
	}
	
	
	
	// regular notification methods
	
	@Nonnull
	public NotificationSet getNotificationModel(final @Nonnull UserIdentifier userIdentifier);
	
	/**
	 * Short form without model element or push options.
	 */
	@Nonnull
	default Future<NotificationResult> notify(final @Nonnull UserIdentifier userIdentifier, final @Nonnull String title, final @Nonnull String content, final long expirationDate, final boolean usePopUp, final int type,
			@Nullable final String... answers) {
		// It passes null for the element identifier and icon and false for sendPush, and moves
		// type to its place after the icon.
		return notify(userIdentifier, title, content, expirationDate, usePopUp, null, null, type, false, answers);
	}
	
	@Nonnull
	Future<NotificationResult> notify(final @Nonnull UserIdentifier userIdentifier, final @Nonnull String title, final @Nonnull String content, final long expirationDate, final boolean usePopUp, @Nullable final String modelElementIdentifier, @Nullable final String modelElementIcon,
			final int type, final boolean sendPush, @Nullable final String... answers);
}
