// Stand-in for the channel attribution SDK: not served by Maven Central and its server can't be had; init only records that it started.
package tracking.channel;

import com.selrinia.apiutils.util.LogUtil;

public final class ChannelTracker {

    private static final ChannelTracker INSTANCE = new ChannelTracker();

    private boolean started;

    public static ChannelTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (!started) {
            started = true;
            LogUtil.i("ChannelTracker", "started");
        }
    }
}
