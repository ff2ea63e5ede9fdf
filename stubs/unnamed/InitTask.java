package unnamed;

/** Stand-in for the background start-up step: marks its owner initialized. */
public final class InitTask implements Runnable {
    public final InitOwner owner;

    public InitTask(InitOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.initialized = true;
    }
}
