/*
 * Keeps elements in a map keyed by a string that an identifier function derives from each element,
 * and tells attached observers about every add and remove that changes the map. Every public call
 * forwards to a volatile state object. Running holds the map, the observers and the handles of the
 * links it built. Disposed answers reads with empty results, ignores writes with a warning and
 * refuses to build links. The copy, distribute and move links are observers attached with
 * attachAndAddAll, so current elements are replayed before later changes flow through, and
 * disposing the set ends every saved link before switching state and calling a protected hook.
 */
package de.syrazo.runtime.service.drivermanagement.util.elementset;

import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Map access takes the map's own monitor, the observer set is copy-on-write and the state
 * reference is volatile, so threads see the switch to Disposed.
 */
@ThreadSafe
public class MapBasedElementSet<E> implements ObservableElementSet<E> {

    /**
     * End state installed by Running.dispose; nothing switches away from it. Writes and reads
     * return false or empty values with a warning, while the link-building methods throw
     * IllegalStateException because they would have to return a usable Disposeable.
     */
    private static final class Disposed<E> implements State<E> {

        @Override
        public boolean add(@Nonnull E element) {
            LOGGER.warn("Ignoring add of '{}', already disposed", element);
            return false;
        }

        @Override
        public @Nonnull Disposeable alsoRemoveFrom(@Nonnull ObservableElementSet<? super E> other) {
            throw new IllegalStateException("Already disposed");
        }

        @Override
        public boolean attach(@Nonnull ElementSetObserver<? super E> observer) {
            LOGGER.warn("Ignoring attach of '{}', already disposed", observer);
            return false;
        }

        @Override
        public boolean attachAndAddAll(@Nonnull ElementSetObserver<? super E> observer) {
            LOGGER.warn("Ignoring attachAndAddAll of '{}', already disposed", observer);
            return false;
        }

        @Override
        public boolean detach(@Nonnull ElementSetObserver<? super E> observer) {
            LOGGER.warn("Ignoring detach of '{}', already disposed", observer);
            return false;
        }

        @Override
        public void dispose(@Nonnull MapBasedElementSet<E> context) {
            // A dispose after the switch only logs; the subclass hook is not called again here.
            LOGGER.warn("Ignoring dispose, '{}' already disposed", context);
        }

        @Override
        public @Nonnull Disposeable distribute(@Nonnull ElementConditionFactory<? super E> condition, @Nonnull ObservableElementSet<E> fullfilled, @Nonnull ObservableElementSet<E> notFullfilled) {
            throw new IllegalStateException("Already disposed");
        }

        @Override
        public @Nonnull Disposeable filterInto(@Nonnull ElementConditionFactory<? super E> when, @Nonnull ObservableElementSet<E> target) {
            throw new IllegalStateException("Already disposed");
        }

        @Override
        public @Nonnull Disposeable fork(@Nonnull ElementConditionFactory<? super E> condition, @Nonnull ObservableElementSet<E> target) {
            throw new IllegalStateException("Already disposed");
        }

        @Override
        public @Nonnull Optional<E> getElement(@Nonnull String identifier) {
            LOGGER.warn("Ignoring call, already disposed");
            return Optional.empty();
        }

        @Override
        public @Nonnull Set<E> getElements() {
            LOGGER.warn("Ignoring call, already disposed");
            return Collections.emptySet();
        }

        @Override
        public @Nonnull Set<String> getIdentifiers() {
            LOGGER.warn("Ignoring call, already disposed");
            return Collections.emptySet();
        }

        @Override
        public boolean isDisposed() {
            return true;
        }

        @Override
        public boolean remove(@Nonnull E element) {
            LOGGER.warn("Ignoring remove of '{}', already disposed", element);
            return false;
        }

        @Override
        public boolean remove(@Nonnull String identifier) {
            LOGGER.warn("Ignoring remove of '{}', already disposed", identifier);
            return false;
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

    }

    /**
     * Live state: each identifier maps to at most one element, map access is guarded by the
     * elements monitor, and observer callbacks always run outside that lock.
     */
    private static final class Running<E> implements State<E> {

