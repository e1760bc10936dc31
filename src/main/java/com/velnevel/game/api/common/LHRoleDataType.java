package com.velnevel.game.api.common;

/**
 * 角色数据上报类型: why a role is submitted with submitRoleData.
 */
public enum LHRoleDataType {
    /** 创建角色 */
    createRole,
    /** 角色登录 */
    loginRole,
    /** 角色升级 */
    upgradeRole
}
