/*
 * Upgrade details: version code and name, download link and description text.
 */
package com.selrinia.aprilIdiom.dto;

public class AppUpGradeInfo {
    public int versionCode;

    public String versionName;

    public String downloadUrl;

    public String content;
}
