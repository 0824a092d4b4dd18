/*
 * Wraps the task-related server calls and forwards each result to the client through NativeBridge,
 * or to native dialogs. claimTaskListReward, loadTaskList and loadAlbumList follow one pattern:
 * request by id, then push the response data under a fixed event name ("saveTask", "taskList",
 * "albumList"), falling back to an empty JSONObject if conversion fails. submitTaskReward is the
 * one path with UI decisions: it may show a cash dialog, then either opens the VideoAdUtil
 * completion dialog or asks the client to show a video ad. All results arrive asynchronously, and
 * the UI work reads ActivityHolder.currentActivity at response time rather than at request time.
 */
package com.selrinia.aprilIdiom.task;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrinia.aprilIdiom.bridge.NativeBridge;
import com.selrinia.aprilIdiom.dto.AlbumListDTO;
import com.selrinia.aprilIdiom.dto.BaseDTO;
import com.selrinia.aprilIdiom.dto.TaskListDTO;
import com.selrinia.aprilIdiom.dto.TaskListRewardDTO;
import com.selrinia.aprilIdiom.dto.TaskRewardDTO;
import com.selrinia.aprilIdiom.dto.TaskRewardReqModel;
import com.selrinia.aprilIdiom.net.ResponseCallback;
import com.selrinia.aprilIdiom.newapi.IdiomCommonApi;
import com.selrinia.aprilIdiom.uiwidget.dialog.AfterRewardAgainDialog;
import com.selrinia.aprilIdiom.uiwidget.dialog.jumpDialog.WithDrawSuccessDialog;
import com.selrinia.aprilIdiom.util.ActivityHolder;
import com.selrinia.aprilIdiom.util.HostUtils;
import com.selrinia.aprilIdiom.util.RequestParamBuilder;

