package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for a reflective signal task: run finds the static no-argument method methodName of
 * className and lets the subclass read it into the builder; a method that cannot be found or called
 * leaves the signal unset.
 */
public abstract class ReflectionTask implements Runnable {
    public final SignalCollector parent;
    public final String className;
    public final String methodName;
    public final SignalProto.Builder builder;
    public final int metric;
    public final int kind;
    public Method method;

    public ReflectionTask(SignalCollector parent, String className, String methodName, SignalProto.Builder builder, int metric, int kind) {
        this.parent = parent;
        this.className = className;
        this.methodName = methodName;
        this.builder = builder;
        this.metric = metric;
        this.kind = kind;
    }

    public abstract void update() throws IllegalAccessException, InvocationTargetException;

    @Override
    public void run() {
        try {
            method = Class.forName(className).getMethod(methodName);
            update();
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            method = null;
        }
    }
}
