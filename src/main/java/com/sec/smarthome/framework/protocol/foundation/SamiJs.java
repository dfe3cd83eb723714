/*
 * Holds three string values, did, cid and token, under the Sami root.
 */
package com.sec.smarthome.framework.protocol.foundation;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

@JsonRootName(value="Sami")
public class SamiJs {

	@JsonUnwrapped public String did;
	@JsonUnwrapped public String cid;
	@JsonUnwrapped public String token;
}
