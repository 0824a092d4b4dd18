/*
 * Reply carrying upgrade info, also exposed through getData.
 */
package com.selrinia.aprilIdiom.dto;

public class AppUpGradeDto extends BaseDTO {
    public AppUpGradeInfo data;

    public AppUpGradeInfo getData() {
        return data;
    }
}
