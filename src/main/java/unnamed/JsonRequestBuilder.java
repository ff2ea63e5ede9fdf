/*
 * Ignores its input and returns an already-completed task holding JSON built from the stored body
 * and signals. The JSON has a request with an empty base_url and the parsed signals, a response
 * with empty headers and the body, and empty flags.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequestBuilder implements AsyncTransform {
  public final ResponseSignals requestInfo;

  @Override
  public final ListenableTask apply(Object input) throws JSONException {
    String body = this.requestInfo.body;
    final String signals = this.requestInfo.signals;

    JSONObject response = new JSONObject();
    JSONObject headers = new JSONObject();
    response.put("headers", headers);
    response.put("body", body);

    final JSONObject sigs = new JSONObject();
    // Text that is not a JSON object throws JSONException out of apply. For example, {"a":1}
    // becomes request.signals {"a":1}.
    JSONObject signalsJson = new JSONObject(signals);

    sigs.put("base_url", "");
    sigs.put("signals", signalsJson);

    JSONObject root = new JSONObject();
    root.put("request", sigs);
    root.put("response", response);
    root.put("flags", new JSONObject());

    return Util.Common.immediate(root);
  }

  public JsonRequestBuilder(JsonRequestSource source, ResponseSignals info) {
    requestInfo = info;
  }
}
