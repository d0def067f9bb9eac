package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseView;

/**
 * 首页
 */
public interface HomeContract {

    /**
     * Declares no methods; model, view and presenter add nothing to the base types.
     */
    interface Model {
    }

    interface View extends BaseView {
    }

    interface Presenter {
    }
}
