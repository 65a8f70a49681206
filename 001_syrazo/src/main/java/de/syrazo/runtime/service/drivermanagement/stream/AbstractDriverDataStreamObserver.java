package de.syrazo.runtime.service.drivermanagement.stream;

/**
 * An observer for {@link DriverDataStreamEvent}s
 */
public abstract class AbstractDriverDataStreamObserver implements DriverDataStreamObserver {
	/**
	 * Notifies this observer about the occurrence of an {@link DriverDataStreamEvent} this observer subscribed to.
	 * 
	 * @param event
	 *            The {@link DriverDataStreamEvent} that notified this observer
	 */
	@Override
	public final void notify(DriverDataStreamEvent event) {
		// Dispatches to exactly one hook by concrete event type. The method is final, so
		// subclasses override the hooks rather than this method.
		if (event == null)
			throw new IllegalArgumentException("'event' argument must not be null");

		// The order matters only if a type ever matched two branches; the four known types are
		// final and distinct, so each matches one branch.
		if (event instanceof DriverDataStreamRegistered)
			registered((DriverDataStreamRegistered) event);
		else if (event instanceof DriverDataStreamUnregistered)
			unregistered((DriverDataStreamUnregistered) event);
		else if (event instanceof DriverDataStreamOpened)
			opened((DriverDataStreamOpened) event);
		else if (event instanceof DriverDataStreamClosed)
			closed((DriverDataStreamClosed) event);
		else
			otherEvent(event);
	}

	/**
	 * From <code>notify(DriverDataStreamEvent)</code>, if
	 * <code>event</code> is of <code>instanceof DriverDataStreamRegistered</code>.
	 * 
	 * @param event
	 *            The {@link DriverDataStreamRegistered} event that notified this observer
	 */
	protected void registered(DriverDataStreamRegistered event) {
		// No Operation
	}

	/**
	 * From <code>notify(DriverDataStreamEvent)</code>, if
	 * <code>event</code> is of <code>instanceof DriverDataStreamUnregistered</code>.
	 * 
	 * @param event
	 *            The {@link DriverDataStreamUnregistered} event that notified this observer
	 */
	protected void unregistered(DriverDataStreamUnregistered event) {
		// No Operation
	}

	/**
	 * From <code>notify(DriverDataStreamEvent)</code>, if
	 * <code>event</code> is of <code>instanceof DriverDataStreamOpened</code>.
	 * 
	 * @param event
	 *            The {@link DriverDataStreamOpened} event that notified this observer
	 */
	protected void opened(DriverDataStreamOpened event) {
		// No Operation
	}

	/**
	 * From <code>notify(DriverDataStreamEvent)</code>, if
	 * <code>event</code> is of <code>instanceof DriverDataStreamClosed</code>.
	 * 
	 * @param event
	 *            The {@link DriverDataStreamClosed} event that notified this observer
	 */
	protected void closed(DriverDataStreamClosed event) {
		// No Operation
	}

	/**
	 * From <code>notify(DriverDataStreamEvent)</code>, if
	 * <code>event</code> is of neither instanceof DriverDataStreamRegistered, instanceof DriverDataStreamUnregistered, instanceof
	 * DriverDataStreamOpened, nor instanceof DriverDataStreamClosed.
	 * 
	 * @param event
	 *            The {@link DriverDataStreamEvent} that notified this observer
	 */
	protected void otherEvent(DriverDataStreamEvent event) {
		// No Operation
	}
}
