package sasuke.thunderou.skirt.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import java.io.InputStream

@BindingAdapter("app:image")
fun setImage(imageView: ImageView, nekoSkinNecroData: NekoSkinNecroData){


    // cringeImage is a file name relative to the assets folder living.
    val d: InputStream = imageView.context.assets.open("living/"+nekoSkinNecroData.cringeImage)
    val du = Drawable.createFromStream(d, null)
    imageView.setImageDrawable(du)}
