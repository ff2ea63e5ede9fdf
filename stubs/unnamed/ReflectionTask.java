package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Stand-in for a reflective signal task: a SignalCollector, in its parent's environment, whose
 * method takes no arguments and which the subclass reads into the builder in update.
 */
public abstract class ReflectionTask extends SignalCollector {
    public final SignalCollector parent;

    public ReflectionTask(SignalCollector parent, String className, String methodName, SignalProto.Builder builder, int metric, int kind) {
        super(parent.environment, className, methodName, builder, metric, kind);
        this.parent = parent;
    }

    public abstract void update() throws IllegalAccessException, InvocationTargetException;

    @Override
    public void invokeMethod() throws IllegalAccessException, InvocationTargetException {
        update();
    }

    @Override
    public Class<?>[] parameterTypes() {
        return new Class<?>[0];
    }
}
