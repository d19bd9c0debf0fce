/*
 * Starts WillinGnesS1564 under Robolectric and checks the Eminemchik fragment held in
 * containerBlow: its video, image and price text, its two links, and what a click on
 * animatedclicked leads to. Each test sets the billing state through PaidStore before start, and
 * PaidStore.reset runs after every test. When topoliniypukh is owned or bought, no fragment is
 * left, containerBlow is GONE, and after a progress wait of about three seconds the activity opens
 * Exami111nAti00on and finishes.
 */
package sasuke.thunderou.skirt

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import com.android.billingclient.api.PaidStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sasuke.thunderou.skirt.countDown.Eminemchik
import sasuke.thunderou.skirt.countDown.WillinGnesS1564
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    @After
    fun unpaidAgain() = PaidStore.reset()

    /**
     * setup() takes the activity through create, start and resume; idle() then runs work posted to
     * the main looper, such as billing callbacks, so the paywall decision is made when this
     * returns.
     */
    private fun start(): WillinGnesS1564 {
        val activity = Robolectric.buildActivity(WillinGnesS1564::class.java).setup().get()
        looper.idle()
        return activity
    }

    /**
     * Null when containerBlow holds no fragment, as once the subscription is owned.
     */
    private fun paywall(activity: WillinGnesS1564) =
        activity.supportFragmentManager.findFragmentById(R.id.containerBlow) as Eminemchik?

    @Test
    fun unpaidStartShowsPaywallWithStorePriceAndCancelledFlowKeepsIt() {
        val activity = start()
        val paywall = paywall(activity)!!
        val video = paywall.requireView().findViewById<VideoView>(R.id.necrovoseop)
        // The video plays a raw resource of the app package, addressed by its resource id.
        assertEquals("android.resource://sasuke.thunderou.skirt/${R.raw.s1lafcutv}", shadowOf(video).videoURIString)
        val smile = paywall.requireView().findViewById<ImageView>(R.id.agsyda)
        // The drawable may not be set on the first pass, so the test settles until it is.
        settleUntil { smile.drawable != null }
        assertNotNull(smile.drawable)
        // The weekly price the store reported for the product must appear inside the sentence.
        assertEquals("Unlock every skin for \$2.99 a week",
            paywall.requireView().findViewById<TextView>(R.id.textcgff).text.toString())

        // With no purchase set up, the flow ends cancelled; four seconds outlasts the splash wait,
        // yet the paywall must stay and no activity may start.
        paywall.requireView().findViewById<View>(R.id.animatedclicked).performClick()
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.containerBlow).visibility)
        assertTrue(paywall(activity)!!.isAdded)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun subscribeWithoutPriceToastsSkuError() {
        // With the product unlisted the store gives no price for it, so the click must toast
        // instead of launching a flow.
        PaidStore.unlist("topoliniypukh")
        val paywall = paywall(start())!!
        paywall.requireView().findViewById<View>(R.id.animatedclicked).performClick()
        assertEquals("Sku error. Check Subscription details", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun linksOpenTheirAddresses() {
        val activity = start()
        val view = paywall(activity)!!.requireView()
        view.findViewById<View>(R.id.pref).performClick()
        // nextStartedActivity removes the intent it returns, so reading it after each click pairs
        // each click with its own intent.
        val privacy = shadowOf(activity).nextStartedActivity
        view.findViewById<View>(R.id.plef).performClick()
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(activity.getString(R.string.openlink2), privacy.dataString)
        assertEquals(activity.getString(R.string.openlink1), terms.dataString)
    }

    @Test
    fun ownedSubscriptionSkipsPaywallAndSplashOpensList() {
        // Owning some other product doesn't count, so the paywall still shows.
        PaidStore.own("some.other.product")
        assertTrue(paywall(start()) != null)

        PaidStore.own("topoliniypukh")
        val activity = start()
        assertNull(paywall(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.containerBlow).visibility)
        // At 1.5 s of the wait the bar should be about halfway, between 30 and 70, and the
        // activity not yet finishing.
        looper.idleFor(Duration.ofMillis(1500))
        val progress = activity.findViewById<ProgressBar>(R.id.pbb).progress
        assertTrue("progress $progress", progress in 30..70)
        assertFalse(activity.isFinishing)

        // 1.5 s plus 1.6 s, 3.1 s in all, passes the end of the wait, so the list is started.
        looper.idleFor(Duration.ofMillis(1600))
        assertEquals(Exami111nAti00on::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun purchaseInFlowIsAcknowledgedAndRemovesPaywall() {
        // The flow now buys; one idle must acknowledge the purchase and remove the paywall.
        PaidStore.buyInFlow()
        val activity = start()
        paywall(activity)!!.requireView().findViewById<View>(R.id.animatedclicked).performClick()
        looper.idle()
        assertNull(paywall(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.containerBlow).visibility)

        // The same 3.1 s wait as for an owned subscription ends in the list.
        looper.idleFor(Duration.ofMillis(3100))
        assertEquals(Exami111nAti00on::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
