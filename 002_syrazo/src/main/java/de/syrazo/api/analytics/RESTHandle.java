/*
 * Closeable handle to an exposed path that can be rebound to another provider.
 */
package de.syrazo.api.analytics;

import javax.annotation.Nonnull;

public interface RESTHandle extends AutoCloseable {

    @Nonnull
    String getPath();


    void rebind(@Nonnull DataProvider generator);
}