        /**
         * Handles returned by the link methods through save; dispose ends all of them. Guarded by
         * its own monitor, separate from the elements lock.
         */
        private final @Nonnull Set<Disposeable> synchronizations;

        /**
         * Copy-on-write, so each notification loop walks a snapshot and an observer may attach or
         * detach during a callback without disturbing the loop in progress.
         */
        private final @Nonnull Set<ElementSetObserver<? super E>> observers;

        private final @Nonnull Map<String, E> elements;

        private final @Nonnull IdentifierFunction<? super E> identifierFunction;

        private Running(@Nonnull IdentifierFunction<? super E> idFunction) {
            this.synchronizations = new HashSet<>();
            this.observers = new CopyOnWriteArraySet<>();
            this.elements = new HashMap<>();
            this.identifierFunction = idFunction;
        }

        /**
         * The identifier is computed before the lock is taken. With a duplicate identifier the
         * stored element is kept, nobody is notified and false is returned; for example, adding b
         * after a, when both map to "x", leaves a in the set.
         */
        @Override
        public boolean add(@Nonnull E element) {
            boolean isNew;
            String identifier = this.identifierFunction.getIdentifier(element);
            synchronized (this.elements) {
                isNew = this.elements.putIfAbsent(identifier, element) == null;
            }
            // Notifying after the lock is released lets observers call back into this set or lock
            // another set without holding this monitor.
            if (isNew) notifyOnAdded(element, identifier);
            return isNew;
        }

        /**
         * The RemoveSynchronizer ignores the replayed additions, so only later removals here take
         * the same identifier out of other. The handle is saved, so disposing this set also ends
         * the link; disposing the handle detaches the synchronizer before disposing it.
         */
        @Override
        public @Nonnull Disposeable alsoRemoveFrom(@Nonnull ObservableElementSet<? super E> other) {
            Validate.notNull(other, "'other' must not be null");
            RemoveSynchronizer<? super E> observer = new RemoveSynchronizer<>(other);
            attachAndAddAll(observer);
            return save(new AbstractDisposeable() {
                @Override
                protected void disposeHook() {
                    detach(observer);
                    observer.dispose();
                }
            });
        }

        /**
         * Returns false when an equal observer is already attached, because the copy-on-write set
         * keeps no duplicates.
         */
        @Override
        public boolean attach(@Nonnull ElementSetObserver<? super E> observer) {
            return this.observers.add(observer);
        }

        @Override
        public boolean attachAndAddAll(@Nonnull ElementSetObserver<? super E> observer) {
            // Taking the snapshot and attaching under the elements lock stops an add or remove from
            // slipping between the two. Observers are invoked after the lock is released, so an
            // observer that locks another set cannot deadlock on this monitor.
            Map<String, E> snapshot;
            boolean attached;
            synchronized (this.elements) {
                snapshot = new HashMap<>(this.elements);
                attached = attach(observer);
            }
            // Only this observer gets the replay, not the others already attached. The replay runs
            // even when attach returned false because the observer was already attached, so such
            // an observer sees the current elements a second time.
            snapshot.forEach((identifier, element) -> {
                Validate.notNull(identifier, "'identifiers' of an ObservableElementSet must not contain null");
                Validate.notNull(element, "Optional returned null element");
                observer.onAdded(element, identifier);
            });
            return attached;
        }

        @Override
        public boolean detach(@Nonnull ElementSetObserver<? super E> observer) {
            return this.observers.remove(observer);
        }

        /**
         * Observers are cleared first, and the map is cleared directly instead of through remove,
         * so no onRemoved callbacks go out for the dropped elements. Each saved link is then
         * disposed; its detach calls on this set now just return false. Only after that is
         * Disposed installed and the hook called.
         */
        @Override
        public void dispose(@Nonnull MapBasedElementSet<E> context) {
            this.observers.clear();
            synchronized (this.elements) {
                this.elements.clear();
            }
            synchronized (this.synchronizations) {
                this.synchronizations.forEach(Disposeable::dispose);
                this.synchronizations.clear();
            }
            context.setState(new Disposed<>());
            context.disposed();
        }

