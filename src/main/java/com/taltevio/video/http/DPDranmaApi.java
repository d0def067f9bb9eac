/*
 * Calls the DPSdk short-drama SDK through DPSdk.factory(), but only after the SDK reports a
 * successful start. The calls cover several kinds of request: popular dramas, details by id,
 * dramas by category, search, the category list, clearing and paging the play history, and
 * recommendations. Each request is handed a callback with an onError and an onSuccess branch, and
 * all but the first leave both branches empty.
 */
package com.taltevio.video.http;

import android.util.Log;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; all of its work is in one private method.
 */
public class DPDranmaApi {

    /**
     * Issues every request one after another without waiting for any of them to finish, so their
     * results come back only through the callbacks.
     */
    private void api(){
        // If the SDK has not started successfully, no request is made and the method returns
        // without doing anything.
        if (DPSdk.isStartSuccess()) {
            //热剧获取
            DPSdk.factory().requestAllDrama(1, 10/*期望每页含多少条电视剧数据*/, true/*是否优先小图*/, new IDPWidgetFactory.DramaCallback() {
                // Writes the SDK's error code and message to the log under the tag TAG.
                @Override
                public void onError(int code, String msg) {
                    //错误处理
                    Log.i("TAG", code+ " -- onError: -- " + msg);
                }

                // Logs the size of the list, then the number of extra entries, then the list
                // itself.
                @Override
                public void onSuccess(List<? extends DPDrama> dramaList, Map<String, Object> extra) {//extra：获取更多参数
                    //成功回调处理dramaList：列表结果，请在主线程执行
                    Log.i("TAG", dramaList.size()+ " -- onError: -- " + extra.size() + dramaList.toString());
                }
            });

            //获取某些id的短剧详情
            ArrayList<Long> idList = new ArrayList<>();
            // The id list is passed empty at this point, so the request asks for details of no
            // ids.
            DPSdk.factory().requestDrama(idList, new IDPWidgetFactory.DramaCallback() {
                // Errors from this request are ignored.
                @Override
                public void onError(int code, String msg) {
                    //错误处理
                }

                @Override
                public void onSuccess(List<? extends DPDrama> dramaList, Map<String, Object> extra) {
                    //成功回调处理dramaList：列表结果，请在主线程执行
                }
            });

            //分类id对应的短剧列表获取
            //categoryId 可在requestDramaCategoryList()获取，支持分页调用，方法体同上
            DPSdk.factory().requestDramaByCategory("霸总",
                    1, 10, new IDPWidgetFactory.DramaCallback() {
                        // The arguments passed above are a category string, page 1 and 10 items
                        // per page.
                        @Override
                        public void onError(int code, String msg) {
                            //错误处理
                        }

                        @Override
                        public void onSuccess(List<? extends DPDrama> dramaList, Map<String, Object> extra) {
                            //成功回调处理dramaList：列表结果，请在主线程执行
                        }
                    });

            //搜索，支持分页，方法体同上
            DPSdk.factory().searchDrama("霸总", true,
                    1, 10, new IDPWidgetFactory.DramaCallback() {
                        // The arguments passed above are the keyword, a boolean flag, page 1 and
                        // 10 items per page.
                        @Override
                        public void onError(int code, String msg) {
                            //错误处理
                        }

                        @Override
                        public void onSuccess(List<? extends DPDrama> dramaList, Map<String, Object> extra) {
                            //成功回调处理dramaList：列表结果，请在主线程执行
                        }
                    });

            //获取剧分类列表
            DPSdk.factory().requestDramaCategoryList(new IDPWidgetFactory.DramaCategoryCallback() {
                // This callback type differs from the others: on success it returns a plain list
                // of category strings rather than dramas.
                @Override
                public void onError(int code, String msg) {
                    //错误处理
                }

                @Override
                public void onSuccess(List<String> categories) {
                    //成功回调，返回categories：分类categoryId的列表，请在主线程执行
                }
            });

            //清理短剧播放历史
            DPSdk.factory().clearDramaHistory(new IDPWidgetFactory.DramaCallback() {
                // Failures while clearing the history are ignored.
                @Override
                public void onError(int code, String msg) {
                    //错误处理
                }

                @Override
                public void onSuccess(List<? extends DPDrama> dramaList, Map<String, Object> extra) {
                    //成功回调，请在主线程执行
                }
            });

            //获取短剧播放历史
            //此接口支持分页，支持方法体同上
            DPSdk.factory().getDramaHistory(1, 5,
                    new IDPWidgetFactory.DramaCallback() {
                        // The history is read one page at a time: page 1, five items per page.
                        @Override
                        public void onError(int code, String msg) {
                            //错误处理
                        }

                        @Override
                        public void onSuccess(List<? extends DPDrama> dramaList, Map<String, Object> extra) {
                            //成功回调，请在主线程执行
                        }
                    });

            //短剧推荐接口，支持方法体同上
            DPSdk.factory().requestAllDramaByRecommend(1, 10,
                    new IDPWidgetFactory.DramaCallback() {
                        // Recommendations are requested as page 1 with 10 items per page.
                        @Override
                        public void onError(int code, String msg) {
                            //错误处理
                        }

                        @Override
                        public void onSuccess(List<? extends DPDrama> dramaList, Map<String, Object> extra) {
                            //成功回调，请在主线程执行
                        }
                    });
        }
    }

}
