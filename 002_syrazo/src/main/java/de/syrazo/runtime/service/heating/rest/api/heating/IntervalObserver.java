/*
 * Callback pair that an Interval invokes when its weekly span begins and when it has passed.
 */
package de.syrazo.runtime.service.heating.rest.api.heating;

public interface IntervalObserver {
	void onBegin();

	void onPassed();
}
