/*
 * Holds a Context for HomeContract.Model but declares no methods beyond the constructor.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.video.mvp.contract.HomeContract;

public class HomeModel implements HomeContract.Model {
    private Context mContext;
    public HomeModel(Context mContext) {
        this.mContext=mContext;
    }


}
