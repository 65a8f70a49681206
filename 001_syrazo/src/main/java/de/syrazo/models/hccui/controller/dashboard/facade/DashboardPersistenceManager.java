package de.syrazo.models.hccui.controller.dashboard.facade;

import de.syrazo.utilities.disposeable.Disposeable;

/**
 * Interface of dashboard persistence layers.
 * 
 * <p>Instances of this interface indicate a class which is able to
 * persist and restore the current dashboard configuration.
 * 
 *
 */
public interface DashboardPersistenceManager extends Disposeable {

}
