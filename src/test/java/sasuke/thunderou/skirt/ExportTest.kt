/*
 * These Robolectric tests cover the details screen's two export buttons, each run on the first
 * skin of a freshly opened list. With the game package installed, export must write a pack folder
 * and a zipped .mcpack with matching contents and open it through a content URI. Without it, a
 * store page opens and no pack is written. The gallery button must add one PNG to Downloads and
 * show two toasts.
 */
package sasuke.thunderou.skirt

import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.provider.MediaStore
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class ExportTest {
    @Before
    fun newDatabase() = forgetDatabase()

    /**
     * Returns the list activity paired with the details fragment of row 0, which these tests
     * expect to be the skin_blue asset.
     */
    private fun detailsOfFirstSkin() = openList().let { it to it.openDetails(0) }

    @Test
    fun exportToGameWritesPackAndOpensItThroughFileProvider() {
        // Registering the package makes the game appear installed, which selects the pack export
        // over the store page.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.mojang.minecraftpe" })
        val (list, details) = detailsOfFirstSkin()
        details.cringeDetailsBinding.extToMine.performClick()

        val skin = list.assets.open("sitting/skin_blue.png").readBytes()
        val folder = File(list.filesDir, "skin_blue")
        assertEquals(setOf("manifest.json", "skins.json", "skin_blue.png"), folder.list()!!.toSet())
        // Each zip entry must equal the folder file of the same name byte for byte, and both must
        // hold the same set of names.
        ZipFile(File(list.filesDir, "skin_blue.mcpack")).use { zip ->
            assertEquals(folder.list()!!.toSet(), zip.entries().toList().map { it.name }.toSet())
            for (name in folder.list()!!) {
                assertArrayEquals(File(folder, name).readBytes(), zip.getInputStream(zip.getEntry(name)).readBytes())
            }
        }
        assertArrayEquals(skin, File(folder, "skin_blue.png").readBytes())
        // The manifest and skins.json both name the pack after the file stem followed by " skin".
        val manifest = JSONObject(File(folder, "manifest.json").readText())
        assertEquals("skin_blue skin", manifest.getJSONObject("header").getString("name"))
        assertEquals("skin_pack", manifest.getJSONArray("modules").getJSONObject(0).getString("type"))
        val skins = JSONObject(File(folder, "skins.json").readText())
        assertEquals("skin_blue.png", skins.getJSONArray("skins").getJSONObject(0).getString("texture"))
        assertEquals("skin_blue skin", skins.getString("serialize_name"))

        val opened = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("content", opened.data!!.scheme)
        assertEquals("sasuke.thunderou.skirt.cringe", opened.data!!.authority)
        // The read grant must be set on the intent for the receiving app to read the pack through
        // the content URI.
        assertTrue(opened.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("skin_blue.mcpack", opened.data!!.lastPathSegment)
    }

    @Test
    fun exportWithoutGameOpensStorePage() {
        val (list, details) = detailsOfFirstSkin()
        details.cringeDetailsBinding.extToMine.performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("play.google.com", opened.data!!.host)
        assertEquals("com.mojang.minecraftpe", opened.data!!.getQueryParameter("id"))
        // The store branch must leave no pack file behind.
        assertTrue(File(list.filesDir, "skin_blue.mcpack").exists().not())
    }

    /**
     * Native graphics mode gives real bitmap decoding, so the width check runs on pixels read back
     * from the saved file.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun saveToGalleryWritesPngIntoDownloads() {
        val (list, details) = detailsOfFirstSkin()
        details.cringeDetailsBinding.extToGall.performClick()

        val downloads = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        list.contentResolver.query(downloads, null, null, null, null)!!.use { saved ->
            assertTrue(saved.moveToFirst())
            assertEquals(1, saved.count)
            assertEquals("skin_blue.png", saved.getString(saved.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)))
            assertEquals("image/png", saved.getString(saved.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)))
            val uri = ContentUris.withAppendedId(downloads, saved.getLong(saved.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)))
            val png = list.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
            assertEquals(64, png.width)
        }
        // "Saved" must appear among the toasts, and a second, later toast must carry the Downloads
        // message.
        assertTrue(ShadowToast.showedToast("Saved"))
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("Saved to downloads", ShadowToast.getTextOfLatestToast())
    }
}
