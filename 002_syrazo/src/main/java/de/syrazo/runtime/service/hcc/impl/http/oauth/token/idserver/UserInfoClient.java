package de.syrazo.runtime.service.hcc.impl.http.oauth.token.idserver;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * An user info provider that implements the interface of a specific identity server.
 */
public interface UserInfoClient {

    /**
     * Receives the subject ID for a specific access token.
     *
     * @param accessToken The access token for which the subject ID should be returned.
     * @return The subject ID of the given access token or an empty {@link Optional} in case of an error,
     * for example if the end point is unreachable or the access token is not present at the end point.
     */
    @Nonnull
    Optional<String> getSubjectId(@Nonnull String accessToken);
}
