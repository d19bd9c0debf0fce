/*
 * Binding adapter for app:image: it opens the item's cringeImage file under the assets living/
 * folder and shows it in the view.
 */
package sasuke.thunderou.skirt.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import java.io.InputStream

@BindingAdapter("app:image")
fun setImage(imageView: ImageView, nekoSkinNecroData: NekoSkinNecroData){


    val stream: InputStream = imageView.context.assets.open("living/"+nekoSkinNecroData.cringeImage)
    // use closes the stream even if decoding throws.
    val drawable = stream.use { Drawable.createFromStream(it, null) }
    imageView.setImageDrawable(drawable)}
