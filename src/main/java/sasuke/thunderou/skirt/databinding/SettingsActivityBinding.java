/*
 * Binds R.layout.settings_activity, whose LinearLayout root holds one FrameLayout with the id
 * settings. Because there is only one child, bind uses no labeled block: it checks that single
 * lookup directly and throws before the cast if the lookup fails.
 */
package sasuke.thunderou.skirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sasuke.thunderou.skirt.R;

public final class SettingsActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout settings;

    private SettingsActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout settings) {
        this.rootView = rootView;
        this.settings = settings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_activity, parent, false);
        // The parent is used only when attachToParent is true, and then it must be non-null for
        // addView to succeed.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsActivityBinding bind(@NonNull View rootView) {
        int id = R.id.settings;
        FrameLayout settings = rootView.findViewById(id);
        if (settings == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Any view whose subtree contains the settings id passes the check above, but the cast
        // then throws ClassCastException unless that view is a LinearLayout.
        return new SettingsActivityBinding((LinearLayout) rootView, settings);
    }
}
