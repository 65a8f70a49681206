/*
 * Supplies the permission an Ecore typed element requires to the shared extractor base; one shared
 * instance hands every lookup to EAnnotationPermissionIdentifierExtractor.
 */
package de.syrazo.api.internal.permissions.ecore;

import de.syrazo.utilities.permissions.AbstractPermissionExtractor;

import org.eclipse.emf.ecore.ETypedElement;

/**
 * @see AbstractPermissionExtractor
 */
public final class EAnnotationPermissionExtractor extends AbstractPermissionExtractor<ETypedElement> {

    public static final EAnnotationPermissionExtractor INSTANCE = new EAnnotationPermissionExtractor();

    /**
     * Private, so outside code reaches the extractor only through INSTANCE.
     */
    private EAnnotationPermissionExtractor() {}

    @Override
    protected String getRequiredPermissionHook(final ETypedElement element) {
        return EAnnotationPermissionIdentifierExtractor.getPermissionIdentifier(element);
    }

}
