/*
 * Base EMF object that sends every change notification to a replaceable serializer before normal
 * adapter dispatch, and exposes that serializer's output as its serialized form. Until
 * setSerializer is called, a shared empty serializer supplies a fixed placeholder text and a
 * do-nothing AdapterImpl receives the notifications. Installing a serializer wraps it in an
 * EObjectAdapter, which eNotify then feeds each notification. It also makes eNotificationRequired
 * return true, so notifications are produced at all.
 */
package de.syrazo.models.common.serialization;

import de.syrazo.models.common.notify.EObjectAdapter;
import de.syrazo.models.common.notify.ManyFeatureAdapter;
import de.syrazo.models.common.notify.SingleFeatureAdapter;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public abstract class EObjectWithSerializerImpl extends EObjectImpl implements EObjectWithSerializer {


    /**
     * Default serializer shared by all instances; it returns the one no-op feature adapter for any
     * feature, so nothing is tracked until a real serializer is set.
     */
    @Immutable
    private static final class EmptySerializer implements EObjectSerializer<String> {

        @Nonnull
        private static final EObjectSerializer<String> INSTANCE = new EmptySerializer();

        @Nonnull
        @Override
        public ManyFeatureAdapter forManyFeature (@Nonnull EStructuralFeature feature) {

            return EmptyFeatureAdapter.INSTANCE;
        }

        @Nonnull
        @Override
        public SingleFeatureAdapter forSingleFeature (@Nonnull EStructuralFeature feature) {

            return EmptyFeatureAdapter.INSTANCE;
        }

        @Nonnull
        @Override
        public String getSerializedForm () {

            return "no serializer";
        }

    }

    /**
     * Implements both adapter kinds so one stateless instance can answer both the many and single
     * lookups; every callback ignores its arguments.
     */
    private static final class EmptyFeatureAdapter implements ManyFeatureAdapter, SingleFeatureAdapter {

        @Nonnull
        private static final EmptyFeatureAdapter INSTANCE = new EmptyFeatureAdapter();

        @Override
        public void added (@Nonnull Object element, @Nonnegative int index) {
        }

        @Override
        public void moved (@Nonnull Object element, @Nonnegative int oldIndex, @Nonnegative int newIndex) {
        }

        @Override
        public void newValueSet (@Nullable Object oldValue, @Nonnull Object newValue) {
        }

        @Override
        public void nullValueSet (@Nonnull Object oldValue) {
        }

        @Override
        public void removed (@Nonnull Object element, @Nonnegative int index) {
        }

    }

    /**
     * AdapterImpl's notifyChanged does nothing, so notifications are dropped while the empty
     * serializer is in place.
     */
    @Nonnull
    private static final Adapter EMPTY_SERIALIZATION_ADAPTER = new AdapterImpl();

    /**
     * Volatile so a swap made by setSerializer is visible to threads that later read the field in
     * eNotify.
     */
    @Nonnull
    private volatile Adapter serializationAdapter;

    @Nonnull
    private volatile EObjectSerializer<?> serializer;

    public EObjectWithSerializerImpl () {

        serializationAdapter = EMPTY_SERIALIZATION_ADAPTER;
        serializer = EmptySerializer.INSTANCE;
    }

    /**
     * Overrides {@link EObjectImpl#eNotificationRequired()} to {@code true}, if a serializer other than the empty
     * default serializer has been set for this model element.
     */
    @Override
    public final boolean eNotificationRequired () {

        // Identity check against the shared empty instance; with a real serializer this is true
        // even with no eAdapters attached, so EMF setters still build notifications for eNotify.
        return serializer != EmptySerializer.INSTANCE || super.eNotificationRequired();
    }

    /**
     * @see EObjectImpl#eNotify(Notification)
     */
    @Override
    public final void eNotify (Notification notification) {

        // The serializer's adapter sees each change before the ordinary eAdapters that
        // super.eNotify dispatches to.
        serializationAdapter.notifyChanged(notification);
        super.eNotify(notification);
    }

    @Nonnull
    @Override
    public final Object getSerializedForm () {

        return serializer.getSerializedForm();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setSerializer (@Nonnull EObjectSerializer<?> newSerializer) {

        Validate.notNull(newSerializer, "'newSerializer' must not be null");

        if (serializer == newSerializer) {

            // serializer doesn't change
            return;
        }

        serializer = newSerializer;

        // Each distinct serializer gets its own EObjectAdapter, replacing the previous one, which
        // no longer receives this element's notifications.
        serializationAdapter = new EObjectAdapter(newSerializer);
    }


}
