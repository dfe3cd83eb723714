package com.sec.smarthome.framework.protocol.device.function;

import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

/*
 Link resource pointing to the AV source list of a device.
 */
public class AVSourcesLink extends ResourceJs {

}
