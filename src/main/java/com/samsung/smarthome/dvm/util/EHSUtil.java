/*
 * Maps an EHS mode enum value to the drawable resource shown for that mode.
 */
package com.samsung.smarthome.dvm.util;

import com.samsung.smarthome.R;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums;

public final class EHSUtil {

    private EHSUtil() {
    }

    public static int getEHSMode(DVMEnums.DVMEHSModeEnum ehsModeEnum) {
        // Stays 0 for modes without a case, never a real resource id, so callers must check it; a
        // null mode throws NullPointerException at the switch.
        int identifier = 0;
        switch (ehsModeEnum) {
            case Eco:
                identifier = R.drawable.m_ehs_eco;
                break;
            case Power:
                identifier = R.drawable.m_ehs_pow;
                break;
            case Force:
                identifier = R.drawable.m_ehs_super;
                break;

            case Std:
                identifier = R.drawable.m_ehs_std;
                break;
            default:
                break;
        }
        return identifier;
    }
}
