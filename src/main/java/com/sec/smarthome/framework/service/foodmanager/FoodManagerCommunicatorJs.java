/*
 * Maps food manager operations onto the inherited get, post, put and delete helpers. They cover
 * the food manager root and three collections: food images, food list and shopping list. Deletes
 * come in whole-collection, by-id and multi-id forms. Every method builds a path from
 * FoodManagerConstants.Uri, tags the request with a FoodManagerConstants.CmdId, and catches and
 * logs any exception, so failures never reach the caller. marshalling turns response text into the
 * matching protocol object by command id, and getQueryString builds the multi-id suffix used by
 * the array overloads of the delete methods.
 */
package com.sec.smarthome.framework.service.foodmanager;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.FoodManager.FoodImageJs;
import com.sec.smarthome.framework.protocol.FoodManager.FoodImagesJs;
import com.sec.smarthome.framework.protocol.FoodManager.FoodJs;
import com.sec.smarthome.framework.protocol.FoodManager.FoodListJs;
import com.sec.smarthome.framework.protocol.FoodManager.FoodManagerJs;
import com.sec.smarthome.framework.protocol.FoodManager.ShoppingJs;
import com.sec.smarthome.framework.protocol.FoodManager.ShoppingListJs;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;

public class FoodManagerCommunicatorJs extends CommunicatorBaseJs {

    private static final String TAG = "FoodManagerCommunicatorJs";

    public FoodManagerCommunicatorJs(Context context, DataReceivedParseListener lisListener) {
        super(context, lisListener);
    }

    /**
     * Targets the collection path itself. The overload below narrows the same path to listed ids
     * and uses a separate command id, so the two results can be told apart.
     */
    public void deleteFoodImages() {

        try {
            String uri = FoodManagerConstants.Uri.FOODIMAGES;
            delete(uri,FoodManagerConstants.CmdId.DELETE_FOODIMAGES);

        } catch(Exception e) {
            Logger.e(TAG, "deleteFoodImages", e);
        }
    }

    public void deleteFoodImages(String[] ids) {

        try {
            // getQueryString throws on an empty or null array; the catch below then logs it and no
            // delete is sent.
            String param = getQueryString(ids);
            // For example, ids {"a","b"} give "/foodmanager/foodimages/?id=a,b".
            String uri = FoodManagerConstants.Uri.FOODIMAGES + param;
            delete(uri,FoodManagerConstants.CmdId.DELETE_FOODIMAGES_MULTI);

        } catch(Exception e) {
            Logger.e(TAG, "deleteFoodImages", e);
        }
    }

    public void deleteFoodImagesById(String id) {

        try {
            // The id goes after the trailing slash without encoding, so "5" gives
            // "/foodmanager/foodimages/5".
            String uri = FoodManagerConstants.Uri.FOODIMAGES_BY_ID + id;
            delete(uri,FoodManagerConstants.CmdId.DELETE_FOODIMAGES_BY_ID);

        } catch(Exception e) {
            Logger.e(TAG, "deleteFoodImagesById", e);
        }
    }

    public void deleteFoodList() {

        try {
            String uri = FoodManagerConstants.Uri.FOODLIST;
            delete(uri,FoodManagerConstants.CmdId.DELETE_FOODLIST);

        } catch(Exception e) {
            Logger.e(TAG, "deleteFoodList", e);
        }
    }

    public void deleteFoodList(String[] ids) {

        try {
            // Uses the same multi-id form as food images, e.g. {"x"} gives
            // "/foodmanager/foodlist/?id=x". An empty array throws and is only logged.
            String param = getQueryString(ids);
            String uri = FoodManagerConstants.Uri.FOODLIST + param;
            delete(uri,FoodManagerConstants.CmdId.DELETE_FOODLIST_MULTI);

        } catch(Exception e) {
            Logger.e(TAG, "deleteFoodList", e);
        }
    }

    public void deleteFoodListById(String id) {

        try {
            String uri = FoodManagerConstants.Uri.FOODLIST_BY_ID + id;
            delete(uri,FoodManagerConstants.CmdId.DELETE_FOODLIST_BY_ID);

        } catch(Exception e) {
            Logger.e(TAG, "deleteFoodListById", e);
        }
    }

    public void deleteShoppingList() {

        try {
            String uri = FoodManagerConstants.Uri.SHOPPINGLIST;
            delete(uri,FoodManagerConstants.CmdId.DELETE_SHOPPINGLIST);

        } catch(Exception e) {
            Logger.e(TAG, "deleteShoppingList", e);
        }
    }

    public void deleteShoppingList(String[] ids) {

        try {
            // For example, {"1","2","3"} gives "/foodmanager/shoppinglist/?id=1,2,3".
            String param = getQueryString(ids);
            String uri = FoodManagerConstants.Uri.SHOPPINGLIST + param;
            delete(uri,FoodManagerConstants.CmdId.DELETE_SHOPPINGLIST_MULTI);

        } catch(Exception e) {
            Logger.e(TAG, "deleteShoppingList", e);
        }
    }

