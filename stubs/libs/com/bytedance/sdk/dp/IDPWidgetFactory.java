// Stand-in for the short-drama content SDK (com.bytedance.sdk.dp): widget builder and drama queries returned by DPSdk.factory().
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/** Every callback is answered on the main thread. Pages start at 1; a page past the end is empty. */
public interface IDPWidgetFactory {

    IDPWidget createDramaDetail(DPWidgetDramaDetailParams params);

    IDPWidget createDraw(DPWidgetDrawParams params);

    /** @param order kept for the caller; the catalogue order is used either way */
    void requestAllDrama(int page, int count, boolean order, DramaCallback callback);

    void requestDrama(List<Long> ids, DramaCallback callback);

    void requestDramaByCategory(String category, int page, int count, DramaCallback callback);

    /** @param isFuzzy kept for the caller; titles holding the query match */
    void searchDrama(String query, boolean isFuzzy, int page, int count, DramaCallback callback);

    void requestDramaCategoryList(DramaCategoryCallback callback);

    void clearDramaHistory(DramaCallback callback);

    void getDramaHistory(int page, int count, DramaCallback callback);

    void requestAllDramaByRecommend(int page, int count, DramaCallback callback);

    interface DramaCallback {
        void onError(int code, String msg);

        void onSuccess(List<? extends DPDrama> list, Map<String, Object> extra);
    }

    interface DramaCategoryCallback {
        void onError(int code, String msg);

        void onSuccess(List<String> categories);
    }
}
