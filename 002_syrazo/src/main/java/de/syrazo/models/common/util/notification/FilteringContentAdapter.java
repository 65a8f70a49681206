/*
 * Makes EMF content adapters that pass each model notification through a set of filters and hand
 * the rest to a callback. Builder gathers the filter predicates: built-in singletons, custom ones,
 * or feature filters assembled by FeatureFilterBuilder, which adds its result to the parent
 * Builder and returns that Builder for chaining. buildFor freezes the filters into one OR-combined
 * predicate. The adapter tests each notification against it and, for those that pass, lets
 * EContentAdapter update the adapters on the containment tree before it invokes the callback.
 */
package de.syrazo.models.common.util.notification;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FilteringContentAdapter extends EContentAdapter implements ModelObserver {
    public static final class Builder {
        @Nonnull
        private final Set<Predicate<Notification>> ignores = new HashSet<>();

        /**
         * Discards all previously added filters for notifications.
         * @return This builder instance for fluent usage
         */
        @Nonnull
        public synchronized Builder acceptingAll() {
            ignores.clear();
            return this;
        }

        @Nonnull
        public synchronized ModelObserver buildFor(@Nonnull final Consumer<Notification> callback) {
            Objects.requireNonNull(callback, "'callback' must not be null");
            return new FilteringContentAdapter(this, callback);
        }

        @Nonnull
        public synchronized ModelObserver buildFor(@Nonnull final Runnable callback) {
            Objects.requireNonNull(callback, "'callback' must not be null");
            // RunnableAdapter discards the notification, so the Runnable only learns that
            // something got past the filters.
            return new FilteringContentAdapter(this, new RunnableAdapter(callback));
        }

        @Nonnull
        public synchronized Builder ignoring(@Nonnull final Predicate<Notification> filter) {
            ignores.add(Objects.requireNonNull(filter, "'filter' must not be null"));
            return this;
        }

        @Nonnull
        public synchronized Builder ignoringDerivedFeatures() {
            ignores.add(IsForDerivedFeature.INSTANCE);
            return this;
        }

        @Nonnull
        public FeatureFilterBuilder ignoringFeature(@Nonnull final EStructuralFeature feature) {
            Objects.requireNonNull(feature, "'feature' must not be null");
            return new FeatureFilterBuilder(feature, this);
        }

        @Nonnull
        public synchronized Builder ignoringRemovingAdapterEvents() {
            ignores.add(IsRemovingAdapter.INSTANCE);
            return this;
        }

        @Nonnull
        public synchronized Builder ignoringTransientFeatures() {
            ignores.add(IsForTransientFeature.INSTANCE);
            return this;
        }
    }

    public static final class FeatureFilterBuilder {
        @Nonnull
        private final EStructuralFeature feature;

        @Nonnull
        private final Builder parent;

        private FeatureFilterBuilder(@Nonnull final EStructuralFeature ignoredFeature, @Nonnull final Builder parentBuilder) {
            feature = ignoredFeature;
            parent = parentBuilder;
        }

        @Nonnull
        public Builder ofAnyNotifier() {
            parent.ignoring(new IsForFeature(feature));
            return parent;
        }

        @Nonnull
        public Builder ofNotifierEClasses(@Nonnull final EClass... eClasses) {
            Objects.requireNonNull(eClasses, "'eClasses' must not be null");
            // An empty array means no class restriction, which is the same as ofAnyNotifier.
            if (eClasses.length < 1) {
                return ofAnyNotifier();
            }

            // Builds one class test per entry, ORs them, then ANDs the feature test. For classes A
            // and B, a notification is ignored when its notifier is an instance of A or of B and
            // its feature equals the given one. A null entry throws NullPointerException.
            Predicate<Notification> isOfEClasses = new IsFromNotifierOfEClass(Objects.requireNonNull(eClasses[0], "'eClasses' must not contain null"));
            for (int i = 1; i < eClasses.length; i++) {
                isOfEClasses = isOfEClasses.or(new IsFromNotifierOfEClass(Objects.requireNonNull(eClasses[i], "'eClasses' must not contain null")));
            }
            parent.ignoring(isOfEClasses.and(new IsForFeature(feature)));
            return parent;
        }
    }

    /**
     * This is the fallback when no filters were added, so the adapter can always test without a
     * null check.
     */
    private enum IgnoreNothing implements Predicate<Notification> {
        INSTANCE;

        @Override
        public boolean test(final Notification notification) {
            return false;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    private static final class RunnableAdapter implements Consumer<Notification> {
        @Nonnull
        private final Runnable adaptee;

        private RunnableAdapter(@Nonnull final Runnable runnable) {
            adaptee = runnable;
        }

        @Override
        public void accept(final Notification notification) {
            adaptee.run();
        }

        @Override
        public String toString() {
            return String.format("%s[adaptee='%s']", getClass().getSimpleName(), adaptee);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(FilteringContentAdapter.class);

    @Nonnull
    private final Predicate<Notification> ignoring;

    @Nonnull
    private final Consumer<Notification> callback;

    private FilteringContentAdapter(@Nonnull final Builder builder, @Nonnull final Consumer<Notification> notificationCallback) {
        // Reduces the builder's current filters with OR. For example, the removing-adapter,
        // derived and transient filters give a predicate that ignores a notification when any one
        // of them matches. An empty set yields IgnoreNothing. Changing the builder later does not
        // affect this adapter.
        ignoring = builder.ignores.stream().reduce(Predicate<Notification>::or).orElse(IgnoreNothing.INSTANCE);
        callback = notificationCallback;
    }

    @Override
    public void notifyChanged(final Notification notification) {
        // Ignored notifications return before super.notifyChanged, so EContentAdapter's adapting
        // of added or removed contents is skipped for them as well.
        if (ignoring.test(notification)) {
            LOGGER.trace("Ignoring notification '{}'", notification);
            return;
        }
        // The content-tree bookkeeping runs before the callback, so children added by this change
        // are already observed when the callback runs.
        super.notifyChanged(notification);
        callback.accept(notification);
    }

    @Override
    public boolean startObserving(@Nonnull final Notifier element) {
        Objects.requireNonNull(element, "'element' must not be null");
        // Adds this adapter to the element's adapter list, and as an EContentAdapter it then
        // extends observation to the contained objects. The result is the list's add result.
        return element.eAdapters().add(this);
    }

    @Override
    public boolean stopObserving(@Nonnull final Notifier element) {
        Objects.requireNonNull(element, "'element' must not be null");
        // Removing this adapter from the root's list is what drives EContentAdapter's detaching
        // from the contained objects.
        return element.eAdapters().remove(this);
    }

    @Override
    public String toString() {
        return String.format("%s[ignoring='%s',callback='%s']", getClass().getSimpleName(), ignoring, callback);
    }

}
