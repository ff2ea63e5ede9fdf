package io.agora.rtc;

/**
 * Stand-in for the voice SDK's event handler (a device service, not rebuilt): the two events the
 * stand-in engine reports.
 */
public abstract class IRtcEngineEventHandler {
    public static class RtcStats {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }
}
