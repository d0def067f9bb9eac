/*
 * Event built either around one playlet id or around a list of ids with an isList flag, and each
 * constructor leaves the fields of the other form unset.
 */
package com.taltevio.video.event;

import java.util.ArrayList;
import java.util.List;

public class StarEvent {
    private List<String> ids;
    private boolean isList = false;
    private String playletId;

    public StarEvent(String playletId) {
        this.playletId = playletId;
    }

    public StarEvent(List<String> ids, boolean isList) {
        this.ids = ids;
        this.isList = isList;
    }

    public List<String> getIds() {
        // Returns a new empty list when ids is null, as after the single-id constructor, so
        // callers can iterate without a null check, though anything added to that list is not
        // kept.
        return ids == null ? new ArrayList<>() : ids;
    }

    public boolean isList() {
        return isList;
    }

    public String getPlayletId() {
        return playletId;
    }
}
