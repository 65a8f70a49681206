/*
 * Abstract EMF base for rule decorators on ConcurrentEObjectImpl. Its only member supplies the
 * DECORATOR metaclass, which subclasses such as DurationImpl override with their own.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.rules.Decorator;
import de.syrazo.models.rules.RulesPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class DecoratorImpl extends ConcurrentEObjectImpl implements Decorator {
    protected DecoratorImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.DECORATOR;
    }
}
