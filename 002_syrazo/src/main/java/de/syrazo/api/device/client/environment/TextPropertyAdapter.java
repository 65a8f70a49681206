/*
 * Adapts a TextProperty to the client field API by delegating every read and write to the property
 * returned by getField(). A missing value is read as an empty string and a missing requested value
 * as an empty Optional. A write is forwarded as a requested update, and the outcome goes to the
 * caller's handler.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.SetValueResultHandler;
import de.syrazo.api.device.client.Value;
import de.syrazo.api.device.client.util.ImmutableStringValue;
import de.syrazo.models.properties.PropertiesModelException;
import de.syrazo.models.properties.TextProperty;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class TextPropertyAdapter extends TextFieldAdapter<TextProperty> {

    @Nonnull
    private static final String STRING_NULL = "";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger( TextPropertyAdapter.class );

    TextPropertyAdapter( @Nonnull final Device fieldHolder, @Nonnull final TextProperty property ) {
        super( fieldHolder, property );
    }

    @Nonnull
    @Override
    public final String asString() {
        final String value = getField().getValue();

        // A null property value is never passed on. The caller gets the empty constant instead,
        // and a warning names the property type.
        if ( value == null ) {
            LOGGER.warn( "Returning empty string because property '{}' has null value", getType() );
            return STRING_NULL;
        } else {
            return value;
        }
    }


    @Nonnull
    @Override
    public final Optional<Value> getRequestedValue() {
        final String requestedValue = getField().getRequestedValue();
        // Without a pending request the result is empty; otherwise the requested text is paired
        // with the property's request timestamp.
        if ( requestedValue == null ) {
            return Optional.empty();
        } else {
            return Optional.of( new ImmutableStringValue( requestedValue, getField().getRequestedValueTimestamp() ) );
        }
    }

    @Override
    public final boolean set( @Nonnull final String value, @Nonnull final SetValueResultHandler handler ) {
        // The handler is called synchronously on both paths before the boolean is returned. Only
        // PropertiesModelException is caught, so any other exception escapes without reaching the
        // handler.
        try {
            getField().requestValueUpdate( value );
            LOGGER.debug( "Set {}.{}='{}'", getDevice().getIdentifier(), getName(), value );
            handler.handleSuccess( this );
            return true;
        } catch ( final PropertiesModelException e ) {
            LOGGER.warn( "Failed to set value '{}' in '{}' due to error: {}", value, getName(), e.getMessage() );
            handler.handleError( this, e );
            return false;
        }
    }

}
