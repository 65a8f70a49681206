package de.syrazo.runtime.service.update.impl;

import de.syrazo.runtime.service.update.Update;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * Base of the updates the update service creates: an id (the version), a name and an optional description; the
 * subclasses say how the update is installed.
 */
public abstract class AbstractUpdate implements Update {

  @Nonnull
  private final String id;

  @Nonnull
  private final String name;

  /**
   * The only mutable field; set after construction, so it may stay null.
   */
  @Nullable
  private String description;

  protected AbstractUpdate(@Nonnull final String id, @Nonnull final String name) {
    // A null id or name fails here with a NullPointerException.
    this.id = Validate.notNull(id, "id must not be null");
    this.name = Validate.notNull(name, "name must not be null");
  }

  @Override
  @Nonnull
  public final String getId() {
    return id;
  }

  @Override
  @Nonnull
  public final String getName() {
    return name;
  }

  @Override
  @Nullable
  public final String getDescription() {
    return description;
  }

  public final void setDescription(@Nullable final String description) {
    this.description = description;
  }

  /**
   * No release date is known for the updates read from the registry or the updater file.
   */
  @Override
  @Nullable
  public Date getReleaseDate() {
    // Subclasses may override this when their source knows a date.
    return null;
  }

  /**
   * @return whether this update is a newer version than the given one (see {@link VersionComparator#compare})
   */
  public final boolean isMoreCurrentThan(final Update other) {
    // How ids are ordered is decided entirely by VersionComparator.
    return VersionComparator.compare(this, other);
  }
}
