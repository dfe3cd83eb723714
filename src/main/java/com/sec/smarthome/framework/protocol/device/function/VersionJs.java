/*
 * Describes one version entry with its number, name and VersionType, plus Boolean flags for a
 * newer version and for user agreement. It inherits an id, description and href.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.VersionType;

/**
 * NON_NULL drops any field left null, so each Boolean flag appears only once it is set, and false
 * is still written.
 */
@JsonRootName(value="Version") @JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class VersionJs extends IdentifiedObjectJs {

	@JsonUnwrapped 			public String number;
	@JsonUnwrapped			public String name;
	@JsonUnwrapped 			public VersionType type;
	@JsonUnwrapped 			public Boolean newVersionAvailable;
	@JsonUnwrapped 			public Boolean userAgreement;
}
