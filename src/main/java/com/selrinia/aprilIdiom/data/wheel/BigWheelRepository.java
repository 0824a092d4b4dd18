/*
 * Lazily created singleton that fetches a user's big-wheel rewards and forwards the reply data to
 * the client through NativeBridge as an org.json JSONObject.
 */
package com.selrinia.aprilIdiom.data.wheel;

import com.selrinia.aprilIdiom.bridge.NativeBridge;
import com.selrinia.aprilIdiom.dto.BigWheelDTO;
import com.selrinia.aprilIdiom.net.ResponseCallback;
import com.selrinia.aprilIdiom.newapi.IdiomCommonApi;

import java.util.Map;

import org.json.JSONObject;

public class BigWheelRepository {
    private static BigWheelRepository instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized BigWheelRepository getInstance() {
        if (instance == null) {
            instance = new BigWheelRepository();
        }
        return instance;
    }

    /**
     * 大转盘奖励列表: the reply data goes to the client as "showBigWheel" (an empty object when it
     * is not a Map).
     */
    public void loadBigWheel(int userId) {
        IdiomCommonApi.showBigWheel(userId, new ResponseCallback<BigWheelDTO>() {
            @Override
            public void onRequestSuccess(BigWheelDTO responseModel) {
                try {
                    // Non-Map data makes the cast throw, and the catch then sends an empty object
                    // instead.
                    NativeBridge.callClient("showBigWheel", new JSONObject((Map) responseModel.data));
                } catch (Exception e) {
                    NativeBridge.callClient("showBigWheel", new JSONObject());
                }
            }
        });
    }
}
