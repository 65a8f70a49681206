package de.syrazo.utilities.time.series.database;

import org.apache.commons.lang3.Validate;

/**
 * This class bundles the required credentials to access the database.
 */
public final class DatabaseCredentials {
    private final String driverClassName;

    private final String databaseURL;

    private final String username;

    private final String password;

    /**
     * All four values are required, but empty strings are accepted. The password is kept as a
     * String for the whole life of the object.
     */
    public DatabaseCredentials(
        final String driverClass,
        final String url,
        final String name,
        final String pass
    ) {
        this.driverClassName = Validate.notNull(
            driverClass,
            "driverClass must not be null");
        this.databaseURL = Validate.notNull(
            url,
            "url must not be null"
        );
        this.username = Validate.notNull(
            name,
            "name must not be null"
        );
        this.password = Validate.notNull(
            pass,
            "pass must not be null"
        );
    }

    /**
     * Returns the class name of the java database driver.
     */
    public String getDriverClassName() {
        return this.driverClassName;
    }

    /**
     * Returns the url on which to access the database.
     */
    public String getDatabaseURL() {
        return this.databaseURL;
    }

    /**
     * Returns the user name to authenticate the database session.
     */
    public String getUsername() {
        return this.username;
    }

    /**
     * Returns the password to authenticate the database session.
     */
    public String getPassword() {
        return this.password;
    }
}
