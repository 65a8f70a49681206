/*
 * Turns EMF change notifications on one Notifier into per-element callbacks. A set on a
 * single-valued feature calls newValue. Each element entering or leaving a many-valued feature
 * calls added or removed. The inner adapter is built in the constructor but not attached: a
 * subclass must call startObserving to receive callbacks and stopObserving to detach. A
 * notification whose feature is not an EStructuralFeature gives no callback, and neither do other
 * event types such as UNSET or MOVE.
 */
package de.syrazo.api.internal.access;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class ModelValueObserver {

    /**
     * Created once and reused, so repeated start/stop cycles attach and detach the same adapter
     * instance.
     */
    private final ModelValueAdapter adapter;

    protected final void startObserving() {
        this.adapter.startObserving();
    }

    protected final void stopObserving() {
        this.adapter.stopObserving();
    }
    
    protected abstract void newValue(EStructuralFeature feature, Object value);
    protected abstract void added(EStructuralFeature feature, Object value);
    protected abstract void removed(EStructuralFeature feature, Object value);

    protected ModelValueObserver(Notifier modelValue) {
        if(modelValue == null)
            throw new IllegalArgumentException("'modelValue' argument must not be null");
        
        adapter = new ModelValueAdapter(modelValue);
    }
    
    private final class ModelValueAdapter extends AdapterImpl {

        private final Notifier notifier;
        /**
         * Guarded by the adapter's monitor. It makes start and stop idempotent, so the adapter is
         * never added to eAdapters twice or removed when absent.
         */
        private boolean observing = false;
        
        ModelValueAdapter(Notifier notifierToObserve) {
            this.notifier = notifierToObserve;
        }
        
        synchronized void startObserving() {
            if(observing) return;
            notifier.eAdapters().add(this);
            observing = true;
        }
        
        synchronized void stopObserving() {
            if(!observing) return;
            notifier.eAdapters().remove(this);
            observing = false;
        }
        
        private void addedMany(EStructuralFeature eStructuralFeature,
                Collection<?> collection) {
            // The loop runs over a copy, so a callback that modifies the original collection does
            // not disturb the iteration.
            for(Object element : new ArrayList<Object>(collection)) {
                added(eStructuralFeature, element);
            }
        }
        
        private void removedMany(EStructuralFeature eStructuralFeature,
                Collection<?> collection) {
            for(Object element : new ArrayList<Object>(collection)) {
                removed(eStructuralFeature, element);
            }
        }
        
        /**
         * This method is not synchronized. Callbacks run on the notifying thread and may overlap a
         * concurrent startObserving or stopObserving.
         */
        @Override
        public void notifyChanged(Notification msg) {
            Object feature = msg.getFeature();
            if (!(feature instanceof EStructuralFeature)) return;
            
            EStructuralFeature eStructuralFeature = (EStructuralFeature) feature;
            if (eStructuralFeature.isMany()) {
                if (msg.getEventType() == Notification.ADD) {
                    added(eStructuralFeature, msg.getNewValue());
                } else if (msg.getEventType() == Notification.ADD_MANY) {
                    addedMany(eStructuralFeature, (Collection<?>) msg.getNewValue());
                } else if (msg.getEventType() == Notification.REMOVE) {
                    removed(eStructuralFeature, msg.getOldValue());
                } else if (msg.getEventType() == Notification.REMOVE_MANY) {
                    removedMany(eStructuralFeature, (Collection<?>) msg.getOldValue());
                } else if(msg.getEventType() == Notification.SET) {
                    // A SET on a many-valued feature replaces the whole list. Every old element is
                    // reported removed before any new one is reported added. For example, old
                    // [a,b] and new [b,c] give removed(a), removed(b), added(b), added(c).
                    Collection<?> oldValue = (Collection<?>) msg.getOldValue();
                    if(oldValue != null)
                        removedMany(eStructuralFeature, oldValue);                
                    Collection<?> newValue = (Collection<?>) msg.getNewValue();
                    if(newValue != null)
                        addedMany(eStructuralFeature, newValue);
                } 
            } 
            else if (msg.getEventType() == Notification.SET) {
                newValue(eStructuralFeature, msg.getNewValue());
            } 
        }
    }
}
