/*
 * Adds nothing to LinkJs, so its href is likewise skipped by JSON mapping.
 */
package com.sec.smarthome.framework.protocol.device.function.snsnotification;

import com.sec.smarthome.framework.protocol.foundation.LinkJs;

public class SNSNotificationLinkJs extends LinkJs {

}
