package androidx.databinding;

/**
 * The component that ViewDataBinding takes. The app's only binding adapter (BindAdapter's setImage)
 * is static, so no adapter instance has to be handed out here.
 */
public interface DataBindingComponent {
}
