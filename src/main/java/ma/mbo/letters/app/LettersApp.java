package ma.mbo.letters.app;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import unnamed.VoiceChannelThread;

/**
 * The application: starts Firebase, and holds the voice thread while a room uses voice chat.
 */
public class LettersApp extends Application {
    public static LettersApp instance;

    public VoiceChannelThread voiceThread;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
    }

    public VoiceChannelThread getVoiceThread() {
        return voiceThread;
    }

    /**
     * Starts the voice thread unless one is running, and waits until its engine is ready.
     */
    public synchronized void startVoiceThread() {
        if (voiceThread == null || !voiceThread.isAlive()) {
            voiceThread = new VoiceChannelThread(this);
            voiceThread.start();
            voiceThread.waitUntilReady();
        }
    }
}
