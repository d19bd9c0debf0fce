package sasuke.thunderou.skirt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sasuke.thunderou.skirt.BR;
import sasuke.thunderou.skirt.R;
import sasuke.thunderou.skirt.binding.NekoSkinNecroData;

/**
 * Holds the views of R.layout.fragment_cringe_details and binds cringe to them: the preview
 * through "app:image" and the like icon tup from cringeLike.
 */
public class FragmentCringeDetailsBinding extends ViewDataBinding {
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

    @Nullable
    private NekoSkinNecroData mCringe;

    // bit 0: cringe changed, bit 1: everything invalidated.
    private long mDirtyFlags = -1;

    public FragmentCringeDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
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
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public void setCringe(@Nullable NekoSkinNecroData cringe) {
        this.mCringe = cringe;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cringe);
        super.requestRebind();
    }

    @Nullable
    public NekoSkinNecroData getCringe() {
        return mCringe;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.cringe) {
            setCringe((NekoSkinNecroData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CapeSkinBinding.bindSkin(skinImage, tup, mCringe);
        }
    }
}
