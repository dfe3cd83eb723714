/*
 * Stand-in for the cloud devices service's Java client, which no registry serves: the error a call to
 * that service throws, with the HTTP-like status code the stand-in service answered.
 */
package io.samsungsami.client;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
