package sasuke.thunderou.skirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sasuke.thunderou.skirt.BR;
import sasuke.thunderou.skirt.R;
import sasuke.thunderou.skirt.binding.NekoSkinNecroData;

/**
 * Holds the views of R.layout.cape_skin, one cell of the skin grid, and binds cringeItem to them:
 * the preview through "app:image" and the like icon from cringeLike.
 */
public class CapeSkinBinding extends SkinBinding {
    @NonNull
    public final ImageView skinImage;

    @NonNull
    public final ImageView thumbUp;

    public CapeSkinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, BR.cringeItem);
        int id;
        // id always holds the last ID looked up, so a break reports the first missing view.
        missingId: {
            id = R.id.skinImage;
            skinImage = root.findViewById(id);
            if (skinImage == null) {
                break missingId;
            }

            id = R.id.thumbUp;
            thumbUp = root.findViewById(id);
            if (thumbUp == null) {
                break missingId;
            }

            // The tag lets DataBindingUtil.bind(root) find this binding again.
            setRootTag(root);
            invalidateAll();
            return;
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CapeSkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.<CapeSkinBinding>inflateInternal(inflater, R.layout.cape_skin, parent,
                attachToParent, null);
    }

    public void setCringeItem(@Nullable NekoSkinNecroData cringeItem) {
        setSkin(cringeItem);
    }

    @Override
    ImageView preview() {
        return skinImage;
    }

    @Override
    ImageView likeIcon() {
        return thumbUp;
    }
}
