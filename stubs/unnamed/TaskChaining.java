package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Stand-in for the futures helpers that run a step on a task's result, on the given executor. */
public final class TaskChaining {
    /** Runs the async step once input succeeds; a failure of input or of the step fails the result. */
    public static <I, O> ListenableTask<O> chain(final ListenableTask<I> input, final AsyncTransform<? super I, O> step, Executor executor) {
        final ListenableTask<O> result = new ListenableTask<>();
        input.addListener(() -> {
            try {
                step.apply(input.get()).forwardTo(result);
            } catch (ExecutionException e) {
                result.setException(e.getCause());
            } catch (Exception e) {
                result.setException(e);
            }
        }, executor);
        return result;
    }

    /** Maps the result of input through step once input succeeds. */
    public static <I, O> ListenableTask<O> transform(ListenableTask<I> input, final ValueTransform<? super I, ? extends O> step, Executor executor) {
        return chain(input, value -> Util.Common.<O>immediate(step.apply(value)), executor);
    }
}
