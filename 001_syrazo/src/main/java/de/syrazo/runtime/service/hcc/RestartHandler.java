/*
 * Callback interface whose single method carries out a restart.
 */
package de.syrazo.runtime.service.hcc;

public interface RestartHandler {

	public void performRestart();

}
