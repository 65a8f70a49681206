package de.syrazo.models.hccui.util;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.common.util.patterns.CollectionElementAdder;
import de.syrazo.models.common.util.patterns.ElementSelector;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.metadata.HCCUIFactory;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EObject;

/**
 * Static helpers for searching and building an HCCUI tree: an HCCUI holds areas, an area holds
 * levels, a level holds containers, and a container holds items. Every lookup returns the first
 * match in iteration order, or null when nothing matches.
 */
public final class HCCUIModelUtility {

    /**
     * Matches an element whose own identifier equals the expected value. The comparison runs on
     * the expected value, so an element with a null identifier gives false instead of throwing.
     */
    private static final class HCCUIElementIdentifierSelector implements ElementSelector<HCCUIElement> {
        private final String expectedValue;

        private HCCUIElementIdentifierSelector(@Nonnull String expectedIdentifier) {
            this.expectedValue = Validate.notNull(expectedIdentifier, "'expectedIdentifier' must not be null");
        }

        @Override
        public boolean check(HCCUIElement instance) {
            return this.expectedValue.equals(instance.getIdentifier());
        }
    }

    /**
     * Matches an element by its model element identifier rather than its own identifier. Like the
     * other selector, an element whose value is null never matches.
     */
    private static final class HCCUIElementModeElementIdentifierSelector implements ElementSelector<HCCUIElement> {
        private final String expectedValue;

        private HCCUIElementModeElementIdentifierSelector(@Nonnull String expectedIdentifier) {
            this.expectedValue = Validate.notNull(expectedIdentifier, "'expectedIdentifier' must not be null");
        }

        @Override
        public boolean check(HCCUIElement instance) {
            return this.expectedValue.equals(instance.getModelElementIdentifier());
        }
    }

    private HCCUIModelUtility() {
    }

    /**
     * Returns the {@link Area} that contains the given {@link HCCUIElement}.
     * <p>
     * <p>
     * This method also returns an area if the given element is contained in another element, that is contained in the given
     * area.
     * </p>
     *
     * @param element
     *         The {@link HCCUIElement} whose {@link Area} is to be returned. Must not be <code>null</code>.
     *
     * @return Returns the {@link Area} that contains the given {@link HCCUIElement} or <code>null</code> if there is no such
     * {@link Area}.
     */
    @Nullable
    public static Area getArea(@Nonnull HCCUIElement element) {
        return getContainer(element, Area.class);
    }

    /**
     * Searches every level of the area in order and returns the first container whose identifier
     * matches, or null.
     */
    @Nullable
    public static Container getContainerForIdentifier(@Nonnull Area area, @Nonnull String identifier) {
        return getContainer(area, byIdentifier(identifier));
    }

    /**
     * Searches every area and then every level below it, so a duplicate identifier in two areas
     * resolves to the one in the earlier area.
     */
    @Nullable
    public static Container getContainerForIdentifier(@Nonnull HCCUI hccui, @Nonnull String identifier) {
        return getContainer(hccui, byIdentifier(identifier));
    }

    /**
     * The containers are iterated over a flat copy, so concurrent changes to the level's list do
     * not disturb the search.
     */
    @Nullable
    public static Container getContainerForIdentifier(@Nonnull Level level, @Nonnull String identifier) {
        Validate.notNull(level, "level argument must not be null");
        Iterable<Container> copyItems = GenericModelUtility.flatcopyManyFeature(level.getContainers());
        return getHCCUIElementForIdentifier(copyItems, identifier);
    }

    @Nullable
    public static Container getContainerForModelElementIdentifier(@Nonnull Area area, @Nonnull String identifier) {
        return getContainer(area, byModelElementIdentifier(identifier));
    }

    @Nullable
    public static Container getContainerForModelElementIdentifier(@Nonnull HCCUI hccui, @Nonnull String identifier) {
        return getContainer(hccui, byModelElementIdentifier(identifier));
    }

