package de.syrazo.models.hccui.controller.apps;

import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.util.HCCUIModelUtility;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Places item models into one container per category within a level. A container is created on
 * first use and removed once it is empty.
 */
class CategorizingLevelController implements LevelController {
	/* Static fields */
	private static final Logger LOGGER = LoggerFactory.getLogger(CategorizingLevelController.class);
	/** 
	 * Format for identifiers of containers. The format requires one argument:
	 * the category text.
	 */
	private static final String CONTAINER_ID_FORMAT = "appContainer#%s";
	/**
	 * Containers in these levels are created without a details template.
	 */
	private static final String NO_DETAILS_TEMPLATE = null;
	
	/* Instance fields */
	/** The level which can contain the container of this controller. */
	private final Level level;
	private final String template;
	
	/**
	 * Creates a new level controller and manages the specified {@code containingLevel} of the HCC app area. 
	 * New containers are based on the specified {@code itemTemplate}.
	 * 
	 * @param containingLevel The level which can contain the container of this controller.
	 * @param itemTemplate The template used for each item.
	 */
	public CategorizingLevelController(final Level containingLevel, final String itemTemplate) {
		this.level = Validate.notNull(containingLevel, "containingLevel must not be null");
		this.template = Validate.notNull(itemTemplate, "itemTemplate must not be null");
	}
	
	/**
	 * Creates an identifier for a category depending on its title in HCC-UI
	 * 
	 * @param title title of the container which identifier should be retrieved
	 * @return computed identifier
	 */
	private static String createContainerIdentifier(final String title) {
		// For example, category "Tools" gives the container id "appContainer#Tools".
		return String.format(CONTAINER_ID_FORMAT, title);
	}
	
	@Override
	public final void addToCategory(final String category, final Item app) {
		Validate.notNull(category, "category must not be null");
		Validate.notEmpty(category, "category must not be empty");
		
		// The category text is used directly as the displayed name, without a localization lookup.
		final String localizedName = category;
		final String identifier = createContainerIdentifier(category);
		
		// obtain a managed container for the given category
		final Container container = HCCUIModelUtility.getOrCreateContainer(level, identifier, localizedName, 
				template, NO_DETAILS_TEMPLATE);
		// add entity to container
		container.addItem(app);
		
		LOGGER.trace("Obtained container '{}'. Localized title is '{}'.", identifier, localizedName);
	}

	@Override
	public final void removeFromCategory(final String category, final Item app) {
		Validate.notNull(category, "title must not be null");
		Validate.notEmpty(category, "title must not be empty");
		
		final String containerIdentifier = createContainerIdentifier(category);
		
		final EList<Container> containers = level.getContainers();
		final Container container = HCCUIModelUtility.getHCCUIElementForIdentifier(containers, containerIdentifier);
		// Precondition: the item was added to this category earlier, so the container exists. With
		// assertions disabled, a missing container fails at the synchronized block.
		assert (container != null) : "container must not be null";
		
		// synchronize and remove app and delete the container if required
		synchronized (container) {
			container.removeItem(app.getIdentifier());
			
			// An emptied category container is removed, so the level shows no empty categories.
			if (container.getItems().isEmpty()) {
				containers.remove(container);
				
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace("Removed container '{}' from level '{}'", 
							container.getTitle(), level.getTitle());
				}
			}
		}
	}
}
