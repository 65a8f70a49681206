/*
 * Gives EMF objects an adapter list whose changes run under one lock and whose backing array, once
 * handed out by data(), is copied before the next change, so whoever holds that array never sees
 * it altered. eAdapters() and eBasicAdapters() return the same per-object list, which sets each
 * added adapter's target to the owning object and detaches it again on removal.
 */
package de.syrazo.models.common;

import de.syrazo.models.common.serialization.EObjectWithSerializerImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Specialization of basic {@link EObject} implementation that allows concurrent access.
 *
 */
public abstract class ConcurrentEObjectImpl extends EObjectWithSerializerImpl {

  private static final class EAdapterList<E extends Object & Adapter> extends BasicEList<E> {
    
    /**
     * <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = 1L;

    /**
     * Guards size, data and dataDelivered; the overridden mutators and data() all take it, so a
     * change and a snapshot cannot interleave.
     */
    private final transient Object dataLock = new Object();
    
    private final transient Notifier notifier;
    
    /**
     * Set when data() hands out the backing array; the next change first copies that array through
     * ensureSafety, then clears the flag.
     */
    private boolean dataDelivered;
    
    EAdapterList(Notifier owner) {
      // The owner is required because didAdd and didRemove use it as the adapters' target.
      if (owner == null) {
        throw new IllegalArgumentException("'owner' argument must not be null");
      }
      
      this.notifier = owner;
    }

    @Override
    public boolean add(E object) {
      synchronized (this.dataLock) {
        ensureSafety();
        return super.add(object);
      }
    }

    @Override
    public void add(int index, E object) {
      synchronized (this.dataLock) {
        ensureSafety();
        super.add(index, object);
      }
    }
    
    @Override
    public boolean addAll(Collection<? extends E> collection) {
      synchronized (this.dataLock) {
        ensureSafety();
        return super.addAll(collection);
      }
    }

    @Override
    public void clear() {
      synchronized (this.dataLock) {
        ensureSafety();
        super.clear();
      }
    }
    
    @Override
    public Object[] data() {
      synchronized (this.dataLock) {
        this.dataDelivered = true;
        
        // Trims the array to the element count so callers can iterate its full length; e.g. 3
        // adapters in a capacity-10 array yield a new 3-slot array, and 0 adapters yield null.
        int currentSize = this.size;

        Object[] oldData;

        if ((oldData = this.data) != null && oldData.length != currentSize) {
          if (currentSize == 0) {
            this.data = null;
          }
          else {
            Object[] newData = newData(currentSize);
            System.arraycopy(oldData, 0, newData, 0, currentSize);
            this.data = newData;
          }
        }

        return this.data;
      }
    }
    
    @Override
    public void move(int targetIndex, E object) {
      synchronized (this.dataLock) {
        ensureSafety();
        super.move(targetIndex, object);
      }
    }
    
    @Override
    public E move(int targetIndex, int sourceIndex) {
      synchronized (this.dataLock) {
        ensureSafety();
        return super.move(targetIndex, sourceIndex);
      }
    }
    
    @Override
    public E remove(int index) {
      synchronized (this.dataLock) {
        ensureSafety();
        return super.remove(index);
      }
    }
    
    @Override
    public boolean remove(Object object) {
      synchronized (this.dataLock) {
        ensureSafety();
        return super.remove(object);
      }
    }
    
    @Override
    public boolean removeAll(Collection<?> collection) {
      synchronized (this.dataLock) {
        ensureSafety();
        return super.removeAll(collection);
      }
    }
    
    @Override
    public boolean retainAll(Collection<?> collection) {
      synchronized (this.dataLock) {
        ensureSafety();
        return super.retainAll(collection);
      }
    }
    
    @Override
    public E set(int index, E object) {
      synchronized (this.dataLock) {
        ensureSafety();
        return super.set(index, object);
      }
    }
    
    /**
     * Null adapters are rejected on insertion.
     */
    @Override
    protected boolean canContainNull() {
      return false;
    }
    
    @Override
    protected void didAdd(int index, E newObject) {
      // Runs after insertion, so the adapter is already in the list when its target is set.
      newObject.setTarget(this.notifier);
    }
    
    /**
     * The removed adapter gets a REMOVING_ADAPTER notification whose notifier is the owner, and only while
     * the owner delivers notifications. It is then detached from the owner, but a plain adapter is
     * cleared only if it still points at this owner.
     */
    @Override
    protected void didRemove(int index, E oldObject) {
      final Adapter adapter = (oldObject);
      if (this.notifier.eDeliver()) {
        
        // NotificationImpl has no notifier of its own, so getNotifier is overridden to report the
        // owner.
        final Notifier nonPrivateNotifierReference = this.notifier;
        
        Notification notification =
          new NotificationImpl(Notification.REMOVING_ADAPTER, oldObject, null, index)
          {
            @Override
            public Object getNotifier() {
              return nonPrivateNotifierReference;
            }
          };
        adapter.notifyChanged(notification);
      }
      
      if (adapter instanceof Adapter.Internal) {
        ((Adapter.Internal)adapter).unsetTarget(this.notifier);
      }
      else if (adapter.getTarget() == this.notifier) {
        adapter.setTarget(null);
      }
    }
    
    @Override
    protected Object[] newData(int capacity) {
      synchronized (this.dataLock) {
        return new Adapter[capacity];
      }
    }
    
    /**
     * contains, indexOf and remove(Object) compare by identity, so two equal adapters stay
     * separate entries.
     */
    @Override
    protected boolean useEquals() {
      return false;
    }
    
    /**
     * Copies at the same length, leaving the delivered array untouched while this list changes its
     * own copy; later changes skip the copy until data() is called again. With no array yet,
     * nothing is copied and the flag stays set.
     */
    private void ensureSafety() {
      if (this.dataDelivered) {
        Object[] oldData = this.data;
        if (oldData != null) {
          Object[] newData = newData(oldData.length);
          System.arraycopy(oldData, 0, newData, 0, oldData.length);
          this.data = newData;
          this.dataDelivered = false;
        }
      }
    }
    
  }
  
  /**
   * One list per object, created with this object as owner.
   */
  private final BasicEList<Adapter> concurrentEAdapters = new EAdapterList<Adapter>(this);
  
  /**
   * Final, so subclasses cannot replace the lock-guarded list with another one.
   */
  @Override
  public final EList<Adapter> eAdapters() {
    return eBasicAdapters();
  }
  
  @Override
  protected final BasicEList<Adapter> eBasicAdapters() {
    return this.concurrentEAdapters;
  }

}
