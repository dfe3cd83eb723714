/*
 * Jackson payload for one food item, extending the identified-object base, with an optional Glaze
 * tag position nested under the Glaze key.
 */
package com.sec.smarthome.framework.protocol.FoodManager;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

@JsonRootName("Food")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class FoodJs extends IdentifiedObjectJs {
    @JsonUnwrapped public String name;
    @JsonUnwrapped public String category;
    @JsonUnwrapped public String storageType;
    @JsonUnwrapped public String expirationDate;
    /**
     * quantity and isNewlyAdded are primitives, so they are always written, as 0 and false when
     * unset.
     */
    @JsonUnwrapped public int quantity;
    @JsonUnwrapped public String quantityUnit;
    @JsonUnwrapped public String inputDate;
    @JsonUnwrapped public boolean isNewlyAdded;
    @JsonUnwrapped public String imageIndex;
    @JsonUnwrapped public String receiver;
    @JsonUnwrapped public String sender;

    /**
     * Left out of the output when null because of NON_NULL.
     */
    @JsonProperty("Glaze") public GlazeJs Glaze;
}
