/*
 * Wraps the R.layout.loading view tree so callers reach its ConstraintLayout root, a FrameLayout
 * and a ProgressBar through typed fields instead of repeated lookups. Both inflate overloads build
 * the tree and pass its root to bind. bind finds each child by id and either returns an instance
 * or throws, naming the first id it could not find.
 */
package sasuke.thunderou.skirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sasuke.thunderou.skirt.R;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout containerBlow;

    @NonNull
    public final ProgressBar pbb;

    private LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerBlow,
            @NonNull ProgressBar pbb) {
        this.rootView = rootView;
        this.containerBlow = containerBlow;
        this.pbb = pbb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the parent only supplies layout params for the root; the
        // explicit addView below does the attaching, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id that failed; with
        // both children absent, only containerBlow is reported.
        missingId: {
            id = R.id.containerBlow;
            FrameLayout containerBlow = rootView.findViewById(id);
            if (containerBlow == null) {
                break missingId;
            }

            id = R.id.pbb;
            ProgressBar pbb = rootView.findViewById(id);
            if (pbb == null) {
                break missingId;
            }

            return new LoadingBinding((ConstraintLayout) rootView, containerBlow, pbb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
