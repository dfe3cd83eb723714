package com.samsung.appliance.com.devinterface;

/**
 * com.samsung.appliance.com.devinterface <pre>
 * <b>설명:</b>
 *      SHPController를 통해 얻어온 Server Information을 저장하는 Class
 * </pre>
 */
public class DeviceSHP {
    /**
     * Per-instance data holder, so each DeviceSHP keeps its own values.
     */
    private DeviceSHPData Data = null;

    /**
     * 생성자
     */
    public DeviceSHP() {
        // Creates this instance's own data holder.
        Data = new DeviceSHPData();
    }

    /**
     * Properties - connected getter
     */
    public boolean isConnected() {
        // Reads this instance's data.
        return Data.connected;
    }

    /**
     * Properties - connected setter
     */
    public void setConnected(boolean connected) {
        Data.connected = connected;
    }

    /**
     * Properties - description getter
     */
    public String getDescription() {
        return Data.description;
    }

    /**
     * Properties - description setter
     */
    public void setDescription(String description) {
        Data.description = description;
    }

    /**
     * Properties - id getter
     */
    public String getId() {
        return Data.id;
    }

    /**
     * Properties - id setter
     */
    public void setId(String id) {
        Data.id = id;
    }

    /**
     * Properties - name getter
     */
    public String getName() {
        return Data.name;
    }

    /**
     * Properties - name setter
     */
    public void setName(String name) {
        Data.name = name;
    }

    /**
     * Properties - type getter
     */
    public String getType() {
        return Data.type;
    }

    /**
     * Properties - type setter
     */
    public void setType(String type) {
        Data.type = type;
    }

    /**
     * Properties - uuid getter
     */
    public String getUuid() {
        return Data.uuid;
    }

    /**
     * Properties - uuid setter
     */
    public void setUuid(String uuid) {
        Data.uuid = uuid;
    }

    /**
     * com.samsung.appliance.com.devinterface <pre>
     * <b>설명:</b>
     *      SHPController 정보를 저장하는 필드 묶음
     * </pre>
     */
    public static class DeviceSHPData {
        // boolean
        boolean connected = false;
        // String
        String description = "", id = "", name = "", type = "", uuid = "";
    }
}
