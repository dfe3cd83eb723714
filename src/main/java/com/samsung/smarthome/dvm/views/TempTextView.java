/*
 * Shows a current and a desired temperature, plus an outdoor temperature in the layout chosen by
 * enableEHS, each with a Celsius or Fahrenheit unit image. The constructor inflates the default
 * layout through init, which binds only the current and desired views. enableEHS replaces the
 * whole child layout and rebinds every view, including the outdoor ones. The outdoor setters
 * therefore need enableEHS to have run first, and text set before a layout swap is lost with the
 * old views.
 */
package com.samsung.smarthome.dvm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.common.debug.DebugLog;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.common.MagicNumber;
import com.sec.smarthome.framework.protocol.foundation.attributetype.TemperatureUnitType;

public class TempTextView extends RelativeLayout implements MagicNumber{
    private RelativeLayout outdoorParent;
    private TextView outdoorTemp;
    private ImageView outdoorUnit;
    
    private TextView currentTempView;
    private TextView desiredTempView;
    private ImageView currentTempUnitImg;
    private ImageView desiredTempUnitImg;
    private Context mContext = null;

    public TempTextView(Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
        init();
    }

    public void setEhsOutdoorTemperature(float outdoorTempFloat, float diff) {
    	
    	String val;
    	
    	 // Whole numbers print without a fraction: 21.0 gives 21 and -5.0 gives -5 (its remainder
    	 // is -0.0, whose absolute value passes), while 21.5 prints as 21.5.
    	 if(Math.abs(outdoorTempFloat % 1.0F) - 0.0F < 1e-07F) {
    		 val = "" + (int)outdoorTempFloat ;
    	 }else {
    		 val = "" + outdoorTempFloat ;
    	 }
    	 
    	 outdoorTemp.setText(val);
    }
    
    public void enableEHS(boolean diff) {
    	
    	View view = null;
    	
    	if(diff) {
    		view = View.inflate(mContext, R.layout.ehs_temp_text_view, null);
    	}else {
    		view = View.inflate(mContext, R.layout.dvm_temp_text_view, null);
    	}
        
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Removing the old child first keeps a single inflated layout, and every field is rebound
        // because the previous views are discarded.
        removeAllViews();
        addView(view, rllp);
        currentTempView = (TextView) view.findViewById(R.id.temp_current);
        desiredTempView = (TextView) view.findViewById(R.id.temp_desired);
        currentTempUnitImg = (ImageView) view.findViewById(R.id.temp_unit_home);
        desiredTempUnitImg = (ImageView) view.findViewById(R.id.temp_unit_setting);
        outdoorParent = (RelativeLayout) view.findViewById(R.id.outdoor_temperature);
        outdoorTemp = (TextView) view.findViewById(R.id.outdoor_temp_text);
        outdoorUnit = (ImageView) view.findViewById(R.id.outdoor_temp_unit);
    }
    
    public int getCurrentTemp() {
    	// The text is parsed as a float and truncated, so 23.5 returns 23; unlike getDesiredTemp,
    	// text that is not a number throws NumberFormatException.
    	int temp = Float.valueOf(currentTempView.getText().toString()).intValue();
    	return temp;
    }
    
    public float getDesiredTemp() {
    	float temp = 0;
		try {
			// Returns 0 when the text cannot be parsed.
			temp = Float.valueOf(desiredTempView.getText().toString());
		} catch (NumberFormatException e) {
            DebugLog.errorMessage(TempTextView.class.getSimpleName(), "exceptioin");
        }
    	return temp;
    }
    
    /**
     * Being final, this call made during construction cannot be overridden by a subclass; it
     * leaves the outdoor fields null.
     */
    public final void init() {
        View view = View.inflate(mContext, R.layout.dvm_temp_text_view, null);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(view, rllp);
        currentTempView = (TextView) view.findViewById(R.id.temp_current);
        desiredTempView = (TextView) view.findViewById(R.id.temp_desired);
        currentTempUnitImg = (ImageView) view.findViewById(R.id.temp_unit_home);
        desiredTempUnitImg = (ImageView) view.findViewById(R.id.temp_unit_setting);
    }

    public void setCurrentTemp(float currentTempFloat, float diff) {
        String val;
        // Same whole-number formatting as setEhsOutdoorTemperature.
        if(Math.abs(currentTempFloat % 1.0F) - 0.0F < 1e-07F) {
            val = "" + (int)currentTempFloat ;
        }else {
            val = "" + currentTempFloat ;
        }
        currentTempView.setText(val);
    }

    public void setCurrentTemp(String currentTempStr) {
        currentTempView.setText(currentTempStr);
    }

    public void setDesiredTemp(float desiredTempFloat, float diff) {
        String val;
        if(Math.abs(desiredTempFloat % 1.0F) - 0.0F < 1e-07F) {
            val = "" + (int)desiredTempFloat ;
        }else {
            val = "" + desiredTempFloat ;
        }
        desiredTempView.setText(val);
    }

    public void setDesiredTemp(String str) {
        desiredTempView.setText(str);
    }
    
    public void setOutdoorTemp(String str) {
        // outdoorTemp is bound only by enableEHS, so that call must come first; the same holds for
        // outdoorParent below.
        outdoorTemp.setText(str);
    }
    
    public void setOutdoorVisibility(int value) {
        outdoorParent.setVisibility(value);
    }

    public void setTempUnitImage(TemperatureUnitType temperatureUnitType) {
        // A null unit is treated as Celsius, and every non-Celsius value gets the Fahrenheit
        // images; the outdoor image is set only once enableEHS has bound it.
        temperatureUnitType = temperatureUnitType == null ? TemperatureUnitType.Celsius : temperatureUnitType;
        if (temperatureUnitType == TemperatureUnitType.Celsius) {
            currentTempUnitImg.setImageResource(R.drawable.das_txt02_centigrade);
            desiredTempUnitImg.setImageResource(R.drawable.das_txt01_centigrade);
            if(outdoorUnit != null)
            	outdoorUnit.setImageResource(R.drawable.das_txt02_centigrade);
        } else {
            currentTempUnitImg.setImageResource(R.drawable.das_txt02_fahrenheit);
            desiredTempUnitImg.setImageResource(R.drawable.das_txt01_fahrenheit);
            if(outdoorUnit != null)
            	outdoorUnit.setImageResource(R.drawable.das_txt02_fahrenheit);
        }
    }

}
