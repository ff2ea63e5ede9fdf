/*
 * Signal collector that reads a long by calling a static method through reflection, passing the
 * environment's context as the only argument. The class name, method name, builder and index are
 * handed to SignalCollector.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveTask extends SignalCollector {

    public ReflectiveTask(final SignalEnvironment environment,
                   final String className,
                   final String methodName,
                   final SignalProto.Builder signalBuilder,
                   final int index) {
        super(
                environment,
                className,
                methodName,
                signalBuilder,
                index,
                12);
    }

    @Override
    public final void invokeMethod()
            throws IllegalAccessException, InvocationTargetException {
        // -1 stays in the builder when the invocation or the cast to Long throws.
        builder.setLongValue(-1L);
        this.builder.setLongValue(((Long) this.method
                .invoke(null, new Object[]{this.environment.context})));
    }
}
