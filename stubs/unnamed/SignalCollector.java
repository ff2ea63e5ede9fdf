package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for a reflective signal collector: run finds the static method methodName of className
 * (taking a Context, unless parameterTypes says otherwise) and lets the subclass call it; a method
 * that cannot be found or called leaves the signal unset.
 */
public abstract class SignalCollector implements Runnable {
    public final SignalEnvironment environment;
    public final String className;
    public final String methodName;
    public final SignalProto.Builder builder;
    public final int index;
    public final int kind;
    public Method method;

    public SignalCollector(SignalEnvironment environment, String className, String methodName, SignalProto.Builder builder, int index, int kind) {
        this.environment = environment;
        this.className = className;
        this.methodName = methodName;
        this.builder = builder;
        this.index = index;
        this.kind = kind;
    }

    public abstract void invokeMethod() throws IllegalAccessException, InvocationTargetException;

    /** The parameter types of the method run looks for. */
    public Class<?>[] parameterTypes() {
        return new Class<?>[] {Context.class};
    }

    @Override
    public void run() {
        try {
            method = Class.forName(className).getMethod(methodName, parameterTypes());
            invokeMethod();
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            method = null;
        }
    }
}
