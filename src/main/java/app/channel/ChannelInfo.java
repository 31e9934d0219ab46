package app.channel;

import java.util.Map;

/**
 * The sales channel read from the installed APK: its name and the other keys of the channel
 * block.
 */
public class ChannelInfo {

    public final String channel;
    public final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }
}
