/*
 * Stand-in for the game-center SDK's role report (the service is not rebuilt): it takes the
 * role's fields as the game passes them and keeps the name that the report answers with.
 */
package com.nearme.game.sdk.common.model.biz;

import java.util.Map;

public class ReportUserGameInfoParam {
    private final String roleName;

    public ReportUserGameInfoParam(String roleId, String roleName, int roleLevel, String realmId,
                                   String realmName, String chapter, Map<String, Number> extras) {
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }
}
