/*
 * Jackson payload for one stored food image, extending the identified-object base. It is rooted as
 * FoodImage when the mapper wraps root values, and null fields are left out of the output.
 */
package com.sec.smarthome.framework.protocol.FoodManager;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.ImageFormatType;

@JsonRootName("FoodImage")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class FoodImageJs extends IdentifiedObjectJs {
    @JsonUnwrapped public String image;
    @JsonUnwrapped public String createDateTime;
    @JsonUnwrapped public String saveLocation;
    /**
     * Primitive, so never null: NON_NULL still writes size and shelfID, for example as 0 when
     * unset.
     */
    @JsonUnwrapped public int size;
    @JsonUnwrapped public ImageFormatType imageFormat;
    @JsonUnwrapped public int shelfID;
    @JsonUnwrapped public String imageIndex;
}
