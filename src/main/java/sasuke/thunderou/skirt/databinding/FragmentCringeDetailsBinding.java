/*
 * Binds one NekoSkinNecroData to the details screen. The value is set through setCringe under the
 * BR.cringe id. SkinBinding does the dirty tracking and rebinding, and this class finds the five
 * views and hands back the preview and like icon to draw into. The constructor looks up every view
 * before tagging the root and queuing a full rebind, so a layout missing any of them fails at
 * construction.
 */
package sasuke.thunderou.skirt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sasuke.thunderou.skirt.BR;
import sasuke.thunderou.skirt.R;
import sasuke.thunderou.skirt.binding.NekoSkinNecroData;

/**
 * Holds the views of R.layout.fragment_cringe_details and binds cringe to them: the preview
 * through "app:image" and the like icon tup from cringeLike.
 */
public class FragmentCringeDetailsBinding extends SkinBinding {
    @NonNull
    public final ImageView skinImage;

    @NonNull
    public final ImageView tup;

    @NonNull
    public final Button extToMine;

    @NonNull
    public final Button extToGall;

    @NonNull
    public final Button toMain;

    public FragmentCringeDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing BR.cringe makes setVariable accept only that id; any other id returns false and
        // leaves the views untouched.
        super(bindingComponent, root, BR.cringe);
        int id;
        // id always holds the last ID looked up, so a break reports the first missing view.
        missingId: {
            id = R.id.skinImage;
            skinImage = root.findViewById(id);
            if (skinImage == null) {
                break missingId;
            }

            id = R.id.tup;
            tup = root.findViewById(id);
            if (tup == null) {
                break missingId;
            }

            id = R.id.extToMine;
            extToMine = root.findViewById(id);
            if (extToMine == null) {
                break missingId;
            }

            id = R.id.extToGall;
            extToGall = root.findViewById(id);
            if (extToGall == null) {
                break missingId;
            }

            id = R.id.toMain;
            toMain = root.findViewById(id);
            if (toMain == null) {
                break missingId;
            }

            setRootTag(root);
            invalidateAll();
            return;
        }
        // getResourceName turns the id of the first missing view into its full resource name for
        // the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public void setCringe(@Nullable NekoSkinNecroData cringe) {
        setSkin(cringe);
    }

    @Nullable
    public NekoSkinNecroData getCringe() {
        // Null until setCringe or setVariable stores a skin, and null again after a null is
        // passed.
        return mSkin;
    }

    @Override
    ImageView preview() {
        return skinImage;
    }

    @Override
    ImageView likeIcon() {
        return tup;
    }
}
