/*
 * Reply whose task list data is left untyped as Object.
 */
package com.selrinia.aprilIdiom.dto;

public class TaskListDTO extends BaseDTO {
    public Object data;
}
