package com.taltevio.video.mvp.contract;

import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.base.BaseView;
import com.taltevio.video.entity.VersionEntity;

import io.reactivex.Flowable;

/**
 * 主页
 */
public interface MainNewContract {

    interface Model {
        Flowable<BaseObjectBean<VersionEntity>> getVersion(String key);
    }

    interface View extends BaseView {
        void onSuccess(VersionEntity updateBean);
    }

    interface Presenter {
        /**
         * Takes no argument, though the model's getVersion needs a key.
         */
        void getVersion();
    }
}
