package de.syrazo.drivers.api.events;

/**
 * {@link SYRAZODriverEvent} is the abstract base class of all SYRAZO driver events.
 */
public abstract class SYRAZODriverEvent {

}