    /**
     * Only the level's direct containers are searched; items inside those containers are never
     * considered.
     */
    @Nullable
    public static Container getContainerForModelElementIdentifier(@Nonnull Level level, @Nonnull String identifier) {
        return getContainer(level, byModelElementIdentifier(identifier));
    }

    /**
     * Returns the {@link HCCUI} instance that contains the given {@link HCCUIElement}.
     * <p>
     * <p>
     * This method also returns a HCCUI if the given element is contained in another element, that is contained in the given
     * HCCUI element.
     * </p>
     *
     * @param element
     *         The {@link HCCUIElement} whose {@link HCCUI} instance is to be returned. Must not be <code>null</code>.
     *
     * @return Returns the HCCUI instance that contains the given {@link HCCUIElement} or <code>null</code> if there is no
     * such {@link HCCUI} instance.
     */
    @Nullable
    public static HCCUI getHCCUI(@Nonnull HCCUIElement element) {
        return getContainer(element, HCCUI.class);
    }

    /**
     * Returns the {@link HCCUIElement} in the given iterable that has the given identifier.
     *
     * @param elements
     *         Iterable of {@link HCCUIElement}s to look for the {@link HCCUIElement} that has the identifier. Must not be
     *         <code>null</code>.
     * @param identifier
     *         The identifier to search for. Must not be <code>null</code>.
     * @param <E>
     *         Concrete type of {@link HCCUIElement}.
     *
     * @return The found {@link HCCUIElement} or <code>null</code>, if it could not be found.
     */
    @Nullable
    public static <E extends HCCUIElement> E getHCCUIElementForIdentifier(@Nonnull Iterable<? extends E> elements, @Nonnull String identifier) {
        return select(elements, byIdentifier(identifier));
    }

    /**
     * Returns the {@link HCCUIElement} in the given iterable whose model element has the given identifier.
     *
     * @param elements
     *         Iterable of {@link HCCUIElement}s to look for the {@link HCCUIElement} whose model element has the identifier.
     *         Must not be <code>null</code>.
     * @param modelElementIdentifier
     *         Identifier of the model element to look for. Must not be <code>null</code>.
     * @param <E>
     *         Concrete type of {@link HCCUIElement}.
     *
     * @return The found {@link HCCUIElement} or <code>null</code>, if it could not be found.
     */
    @Nullable
    public static <E extends HCCUIElement> E getHCCUIElementForModelElementIdentifier(@Nonnull Iterable<? extends E> elements,
                                                                                      @Nonnull String modelElementIdentifier) {
        return select(elements, byModelElementIdentifier(modelElementIdentifier));
    }

    /**
     * Returns the {@link Item} with the given identifier in the given {@link Area}.
     *
     * @param area
     *         The {@link Area} to look for the {@link Item} with the given identifier in. Must not be <code>null</code>.
     * @param identifier
     *         The identifier of the {@link Item} to look for. Must not be <code>null</code>.
     *
     * @return The {@link Item} with the given identifier in the given {@link Area} or <code>null</code> if there is no such
     * {@link Item} in the given {@link Area}.
     */
    @Nullable
    public static Item getItemForIdentifier(@Nonnull Area area, @Nonnull String identifier) {
        return getItem(area, byIdentifier(identifier));
    }

    /**
     * Only the direct items of the container are checked, because items have no children in this
     * tree.
     */
    @Nullable
    public static Item getItemForIdentifier(@Nonnull Container container, @Nonnull String identifier) {
        return getItem(container, byIdentifier(identifier));
    }

    /**
     * Walks area, level, container and item in that order, and returns the first hit in that
     * depth-first order.
     */
    @Nullable
    public static Item getItemForIdentifier(@Nonnull HCCUI hccui, @Nonnull String identifier) {
        return getItem(hccui, byIdentifier(identifier));
    }

    @Nullable
    public static Item getItemForIdentifier(@Nonnull Level level, @Nonnull String identifier) {
        return getItem(level, byIdentifier(identifier));
    }

