package de.syrazo.utilities.concurrency;

import javax.annotation.Nonnegative;

/**
 * The signal class is to be used for inter-thread communication. A thread can call {@link #await(long)} to wait
 * for another thread to call {@link #send()}.
 * 
 */
public interface Signal {

	/**
	 * Wait for this signal to be signaled by another thread (see {@link #send()} for that).
	 * If the signal has been signaled already {@link #await(long)} returns immediately.
	 * After signaling for the first time, await won't wait until send has been called the next time.
	 * If signal was signaled twice (or multiple times) before {@link #await(long)} has been called for the
	 * first time, the next call will also return immediately.
	 * 
	 * @param timeoutMillis
	 *            Timeout in milliseconds to wait.
	 * @return Whether the signal has been signaled
	 * @throws InterruptedException
	 *             If the waiting thread is interrupted.
	 */
	public boolean await(@Nonnegative long timeoutMillis) throws InterruptedException;

	/**
	 * Send a signal to {@link #await(long)} at some place. If await has not been called yet, the next call
	 * will return immediately.<br>
	 * Warning: This method will probably return before a blocked await() will return.<br>
	 * Warning: If multiple threads wait in await when this method is called, one of them will return immediately and the
	 * other ones will not until send is called again.
	 */
	public void send();

}
