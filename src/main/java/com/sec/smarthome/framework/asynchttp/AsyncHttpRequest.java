/*
 * Runs one HTTP request on whatever thread executes it and reports progress to an
 * AsyncHttpResponseHandler. run sends a start message and then calls makeRequestWithRetries, which
 * loops over makeRequest. After each IOException or NullPointerException, the loop asks the
 * client's HttpRequestRetryHandler whether to try again. A successful execute hands the response
 * to the handler, and run then sends a finish message. When the retries stop, a ConnectException
 * carrying the last failure reaches run, which sends finish and then failure. A null handler skips
 * every message, but the request still runs.
 */
package com.sec.smarthome.framework.asynchttp;

import com.sec.smarthome.framework.common.Logger;

import java.io.IOException;
import java.net.ConnectException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;

public class AsyncHttpRequest implements Runnable {
    /**
     * Set once, in the static initializer below.
     */
    private static String TAG;

    /**
     * Given by the caller and never reassigned; the client supplies both the executor and the
     * retry handler.
     */
    protected final AbstractHttpClient client;
    protected final AsyncHttpResponseHandler responseHandler;
    protected final HttpContext context;
    protected final HttpUriRequest request;

    /**
     * Counts failed attempts on this instance. It is increased before the retry handler is asked,
     * so the first failure passes 1 and the second passes 2. Nothing resets it, so a second run on
     * the same object continues the count.
     */
    private int executionCount;