    /**
     * Returns the {@link Item} with the given model element identifier in the given {@link Area}.
     *
     * @param area
     *         The {@link Area} to look for the {@link Item} with the given model element identifier in. Must not be
     *         <code>null</code>.
     * @param identifier
     *         The model element identifier of the {@link Item} to look for. Must not be <code>null</code>.
     *
     * @return The {@link Item} with the given model element identifier in the given {@link Area} or <code>null</code> if
     * there is no such {@link Item} in the given {@link Area}.
     */
    @Nullable
    public static Item getItemForModelElementIdentifier(@Nonnull Area area, @Nonnull String identifier) {
        return getItem(area, byModelElementIdentifier(identifier));
    }

    /**
     * Returns the {@link Item} with the given model element identifier in the given {@link Container}.
     *
     * @param container
     *         The {@link Container} to look for the {@link Item} with the given model element identifier in. Must not be
     *         <code>null</code>.
     * @param identifier
     *         The model element identifier of the {@link Item} to look for. Must not be <code>null</code>.
     *
     * @return The {@link Item} with the given model element identifier in the given {@link Container} or <code>null</code>
     * if there is no such {@link Item} in the given {@link Container}.
     */
    @Nullable
    public static Item getItemForModelElementIdentifier(@Nonnull Container container, @Nonnull String identifier) {
        return getItem(container, byModelElementIdentifier(identifier));
    }

    @Nullable
    public static Item getItemForModelElementIdentifier(@Nonnull HCCUI hccui, @Nonnull String identifier) {
        return getItem(hccui, byModelElementIdentifier(identifier));
    }

    @Nullable
    public static Item getItemForModelElementIdentifier(@Nonnull Level level, @Nonnull String identifier) {
        return getItem(level, byModelElementIdentifier(identifier));
    }

    /**
     * Gets the {@link Container} with the <code>identifier</code> from the given <code>level</code>. If such a
     * {@link Container} doest not exist it is created and added to the <code>level</code>.
     *
     * @param level
     *         Level to which the container belongs. Must not be <code>null</code>.
     * @param identifier
     *         Identifier of the container to be returned or created. Must not be <code>null</code>.
     * @param title
     *         Title of the container to be returned or created. Must not be <code>null</code>.
     * @param template
     *         Template of the container to be created, or new template and detailsTemplate of the existing container. Must not
     *         be <code>null</code>.
     * @param detailsTemplate
     *         Details template of the container to be created, or new detailsTemplate of the existing container. Can be
     *         <code>null</code>.
     *
     * @return Returns the appropriate container. Never <code>null</code>.
     */
    @Nonnull
    public static Container getOrCreateContainer(@Nonnull Level level, @Nonnull String identifier, @Nonnull String title,
                                                 @Nonnull String template, @Nullable String detailsTemplate) {
        // These checks run before anything else, so a null argument fails before the level's list
        // is read or changed. The detailsTemplate argument is left unchecked because null is
        // allowed there.
        Validate.notNull(level, "level argument must not be null");
        Validate.notNull(template, "template argument must not be null");
        Validate.notNull(identifier, "containerIdentifier argument must not be null");
        Validate.notNull(title, "containerTitle argument must not be null");

        Collection<Container> containers = level.getContainers();
        // The adder is only asked for an instance when no container with this identifier exists
        // yet. A new container is therefore built with all four values already set.
        CollectionElementAdder<Container> adder = new CollectionElementAdder<Container>() {
            @Override
            @Nonnull
            public Container getInstance() {
                Container e = HCCUIFactory.eINSTANCE.createContainer();
                e.setIdentifier(identifier);
                e.setTitle(title);
                e.setTemplate(template);
                e.setDetailsTemplate(detailsTemplate);
                return e;
            }
        };

        // The selector matches by identifier only, so an existing container with the same
        // identifier is reused no matter what its title or templates are.
        Container container = GenericModelUtility.getOrCreate(containers, byIdentifier(identifier), adder);

        // Title and templates are overwritten even on a container that was just found. A caller's
        // values always win, and a null detailsTemplate clears the existing one. The lock is held
        // on the container, so writers going through this method apply the three values as one
        // group.
        synchronized (container) {
            container.setTitle(title);
            container.setTemplate(template);
            container.setDetailsTemplate(detailsTemplate);
        }
        return container;
    }

