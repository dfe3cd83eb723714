/*
 * A list of RecordJs entries under "Records". Unlike PatternsJs it does not extend ResourceJs, and
 * NON_NULL drops the key entirely when the list is null.
 */
package com.sec.smarthome.framework.protocol.record;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

@JsonRootName(value = "Records")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class RecordsJs {
    @JsonProperty("Records")
    public List<RecordJs> Records;
}
