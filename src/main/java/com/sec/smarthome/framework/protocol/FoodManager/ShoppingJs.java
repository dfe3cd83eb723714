/*
 * Jackson payload for one shopping-list item, extending the identified-object base. It mirrors
 * FoodJs but has an item status, an isAdded flag and a group ID in place of dates.
 */
package com.sec.smarthome.framework.protocol.FoodManager;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

@JsonRootName("Shopping")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ShoppingJs extends IdentifiedObjectJs {
    @JsonUnwrapped public String name;
    @JsonUnwrapped public String category;
    @JsonUnwrapped public String storageType;
    /**
     * quantity and isAdded are primitives and are always written, as 0 and false when unset.
     */
    @JsonUnwrapped public int quantity;
    @JsonUnwrapped public String quantityUnit;
    @JsonUnwrapped public String itemStatus;
    @JsonUnwrapped public boolean isAdded;
    @JsonUnwrapped public String imageIndex;
    @JsonUnwrapped public String receiver;
    @JsonUnwrapped public String sender;
    @JsonUnwrapped public String groupId;
}
