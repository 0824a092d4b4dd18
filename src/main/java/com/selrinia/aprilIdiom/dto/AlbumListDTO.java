/*
 * Reply whose data stays a raw org.json JSONObject rather than a typed model.
 */
package com.selrinia.aprilIdiom.dto;

import org.json.JSONObject;

public class AlbumListDTO extends BaseDTO {
    public JSONObject data;
}
