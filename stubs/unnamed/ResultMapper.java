package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the ads SDK's mapping of a string response to its JSON object; null stays null. */
public final class ResultMapper implements ValueTransform<String, Object> {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public Object apply(String input) {
        if (input == null) {
            return null;
        }
        try {
            return new JSONObject(input);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Response is not a JSON object", e);
        }
    }
}
