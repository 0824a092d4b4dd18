/*
 * Lazily created singleton that fetches a user's red-envelope list and forwards the reply to the
 * client through NativeBridge. The reply's untyped data is copied into an org.json JSONObject
 * before sending.
 */
package com.selrinia.aprilIdiom.data.redenvelope;

import com.selrinia.aprilIdiom.bridge.NativeBridge;
import com.selrinia.aprilIdiom.dto.RedEnvelopeDTO;
import com.selrinia.aprilIdiom.net.ResponseCallback;
import com.selrinia.aprilIdiom.newapi.IdiomCommonApi;

import java.util.Map;

import org.json.JSONObject;

public class RedEnvelopeRepository {
    private static RedEnvelopeRepository instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized RedEnvelopeRepository getInstance() {
        if (instance == null) {
            instance = new RedEnvelopeRepository();
        }
        return instance;
    }

    /**
     * 红包列表: the reply data goes to the client as "showRedEnvelopeList" (an empty object when it
     * is not a Map).
     */
    public void loadRedEnvelopeList(int userId) {
        IdiomCommonApi.showRedEnvelope(userId, new ResponseCallback<RedEnvelopeDTO>() {
            @Override
            public void onRequestSuccess(RedEnvelopeDTO responseModel) {
                try {
                    // The raw Map cast throws ClassCastException for non-Map data. The catch below
                    // turns that into an empty object.
                    NativeBridge.callClient("showRedEnvelopeList", new JSONObject((Map) responseModel.data));
                } catch (Exception e) {
                    NativeBridge.callClient("showRedEnvelopeList", new JSONObject());
                }
            }
        });
    }
}
