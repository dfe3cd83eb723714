/*
 * Picks the drawable resource id that represents a given ERV operating mode.
 */
package com.samsung.smarthome.dvm.util;

import com.samsung.smarthome.R;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums;

public final class ERVUtil {

    private ERVUtil() {
    }

    public static int getERVMode(DVMEnums.DVMERVModeEnum ervModeEnum) {
        // Returned as 0 when the mode has no case below; a null argument throws
        // NullPointerException when the switch reads it.
        int identifier = 0;
        switch (ervModeEnum) {
            case Auto:
                identifier = R.drawable.m_erv_auto;
                break;
            case ByPass:
                identifier = R.drawable.m_erv_bypass;
                break;
            case HeatEx:
                identifier = R.drawable.m_erv_heatex;
                break;
            case Sleep:
                identifier = R.drawable.m_erv_sleep;
                break;
            default:
                break;
        }
        return identifier;
    }
}
