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
import sasuke.thunderou.skirt.binding.BindAdapterKt;
import sasuke.thunderou.skirt.binding.NekoSkinNecroData;

/**
 * Holds the views of R.layout.cape_skin, one cell of the skin grid, and binds cringeItem to them:
 * the preview through "app:image" and the like icon from cringeLike.
 */
public class CapeSkinBinding extends ViewDataBinding {
    @NonNull
    public final ImageView skinImage;

    @NonNull
    public final ImageView thumbUp;

    @Nullable
    private NekoSkinNecroData mCringeItem;

    // bit 0: cringeItem changed, bit 1: everything invalidated.
    private long mDirtyFlags = -1;

    public CapeSkinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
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
        this.mCringeItem = cringeItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cringeItem);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.cringeItem) {
            setCringeItem((NekoSkinNecroData) variable);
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
            bindSkin(skinImage, thumbUp, mCringeItem);
        }
    }

    /** The two bindings of a skin: preview ("app:image") and like icon (cringeLike). */
    static void bindSkin(ImageView image, ImageView like, @Nullable NekoSkinNecroData skin) {
        if (skin != null) {
            BindAdapterKt.setImage(image, skin);
            like.setImageResource(skin.getCringeLike() ? R.drawable.liked : R.drawable.unliked);
        }
    }
}