    static {
        // Builds a string one element at a time. Each value here is XORed with the value at the
        // same index in key and then cast to a char, so both arrays must have the same length, 16.
        // The interned result becomes TAG.
        int[] encoded = new int[16];
        encoded[15] = -59;
        encoded[14] = -121;
        encoded[13] = 4916;
        encoded[12] = 30310;
        encoded[11] = -14329;
        encoded[10] = -83;
        encoded[9] = -108;
        encoded[8] = -1751;
        encoded[7] = -115;
        encoded[6] = -27;
        encoded[5] = -38;
        encoded[4] = -4;
        encoded[3] = 23613;
        encoded[2] = -2779;
        encoded[1] = -122;
        encoded[0] = -1492;
        int[] key = new int[16];
        key[15] = -79;
        key[14] = -12;
        key[13] = 4945;
        key[12] = 30227;
        key[11] = -14218;
        key[10] = -56;
        key[9] = -58;
        key[8] = -1703;
        key[7] = -7;
        key[6] = -111;
        key[5] = -110;
        key[4] = -97;
        key[3] = 23635;
        key[2] = -2724;
        key[1] = -11;
        key[0] = -1427;
        for (int i = 0; i < key.length; i++) {
            encoded[i] = key[i] ^ encoded[i];
        }
        char[] chars = new char[encoded.length];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) encoded[i];
        }
        TAG = new StringBuilder().append(chars).toString().intern();
    }

    /**
     * Stores the four collaborators as given; no request is sent until run is called.
     */
    public AsyncHttpRequest(AbstractHttpClient abstractHttpClient, HttpContext httpContext, HttpUriRequest httpUriRequest,
            AsyncHttpResponseHandler responseHandler) {
        this.client = abstractHttpClient;
        this.context = httpContext;
        this.request = httpUriRequest;
        this.responseHandler = responseHandler;
    }

    /**
     * Returns normally after the first makeRequest call that throws nothing. Only IOException and
     * NullPointerException are caught; any other runtime exception leaves the method and is not
     * retried. The retry handler alone decides when to stop, given the failure, the attempt count
     * and the shared context.
     */
    private void makeRequestWithRetries() throws ConnectException {
        boolean retry = true;
        IOException cause = null;
        HttpRequestRetryHandler httpRequestRetryHandler = this.client.getHttpRequestRetryHandler();
        while (retry) {
            try {
                makeRequest();
                return;
            } catch (IOException e) {
                cause = e;
                int count = this.executionCount + 1;
                this.executionCount = count;
                // If the handler returns false the loop ends, and the exception recorded in cause
                // becomes the cause of the ConnectException thrown below.
                retry = httpRequestRetryHandler.retryRequest(cause, count, this.context);
            } catch (NullPointerException e2) {
                // A NullPointerException raised during the request is logged and then turned into
                // an IOException, so it goes through the same retry decision as a network error.
                // Each string here is built as in the static initializer: two equal-length int
                // arrays are XORed element by element and each result is cast to a char.
                int[] encoded = new int[16];
                encoded[15] = -16079;
                encoded[14] = -78;
                encoded[13] = -117;
                encoded[12] = -22;
                encoded[11] = -5;
                encoded[10] = -10165;
                encoded[9] = -118;
                encoded[8] = -84;
                encoded[7] = -18919;
                encoded[6] = -62;
                encoded[5] = -38;
                encoded[4] = -88;
                encoded[3] = -32;
                encoded[2] = -20157;
                encoded[1] = -62;
                encoded[0] = -47;
                int[] tagKey = new int[16];
                tagKey[15] = -16059;
                tagKey[14] = -63;
                tagKey[13] = -18;
                tagKey[12] = -97;
                tagKey[11] = -118;
                tagKey[10] = -10194;
                tagKey[9] = -40;
                tagKey[8] = -36;
                tagKey[7] = -18835;
                tagKey[6] = -74;
                tagKey[5] = -110;
                tagKey[4] = -53;
                tagKey[3] = -114;
                tagKey[2] = -20166;
                tagKey[1] = -79;
                tagKey[0] = -112;
                for (int i = 0; i < tagKey.length; i++) {
                    encoded[i] = tagKey[i] ^ encoded[i];
                }
                char[] tagChars = new char[encoded.length];
                for (int i = 0; i < tagChars.length; i++) {
                    tagChars[i] = (char) encoded[i];
                }
                String logTag = new StringBuilder().append(tagChars).toString().intern();
                encoded = new int[22];
                encoded[21] = -76;
                encoded[20] = -976;
                encoded[19] = -107;
                encoded[18] = -2;
                encoded[17] = -68;
                encoded[16] = -106;
                encoded[15] = -3820;
                encoded[14] = -103;
                encoded[13] = -6;
                encoded[12] = -8892;
                encoded[11] = -118;
                encoded[10] = -30;
                encoded[9] = -42;
                encoded[8] = -79;
                encoded[7] = 25444;
                encoded[6] = -19182;
                encoded[5] = -48;
                encoded[4] = -25830;
                encoded[3] = -2;
                encoded[2] = -21716;
                encoded[1] = -54;
                encoded[0] = -25502;
                int[] messageKey = new int[22];
                messageKey[21] = -57;
                messageKey[20] = -939;
                messageKey[19] = -4;
                messageKey[18] = -116;
                messageKey[17] = -56;
                messageKey[16] = -13;
                messageKey[15] = -3770;
                messageKey[14] = -15;
                messageKey[13] = -114;
                messageKey[12] = -8915;
                messageKey[11] = -35;
                messageKey[10] = -106;
                messageKey[9] = -91;
                messageKey[8] = -44;
                messageKey[7] = 25361;
                messageKey[6] = -19101;
                messageKey[5] = -75;
                messageKey[4] = -25784;
                messageKey[3] = -101;
                messageKey[2] = -21689;
                messageKey[1] = -85;
                messageKey[0] = -25585;
                for (int i = 0; i < messageKey.length; i++) {
                    encoded[i] = messageKey[i] ^ encoded[i];
                }
                char[] messageChars = new char[encoded.length];
                for (int i = 0; i < messageChars.length; i++) {
                    messageChars[i] = (char) encoded[i];
                }
                // Logs the original NullPointerException with its stack trace before it is
                // replaced.
                Logger.e(logTag, new StringBuilder().append(messageChars).toString().intern(), e2);
                encoded = new int[17];
                encoded[16] = -1437;
                encoded[15] = -108;
                encoded[14] = -128;
                encoded[13] = -54;
                encoded[12] = 18944;
                encoded[11] = 12553;
                encoded[10] = 5185;
                encoded[9] = 14688;
                encoded[8] = 11597;
                encoded[7] = -12699;
                encoded[6] = -18;
                encoded[5] = 12099;
                encoded[4] = -27578;
                encoded[3] = -76;
                encoded[2] = 16250;
                encoded[1] = 26991;
                encoded[0] = -5337;
                int[] prefixKey = new int[17];
                prefixKey[16] = -1513;
                prefixKey[15] = -6;
                prefixKey[14] = -27;
                prefixKey[13] = -93;
                prefixKey[12] = 19052;
                prefixKey[11] = 12618;
                prefixKey[10] = 5169;
                prefixKey[9] = 14612;
                prefixKey[8] = 11577;
                prefixKey[7] = -12755;
                prefixKey[6] = -50;
                prefixKey[5] = 12077;
                prefixKey[4] = -27601;
                prefixKey[3] = -108;
                prefixKey[2] = 16191;
                prefixKey[1] = 26943;
                prefixKey[0] = -5271;
                for (int i = 0; i < prefixKey.length; i++) {
                    encoded[i] = prefixKey[i] ^ encoded[i];
                }
                char[] prefixChars = new char[encoded.length];
                for (int i = 0; i < prefixChars.length; i++) {
                    prefixChars[i] = (char) encoded[i];
                }
                String messagePrefix = new StringBuilder().append(prefixChars).toString().intern();
                // The message is the built prefix followed by the original message; if that
                // message is null, StringBuilder appends the text null.
                cause = new IOException(new StringBuilder(messagePrefix).append(e2.getMessage()).toString());
                // Counts the attempt exactly as the IOException branch does, so both kinds of
                // failure move toward the same retry limit.
                int count = this.executionCount + 1;
                this.executionCount = count;
                retry = httpRequestRetryHandler.retryRequest(cause, count, this.context);
            }
        }
        // Reached only after the retry handler returns false, so cause always holds the last
        // failure here.
        ConnectException connectException = new ConnectException();
        connectException.initCause(cause);
        throw connectException;
    }

    /**
     * Does nothing if the thread is already interrupted. That empty return counts as success, so
     * makeRequestWithRetries stops and run still sends finish. A second interrupt check after
     * execute drops the response instead of delivering it.
     */
    public void makeRequest() throws IOException {
        if (!Thread.currentThread().isInterrupted()) {
            HttpResponse response = this.client.execute(this.request, this.context);
            if (!Thread.currentThread().isInterrupted()) {
                AsyncHttpResponseHandler asyncHttpResponseHandler = this.responseHandler;
                try {
                    // getClass on a null reference throws NullPointerException, so this call
                    // serves as a null test: with no handler, the response is not delivered.
                    asyncHttpResponseHandler.getClass();
                } catch (NullPointerException e2) {
                    return;
                }
                this.responseHandler.sendResponseMessage(response);
            }
        }
    }

    /**
     * The order of messages is start, then either finish on success or finish followed by failure.
     * Only the start message is guarded by isReady; the later steps test the handler again and
     * return early when it is null.
     */
    @Override
    public void run() {
        boolean isReady = true;

        try {
            AsyncHttpResponseHandler asyncHttpResponseHandler = this.responseHandler;
            try {
                asyncHttpResponseHandler.getClass();
            } catch (NullPointerException e) {
                isReady = false;
            }
            if (isReady) {
                this.responseHandler.sendStartMessage();
            }

            // Any failure that exhausts the retries arrives here as a ConnectException. That class
            // extends IOException, so the catch below handles it.
            makeRequestWithRetries();

            asyncHttpResponseHandler = this.responseHandler;
            try {
                asyncHttpResponseHandler.getClass();
            } catch (NullPointerException e2) {
                return;
            }
            this.responseHandler.sendFinishMessage();
        } catch (IOException e3) {
            AsyncHttpResponseHandler asyncHttpResponseHandler = this.responseHandler;

            try {
                asyncHttpResponseHandler.getClass();
            } catch (NullPointerException e4) {
                return;
            }
            this.responseHandler.sendFinishMessage();
            // The failure message carries the exception and a null second argument, and it is sent
            // after finish.
            this.responseHandler.sendFailureMessage(e3, null);
        }
    }
}
