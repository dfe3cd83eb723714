/*
 * Holds one received push message. GcmParser.parseGcmNotiMessage fills it from the JSON "message"
 * object, together with the message id and type that its caller supplies. The fields have package
 * access, so other classes in this package can read and write them directly as well as through the
 * accessors.
 */
package com.sec.owlclient.gcm.model;

public class GcmNotiMessageData {

    String peerId;
    String event_type;
    String resource_uri;
    /**
     * The parser stores the same "message" string here and in message_code.
     */
    String message;
    String message_code;
    String message_type;
    String message_id;
    /**
     * Holds the product type that GcmParser derives from the message code. It is read and written
     * only through getTitle and setTitle.
     */
    String deviceType;
    String afterData;

    public GcmNotiMessageData() {
    }

    public String getPeerId() {
        return peerId;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageCode() {
        return message_code;
    }

    public void setMessageCode(String message_code) {
        this.message_code = message_code;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public void setResource_uri(String resource_uri) {
        this.resource_uri = resource_uri;
    }

    public String getAfterData() {
        return afterData;
    }

    public void setAfterData(String afterData) {
        this.afterData = afterData;
    }

    public String getMessageId() {
        return message_id;
    }

    public void setMessageId(String message_id) {
        this.message_id = message_id;
    }

    public String getMessagetype() {
        return message_type;
    }

    public void setMessageType(String message_type) {
        this.message_type = message_type;
    }

    public String getTitle() {
        return deviceType;
    }

    public void setTitle(String title) {
        this.deviceType = title;
    }

}
