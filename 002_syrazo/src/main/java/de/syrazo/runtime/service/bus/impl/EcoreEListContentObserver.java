package de.syrazo.runtime.service.bus.impl;

import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.NotifyingList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * An {@link EContentAdapter} which adds itself to all objects in the source list which implement the {@link Notifier} interface.
 *
 */
class EcoreEListContentObserver extends EContentAdapter
{

  @Nonnull
  private final Consumer<Notification> callback;

  @Nonnull
  private final NotifyingList<?> list;

  /**
   * EcoreEListContentObserver constructor. The callback is called for all changes of the list and its contents.
   *
   * @param pEList NotifyingList to listen on.
   * @param pNotificationCallback The function to call for notification.
   */
  EcoreEListContentObserver(@Nonnull final NotifyingList<?> pEList, @Nonnull final Consumer<Notification> pNotificationCallback)
  {
    // The list's owner and feature are read on each notification, so the list must stay attached
    // to its owner.
    list = Objects.requireNonNull(pEList, "'list' must not be null");
    callback = Objects.requireNonNull(pNotificationCallback, "'notificationCallback' must not be null");
  }

  @Override
  public final void notifyChanged(final Notification pNotification)
  {
    // The owner object emits notifications for all of its features. Only those for this list's own
    // feature are passed on.
    if (pNotification.getNotifier() == list.getNotifier() && pNotification.getFeature() != list.getFeature())
    {
      // ignore notifications of the list owner that concern other features than the list
      return;
    }

    // The superclass call runs first, so adapters are added to new children and removed from old
    // ones before the callback sees the change.
    super.notifyChanged(pNotification);

    callback.accept(pNotification);
  }

  @Override
  public final String toString()
  {
    return String.format("%s[%s]", this.getClass().getSimpleName(), this.list);
  }

  /**
   * For the list owner, the adapter attaches only to the list items instead of walking the owner's
   * whole content tree; other targets use the normal recursive behaviour.
   */
  @Override
  protected final void setTarget(final EObject pTarget)
  {
    if (pTarget != this.list.getNotifier())
    {
      super.setTarget(pTarget);
    }
    else
    {
      basicSetTarget(pTarget);
      // Items that are not Notifiers are skipped, so their changes are never reported.
      this.list.forEach((final Object pItem) -> {
        if (pItem instanceof Notifier)
        {
          ((Notifier) pItem).eAdapters().add(this);
        }
      });
    }
  }
}
