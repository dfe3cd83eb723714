/*
 * A plain RelativeLayout with only the Context constructor, so it is built in code, not inflated
 * from XML.
 */
package com.samsung.smarthome.dvm.views.dropdown;

import android.content.Context;
import android.widget.RelativeLayout;

public class DropDownManager extends RelativeLayout {
    
    public DropDownManager(Context context) {
        super(context); 
    }
   
}
