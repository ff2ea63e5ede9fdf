package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TrackStore implements d15 {

    public final Map<jy4, e15> entries = new HashMap();
    public final f05 window = new f05();
    public SnapshotVersion state;
    public int maxLevel;
    public long maxTime;
    public final wz4 owner;

    public TrackStore(wz4 owner) {
        // maxLevel starts at the int default of 0, so only positive levels raise it.
        state = SnapshotVersion.ZERO;
        maxTime = 0L;
        this.owner = owner;
    }

    @Override
    public SnapshotVersion a() {
        return state;
    }

    @Override
    public int b() {
        return maxLevel;
    }

    @Override
    public void a(SnapshotVersion state) {
        this.state = state;
    }

    @Override
    public void b(e15 track) {
        // A track with an existing key replaces the old one, but maxLevel and maxTime only ever
        // grow and keep earlier highs.
        entries.put(track.a, track);
        int level = track.b;
        if(level > maxLevel)
            maxLevel = level;
        long time = track.c;
        if(time > maxTime)
            maxTime = time;
    }

    @Override
    public void a(e15 track) {
        // Same as b(e15).
        b(track);
    }

    @Override
    public e15 a(jy4 key) {
        return entries.get(key);
    }

    @Override
    public void a(zt4<l15> keys, int level) {
        window.a(keys, level);
        e05 listener = owner.e;
        // The window is updated before any key reaches the owner's listener, so the listener sees
        // the new window state.
        for(Iterator i = keys.iterator(); ((zt4.a) (i)).hasNext(); listener.c((l15) ((zt4.a) (i)).next()));
    }

    @Override
    public zt4<l15> a(int level) {
        return window.a(level);
    }

    @Override
    public void b(zt4<l15> keys, int level) {
        window.b(keys, level);
        e05 listener = owner.e;
        for(Iterator i = keys.iterator(); ((zt4.a) (i)).hasNext(); listener.d((l15) ((zt4.a) (i)).next()));
    }
}
