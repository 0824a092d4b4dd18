/*
 * Reply whose untyped data ShareActivity reads as a Map holding inviteId.
 */
package com.selrinia.aprilIdiom.dto;

public class GetInviteIdDTO extends BaseDTO {
    public Object data;
}
