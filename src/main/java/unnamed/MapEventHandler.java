/*
 * On each event, asks the owning EventDispatcher whether to handle the event map; if so, queues a
 * new EventTask on the dispatcher's executor. The message argument is ignored.
 */
package unnamed;

import java.util.Map;

public final class MapEventHandler implements EventCallback<Object> {

  public final EventDispatcher owner;

  public MapEventHandler(EventDispatcher eventHandler) {
    owner = eventHandler;
  }

  @Override
  public void onEvent(Object message, Map<String, String> event) {
    if (!EventDispatcher.shouldHandle(owner, event)) {
      return;
    }

    owner.executor.execute(new EventTask(this));
  }
}
