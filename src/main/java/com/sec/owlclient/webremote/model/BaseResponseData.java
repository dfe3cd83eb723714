package com.sec.owlclient.webremote.model;

/**
 * Result of one web request: the response state (1 = success, 2 = failure, 0 until set), whether
 * the body was parsed, the error code and message, and the raw body.
 */
public class BaseResponseData {

    private int errorCode = 0;
    private String errorMessage = null;
    private int responseState = 0;
    private boolean parsed = false;
    private String xml = null;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getResponseState() {
        return responseState;
    }

    public void setResponseState(int responseState) {
        this.responseState = responseState;
    }

    public boolean isParsed() {
        return parsed;
    }

    public void setParsed(boolean parsed) {
        this.parsed = parsed;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }
}
