package de.syrazo.models.hccui.controller.dashboard.configuration;

import de.syrazo.models.hccui.common.UIElement;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Defines an object that is able to hold a configuration of {@link UIElement}s for a HCC UI dashboard.
 */
public interface DashboardConfiguration {

  /**
   * Adds a {@link UIElement} to this configuration.
   * <p>
   * After successful invocation the given element will be present in the set of elements managed by this descriptor
   *
   * @param element
   *          the UI element to add to the managed set of {@link UIElement}s
   * @return <code>true</code> if the given element has been added to the managed set of {@link UIElement}s.
   *         <code>false</code> if the given element is already contained in the set
   */
  public boolean add(@Nonnull final UIElement element);

  /**
   * Removes a {@link UIElement} from the managed elements
   * <p>
   * After successful invocation the given element will not be present in the set of elements managed by this
   * descriptor.
   *
   * @param element
   *          the UI element to remove from the managed set of {@link UIElement}s
   * @return <code>true</code> if the given element has been removed from the managed set of {@link UIElement}s.
   *         Returns <code>false</code> if the given element was not contained in the set
   */
  public boolean remove(@Nonnull final UIElement element);

  /**
   * Checks if the managed set of {@link UIElement}s contains the given instance
   *
   * @param uiElement
   *          the {@link UIElement} to check for being managed by this descriptor instance
   * @return <code>true</code> if the given instance is managed by this set, <code>false</code> otherwise
   */
  public boolean contains(@Nonnull final UIElement uiElement);

  /**
   *
   * @return the identifiers for this configuration
   */
  public @Nonnull
  Set<String> getElementIdentifiers();

}
