package de.syrazo.models.common.xmi;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * {@link XMILoader} that returns the first root element of its type from an XMI stream.
 *
 * @param <E> the elements type
 */
public final class XMIEObjectLoader<E extends EObject> implements XMILoader<E> {

    @Nonnull
    private final Class<E> type;

    @Nonnull
    private final EPackage[] ePackages;

    private XMIEObjectLoader(@Nonnull final Class<E> elementType, @Nonnull final EPackage[] packages) {
        this.type = elementType;
        // The array is cloned, so later writes to the caller's array do not change this loader.
        this.ePackages = packages.clone();
    }

    /**
     * @param type the type of the loaded element, never {@code null}
     * @param ePackages the packages of the elements in the stream
     * @param <E> the elements type
     * @return a loader of elements of the type, never {@code null}
     */
    @Nonnull
    public static <E extends EObject> XMILoader<E> create(@Nonnull final Class<E> type, @Nonnull final EPackage... ePackages) {
        Validate.notNull(type, "'type' must not be null");
        Validate.noNullElements(ePackages, "'ePackages' must not contain null");
        return new XMIEObjectLoader<>(type, ePackages);
    }

    @Nonnull
    @Override
    public E load(@Nonnull final InputStream in) throws IOException {
        // Only the first root element of the type counts. When there is none, convert returns
        // null, and that is turned into an IOException, so load never returns null.
        final E element = XMIUtility.convert(in, type, ePackages);
        if (element == null) {
            throw new IOException(String.format("Stream does not contain an XMI description of a %s", type.getSimpleName()));
        }
        return element;
    }
}
