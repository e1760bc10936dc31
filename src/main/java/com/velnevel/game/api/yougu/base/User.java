/*
 * Holds login-wide state in one lazily created instance: the role last submitted, which payment
 * reads, and the platform id set at login, defaulting to "100".
 */
package com.velnevel.game.api.yougu.base;

import com.velnevel.game.api.common.LHRole;

public class User {

	private static User userInstance;
	private LHRole lastRoleData;
	public String platformId = "100";

	public LHRole getLastRoleData() {
		return lastRoleData;
	}

	public void setLastRoleData(LHRole lastRoleData) {
		this.lastRoleData = lastRoleData;
	}

	public static User getInstances() {
		if (userInstance == null) {
			userInstance = new User();
		}
		return userInstance;
	}

	public void Clear() {
		lastRoleData = null;
	}
}
