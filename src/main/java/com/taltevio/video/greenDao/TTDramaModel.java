package com.taltevio.video.greenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.NotNull;

/**
 * Per-drama unlock progress, stored in table TTDRAMA_MODEL (see TTDramaModelDao).
 */
@Entity
public class TTDramaModel {

    /**
     * A null id on insert lets SQLite assign the next row id.
     */
    @Id(autoincrement = true)
    private Long id;

    private String title;

    /**
     * One row per dramaId; inserting a second row with the same dramaId fails with a constraint
     * error.
     */
    @Index(unique = true)
    private Long dramaId;

    /**
     * Package-private because GreenDaoManager reads and writes it directly.
     */
    @NotNull
    int initUnlockIndex;

    public TTDramaModel(Long id, String title, Long dramaId, int initUnlockIndex) {
        this.id = id;
        this.title = title;
        this.dramaId = dramaId;
        this.initUnlockIndex = initUnlockIndex;
    }

    public TTDramaModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getDramaId() {
        return dramaId;
    }

    public void setDramaId(Long dramaId) {
        this.dramaId = dramaId;
    }

    public int getInitUnlockIndex() {
        return initUnlockIndex;
    }

    /**
     * Primitive int, so a model built with the empty constructor starts at 0 unless set.
     */
    public void setInitUnlockIndex(int initUnlockIndex) {
        this.initUnlockIndex = initUnlockIndex;
    }
}
