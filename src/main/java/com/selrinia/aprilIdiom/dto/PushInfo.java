/*
 * One pushed message; NewsActivity shows its title, content and time, and opens its url.
 */
package com.selrinia.aprilIdiom.dto;

public class PushInfo {
    public int id;

    public String title;

    public String content;

    public String url;

    public String time;
}
