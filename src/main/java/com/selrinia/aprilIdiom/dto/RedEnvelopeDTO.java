/*
 * Reply with untyped data, which RedEnvelopeRepository expects to be a Map.
 */
package com.selrinia.aprilIdiom.dto;

public class RedEnvelopeDTO extends BaseDTO {
    public Object data;
}
