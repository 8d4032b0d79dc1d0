// Stand-in for androidx.viewbinding.ViewBindings (the viewbinding runtime), which no registry serves here.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Lookup used by the binding classes.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the descendant of {@code rootView} with the given id; null when rootView is not a
     * ViewGroup or no descendant has the id.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
