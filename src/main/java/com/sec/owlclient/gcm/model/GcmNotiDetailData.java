/*
 * Holds the fields read from a push-subscription detail response, on top of the response state,
 * parse flag and error message it inherits from BaseResponseData.
 * GcmParser.parseNotiMessageDetails fills every field here except push_type, reading them from the
 * response's "PushSubscription" object. When that parser fails partway, the fields it had already
 * set keep their values and the rest stay null.
 */
package com.sec.owlclient.gcm.model;

import com.sec.owlclient.gcm.GcmEnum;
import com.sec.owlclient.webremote.model.BaseResponseData;

public class GcmNotiDetailData extends BaseResponseData {
    private String              notiId;
    private String              uuid;
    private GcmEnum.PushType    push_type;
    private String              message;
    private String              afterData;
    /**
     * Filled from the "errorCode" and "errorDescription" keys. They are kept apart from the
     * errorMessage that the parser stores on the base class when the whole response is an error.
     */
    private String              errorCode;
    private String              errorDesc;

    public String getNotiId() {
        return notiId;
    }

    public void setNotiId(String notiId) {
        this.notiId = notiId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public GcmEnum.PushType getPush_type() {
        return push_type;
    }

    public void setPush_type(GcmEnum.PushType push_type) {
        this.push_type = push_type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAfterData() {
        return afterData;
    }

    public void setAfterData(String afterData) {
        this.afterData = afterData;
    }

    public String getGcmErrorCode() {
        return errorCode;
    }

    public void setGcmErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getGcmErrorDesc() {
        return errorDesc;
    }

    public void setGcmErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
