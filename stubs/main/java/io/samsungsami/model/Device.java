/*
 * Stand-in for the cloud devices service's Java client, which no registry serves: a device record
 * (owner uid, device type id, name, and the id the service gives it).
 */
package io.samsungsami.model;

public class Device {
    private String id;
    private String uid;
    private String dtid;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDtid() {
        return dtid;
    }

    public void setDtid(String dtid) {
        this.dtid = dtid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
