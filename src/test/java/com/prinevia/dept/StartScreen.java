/*
 * Renders the launcher screen against the stub server and writes it out as a PNG, to look at
 * rather than to assert. It waits until the three home lists have items and the banner holds an
 * ImageView. It then polls for up to five more seconds for the images to load, and draws the
 * window's decor view into a bitmap. Native graphics mode makes the drawing real, and the fixed
 * qualifiers fix the screen size and density.
 */
package com.prinevia.dept;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.stx.xhb.androidx.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not a test of the normal run): starts the stub server, opens the
 * launcher screen, waits for the home content and saves the screen as target/screenshot.png.
 * mvn -o test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        RecyclerView products = activity.findViewById(R.id.recycle_product);
        RecyclerView cases = activity.findViewById(R.id.recycle_example);
        RecyclerView partners = activity.findViewById(R.id.recycle_partner);
        XBanner banner = activity.findViewById(R.id.xbanner);
        // A non-null firstImage(banner) means the banner has inflated a page, not that its picture
        // has loaded.
        TestSupport.idleUntil(() -> count(products) > 0 && count(cases) > 0 && count(partners) > 0
                && firstImage(banner) != null, "home content from the stub server");
        // Images come a little later; a few seconds at most, then the screen is taken as it is.
        long end = System.currentTimeMillis() + 5000;
        // Stops as soon as both the banner's first image and the first product image have a
        // drawable; otherwise it gives up at the deadline and captures the screen without them
        // instead of failing.
        while (System.currentTimeMillis() < end && !(hasImage(firstImage(banner)) && hasImage(products))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more pass so that work posted by the last loaded image is run before drawing.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        // setup() has laid out the decor view, so its width and height are not zero and the bitmap
        // matches the window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the file lands in that directory's
        // target folder.
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    private static int count(RecyclerView view) {
        // Returns 0 until an adapter is set, so the wait condition can be polled before the data
        // arrives.
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    /**
     * Depth-first over children in order: returns the view itself if it is an ImageView, otherwise
     * the first ImageView below it, or null if there is none, including for a null view.
     */
    private static ImageView firstImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = firstImage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasImage(View view) {
        ImageView image = firstImage(view);
        // False both when there is no ImageView and when the first one has no drawable yet.
        return image != null && image.getDrawable() != null;
    }
}
