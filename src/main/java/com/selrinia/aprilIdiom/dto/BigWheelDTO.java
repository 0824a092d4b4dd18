/*
 * Reply with untyped data, which BigWheelRepository expects to be a Map.
 */
package com.selrinia.aprilIdiom.dto;

public class BigWheelDTO extends BaseDTO {
    public Object data;
}
