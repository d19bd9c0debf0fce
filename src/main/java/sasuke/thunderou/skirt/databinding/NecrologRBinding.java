/*
 * Binds R.layout.necrolog_r, exposing eight views found under a ConstraintLayout root: an
 * ImageView, a RelativeLayout, a LinearLayout, a nested ConstraintLayout, a VideoView and three
 * TextViews. inflate creates the tree, and bind checks the eight ids in a fixed order, stopping at
 * the first one findViewById cannot resolve. An instance is built only after every lookup has
 * succeeded, so none of its public fields are null.
 */
package sasuke.thunderou.skirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sasuke.thunderou.skirt.R;

public final class NecrologRBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView agsyda;

    @NonNull
    public final RelativeLayout animatedclicked;

    @NonNull
    public final LinearLayout asasaj4999d00;

    @NonNull
    public final ConstraintLayout necropost;

    @NonNull
    public final VideoView necrovoseop;

    @NonNull
    public final TextView plef;

    @NonNull
    public final TextView pref;

    @NonNull
    public final TextView textcgff;

    /**
     * The constructor is private, so bind is the only way to create an instance and its null
     * checks cannot be skipped.
     */
    private NecrologRBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView agsyda,
            @NonNull RelativeLayout animatedclicked, @NonNull LinearLayout asasaj4999d00,
            @NonNull ConstraintLayout necropost, @NonNull VideoView necrovoseop, @NonNull TextView plef,
            @NonNull TextView pref, @NonNull TextView textcgff) {
        this.rootView = rootView;
        this.agsyda = agsyda;
        this.animatedclicked = animatedclicked;
        this.asasaj4999d00 = asasaj4999d00;
        this.necropost = necropost;
        this.necrovoseop = necrovoseop;
        this.plef = plef;
        this.pref = pref;
        this.textcgff = textcgff;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NecrologRBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NecrologRBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.necrolog_r, parent, false);
        // Attaching happens here rather than inside the inflater, so a true attachToParent with a
        // null parent fails on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NecrologRBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break carries that id out of the block. For
        // example, if necrovoseop and pref are both missing, the first four checks pass, the fifth
        // breaks, and only necrovoseop is named in the exception.
        missingId: {
            id = R.id.agsyda;
            ImageView agsyda = rootView.findViewById(id);
            if (agsyda == null) {
                break missingId;
            }

            id = R.id.animatedclicked;
            RelativeLayout animatedclicked = rootView.findViewById(id);
            if (animatedclicked == null) {
                break missingId;
            }

            id = R.id.asasaj4999d00;
            LinearLayout asasaj4999d00 = rootView.findViewById(id);
            if (asasaj4999d00 == null) {
                break missingId;
            }

            // findViewById also matches the view it is called on, so necropost is the root itself
            // only if the root carries that id; otherwise it is a separate nested
            // ConstraintLayout.
            id = R.id.necropost;
            ConstraintLayout necropost = rootView.findViewById(id);
            if (necropost == null) {
                break missingId;
            }

            id = R.id.necrovoseop;
            VideoView necrovoseop = rootView.findViewById(id);
            if (necrovoseop == null) {
                break missingId;
            }

            id = R.id.plef;
            TextView plef = rootView.findViewById(id);
            if (plef == null) {
                break missingId;
            }

            id = R.id.pref;
            TextView pref = rootView.findViewById(id);
            if (pref == null) {
                break missingId;
            }

            id = R.id.textcgff;
            TextView textcgff = rootView.findViewById(id);
            if (textcgff == null) {
                break missingId;
            }

            // The cast throws ClassCastException when bind is handed a view that is not a
            // ConstraintLayout, even though all eight children were found.
            return new NecrologRBinding((ConstraintLayout) rootView, agsyda, animatedclicked, asasaj4999d00,
                    necropost, necrovoseop, plef, pref, textcgff);
        }
        // Reached only through a break, when id is the first required view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
