package de.syrazo.models.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents a {@link Model} event.
 */
public final class ModelEvent {

  private final String subscriptionID;

  private final List<Object> values;

  /**
   * Creates a new instance of {@link ModelEvent}.
   * 
   * @param subscriptionIdentifier
   *          the subscription identifier, must not be {@code null}
   * 
   * @param newModelValues
   *          the new model values, may be {@code null}
   */
  public ModelEvent(String subscriptionIdentifier, List<Object> newModelValues) {
    super();
    if (subscriptionIdentifier == null) {
      throw new IllegalArgumentException(
        "subscriptionIdentifier argument must not be null");
    }

    this.subscriptionID = subscriptionIdentifier;
    // A null values list becomes an empty list, so getValues() never returns null.
    if (newModelValues == null) {
      this.values = Collections.emptyList();
    }
    else {
      // Locks the caller's list while reading it so a synchronized list stays consistent during
      // the copy. Whatever the size, the stored list is unmodifiable and independent of the
      // argument.
      synchronized (newModelValues) {
        switch (newModelValues.size()) {
          case 0:
            this.values = Collections.emptyList();
            break;
          case 1:
            this.values =
              Collections.singletonList((newModelValues.get(0)));
            break;
          default:
            final List<Object> unmodifiableNewResults =
              Collections.unmodifiableList(new ArrayList<Object>(newModelValues));
            this.values = unmodifiableNewResults;
            break;
        }
      }
    }
  }

  /**
   * Creates a new instance of {@link ModelEvent}.
   * 
   * @param subscriptionIdentifier
   *          the subscription identifier, must not be {@code null}
   * 
   * @param newModelValue
   *          the new model value
   */
  protected ModelEvent(String subscriptionIdentifier, Object newModelValue) {
    super();
    if (subscriptionIdentifier == null) {
      throw new IllegalArgumentException(
        "subscriptionIdentifier argument must not be null");
    }

    this.subscriptionID = subscriptionIdentifier;
    // Unlike the list constructor, a null value here yields a one-element list containing null.
    this.values = Collections.singletonList(newModelValue);
  }

  public String getSubscriptionID() {
    return this.subscriptionID;
  }

  public List<Object> getValues() {
    return this.values;
  }
  
}
