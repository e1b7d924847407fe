// Stand-in for the Facebook SDK, which is not rebuilt here: the app reads nothing from it.
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
