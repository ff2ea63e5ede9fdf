package unnamed;

/** Stand-in for the measurement SDK client: its service, and tasks that call it. */
public class MeasurementSdk {
    public final Service service;

    public MeasurementSdk(Service service) {
        this.service = service;
    }

    /** The service calls the fragments make. */
    public interface Service {
        void getGmpAppId(ResultListener listener);
    }

    /** A call on the service. With reportFailures, a runtime failure is reported to onFailure. */
    public abstract class Task implements Runnable {
        public final boolean reportFailures;

        public Task(boolean reportFailures) {
            this.reportFailures = reportFailures;
        }

        public abstract void execute();

        public abstract void onFailure();

        @Override
        public void run() {
            try {
                execute();
            } catch (RuntimeException e) {
                if (!reportFailures) {
                    throw e;
                }
                onFailure();
            }
        }
    }
}
