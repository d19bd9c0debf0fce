/*
 * Builds a .mcpack skin archive from a PNG bundled under the assets folder sitting/ and opens it
 * in another app, or saves that PNG to the public Downloads folder. exportToMine asks
 * InitJsonByTerminator for two JSON bodies. It writes each body with writePackFile into a folder
 * named after the resource without ".png", which also receives a copy of the PNG. zip then packs
 * that folder into filesDir, and a FileProvider URI to the archive is sent with ACTION_VIEW.
 * galleryExport works on its own.
 */
package sasuke.thunderou.skirt.detailsUI

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.content.FileProvider

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import sasuke.thunderou.skirt.InitJsonByTerminator
import sasuke.thunderou.skirt.binding.NekoSkinNecroData

class Export {
    companion object {
        /**
         * Set by every writePackFile call and listed by zip, so zip packs whatever folder the most
         * recent write used.
         */
        lateinit var packDir: File

        /**
         * Example: cringeResource "a.png" gives filesDir/a holding manifest.json, skins.json and
         * a.png, then filesDir/a.mcpack; the steps must stay in this order because zip lists what
         * the writes left behind.
         */
        fun exportToMine(context: Context, nekoSkinNecroData: NekoSkinNecroData) {
            // The flag picks which body createJson returns; true gives the one stored as
            // manifest.json.
            val manifest = InitJsonByTerminator.createJson(true, nekoSkinNecroData.cringeResource)
            val skins = InitJsonByTerminator.createJson(false, nekoSkinNecroData.cringeResource)
            writePackFile(context, manifest, "manifest.json", nekoSkinNecroData.cringeResource.replace(".png", ""), nekoSkinNecroData)
            writePackFile(context, skins, "skins.json", nekoSkinNecroData.cringeResource.replace(".png", ""), nekoSkinNecroData)
            zip(context, nekoSkinNecroData)
            // Builds the same filesDir path that zip wrote the archive to.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".cringe", File(context.filesDir, nekoSkinNecroData.cringeResource.replace(".png", ".mcpack")))
            context.startActivity(Intent(Intent.ACTION_VIEW).setData(uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
        /**
         * Called twice per export, so the PNG copy at the end is rewritten on each call.
         */
        fun writePackFile(context: Context, body: String, fileName: String, folderName: String, skinNecroData: NekoSkinNecroData) {
            // packDir is shared with zip(), which lists this folder, so writePackFile must run for
            // the same resource before zip.
            packDir = File(context.filesDir, folderName)
            try {
                // mkdir returns false instead of throwing when the folder exists, so a repeated
                // export reuses it.
                packDir.mkdir()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            val file = File(packDir, fileName)

            // FileWriter without the append flag replaces any earlier file of this name.
            val writer = FileWriter(file)
            writer.append(body)
            writer.flush()
            writer.close()

            val os = FileOutputStream(packDir.toString() + "/" + skinNecroData.cringeResource)
            // A missing asset throws here, and nothing in this method or in exportToMine catches
            // it.
            val skinStream = context.assets?.open("sitting/" + skinNecroData.cringeResource)
            val buffer = ByteArray(10000)
            var num = skinStream!!.read(buffer)
            // read returns -1 at end of stream, so the loop stops there.
            while (num > 0) {
                os.write(buffer, 0, num)
                num = skinStream.read(buffer)
            }
            skinStream.close()
            os.flush()
            os.close()
        }
        /**
         * Every file directly inside packDir becomes one entry at the archive root, with no
         * folders.
         */
        private fun zip(context: Context, nekoSkinNecroData: NekoSkinNecroData) {
            val zipFileName = context.filesDir.toString() + "/" + nekoSkinNecroData.cringeResource.replace(".png", ".mcpack")
            val files = packDir.list()
            // Rebuilds packDir's path from the resource name; the two match only when packDir was
            // last set for this same resource.
            val filesDir = context.filesDir.toString() + "/" + nekoSkinNecroData.cringeResource.replace(".png", "")
            try {
                var bf: BufferedInputStream
                val f = FileOutputStream(zipFileName)
                val fs = BufferedOutputStream(f)
                val out = ZipOutputStream(fs)
                val buffer = ByteArray(10000)
                // files is null when packDir is not a directory; the resulting exception is caught
                // below and only printed.
                for (i in files!!.indices) {
                    val fi = FileInputStream("$filesDir/${files[i]}")
                    bf = BufferedInputStream(fi, buffer.size)
                    // list() returns bare names, so the entry name is the file name unchanged.
                    val en = ZipEntry(files[i].substring(files[i].lastIndexOf("/") + 1))
                    out.putNextEntry(en)
                    var count: Int
                    // also stores each read count before the comparison with -1.
                    while ((bf.read(buffer, 0, buffer.size).also { count = it }) != -1) {
                        out.write(buffer, 0, count)
                    }
                    bf.close()
                }
                // Closing the zip stream writes the archive's directory and closes the buffered
                // and file streams beneath it.
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Decodes the bundled PNG and re-encodes it into Downloads under the resource's own name.
         * It uses MediaStore on Android 10 and above and a direct file below that. Failures are
         * only printed.
         */
        fun galleryExport(context: Context, nekoSkinNecroData: NekoSkinNecroData) {
            try {
                val outputStream: OutputStream?
                val ims = context.assets.open("sitting/" + nekoSkinNecroData.cringeResource)
                val bitmap = ims.use { BitmapFactory.decodeStream(it) }
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    //no albums, will store all images in catch-all "Downloads"
                    val resolver = context.contentResolver
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, nekoSkinNecroData.cringeResource)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                    }
                    // insert returns null on failure; outputStream then stays null, so nothing is
                    // written and no toast appears.
                    val imageUri = resolver?.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                    outputStream = imageUri?.let { resolver?.openOutputStream(it) }
                } else {
                    val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    val image = File(imagesDir, nekoSkinNecroData.cringeResource)
                    outputStream = FileOutputStream(image)
                }
                outputStream?.use {
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    Toast.makeText(context, "Saved to downloads", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