    /**
     * Gets the {@link Level} with the <code>identifier</code> from the given <code>area</code>. If such a {@link Level} does
     * nor exist it is created and added to the <code>area</code>.
     *
     * @param area
     *         Area to which the level belongs. Must not be <code>null</code>.
     * @param identifier
     *         Identifier of the level to be returned or created. Must not be <code>null</code>.
     * @param title
     *         Title of the level to be returned or created. Must not be <code>null</code>.
     *
     * @return Returns the appropriate level. Never <code>null</code>.
     */
    @Nonnull
    public static Level getOrCreateLevel(@Nonnull Area area, @Nonnull String identifier, @Nonnull String title) {
        // All three arguments are required, and a level carries only an identifier and a title.
        Validate.notNull(area, "area must not be null");
        Validate.notNull(identifier, "identifier must not be null");
        Validate.notNull(title, "title must not be null");

        Collection<Level> levels = area.getLevels();
        CollectionElementAdder<Level> adder = new CollectionElementAdder<Level>() {
            @Override
            @Nonnull
            public Level getInstance() {
                Level e = HCCUIFactory.eINSTANCE.createLevel();
                e.setIdentifier(identifier);
                e.setTitle(title);
                return e;
            }
        };

        // An existing level with this identifier is reused. Its title is then replaced with the
        // given one under the level's lock, as in getOrCreateContainer.
        Level level = GenericModelUtility.getOrCreate(levels, byIdentifier(identifier), adder);
        synchronized (level) {
            level.setTitle(title);
        }
        return level;
    }

    /**
     * Returns a string representation of the given {@link HCCUI}.
     *
     * @param hccUI
     *         The {@link HCCUI} to print as a string. Must not be <code>null</code>.
     *
     * @return A string representing the given {@link HCCUI}. Never <code>null</code>.
     */
    @Nonnull
    public static String toString(@Nonnull HCCUI hccUI) {
        // Produces one line per element with tab indentation by depth: an area at 0 tabs, a level
        // at 1, a container at 2 and an item at 3. A null identifier or title is printed as the
        // text null.
        Validate.notNull(hccUI, "hccUI must not be null");

        StringBuilder result = new StringBuilder();
        for (Area area : hccUI.getAreas()) {
            result.append(area.eClass().getName());
            result.append(" identifier='").append(area.getIdentifier()).append("'");
            result.append(" title='").append(area.getTitle()).append("'");
            result.append('\n');
            for (Level level : area.getLevels()) {
                result.append('\t');
                result.append(level.eClass().getName());
                result.append(" identifier='").append(level.getIdentifier()).append("'");
                result.append(" title='").append(level.getTitle()).append("'");
                result.append('\n');
                for (Container container : level.getContainers()) {
                    result.append("\t\t");
                    result.append(container.eClass().getName());
                    result.append(" identifier='").append(container.getIdentifier()).append("'");
                    result.append(" title='").append(container.getTitle()).append("'");
                    result.append('\n');
                    for (Item item : container.getItems()) {
                        result.append("\t\t\t");
                        result.append(item.eClass().getName());
                        result.append(" identifier='").append(item.getIdentifier()).append("'");
                        result.append(" title='").append(item.getTitle()).append("'");
                        result.append('\n');
                    }
                }
            }
        }
        return result.toString();
    }

    /**
     * This check runs before the selector is built, so a null identifier fails with this message
     * before any tree is walked.
     */
    @Nonnull
    private static ElementSelector<HCCUIElement> byIdentifier(String identifier) {
        Validate.notNull(identifier, "identifier argument must not be null");
        return new HCCUIElementIdentifierSelector(identifier);
    }

