/*
 * Plain holder for one push's id, title, text and link, filled from JSON.
 */
package com.selrinia.push.message;

/**
 * 一条推送消息
 */
public class PushMessage {
    public String msgId;
    public String title;
    public String content;
    public String url;
}
