package de.syrazo.runtime.service.storage.database.backup;

import static java.util.Objects.requireNonNull;

import de.syrazo.utilities.time.series.database.DatabaseCredentials;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * A <i>builder</i> that creates new {@link DatabaseCredentials} objects.
 *
 */
public class DatabaseCredentialsBuilder {

  /**
   * The default user name for the database.
   */
  @Nonnull
  private static final String DEFAULT_USER_NAME = "syrazo"; //$NON-NLS-1$

  /**
   * The default password for the database.
   */
  @Nonnull
  private static final String DEFAULT_PASSWORD = "insecure"; //$NON-NLS-1$

  @Nonnull
  private String username = DEFAULT_USER_NAME;

  @Nonnull
  private String password = DEFAULT_PASSWORD;

  @Nonnull
  private String databaseURL;

  @Nonnull
  private String driverClass;

  /**
   * Driver class and URL must be non-null and non-empty; user name and password start at the
   * defaults.
   */
  public DatabaseCredentialsBuilder(@Nonnull String dbDriverClass, @Nonnull String dbURL) {
    this.driverClass = requireNonNull(dbDriverClass, "dbDriverClass must not be null"); //$NON-NLS-1$
    // Validate.notEmpty also rejects null, so the requireNonNull before it only changes the
    // exception type and message.
    this.driverClass = Validate.notEmpty(dbDriverClass, "dbDriverClass must not be empty"); //$NON-NLS-1$

    this.databaseURL = requireNonNull(dbURL, "dbURL must not be null"); //$NON-NLS-1$
    this.databaseURL = Validate.notEmpty(dbURL, "dbURL must not be empty"); //$NON-NLS-1$
  }

  /**
   * Builds a new {@link DatabaseCredentials} object from the
   * current state of this {@link DatabaseCredentialsBuilder}.
   *
   * @return A new {@link DatabaseCredentials}. Never <code>null</code>.
   */
  public final DatabaseCredentials build() {
    // Each call creates a new object from the current values; the builder stays usable.
    return new DatabaseCredentials(driverClass, databaseURL, username, password);
  }

  /**
   * Sets the database URL of the {@link DatabaseCredentialsBuilder}.
   *
   * @param url
   *          The database URL. Must not be <code>null</code> or empty.
   * @return This {@link DatabaseCredentialsBuilder} object. Never <code>null</code>.
   */
  public final DatabaseCredentialsBuilder withDatabaseURL(@Nonnull String url) {
    this.databaseURL = requireNonNull(url, "url must not be null"); //$NON-NLS-1$
    this.databaseURL = Validate.notEmpty(url, "url must not be empty"); //$NON-NLS-1$
    return this;
  }

  /**
   * Sets the JDBC driver class of the {@link DatabaseCredentialsBuilder}.
   *
   * @param dbDriverClass
   *          The JDBC driver class. Must not be <code>null</code> or empty.
   * @return This {@link DatabaseCredentialsBuilder} object. Never <code>null</code>.
   */
  public final DatabaseCredentialsBuilder withDriverClass(@Nonnull String dbDriverClass) {
    this.driverClass = requireNonNull(dbDriverClass, "dbDriverClass must not be null"); //$NON-NLS-1$
    this.driverClass = Validate.notEmpty(dbDriverClass, "dbDriverClass must not be empty"); //$NON-NLS-1$
    return this;
  }

  /**
   * Sets the password of the {@link DatabaseCredentialsBuilder}.
   *
   * @param pass
   *          The password to set. May be empty, but not <code>null</code>.
   * @return This {@link DatabaseCredentialsBuilder} object. Never <code>null</code>.
   */
  public final DatabaseCredentialsBuilder withPassword(@Nonnull String pass) {
    // Unlike URL and driver, an empty password is accepted.
    this.password = requireNonNull(pass, "pass must not be null"); //$NON-NLS-1$
    return this;
  }

  /**
   * Sets the user name of the {@link DatabaseCredentialsBuilder}.
   *
   * @param name
   *          The user name to set. May be empty, but not <code>null</code>.
   * @return This {@link DatabaseCredentialsBuilder} object. Never <code>null</code>.
   */
  public final DatabaseCredentialsBuilder withUsername(@Nonnull String name) {
    // An empty user name is accepted here.
    this.username = requireNonNull(name, "name must not be null"); //$NON-NLS-1$
    return this;
  }

  /**
   * The password is left out of the text.
   */
  @Override
  public final String toString() {
    return String.format("%s{username=%s, databaseURL=%s, driverClass=%s}", getClass() //$NON-NLS-1$
        .getSimpleName(), username, databaseURL, driverClass);
  }
}
