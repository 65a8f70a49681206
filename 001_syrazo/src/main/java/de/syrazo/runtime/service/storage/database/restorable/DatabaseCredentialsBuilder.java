/*
 * Collects the driver class, JDBC URL, user name and password for a DatabaseCredentials value,
 * starting from a fixed default user name and password that callers may replace. The driver and
 * URL are required at construction and checked again whenever they are changed. build can be
 * called repeatedly and creates new credentials each time.
 */
package de.syrazo.runtime.service.storage.database.restorable;

import de.syrazo.utilities.time.series.database.DatabaseCredentials;

import static org.apache.commons.lang3.Validate.notEmpty;
import static org.apache.commons.lang3.Validate.notNull;

public class DatabaseCredentialsBuilder {

    private static final String DEFAULT_USER_NAME = "syrazo";
    private static final String DEFAULT_PASSWORD = "insecure";

    private String username = DEFAULT_USER_NAME;
    private String password = DEFAULT_PASSWORD;
    private String databaseURL;
    private String driverClass;

    public DatabaseCredentialsBuilder(String dbDriverClass, String dbURL) {
        notNull(dbDriverClass, "dbDriverClass must not be null");
        this.driverClass = notEmpty(dbDriverClass, "dbDriverClass must not be empty");
        notNull(dbURL, "dbURL must not be null");
        this.databaseURL = notEmpty(dbURL, "dbURL must not be empty");
    }

    /**
     * An empty user name is accepted here, unlike the URL and driver, which must not be empty.
     */
    public final DatabaseCredentialsBuilder withUsername(String name) {
        username = notNull(name, "name must not be null");
        return this;
    }

    public final DatabaseCredentialsBuilder withPassword(String pass) {
        password = notNull(pass, "pass must not be null");
        return this;
    }

    public final DatabaseCredentialsBuilder withDatabaseURL(String url) {
        notNull(url, "url must not be null");
        databaseURL = notEmpty(url, "url must not be empty");
        return this;
    }

    public final DatabaseCredentialsBuilder withDriverClass(String dbDriverClass) {
        notNull(dbDriverClass, "dbDriverClass must not be null");
        this.driverClass = notEmpty(dbDriverClass, "dbDriverClass must not be empty");
        return this;
    }

    /**
     * Uses the values from the latest with calls; later calls do not change credentials that were
     * already built.
     */
    public final DatabaseCredentials build() {
        return new DatabaseCredentials(driverClass, databaseURL, username, password);
    }

}
