package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseView;

/**
 * 主页（旧）
 */
public interface MainContract {

    /**
     * Empty, like HomeContract; MainNewContract holds the version check.
     */
    interface Model {
    }

    interface View extends BaseView {
    }

    interface Presenter {
    }
}
