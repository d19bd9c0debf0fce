/*
 * These Robolectric tests cover the Room database. One checks that inserts, updates and the
 * one-shot and LiveData queries agree. The other checks that concurrent first calls to getDatabase
 * share one instance. Each test starts by dropping the singleton, and live values are gathered by
 * forever-observers.
 */
package sasuke.thunderou.skirt

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sasuke.thunderou.skirt.binding.NekoSkinNecroData
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    @Before
    fun newDatabase() = forgetDatabase()

    /** Room's LiveData queries on its own threads: waits for the values to reach [count]. */
    private fun <T> awaitCount(seen: List<T>, count: Int) {
        settleUntil { seen.size >= count }
        // settleUntil gives up silently after its time limit, so this assert is what fails a test
        // whose values never arrived. It also fails on emissions beyond count.
        assertEquals(count, seen.size)
    }

    @Test
    fun daoStoresUpdatesAndLiveQueriesFollowWrites() {
        val app = RuntimeEnvironment.getApplication()
        val database = CringeSkinsDatabaseClass.getDatabase(app)
        assertSame(database, CringeSkinsDatabaseClass.getDatabase(app))
        val dao = database.cringeDao()
        val bee = NekoSkinNecroData(1, "bee.png", "bee_skin.png", false)
        dao.insertSomeCringe(bee)
        dao.insertSomeCringe(NekoSkinNecroData(2, "ant.png", "ant_skin.png", true))
        // A stored id is ignored on insert: the first row stays.
        dao.insertSomeCringe(NekoSkinNecroData(1, "cat.png", "cat_skin.png", true))

        // Sorted by cringeImage, so ant comes before bee though it was inserted second; the
        // ignored cat insert adds no third row.
        assertEquals(listOf("ant.png", "bee.png"), dao.getAll().map { it.cringeImage })
        assertEquals(listOf("ant.png"), dao.getAllLiked().map { it.cringeImage })

        val all = mutableListOf<List<NekoSkinNecroData>>()
        val liked = mutableListOf<List<NekoSkinNecroData>>()
        dao.getAllLive().observeForever { all.add(it) }
        dao.getFavLive().observeForever { liked.add(it) }
        awaitCount(all, 1)
        awaitCount(liked, 1)
        assertEquals(listOf("ant.png"), liked[0].map { it.cringeImage })

        // bee is the object first inserted, so updateCringe finds its row by cringeId 1 and
        // changes only the like flag.
        bee.cringeLike = true
        dao.updateCringe(bee)
        awaitCount(all, 2)
        awaitCount(liked, 2)
        assertEquals(listOf("ant.png", "bee.png"), liked[1].map { it.cringeImage })
        assertEquals(listOf(true, true), all[1].map { it.cringeLike })
        assertEquals(listOf(bee), dao.getAll().filter { it.cringeId == 1 })
    }

    @Test
    fun firstCallsFromManyThreadsShareOneDatabase() {
        val app = RuntimeEnvironment.getApplication()
        val start = CountDownLatch(1)
        val pool = Executors.newFixedThreadPool(8)
        // Every task blocks on the latch, so all eight reach getDatabase as close together as the
        // pool allows.
        val calls = (1..8).map { pool.submit(Callable { start.await(); CringeSkinsDatabaseClass.getDatabase(app) }) }
        start.countDown()
        // The set has one element only if every thread got the same instance, and the final assert
        // also compares it with a later call.
        val databases = calls.map { it.get(10, TimeUnit.SECONDS) }.toSet()
        pool.shutdown()
        assertEquals(setOf(CringeSkinsDatabaseClass.getDatabase(app)), databases)
    }
}
