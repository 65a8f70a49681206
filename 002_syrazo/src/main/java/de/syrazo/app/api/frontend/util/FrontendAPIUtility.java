/*
 * Registers a batch of path/handler pairs on a FrontendAPI as one unit and returns a Disposeable
 * that undoes it. Each pair is registered in iteration order and its path recorded only after
 * success; if a registration throws, every path recorded so far is unregistered, with failures
 * only logged, and the original exception is rethrown. Disposing later unregisters every recorded
 * path the same way and clears the set. Map overloads register the map's values, and the public
 * variants differ only in calling registerPublicRequestHandler.
 */
package de.syrazo.app.api.frontend.util;

import de.syrazo.app.api.frontend.FrontendAPI;
import de.syrazo.app.api.frontend.FrontendAPIException;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.net.URI;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FrontendAPIUtility {

    /**
     * Owns the set of registered paths passed in and empties it on disposal, so a repeated
     * disposeHook call unregisters nothing.
     */
    private static final class FrontendAPIHandlersDisposeable extends AbstractDisposeable {

        private final FrontendAPI api;
        private final Collection< String > registeredPaths;

        FrontendAPIHandlersDisposeable(
            final FrontendAPI frontendAPI,
            final Collection< String > registeredPaths ) {
            if( frontendAPI == null ) {
                throw new IllegalArgumentException( "'frontendAPI' argument must not be null" );
            }
            if( registeredPaths == null ) {
                throw new IllegalArgumentException( "'paths' argument must not be null" );
            }

            this.api = frontendAPI;
            this.registeredPaths = registeredPaths;
        }

        /* (non-Javadoc)
         * @see de.syrazo.utilities.disposeable.AbstractDisposeable#disposeHook()
         */
        @Override
        protected void disposeHook() {
            // One failing unregister does not stop the rest; each failure is logged as a warning
            // with its exception.
            for( String registeredPath : this.registeredPaths ) {
                try {
                    this.api.unregister( registeredPath );
                } catch( final FrontendAPIException e ) {
                    LOG.warn( "Failed to unregistred path '{}' in Frontend API due to error: {}",
                        registeredPath, e.getMessage(), e );
                }
            }
            this.registeredPaths.clear();
        }

    }

    private static final Logger LOG = LoggerFactory.getLogger( FrontendAPIUtility.class );

    /**
     * Throws even if invoked via reflection, so no instance can exist.
     */
    private FrontendAPIUtility() {
        throw new UnsupportedOperationException();
    }

    public static Disposeable registerHandlers( final FrontendAPI api,
        final Collection< StaticResources.PathHandlerPair > handlers ) throws FrontendAPIException {
        if( api == null ) {
            throw new IllegalArgumentException( "'api' argument must not be null" );
        }
        if( handlers == null ) {
            throw new IllegalArgumentException( "'handlers' argument must not be null" );
        }

        // A HashSet, so a path appearing in several pairs is recorded and later unregistered once.
        final Collection< String > registeredPaths = new HashSet<>();
        // Holds the handlers collection's monitor for the whole loop, so other code that
        // synchronizes on it cannot modify it mid-iteration.
        synchronized( handlers ) {
            for( final StaticResources.PathHandlerPair pathHandlerPair : handlers ) {
                try {
                    api.registerRequestHandler(
                        pathHandlerPair.getPath(),
                        pathHandlerPair.getHandler() );
                } catch( final FrontendAPIException e ) {
                    // Rolls back only the paths recorded before the failing pair; e.g. for pairs
                    // A, B, C where C fails, A and B are unregistered and C is never recorded.
                    for( final String registeredPath : registeredPaths ) {
                        try {
                            api.unregister( registeredPath );
                        } catch( final FrontendAPIException e2 ) {
                            FrontendAPIUtility.LOG
                                .warn(
                                    "Registration of handlers failed, cleaning up handlers registered until now. Failed to unregistred path '{}' in Frontend API due to error: {}",
                                    registeredPath, e2.getMessage(), e2 );
                        }
                    }
                    // Rethrows the registration failure, not any rollback failure, and no
                    // Disposeable is returned.
                    throw e;
                }

                registeredPaths.add( pathHandlerPair.getPath() );
            }
        }

        // The returned Disposeable keeps this registeredPaths set itself, which nothing else holds
        // after return.
        return new FrontendAPIHandlersDisposeable( api, registeredPaths );
    }

    public static Disposeable registerHandlers( final FrontendAPI api,
        final Map< URI, StaticResources.PathHandlerPair > handlersMap ) throws FrontendAPIException {
        // api is checked by the collection overload; the map's keys are ignored and only its
        // values are registered.
        if( handlersMap == null ) {
            throw new IllegalArgumentException( "'resourcesMap' argument must not be null" );
        }

        return FrontendAPIUtility.registerHandlers( api, handlersMap.values() );
    }

    public static Disposeable registerPublicHandlers( final FrontendAPI api,
        final Collection< StaticResources.PathHandlerPair > handlers ) throws FrontendAPIException {
        if( api == null ) {
            throw new IllegalArgumentException( "'api' argument must not be null" );
        }
        if( handlers == null ) {
            throw new IllegalArgumentException( "'handlers' argument must not be null" );
        }

        final Collection< String > registeredPaths = new HashSet<>();
        // Same lock, rollback and recording as registerHandlers, but through
        // registerPublicRequestHandler.
        synchronized( handlers ) {
            for( final StaticResources.PathHandlerPair pathHandlerPair : handlers ) {
                try {
                    api.registerPublicRequestHandler(
                        pathHandlerPair.getPath(),
                        pathHandlerPair.getHandler() );
                } catch( final FrontendAPIException e ) {
                    for( final String registeredPath : registeredPaths ) {
                        try {
                            api.unregister( registeredPath );
                        } catch( final FrontendAPIException e2 ) {
                            FrontendAPIUtility.LOG
                                .warn(
                                    "Registration of handlers failed, cleaning up handlers registered until now. Failed to unregistred path '{}' in Frontend API due to error: {}",
                                    registeredPath, e2.getMessage(), e2 );
                        }
                    }
                    throw e;
                }

                registeredPaths.add( pathHandlerPair.getPath() );
            }
        }

        return new FrontendAPIHandlersDisposeable( api, registeredPaths );
    }

    public static Disposeable registerPublicHandlers( final FrontendAPI api,
        final Map< URI, StaticResources.PathHandlerPair > handlersMap ) throws FrontendAPIException {
        // Keys are ignored here too; the values are handed to the public collection overload.
        if( handlersMap == null ) {
            throw new IllegalArgumentException( "'resourcesMap' argument must not be null" );
        }

        return FrontendAPIUtility.registerPublicHandlers( api, handlersMap.values() );
    }

}
