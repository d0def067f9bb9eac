package com.taltevio.video;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (mvn -B -Pstart test): starts the stand-in server, launches the launcher
 * activity as on a first start, prints what is on screen and saves target/screen.png. Taps nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port. The real URL is read back from the server.
        StubServer server = StubServer.start(0);
        // Set before the splash screen is built, so that the app's requests go to the stub server.
        System.setProperty("api.baseUrl", server.getBaseUrl());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs work posted up to one second ahead, so the screen has settled before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("On screen: " + activity.getClass().getName() + "\n" + texts);
        // Uses the decor view's size after setup. A width or height of 0 would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
        server.stop();
    }

    private static void collectTexts(View view, StringBuilder out) {
        // Returning here skips the whole subtree, so text inside a hidden parent is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
