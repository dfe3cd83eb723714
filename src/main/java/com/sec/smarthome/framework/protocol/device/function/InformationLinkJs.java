/*
 * Adds no fields to ResourceJs, so its JSON holds only the inherited properties.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

public class InformationLinkJs extends ResourceJs{

}
