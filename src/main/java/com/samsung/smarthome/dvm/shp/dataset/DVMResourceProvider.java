/*
 * Maps indoor-unit modes, power states and unit types to Android drawables, drawable resource ids
 * and dropdown entries for the UI. A single lazily created instance resolves every drawable and
 * string through the Context it was first given. Each mode enum (DVMModeEnum, DVMERVModeEnum,
 * DVMEHSModeEnum) has three helpers: a two-state dropdown selector, a list icon (a three-state
 * drawable, or a selector id for ERV), and a builder that turns a capability list into
 * DropDownItem entries. The StateListDrawable builders add their states from most specific to the
 * empty catch-all, because a StateListDrawable uses the first state set that matches the view's
 * current states.
 */
package com.samsung.smarthome.dvm.shp.dataset;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;

import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMEHSModeEnum;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMERVModeEnum;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMIndoorType;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMModeEnum;
import com.samsung.smarthome.dvm.views.dropdown.DropDownItem;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;

import java.util.ArrayList;
import java.util.List;

/**
 * This class encapsulates UI resources
 */
public final class DVMResourceProvider {

    /**
     * Shared instance, null until the first getInstance call and never cleared afterwards.
     */
    private static DVMResourceProvider mResourceManager = null;
    /**
     * Context used for every getResources().getDrawable and getString lookup. It is the one passed
     * on the first getInstance call only.
     */
    private Context mContext;

    /**
     * Private so that instances come only from getInstance.
     */
    private DVMResourceProvider(Context context) {
        mContext = context;
    }

    /**
     * Get singleton instance of the DVMResourceProvider
     * @param context
     *            Context of the application
     * @return ResourceManger instance
     */
    public static DVMResourceProvider getInstance(Context context)
    {
        // Only the first call creates the instance. Later calls return it unchanged and ignore the
        // context they pass, so the first caller's Context serves all lookups for the life of the
        // process.
        if(null == mResourceManager) {
            mResourceManager = new DVMResourceProvider(context);
        }

        return mResourceManager;
    }

    /**
     * Get StateListDrawable instance for the DVMModeEnum.
     * @param mode
     *          DVMModeEnum of Indoor Device
     * @return The Selector drawable based on the DVMModeEnum
     */
    public StateListDrawable getDVMModeSelectedForDropDown(DVMModeEnum mode) {

        // Built empty and returned even if the mode matches no case below. In that case it has no
        // states and draws nothing.
        StateListDrawable stateListDrawable = new StateListDrawable();

        // Zero marks "no resource chosen". The guard below uses it to skip adding states when the
        // switch matched nothing.
        int iNormalImageResourceId=0;
        int iPushedImageResourceId=0;

        // Only Auto, Cool, Dry, Heat and Fan set ids here. Any other constant leaves both ids at
        // 0. A null mode throws NullPointerException, because a Java switch on an enum
        // dereferences it.
        switch(mode) {
            case Auto:
                iNormalImageResourceId = R.drawable.das_btn_dropdown_auto_n;
                iPushedImageResourceId = R.drawable.das_btn_dropdown_auto_s;
                break;

            case Cool:
                iNormalImageResourceId = R.drawable.das_btn_dropdown_cool_n;
                iPushedImageResourceId = R.drawable.das_btn_dropdown_cool_s;
                break;

            case Dry:
                iNormalImageResourceId = R.drawable.das_btn_dropdown_dry_n;
                iPushedImageResourceId = R.drawable.das_btn_dropdown_dry_s;
                break;

            case Heat:
                iNormalImageResourceId = R.drawable.das_btn_dropdown_heat_n;
                iPushedImageResourceId = R.drawable.das_btn_dropdown_heat_s;
                break;

            case Fan:
                iNormalImageResourceId = R.drawable.das_btn_dropdown_fan_n;
                iPushedImageResourceId = R.drawable.das_btn_dropdown_fan_s;
                break;
        }

        // Both ids must be set before any state is added, so an unmatched mode yields an empty
        // selector instead of a getDrawable(0) lookup.
        if(iPushedImageResourceId != 0 && iNormalImageResourceId != 0) {
            // The pressed state is added first because the empty state set added next matches
            // every view state. If the catch-all came first, a pressed button would still show the
            // normal image.
            stateListDrawable.addState(new int[] { android.R.attr.state_pressed },mContext.getResources().getDrawable(iPushedImageResourceId));
            // An empty state array is the default entry. It is used whenever the view is not
            // pressed, for example when it is idle or focused.
            stateListDrawable.addState(new int[]{}, mContext.getResources().getDrawable(iNormalImageResourceId));
        }

        // The drawable is newly built on each call, so callers do not share state-change or bounds
        // updates between views.
        return stateListDrawable;

    }

