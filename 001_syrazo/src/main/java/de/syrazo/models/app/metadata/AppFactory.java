/*
 * Declares creation methods for the four model classes and a shared factory instance, obtained
 * once from AppFactoryImpl.init when this interface is first loaded.
 */
package de.syrazo.models.app.metadata;

import de.syrazo.models.app.App;
import de.syrazo.models.app.AppManagement;
import de.syrazo.models.app.Permission;
import de.syrazo.models.app.Version;
import de.syrazo.models.app.impl.AppFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface AppFactory extends EFactory {
    public final static AppFactory eINSTANCE = AppFactoryImpl.init();

    App createApp();
    Version createVersion();
    Permission createPermission();
    AppManagement createAppManagement();

    AppPackage getAppPackage();
}
