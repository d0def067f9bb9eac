package com.taltevio.video;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Objects;

/** Every binding class inflates its layout and binds it: a missing view or a wrong type fails. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The app theme lets theme attributes in the layouts resolve while they inflate.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The binding classes are found from the source file names. The path is relative, so the
        // test must run from the module root. A missing directory makes list() return null and
        // requireNonNull fail.
        File dir = new File("src/main/java/com/taltevio/video/databinding");
        for (String name : Objects.requireNonNull(dir.list())) {
            Class<?> type = Class.forName("com.taltevio.video.databinding." + name.replace(".java", ""));
            ViewBinding binding;
            try {
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context), false);
            } catch (NoSuchMethodException merge) {
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context));
            }
            assertNotNull(name, binding.getRoot());
        }
    }
}
