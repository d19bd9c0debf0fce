package androidx.databinding;

import android.view.View;

import sasuke.thunderou.skirt.R;
import sasuke.thunderou.skirt.databinding.CapeSkinBinding;
import sasuke.thunderou.skirt.databinding.FragmentCringeDetailsBinding;

/**
 * Loaded by DataBindingUtil under this name: maps the app's data-binding layouts to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String[] BR_KEYS = {"_all", "adapter", "cringe", "cringeItem"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.cape_skin) {
      return new CapeSkinBinding(component, view);
    }
    if (layoutId == R.layout.fragment_cringe_details) {
      return new FragmentCringeDetailsBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No merge layouts: every binding layout has a single root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The layouts carry no "layout/..." tags; bindings are found through the layout id instead.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return id >= 0 && id < BR_KEYS.length ? BR_KEYS[id] : null;
  }
}