    public void deleteShoppingListById(String id) {

        try {
            // A null id is concatenated as the text "null", producing a request for that literal
            // path.
            String uri = FoodManagerConstants.Uri.SHOPPINGLIST_BY_ID + id;
            delete(uri,FoodManagerConstants.CmdId.DELETE_SHOPPINGLIST_BY_ID);

        } catch(Exception e) {
            Logger.e(TAG, "deleteShoppingListById", e);
        }
    }

    public void getFoodImages() {

        try {
            String uri = FoodManagerConstants.Uri.FOODIMAGES;
            get(uri,FoodManagerConstants.CmdId.GET_FOODIMAGES);

        } catch(Exception e) {
            Logger.e(TAG, "getFoodImages", e);
        }
    }

    public void getFoodImagesById(String id) {

        try {
            // The response parses as a single FoodImageJs in marshalling, unlike the collection
            // get above.
            String uri = FoodManagerConstants.Uri.FOODIMAGES_BY_ID + id;
            get(uri,FoodManagerConstants.CmdId.GET_FOODIMAGES_BY_ID);

        } catch(Exception e) {
            Logger.e(TAG, "getFoodImagesById", e);
        }
    }

    public void getFoodList() {

        try {
            String uri = FoodManagerConstants.Uri.FOODLIST;
            get(uri,FoodManagerConstants.CmdId.GET_FOODLIST);

        } catch(Exception e) {
            Logger.e(TAG, "getFoodList", e);
        }
    }

    public void getFoodListById(String id) {

        try {
            String uri = FoodManagerConstants.Uri.FOODLIST_BY_ID + id;
            get(uri,FoodManagerConstants.CmdId.GET_FOODLIST_BY_ID);

        } catch(Exception e) {
            Logger.e(TAG, "getFoodListById", e);
        }
    }

    public void getFoodManager() {

        try {
            // This is the root path, which the collection paths extend; its response parses as
            // FoodManagerJs.
            String uri = FoodManagerConstants.Uri.FOODMANAGER;
            get(uri,FoodManagerConstants.CmdId.GET_FOODMANAGER);

        } catch(Exception e) {
            Logger.e(TAG, "getFoodManager", e);
        }
    }

    public void getShoppingList() {

        try {
            String uri = FoodManagerConstants.Uri.SHOPPINGLIST;
            get(uri,FoodManagerConstants.CmdId.GET_SHOPPINGLIST);

        } catch(Exception e) {
            Logger.e(TAG, "getShoppingList", e);
        }
    }

    public void getShoppingListById(String id) {

        try {
            String uri = FoodManagerConstants.Uri.SHOPPINGLIST_BY_ID + id;
            get(uri,FoodManagerConstants.CmdId.GET_SHOPPINGLIST_BY_ID);

        } catch(Exception e) {
            Logger.e(TAG, "getShoppingListById", e);
        }
    }

    /**
     * Collection GETs share a case with collection PUTs, so both responses parse as the collection
     * type. By-id GETs parse as the single-item type. Every delete, every post, every by-id put
     * and PUT_FOODMANAGER fall to default and yield null, as does any logged exception from
     * Json2Obj.
     */
    @Override
    public Object marshalling(int subCmd, String str) {

        try {
            switch (subCmd) {

                case FoodManagerConstants.CmdId.GET_FOODIMAGES:
                case FoodManagerConstants.CmdId.PUT_FOODIMAGES:
                    return UtilForJson.Json2Obj(str, FoodImagesJs.class);

                case FoodManagerConstants.CmdId.GET_FOODIMAGES_BY_ID:
                    return UtilForJson.Json2Obj(str, FoodImageJs.class);

                case FoodManagerConstants.CmdId.GET_FOODLIST:
                case FoodManagerConstants.CmdId.PUT_FOODLIST:
                    return UtilForJson.Json2Obj(str, FoodListJs.class);

                case FoodManagerConstants.CmdId.GET_FOODLIST_BY_ID:
                    return UtilForJson.Json2Obj(str, FoodJs.class);

                case FoodManagerConstants.CmdId.GET_FOODMANAGER:
                    return UtilForJson.Json2Obj(str, FoodManagerJs.class);

                case FoodManagerConstants.CmdId.GET_SHOPPINGLIST:
                case FoodManagerConstants.CmdId.PUT_SHOPPINGLIST:
                    return UtilForJson.Json2Obj(str, ShoppingListJs.class);

                case FoodManagerConstants.CmdId.GET_SHOPPINGLIST_BY_ID:
                    return UtilForJson.Json2Obj(str, ShoppingJs.class);

                default:
                    return null;
            }
        } catch (Exception e)  {
            Logger.e(TAG, "marshalling", e);
        }
        return null;
    }

