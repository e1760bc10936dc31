package com.velnevel.game.api.common;

/**
 * 角色信息: filled by the game and sent with submitRoleData.
 */
public class LHRole {

    private String roledId = "";
    private String roleName = "";
    private String zoneId = "";
    private String zoneName = "";
    private String partyName = "";
    private String roleLevel = "";
    private String vipLevel = "";
    private String balance = "";
    private String fightValue = "";
    private LHRoleDataType dataType;

    /**
     * The role id (the spelling "Roled" is kept for the callers).
     */
    public String getRoledId() {
        return roledId;
    }

    public void setRoledId(String roledId) {
        this.roledId = roledId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * @return the party (guild) name, or def when it is null or empty
     */
    public String getPartyName(String def) {
        return (partyName == null || partyName.isEmpty()) ? def : partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    /**
     * @return the VIP level, or def when it is null or empty
     */
    public String getVipLevel(String def) {
        return (vipLevel == null || vipLevel.isEmpty()) ? def : vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * @return the balance, or def when it is null or empty
     */
    public String getBalance(String def) {
        return (balance == null || balance.isEmpty()) ? def : balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFightValue() {
        return fightValue;
    }

    public void setFightValue(String fightValue) {
        this.fightValue = fightValue;
    }

    /**
     * @return why the role is submitted; null until set
     */
    public LHRoleDataType getDataType() {
        return dataType;
    }

    public void setDataType(LHRoleDataType dataType) {
        this.dataType = dataType;
    }
}