    @Nonnull
    private static ElementSelector<HCCUIElement> byModelElementIdentifier(String identifier) {
        Validate.notNull(identifier, "identifier argument must not be null");
        return new HCCUIElementModeElementIdentifierSelector(identifier);
    }

    /**
     * Levels are iterated over a flat copy of the area's list, and the search stops at the first
     * level that yields a match.
     */
    @Nullable
    private static Container getContainer(@Nonnull Area area, @Nonnull ElementSelector<? super Container> selector) {
        Validate.notNull(area, "area argument must not be null");
        Iterable<Level> copyLevels = GenericModelUtility.flatcopyManyFeature(area.getLevels());
        for (Level level : copyLevels) {
            Container container = getContainer(level, selector);
            if (container != null) {
                return container;
            }
        }
        return null;
    }

    @Nullable
    private static Container getContainer(@Nonnull HCCUI hccui, @Nonnull ElementSelector<? super Container> selector) {
        Validate.notNull(hccui, "hccui argument must not be null");
        Iterable<Area> copyAreas = GenericModelUtility.flatcopyManyFeature(hccui.getAreas());
        for (Area area : copyAreas) {
            Container container = getContainer(area, selector);
            if (container != null) {
                return container;
            }
        }
        return null;
    }

    /**
     * Walks from the element's parent upward and returns the nearest ancestor of the requested
     * class. The element itself is never returned, even when it is of that class.
     */
    private static <E> E getContainer(@Nonnull HCCUIElement element, @Nonnull Class<E> containerClass) {
        Validate.notNull(element, "element argument must not be null");
        EObject container = element;
        // walk up the containment hierarchy as long as it consists of HCCUI elements
        do {
            // The loop stops at the root, where the parent is null.
            container = container.eContainer();
            if (container == null) {
                break;
            }
            if (containerClass.isInstance(container)) {
                return containerClass.cast(container);
            }
        } while (container instanceof HCCUIElement);
        return null;
    }

    private static Container getContainer(@Nonnull Level level, @Nonnull ElementSelector<? super Container> selector) {
        Validate.notNull(level, "level argument must not be null");
        Iterable<Container> copyItems = GenericModelUtility.flatcopyManyFeature(level.getContainers());
        return select(copyItems, selector);
    }

    /**
     * Searches level by level, and inside each level container by container. The first matching
     * item wins.
     */
    @Nullable
    private static Item getItem(@Nonnull Area area, @Nonnull ElementSelector<? super Item> selector) {
        Validate.notNull(area, "area argument must not be null");
        Iterable<Level> copyLevels = GenericModelUtility.flatcopyManyFeature(area.getLevels());
        for (Level level : copyLevels) {
            Item item = getItem(level, selector);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    @Nullable
    private static Item getItem(@Nonnull Container container, @Nonnull ElementSelector<? super Item> selector) {
        Validate.notNull(container, "container argument must not be null");
        Iterable<Item> copyItems = GenericModelUtility.flatcopyManyFeature(container.getItems());
        return select(copyItems, selector);
    }

    @Nullable
    private static Item getItem(@Nonnull HCCUI hccui, @Nonnull ElementSelector<? super Item> selector) {
        Validate.notNull(hccui, "hccui argument must not be null");
        Iterable<Area> copyAreas = GenericModelUtility.flatcopyManyFeature(hccui.getAreas());
        for (Area area : copyAreas) {
            Item item = getItem(area, selector);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    @Nullable
    private static Item getItem(@Nonnull Level level, @Nonnull ElementSelector<? super Item> selector) {
        Validate.notNull(level, "level argument must not be null");
        Iterable<Container> copyContainers = GenericModelUtility.flatcopyManyFeature(level.getContainers());
        for (Container container : copyContainers) {
            Item item = getItem(container, selector);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /**
     * The iterable is searched as given, and null comes back when no element matches.
     */
    @Nullable
    private static <E extends HCCUIElement> E select(@Nonnull Iterable<? extends E> elements, @Nonnull ElementSelector<? super E> selector) {
        return GenericModelUtility.getOrNull(elements, selector);
    }

}
