/*
 * Wraps a list of ShoppingJs under the ShoppingList key, and carries no NON_NULL rule of its own.
 */
package com.sec.smarthome.framework.protocol.FoodManager;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

@JsonRootName("ShoppingList")
public class ShoppingListJs {
    @JsonProperty("ShoppingList") public List<ShoppingJs> ShoppingList;
}
