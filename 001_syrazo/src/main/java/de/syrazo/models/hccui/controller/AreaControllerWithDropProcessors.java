/*
 * Area controller whose observer sends internal and external drops alike to one processDrop.
 * processDrop asks the flyweight factory for a processor chosen by the item's URL and the drop
 * zone, then runs it with the fixed model context. A missing processor or a processor failure is
 * logged rather than passed back to the area, so a bad drop never reaches the observer's caller.
 */
package de.syrazo.models.hccui.controller;

import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.AreaObserver;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.controller.rules.dropprocessors.ItemDropProcessorFlyweight;
import de.syrazo.models.hccui.controller.rules.dropprocessors.ItemDropProcessorFlyweightFactory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AreaControllerWithDropProcessors<M> extends AbstractAreaController {
	
	private final @Nonnull static Logger LOGGER = LoggerFactory.getLogger(AreaControllerWithDropProcessors.class);
	
	private final @Nonnull ItemDropProcessorFlyweightFactory<M> factory;
	private final @Nonnull M context;
	
	public AreaControllerWithDropProcessors(
			final @Nonnull Area areaToControl,
			final @Nonnull ItemDropProcessorFlyweightFactory<M> dropProcessorFactory,
			final @Nonnull M modelContext) {
		// The super constructor registers the observer before factory and context are assigned.
		// This works because the observer reads them only when a drop arrives.
		super(areaToControl);
		this.factory = Validate.notNull(dropProcessorFactory, "'dropProcessorFactory' must not be null");
		this.context = Validate.notNull(modelContext, "'modelContext' must not be null");
	}
	
	private final void processDrop(
			final @Nonnull Item item,
			final @Nonnull Container container,
			final @Nonnull LayoutZone zone,
			final @Nullable String instruction) {
		Validate.notNull(item, "item argument must not be null");
		Validate.notNull(zone, "dropZone argument must not be null");		
		
		// Ask factory for a processor
		final ItemDropProcessorFlyweight<M> itemDropProcessor =
				factory.getProcessor(item.getUrl(), zone);
		// With no processor for this URL and zone combination, the drop is ignored after a
		// warning.
		if (itemDropProcessor == null) {
			LOGGER.warn("Ignoring drop of item '{}'. Factory did not return a processor for the drop.", item.getIdentifier());
			return;
		}
		
		// Process the drop
		try {
			itemDropProcessor.processDrop(container, item, instruction, context);
			LOGGER.debug("Processed drop of item '{}'", item.getIdentifier());
		} catch(final Throwable t) {
			LOGGER.error(
					"Failed to process drop of item '{}' into zone '{}' with instruction '{}' due to an unexpected error in the drop processor: {}",
					item.getIdentifier(),
					zone,
					instruction,
					t.getMessage(),
					t);
		}
		
	}

	@Override
	protected final AreaObserver getAreaObserver() {
		// Internal and external drops take the same path, so a processor cannot tell which of the
		// two it received.
		return new AreaObserver() {
			@Override
			public void internalDrop(
					final @Nonnull Item item,
					final @Nonnull Container container,
					final @Nonnull LayoutZone zone,
					final @Nullable String instruction) {
				processDrop(item, container, zone, instruction);
			}
			@Override
			public void externalDrop(
					final @Nonnull Item item,
					final @Nonnull Container container,
					final @Nonnull LayoutZone zone,
					final @Nullable String instruction) {
				processDrop(item, container, zone, instruction);
			}
		};
	}
	
	/**
	 * The same context object passed to the constructor, shared by every drop processed.
	 */
	protected final @Nonnull M getModelContext() { return context; }

}
