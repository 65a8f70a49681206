package de.syrazo.models.notification.util;

import de.syrazo.models.notification.Notification;

import org.eclipse.emf.common.util.EList;

/**
 * Utility class containing useful functions for the Notification model
 */
public final class NotificationUtility {

	/**
	 * Throws so that even reflective instantiation fails; the class only offers static helpers.
	 */
	private NotificationUtility() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Retrieves the current answer selected by the user.
	 * 
	 * @param notification
	 *            Notification for which the answer should be retrieved
	 * @return String matching the answer selected by the user
	 */
	public static String getAnswer(Notification notification) {
		if (notification == null) {
			throw new IllegalArgumentException(
					"'notification' argument must not be null");
		}

		// A negative index means no answer has been selected yet, so null is returned rather than
		// failing.
		int selectedAnswer = notification.getSelectedAnswer();
		if (selectedAnswer < 0) {
			return null;
		}

		EList<String> answers = notification.getAnswers();
		if (answers == null || answers.isEmpty()) {
			return null;
		}
		// An index past the end yields null instead of an IndexOutOfBoundsException.
		if (selectedAnswer >= answers.size()) {
			return null;
		}

		return answers.get(selectedAnswer);
	}

}
