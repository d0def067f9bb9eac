/*
 * Supplies the drama tab fragment, while startDramaActivity does nothing here.
 */
package com.taltevio.video.mdeia.drama

import android.content.Context

import androidx.fragment.app.Fragment

import com.taltevio.video.ui.fragment.DramaTabFragment

class DramaServiceImpl : IDramaService {

    companion object {
        val instance: DramaServiceImpl = DramaServiceImpl();
    }

    override fun startDramaActivity(context: Context) {

    }

    override fun getDramaTabFragment(): Fragment? {
        // Creates a new fragment on every call and never returns null.
        return DramaTabFragment();
    }

}
