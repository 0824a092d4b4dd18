/*
 * Runs sign-in as a chain: WeChat login first, then the server login with the WeChat open id,
 * nickname and head image, then storing the results and telling the page. Every failure path
 * (WeChat failure, a missing user, a server error or a network failure) goes through fail, which
 * logs, sends "loginFail" with no data and shows a toast.
 */
package com.selrinia.aprilIdiom.util.login;

import com.hjq.toast.ToastUtils;
import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.bridge.NativeBridge;
import com.selrinia.aprilIdiom.dto.BaseDTO;
import com.selrinia.aprilIdiom.dto.LoginResultDto;
import com.selrinia.aprilIdiom.dto.LoginResultInfo;
import com.selrinia.aprilIdiom.net.ResponseCallback;
import com.selrinia.aprilIdiom.newapi.IdiomCommonApi;
import com.selrinia.aprilIdiom.util.AppInfoUtil;
import com.selrinia.aprilIdiom.util.token.ParamStore;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.social.wechat.WechatManager;

/**
 * Sign-in for the page's "login": WeChat gives the account, the server's login answer gives the
 * user id (AppInfoUtil) and the tokens (ParamStore). The page gets "login" with the user, or
 * "loginFail".
 */
public class LoginUtil {
    private static final LoginUtil INSTANCE = new LoginUtil();

    public static LoginUtil get() {
        return INSTANCE;
    }

    public void login() {
        WechatManager.INSTANCE.login(new WechatManager.LoginCallback() {
            @Override
            public void onSuccess(String openId, String nickName, String headImg) {
                serverLogin(openId, nickName, headImg);
            }

            @Override
            public void onFail(String msg) {
                fail(msg);
            }
        });
    }

    private void serverLogin(String openId, String nickName, String headImg) {
        // Only the open id, head image and nickname are passed, with the head image before the
        // nickname in this call; the four remaining arguments are null.
        IdiomCommonApi.login(openId, headImg, nickName, null, null, null, null, new ResponseCallback<LoginResultDto>() {
            @Override
            public void onRequestSuccess(LoginResultDto response) throws JSONException {
                LoginResultInfo info = response.data;
                // A reply without data or without a user id counts as a failure, so no id or
                // tokens are stored.
                if (info == null || info.userId == null) {
                    fail("no user");
                    return;
                }
                // The user id and tokens are stored before the page is told about the login.
                AppInfoUtil.setUserId(info.userId);
                ParamStore.getInstance().putTokens(info.tokens);
                // The page gets userId, nickName and headImg from the server's answer, not the
                // values WeChat returned.
                JSONObject user = new JSONObject();
                user.put("userId", info.userId);
                user.put("nickName", info.nickName);
                user.put("headImg", info.headImg);
                NativeBridge.callClient("login", user);
            }

            @Override
            public void onRequestError(BaseDTO response) {
                // A null response or exception gives a null message, which fail logs as "null".
                fail(response == null ? null : response.message);
            }

            @Override
            public void onNetworkFailure(Exception e) {
                fail(e == null ? null : e.getMessage());
            }
        });
    }

    private void fail(String msg) {
        LogUtil.w("LoginUtil", "login failed: " + msg);
        NativeBridge.callClient("loginFail", null);
        ToastUtils.show("登录失败");
    }
}