        /**
         * Builds four links. A monitor on this set is given fullfilled::add and notFullfilled::add
         * as its two actions. notFullfilled.conditionalMove moves elements that meet the condition
         * into fullfilled. Two alsoRemoveFrom links drop an element from both targets once it
         * leaves this set.
         */
        @Override
        public @Nonnull Disposeable distribute(@Nonnull ElementConditionFactory<? super E> condition, @Nonnull ObservableElementSet<E> fullfilled, @Nonnull ObservableElementSet<E> notFullfilled) {
            Validate.notNull(condition, "'condition' must not be null");
            Validate.notNull(fullfilled, "'fullfilled' must not be null");
            Validate.notNull(notFullfilled, "'notFullfilled' must not be null");

            ElementConditionMonitor<E> sourceMonitor = new ElementConditionMonitor<>(condition, fullfilled::add, notFullfilled::add);
            attachAndAddAll(sourceMonitor);
            Disposeable moveBetween = notFullfilled.conditionalMove(condition, fullfilled);
            Disposeable removeFromFulfilled = alsoRemoveFrom(fullfilled);
            Disposeable removeFromNotFulfilled = alsoRemoveFrom(notFullfilled);

            // The composite handle detaches the source monitor first, so no new element is routed
            // while the other links are taken down. moveBetween is never registered with this set,
            // so only this handle ends it.
            return save(new AbstractDisposeable() {

                @Override
                protected void disposeHook() {
                    detach(sourceMonitor);
                    sourceMonitor.dispose();
                    moveBetween.dispose();
                    removeFromFulfilled.dispose();
                    removeFromNotFulfilled.dispose();
                }
            });
        }

        /**
         * Unlike distribute, this creates no alsoRemoveFrom link, and elements that fail the
         * condition are given to an action that does nothing.
         */
        @Override
        public @Nonnull Disposeable filterInto(@Nonnull ElementConditionFactory<? super E> when, @Nonnull ObservableElementSet<E> target) {
            Validate.notNull(when, "'when' must not be null");
            Validate.notNull(target, "'target' must not be null");

            ElementConditionMonitor<E> monitor = new ElementConditionMonitor<>(when, target::add, __ -> {});
            attachAndAddAll(monitor);

            return save(new AbstractDisposeable() {
                @Override
                protected void disposeHook() {
                    detach(monitor);
                    monitor.dispose();
                }
            });
        }

        /**
         * Two monitors keep elements on the side that fits the condition. The one on this set
         * moves an element into target, removing it here first, which notifies this set's
         * observers. The one on target moves an element back here. Each cast to Consumer<E>
         * selects remove(E), so removal goes by the derived identifier.
         */
        @Override
        public @Nonnull Disposeable fork(@Nonnull ElementConditionFactory<? super E> condition, @Nonnull ObservableElementSet<E> target) {
            Consumer<E> doNothing = __ -> {};
            Consumer<E> moveFromSourceToTarget = ((Consumer<E>) this::remove).andThen(target::add);
            Consumer<E> moveFromTargetToSource = ((Consumer<E>) target::remove).andThen(this::add);

            ElementConditionMonitor<E> sourceMonitor = new ElementConditionMonitor<>(condition, moveFromSourceToTarget, doNothing);
            attachAndAddAll(sourceMonitor);

            ElementConditionMonitor<E> targetMonitor = new ElementConditionMonitor<>(condition, doNothing, moveFromTargetToSource);
            // target.attachAndAddAll replays the elements already in target to targetMonitor as
            // well, not only later additions.
            target.attachAndAddAll(targetMonitor);

            // Disposing only detaches and disposes both monitors; elements already moved stay
            // where they are.
            return save(new AbstractDisposeable() {
                @Override
                protected void disposeHook() {
                    detach(sourceMonitor);
                    sourceMonitor.dispose();
                    target.detach(targetMonitor);
                    targetMonitor.dispose();
                }
            });
        }

        @Override
        public @Nonnull Optional<E> getElement(@Nonnull String identifier) {
            synchronized (this.elements) {
                return Optional.ofNullable(this.elements.get(identifier));
            }
        }

