/*
 * A ResourceJs with no added fields and no root name.
 */
package com.sec.smarthome.framework.protocol.configuration;

import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

public class ConfigurationLinkJs extends ResourceJs {
    
}
