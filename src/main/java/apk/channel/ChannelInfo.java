/*
 * Immutable holder for a channel name string, set once at construction.
 */
package apk.channel;

/**
 * 渠道信息
 */
public class ChannelInfo {

    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
