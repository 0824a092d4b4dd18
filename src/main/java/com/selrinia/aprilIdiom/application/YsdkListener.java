/*
 * Receives YSDKApi user and anti-addiction callbacks and turns them into YsdkManager actions.
 * YsdkManager.initYsdk registers one instance for both roles. A login result starts anti-addiction
 * timing and checks the stored record, logs out, or shows the real-name dialog. A wake-up result
 * logs out unless its flag is 3302 or 3303. An anti-addiction notice with ret 0 opens a popup
 * whose kind YsdkManager picks from ret.type. Every callback first logs the object it received.
 */
package com.selrinia.aprilIdiom.application;

import com.selrinia.apiutils.util.LogUtil;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

/**
 * * 监听回调
 */

public class YsdkListener implements UserListener, AntiAddictListener {


    @Override
    public void OnLoginNotify(UserLoginRet ret) {
        LogUtil.w("==[YSDK_LOGIN", "OnLoginNotify-------------------------" + ret.toString());
        // Flag 0 is success. Flag 3101, 3105 and every unlisted flag show the real-name dialog
        // without starting another login (this is already a login's result). Flag 3103 logs out.
        switch (ret.flag) {
            case 0:
                //返回成功
                if (ret.getLoginType() != 2) {
                    YSDKApi.setAntiAddictGameStart();
                }

                //检测登录状态
                YsdkManager.checkLoginRecord();
                break;

            case 3101:
                YsdkManager.showRealNameDialog(true);
                break;
            case 3103:
                YsdkManager.logout();
                break;

            case 3105:
                YsdkManager.showRealNameDialog(true);
                break;

            default:
                YsdkManager.showRealNameDialog(true);
                break;
        }
    }

    @Override
    public void OnRelationNotify(UserRelationRet relationRet) {
        LogUtil.w("==[YSDK_LOGIN", "OnRelationNotify-------------------------" + relationRet.toString());
        StringBuilder builder = new StringBuilder();
        builder.append("flag:");
        builder.append(relationRet.flag);
        builder.append("\n");
        builder.append("msg:");
        builder.append(relationRet.msg);
        builder.append("\n");
        builder.append("platform:");
        builder.append(relationRet.platform);
        builder.append("\n");

        // Only the first person in relationRet.persons is described; a null or empty collection
        // gets a fixed marker line instead.
        if (relationRet.persons == null || relationRet.persons.size() <= 0) {
            builder.append("relationRet.persons is bad");
        } else {
            // The size check above keeps firstElement from running on an empty collection.
            PersonInfo person = relationRet.persons.firstElement();
            builder.append("UserInfoResponse json:");
            builder.append("\n");
            builder.append("nick_name: ");
            builder.append(person.nickName);
            builder.append("\n");
            builder.append("open_id: ");
            builder.append(person.openId);
            builder.append("\n");
            builder.append("userId: ");
            builder.append(person.userId);
            builder.append("\n");
            builder.append("gender: ");
            builder.append(person.gender);
            builder.append("\n");
            builder.append("picture_small: ");
            builder.append(person.pictureSmall);
            builder.append("\n");
            builder.append("picture_middle: ");
            builder.append(person.pictureMiddle);
            builder.append("\n");
            builder.append("picture_large: ");
            builder.append(person.pictureLarge);
            builder.append("\n");
            builder.append("provice: ");
            builder.append(person.province);
            builder.append("\n");
            builder.append("city: ");
            builder.append(person.city);
            builder.append("\n");
            builder.append("country: ");
            builder.append(person.country);
            builder.append("\n");
        }
    }

    @Override
    public void OnWakeupNotify(WakeupRet ret) {
        LogUtil.w("==[YSDK_LOGIN", "OnWakeupNotify-------------------------" + ret.toString());

        switch (ret.flag) {
            // Only 3302 and 3303 keep the session; 3301 and every other flag log out.
            case 3302:
            case 3303:
                break;
            case 3301:
                YsdkManager.logout();
                break;

            default:
                YsdkManager.logout();
                break;
        }
    }

    @Override
    public void onLoginLimitNotify(AntiAddictRet ret) {
        // Notices with a nonzero ret are ignored.
        LogUtil.w("==[YSDK_LOGIN", "onLoginLimitNotify-------------------------" + ret.toString());
        //防沉迷禁止登陆通知
        if (ret.ret == 0) {
            // Every ruleFamily, listed or not, falls through to the same popup call; the popup
            // kind comes from ret.type inside showAntiAddictPopup.
            switch (ret.ruleFamily) {
                case "xg_holiday_tip"://假日提醒
                case "xg_work_tip"://工作日提醒
                case "xg_guset"://游客
                case "xg_holiday_noplay"://假日不可登陆
                case "xg_alltime_noplaytime"://全天不可登陆
                case "xg_work_noplay"://工作日不可登陆
                default:
                    YsdkManager.showAntiAddictPopup(ret);
                    break;
            }
        }
    }

    @Override
    public void onTimeLimitNotify(AntiAddictRet ret) {
        LogUtil.w("==[YSDK_LOGIN", "onTimeLimitNotify-------------------------" + ret.toString());
        //防沉迷超时通知

        if (ret.ret == 0) {
            // Handled the same way as the login-limit notice: a nonzero ret is ignored and every
            // ruleFamily reaches the same popup.
            switch (ret.ruleFamily) {

                case "xg_holiday_tip"://假日提醒
                case "xg_work_tip"://工作日提醒
                case "xg_guset"://游客
                case "xg_holiday_noplay"://假日不可登陆
                case "xg_alltime_noplaytime"://全天不可登陆
                case "xg_work_noplay"://工作日不可登陆
                default:
                    YsdkManager.showAntiAddictPopup(ret);
                    break;
            }
        }

    }
}
