package unnamed;

/** Stand-in for the handling of one accepted event: runs the dispatcher's action. */
public final class EventTask implements Runnable {
    public final MapEventHandler handler;

    public EventTask(MapEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.owner.action.run();
    }
}
