package io.agora.rtc;

import android.content.Context;

/**
 * Stand-in for the voice SDK's engine (a device service, not rebuilt): it carries no audio, and
 * only reports joining and leaving a channel to its handler.
 */
public class RtcEngine {
    public final IRtcEngineEventHandler handler;
    public String channel;
    public boolean speakerphone;

    public RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("An app id is needed");
        }
        return new RtcEngine(handler);
    }

    public static void destroy() {
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        channel = channelName;
        handler.onJoinChannelSuccess(channelName, optionalUid, 0);
        return 0;
    }

    public int leaveChannel() {
        if (channel != null) {
            channel = null;
            handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        }
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }
}
