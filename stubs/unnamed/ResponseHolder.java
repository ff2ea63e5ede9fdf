package unnamed;

/** Stand-in for an ad response: its config bundle and its playback mode (1 waits for an active state). */
public class ResponseHolder {
    public ConfigBundle config;
    public int mode;
}
