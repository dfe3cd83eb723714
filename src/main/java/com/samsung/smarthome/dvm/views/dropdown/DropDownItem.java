/*
 * Holds the name and icon resource ids for one drop-down row; DropDownAdapter reads the name and
 * the left icon.
 */
package com.samsung.smarthome.dvm.views.dropdown;

public class DropDownItem {

    private String name;
    
    /**
     * A drawable resource id that DropDownAdapter passes to ImageView.setImageResource.
     */
    private int leftIcon;
    
    private int rightIcon;

    public int getLeftIcon() {
        return leftIcon;
    }
    
    public String getName() {
        return name;
    }

    public int getRightIcon() {
        return rightIcon;
    }

    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
    }
    
}
