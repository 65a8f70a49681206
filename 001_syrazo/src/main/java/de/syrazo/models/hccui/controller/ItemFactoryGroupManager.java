package de.syrazo.models.hccui.controller;

import de.syrazo.models.hccui.Item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;

/**
 * Manager, which takes model elements and is able to provide their corresponding {@link ItemFactory}s. This
 * provides a quick access to initialized factories without requiring the user to know the specific model
 * element type. Beware, if a model element is an instance of more than one supported class, only one
 * of the matching {@link ItemFactory}s will be returned.
 *
 */
public final class ItemFactoryGroupManager<I extends Item> {
	
	/**
	 * Keyed by supported class; a later factory for the same class replaces an earlier one.
	 */
	private final Map<Class<?>, ItemFactory<I>> group = new HashMap<>();
	
	public ItemFactoryGroupManager(final Set<ItemFactory<I>> itemFactories) {
		Validate.notNull(itemFactories, "argument 'itemFactories' must not be null");
		for (final ItemFactory<I> factory : itemFactories) {
			this.group.put(factory.getClassOfSupportedModelElements(), factory);
		}
	}

	/**
	 * Returns the first factory whose class matches, in HashMap order, so with overlapping classes
	 * the choice is arbitrary; returns null if none match, including for null.
	 */
	public ItemFactory<I> getItemFactory(final Object modelElement) {
		for (final Map.Entry<Class<?>, ItemFactory<I>> itemFactoryEntry : group.entrySet()) {
			if (itemFactoryEntry.getKey().isInstance(modelElement)) {
				return itemFactoryEntry.getValue();
			}
		}
		return null;
	}
	
	public Set<ItemFactory<I>> getAllItemFactories() {
		// A copy, so changing it does not affect the manager.
		return new HashSet<>(group.values());
	}

}
