/*
 * Reads a NotificationSet from an XMI input stream. The stream is converted into EMF objects using
 * the notification package, and the first NotificationSet among them is returned. A null stream,
 * an empty conversion result or one with no NotificationSet all raise IllegalArgumentException,
 * while read failures surface as IOException.
 */
package de.syrazo.runtime.service.notification.impl;

import de.syrazo.models.common.xmi.XMIUtility;
import de.syrazo.models.notification.NotificationSet;
import de.syrazo.models.notification.metadata.NotificationPackage;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public final class NotificationModelXMIUtility {

    /**
     * Throwing keeps the class uninstantiable even through reflection.
     */
    private NotificationModelXMIUtility() {
        throw new UnsupportedOperationException();
    }

    public static NotificationSet load(final InputStream in) throws IOException {
        if (in == null) {
            throw new IllegalArgumentException("in argument must not be null");
        }

        // A null list is treated the same as an empty one.
        EList<EObject> eList = XMIUtility.convert(in, NotificationPackage.eINSTANCE);
        if (eList == null || eList.isEmpty()) {
            throw new IllegalArgumentException(MessageFormat.format("stream does not contain an XMI of a {0}",
                    NotificationSet.class.getSimpleName()));
        }

        // If several root objects are NotificationSets, only the first in list order is returned.
        for (final EObject eObject : eList) {
            if (eObject instanceof NotificationSet) {
                return (NotificationSet) eObject;
            }
        }

        // Reached when the list has objects but none of them is a NotificationSet.
        throw new IllegalArgumentException(MessageFormat.format("stream does not contain an XMI of a {0}",
                NotificationSet.class.getSimpleName()));
    }
}
