/*
 * Holds one mutable public static flag, false until some code assigns it.
 */
package com.sec.smarthome.framework.ra;

public class RemoteAccessConstants {

  public static boolean isRA = false;

}
