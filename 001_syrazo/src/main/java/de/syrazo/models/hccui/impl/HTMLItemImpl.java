package de.syrazo.models.hccui.impl;

import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>HTML Item</b></em>'. <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class HTMLItemImpl extends ItemImpl implements HTMLItem {
	protected HTMLItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.HTML_ITEM;
	}

} // HTMLItemImpl
