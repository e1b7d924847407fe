// Stand-in for the Facebook SDK, which is not rebuilt here: the "me" request answers, on the main
// looper, with the requested fields (id, name, email) taken from the access token.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters;

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Unlike the SDK's executeAsync, which queries the Graph API and returns a
     * GraphRequestAsyncTask, this returns nothing and drops fields other than id, name and email.
     */
    public void executeAsync() {
        JSONObject object = new JSONObject();
        try {
            // A field the person did not give (null) is left out, as put removes it.
            for (String field : parameters.getString("fields").split(",")) {
                switch (field) {
                    case "id": object.put(field, accessToken.userId); break;
                    case "name": object.put(field, accessToken.name); break;
                    case "email": object.put(field, accessToken.email); break;
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(object, new GraphResponse()));
    }
}
