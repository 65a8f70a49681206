/*
 * Attaches an observer to an EMF notifier and detaches it again, and each operation returns a
 * boolean.
 */
package de.syrazo.models.common.util.notification;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notifier;

public interface ModelObserver {
    boolean startObserving(@Nonnull Notifier element);

    boolean stopObserving(@Nonnull Notifier element);
}
