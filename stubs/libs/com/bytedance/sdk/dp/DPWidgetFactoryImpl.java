// Stand-in for the short-drama content SDK (com.bytedance.sdk.dp): the factory behind DPSdk.factory(), answering from the local catalogue.
package com.bytedance.sdk.dp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DPWidgetFactoryImpl implements IDPWidgetFactory {
    static final int ERROR_NOT_STARTED = -1;
    static final int ERROR_BAD_PAGE = -2;

    private final DPDramaStore store;

    DPWidgetFactoryImpl(DPDramaStore store) {
        this.store = store;
    }

    @Override
    public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
        return new DPDramaDetailWidget(store, params);
    }

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return new DPDrawWidget(store, params);
    }

    @Override
    public void requestAllDrama(int page, int count, boolean order, DramaCallback callback) {
        if (started(callback) && validPage(page, count, callback)) {
            deliver(store.all(), page, count, callback);
        }
    }

    @Override
    public void requestDrama(List<Long> ids, DramaCallback callback) {
        if (started(callback)) {
            List<DPDrama> found = store.byIds(ids);
            deliver(found, 1, Math.max(1, found.size()), callback);
        }
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, DramaCallback callback) {
        if (started(callback) && validPage(page, count, callback)) {
            deliver(store.byCategory(category), page, count, callback);
        }
    }

    @Override
    public void searchDrama(String query, boolean isFuzzy, int page, int count, DramaCallback callback) {
        if (started(callback) && validPage(page, count, callback)) {
            deliver(store.search(query), page, count, callback);
        }
    }

    @Override
    public void requestDramaCategoryList(DramaCategoryCallback callback) {
        if (callback == null) {
            return;
        }
        if (!DPSdk.isStartSuccess()) {
            DPSdk.post(() -> callback.onError(ERROR_NOT_STARTED, "DPSdk has not started"));
            return;
        }
        List<String> categories = store.categories();
        DPSdk.post(() -> callback.onSuccess(categories));
    }

    @Override
    public void clearDramaHistory(DramaCallback callback) {
        if (started(callback)) {
            store.clearHistory();
            deliver(new ArrayList<>(), 1, 1, callback);
        }
    }

    @Override
    public void getDramaHistory(int page, int count, DramaCallback callback) {
        if (started(callback) && validPage(page, count, callback)) {
            deliver(store.history(), page, count, callback);
        }
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, DramaCallback callback) {
        if (started(callback) && validPage(page, count, callback)) {
            deliver(store.recommended(), page, count, callback);
        }
    }

    private static boolean started(DramaCallback callback) {
        if (DPSdk.isStartSuccess()) {
            return true;
        }
        if (callback != null) {
            DPSdk.post(() -> callback.onError(ERROR_NOT_STARTED, "DPSdk has not started"));
        }
        return false;
    }

    private static boolean validPage(int page, int count, DramaCallback callback) {
        if (page >= 1 && count >= 1) {
            return true;
        }
        if (callback != null) {
            DPSdk.post(() -> callback.onError(ERROR_BAD_PAGE, "page and count must be at least 1"));
        }
        return false;
    }

    /** Posts one page of the list; extra "total" is the size of the whole list. */
    private static void deliver(List<DPDrama> all, int page, int count, DramaCallback callback) {
        if (callback == null) {
            return;
        }
        List<DPDrama> result = DPDramaStore.page(all, page, count);
        Map<String, Object> extra = new HashMap<>();
        extra.put("total", all.size());
        DPSdk.post(() -> callback.onSuccess(result, extra));
    }
}
