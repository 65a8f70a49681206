/*
 * Wraps another activation processor and records each outcome on the driver model only after the
 * wrapped call returns. Activation sets the active flag and a start time; deactivation clears the
 * flag. If the delegate throws DriverActivationException, the model stays unchanged.
 */
package de.syrazo.drivers.drivermodel.driverapi;

import de.syrazo.drivers.api.DriverActivationException;
import de.syrazo.drivers.drivermodel.Driver;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SaveDriverActivationInModel implements DriverActivationRequestProcessor {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger( SaveDriverActivationInModel.class );
  @Nonnull
  private final DriverActivationRequestProcessor delegate;
  @Nonnull
  private final Driver driver;

  public SaveDriverActivationInModel(
      @Nonnull final DriverActivationRequestProcessor requestProcessorDelegate,
      @Nonnull final Driver driverElement
  ) {
    delegate = Objects.requireNonNull( requestProcessorDelegate, "'requestProcessorDelegate' must not be null" );
    driver = Objects.requireNonNull( driverElement, "'driverElement' must not be null" );
  }

  @Override
  public final void activate() throws DriverActivationException {
    delegate.activate();
    // Set after the delegate succeeds; on DriverImpl this also releases threads blocked in
    // awaitStarted.
    driver.setActive( true );
    // Start time is stored as epoch milliseconds.
    driver.setStartedAt( System.currentTimeMillis() );
    // Prints the text "null" when the driver has no descriptor or identifier.
    LOGGER.debug( "Driver activation worked, marked driver '{}' as active in model",
                  driver.getIdentifier().orElse( "null" ) );
  }

  @Override
  public final void deactivate() throws DriverActivationException {
    delegate.deactivate();
    // startedAt is left as is, so it still holds the last activation time.
    driver.setActive( false );
    LOGGER.debug( "Driver inactivation worked, marked driver '{}' as inactive in model",
                  driver.getIdentifier().orElse( "null" ) );
  }

  @Override
  public final String toString() {
    return String.format( "%s[driverIdentifier='%s',delegate='%s']",
                   getClass().getSimpleName(),
                   driver.getIdentifier().orElse( "null" ), delegate );
  }
}
