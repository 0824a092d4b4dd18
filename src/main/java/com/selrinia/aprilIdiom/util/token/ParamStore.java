package com.selrinia.aprilIdiom.util.token;

import com.selrinia.aprilIdiom.util.AppConfig;
import com.selrinia.aprilIdiom.util.JsonUtil;

import org.json.JSONObject;

import java.util.Map;

/**
 * The tokens of the signed-in user, as the server's login answer gives them (e.g. "withdraw",
 * "getReward"). Kept in AppConfig, so they last as long as the user id that AppInfoUtil keeps.
 */
public class ParamStore {
    private static final String KEY_TOKENS = "loginTokens";
    private static final ParamStore INSTANCE = new ParamStore();

    public static ParamStore getInstance() {
        return INSTANCE;
    }

    /**
     * @return the token stored under name, or null when there is none (e.g. before login)
     */
    public String getToken(String name) {
        return JsonUtil.toJsonObject(AppConfig.getString(KEY_TOKENS, "")).optString(name, null);
    }

    public void putTokens(Map<String, String> tokens) {
        AppConfig.putString(KEY_TOKENS, tokens == null ? "" : new JSONObject(tokens).toString());
    }

    public void clear() {
        AppConfig.putString(KEY_TOKENS, "");
    }
}
