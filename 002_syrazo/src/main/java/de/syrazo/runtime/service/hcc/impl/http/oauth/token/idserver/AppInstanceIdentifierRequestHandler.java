/*
 * Serves a GET endpoint that maps an access token and a remote client ID to an app instance
 * identifier, returned as JSON under the key "AID". handleRequest checks the request method and
 * both query parameters, then passes them to getAppInstanceIdentifier. That method resolves the
 * token to a subject ID through the user info client, maps the subject to a user, lists the user's
 * app instances, and lets getIdOfAppInstanceWithRemoteClient pick the first instance whose
 * configuration knows the remote client. Each failed lookup becomes an empty Optional, which the
 * handler turns into a status-only 500 response.
 */
package de.syrazo.runtime.service.hcc.impl.http.oauth.token.idserver;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.hcc.impl.http.oauth.JSONResponse;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;

import java.util.Collection;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides an end point implementation for access to the app instance identifier.
 */
public class AppInstanceIdentifierRequestHandler implements IOLITEHTTPRequestHandler {

    /**
     * The path used for fetching the app instance identifier.
     */
    @Nonnull
    public static final String CONTEXT_PATH = "aid";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AppInstanceIdentifierRequestHandler.class);

    /**
     * Compared by identity in handleRequest, so any other method, including HEAD, is answered with
     * 405.
     */
    @Nonnull
    private static final HTTPRequestMethod ALLOWED_REQUEST_METHOD = HTTPRequestMethod.GET;

    @Nonnull
    private static final String PARAMETER_ACCESS_TOKEN = "access_token";

    @Nonnull
    private static final String PARAMETER_REMOTE_CLIENT_ID = "remote_client_id";

    /**
     * Used for all three lookups: subject ID to user, user to app instances, and app instance to
     * configuration.
     */
    @Nonnull
    private final HCCServicesStub serviceStub;

    @Nonnull
    private final UserInfoClient userInfoClient;

    /**
     * Validate.notNull throws a NullPointerException for a null stub, so a handler never exists
     * without one.
     */
    public AppInstanceIdentifierRequestHandler(@Nonnull HCCServicesStub hccServicesStub) {
        serviceStub = Validate.notNull(hccServicesStub, "'hccServicesStub' must not be null");
        // Always built with the no-argument constructor, so tokens are checked against that
        // client's default user info endpoint.
        userInfoClient = new IdServerUserInfoClient();
    }

    /**
     * The checks run in a fixed order: the method is checked first, then access_token, then
     * remote_client_id. A POST without parameters therefore gets 405, not 400. callerEntityID and
     * subPath are not read.
     */
    @Override
    @Nonnull
    public final IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {
        Validate.notNull(request, "'request' must not be null");

        if (request.getRequestMethod() != ALLOWED_REQUEST_METHOD) {
            LOGGER.debug("Invalid request mode '{} used. Please use '{}' instead.",
                         request.getRequestMethod(),
                         ALLOWED_REQUEST_METHOD);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.METHOD_NOT_ALLOWED);
        }

        String accessToken = request.getParameter(PARAMETER_ACCESS_TOKEN);
        if (accessToken == null) {
            LOGGER.warn("Required parameter '{}' missing. Returning {}.", PARAMETER_ACCESS_TOKEN, HTTPStatus.BAD_REQUEST);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
        }

        String remoteClientID = request.getParameter(PARAMETER_REMOTE_CLIENT_ID);
        if (remoteClientID == null) {
            LOGGER.warn("Required parameter '{}' missing. Returning {}.", PARAMETER_REMOTE_CLIENT_ID, HTTPStatus.BAD_REQUEST);
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
        }

        // A rejected token, an unknown user, a user without instances and an instance without the
        // client all produce the same empty result, so callers see one 500 for every case.
        Optional<AppInstanceIdentifier> optionalAppInstanceId = getAppInstanceIdentifier(accessToken, remoteClientID);

        if (!optionalAppInstanceId.isPresent()) {
            LOGGER.warn("Unable te receive app instance identifier");
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.INTERNAL_SERVER_ERROR);
        }

        AppInstanceIdentifier appInstanceIdentifier = optionalAppInstanceId.get();

        JSONObject jsonObject = new JSONObject();
        // Only the identifier's value field is written, giving a body of the form {"AID": value}.
        jsonObject.put("AID", appInstanceIdentifier.value);

        return new JSONResponse(jsonObject);
    }

    @Override
    public void handlerRemoved(@Nonnull String mapping, EntityIdentifier callerEntityID) {
        // not used
    }

    /**
     * Each step catches only the checked exception its lookup declares, logs it and returns empty.
     * The first failure stops the chain, so no later lookup runs.
     */
    @Nonnull
    private Optional<AppInstanceIdentifier> getAppInstanceIdentifier(@Nonnull String accessToken, @Nonnull String remoteClientID) {
        Optional<String> subjectIdFromIDServer = userInfoClient.getSubjectId(accessToken);
        if (!subjectIdFromIDServer.isPresent()) {
            LOGGER.warn("Failed to receive subjectID from id server. Unable to get app instance id");
            return Optional.empty();
        }

        String subjectId = subjectIdFromIDServer.get();
        // Logged at trace level only, so the subject ID appears only when that level is enabled.
        LOGGER.trace("Received subject id '{}' from id server token validation", subjectId);

        UserIdentifier userId;
        try {
            userId = serviceStub.getUserBySubjectID(subjectId);
        } catch (UserNotFoundException e) {
            LOGGER.warn("Failed to get app instance identifier, due to {}", e.getMessage());
            return Optional.empty();
        }

        Collection<AppInstanceIdentifier> appInstances;
        try {
            appInstances = serviceStub.getAppInstances(userId);
        } catch (UnknownIdentifierException e) {
            LOGGER.warn("Failed to get app instances for user '{}', due to {}.", userId, e.getMessage());
            return Optional.empty();
        }

        // If several instances have the remote client, the collection's iteration order decides
        // which one is returned.
        Optional<AppInstanceIdentifier> correspondingAppInstance = getIdOfAppInstanceWithRemoteClient(appInstances,
                                                                                                      remoteClientID);

        if (!correspondingAppInstance.isPresent()) {
            LOGGER.warn("No app instance with matching remote client available");
            return Optional.empty();
        }

        LOGGER.debug("Resolved app instance identifier for access token of client '{}'", remoteClientID);
        return correspondingAppInstance;
    }

    /**
     * Returns the first instance that matches. An empty collection, or one where nothing matches,
     * yields an empty Optional.
     */
    @Nonnull
    private Optional<AppInstanceIdentifier> getIdOfAppInstanceWithRemoteClient(@Nonnull Iterable<AppInstanceIdentifier> appInstanceIds,
                                                                               @Nonnull String remoteClientId) {
        for (AppInstanceIdentifier appInstanceId : appInstanceIds) {
            AppConfiguration appConfiguration;
            try {
                // A configuration lookup that throws skips only this instance, so one broken
                // instance does not stop the search through the others.
                appConfiguration = serviceStub.getAppConfiguration(appInstanceId);
            } catch (UnknownIdentifierException e) {
                LOGGER.warn("Failed to get app configuration for app instance '{}', due to {}", appInstanceId, e.getMessage());
                continue;
            }

            // A null configuration is skipped like a failed lookup, which keeps hasRemoteClient
            // from being called on null.
            if (appConfiguration == null) {
                LOGGER.warn("Failed to get app configuration for app instance '{}', app configuration is null", appInstanceId);
                continue;
            }

            if (!appConfiguration.hasRemoteClient(remoteClientId)) {
                LOGGER.trace("Ignoring app instance '{}' without matching remoteClientId", appInstanceId);
                continue;
            }

            return Optional.of(appInstanceId);
        }

        return Optional.empty();
    }
}
