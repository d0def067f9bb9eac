// Stand-in for XPopup (com.lxj.xpopup): the options an XPopup.Builder hands to the popup it shows.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Width of the popup content in px; 0 keeps the popup's own width rules. */
    public int popupWidth;
    public boolean isDestroyOnDismiss;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
}
