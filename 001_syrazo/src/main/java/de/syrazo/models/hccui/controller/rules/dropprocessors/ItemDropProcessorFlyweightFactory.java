package de.syrazo.models.hccui.controller.rules.dropprocessors;

import de.syrazo.models.hccui.LayoutZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Factory for {@link ItemDropProcessorFlyweight}s implementing the factory method design pattern.
 * 
 * @param <M> The type of the model context.
 *
 */
public interface ItemDropProcessorFlyweightFactory<M> {

	/**
	 * Returns the {@link ItemDropProcessorFlyweight} for the given item identifier {@link String}.
	 * 
	 * @param itemIdentifier Item model element type identifier {@link String}.
	 * @param gridZone HCCUI layout zone identifier.
	 * @return The corresponding {@link ItemDropProcessorFlyweight} or <tt>null</tt>.
	 */
	@Nullable
	ItemDropProcessorFlyweight<M> getProcessor(@Nonnull String itemIdentifier,
			@Nonnull LayoutZone gridZone);
}
