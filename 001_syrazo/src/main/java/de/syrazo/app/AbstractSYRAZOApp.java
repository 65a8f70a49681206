package de.syrazo.app;

import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.common.lifecycle.AbstractComponentWithLifecycle;

/**
 * The abstract base class for SYRAZO app implementations.
 */
public abstract class AbstractSYRAZOApp extends AbstractComponentWithLifecycle<IOLITEAPIProvider> implements SYRAZOApp {

}
