/*
 * Chooses which processor handles an item dropped into a rules container, based only on the zone
 * where it lands. A single shared instance creates one east and one west processor when it is
 * built. getProcessor then returns that same object on every call for the matching zone, and null
 * for any other zone. The dropped item's URL is checked for null but has no effect on which
 * processor is returned.
 */
package de.syrazo.models.hccui.controller.rules;

import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.controller.rules.dropprocessors.DeviceItemDropEastProcessor;
import de.syrazo.models.hccui.controller.rules.dropprocessors.DeviceItemDropWestProcessor;
import de.syrazo.models.hccui.controller.rules.dropprocessors.ItemDropProcessorFlyweight;
import de.syrazo.models.hccui.controller.rules.dropprocessors.ItemDropProcessorFlyweightFactory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * <p>
 * Default implementation of the {@link ItemDropProcessorFlyweightFactory}.
 * </p>
 * 
 */
public final class RuleContainerDropProcessorFactory implements ItemDropProcessorFlyweightFactory<RulesAreaModelContext> {

    /**
     * Created when the class loads, and the constructor is private, so this is the only instance
     * and every caller of getDefaultFactory shares its two processors.
     */
    @Nonnull private static final ItemDropProcessorFlyweightFactory<RulesAreaModelContext> DEFAULT_INSTANCE = new RuleContainerDropProcessorFactory();

    /**
     * <p>
     * Returns the default ItemDropProcessorFlyweightFactory.
     * </p>
     * 
     * @return the default ItemDropProcessorFlyweightFactory
     */
    @Nonnull
    public static ItemDropProcessorFlyweightFactory<RulesAreaModelContext> getDefaultFactory() {
        return DEFAULT_INSTANCE;
    }
    
    // =================================================================================================================
    // ATTRIBUTES

    private final ItemDropProcessorFlyweight<RulesAreaModelContext> eastProcessor;
    private final ItemDropProcessorFlyweight<RulesAreaModelContext> westProcessor;

    // =================================================================================================================
    // CONSTRUCTION

    private RuleContainerDropProcessorFactory() {
        super();
        // Both processors are built once here and handed out again on every drop in their zone, so
        // any state they keep is shared across all such drops.
        this.eastProcessor = new DeviceItemDropEastProcessor();
        this.westProcessor = new DeviceItemDropWestProcessor();
    }

    // =================================================================================================================
    // IMPLEMENTATION

    @Override
    @Nullable
    public ItemDropProcessorFlyweight<RulesAreaModelContext> getProcessor(
            @Nonnull final String itemURL, 
            @Nonnull final LayoutZone dropZone) {
        // Both checks throw before the zone is examined, so a null URL fails even though the URL
        // takes no part in choosing a processor.
        Validate.notNull(itemURL, "'itemURL' must not be null");
        Validate.notNull(dropZone, "'dropZone' must not be null");

        // For example, a drop in EAST returns eastProcessor; any zone other than EAST or WEST
        // falls through the default branch to return null.
        switch (dropZone) {
            case EAST: return this.eastProcessor;
            case WEST: return this.westProcessor;
            default: break;
        }

        return null;
    }
}
