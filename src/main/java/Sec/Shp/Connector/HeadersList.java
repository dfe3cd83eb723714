package Sec.Shp.Connector;

/**
 * Thin Java view over a native header list; every call forwards the stored handle, so the object
 * is only usable while that native list exists.
 */
public class HeadersList {
    private long mNativeHeaderList;

    /**
     * Constructor.
     *
     * @param nativeHeaderList Native shealth connector headerlist handle.
     */
    public HeadersList(long nativeHeaderList) {
        // The handle is kept as given with no check, so a zero or stale handle reaches the native
        // calls unchanged.
        mNativeHeaderList = nativeHeaderList;
    }

    /**
     * It will set value for given header name.
     *
     * @param key   Header name
     * @param value Header value
     * @return If success, return true. Otherwise, return false.
     */
    public boolean setHeader(String key, String value) {
        return setHeader(mNativeHeaderList, key, value);
    }

    /**
     * It will get required value for given header name.
     *
     * @param name Header name
     * @return Header value if given header is set. Otherwise, return null string.
     */
    public String getHeader(String name) {
        return getHeader(mNativeHeaderList, name);
    }

    /**
     * It will get all names of headers set in headers list
     *
     * @return All header names set to this HeadersList
     */
    public String[] getHeaderNameList() {
        return getHeaderNameList(mNativeHeaderList);
    }

    /**
     * Static-looking overloads take the handle explicitly so the native side needs no field lookup
     * on this object.
     */
    private native boolean setHeader(long nativeHeaderList, String key, String value);

    private native String getHeader(long nativeHeaderList, String key);

    private native String[] getHeaderNameList(long nativeHeaderList);
}
