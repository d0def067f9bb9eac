/*
 * Holds a Context for MainContract.Model but declares no methods beyond the constructor.
 */
package com.taltevio.video.mvp.model;

import android.content.Context;

import com.taltevio.video.mvp.contract.MainContract;

public class MainModel implements MainContract.Model {
    private Context mContext;
    public MainModel(Context mContext) {
        this.mContext=mContext;
    }


}
