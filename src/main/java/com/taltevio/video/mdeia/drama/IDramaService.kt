/*
 * Contract for opening drama screens and getting the drama tab.
 */
package com.taltevio.video.mdeia.drama

import android.content.Context

import androidx.fragment.app.Fragment

interface IDramaService {
    fun startDramaActivity(context: Context)

    fun getDramaTabFragment(): Fragment?
}
