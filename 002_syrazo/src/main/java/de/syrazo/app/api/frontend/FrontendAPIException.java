/*
 * Frontend API failure that only forwards message and cause to IOLITEAPIException;
 * FrontendAPIController wraps HTTP service and URI syntax errors in it, keeping the original as
 * cause.
 */
package de.syrazo.app.api.frontend;

import de.syrazo.api.IOLITEAPIException;

import javax.annotation.Nullable;

public class FrontendAPIException extends IOLITEAPIException {

    private static final long serialVersionUID = -8589943669697155258L;
    
    public FrontendAPIException( @Nullable final String message ) {
        super(message);
    }

    public FrontendAPIException( @Nullable final String message , final @Nullable Throwable cause ) {
        super( message, cause );
    }
    
    public FrontendAPIException( final Throwable cause ) {
        super( cause );
    }
    
}
