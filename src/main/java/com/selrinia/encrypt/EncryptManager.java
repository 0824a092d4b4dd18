/*
 * Hands out three signing keys, for requests, responses and bodies, through the shared INSTANCE;
 * each call reads its key from app config again by name.
 */
package com.selrinia.encrypt;

import com.selrinia.apiutils.util.ConfigUtil;

/**
 * 接口加解密与签名用的三个 key，取自应用配置
 */
public class EncryptManager {

    public static final EncryptManager INSTANCE = new EncryptManager();

    public String getRequestSign() {
        return ConfigUtil.getConfig("RequestSign");
    }

    public String getResponseSign() {
        return ConfigUtil.getConfig("ResponseSign");
    }

    public String getBodySign() {
        return ConfigUtil.getConfig("BodySign");
    }
}
