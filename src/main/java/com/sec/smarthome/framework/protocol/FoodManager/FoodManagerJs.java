/*
 * Food manager resource payload holding supported storage types and item statuses, and candidate
 * food and shopping names. It also embeds the food list and carries link objects for the shopping
 * list and food images.
 */
package com.sec.smarthome.framework.protocol.FoodManager;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.ArrayList;
import java.util.List;

/**
 * FoodManager JSON class
 * Json Class Hierachy
 * ===================
 * ResourceJs
 * <-FoodManagerJs
 *
 */

@JsonRootName("FoodManager")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class FoodManagerJs extends ResourceJs {
    @JsonProperty public List<String> supportedStorageType;
    @JsonProperty public List<String> candidateFoodName;
    @JsonProperty public List<String> candidateShoppingName;
    @JsonProperty public List<String> supportedItemStatus;
    @JsonProperty("ShoppingListLink") public ShoppingListLinkJs ShoppingListLink;
    /**
     * Concrete ArrayList type, so bound data arrives as an ArrayList of FoodJs.
     */
    @JsonProperty("FoodList") public ArrayList<FoodJs> FoodList;
    @JsonProperty("FoodImagesLink") public FoodImagesLinkJs FoodImagesLink;
}