    /**
     * Get StateListDrawable instance for the DVMERVModeEnum.
     * @param mode
     *          DVMERVModeEnum of ERV Indoor Device
     * @return The Selector drawable based on the DVMERVModeEnum
     */
    public StateListDrawable getDVMERVModeSelectedForDropDown(DVMERVModeEnum mode) {

        // Same two-state pattern as the general mode dropdown, but for ERV modes. Auto uses the
        // das_erv_mode_auto images, while the other three use das_erv_dropdown images.
        StateListDrawable stateListDrawable = new StateListDrawable();

        int iNormalImageResourceId=0;
        int iPushedImageResourceId=0;

        // Only Auto, HeatEx, ByPass and Sleep are mapped. Other constants leave both ids at 0 and
        // produce an empty selector, and null throws.
        switch(mode) {
            case Auto:
                iNormalImageResourceId = R.drawable.das_erv_mode_auto_n;
                iPushedImageResourceId = R.drawable.das_erv_mode_auto_s;
                break;

            case HeatEx:
                iNormalImageResourceId = R.drawable.das_erv_dropdown_heatex_n;
                iPushedImageResourceId = R.drawable.das_erv_dropdown_heatex_s;
                break;

            case ByPass:
                iNormalImageResourceId = R.drawable.das_erv_dropdown_bypass_n;
                iPushedImageResourceId = R.drawable.das_erv_dropdown_bypass_s;
                break;

            case Sleep:
                iNormalImageResourceId = R.drawable.das_erv_dropdown_sleep_n;
                iPushedImageResourceId = R.drawable.das_erv_dropdown_sleep_s;
                break;
        }

        // Same ordering rule as above: the pressed image is added before the catch-all default,
        // and both are skipped when no case matched.
        if(iPushedImageResourceId != 0 && iNormalImageResourceId != 0) {
            stateListDrawable.addState(new int[] { android.R.attr.state_pressed },mContext.getResources().getDrawable(iPushedImageResourceId));
            stateListDrawable.addState(new int[]{}, mContext.getResources().getDrawable(iNormalImageResourceId));
        }

        return stateListDrawable;

    }
    /**
     * Get StateListDrawable instance for the DVMEHSModeEnum.
     * @param mode
     *          DVMEHSModeEnum of EHS Indoor Device
     * @return The Selector drawable based on the DVMEHSModeEnum
     */
    public StateListDrawable getDVMEHSModeSelectedForDropDown(DVMEHSModeEnum mode) {

        // Two-state dropdown selector for EHS modes, built the same way as the general and ERV
        // variants.
        StateListDrawable stateListDrawable = new StateListDrawable();

        int iNormalImageResourceId=0;
        int iPushedImageResourceId=0;

        // Only Eco, Std, Power and Force are mapped. Any other value returns an empty selector
        // because the guard below stays false.
        switch(mode) {
            case Eco:
                iNormalImageResourceId = R.drawable.das_btn_dropdown_eco_n;
                iPushedImageResourceId = R.drawable.das_btn_dropdown_eco_s;
                break;

            case Std:
                iNormalImageResourceId = R.drawable.das_btn_dropdown_standard_n;
                iPushedImageResourceId = R.drawable.das_btn_dropdown_standard_s;
                break;

            case Power:
                iNormalImageResourceId = R.drawable.das_btn_dropdown_power_n;
                iPushedImageResourceId = R.drawable.das_btn_dropdown_power_s;
                break;

            case Force:
                iNormalImageResourceId = R.drawable.das_btn_dropdown_force_n;
                iPushedImageResourceId = R.drawable.das_btn_dropdown_force_s;
                break;
        }

        // Pressed first, then default. Reversing the order would make the pressed image
        // unreachable.
        if(iPushedImageResourceId != 0 && iNormalImageResourceId != 0) {
            stateListDrawable.addState(new int[] { android.R.attr.state_pressed },mContext.getResources().getDrawable(iPushedImageResourceId));
            stateListDrawable.addState(new int[]{}, mContext.getResources().getDrawable(iNormalImageResourceId));
        }

        return stateListDrawable;

    }

