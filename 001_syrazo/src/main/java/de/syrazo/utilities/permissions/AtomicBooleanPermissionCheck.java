package de.syrazo.utilities.permissions;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * {@link PermissionCheck} implementation backed by a single
 * {@link AtomicBoolean}.
 * 
 * By supplying a {@link PermissionCheckControl} instance returned by
 * {@link AtomicBooleanPermissionCheck#create(boolean)} allow interested parties
 * to both request permission and change it.
 * 
 * 
 */
public final class AtomicBooleanPermissionCheck extends AbstractPermissionCheck {

	/**
	 * Creates a new {@link AtomicBooleanPermissionCheck} tied to an internal
	 * {@link PermissionControl}.
	 * 
	 * @param permissionGranted
	 *            inital state
	 * @return {@link PermissionCheckControl} object tied to this {@link AtomicBooleanPermissionCheck}
	 */
	public static PermissionCheckControl create(boolean permissionGranted) {
		return new AtomicBooleanPermissionCheckControl(permissionGranted);
	}

	/**
	 * The control and the check share one AtomicBoolean, so grant/deny through the control is seen
	 * immediately by every holder of the check.
	 */
	private static final class AtomicBooleanPermissionCheckControl implements PermissionCheckControl {
		
		private final AtomicBoolean atomicBoolean;
		private final PermissionCheck permissionCheck;
		
		AtomicBooleanPermissionCheckControl(boolean permissionGranted) {
			// Created here and handed only to the check and this control, so nothing else can
			// change the state.
			this.atomicBoolean = new AtomicBoolean(permissionGranted);
			this.permissionCheck = new AtomicBooleanPermissionCheck(atomicBoolean);
		}
		
		@Override
		public void denyPermission() {
			atomicBoolean.set(false);
		}

		@Override
		public void grantPermission() {
			atomicBoolean.set(true);
		}

		@Override
		public PermissionCheck getPermissionCheck() {
			return permissionCheck;
		}
		
	}
	
	/**
	 * Not copied; whoever else holds this AtomicBoolean can flip the result of isPermitted.
	 */
	private final AtomicBoolean permissionGranted;

	/**
	 * Constructs a new {@link AtomicBooleanPermissionCheck} backed by a single
	 * {@link AtomicBoolean} using the permissionGrantedBoolean argument as its
	 * backing.
	 * 
	 * @param permissionGrantedBoolean
	 *            to use as backing of this {@link AtomicBooleanPermissionCheck}
	 */
	public AtomicBooleanPermissionCheck(AtomicBoolean permissionGrantedBoolean) {
		super();

		if (permissionGrantedBoolean == null) {
			throw new IllegalArgumentException("'permissionGrantedBoolean' argument must not be null");
		}

		this.permissionGranted = permissionGrantedBoolean;
	}

	/**
	 * Checks if the current state is permitted, i.e. the given
	 * {@link AtomicBoolean} is true.
	 * 
	 * @return result of {@link AtomicBoolean#get()} of backing check
	 */
	@Override
	public boolean isPermitted() {
		// Read on every call, so the answer follows later grant/deny changes rather than being
		// fixed at construction.
		return permissionGranted.get();
	}

}
