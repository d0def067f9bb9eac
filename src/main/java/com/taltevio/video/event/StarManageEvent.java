/*
 * Immutable event carrying one manage flag, which is set in the constructor and read through
 * isManage.
 */
package com.taltevio.video.event;

/*
 *
 *   收藏剧集切换编辑状态事件
 *
 */
public class StarManageEvent {
    private boolean isManage;

    public boolean isManage() {
        return isManage;
    }

    public StarManageEvent(boolean isManage) {
        this.isManage = isManage;
    }
}
