/*
 * Adds nothing to ResourceJs and has no root name of its own.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

public class CustomRecipesLinkJs extends ResourceJs {

}
