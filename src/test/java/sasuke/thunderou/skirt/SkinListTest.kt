/*
 * Robolectric tests of the Exami111nAti00on list: seeding its database on first open, the like
 * icon on each row, the mod and favourites tabs, and the CringeDetails fragment opened from a row.
 * Each test begins with a forgotten database, opens the list, clicks views and checks both the
 * screen and the rows stored through the activity's dao. Reopening the list and recreating the
 * activity show that likes live in the database, not in the views.
 */
package sasuke.thunderou.skirt

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sasuke.thunderou.skirt.detailsUI.CringeDetails

@RunWith(RobolectricTestRunner::class)
class SkinListTest {
    /**
     * The three images seeded on first open, in stored and shown order; each serves as both
     * cringeResource and cringeImage.
     */
    private val skins = listOf("skin_blue.png", "skin_orange.png", "skin_purple.png")

    /**
     * Runs before each test so one test's seeding and likes never reach the next.
     */
    @Before
    fun newDatabase() = forgetDatabase()

    /**
     * Like icon of the row at position in the tab now shown.
     */
    private fun Exami111nAti00on.likeIcon(position: Int) = row(position).findViewById<ImageView>(R.id.thumbUp)

    @Test
    fun firstOpenSeedsOnceAndShowsEverySkin() {
        val list = openList()
        val stored = list.dao.getAll()
        assertEquals(skins, stored.map { it.cringeResource })
        assertEquals(skins, stored.map { it.cringeImage })
        list.assertNames(skins)
        for (position in skins.indices) {
            assertNotNull(list.row(position).findViewById<ImageView>(R.id.skinImage).drawable)
            // Every seeded skin starts unliked.
            assertEquals(R.drawable.unliked, list.likeIcon(position).shown())
        }

        // A second open must not seed again: still three rows.
        openList().assertNames(skins)
        assertEquals(3, list.dao.getAll().size)
    }

    @Test
    fun likeIconTogglesStoredLikeAndReopenShowsIt() {
        val list = openList()
        // Clicking the middle row's icon stores a like for skin_orange only.
        list.likeIcon(1).performClick()
        assertEquals(R.drawable.liked, list.likeIcon(1).shown())
        assertEquals(listOf("skin_orange.png"), list.dao.getAllLiked().map { it.cringeResource })

        // A fresh activity reads the like back from the database.
        val again = openList()
        assertEquals(R.drawable.liked, again.likeIcon(1).shown())
        assertEquals(R.drawable.unliked, again.likeIcon(0).shown())
        // A second click removes the like, leaving no liked rows.
        again.likeIcon(1).performClick()
        assertEquals(R.drawable.unliked, again.likeIcon(1).shown())
        assertEquals(emptyList<Any>(), again.dao.getAllLiked())
    }

    @Test
    fun favouritesTabShowsLikedOnlyAndMarksActiveTab() {
        val list = openList()
        list.likeIcon(0).performClick()
        list.likeIcon(2).performClick()
        val mod = list.findViewById<TextView>(R.id.top_panel_text_mod_button_text)
        val favourites = list.findViewById<TextView>(R.id.top_panel_favorite_button_text)
        val active = list.getColor(R.color.active_text_color)
        val inactive = list.getColor(R.color.inactive_text_coloe)

        // Favourites lists only liked skins, here positions 0 and 2, blue and purple; the active
        // tab gets the navigation_outline background and active colour, the other loses its
        // background.
        favourites.performClick()
        list.assertNames(listOf("skin_blue.png", "skin_purple.png"))
        assertEquals(R.drawable.navigation_outline, shadowOf(favourites.background).createdFromResId)
        assertEquals(active, favourites.currentTextColor)
        assertNull(mod.background)
        assertEquals(inactive, mod.currentTextColor)

        // In favourites position 0 is blue; unliking it drops it from the tab at once, leaving
        // purple.
        list.likeIcon(0).performClick()
        list.assertNames(listOf("skin_purple.png"))
        assertEquals(listOf("skin_purple.png"), list.dao.getAllLiked().map { it.cringeResource })

        // Back on mod all three show again and the tab styling swaps.
        mod.performClick()
        list.assertNames(skins)
        assertEquals(R.drawable.navigation_outline, shadowOf(mod.background).createdFromResId)
        assertEquals(active, mod.currentTextColor)
        assertNull(favourites.background)
        assertEquals(inactive, favourites.currentTextColor)
    }

    @Test
    fun detailsShowSkinAndTheirLikeFollowsInBothTabs() {
        val list = openList()
        // Opening details adds one back stack entry and shows the skin of row 1.
        val details = list.openDetails(1)
        assertEquals(1, list.supportFragmentManager.backStackEntryCount)
        assertEquals(list.dao.getAll()[1].cringeResource, details.cringeDetailsBinding.cringe!!.cringeResource)
        assertNotNull(details.cringeDetailsBinding.skinImage.drawable)
        assertEquals(R.drawable.unliked, details.cringeDetailsBinding.tup.shown())
        // Opening details asks for write and then read external storage.
        assertEquals(
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            shadowOf(list).lastRequestedPermission.requestedPermissions.toList())

        // A like from details reaches the database and the row icon in the list beneath.
        details.cringeDetailsBinding.tup.performClick()
        settle()
        assertEquals(R.drawable.liked, details.cringeDetailsBinding.tup.shown())
        assertEquals(listOf("skin_orange.png"), list.dao.getAllLiked().map { it.cringeResource })
        assertEquals(R.drawable.liked, list.likeIcon(1).shown())

        // toMain pops the details entry, leaving mainScreenView empty.
        details.cringeDetailsBinding.toMain.performClick()
        settle()
        assertEquals(0, list.supportFragmentManager.backStackEntryCount)
        assertNull(list.supportFragmentManager.findFragmentById(R.id.mainScreenView))

        // In favourites only orange is listed; unliking it from its details empties the tab.
        list.findViewById<View>(R.id.top_panel_favorite_button_text).performClick()
        list.assertNames(listOf("skin_orange.png"))
        list.openDetails(0).cringeDetailsBinding.tup.performClick()
        settle()
        list.assertNames(emptyList<String>())
    }

    @Test
    fun detailsComeBackWithTheirSkinAfterRecreation() {
        // Builds its own controller, since recreate() needs one.
        val screen = Robolectric.buildActivity(Exami111nAti00on::class.java).setup()
        settle()
        screen.get().openDetails(1).cringeDetailsBinding.tup.performClick()
        // recreate destroys and rebuilds the activity; the restored details fragment must still
        // show orange and its like.
        screen.recreate()
        settle()
        val list = screen.get()
        val details = list.supportFragmentManager.findFragmentById(R.id.mainScreenView) as CringeDetails
        assertEquals("skin_orange.png", details.cringeDetailsBinding.cringe!!.cringeResource)
        assertEquals(R.drawable.liked, details.cringeDetailsBinding.tup.shown())
        // Unliking after recreation still writes through to the database.
        details.cringeDetailsBinding.tup.performClick()
        settle()
        assertEquals(R.drawable.unliked, details.cringeDetailsBinding.tup.shown())
        assertEquals(emptyList<Any>(), list.dao.getAllLiked())
    }
}
