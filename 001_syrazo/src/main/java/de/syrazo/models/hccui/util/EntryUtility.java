package de.syrazo.models.hccui.util;

import de.syrazo.models.hccui.Entry;
import de.syrazo.models.hccui.metadata.HCCUIFactory;

/**
 * Utility class for {@link Entry} objects.
 */
public final class EntryUtility {

	private EntryUtility() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Creates a new {@link Entry} with the given key and value.
	 * @param key The Entry's key.
	 * @param value The Entry's value.
	 * @return The newly created {@link Entry}.
	 */
	public static Entry getEntry(final String key, final String value) {
		// Key and value are set as given, including null. Each call returns a new Entry that has
		// no container yet.
		final Entry entry = HCCUIFactory.eINSTANCE.createEntry();
		entry.setKey(key);
		entry.setValue(value);

		return entry;
	}

}
