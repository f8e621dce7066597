/*
 * Sends the game's GET and POST requests through one static AsyncHttpClient shared by all callers,
 * and responses arrive asynchronously at the handler passed in. Each relative path is turned into
 * a full address by prefixing the server base before sending.
 */
package com.norradex.guessthesongth2016;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class HttpRestClient {
    /**
     * The game server, unless the system property guessthesong.server names another.
     */
    private static final String BASE_URL = "http://www.songquiz.example/guessthesong";
 
    private static AsyncHttpClient client = new AsyncHttpClient();
 
    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
       client.get(getAbsoluteUrl(url), params, responseHandler);
    }
 
    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
       client.post(getAbsoluteUrl(url), params, responseHandler);
    }
    
    /**
     * Plain concatenation adds no separator, so a relative path must bring its own leading slash;
     * the system property is read again on every call.
     */
    private static String getAbsoluteUrl(String relativeUrl) {
       return System.getProperty("guessthesong.server", BASE_URL) + relativeUrl;
    }
}
