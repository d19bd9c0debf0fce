/*
 * Gates the app behind a subscription, using the Play Billing client. onCreate shows the loading
 * layout and connects the client. When setup succeeds, the cached subscription purchases are
 * checked. An active one hides the container and goes straight to the splash animation. Otherwise
 * an Eminemchik fragment is placed in the container and the product's SkuDetails are fetched into
 * skuLDa. lttremor starts the purchase flow, onPurchasesUpdated acknowledges a completed purchase,
 * and an OK acknowledgement removes the fragment before running the same splash step.
 */
package sasuke.thunderou.skirt.countDown

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import sasuke.thunderou.skirt.R

class WillinGnesS1564 : AppCompatActivity(), AcknowledgePurchaseResponseListener {

    /**
     * Built and connected in sackVoyage, which onCreate calls before anything else uses this
     * client.
     */
    private lateinit var moldovaCool: BillingClient
    /**
     * Subscription product id compared against every purchase and SKU result below.
     */
    val hotJune = "topoliniypukh"
    /**
     * Receives the product's SkuDetails, posted from the billing callback rather than set, so it
     * can be updated off the main thread.
     */
    val skuLDa = MutableLiveData<SkuDetails?>()
    /**
     * Only assigned by fragmentHello, so frgmentGoodBy must not run before it.
     */
    private lateinit var helloFrgmnt:Eminemchik

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading)

        sackVoyage()
    }
     private lateinit var chumovoi: BillingClientStateListener
     private lateinit var jurnalism: PurchasesUpdatedListener

    private fun jumpastert(){

        findViewById<FrameLayout>(R.id.containerBlow).visibility = View.GONE
        ssak()
    }


        private fun requestHistoryDetails() {
            // Reads the purchases already cached by the client, which is only valid once setup has
            // finished with OK.
            val response = moldovaCool.queryPurchases(
                BillingClient.SkuType.SUBS
            )
            var ten = false
            response.purchasesList?.forEach {
                // A pending purchase or a different product does not count, so only a completed
                // purchase of this id skips the offer.
                if (it.sku==hotJune && it.purchaseState == Purchase.PurchaseState.PURCHASED){
                    ten = true
                }
            }
        if (ten){
            findViewById<FrameLayout>(R.id.containerBlow).visibility = View.GONE
           ssak()
        }else{
            // The offer fragment is shown before the price query returns, so it is in place while
            // skuLDa is still empty.
            fragmentHello()
            moldovaCool.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder()
                    .setType(BillingClient.SkuType.SUBS)
                    .setSkusList(listOf(hotJune))
                    .build(),
                object : SkuDetailsResponseListener {
                    override fun onSkuDetailsResponse(
                        skudetRsCode: BillingResult,
                        skuDetRespList: MutableList<SkuDetails>?
                    ) {
                        // Any non-OK result is dropped, leaving skuLDa unchanged.
                        when (skudetRsCode.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {

                                skuDetRespList?.forEach {
                                    if (it.sku==hotJune){
                                        skuLDa.postValue(it)
                                    }
                                }

                            }

                        }
                    }
                }

            )
        }
    }



    /**
     * Wraps a purchase token for acknowledgePurchase.
     */
    private fun newAK47(token:String)= AcknowledgePurchaseParams.newBuilder()
        .setPurchaseToken(token)
        .build()


    private fun sackVoyage(){

        chumovoi = object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // All purchase checks start here, so nothing is queried until the
                        // connection is ready.
                        requestHistoryDetails()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {

            }
        }


        jurnalism = object : PurchasesUpdatedListener {

            // пользователь купил подписку (либо любую другую покупку)
            override fun onPurchasesUpdated(jr: BillingResult, list: MutableList<Purchase>?) {

                when (jr.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {

                        list?.forEach {

                            // Each matching completed purchase is acknowledged, and the result
                            // comes back to onAcknowledgePurchaseResponse on this activity.
                            if (it.sku == hotJune && it.purchaseState == Purchase.PurchaseState.PURCHASED) {

                                moldovaCool.acknowledgePurchase(newAK47(it.purchaseToken), this@WillinGnesS1564)
                            }
                        }
                    }
                }
            }
        }

        // The purchase listener must be attached at build time; enablePendingPurchases is required
        // by the billing library before build.
        moldovaCool = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(jurnalism)
            .build()

        // Asynchronous; the rest of the flow continues in chumovoi's callback.
        moldovaCool.startConnection(chumovoi)
    }

    private fun ssak(){

        SplashScreen.loadAnimation(this)

    }

private fun fragmentHello(){
    helloFrgmnt = Eminemchik()
    val  fm =supportFragmentManager.beginTransaction()
    fm.add(R.id.containerBlow, helloFrgmnt).commit()

}
    private fun frgmentGoodBy(){
        val fm = supportFragmentManager.beginTransaction()
        fm.remove(helloFrgmnt).commit()
        findViewById<FrameLayout>(R.id.containerBlow).visibility = View.GONE

    }
    /**
     * Only an OK result lets the user through; other codes leave the offer fragment on screen.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        when(billingResult.responseCode){
            BillingClient.BillingResponseCode.OK->{
                frgmentGoodBy()
               ssak()
            }
        }
    }
    /**
     * Purchase results arrive in jurnalism, not as a return value.
     */
    fun lttremor(sd: SkuDetails) {

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(sd)
            .build()

        moldovaCool.launchBillingFlow(this, billingFlowParams)

    }
}
