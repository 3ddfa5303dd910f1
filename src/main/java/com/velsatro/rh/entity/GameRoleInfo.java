/*
 * Plain mutable bean for reported role data. Only the scene, role and zone fields have getters;
 * agent, balance, vip, party name and both times are write-only here.
 */
package com.velsatro.rh.entity;

/**
 * 上报的角色信息
 */
public class GameRoleInfo {

    private String agent;
    /**
     * Scene key that the channel maps to a report type. The tests use enterServer, createRole and
     * levelUp.
     */
    private String scene_Id;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String zoneId;
    private String zoneName;
    /**
     * Balance and vip are strings, so any numeric meaning is left to whoever reads them.
     */
    private String balance;
    private String vip;
    private String partyName;
    /**
     * Both times are longs with no unit fixed by this class, and they default to 0 when never set.
     */
    private long roleCrateTime;
    private long updateTime;

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getScene_Id() {
        return scene_Id;
    }

    public void setScene_Id(String scene_Id) {
        this.scene_Id = scene_Id;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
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

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setRoleCrateTime(long roleCrateTime) {
        this.roleCrateTime = roleCrateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
