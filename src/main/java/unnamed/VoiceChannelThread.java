/*
 * Runs a looper thread that owns the voice engine. run builds the engine with eventHub as its
 * event receiver, marks the thread ready, then handles messages until ACTION_EXIT. joinChannel and
 * leaveChannel only post messages, so every engine call happens on this thread, in the order the
 * messages were sent. handler and rtcEngine are set only inside run, so callers wait with
 * waitUntilReady before they post.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import io.agora.rtc.RtcEngine;

import ma.mbo.letters.R;

/**
 * The voice engine's own thread: joins and leaves channels in the order asked, and ends on
 * ACTION_EXIT.
 */
public class VoiceChannelThread extends Thread {
    public static final int ACTION_JOIN = 0x2010;
    public static final int ACTION_LEAVE = 0x2011;
    public static final int ACTION_EXIT = 4112;

    public final Context context;
    public final VoiceEventHub eventHub = new VoiceEventHub();
    public Handler handler;
    public RtcEngine rtcEngine;
    public boolean ready;

    public VoiceChannelThread(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Looper.prepare();
        // handle decides each message; a false return leaves the message to the Handler's default
        // handling.
        handler = new Handler(Looper.myLooper(), this::handle);
        try {
            // The engine reports its events to eventHub, which passes them on to the listening
            // screens.
            rtcEngine = RtcEngine.create(context, context.getString(R.string.agora_app_id), eventHub);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // ready is read and written under this object's monitor, and notifyAll wakes every caller
        // blocked in waitUntilReady.
        synchronized (this) {
            ready = true;
            notifyAll();
        }
        Looper.loop();
    }

    public boolean handle(Message message) {
        switch (message.what) {
            case ACTION_JOIN:
                // Joins with a null token, the channel name from the message, empty extra info and
                // uid 0.
                rtcEngine.joinChannel(null, (String) message.obj, "", 0);
                return true;
            case ACTION_LEAVE:
                rtcEngine.leaveChannel();
                return true;
            case ACTION_EXIT:
                RtcEngine.destroy();
                // Quitting the looper lets Looper.loop return, which ends run and so ends the
                // thread.
                Looper.myLooper().quit();
                return true;
            default:
                return false;
        }
    }

    public synchronized void waitUntilReady() {
        while (!ready) {
            try {
                wait();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns, even if the thread is not ready yet.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public void joinChannel(String channel) {
        handler.sendMessage(handler.obtainMessage(ACTION_JOIN, channel));
    }

    public void leaveChannel(String channel) {
        handler.sendMessage(handler.obtainMessage(ACTION_LEAVE, channel));
    }
}
