// Stand-in for the short-drama content SDK (com.bytedance.sdk.dp): one drama of the catalogue, as the app reads it.
package com.bytedance.sdk.dp;

public class DPDrama {
    /** Drama id. */
    public long id;
    public String title;
    /** Number of episodes. */
    public int total;
    /** Cover image address. */
    public String coverImage;
    public String desc;
    /** 0 = completed, 1 = still updating. */
    public int status;
    /** Last watched episode (1-based); 0 when never watched. */
    public int index;
    /** Category name. */
    public String type;

    public DPDrama() {
    }

    @Override
    public String toString() {
        return "DPDrama{id=" + id + ", title=" + title + ", total=" + total + ", index=" + index
                + ", type=" + type + "}";
    }
}
