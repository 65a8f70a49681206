package de.syrazo.common.i18n;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Factory for getting access to localized messages for a given
 * bundle base and locale.
 * Localizers are cached per locale.
 */
public final class ResourceBundleMessageLocalizerFactory {

	/**
	 * {@link MessageLocalizer} implementation based on
	 * {@link java.util.ResourceBundle}s.
	 */
	private static final class ResourceBundleMessageLocalizer
			implements MessageLocalizer {
		/**
		 * The bundle.
		 */
		private final ResourceBundle bundle;
		/**
		 * The bundle's base name as provided on construction.
		 */
		private final String bundleBaseName;
		/**
		 * Message keys.
		 */
		private final Set<String> keys;

		/**
		 * Constructor.
		 * @param baseName resource bundle base name.
		 * @param locale locale.
		 */
		ResourceBundleMessageLocalizer(
				final String baseName,
				final Locale locale) {
			if (baseName == null) {
				throw new IllegalArgumentException("'baseName' argument must not be null");
			}
			if (locale == null) {
				throw new IllegalArgumentException("'locale' argument must not be null");
			}
			// Throws MissingResourceException when no bundle exists for the base name. A bad base
			// name therefore surfaces here as an unchecked exception, not as
			// LocalizedMessageUnknown.
			this.bundle = ResourceBundle.getBundle(baseName, locale);
			this.bundleBaseName = baseName;
			// Keys are copied once. ResourceBundle.getKeys also yields the keys of parent bundles,
			// so fallback keys count as present. hasMessage and getAllMessageKeys consult only
			// this snapshot.
			final Set<String> modifiableKeys = new HashSet<>();
			final Enumeration<String> bundleKeys = this.bundle.getKeys();
			while(bundleKeys.hasMoreElements()) {
				modifiableKeys.add(bundleKeys.nextElement());
			}
			this.keys = Collections.unmodifiableSet(modifiableKeys);
		}

		/**
		 * Gets a localized message, looked up
		 * via its <code>messageKey</code> in the bundle
		 * identified by the base name on construction.
		 * Uses the locale provided on construction.
		 * @param messageKey key to look up.
		 * @return the localized message.
		 * @throws LocalizedMessageUnknown if no message was found.
		 * The key and bundle name are included in the exception message.
		 */
		@Override
		public String getMessage(
				final String messageKey) throws
				LocalizedMessageUnknown {
			if (messageKey == null) {
				throw new IllegalArgumentException("'messageKey' argument must not be null");
			}
			try {
				return this.bundle.getString(messageKey);
			} catch (final MissingResourceException e) {
				throw new LocalizedMessageUnknown(
						String.format(
								"No localized message available for key '%s' in bundle '%s'. Returning key as message.",
								messageKey,
								this.bundleBaseName));
			}
		}

		/**
		 * Optionally gets a message for a given message key.
		 * @param messageKey
		 *            message key associated with the respective message.
		 * @param defaultValue default message in case the key is not found.
		 * @return localized message or the default value.
		 */
		@Override
		public String optMessage(
				final String messageKey,
				final String defaultValue) {
			if (messageKey == null) {
				throw new IllegalArgumentException("'messageKey' argument must not be null");
			}
			// Keys absent from the snapshot return defaultValue without asking the bundle.
			// defaultValue may be null and is then returned as null.
			if (!this.hasMessage(messageKey)) {
				return defaultValue;
			}
			try {
				return this.bundle.getString(messageKey);
			} catch (final MissingResourceException e) {
				return defaultValue;
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean hasMessage(final String messageKey) {
			// There is no null check here, so a null key yields false.
			return this.keys.contains(messageKey);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public Locale getLocale() {
			// This is the locale of the bundle actually loaded, which can differ from the
			// requested one after fallback. For example, asking for de_AT when only a de bundle
			// exists yields de.
			return this.bundle.getLocale();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public Set<String> getAllMessageKeys() {
			return this.keys;
		}
	}

	/**
	 * Keeps track of locale localizers.
	 */
	private final Map<Locale, MessageLocalizer> localizers = new HashMap<>();

	/**
	 * The base name of the bundle used.
	 */
	private final String baseName;

	/**
	 * Constructor.
	 * @param bunbleBaseClass base class for finding
	 * the respective bundle (see documentation of
	 * {@link java.util.ResourceBundle#getBundle(String, Locale)}
	 */
	public ResourceBundleMessageLocalizerFactory(
			final Class<?> bunbleBaseClass) {
		// The null check lives in getName because this(...) must be the first statement.
		this(getName(bunbleBaseClass));
	}

	/**
	 * Constructor.
	 * @param bunbleBaseName base class' fully
	 * qualified name for finding the respective
	 * bundle (see documentation of
	 * {@link java.util.ResourceBundle#getBundle(String, Locale)}
	 */
	public ResourceBundleMessageLocalizerFactory(
			final String bunbleBaseName) {
		if (bunbleBaseName == null) {
			throw new IllegalArgumentException("'bunbleBaseName' argument must not be null");
		}
		this.baseName = bunbleBaseName;
	}

	/**
	 * Gets the bundle name from the bundle base class.
	 * @param bunbleBaseClass base class.
	 * @return the bundle name.
	 */
	private static String getName(
			final Class<?> bunbleBaseClass) {
		if (bunbleBaseClass == null) {
			throw new IllegalArgumentException("'bunbleBaseClass' argument must not be null");
		}
		// This is the binary name, so a nested class Outer.Inner in package a.b yields
		// a.b.Outer$Inner.
		return bunbleBaseClass.getName();
	}

	/**
	 * Gets the message localizer for a given locale and the
	 * bundle base name or base class on construction, creating it if necessary.
	 * @param locale locale.
	 * @return the respective message localizer.
	 */
	public MessageLocalizer createMessageLocalizer(
			final Locale locale) {
		if (locale == null) {
			throw new IllegalArgumentException("'locale' argument must not be null");
		}
		// HashMap is not thread-safe, so lookup and insert happen under one lock, which keeps one
		// localizer per locale per factory. Bundle loading runs while the lock is held, so callers
		// asking for other locales wait.
		synchronized (this.localizers) {
			MessageLocalizer messageLocalizer = this.localizers.get(locale);
			if (messageLocalizer == null) {
				// If construction throws, nothing is cached and the next call tries again.
				messageLocalizer = new ResourceBundleMessageLocalizer(
						this.baseName, locale);
				this.localizers.put(locale, messageLocalizer);
			}
			return messageLocalizer;
		}
	}
}
