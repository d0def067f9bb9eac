// Stand-in for MVPArms (com.jess.arms): the app-wide services; here only the image loader.
package com.jess.arms.di.component;

import com.jess.arms.http.imageloader.ImageLoader;

public interface AppComponent {

    ImageLoader imageLoader();
}
