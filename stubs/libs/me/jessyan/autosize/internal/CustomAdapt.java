// Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CustomAdapt): lets a screen name its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /** true: scale against the design width; false: against the design height. */
    boolean isBaseOnWidth();

    /** The design width or height, in dp. */
    float getSizeInDp();
}
