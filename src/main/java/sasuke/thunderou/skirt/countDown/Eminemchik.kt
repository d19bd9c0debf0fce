/*
 * Shows a screen with an animated image, a looping bundled video and a purchase button whose label
 * and action depend on the host activity's SKU LiveData. Until a non-null SkuDetails arrives,
 * tapping the button only shows an error toast. Once one arrives, its price fills the label and a
 * tap passes that SKU to the host's lttremor. Two text views open URIs from string resources with
 * ACTION_VIEW.
 */
package sasuke.thunderou.skirt.countDown

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.android.billingclient.api.SkuDetails
import com.bumptech.glide.Glide
import sasuke.thunderou.skirt.R

class Eminemchik: Fragment()
{
    override fun onCreateView(inflater: LayoutInflater , container: ViewGroup? , savedInstanceState: Bundle?) : View? {
        return inflater.inflate(R.layout.necrolog_r , container , false)
    }


    override fun onViewCreated(view: View , savedInstanceState: Bundle?) {
        super.onViewCreated(view , savedInstanceState)
        // Runs before the observer is registered, so the SKU listener set later replaces this
        // placeholder toast and not the other way round.
        clicksEnabled()
        playRock()
        observeNewSkuForPrice()
    }

    /**
     * The host must be WillinGnesS1564 or the cast throws, and observing with viewLifecycleOwner
     * stops callbacks once the view is destroyed.
     */
    private fun observeNewSkuForPrice() {
        (activity as WillinGnesS1564).skuLDa.observe(
            viewLifecycleOwner ,
            Observer<SkuDetails?> { skuDetails ->
                if (skuDetails != null) {

                    // Every occurrence of the treu37 string inside the ettc template is replaced
                    // by the formatted price.
                    requireView().findViewById<TextView>(R.id.textcgff).text =
                        getString(R.string.ettc).replace(getString(R.string.treu37) , skuDetails.price)

                    requireView().findViewById<RelativeLayout>(R.id.animatedclicked).setOnClickListener {
                        (activity as WillinGnesS1564).lttremor(skuDetails)
                    }

                }
            })
    }


    private fun clicksEnabled(){
        requireView().findViewById<RelativeLayout>(R.id.animatedclicked).setOnClickListener{
            Toast.makeText(requireContext() , "Sku error. Check Subscription details" , Toast.LENGTH_SHORT).show()
        }
        requireView().findViewById<TextView>(R.id.pref).setOnClickListener{
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(getString(R.string.openlink2))
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        requireView().findViewById<TextView>(R.id.plef).setOnClickListener{
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(getString(R.string.openlink1))
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    private fun playRock(){
        Glide
            .with(requireContext())
            .load(R.drawable.greensmile)
            .into(requireView().findViewById<ImageView>(R.id.agsyda))
        requireView().findViewById<VideoView>(R.id.necrovoseop).apply {

            setVideoURI(Uri.parse("android.resource://" + requireContext().getPackageName() + "/" + (R.raw.s1lafcutv)))

            setOnPreparedListener { mp ->
                mp.start()
                mp.isLooping = true
            }
        }
    }
}