    /**
     * A single FoodImageJs is posted to the collection path, and the POST_FOODIMAGES response
     * parses to null in marshalling.
     */
    public void postFoodImages(FoodImageJs body) {

        try {
            String uri = FoodManagerConstants.Uri.FOODIMAGES;
            post(body,uri,FoodManagerConstants.CmdId.POST_FOODIMAGES);

        } catch(Exception e) {
            Logger.e(TAG, "postFoodImages", e);
        }
    }

    /**
     * Posts one FoodJs to the list path, not a FoodListJs.
     */
    public void postFoodList(FoodJs body) {

        try {
            String uri = FoodManagerConstants.Uri.FOODLIST;
            post(body,uri,FoodManagerConstants.CmdId.POST_FOODLIST);

        } catch(Exception e) {
            Logger.e(TAG, "postFoodList", e);
        }

    }

    public void postShoppingList(ShoppingJs body) {

        try {
            String uri = FoodManagerConstants.Uri.SHOPPINGLIST;
            post(body,uri,FoodManagerConstants.CmdId.POST_SHOPPINGLIST);

        } catch(Exception e) {
            Logger.e(TAG, "postShoppingList", e);
        }
    }

    /**
     * Replaces at the collection path with a FoodImagesJs body, and its response parses back as
     * FoodImagesJs.
     */
    public void putFoodImages(FoodImagesJs body) {

        try {
            String uri = FoodManagerConstants.Uri.FOODIMAGES;
            put(body, uri, FoodManagerConstants.CmdId.PUT_FOODIMAGES);

        } catch(Exception e) {
            Logger.e(TAG, "putFoodImages", e);
        }
    }

    /**
     * Takes the body before the id, the reverse of putEnergyUsageLimitsByID; the id is appended
     * raw after the slash.
     */
    public void putFoodImagesById(FoodImageJs body, String id) {

        try {
            String uri = FoodManagerConstants.Uri.FOODIMAGES_BY_ID + id;
            put(body, uri, FoodManagerConstants.CmdId.PUT_FOODIMAGES_BY_ID);

        } catch(Exception e) {
            Logger.e(TAG, "putFoodImagesById", e);
        }

    }

    public void putFoodList(FoodListJs body) {

        try {
            String uri = FoodManagerConstants.Uri.FOODLIST;
            put(body, uri, FoodManagerConstants.CmdId.PUT_FOODLIST);

        } catch (Exception e) {
            Logger.e(TAG, "putFoodList", e);
        }
    }

    public void putFoodListById(FoodJs body, String id) {

        try {
            String uri = FoodManagerConstants.Uri.FOODLIST_BY_ID + id;
            put(body,uri, FoodManagerConstants.CmdId.PUT_FOODLIST_BY_ID);

        } catch (Exception e) {
            Logger.e(TAG, "putFoodListById", e);
        }
    }

    /**
     * Writes the root resource; PUT_FOODMANAGER has no marshalling case, so its response comes
     * back as null.
     */
    public void putFoodManager(FoodManagerJs body) {

        try {
            String uri = FoodManagerConstants.Uri.FOODMANAGER;
            put(body, uri, FoodManagerConstants.CmdId.PUT_FOODMANAGER);

        } catch (Exception e) {
            Logger.e(TAG, "putFoodManager", e);
        }
    }

    public void putShoppingList(ShoppingListJs body) {

        try {
            String uri = FoodManagerConstants.Uri.SHOPPINGLIST;
            put(body, uri, FoodManagerConstants.CmdId.PUT_SHOPPINGLIST);

        } catch (Exception e) {
            Logger.e(TAG, "putShoppingList", e);
        }
    }

    /**
     * Sends a single ShoppingJs to the item path; PUT_SHOPPINGLIST_BY_ID has no marshalling case.
     */
    public void putShoppingListById(ShoppingJs body, String id) {

        try {
            String uri = FoodManagerConstants.Uri.SHOPPINGLIST_BY_ID + id;
            put(body, uri, FoodManagerConstants.CmdId.PUT_SHOPPINGLIST_BY_ID);

        } catch(Exception e) {
            Logger.e(TAG, "putShoppingListById", e);
        }
    }

    /**
     * Builds "/?id=" followed by the ids joined with commas, with no encoding. For example,
     * {"a","b","c"} gives "/?id=a,b,c", and a single id gives "/?id=a".
     */
    private String getQueryString(String[] ids) {
        // ids[0] is read before the loop, so an empty array throws ArrayIndexOutOfBoundsException
        // and a null array throws NullPointerException. The public callers catch both.
        String param = "/?id=" + ids[0];

        // Starting at 1 avoids a leading comma, since the first id already follows "=".
        for(int i=1; i<ids.length; i++) {
            param = param + "," + ids[i];
        }

        return param;
    }
}
