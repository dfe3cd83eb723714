/*
 * Tag placement on a shelf: a shelf ID plus an X and Y position. All three fields are int, so
 * NON_NULL never drops them.
 */
package com.sec.smarthome.framework.protocol.FoodManager;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * tag JSON class
 *
 */

@JsonRootName("Glaze")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class GlazeJs {
    @JsonUnwrapped public int shelfID;
    @JsonUnwrapped public int tagPositionX;
    @JsonUnwrapped public int tagPositionY;
}
