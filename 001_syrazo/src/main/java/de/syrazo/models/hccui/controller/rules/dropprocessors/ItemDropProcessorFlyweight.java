package de.syrazo.models.hccui.controller.rules.dropprocessors;

import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Simple {@link ItemDropProcessor} that handles item drop operations in a specific view.
 * Implements the flyweight design pattern.
 * 
 * @param <M> The type of the model context.
 */
public interface ItemDropProcessorFlyweight<M> {
	
	/**
	 * Processes an item drop operation.
	 * 
	 * @param container The {@link Container} associated with the {@link Item}
	 * that was dropped (not <tt>null</tt>).
	 * @param item The {@link Item} that was dropped (not <tt>null</tt>).
	 * @param instruction Optional additional drop instruction (text) on how to handle this drop operation.
	 * @param modelContext Non-visual model data object related to the area
	 * where the drop occurred.
	 */
	void processDrop(@Nonnull Container container, @Nonnull Item item,
			@Nullable String instruction, @Nonnull M modelContext);
}
