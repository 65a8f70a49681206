package de.syrazo.api.heating.access;

/**
 * Read-only view of a time span, exposed as a start and an end long value.
 */
public interface Absence {

	public interface AbsenceObserver {

		void startChanged(long newStart);

		void endChanged(long newEnd);

	}

	/**
	 * Sets an Observer for this Object that receives the change events of its
	 * attributes. Only one Observer per Object can exist.
	 * 
	 */
	void setObserver(AbsenceObserver aObserver);

	long getStart();

	long getEnd();

}
