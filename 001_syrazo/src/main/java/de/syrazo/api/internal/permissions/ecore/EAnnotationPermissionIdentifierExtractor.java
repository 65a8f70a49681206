package de.syrazo.api.internal.permissions.ecore;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.ETypedElement;

public final class EAnnotationPermissionIdentifierExtractor {
    
    public static final String EANNOTATION_SOURCE_PERMISSION = "http://www.syrazo.de/api";
    public static final String EANNOTATION_DETAILS_PERMISSION = "permission";

    /**
     * Throwing also blocks creation through reflection; this class only offers static methods.
     */
    private EAnnotationPermissionIdentifierExtractor() {
    	throw new UnsupportedOperationException();
    }
    
    /**
     * Determines the unique identifier for a given EOperation, EStructuralFeature or other typed element.
     * 
     * The following policy is used for identification: The permission identifier
     * is "<EPackage Identifier>.<EClass Identifier>.<EOperation or EStructuralFeature Identifier>",
     * without the EPackage part if the class has no package.
     * Preferably an EAnnotation identified via the EANNOTATION_SOURCE_PERMISSION is used and its
     * "permission" detail value is returned.
     * 
     * @param element the element to identify, must not be null
     * @return the determined permission identifier
     */
    public static String getPermissionIdentifier(ETypedElement element) {
    	if (element == null) {
    		throw new IllegalArgumentException("'element' argument must not be null");
    	}
    	
        // An explicit "permission" detail on this annotation overrides the generated name.
        EAnnotation eAnnotation = element.getEAnnotation(EANNOTATION_SOURCE_PERMISSION);

        if (eAnnotation != null) {
            String permissionDetailsValue = eAnnotation.getDetails().get(EANNOTATION_DETAILS_PERMISSION);
            
            // An annotation without the "permission" detail falls through to the generated name.
            if (permissionDetailsValue != null) {
                return permissionDetailsValue;
            }
        }
        
        EClassifier container;
        
        // Operations and features are named after their owning class. Any other typed element uses
        // its own metaclass as the container.
        if (element instanceof EOperation) {
        	container = ((EOperation) element).getEContainingClass();
        } else if (element instanceof EStructuralFeature) {
        	container = ((EStructuralFeature) element).getEContainingClass();
        } else {
        	container = element.eClass();
        }
        
        EPackage ePackage = container.getEPackage();
        
        // For operation "switchOn" in class "Lamp" this yields "Lamp.switchOn".
        if (ePackage == null) {
        	return String.format("%s.%s", container.getName(), element.getName());
        }
        
        // For operation "switchOn" in class "Lamp" of package "devices" this yields
        // "devices.Lamp.switchOn".
        return String.format("%s.%s.%s", ePackage.getName(), container.getName(), element.getName());
    }
}
