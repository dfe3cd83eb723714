/*
 * Mode payload that postMode sends, named Mode as its JSON root.
 */
package com.sec.smarthome.framework.service.non_standard;

import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("Mode")
public class ModeNSJs
{
	public String mode_id;
	public String session_id;
}
