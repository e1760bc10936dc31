/*
 * Maps the game's extension calls onto the Yougu platform. Most of its work is role reporting:
 * submitRoleData normalises the level, stores the role in User for LHPayProxy, and sends create or
 * login events as a full role map. Level-ups are sent as an integer. Several other hooks are
 * empty.
 */
package com.velnevel.game.api.yougu.proxy;

import android.app.Activity;

import com.velnevel.game.api.common.LHRole;
import com.velnevel.game.api.common.LHRoleDataType;
import com.velnevel.game.api.connector.IExtend;
import com.velnevel.game.api.connector.IHandleCallback;
import com.velnevel.game.api.yougu.base.User;
import com.sy.framework.platform.SYSDKPlatform;

import java.util.HashMap;
import java.util.Map;

/**
 * 游谷扩展接口
 *
 */
public class LHExtendProxy implements IExtend {

	@Override
	public String getSubChannelId(Activity activity) {
		// The same sub-channel id is returned whatever activity is passed.
		return "sfsy";
	}

	@Override
	public void realNameRegister(Activity activity,
			IHandleCallback handleCallback) {

	}
	
	public void antiAddictionQuery(Activity activity, IHandleCallback handleCallback) {}

	@Override
	public void enterBBS(Activity activity) {
		SYSDKPlatform.getInstance().doShowSuperStore(0);
	}

	@Override
	public void enterUserCenter(Activity activity) {
	}

	@Override
	public void submitRoleData(Activity activity, LHRole role) {
		// A level of "0" is changed to "1" on the caller's object, so both the stored role and the
		// platform see "1".
		if (role.getRoleLevel().equals("0")) {
			role.setRoleLevel("1");
		}
		Map<String, String> roleInfo = new HashMap<>();
		roleInfo.put("roleId", role.getRoledId());
		roleInfo.put("roleName", role.getRoleName());
		roleInfo.put("zoneId", role.getZoneId());
		roleInfo.put("zoneName", role.getZoneName());
		roleInfo.put("partyName", role.getPartyName(""));
		roleInfo.put("roleLevel", role.getRoleLevel());
		roleInfo.put("roleVipLevel", role.getVipLevel("0"));
		roleInfo.put("balance", role.getBalance("0"));
		// The role is stored before the data type is checked, so roles of any type become the one
		// that payments read.
		User.getInstances().setLastRoleData(role);
        // Create and login send the full map, with isNewRole set to "1" or "0". An upgrade sends
        // only the level, and any other type is only stored.
        if (role.getDataType() == LHRoleDataType.createRole) {
            roleInfo.put("isNewRole", "1");
            roleInfo.put("fightValue", role.getFightValue());
            SYSDKPlatform.getInstance().setRoleInfo(roleInfo);
        } else if (role.getDataType() == LHRoleDataType.loginRole) {
            roleInfo.put("isNewRole", "0");
            roleInfo.put("fightValue", role.getFightValue());
            SYSDKPlatform.getInstance().setRoleInfo(roleInfo);
        } else if (role.getDataType() == LHRoleDataType.upgradeRole) {
        	// The level must be an integer string, for example "12" becomes 12; anything else
        	// makes parseInt throw NumberFormatException.
        	SYSDKPlatform.getInstance().onRoleLevelUpgrade(Integer.parseInt(role.getRoleLevel()));
        }
	}

	@Override
	public void GainGameCoin(Activity activity, String paramString) {
		
	}

	@Override
	public void ConsumeGameCoin(Activity activity, String paramString) {
		
	}
}
