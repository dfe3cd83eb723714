/*
 * Holds one device record from a device-list response: identity strings, connection, multi and
 * token-expired flags, a request type and an access-token expiry date. String fields start as
 * empty strings, except id, which starts as "0", so the getters return null only after a setter
 * has been given null. Each flag starts false and requestType starts at 0. The expiry date
 * defaults to the moment the object is created. Every stored value comes from its setter; none is
 * computed from another field.
 */
package com.sec.owlclient.webremote.model;

import java.util.Date;

public class DeviceListData extends BaseResponseData {

    protected String name = "";
    /**
     * Unlike the other strings, the id default is "0", not empty.
     */
    protected String id = "0";
    protected String type = "";
    protected String description = "";
    protected String peerID = "";
    protected String uuid = "";
    protected String serialNumber = "";
    protected String manufacturer = "";
    protected String modelID = "";
    protected String salesLocation = "";
    protected String mainUuid = "";
    protected String deviceSubType = "";
    protected boolean isConnected = false;
    protected boolean isMulti = false;
    protected boolean isTokenExpired = false;
    protected int requestType = 0;
    /**
     * Defaults to the creation time, so an unset expiry reads as already reached at creation;
     * setter and getters store and return the same Date object, so changing the returned Date
     * changes this record.
     */
    private Date accessTokenExpiresDate = new Date();

    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPeerID() {
        return this.peerID;
    }

    public void setPeerID(String peerID) {
        this.peerID = peerID;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getMainUuid() {
        return mainUuid;
    }

    public void setMainUuid(String mainUuid) {
        this.mainUuid = mainUuid;
    }

    public boolean isConnected() {
        return this.isConnected;
    }

    public void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    /**
     * The only setter for the value getUuid returns.
     */
    public void setuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModelID() {
        return modelID;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }

    public String getSalesLocation() {
        return salesLocation;
    }

    public void setSalesLocation(String salesLocation) {
        this.salesLocation = salesLocation;
    }

    public Date getAccessTokenExpiresDate() {
        return accessTokenExpiresDate;
    }

    public void setAccessTokenExpiresDate(Date accessTokenExpiresDate) {
        this.accessTokenExpiresDate = accessTokenExpiresDate;
    }

    public void setName(String deviceName) {
        this.name = deviceName;
    }

    /**
     * Returns the same field as getAccessTokenExpiresDate.
     */
    public Date getAccssTokenExpires(){
        return accessTokenExpiresDate;
    }

    /**
     * Has an empty body here, so calling it changes nothing in this record.
     */
    public void onFinishParsing() {

    }

    /**
     * Reads only the stored flag; it is not worked out from accessTokenExpiresDate.
     */
    public boolean isTokenExpired() {
        return isTokenExpired;
    }

    public void setTokenExpired(boolean tokenExpired) {
        isTokenExpired = tokenExpired;
    }


    public String getDeviceSubType() {
        return deviceSubType;
    }

    public void setDeviceSubType(String subDeviceType) {
        this.deviceSubType = subDeviceType;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

}
