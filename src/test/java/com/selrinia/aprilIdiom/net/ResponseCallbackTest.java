/*
 * Exercises ResponseCallback paths that the API calls do not reach on their own. An HTTP error
 * comes from a real Retrofit call to a path the test server does not serve, and hand-made
 * responses are passed straight to onResponse. Seen records the order in which the hooks fire,
 * which shows that finish runs before the outcome hook.
 */
package com.selrinia.aprilIdiom.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selrinia.aprilIdiom.TestEnv;
import com.selrinia.aprilIdiom.dto.BaseDTO;
import com.selrinia.aprilIdiom.dto.UserInfoReq;
import com.selrinia.aprilIdiom.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The branches of ResponseCallback that the API calls don't take on their own. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackTest {

    /**
     * A POST to api/missing, which the test server answers with an HTTP error.
     */
    interface Missing {
        @POST("api/missing")
        Call<BaseDTO> call(@Body UserInfoReq req);
    }

    /**
     * Records each hook call in order; error keeps the body handed to onRequestError.
     */
    static class Seen extends ResponseCallback<BaseDTO> {
        final List<String> calls = new ArrayList<>();
        BaseDTO error;

        @Override
        public void onRequestSuccess(BaseDTO response) {
            calls.add("success");
        }

        @Override
        public void onRequestError(BaseDTO response) {
            calls.add("error");
            error = response;
        }

        @Override
        public void onNetworkFailure(Exception e) {
            calls.add("failure");
        }

        @Override
        public void onRequestFinish() {
            calls.add("finish");
        }
    }

    @Test
    public void httpErrorIsANetworkFailure() {
        TestEnv.server();
        Seen seen = new Seen();
        RetrofitClient.getRetrofit().create(Missing.class).call(new UserInfoReq(1)).enqueue(seen);
        TestEnv.await(() -> seen.calls.contains("failure"));
        // finish is recorded before failure, and onRequestSuccess and onRequestError are never
        // called.
        assertEquals("[finish, failure]", seen.calls.toString());
    }

    @Test
    public void emptyBodyIsAnErrorAndCode106001RebuildsTheGameUrl() {
        TestEnv.server();
        Seen seen = new Seen();
        // A successful response with a null body goes to onRequestError with null; the call
        // argument is not used on this path.
        seen.onResponse(null, Response.success(null));
        assertEquals("[finish, error]", seen.calls.toString());
        assertNull(seen.error);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // gameUrl is emptied so the check below shows that code 106001 rebuilt it; this code calls
        // only finish, neither success nor error.
        main.gameUrl = "";
        BaseDTO relogin = new BaseDTO();
        relogin.code = 106001;
        Seen other = new Seen();
        other.onResponse(null, Response.success(relogin));
        assertEquals("[finish]", other.calls.toString());
        assertTrue(main.gameUrl, main.gameUrl.contains("index.html"));
    }
}
