/*
 * Sends form-encoded or multipart HTTP requests through the app's shared Volley queue and reports
 * each outcome to an IRestApiListener. Each constructor checks connectivity and calls onNetowkisOn
 * or onNoNetwork right away; when a connection is there it queues the request at once, so building
 * the object is what starts the call. String requests go through RestApiCall and multipart uploads
 * through UploadImage with RestApiMultiPartRequests. Both map Volley errors to the same codes and
 * hand successful bodies to setparsing. setparsing either passes the raw body on or reads a
 * {"response":[{"status":...}]} envelope and picks onResponseTrue or onResponseFalse.
 */
package com.welnoza.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.welnoza.AppClass;
import com.welnoza.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per call: it holds the settings and listener given to a constructor, and the Volley
 * callbacks keep using them until the request ends.
 */
public class ServiceCall
{

    /**
     * Codes 9001 to 9007 are what onError receives under the "ErrorCode" key, for example
     * [{"ErrorCode":9006}] after a Volley timeout; 9004 is also sent when a reply body can't be
     * read.
     */
    private final int    OK                 = 200;
    private final int    NETWORK_ERROR      = 9001;
    private final int    SERVER_ERROR       = 9002;
    private final int    AUTH_FAILURE_ERROR = 9003;
    private final int    PARSE_ERROR        = 9004;
    private final int    NO_CONNECTION_ERROR= 9005;
    private final int    TIME_OUT_ERROR     = 9006;
    private final int    UNKNOWN_ERROR      = 9007;
    private String       LOG_TAG = ServiceCall.class.getName();
    private int                    requestMethod;
    private IRestApiListener       iRestApiListener;
    private String                 url;
    /**
     * Form fields for string requests and text parts for uploads; it is the caller's own map, so
     * the user_id put by the first two constructors shows up in it.
     */
    private HashMap<String, String> hashMap;
    private Context                context;
    /**
     * Read by the constructors, only in their no-network branch, to decide whether to show a
     * snackbar.
     */
    private boolean                show_no_intenet_message  = false;
    /**
     * Field name to file for the multipart upload; set only by the upload constructor.
     */
    private HashMap<String, File>               fileparts;
    /**
     * Needs a non-null map and listener, since both are used directly. Forces POST, puts the
     * stored "USERID" preference under "user_id" (replacing any caller value for that key) and
     * parses the reply as the JSON envelope.
     */
    public ServiceCall(Context context, String url, HashMap<String, String> hashMap, IRestApiListener iRestApiListener)
    {
        this.context = context;
        this.url = url;
        this.hashMap = hashMap;
        this.requestMethod = Integer.parseInt(RequestMethod.POST.toString());
        this.iRestApiListener = iRestApiListener;
        hashMap.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        if (isInernetConnectionIsAvailable())
        {
            iRestApiListener.onNetowkisOn();
            RestApiCall(true);
        }
        else
        {
            iRestApiListener.onNoNetwork();
            if (show_no_intenet_message)
            {
                showNoInternetMessage();
            }

        }
    }
    /**
     * Picking this overload makes RestApiCall pass false whatever isParsing holds, so the raw
     * reply body reaches onResponseTrue unparsed.
     */
    public ServiceCall(Context context, String url, HashMap<String, String> hashMap, IRestApiListener iRestApiListener,boolean isParsing)
    {
        this.context = context;
        this.url = url;
        this.hashMap = hashMap;
        this.requestMethod = Integer.parseInt(RequestMethod.POST.toString());
        this.iRestApiListener = iRestApiListener;
        hashMap.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        if (isInernetConnectionIsAvailable())
        {
            iRestApiListener.onNetowkisOn();
            RestApiCall(false);
        }
        else
        {
            iRestApiListener.onNoNetwork();
            if (show_no_intenet_message)
            {
                showNoInternetMessage();
            }

        }
    }

