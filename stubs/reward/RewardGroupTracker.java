// Stand-in for the ad SDK's reward group tracking: the SDK can't be had here, so the groups it is told are only kept.
package reward;

import com.selrinia.apiutils.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class RewardGroupTracker {
    /**
     * The group ids handed to track, in order.
     */
    public static final List<Integer> tracked = new ArrayList<>();
    private static int group = -1;

    public static synchronized void setGroup(int groupId, String adCodeId) {
        group = groupId;
        LogUtil.i("RewardGroupTracker", "group " + groupId + " for " + adCodeId);
    }

    public static synchronized void track(int groupId, String adCodeId) {
        setGroup(groupId, adCodeId);
        tracked.add(groupId);
    }
}
