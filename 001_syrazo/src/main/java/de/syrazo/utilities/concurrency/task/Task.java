package de.syrazo.utilities.concurrency.task;

import de.syrazo.utilities.disposeable.Disposeable;

/**
 * Task which can be disposed and scheduled for execution
 */
public interface Task extends Disposeable
{

	/**
	 * Schedule execution of the task.
	 *
	 * @return <code>true</code> if the task is scheduled for execution, <code>false</code>
	 * if the task has not been scheduled for execution
	 */
	public boolean scheduleExecution();
}