    /**
     * Uses the given method and, unlike the two POST constructors, adds no user_id; replies are
     * parsed as the JSON envelope.
     */
    public ServiceCall(Context context, String url, HashMap<String, String> hashMap, RequestMethod requestMethod,
                       IRestApiListener iRestApiListener)
    {
        this.context = context;
        this.url = url;
        this.hashMap = hashMap;
        this.iRestApiListener = iRestApiListener;
        // Each RequestMethod prints its Volley code, e.g. RequestMethod.PUT gives "2", parsed to
        // 2, the value of Volley's Request.Method.PUT.
        this.requestMethod = Integer.parseInt(requestMethod.toString());
        if (isInernetConnectionIsAvailable())
        {
            iRestApiListener.onNetowkisOn();
            RestApiCall(true);
        }
        else
        {
            iRestApiListener.onNoNetwork();

            if (show_no_intenet_message)
            {
                showNoInternetMessage();
            }

        }
    }


    /**
     * The requestMethod is stored but the multipart request always sends POST. fileparts must be
     * non-null because building the entity iterates it; no user_id is added.
     */
    public ServiceCall(Context context, String url, HashMap<String, String> hashmap, HashMap<String, File> fileparts, RequestMethod requestMethod, IRestApiListener iRestApiListener) {
        this.context = context;
        this.url = url;
        this.hashMap = hashmap;
        this.fileparts = fileparts;
        this.iRestApiListener = iRestApiListener;
        this.requestMethod = Integer.parseInt(requestMethod.toString());
        if (isInernetConnectionIsAvailable()) {
            iRestApiListener.onNetowkisOn();
            UploadImage();
        } else {
            iRestApiListener.onNoNetwork();

            if (show_no_intenet_message) {
                showNoInternetMessage();
            }

        }
    }

