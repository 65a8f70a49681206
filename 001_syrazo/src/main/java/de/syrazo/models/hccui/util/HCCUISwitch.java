package de.syrazo.models.hccui.util;

import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Badge;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Entry;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.IFrameItem;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.QueryValue;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)} to
 * invoke the <code>caseXXX</code> method for each class of the model, starting with the actual class of the object and walking
 * up the inheritance hierarchy until a non-null result is returned, which is the result of the switch. <!-- begin-user-doc --> <!--
 * end-user-doc -->
 *
 * @see de.syrazo.models.hccui.metadata.HCCUIPackage
 */
public class HCCUISwitch<T> extends Switch<T> {
    /**
     * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected static HCCUIPackage modelPackage;

    /**
     * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public HCCUISwitch() {
        if (modelPackage == null) {
            modelPackage = HCCUIPackage.eINSTANCE;
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Area</em>'. This implementation returns
     * <code>null</code>; returning a non-null result will terminate the switch. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     *
     * @param object
     *         the target of the switch.
     *
     * @return the result of interpreting the object as an instance of '<em>Area</em>'.
     *
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseArea(Area object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Badge</em>'. This implementation returns <code>null</code>;
     * returning a non-null result will terminate the switch. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object
     *         the target of the switch.
     *
     * @return the result of interpreting the object as an instance of '<em>Badge</em>'.
     *
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseBadge(Badge object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Container</em>'. This implementation returns
     * <code>null</code>; returning a non-null result will terminate the switch. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     *
     * @param object
     *         the target of the switch.
     *
     * @return the result of interpreting the object as an instance of '<em>Container</em>'.
     *
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseContainer(Container object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Entry</em>'. This implementation returns <code>null</code>;
     * returning a non-null result will terminate the switch. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object
     *         the target of the switch.
     *
     * @return the result of interpreting the object as an instance of '<em>Entry</em>'.
     *
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseEntry(Entry object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>HCCUI</em>'. This implementation returns <code>null</code>;
     * returning a non-null result will terminate the switch. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object
     *         the target of the switch.
     *
     * @return the result of interpreting the object as an instance of '<em>HCCUI</em>'.
     *
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseHCCUI(HCCUI object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>HCCUI Element</em>'. This implementation returns
     * <code>null</code>; returning a non-null result will terminate the switch. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     *
     * @param object
     *         the target of the switch.
     *
     * @return the result of interpreting the object as an instance of '<em>HCCUI Element</em>'.
     *
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseHCCUIElement(HCCUIElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>HTML Item</em>'. This implementation returns <code>null</code>;
     * returning a non-null result will terminate the switch. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object
     *         the target of the switch.
     *
     * @return the result of interpreting the object as an instance of '<em>HTML Item</em>'.
     *
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseHTMLItem(HTMLItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IFrame Item</em>'. This implementation returns
     * <code>null</code>; returning a non-null result will terminate the switch. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     *
     * @param object
     *         the target of the switch.
     *
     * @return the result of interpreting the object as an instance of '<em>IFrame Item</em>'.
     *
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseIFrameItem(IFrameItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Item</em>'. This implementation returns <code>null</code>;
     * returning a non-null result will terminate the switch. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object
     *         the target of the switch.
     *
     * @return the result of interpreting the object as an instance of '<em>Item</em>'.
     *
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseItem(Item object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Level</em>'. This implementation returns <code>null</code>;
     * returning a non-null result will terminate the switch. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     *
     * @param object
     *         the target of the switch.
     *
     * @return the result of interpreting the object as an instance of '<em>Level</em>'.
     *
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseLevel(Level object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Query Value</em>'. This implementation returns
     * <code>null</code>; returning a non-null result will terminate the switch. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     *
     * @param object
     *         the target of the switch.
     *
     * @return the result of interpreting the object as an instance of '<em>Query Value</em>'.
     *
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseQueryValue(QueryValue object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. This implementation returns <code>null</code>;
     * returning a non-null result will terminate the switch. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
     *
     * @param object
     *         the target of the switch.
     *
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     *
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    @Override
    public T defaultCase(EObject object) {
        return null;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     *
     * @generated
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        // the case labels are the classifier IDs of the model package
        switch (classifierID) {
            case 0: {
                HCCUI hccui = (HCCUI) theEObject;
                T result = caseHCCUI(hccui);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 1: {
                Area area = (Area) theEObject;
                T result = caseArea(area);
                if (result == null) {
                    result = caseHCCUIElement(area);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 2: {
                Container container = (Container) theEObject;
                T result = caseContainer(container);
                if (result == null) {
                    result = caseHCCUIElement(container);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 3: {
                Level level = (Level) theEObject;
                T result = caseLevel(level);
                if (result == null) {
                    result = caseHCCUIElement(level);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 4: {
                HTMLItem htmlItem = (HTMLItem) theEObject;
                T result = caseHTMLItem(htmlItem);
                if (result == null) {
                    result = caseItem(htmlItem);
                }
                if (result == null) {
                    result = caseHCCUIElement(htmlItem);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 5: {
                HCCUIElement hccuiElement = (HCCUIElement) theEObject;
                T result = caseHCCUIElement(hccuiElement);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 6: {
                Item item = (Item) theEObject;
                T result = caseItem(item);
                if (result == null) {
                    result = caseHCCUIElement(item);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 7: {
                IFrameItem iFrameItem = (IFrameItem) theEObject;
                T result = caseIFrameItem(iFrameItem);
                if (result == null) {
                    result = caseItem(iFrameItem);
                }
                if (result == null) {
                    result = caseHCCUIElement(iFrameItem);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 8: {
                Entry entry = (Entry) theEObject;
                T result = caseEntry(entry);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 9: {
                Badge badge = (Badge) theEObject;
                T result = caseBadge(badge);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 10: {
                QueryValue queryValue = (QueryValue) theEObject;
                T result = caseQueryValue(queryValue);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns whether this is a switch for the given package. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param ePackage
     *         the package in question.
     *
     * @return whether this is a switch for the given package.
     *
     * @generated
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        return ePackage == modelPackage;
    }

} //HCCUISwitch
