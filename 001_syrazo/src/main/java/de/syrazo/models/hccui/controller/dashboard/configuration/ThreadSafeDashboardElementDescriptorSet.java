package de.syrazo.models.hccui.controller.dashboard.configuration;

import de.syrazo.models.hccui.common.UIElement;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.commons.lang3.Validate;

/**
 * A thread-safe implementation of {@link DashboardConfiguration}.
 * <p>
 * The implementation uses the object monitor of this instance to guarantee thread-safety; all methods accessing the
 * managed set are synchronized.
 */
@ThreadSafe
public final class ThreadSafeDashboardElementDescriptorSet implements DashboardConfiguration {

  /**
   * Only identifiers are stored, never the elements themselves. Two different UIElement instances
   * with the same identifier therefore count as one entry.
   */
  @Nonnull
  private final Set<String> elements = new HashSet<>();

  /**
   * Instantiates a new thread-safe dashboard element descriptor set without pre-configured elements.
   */
  public ThreadSafeDashboardElementDescriptorSet() {}

  /**
   * Instantiates a new thread-safe dashboard element descriptor set with the given element identifiers pre-configured
   *
   * @param initialElements
   *          the elements initially configured
   */
  public ThreadSafeDashboardElementDescriptorSet(final Collection<String> initialElements) {
    Validate.notNull(initialElements, "'initialElements' must not be null");
    // Duplicates in the collection collapse into one entry. The collection is copied, so later
    // changes to it have no effect on this set.
    elements.addAll(initialElements);
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfiguration#add(de.syrazo.models.hccui.common.UIElement) */
  @Override
  public synchronized boolean add(final @Nonnull UIElement element) {
    Validate.notNull(element, "'element' must not be null");
    // Returns false when the identifier is already present, which matches the add contract.
    return elements.add(element.getIdentifier());
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfiguration#remove(de.syrazo.models.hccui.common.UIElement) */
  @Override
  public synchronized boolean remove(final @Nonnull UIElement element) {
    Validate.notNull(element, "'element' must not be null");
    return elements.remove(element.getIdentifier());
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfiguration#getElementIdentifiers() */
  @Override
  @Nonnull
  public synchronized Set<String> getElementIdentifiers() {
    // A copy taken under the lock, so callers can iterate it without holding the monitor and
    // cannot change the internal set through it.
    return new HashSet<>(elements);
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfiguration#contains(de.syrazo.models.hccui.common.UIElement) */
  @Override
  public synchronized boolean contains(final @Nonnull UIElement uiElement) {
    Validate.notNull(uiElement, "'uiElement' must not be null");
    return elements.contains(uiElement.getIdentifier());
  }

}
