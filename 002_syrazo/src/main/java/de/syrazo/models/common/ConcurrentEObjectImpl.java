/*
 * Gives EMF objects an adapter list that many threads can read while other threads register or
 * remove adapters. The owner's eAdapters() and eBasicAdapters() both return one
 * ConcurrentAdapterList, created with the owning object. Each overridden write runs under a
 * private monitor and lets BasicEList make the change, including the didAdd and didRemove
 * callbacks that set or clear adapter targets. It then publishes a fresh exact-size copy of the
 * contents in a volatile field. data() hands out only that published copy, so a reader looping
 * over one snapshot is not affected by any later write.
 */
package de.syrazo.models.common;

import de.syrazo.models.common.serialization.EObjectWithSerializerImpl;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * A concurrent derivation of an {@link EObjectWithSerializerImpl}.
 * <p>
 * This implementation by default supports a dedicated {@link #eAdapters() Adapter} list containing copy-on-write
 * behavior, thus allowing for immediate parallel access to all registered Adapters.
 */
public abstract class ConcurrentEObjectImpl extends EObjectWithSerializerImpl {

    /*
     * A specific copy-on-write list implementation tailored for adapters.
     */
    private static final class ConcurrentAdapterList extends BasicEList<Adapter> {

        private static final long serialVersionUID = 1L;

        /*
         * This lock protects the actual internal data. Readers only see the separately managed external data, see
         * 'updateExternalData()'.
         */
        @Nonnull
        private final transient Object dataLock = new Object();

        /*
         * The notifier where this List is associated with.
         */
        @Nonnull
        private final transient Notifier notifier;

        /*
         * The visible copy-on-write data. Any writing operation creates a new copy array and publishes it as the new
         * snapshot, so iterating over a snapshot needs no lock.
         */
        @Nullable
        private transient volatile Adapter[] externalData = new Adapter[0];

        /*
         * Creates a new concurrent adapter list for the specified owner of such a list.
         */
        ConcurrentAdapterList(@Nonnull final Notifier owner) {
            // The owner is kept so that added adapters can be targeted at it and removal
            // notifications can name it as their notifier.
            this.notifier = owner;
        }

        /*
         * {@inheritDoc}
         */
        @Override
        public boolean add(final Adapter object) {
            // Each overridden writer follows the same order under dataLock: first change
            // BasicEList's internal array, then publish a new snapshot. Two writers therefore
            // cannot interleave, and the published array always reflects a completed change.
            synchronized (this.dataLock) {
                final boolean result = super.add(object);
                // The snapshot is republished even when the result is false; an unchanged list
                // just publishes an equal copy.
                updateExternalData();
                return result;
            }
        }

        /*
         * {@inheritDoc}
         */
        @Override
        public void add(final int index,
                        final Adapter object) {
            synchronized (this.dataLock) {
                super.add(index, object);
                updateExternalData();
            }
        }

        /*
         * {@inheritDoc}
         */
        @Override
        public boolean addAll(final Collection<? extends Adapter> collection) {
            synchronized (this.dataLock) {
                final boolean result = super.addAll(collection);
                updateExternalData();
                return result;
            }
        }

        /*
         * {@inheritDoc}
         */
        @Override
        public void clear() {
            // After clearing, size is 0, so the published snapshot becomes null rather than an
            // empty array.
            synchronized (this.dataLock) {
                super.clear();
                updateExternalData();
            }
        }

        /*
         * {@inheritDoc}
         */
        @Override
        public Object[] data() {
            // Returns only the published snapshot, never BasicEList's internal array. It is a
            // typed Adapter[] whose length equals the size at publication, so callers can cast it
            // and loop to its end without locking. Before the first write it is the initial empty
            // array; after a write that leaves the list empty it is null.
            return this.externalData;
        }

        /*
         * {@inheritDoc}
         */
        @Override
        public void move(final int newPosition,
                         final Adapter object) {
            synchronized (this.dataLock) {
                // Reordering also republishes, so readers see the new order only once the move has
                // completed.
                super.move(newPosition, object);
                updateExternalData();
            }
        }

        /*
         * {@inheritDoc}
         */
        @Override
        public Adapter move(final int newPosition,
                            final int oldPosition) {
            synchronized (this.dataLock) {
                final Adapter result = super.move(newPosition, oldPosition);
                updateExternalData();
                return result;
            }
        }

        /*
         * {@inheritDoc}
         */
        @Override
        public Adapter remove(final int index) {
            synchronized (this.dataLock) {
                final Adapter result = super.remove(index);
                updateExternalData();
                return result;
            }
        }

        /*
         * {@inheritDoc}
         */
        @Override
        public boolean remove(final Object object) {
            synchronized (this.dataLock) {
                final boolean result = super.remove(object);
                updateExternalData();
                return result;
            }
        }

        /*
         * {@inheritDoc}
         */
        @Override
        public boolean removeAll(final Collection<?> collection) {
            synchronized (this.dataLock) {
                final boolean result = super.removeAll(collection);
                updateExternalData();
                return result;
            }
        }

        /*
         * {@inheritDoc}
         */
        @Override
        public boolean retainAll(final Collection<?> collection) {
            synchronized (this.dataLock) {
                final boolean result = super.retainAll(collection);
                updateExternalData();
                return result;
            }
        }

        /*
         * {@inheritDoc}
         */
        @Override
        public Adapter set(final int index,
                           final Adapter object) {
            synchronized (this.dataLock) {
                final Adapter result = super.set(index, object);
                updateExternalData();
                return result;
            }
        }

        /*
         * {@inheritDoc}
         */
        @Override
        protected boolean canContainNull() {
            // Returning false makes BasicEList refuse null adapters on insertion, so no snapshot
            // ever holds a null entry.
            return false;
        }

        /*
         * {@inheritDoc}
         */
        @Override
        protected void didAdd(final int index,
                              final Adapter newObject) {
            // This runs inside the locked write, after insertion; every added adapter is pointed
            // at the owner.
            newObject.setTarget(this.notifier);
        }

        /*
         * {@inheritDoc}
         */
        @Override
        protected void didRemove(final int index,
                                 final Adapter oldObject) {
            /*
             * Local copy of 'notifier' referenced by the anonymous notification below.
             */
            @SuppressWarnings("SuspiciousNameCombination")
            final Notifier nonPrivateNotifierReference = this.notifier;
            // Removal is announced to the adapter only while the owner currently delivers
            // notifications.
            if (nonPrivateNotifierReference.eDeliver()) {
                // Example: removing the adapter at index 2 sends that adapter a REMOVING_ADAPTER
                // notification whose old value is the adapter itself, new value null and position
                // 2.
                final Notification notification =
                        new NotificationImpl(Notification.REMOVING_ADAPTER, oldObject, null, index) {

                            // NotificationImpl does not carry a notifier itself, so getNotifier is
                            // overridden to report the owner.
                            @Override
                            public Object getNotifier() {
                                return nonPrivateNotifierReference;
                            }
                        };
                oldObject.notifyChanged(notification);
            }
            // Internal adapters receive unsetTarget with this owner, so they drop just this
            // target. Other adapters have their target cleared only if it still is this owner, so
            // an adapter since retargeted elsewhere keeps its target.
            if (oldObject instanceof Adapter.Internal ai) {
                ai.unsetTarget(this.notifier);
            } else if (oldObject.getTarget() == this.notifier) {
                oldObject.setTarget(null);
            }
        }

        /*
         * {@inheritDoc}
         */
        @Override
        protected boolean useEquals() {
            // With false, BasicEList compares adapters by identity in contains, indexOf and
            // remove(Object), so two equal but distinct adapters remain separate entries.
            return false;
        }

        /*
         * Create a new array of data based on the local 'data' array.
         */
        private void updateExternalData() {
            // Callers already hold dataLock; Java monitors are reentrant, so this nested block
            // simply re-enters it.
            synchronized (this.dataLock) {
                final int currentSize = this.size;
                if (currentSize == 0) {
                    this.externalData = null;
                    return;
                }
                final Object[] oldData = this.data;
                // The internal array may still be unallocated even though this point is reached,
                // and then null is published as well.
                if (oldData == null) {
                    this.externalData = null;
                    return;
                }
                // Copies exactly size entries, not the whole capacity. Example: three adapters in
                // an internal array of capacity 10 publish an Adapter[3], so readers never meet
                // the unused trailing slots.
                final Adapter[] newData = new Adapter[currentSize];
                System.arraycopy(oldData, 0, newData, 0, currentSize);
                // Assigning the fully built array to the volatile field makes its contents visible
                // to readers on other threads as soon as they read the field.
                this.externalData = newData;
            }
        }
    }

    /*
     * The concurrent Adapter list used for storing all Adapter instances.
     */
    @Nonnull
    private final BasicEList<Adapter> concurrentEAdapters = new ConcurrentAdapterList(this);

    /*
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    public final EList<Adapter> eAdapters() {
        // Both accessors return the single list created with this object, and both are final, so
        // subclasses cannot substitute a list without the copy-on-write snapshots.
        return eBasicAdapters();
    }

    /*
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    protected final BasicEList<Adapter> eBasicAdapters() {
        return this.concurrentEAdapters;
    }
}
