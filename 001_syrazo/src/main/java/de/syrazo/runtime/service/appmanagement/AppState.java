/*
 * Lists the lifecycle and installation states an app or app instance can report.
 */
package de.syrazo.runtime.service.appmanagement;

public enum AppState {
    UNINITIALIZED, INACTIVE, STARTED, STOPPED, INSTALLED, UNINSTALLED;
}