import app.sdk.VideoAdUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class TaskRepository {
    private static TaskRepository instance;

    /**
     * Same lazy, class-locked singleton as the other repositories; the instance holds no fields.
     */
    public static synchronized TaskRepository getInstance() {
        if (instance == null) {
            instance = new TaskRepository();
        }

        return instance;
    }


    /**
     * 领取任务奖励
     */
    public void claimTaskListReward(String taskId, Integer userId) {
        IdiomCommonApi.saveTaskListReward(taskId, userId, new ResponseCallback<TaskListRewardDTO>() {

            @Override
            public void onRequestSuccess(TaskListRewardDTO responseModel) throws JSONException {
                try {
                    // The data is cast to a raw Map and copied into a JSONObject; if that fails,
                    // for example because data is not a Map, the catch still sends "saveTask" with
                    // an empty object.
                    NativeBridge.callClient("saveTask", new JSONObject((Map) responseModel.getData()));
                } catch (Exception e) {
                    NativeBridge.callClient("saveTask", new JSONObject());
                }
            }

            @Override
            public void onNetworkFailure(Exception error) {
                // These overrides only delegate to ResponseCallback, so failures here get the base
                // class handling and send nothing to the client.
                super.onNetworkFailure(error);
            }

            @Override
            public void onRequestError(BaseDTO errorModel) {
                super.onRequestError(errorModel);
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
            }
        });
    }

    /**
     * 提交任务奖励
     */
    public void submitTaskReward(TaskRewardReqModel taskReq, AfterRewardAgainDialog rewardAgainDialog, List<Map<String, Object>> checkHttpDataList) {
        // The request model becomes a mutable map so the extra "checkHttpData" list can be added
        // as a further key before sending.
        HashMap<String, Object> taskRewardParams = RequestParamBuilder.toMap(taskReq);
        taskRewardParams.put("checkHttpData", checkHttpDataList);

        IdiomCommonApi.saveTaskReward(taskRewardParams, new ResponseCallback<TaskRewardDTO>() {

            @Override
            public void onRequestSuccess(TaskRewardDTO taskRewardDTO) throws JSONException {
                // Used only in the else branch below; the cash dialog and the more-gold dialog do
                // not touch it.
                JSONObject jsonObject = new JSONObject();
                // Requires the current activity to be an AppCompatActivity when the response
                // arrives, because the cast supplies the fragment manager for the dialog.
                if (HostUtils.isNotEmpty(taskRewardDTO.data.money)) {
                    // 提现中奖弹窗
                    WithDrawSuccessDialog dialog = new WithDrawSuccessDialog(taskRewardDTO.data.money);
                    dialog.show(ActivityHolder.currentActivity, ((AppCompatActivity) ActivityHolder.currentActivity).getSupportFragmentManager(), null);
                }
                // A non-empty moreId means the server offers extra gold, so the ad helper gets
                // goldVal, moreStatus, moreId and taskId; otherwise the client gets "showVideoAd"
                // with gameRewardDetail. goldMoreData must be non-null on every response, since it
                // is read before either branch.
                if (HostUtils.isNotEmpty(taskRewardDTO.data.goldMoreData.moreId)) {
                    VideoAdUtil.getInstance().showAdCompleteDialog(taskRewardDTO.data.goldMoreData.goldVal, taskRewardDTO.data.goldMoreData.moreStatus,taskRewardDTO.data.goldMoreData.moreId,taskRewardDTO.data.goldMoreData.taskId);

                } else{
                    jsonObject.put("gameRewardDetail", taskRewardDTO.data.gameRewardDetail);
                    NativeBridge.callClient("showVideoAd", jsonObject);


                }


            }

            @Override
            public void onResponse(Call<TaskRewardDTO> call, Response<TaskRewardDTO> response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<TaskRewardDTO> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onNetworkFailure(Exception error) {
                super.onNetworkFailure(error);
            }

            @Override
            public void onRequestError(BaseDTO errorModel) {
                // A null rewardAgainDialog is allowed; when one is passed, missAgainButton is
                // called on it before the toast.
                if (rewardAgainDialog != null) {
                    rewardAgainDialog.missAgainButton();
                }
                // The server's message is shown as a short toast, with the current activity as the
                // context.
                Toast.makeText(ActivityHolder.currentActivity, errorModel.message, Toast.LENGTH_SHORT).show();
                super.onRequestError(errorModel);
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
            }
        });
    }

    /**
     * 获取任务列表数据
     */
    public void loadTaskList(Integer userId) {
        IdiomCommonApi.showTaskList(userId, new ResponseCallback<TaskListDTO>() {

            @Override
            public void onRequestSuccess(TaskListDTO responseModel) throws JSONException {
                try {
                    // Same Map-to-JSONObject conversion as claimTaskListReward, with "taskList"
                    // and an empty object as the fallback.
                    NativeBridge.callClient("taskList", new JSONObject((Map) responseModel.data));
                } catch (Exception e) {
                    NativeBridge.callClient("taskList", new JSONObject());
                }
            }

            @Override
            public void onResponse(Call<TaskListDTO> call, Response<TaskListDTO> response) {
                super.onResponse(call, response);
            }

            @Override
            public void onRequestError(BaseDTO errorModel) {
                super.onRequestError(errorModel);
            }
            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
            }
        });
    }

    /**
     * 获取专辑列表
     */
    public void loadAlbumList(Integer userId) {
        IdiomCommonApi.showAlbumList(userId, new ResponseCallback<AlbumListDTO>() {
            @Override
            public void onRequestSuccess(AlbumListDTO albumListDTO) throws JSONException {
                try {
                    // Unlike the other loaders, data is passed straight through without a Map
                    // conversion; the empty-object fallback covers only exceptions thrown by this
                    // call.
                    NativeBridge.callClient("albumList",albumListDTO.data);
                } catch (Exception e) {
                    NativeBridge.callClient("albumList",new JSONObject());
                }
            }

            @Override
            public void onFailure(Call<AlbumListDTO> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<AlbumListDTO> call, Response<AlbumListDTO> response) {
                super.onResponse(call, response);
            }
            @Override
            public void onNetworkFailure(Exception error) {
                super.onNetworkFailure(error);
            }
            @Override
            public void onRequestError(BaseDTO errorModel) {
                super.onRequestError(errorModel);
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
            }
        });
    }

}
