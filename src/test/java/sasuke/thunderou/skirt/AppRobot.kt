package sasuke.thunderou.skirt

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import sasuke.thunderou.skirt.detailsUI.CringeDetails
import java.time.Duration

/** Robolectric gives each test new app files but keeps statics: drop the database the last test opened. */
fun forgetDatabase() {
    val field = CringeSkinsDatabaseClass::class.java.getDeclaredField("cringeSkinsInstanceOfObjectClass")
    field.isAccessible = true
    (field.get(null) as CringeSkinsDatabaseClass?)?.close()
    field.set(null, null)
}

/** Runs the main looper a little: layout passes and pending data bindings. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

/** Work on other threads (list diffs, Room's LiveData, Glide) posts back to the main looper: runs it until [done], at most 5 s. */
fun settleUntil(done: () -> Boolean) {
    for (i in 0 until 250) {
        settle()
        if (done()) return
        Thread.sleep(20)
    }
}

/** Waits for the grid (ListAdapter diffs on its own threads) to show the expected names. */
fun Exami111nAti00on.assertNames(expected: List<String>) {
    val names = { grid.adapter!!.let { it as Exami111nAti00on.NecroSkinsListAdapter }.currentList.map { it.cringeResource } }
    settleUntil { names() == expected }
    settle()
    assertEquals(expected, names())
}

/** Opens the skin list as the splash does. */
fun openList(): Exami111nAti00on =
    Robolectric.buildActivity(Exami111nAti00on::class.java).setup().get().also { settle() }

val Exami111nAti00on.grid: RecyclerView get() = findViewById(R.id.viewRecycler)

fun Exami111nAti00on.row(position: Int): View = grid.findViewHolderForAdapterPosition(position)!!.itemView

/** Taps a row: the details screen comes over the list. */
fun Exami111nAti00on.openDetails(position: Int): CringeDetails {
    row(position).performClick()
    settle()
    return supportFragmentManager.findFragmentById(R.id.mainScreenView) as CringeDetails
}

val Exami111nAti00on.dao get() = CringeSkinsDatabaseClass.getDatabase(this).cringeDao()

/** The drawable resource an ImageView shows. */
fun ImageView.shown(): Int = shadowOf(drawable).createdFromResId
