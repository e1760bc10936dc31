package com.pridavo.h1.permissions.permission;

/**
 * Callback pair for a permission request; both methods receive the request's requestCode.
 */
public interface OnPermission {
	/**
	 * permission success
	 * 
	 * @param requestCode
	 */
	public void permissionSuccess(int requestCode);

	/**
	 * permission fail
	 * 
	 * @param requestCode
	 */
	public void permissionFail(int requestCode);

}
