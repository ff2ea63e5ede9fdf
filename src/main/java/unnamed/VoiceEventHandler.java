package unnamed;

/**
 * A screen told of the voice engine's events.
 */
public interface VoiceEventHandler {
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onEvent(int code, Object... data);
}
