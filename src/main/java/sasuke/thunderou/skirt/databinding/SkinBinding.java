/*
 * This is the shared base of the two skin bindings. Each subclass finds its views and names the
 * variable id, while this class stores the skin, tracks dirty bits and draws. setSkin or
 * setVariable stores the value and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and, if any were set and a skin is present, loads the image and picks the
 * liked or unliked drawable.
 */
package sasuke.thunderou.skirt.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sasuke.thunderou.skirt.R;
import sasuke.thunderou.skirt.binding.BindAdapterKt;
import sasuke.thunderou.skirt.binding.NekoSkinNecroData;

/**
 * What the two skin layouts bind: one NekoSkinNecroData variable, shown in a preview through
 * "app:image" and in a like icon from cringeLike.
 */
abstract class SkinBinding extends ViewDataBinding {
    private final int variableId;

    @Nullable
    NekoSkinNecroData mSkin;

    // bit 0: the variable changed, bit 1: everything invalidated.
    private long mDirtyFlags = -1;

    SkinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int variableId) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        this.variableId = variableId;
    }

    abstract ImageView preview();

    abstract ImageView likeIcon();

    void setSkin(@Nullable NekoSkinNecroData skin) {
        this.mSkin = skin;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == this.variableId) {
            setSkin((NekoSkinNecroData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 1 alone is enough because executeBindings tests bits 0
            // and 1 together with the 0x3 mask.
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
        NekoSkinNecroData skin = mSkin;
        // With a null skin nothing is drawn, so the views keep whatever they showed before.
        if ((dirtyFlags & 0x3L) != 0 && skin != null) {
            BindAdapterKt.setImage(preview(), skin);
            likeIcon().setImageResource(skin.getCringeLike() ? R.drawable.liked : R.drawable.unliked);
        }
    }
}
