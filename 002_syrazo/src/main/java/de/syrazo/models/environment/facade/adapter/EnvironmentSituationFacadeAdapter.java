/*
 * Exposes the environment model's current situation as an immutable Situation value and tells
 * observers when it changes. Running registers itself as an EMF adapter on the Environment and
 * resolves the current situation identifier against the situation types of the profile model into
 * an ImmutableSituation. It resolves again whenever the identifier feature changes and notifies
 * observers only when the result differs. Every public method except toString is synchronized on
 * the facade and delegates to the State, and close replaces Running with the shared Closed state.
 * Construction fails with IllegalStateException if the initial situation cannot be resolved.
 */
package de.syrazo.models.environment.facade.adapter;

import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.facade.Situation;
import de.syrazo.models.environment.facade.SituationFacade;
import de.syrazo.models.environment.facade.SituationObserver;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.SituationProfileModel;
import de.syrazo.models.properties.SituationType;
import de.syrazo.models.properties.util.PropertyProfileUtility;

import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnvironmentSituationFacadeAdapter implements SituationFacade {

    private interface State {

        boolean attach(@Nonnull SituationObserver observer);

        void close(@Nonnull EnvironmentSituationFacadeAdapter context) throws Exception;

        boolean detach(@Nonnull SituationObserver observer);

        @Nonnull
        Situation getCurrentSituation();
    }

    /**
     * Terminal state after close: attach and detach log a warning and return false, a second close
     * only logs, and getCurrentSituation throws IllegalStateException because no situation is
     * kept.
     */
    private enum Closed implements State {

        INSTANCE;

        @Override
        public boolean attach(@Nonnull SituationObserver observer) {
            EnvironmentSituationFacadeAdapter.LOGGER.warn("Already closed");
            return false;
        }

        @Override
        public void close(@Nonnull final EnvironmentSituationFacadeAdapter context) throws Exception {
            EnvironmentSituationFacadeAdapter.LOGGER.warn("Already closed '{}'", context);
        }

        @Override
        public boolean detach(@Nonnull SituationObserver observer) {
            EnvironmentSituationFacadeAdapter.LOGGER.warn("Already closed");
            return false;
        }

        @Nonnull
        @Override
        public Situation getCurrentSituation() {
            throw new IllegalStateException("Already closed");
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    /**
     * Extends AdapterImpl so that it can sit in the environment's eAdapters list and receive every
     * model change through notifyChanged.
     */
    private static final class Running extends AdapterImpl implements State {

        @Nonnull
        private final Environment environment;
        @Nonnull
        private final Set<SituationObserver> observers = new CopyOnWriteArraySet<>();
        /**
         * Last situation that was resolved successfully; an unresolvable update never replaces it,
         * so the previous value remains when the model points to an unknown type.
         */
        @Nonnull
        private Situation currentSituation;

        private Running(@Nonnull final Environment environmentModel) {
            this.environment = environmentModel;

            // Registers this as an EMF adapter on the environment, so notifyChanged gets every
            // feature change of the model; close removes it again, and so does a failure to
            // retrieve the initial situation, after which no facade exists to close.
            this.environment.eAdapters().add(this);

            // retrieve the initial situation
            this.currentSituation = this.optCurrentSituation().orElseThrow(() -> {
                this.environment.eAdapters().remove(this);
                return new IllegalStateException("Failed to retrieve current situation information from environment model");
            });
        }


        @Override
        public boolean attach(@Nonnull SituationObserver observer) {
            // Unlike the floor and environment adapters, attach does not push the current
            // situation to the new observer; callers read it with getCurrentSituation.
            return this.observers.add(observer);
        }

        @Override
        public void close(@Nonnull EnvironmentSituationFacadeAdapter context) {
            // The outer close and setState are both synchronized on the same facade, so the
            // reentrant monitor is simply taken again here without blocking.
            context.setState(Closed.INSTANCE);

            // After removal the model no longer calls notifyChanged, so later identifier changes
            // reach no observer.
            this.environment.eAdapters().remove(this);

            this.observers.clear();
        }

        @Override
        public boolean detach(@Nonnull SituationObserver observer) {

            return this.observers.remove(observer);
        }

        @Nonnull
        @Override
        public Situation getCurrentSituation() {
            return this.currentSituation;
        }

        @Override
        public void notifyChanged(Notification msg) {
            Objects.requireNonNull(msg, "'msg' must not be null");

            // Only the identifier feature triggers a new resolution; a change to the profile model
            // or to a type's symbol URI shows up only with the next identifier change.
            if (msg.getFeature() != EnvironmentPackage.Literals.ENVIRONMENT__CURRENT_SITUATION_IDENTIFIER) {
                // not about the current situation update
                return;
            }

            this.updateCurrentSituation();
        }

        @Nonnull
        private Optional<Situation> optCurrentSituation() {
            final String situationIdentifier = this.environment.getCurrentSituationIdentifier();
            if (situationIdentifier == null) {
                EnvironmentSituationFacadeAdapter.LOGGER.warn("Situation identifier is null in environment model");
                return Optional.empty();
            }

            final SituationProfileModel situationProfileModel = this.environment.getSituationProfileModel();
            if (situationProfileModel == null) {
                EnvironmentSituationFacadeAdapter.LOGGER.warn("Situation profile model is null in environment model");
                return Optional.empty();
            }

            // A null result means that no type in the profile's list was found for the identifier.
            final SituationType situationType = PropertyProfileUtility.getElement(situationIdentifier, situationProfileModel.getSituationTypes());
            if (situationType == null) {
                EnvironmentSituationFacadeAdapter.LOGGER.warn("Situation type '{}' is not available in situation profile model of environment model", situationIdentifier);
                return Optional.empty();
            }

            final String graphicalSymbolURI = situationType.getGraphicalSymbolURI();
            if (graphicalSymbolURI == null) {
                EnvironmentSituationFacadeAdapter.LOGGER.warn("Situation type '{}' has null graphical symbol URI", situationIdentifier);
                return Optional.empty();
            }

            // The situation's symbol path is the type's graphical symbol URI.
            return Optional.of(new ImmutableSituation(situationIdentifier, graphicalSymbolURI));
        }

        private void updateCurrentSituation() {
            final Optional<Situation> newCurrentSituation = this.optCurrentSituation();
            if (!newCurrentSituation.isPresent()) {
                EnvironmentSituationFacadeAdapter.LOGGER.warn("Skipping update of current sitaution, failed to retrieve current situation information from environment model");
                return;
            }

            final Situation newSituation = newCurrentSituation.get();

            // equals compares both identifier and symbol path, so setting the same identifier
            // again produces no observer call; currentSituation is non-null here because the
            // constructor would otherwise have thrown.
            if (this.currentSituation.equals(newSituation)) {
                EnvironmentSituationFacadeAdapter.LOGGER.trace("Skipping update, current situation did not change");
                return;
            }

            // The field is updated before observers are called, so an observer that reads
            // getCurrentSituation from this callback already sees the new value.
            this.currentSituation = newSituation;
            // Observers are called on the thread that delivered the model notification.
            for (final SituationObserver observer : this.observers) {
                observer.onNewCurrentSituation(newSituation);
            }

            EnvironmentSituationFacadeAdapter.LOGGER.trace("Updated to new current situation '{}'", newSituation);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentSituationFacadeAdapter.class);

    /**
     * Read and written only inside synchronized methods of the facade, apart from the
     * unsynchronized read in toString.
     */
    @Nonnull
    private State state;

    /**
     * A facade that is constructed successfully always has a current situation until it is closed,
     * because Running throws otherwise.
     */
    public EnvironmentSituationFacadeAdapter(@Nonnull final Environment environment) {

        Objects.requireNonNull(environment, "'environment' must not be null");

        this.state = new Running(environment);
    }

    @Override
    public final synchronized boolean attach(@Nonnull SituationObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return this.state.attach(observer);
    }

    @Override
    public final synchronized void close() throws Exception {
        this.state.close(this);
    }

    @Override
    public final synchronized boolean detach(@Nonnull SituationObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return this.state.detach(observer);
    }

    @Override
    @Nonnull
    public final synchronized Situation getCurrentSituation() {
        return this.state.getCurrentSituation();
    }

    @Override
    public final String toString() {
        return String.format("%s[state='%s']", this.getClass().getSimpleName(), this.state);
    }

    private synchronized void setState(@Nonnull final State newState) {
        this.state = newState;
        EnvironmentSituationFacadeAdapter.LOGGER.trace("Changed state '{}'", this);
    }
}
