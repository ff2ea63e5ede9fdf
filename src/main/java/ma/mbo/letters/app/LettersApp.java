package ma.mbo.letters.app;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import unnamed.VoiceChannelThread;

/**
 * The application: starts Firebase, and holds the voice thread while a room uses voice chat.
 */
public class LettersApp extends Application {
    public static LettersApp instance;

    public VoiceChannelThread syncThread;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
    }

    public VoiceChannelThread getSyncThread() {
        return syncThread;
    }

    /**
     * Starts the voice thread unless one is running, and waits until its engine is ready.
     */
    public synchronized void startSync() {
        if (syncThread == null || !syncThread.isAlive()) {
            syncThread = new VoiceChannelThread(this);
            syncThread.start();
            syncThread.waitUntilReady();
        }
    }
}