    /**
     * Get the power button drawable resource id for the OnType.
     * @param type
     *          OnType of Indoor Device, treated as Off when null
     * @return The Selector drawable resource id based on the OnType
     */
    public int getPowerButtonForType(OnType type) {

        // A null power state is normalised to Off, so the switch below never dereferences null.
        if(type == null ) {
            type = OnType.Off;
        }

        // This default also covers any OnType constant other than On and Off, so every non-On
        // value gets the off selector.
        int iPowerResId = R.drawable.das_list_power_off_selector;

        // Returns a resource id, not a drawable, so the caller resolves it, for example with
        // setImageResource.
        switch(type){
            case Off:
                iPowerResId = R.drawable.das_list_power_off_selector;
                break;

            case On:
                iPowerResId = R.drawable.dvm_title_power_selector;
                break;
        }

        return iPowerResId;
    }

    /**
     * Get StateListDrawable instance for the IndoorType.
     * @param type
     *          IndoorType of Indoor Device
     * @return The Selector drawable based on the IndoorType
     */
    public StateListDrawable getIconForType(DVMIndoorType type) {

        // The ids start as the four-way images, so a type that matches no case below still gets
        // the four-way icon instead of an invalid id. Null throws NullPointerException at the
        // switch.
        int iDimImageResId = R.drawable.das_dim_4way;
        int iNormalImageResId = R.drawable.das_4way;
        int iPressImageResId = R.drawable.das_press_4way;

        StateListDrawable stateListDrawable = new StateListDrawable();

        // Each case replaces all three ids together (normal, pressed, dim) so the states of one
        // icon always come from the same unit type. FOUR_WAY restates the defaults explicitly.
        switch(type){
            case ONE_WAY:
                iNormalImageResId = R.drawable.das_1way;
                iPressImageResId = R.drawable.das_press_1way;
                iDimImageResId = R.drawable.das_dim_1way;
                break;

            case TWO_WAY:
                iNormalImageResId = R.drawable.das_2way;
                iPressImageResId = R.drawable.das_press_2way;
                iDimImageResId = R.drawable.das_dim_2way;
                break;

            case AHU:
                iNormalImageResId = R.drawable.das_ahu;
                iPressImageResId = R.drawable.das_press_ahu;
                iDimImageResId = R.drawable.das_dim_ahu;
                break;

            case CEILING:
                iNormalImageResId = R.drawable.das_ceiling;
                iPressImageResId = R.drawable.das_press_ceiling;
                iDimImageResId = R.drawable.das_dim_ceiling;

                break;

            case DUCT:
                iNormalImageResId = R.drawable.das_duct;
                iPressImageResId = R.drawable.das_press_duct;
                iDimImageResId = R.drawable.das_dim_duct;
                break;

            case NEW_DUCT:
                iNormalImageResId = R.drawable.das_duct_new;
                iPressImageResId = R.drawable.das_press_duct_new;
                iDimImageResId = R.drawable.das_dim_duct_new;
                break;

            case CONSOLE:
                iNormalImageResId = R.drawable.das_console;
                iPressImageResId = R.drawable.das_press_console;
                iDimImageResId = R.drawable.das_dim_console;
                break;

            case ERV:
                iNormalImageResId = R.drawable.das_erv;
                iPressImageResId = R.drawable.das_press_erv;
                iDimImageResId = R.drawable.das_dim_erv;
                break;

            case RAC:
                iNormalImageResId = R.drawable.das_rac;
                iPressImageResId = R.drawable.das_press_rac;
                iDimImageResId = R.drawable.das_dim_rac;
                break;

            case PAC:
                iNormalImageResId = R.drawable.das_pac;
                iPressImageResId = R.drawable.das_press_pac;
                iDimImageResId = R.drawable.das_dim_pac;
                break;

            case BOTTOM:
                iNormalImageResId = R.drawable.das_bottom;
                iPressImageResId = R.drawable.das_press_bottom;
                iDimImageResId = R.drawable.das_dim_bottom;
                break;

            case MINI_AHU:
                iNormalImageResId = R.drawable.das_ahumini;
                iPressImageResId = R.drawable.das_press_ahumini;
                iDimImageResId = R.drawable.das_dim_ahumini;
                break;

            case FOUR_WAY:
                iNormalImageResId = R.drawable.das_4way;
                iPressImageResId = R.drawable.das_press_4way;
                iDimImageResId = R.drawable.das_dim_4way;
                break;
            case ERV_PLUS:
                iNormalImageResId = R.drawable.das_erv_plus;
                iPressImageResId = R.drawable.das_press_erv_plus;
                iDimImageResId = R.drawable.das_dim_erv_plus;
                break;
            case EHS:
                iNormalImageResId = R.drawable.das_ehs;
                iPressImageResId = R.drawable.das_press_ehs;
                iDimImageResId = R.drawable.das_dim_ehs;
                break;
            case CIRCLE_CST:
                iNormalImageResId = R.drawable.das_360cst;
                iPressImageResId = R.drawable.das_press_360cst;
                iDimImageResId = R.drawable.das_dim_360cst;
                break;
            case FCU_1WAY:
                iNormalImageResId = R.drawable.das_1way_fcu;
                iPressImageResId = R.drawable.das_press_1way_fcu;
                iDimImageResId = R.drawable.das_dim_1way_fcu;
                break;
            case FCU_2WAY:
                iNormalImageResId = R.drawable.das_2way_fcu;
                iPressImageResId = R.drawable.das_press_2way_fcu;
                iDimImageResId = R.drawable.das_dim_2way_fcu;
                break;
            case FCU_4WAY:
                iNormalImageResId = R.drawable.das_4way_fcu;
                iPressImageResId = R.drawable.das_press_4way_fcu;
                iDimImageResId = R.drawable.das_dim_4way_fcu;
                break;
            case FCU_360CST:
                iNormalImageResId = R.drawable.das_360cst_fcu;
                iPressImageResId = R.drawable.das_press_360cst_fcu;
                iDimImageResId = R.drawable.das_dim_360cst_fcu;
                break;
        }

        // States are checked in the order they were added. A pressed view shows the press image
        // even if other states are set.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, mContext.getResources().getDrawable(iPressImageResId));
        // The negated attribute means "state_enabled is absent", so this entry matches a disabled
        // view. For an enabled, unpressed view, neither the pressed entry nor this one matches,
        // and the lookup falls through to the next entry.
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled},mContext.getResources().getDrawable(iDimImageResId));
        // This catch-all must stay last: it matches any state set and would hide the pressed and
        // dim entries if placed earlier.
        stateListDrawable.addState(new int[]{}, mContext.getResources().getDrawable(iNormalImageResId));

        return stateListDrawable;
    }

    /**
     * Get StateListDrawable instance for the DVMModeEnum.
     * @param indoorMode
     *          DVMModeEnum of Indoor Device
     * @return The Selector drawable based on the DVMModeEnum
     */
    public StateListDrawable getDVMMode(DVMModeEnum indoorMode) {

        // Unlike the dropdown builders, there is no zero guard here. The mode must be one of the
        // five cases below, because the ids go straight into getDrawable.
        int iNormalImageResId=0;
        int iPushedImageResId=0;
        int iDimImageResId =0;
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Each case sets the normal, pressed and dim list images for one mode. Fan is the last
        // case, so control leaves the switch after it.
        switch(indoorMode) {
            case Auto:
                iNormalImageResId = R.drawable.das_list_automode;
                iPushedImageResId = R.drawable.das_press_list_automode;
                iDimImageResId = R.drawable.das_dim_list_automode;
                break;

            case Cool:
                iNormalImageResId = R.drawable.das_list_cool;
                iPushedImageResId = R.drawable.das_press_list_cool;
                iDimImageResId = R.drawable.das_dim_list_cool;
                break;

            case Dry:
                iNormalImageResId = R.drawable.das_list_dry;
                iPushedImageResId = R.drawable.das_press_list_dry;
                iDimImageResId = R.drawable.das_dim_list_dry;
                break;

            case Heat:
                iNormalImageResId = R.drawable.das_list_heat;
                iPushedImageResId = R.drawable.das_press_list_heat;
                iDimImageResId = R.drawable.das_dim_list_heat;
                break;

            case Fan:
                iNormalImageResId = R.drawable.das_list_fan;
                iPushedImageResId = R.drawable.das_press_list_fan;
                iDimImageResId = R.drawable.das_dim_list_fan;

        }
        // Same three-entry ordering as the unit-type icon: pressed, then disabled (enabled
        // absent), then the empty catch-all default.
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, mContext.getResources().getDrawable(iPushedImageResId));
        stateListDrawable.addState(new int[] { -android.R.attr.state_enabled }, mContext.getResources().getDrawable(iDimImageResId));
        stateListDrawable.addState(new int[] { }, mContext.getResources().getDrawable(iNormalImageResId));
        return stateListDrawable;
    }

    /**
     * Get the selector drawable resource id for the DVMERVModeEnum.
     * @param mode
     *          DVMERVModeEnum of ERV Indoor Device
     * @return The Selector drawable resource id based on the DVMERVModeEnum
     */
    public int getERVModeImage(DVMERVModeEnum mode) {

        // The default id is the Auto selector, so a constant that matches no case below still
        // yields a valid resource id. A null mode throws at the switch.
        int iImageResourceId= R.drawable.das_erv_mode_auto_selector;

        // Each branch picks a selector resource that defines its own states, so this method
        // returns an id rather than building a StateListDrawable.
        switch(mode) {
            case Auto:
                iImageResourceId = R.drawable.das_erv_mode_auto_selector;
                break;

            case HeatEx:
                iImageResourceId = R.drawable.das_erv_mode_heatex_selector;
                break;

            case ByPass:
                iImageResourceId = R.drawable.das_erv_mode_bypass_selector;
                break;

            case Sleep:
                iImageResourceId = R.drawable.das_erv_mode_sleep_selector;
                break;
        }


        // The result is an id. Callers load it themselves, so nothing here depends on the shared
        // Context.
        return iImageResourceId;

    }

    /**
     * Get StateListDrawable instance for the DVMEHSModeEnum.
     * @param mode
     *          DVMEHSModeEnum of EHS Indoor Device
     * @return The Selector drawable based on the DVMEHSModeEnum
     */
    public StateListDrawable getEHSModeImage(DVMEHSModeEnum mode) {

        // The ids start at 0 and are not checked before getDrawable, so the mode must be Eco, Std,
        // Power or Force.
        int iNormalImageResId=0;
        int iPushedImageResId=0;
        int iDimImageResId =0;
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Each EHS case sets its normal, pressed and dim list images together, mirroring
        // getDVMMode.
        switch(mode) {
            case Eco:
                iNormalImageResId = R.drawable.das_list_eco;
                iPushedImageResId = R.drawable.das_press_list_eco;
                iDimImageResId = R.drawable.das_dim_list_eco;
                break;

            case Std:
                iNormalImageResId = R.drawable.das_list_standard;
                iPushedImageResId = R.drawable.das_press_list_standard;
                iDimImageResId = R.drawable.das_dim_list_standard;
                break;

            case Power:
                iNormalImageResId = R.drawable.das_list_power;
                iPushedImageResId = R.drawable.das_press_list_power;
                iDimImageResId = R.drawable.das_dim_list_power;
                break;

            case Force:
                iNormalImageResId = R.drawable.das_list_force;
                iPushedImageResId = R.drawable.das_press_list_force;
                iDimImageResId = R.drawable.das_dim_list_force;
                break;

        }
        // Pressed before disabled before default. The first matching entry wins, so the
        // empty-state default must be added last.
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, mContext.getResources().getDrawable(iPushedImageResId));
        stateListDrawable.addState(new int[] { -android.R.attr.state_enabled }, mContext.getResources().getDrawable(iDimImageResId));
        stateListDrawable.addState(new int[] { }, mContext.getResources().getDrawable(iNormalImageResId));
        return stateListDrawable;
    }
    /**
     * Get the DropDown items for the DVMModeEnum
     * @param capabilities
     *          list of the capabilities.
     * @return List of DropDown items for the capabilities
     */
    public List<DropDownItem> getOPDropItems(List<DVMModeEnum> capabilities) {

        // The output list is built fresh on each call. An empty capability list returns an empty
        // list, and a null list throws NullPointerException when the loop starts.
        List<DropDownItem> dropDownItems = new ArrayList<DropDownItem>();
        // Items keep the order of the capability list. A repeated mode adds a repeated item,
        // because nothing here removes duplicates.
        for(DVMModeEnum mode : capabilities) {

            // Modes outside the five cases add nothing, so the output can be shorter than the
            // input. For example, [Cool, Heat] gives two items: the cool label and icon, then the
            // heat label and icon.
            switch (mode) {

                // Each case builds one item: a localized label from a string resource plus the id
                // of its left icon, passed as a resource id rather than a drawable.
                case Auto: {
                    DropDownItem item = new DropDownItem();
                    item.setName(mContext.getString(R.string.DVMMOB_ac_mode_auto));
                    item.setLeftIcon(R.drawable.das_btn_auto_dropdown);
                    dropDownItems.add(item);
                }
                break;

                case Cool: {
                    DropDownItem item = new DropDownItem();
                    item.setName(mContext.getString(R.string.DVMMOB_ac_mode_cool));
                    item.setLeftIcon(R.drawable.das_btn_cool_dropdown);
                    dropDownItems.add(item);
                }
                break;

                case Dry: {
                    DropDownItem item = new DropDownItem();
                    item.setName(mContext.getString(R.string.DVMMOB_ac_mode_dry));
                    item.setLeftIcon(R.drawable.das_btn_dry_dropdown);
                    dropDownItems.add(item);
                }
                break;

                case Heat: {
                    DropDownItem item = new DropDownItem();
                    item.setName(mContext.getString(R.string.DVMMOB_ac_mode_heat));
                    item.setLeftIcon(R.drawable.das_btn_heat_dropdown);
                    dropDownItems.add(item);
                }
                break;

                case Fan: {
                    DropDownItem item = new DropDownItem();
                    item.setName(mContext.getString(R.string.DVMMOB_ac_mode_fan));
                    item.setLeftIcon(R.drawable.das_btn_fan_dropdown);
                    dropDownItems.add(item);
                }
                break;
            }
        }
        // Indexes in this list match the capability list only when every capability is one of the
        // handled modes.
        return dropDownItems;

    }

    /**
     * Get the DropDown items for the DVMERVModeEnum
     * @param capabilities
     *          list of the capabilities.
     * @return List of DropDown items for the capabilities
     */
    public List<DropDownItem> getErvModeItems(List<DVMERVModeEnum> capabilities) {

        // Returns an empty list for empty input. The caller's list is read but never changed.
        List<DropDownItem> dropDownItems = new ArrayList<DropDownItem>();
        // One item per handled entry, in input order, with duplicates kept.
        for(DVMERVModeEnum mode : capabilities) {

            // Only the four ERV modes add items. Unhandled constants are skipped silently, and a
            // null element throws at the switch.
            switch (mode) {

                case Auto: {

                    DropDownItem item = new DropDownItem();
                    item.setName(mContext.getString(R.string.DVMMOB_erv_mode_auto));
                    item.setLeftIcon(R.drawable.das_btn_erv_auto_dropdown);
                    dropDownItems.add(item);
                }
                    break;

                case HeatEx: {
                    DropDownItem item = new DropDownItem();
                    item.setName(mContext.getString(R.string.DVMMOB_erv_mode_heatex));
                    item.setLeftIcon(R.drawable.das_btn_erv_heatex_dropdown);
                    dropDownItems.add(item);
                }
                    break;

                case ByPass: {
                    DropDownItem item = new DropDownItem();
                    item.setName(mContext.getString(R.string.DVMMOB_erv_mode_bypass));
                    item.setLeftIcon(R.drawable.das_btn_erv_bypass_dropdown);
                    dropDownItems.add(item);
                }
                    break;
                // The Sleep icon uses the das_erv_btn_ prefix, unlike the das_btn_erv_ prefix of
                // the other three ERV icons.
                case Sleep: {
                    DropDownItem item = new DropDownItem();
                    item.setName(mContext.getString(R.string.DVMMOB_erv_mode_sleep));
                    item.setLeftIcon(R.drawable.das_erv_btn_sleep_dropdown);
                    dropDownItems.add(item);
                }
                    break;
            }
        }
        return dropDownItems;

    }
    /**
     * Get the DropDownItems for the DVMEHSModeEnum
     * @param capabilities
     *          list of the capabilities.
     * @return List of DropDown items for the capabilities
     */
    public List<DropDownItem> getEHSDropItems(List<DVMEHSModeEnum> capabilities) {

        // Same building pattern as the other two list builders, but with EHS labels and icons.
        List<DropDownItem> dropDownItems = new ArrayList<DropDownItem>();
        for(DVMEHSModeEnum mode : capabilities) {

            // Eco, Std, Power and Force each add one item labelled from the matching
            // DVMMOB_ehs_mode string. Anything else adds nothing.
            switch (mode) {

                case Eco: {
                    DropDownItem item = new DropDownItem();
                    item.setName(mContext.getString(R.string.DVMMOB_ehs_mode_eco));
                    item.setLeftIcon(R.drawable.das_btn_eco_dropdown);
                    dropDownItems.add(item);
                }
                    break;

                case Std: {
                    DropDownItem item = new DropDownItem();
                    item.setName(mContext.getString(R.string.DVMMOB_ehs_mode_standard));
                    item.setLeftIcon(R.drawable.das_btn_standard_dropdown);
                    dropDownItems.add(item);
                }
                    break;

                case Power: {
                    DropDownItem item = new DropDownItem();
                    item.setName(mContext.getString(R.string.DVMMOB_ehs_mode_power));
                    item.setLeftIcon(R.drawable.das_btn_power_dropdown);
                    dropDownItems.add(item);
                }
                    break;

                case Force: {
                    DropDownItem item = new DropDownItem();
                    item.setName(mContext.getString(R.string.DVMMOB_ehs_mode_force));
                    item.setLeftIcon(R.drawable.das_btn_force_dropdown);
                    dropDownItems.add(item);
                }
                    break;
            }
        }
        // The caller receives a new mutable ArrayList and can change it without affecting later
        // calls.
        return dropDownItems;

    }



}