    /**
     * Builds a StringRequest whose listeners, headers and params read this instance's fields, then
     * queues it; isParsing is captured for the success path.
     */
    private void RestApiCall(final boolean isParsing)
    {
        StringRequest jsObjRequest = new StringRequest(requestMethod, url, new Response.Listener<String>()
        {

            @Override
            public void onResponse(String httpResponse)
            {

                Log.i(LOG_TAG, "URL " + url + "\n Response : " + httpResponse);
                if (iRestApiListener != null)
                {
                    // setparsing makes the onCallFinish call itself, once, before the outcome
                    // callback.
                    setparsing(httpResponse,isParsing);

                }


            }


        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                int errorCode = 0;
                // In Volley NoConnectionError extends NetworkError, so it is excluded here to let
                // it reach the NO_CONNECTION_ERROR branch; the order of these checks decides the
                // code.
                if (error instanceof NetworkError && !(error instanceof com.android.volley.NoConnectionError))
                {
                    errorCode = NETWORK_ERROR;
                    Log.i(LOG_TAG, "NetworkError"+error);
                }
                else if (error instanceof com.android.volley.ServerError)
                {
                    errorCode = SERVER_ERROR;
                    Log.i(LOG_TAG, "ServerError"+error);
                }
                else if (error instanceof AuthFailureError)
                {
                    errorCode = AUTH_FAILURE_ERROR;
                    Log.i(LOG_TAG, "AuthFailureError"+error);
                }
                else if (error instanceof ParseError)
                {
                    errorCode = PARSE_ERROR;
                    Log.i(LOG_TAG, "ParseError"+error);
                }
                else if (error instanceof com.android.volley.NoConnectionError)
                {
                    errorCode = NO_CONNECTION_ERROR;
                    Log.i(LOG_TAG, "NoConnectionError"+error);
                }
                else if (error instanceof com.android.volley.TimeoutError)
                {
                    errorCode = TIME_OUT_ERROR;
                    Log.i(LOG_TAG, "TimeoutError"+error);
                }
                else
                {
                    errorCode = UNKNOWN_ERROR;
                    Log.i(LOG_TAG, "TimeoutError"+error );
                }

                // onCallFinish runs before onError, the same order the success path uses; a
                // JSONException from onError is only printed.
                if (iRestApiListener != null)
                {
                    iRestApiListener.onCallFinish();
                    try
                    {
                        JSONArray jsonArray = new JSONArray();
                        JSONObject   jsonobj    =    new    JSONObject();
                        jsonobj.put("ErrorCode", errorCode);
                        jsonArray.put(jsonobj);
                        iRestApiListener.onError(jsonArray);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }

            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                Map<String, String> headers = new HashMap<String, String>();
                // The token is read on every request, so one saved after this object was built is
                // still sent; unlike the upload request, the header is added without checking that
                // the value is non-empty.
                headers.put("Authorization", AppClass.preferences.getValueFromPreferance("TOKEN") );
                return headers;
            }
            @Override
            protected Map<String, String> getParams()
            {
                // Volley encodes these as an application/x-www-form-urlencoded body for methods
                // that carry one, such as POST and PUT; for GET they are not added to the URL.
                return hashMap;
            }
        };

        // A 60000 ms timeout with Volley's default of one retry and backoff multiplier 1, so the
        // retry gets 60000 + 60000 * 1 = 120000 ms.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppClass.mVolleyInstance.addToRequestQueue(jsObjRequest);
    }

    /**
     * Sends the fields and files as one multipart POST; errors map to codes as in RestApiCall, and
     * a success body is always parsed as the JSON envelope.
     */
    private void UploadImage() {

        RestApiMultiPartRequests<String> jsObjRequest = new RestApiMultiPartRequests<String>(url, hashMap, fileparts,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(LOG_TAG, "URL " + url + "\n Response : " + response);
                        if (iRestApiListener != null) {
                            setparsing(response,true);
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        int errorCode = 0;

                        if (error instanceof NetworkError && !(error instanceof com.android.volley.NoConnectionError)) {
                            errorCode = NETWORK_ERROR;
                            Log.i(LOG_TAG, "NetworkError" + error);
                        } else if (error instanceof com.android.volley.ServerError) {
                            errorCode = SERVER_ERROR;
                            Log.i(LOG_TAG, "ServerError" + error);
                        } else if (error instanceof AuthFailureError) {
                            errorCode = AUTH_FAILURE_ERROR;
                            Log.i(LOG_TAG, "AuthFailureError" + error);
                        } else if (error instanceof ParseError) {
                            errorCode = PARSE_ERROR;
                            Log.i(LOG_TAG, "ParseError" + error);
                        } else if (error instanceof com.android.volley.NoConnectionError) {
                            errorCode = NO_CONNECTION_ERROR;
                            Log.i(LOG_TAG, "NoConnectionError" + error);
                        } else if (error instanceof com.android.volley.TimeoutError) {
                            errorCode = TIME_OUT_ERROR;
                            Log.i(LOG_TAG, "TimeoutError" + error);
                        } else {
                            errorCode = UNKNOWN_ERROR;
                            Log.i(LOG_TAG, "TimeoutError" + error);
                        }
                        if (iRestApiListener != null) {
                            iRestApiListener.onCallFinish();

                            try {
                                JSONArray jsonArray = new JSONArray();
                                JSONObject jsonobj = new JSONObject();
                                jsonobj.put("ErrorCode", errorCode);
                                jsonArray.put(jsonobj);
                                iRestApiListener.onError(jsonArray);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // The Authorization header is added only when the stored token is non-empty.
                if (StringUtils.isNotEmpty(AppClass.preferences.getValueFromPreferance("TOKEN") )) {
                    headers.put("Authorization", AppClass.preferences.getValueFromPreferance("TOKEN"));
                }
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // getBody is overridden with the multipart entity, so these params would not reach
                // the wire; the string fields travel as text parts there.
                return new HashMap<>();

            }
        };

        // A zero timeout stays zero on retry, since 0 + 0 * 2.0 = 0; HttpURLConnection treats a
        // zero connect or read timeout as no limit.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 2.0f));
        AppClass.mVolleyInstance.addToRequestQueue(jsObjRequest);
    }


    /**
     * Turns a success body into listener calls, with onCallFinish first in every branch. In raw
     * mode a body like {"a":1} is handed on as the one-element array ["{\"a\":1}"].
     */
    private void setparsing(String httpResponse,boolean isParsing)
    {
        if (!isParsing)
        {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(String.valueOf(httpResponse));
            iRestApiListener.onCallFinish();
            try
            {
                // If onResponseTrue throws a JSONException, onResponseFalse(null) follows it, so a
                // listener may see both.
                iRestApiListener.onResponseTrue(jsonArray);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                try
                {
                    iRestApiListener.onResponseFalse(null);
                }
                catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
        else
        {

        // A null or empty body, or one that can't be read as below, ends the call as a parse
        // error: onCallFinish, then onError with [{"ErrorCode":9004}]. A JSONException that a
        // listener throws is only printed.
        boolean isReplyRead = false;
        if (StringUtils.isNotEmpty(httpResponse))
        {
            try
            {
                // Expects e.g. {"response":[{"status":"true",...}]}: only the first element's
                // status is read, and the whole array is passed on. Any other status, such as
                // "false", goes to onResponseFalse. A missing key or an empty array throws and
                // ends in the parse-error branch.
                JSONArray	 jsonArray		= 		new JSONObject(httpResponse).getJSONArray("response");
                String status = jsonArray.getJSONObject(0).getString("status");
                // Set before the listener calls, so a JSONException thrown by onResponseTrue or
                // onResponseFalse can't also trigger the parse-error branch and a second
                // onCallFinish.
                isReplyRead = true;
                if (status.equals("true"))
                {

                    iRestApiListener.onCallFinish();
                    iRestApiListener.onResponseTrue(jsonArray);
                }
                else
                {
                    iRestApiListener.onCallFinish();
                    iRestApiListener.onResponseFalse(jsonArray);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        if (!isReplyRead)
        {
            iRestApiListener.onCallFinish();
            try
            {
                iRestApiListener.onError(new JSONArray().put(new JSONObject().put("ErrorCode", PARSE_ERROR)));
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
    }

    /**
     * Asks the app-wide network helper; the answer decides which branch each constructor takes.
     */
    private boolean isInernetConnectionIsAvailable()
    {
        return AppClass.networkConnectivity.isNetworkAvailable();
    }

    private void showNoInternetMessage()
    {
        // The context must resolve R.string.nonetwork; the snackbar helper gets the same context.
        AppClass.snackBarView.snackBarShow(context, context.getString(R.string.nonetwork));
    }

    /**
     * Returns this so the call can be chained after a constructor.
     */
    public ServiceCall setAllowDisAllowInternetMessage(boolean boolval)
    {

        show_no_intenet_message = boolval;

        return this;

    }

    /** Each value's string form is the matching Volley request method code. */
    public enum RequestMethod
    {
        /**
         * -1 matches Volley's Request.Method.DEPRECATED_GET_OR_POST.
         */
        DEPRECATED_GET_OR_POST {
            public String toString()
            {
                return "-1";
            }
        },

        GET {
            public String toString()
            {
                return "0";
            }
        },
        /** POST */
        POST {
            public String toString()
            {
                return "1";
            }
        },
        /** PUT */
        PUT {
            public String toString()
            {
                return "2";
            }
        },
        /** DELETE */
        DELETE {
            public String toString()
            {
                return "3";
            }
        },
        /** HEAD */
        HEAD {
            public String toString()
            {
                return "4";
            }
        },
        /** OPTIONS */
        OPTIONS {
            public String toString()
            {
                return "5";
            }
        },
        /** TRACE */
        TRACE {
            public String toString()
            {
                return "6";
            }
        },
        /** PATCH */
        PATCH {
            public String toString()
            {
                return "7";
            }
        }

    }

    /**
     * onNetowkisOn or onNoNetwork runs inside the constructor; after a queued request ends,
     * onCallFinish runs, followed by the outcome callback. No other callback follows onNoNetwork.
     */
    public interface IRestApiListener
    {
        /**
         * Receives a one-element array holding {"ErrorCode":code} with one of the 900x codes.
         */
        void onError(JSONArray JsonArray) throws JSONException;

        void onNetowkisOn();

        void onCallFinish();

        void onResponseTrue(JSONArray JsonArray) throws JSONException;

        /**
         * Gets the parsed response array, or null when onResponseTrue threw in raw mode.
         */
        void onResponseFalse(JSONArray JsonArray) throws JSONException;

        void onNoNetwork();
    }

    /**
     * A Volley request whose body is a multipart entity set up in the constructor from text fields
     * and files; T is String where it is used, and the parse step casts the decoded body to T.
     */
    private class RestApiMultiPartRequests<T> extends Request<T> {
        private MultipartEntityBuilder mBuilder;
        private final Response.Listener<T> mListener;
        private final Map<String, File> mFileParts;
        private final Map<String, String> mStringParts;

        public RestApiMultiPartRequests(String url, Map<String, String> mStringParts,
                                        Map<String, File> mFileParts, Response.Listener<T> listener, Response.ErrorListener errorListener) {
            // Always POST, whatever RequestMethod the caller chose.
            super(Method.POST, url, errorListener);
            mListener = listener;
            this.mFileParts = mFileParts;
            this.mStringParts = mStringParts;
            buildMultipartEntity();
        }

        private void buildMultipartEntity() {
            if (mBuilder != null) {
                mBuilder = null;
            }
            mBuilder = MultipartEntityBuilder.create();
            mBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            // The boundary is fixed when the builder is made, so every build() below, content type
            // and body alike, carries the same one.
            mBuilder.setBoundary("_____" + Long.toString(System.currentTimeMillis()) + "_____");
            mBuilder.setCharset(Consts.UTF_8);

            if (mStringParts != null) {
                for (Map.Entry<String, String> entry : mStringParts.entrySet()) {

                    // Each string field becomes a text/plain UTF-8 part, so non-ASCII values keep
                    // their characters.
                    mBuilder.addTextBody(entry.getKey(), entry.getValue(),
                            ContentType.create("text/plain", Charset.forName(("UTF-8"))));
                }
            }

            for (Map.Entry<String, File> entry : mFileParts.entrySet()) {

                ContentType contentType = ContentType.create("image/*");
                Log.d("","Key "+entry.getKey());
                Log.d("","Value "+entry.getValue());
                Log.d("","Name "+entry.getValue().getName());

                mBuilder.addBinaryBody(entry.getKey(), entry.getValue(), contentType, entry.getValue().getName());
            }
        }

        @Override
        public String getBodyContentType() {
            // Builds a fresh entity only to read its Content-Type, which holds the boundary, e.g.
            // multipart/form-data; boundary=_____..._____.
            return mBuilder.build().getContentType().getValue();
        }

        @Override
        public byte[] getBody() {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                // Reads every file into memory here; an IOException is printed and whatever was
                // written so far is sent, possibly an empty body.
                mBuilder.build().writeTo(bos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bos.toByteArray();
        }

        /**
         * Another fresh entity from the same builder, with the same boundary and parts.
         */
        public HttpEntity getEntity(){
            return mBuilder.build();

        }

        @Override
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                // Decodes with the charset in the Content-Type header, which Volley's
                // HttpHeaderParser takes as ISO-8859-1 when none is given; cache headers are kept
                // for Volley's cache. The cast to T is unchecked.
                return Response.success((T) new String(
                                response.data, HttpHeaderParser.parseCharset(response.headers)),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(T response){
            // Volley calls this on its delivery thread, the main thread by default, passing the
            // decoded string on to UploadImage's listener.
            mListener.onResponse(response);
        }
    }

}
