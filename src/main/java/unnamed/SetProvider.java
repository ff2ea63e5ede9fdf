/*
 * Supplies a set of signal sources. The repository and executor are always fetched from their
 * providers, while the JSON constants only decide whether the set is empty or holds a single
 * source built from those two.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import com.google.android.gms.common.internal.Preconditions;

import org.json.JSONObject;

public final class SetProvider implements TypedListener {
    
    public final Provider<SignalRepository> repository;
    public final Provider<Executor> executor;
    public final Provider<JSONObject> constants;

    public SetProvider(Provider<SignalRepository> repository, Provider<Executor> executor, Provider<JSONObject> constants) {
        this.repository = repository;
        this.executor = executor;
        this.constants = constants;
    }

    @Override
    public final Object get() {
        // Both are resolved on every call, even when the constants are null and the result comes
        // out empty.
        SignalRepository repository = this.repository.get();
        Executor executor = this.executor.get();
        JSONObject object = this.constants.get();
        Set set;
        // The set holds one RepositorySignalSource only when constants yields a JSON object; null
        // gives an empty set, never null.
        if (object == null) {
            set = Collections.emptySet();
        } else {
            // Both branches return immutable sets, so callers cannot add sources to the result.
            set = Collections.singleton(new RepositorySignalSource<>(repository, executor));
        }
        // This check cannot fail, because both branches assign a set; it only keeps the provider
        // method's non-null contract.
        Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
