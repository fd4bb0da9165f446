/*
 * Pairs a token with its user id and writes both into a new JSON object under the keys token and
 * user_id.
 */
package app.graph.io;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A signed-in user's access token.
 */
public class AccessToken {
    public final String token;
    public final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("user_id", userId);
        return json;
    }
}
