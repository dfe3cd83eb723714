/*
 * Wraps a list of RecordJs entries in one Java object for Jackson binding.
 */
package com.sec.smarthome.framework.protocol.service.control.record;

import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.util.List;

public class RecordsJs {
	public @JsonUnwrapped List<RecordJs> records;
}