        /**
         * A new HashSet is built under the lock, so later changes to the set and to the copy don't
         * affect each other. Elements that are equal by equals but stored under different
         * identifiers merge into one entry of the copy.
         */
        @Override
        public @Nonnull Set<E> getElements() {
            synchronized (this.elements) {
                return new HashSet<>(this.elements.values());
            }
        }

        @Override
        public @Nonnull Set<String> getIdentifiers() {
            synchronized (this.elements) {
                return new HashSet<>(this.elements.keySet());
            }
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        /**
         * Removes whatever element is stored under the derived identifier, even a different
         * instance, and observers receive the stored element, not the argument.
         */
        @Override
        public boolean remove(@Nonnull E element) {
            return remove(this.identifierFunction.getIdentifier(element));
        }

        /**
         * An absent identifier returns false without notifying; callbacks run after the lock is
         * released, just as in add.
         */
        @Override
        public boolean remove(@Nonnull String identifier) {
            E removed;
            synchronized (this.elements) {
                removed = this.elements.remove(identifier);
            }
            if (removed == null) return false;
            notifyOnRemoved(removed, identifier);
            return true;
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

        private void notifyOnAdded(@Nonnull E element, @Nonnull String identifier) {
            Validate.notNull(element, "'element' must not be null");
            this.observers.forEach(observer -> observer.onAdded(element, identifier));
        }

        private void notifyOnRemoved(@Nonnull E element, @Nonnull String identifier) {
            Validate.notNull(element, "'element' must not be null");
            this.observers.forEach(observer -> observer.onRemoved(element, identifier));
        }

        /**
         * Registers a link's handle so that disposing the set ends it, and returns the same handle
         * for the caller to hand back.
         */
        private @Nonnull Disposeable save(@Nonnull Disposeable synchronizationDisposable) {
            synchronized (this.synchronizations) {
                this.synchronizations.add(synchronizationDisposable);
            }
            return synchronizationDisposable;
        }

    }

    /**
     * Every public operation of the set forwards to one of these methods. dispose receives the
     * owning set so the state can replace itself.
     */
    private interface State<E> {

        boolean add(@Nonnull E element);

        @Nonnull Disposeable alsoRemoveFrom(@Nonnull ObservableElementSet<? super E> other);

        boolean attach(@Nonnull ElementSetObserver<? super E> observer);

        boolean attachAndAddAll(@Nonnull ElementSetObserver<? super E> observer);

        boolean detach(@Nonnull ElementSetObserver<? super E> observer);

        void dispose(@Nonnull MapBasedElementSet<E> context);

        @Nonnull Disposeable distribute(@Nonnull ElementConditionFactory<? super E> condition, @Nonnull ObservableElementSet<E> fullfilled, @Nonnull ObservableElementSet<E> notFullfilled);

        @Nonnull Disposeable filterInto(@Nonnull ElementConditionFactory<? super E> when, @Nonnull ObservableElementSet<E> target);

        @Nonnull Disposeable fork(@Nonnull ElementConditionFactory<? super E> condition, @Nonnull ObservableElementSet<E> target);

        @Nonnull Optional<E> getElement(@Nonnull String identifier);

        @Nonnull Set<E> getElements();

        @Nonnull Set<String> getIdentifiers();

        boolean isDisposed();

        boolean remove(@Nonnull E element);

        boolean remove(@Nonnull String identifier);

    }

    private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(MapBasedElementSet.class);

    private final @Nonnull String name;

    /**
     * Replaced with a Disposed instance by Running.dispose; volatile, so later calls on any thread
     * reach the new state.
     */
    private volatile @Nonnull State<E> state;

    /**
     * name is used only by toString.
     */
    public MapBasedElementSet(@Nonnull String nameOfSet, @Nonnull IdentifierFunction<? super E> idFunction) {
        this.name = Validate.notNull(nameOfSet, "'nameOfSet' must not be null");
        this.state = new Running<>(Validate.notNull(idFunction, "'idFunction' must not be null"));
    }

    @Override
    public final boolean add(@Nonnull E element) {
        Validate.notNull(element, "'element' must not be null");
        return this.state.add(element);
    }

    @Override
    public @Nonnull Disposeable alsoRemoveFrom(@Nonnull ObservableElementSet<? super E> other) {
        return this.state.alsoRemoveFrom(Validate.notNull(other, "'other' must not be null"));
    }

    @Override
    public final boolean attach(@Nonnull ElementSetObserver<? super E> observer) {
        return this.state.attach(Validate.notNull(observer, "'observer' must not be null"));
    }

    @Override
    public boolean attachAndAddAll(@Nonnull ElementSetObserver<? super E> observer) {
        return this.state.attachAndAddAll(Validate.notNull(observer, "'observer' must not be null"));
    }

    /**
     * Maps to filterInto; the arguments are checked here and again in Running.
     */
    @Override
    public @Nonnull Disposeable conditionalCopy(@Nonnull ElementConditionFactory<? super E> when, @Nonnull ObservableElementSet<E> target) {
        Validate.notNull(when, "'when' must not be null");
        Validate.notNull(target, "'target' must not be null");

        return this.state.filterInto(when, target);
    }

    /**
     * Maps to distribute, with the same double null checks.
     */
    @Override
    public @Nonnull Disposeable conditionalCopy(@Nonnull ElementConditionFactory<? super E> condition, @Nonnull ObservableElementSet<E> fulfilled, @Nonnull ObservableElementSet<E> notFulfilled) {
        Validate.notNull(condition, "'condition' must not be null");
        Validate.notNull(fulfilled, "'fulfilled' must not be null");
        Validate.notNull(notFulfilled, "'notFulfilled' must not be null");

        return this.state.distribute(condition, fulfilled, notFulfilled);
    }

    /**
     * Maps to fork. Only this wrapper checks the arguments, since Running.fork does not.
     */
    @Override
    public @Nonnull Disposeable conditionalMove(@Nonnull ElementConditionFactory<? super E> condition, @Nonnull ObservableElementSet<E> target) {
        Validate.notNull(condition, "'condition' must not be null");
        Validate.notNull(target, "'target' must not be null");

        return this.state.fork(condition, target);
    }

    @Override
    public final boolean detach(@Nonnull ElementSetObserver<? super E> observer) {
        return this.state.detach(Validate.notNull(observer, "'observer' must not be null"));
    }

    /**
     * Running.dispose does the teardown and the state switch; on a disposed set this only logs.
     */
    @Override
    public final void dispose() {
        this.state.dispose(this);
    }

    @Override
    public final @Nonnull Optional<E> getElement(@Nonnull String identifier) {
        Validate.notNull(identifier, "'identifier' must not be null");
        return this.state.getElement(identifier);
    }

    @Override
    public final @Nonnull Set<E> getElements() {
        return this.state.getElements();
    }

    @Override
    public final @Nonnull Set<String> getIdentifiers() {
        return this.state.getIdentifiers();
    }

    @Override
    public final boolean isDisposed() {
        return this.state.isDisposed();
    }

    @Override
    public final boolean remove(@Nonnull E element) {
        return this.state.remove(Validate.notNull(element, "'element' must not be null"));
    }

    @Override
    public final boolean remove(@Nonnull String identifier) {
        Validate.notNull(identifier, "'identifier' must not be null");
        return this.state.remove(identifier);
    }

    /**
     * Lists the current identifiers; on a disposed set getIdentifiers logs a warning and an empty
     * set is shown.
     */
    @Override
    public final String toString() {
        return String.format("%s[name='%s',elements=%s]", getClass().getSimpleName(), this.name, getIdentifiers());
    }

    /**
     * Called by Running.dispose after the state has switched, so an override already sees
     * isDisposed() as true and gets empty reads.
     */
    protected void disposed() {
        // hook
    }

    /**
     * Only Running.dispose calls this, passing a Disposed instance.
     */
    private void setState(@Nonnull State<E> newState) {
        this.state = newState;
        LOGGER.trace("Changed state in {}", this);
    }

}
