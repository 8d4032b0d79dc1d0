/*
 * Carries a version check result as four getter-only fields; updateStatus stays 0 and the strings
 * null unless filled.
 */
package com.prinevia.dept.bean;

/**
 * GET /appVersionInfo. updateStatus: 0 no update, 1 optional, other forced.
 */
public class UpdateBean {

    private int updateStatus;
    private String version;
    private String reason;
    private String path;

    public int getUpdateStatus() {
        return updateStatus;
    }

    public String getVersion() {
        return version;
    }

    public String getReason() {
        return reason;
    }

    public String getPath() {
        return path;
    }
}
