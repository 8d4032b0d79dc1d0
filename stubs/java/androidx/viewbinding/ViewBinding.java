// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding runtime), which no registry serves here.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A binding class holding the views of one layout.
 */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
