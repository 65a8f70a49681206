/*
 * Keeps a working set of elements for one UI element's badges and hands each change on to
 * subclasses. The constructor first empties the UI element's badge collection and then seeds the
 * set with the initial elements. elementAdded and elementRemoved change the set and only then call
 * the matching hook, so a hook already sees the updated set. Disposal runs beforeDispose and
 * always clears the set afterwards.
 */
package de.syrazo.models.hccui.controller.badges;

import de.syrazo.models.hccui.Badge;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public abstract class AbstractBadgesManager<E> extends AbstractDisposeable implements BadgesManager<E> {

    @Nonnull
    private final HCCUIElement uiElement;
    @Nonnull
    private final Set<E> allElements = new HashSet<>();
    @Nonnull
    private final Set<E> unmodifiableAllElements = Collections.unmodifiableSet(allElements);

    protected AbstractBadgesManager(
            @Nonnull HCCUIElement hccUIElement,
            @Nonnull Collection<? extends E> initialElements
    ) {
        Validate.notNull(hccUIElement, "'hccUIElement' must not be null");
        Validate.notNull(initialElements, "'initialElements' must not be null");

        uiElement = hccUIElement;

        // Clear badges from UI element
        Collection<Badge> badges = hccUIElement.getBadges();
        // The badges are cleared while holding the collection's own monitor, so this does not
        // interleave with other code that synchronizes on the same collection.
        synchronized (badges) {
            badges.clear();
        }

        allElements.addAll(initialElements);
    }

    @Nonnull
    protected final HCCUIElement getUIElement() {
        return uiElement;
    }

    @Override
    public final void elementAdded(@Nonnull E element) {
        assertNotDisposed();

        // A duplicate leaves the set unchanged, but elementAddedHook is still called for it.
        allElements.add(element);
        elementAddedHook(element);
    }

    @Override
    public final void elementRemoved(@Nonnull E element) {
        assertNotDisposed();

        // Removing an element that is not in the set changes nothing, but elementRemovedHook is
        // still called.
        allElements.remove(element);
        elementRemovedHook(element);
    }

    protected abstract void elementAddedHook(@Nonnull E element);

    protected abstract void elementRemovedHook(@Nonnull E element);

    @Nonnull
    protected final Collection<E> getAllElements() {
        // The view is read-only and backed by allElements, so it shows later additions and
        // removals and is empty after disposal.
        return unmodifiableAllElements;
    }

    @Override
    protected final void disposeHook() {
        try {
            beforeDispose();
        } finally {
            // Destroy set of all elements to avoid memory leaks,
            // even if we get an exception
            allElements.clear();
        }
    }

    protected void beforeDispose() {
        // Can be implemented by subclasses to clean up resources
    }
}
