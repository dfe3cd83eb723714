/*
 * Declares no fields beyond ResourceJs, so only inherited properties are serialized.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

public class MessageIDsLinkJs extends ResourceJs {

}
