/*
 * Declares an empty public class with no fields or methods.
 */
package com.sec.smarthome.framework.common.network;

public class HttpClientEx {
}
