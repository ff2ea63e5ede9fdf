/*
 * Passes the voice engine's callbacks to each registered VoiceEventHandler. A joined channel
 * arrives as onJoinChannelSuccess, and a left channel as onEvent with EVENT_LEAVE_CHANNEL and the
 * call stats.
 */
package unnamed;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Receives the voice engine's events and hands them to every screen that listens.
 */
public class VoiceEventHub extends IRtcEngineEventHandler {
    public static final int EVENT_LEAVE_CHANNEL = 1;

    /**
     * Used as a concurrent set whose values are ignored here; iterating its keys while handlers
     * are added or removed does not throw.
     */
    public final Map<VoiceEventHandler, Integer> listeners = new ConcurrentHashMap<>();

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (VoiceEventHandler handler : listeners.keySet()) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (VoiceEventHandler handler : listeners.keySet()) {
            handler.onEvent(EVENT_LEAVE_CHANNEL, stats);
        }
    }
}
