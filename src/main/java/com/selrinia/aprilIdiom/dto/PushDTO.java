/*
 * Reply listing pushed messages; NewsActivity ignores it when data is null.
 */
package com.selrinia.aprilIdiom.dto;

import java.util.List;

public class PushDTO extends BaseDTO {
    public List<PushInfo> data;
}
