/*
 * Forwards food manager requests (food images, food list, shopping list and the food manager
 * record) to a FoodManagerCommunicatorJs and passes its parse results on as messages. The
 * constructor creates the communicator with this provider as its listener. Each public request
 * method hands its arguments straight to that communicator. Results come back through
 * OnSuccessDataReceivedParse and OnFailDataReceivedParse, which turn them into message codes for
 * the inherited sendMessage and sendEmptyMessage.
 */
package com.sec.smarthome.framework.service.foodmanager;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.protocol.FoodManager.FoodImageJs;
import com.sec.smarthome.framework.protocol.FoodManager.FoodImagesJs;
import com.sec.smarthome.framework.protocol.FoodManager.FoodJs;
import com.sec.smarthome.framework.protocol.FoodManager.FoodListJs;
import com.sec.smarthome.framework.protocol.FoodManager.FoodManagerJs;
import com.sec.smarthome.framework.protocol.FoodManager.ShoppingJs;
import com.sec.smarthome.framework.protocol.FoodManager.ShoppingListJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;

public class FoodManagerProviderJs extends ProviderBase implements DataReceivedParseListener {

	private static String TAG;

	/**
	 * Set once in the constructor; every request method below goes through it, so it must not be
	 * replaced with null after construction.
	 */
	protected FoodManagerCommunicatorJs commJs = null;

	static {
		// TAG is built when the class loads: each of the sixteen entries of is is XORed with the
		// entry at the same index of is1, each result is cast to a char, and the chars are joined
		// into one string and interned.
		int[] is = new int[16];
		is[15] = -91;
		is[14] = 10777;
		is[13] = -14504;
		is[12] = -94;
		is[11] = -110;
		is[10] = 29244;
		is[9] = -3836;
		is[8] = -98;
		is[7] = -98;
		is[6] = -27579;
		is[5] = -6;
		is[4] = 21873;
		is[3] = -27844;
		is[2] = -25;
		is[1] = 19016;
		is[0] = 6411;
		int[] is1 = new int[16];
		is1[15] = -42;
		is1[14] = 10835;
		is1[13] = -14550;
		is1[12] = -57;
		is1[11] = -10;
		is1[10] = 29269;
		is1[9] = -3726;
		is1[8] = -15;
		is1[7] = -20;
		is1[6] = -27627;
		is1[5] = -108;
		is1[4] = 21790;
		is1[3] = -27819;
		is1[2] = -109;
		is1[1] = 18987;
		is1[0] = 6474;
		for (int i = 0; i < is1.length; i++) {
			is[i] = is1[i] ^ is[i];
		}
		char[] cs = new char[is.length];
		for (int i = 0; i < cs.length; i++) {
			cs[i] = (char) is[i];
		}
		TAG = new StringBuilder().append(cs).toString().intern();
	}

	public FoodManagerProviderJs(Context context, Handler parentHandler) {
		super(context, parentHandler);
		// Passing this as the DataReceivedParseListener routes the communicator's parse outcomes
		// back to the two callbacks below.
		commJs = new FoodManagerCommunicatorJs(context, this);
	}

	@Override
	public void OnFailDataReceivedParse() {
		// A parse failure is reported as code 99000 with no object attached.
		sendEmptyMessage(99000);
	}

	@Override
	public void OnSuccessDataReceivedParse(int cmdId, Object object) {
		// Command ids outside the food manager range are reported as invalid,
		// a missing result object as an unmarshalling failure.
		if (cmdId < 34000 || cmdId > 34025) {
			// Both bounds are inclusive, so 34000 and 34025 pass unchanged while 34026 becomes
			// 99001.
			cmdId = 99001;
		}

		if (null == object) {
			// This check runs after the range check, so a null object gives 99002 even when the id
			// was already replaced by 99001.
			cmdId = 99002;
		}

		// For example, command 34010 with a non-null object is sent as 34010 with that object.
		sendMessage(cmdId, object);
	}

	/**
	 * Request methods return nothing; any result is reported through the callbacks above rather
	 * than returned here.
	 */
	public void deleteFoodImages() {
		commJs.deleteFoodImages();
	}

	public void deleteFoodImages(String[] foodImageIds) {
		commJs.deleteFoodImages(foodImageIds);
	}

	public void deleteFoodImagesById(String id) {
		commJs.deleteFoodImagesById(id);
	}

	public void deleteFoodList() {
		commJs.deleteFoodList();
	}

	public void deleteFoodList(String[] foodListId) {
		commJs.deleteFoodList(foodListId);
	}

	public void deleteFoodListById(String id) {
		commJs.deleteFoodListById(id);
	}

	public void deleteShoppingList() {
		commJs.deleteShoppingList();
	}

	public void deleteShoppingList(String[] ShoppingListId) {
		commJs.deleteShoppingList(ShoppingListId);
	}

	public void deleteShoppingListById(String id) {
		commJs.deleteShoppingListById(id);
	}

	public void getFoodImages() {
		commJs.getFoodImages();
	}

	public void getFoodImagesById(String id) {
		commJs.getFoodImagesById(id);
	}

	public void getFoodList() {
		commJs.getFoodList();
	}

	public void getFoodListById(String id) {
		commJs.getFoodListById(id);
	}

	public void getFoodManager() {
		commJs.getFoodManager();
	}

	public void getShoppingList() {
		commJs.getShoppingList();
	}

	public void getShoppingListById(String id) {
		commJs.getShoppingListById(id);
	}

	public void postFoodImages(FoodImageJs foodImage) {
		commJs.postFoodImages(foodImage);
	}

	public void postFoodList(FoodJs food) {
		commJs.postFoodList(food);
	}

	public void postShoppingList(ShoppingJs shopping) {
		commJs.postShoppingList(shopping);
	}

	public void putFoodImages(FoodImagesJs foodImages) {
		commJs.putFoodImages(foodImages);
	}

	public void putFoodImagesById(FoodImageJs foodImage, String id) {
		commJs.putFoodImagesById(foodImage, id);
	}

	public void putFoodList(FoodListJs foodList) {
		commJs.putFoodList(foodList);
	}

	public void putFoodListById(FoodJs food, String id) {
		commJs.putFoodListById(food, id);
	}

	public void putFoodManager(FoodManagerJs foodManager) {
		commJs.putFoodManager(foodManager);
	}

	public void putShoppingList(ShoppingListJs shoppingList) {
		commJs.putShoppingList(shoppingList);
	}

	public void putShoppingListById(ShoppingJs shopping, String id) {
		commJs.putShoppingListById(shopping, id);
	}

}
