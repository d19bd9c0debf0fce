/*
 * Shows one skin record through data binding and lets the user like it, export it, or save it to
 * the gallery. The record and its list position arrive through the constructor and are written to
 * the saved state so that they survive re-creation. A like toggle flips the flag on the shared
 * record, writes it through the DAO and asks the host activity to refresh that list position. Both
 * export buttons first request storage permission, then call Export.
 */
package sasuke.thunderou.skirt.detailsUI

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import sasuke.thunderou.skirt.CringeSkinsDatabaseClass
import sasuke.thunderou.skirt.Exami111nAti00on
import sasuke.thunderou.skirt.R
import sasuke.thunderou.skirt.binding.NekoSkinNecroData
import sasuke.thunderou.skirt.databinding.FragmentCringeDetailsBinding

// The defaults give the no-argument constructor through which the system re-creates a restored
// fragment; onCreate then reads the skin and its position back from the saved state.
class CringeDetails(var curentNekoSkinNecroData: NekoSkinNecroData = NekoSkinNecroData(0, "", "", false), var positionInDb: Int = 0) : Fragment() {

    lateinit var cringeDetailsBinding: FragmentCringeDetailsBinding
    lateinit var fragmentV: View
    lateinit var cringeSkinsDatabaseClass: CringeSkinsDatabaseClass
    lateinit var cringeDao: CringeSkinsDatabaseClass.CringeDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // Both strings are read with a non-null assertion, relying on onSaveInstanceState
            // having written every key.
            curentNekoSkinNecroData = NekoSkinNecroData(it.getInt("cringeId"), it.getString("cringeImage")!!, it.getString("cringeResource")!!, it.getBoolean("cringeLike"))
            positionInDb = it.getInt("positionInDb")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("cringeId", curentNekoSkinNecroData.cringeId)
        outState.putString("cringeImage", curentNekoSkinNecroData.cringeImage)
        outState.putString("cringeResource", curentNekoSkinNecroData.cringeResource)
        outState.putBoolean("cringeLike", curentNekoSkinNecroData.cringeLike)
        outState.putInt("positionInDb", positionInDb)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        cringeDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cringe_details, container, false)
        // The binding holds the same object the like toggle mutates.
        cringeDetailsBinding.cringe = curentNekoSkinNecroData
        cringeSkinsDatabaseClass =  CringeSkinsDatabaseClass.getDatabase(requireContext())
        cringeDao = cringeSkinsDatabaseClass.cringeDao()


        fragmentV = cringeDetailsBinding.root


        cringeDetailsBinding.tup.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {

                //изменяем иконку в зависимости от лайка
                if (curentNekoSkinNecroData.cringeLike ==false) cringeDetailsBinding.tup.setImageResource(
                    R.drawable.liked) else cringeDetailsBinding.tup.setImageResource(R.drawable.unliked)
                //изменяем поле лайк для текущей даты класса
                curentNekoSkinNecroData.cringeLike = !curentNekoSkinNecroData.cringeLike
                //апдейт даты класа
                cringeDao.updateCringe(curentNekoSkinNecroData)

                (activity as Exami111nAti00on).updateList(positionInDb)


            }

           })


         cringeDetailsBinding.toMain.setOnClickListener(object :View.OnClickListener{
             override fun onClick(p0: View?) {

                 // Returns to whatever fragment was below this one on the back stack.
                 requireActivity().supportFragmentManager.popBackStack()

             }

         })
        //экспорт в майн
        cringeDetailsBinding.extToMine.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                val packageManager = requireContext().packageManager
                // The permission request is not awaited; the export check below runs in the same
                // click whatever the user answers.
                processPermissions()
                if (isPackageInstalled( pkgname ="com.mojang.minecraftpe", packageManager)){

                    Export.exportToMine(requireContext(), curentNekoSkinNecroData)
                    }else{
                            // When the target package is missing, the store page for it is opened
                            // instead of exporting.
                            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe&hl=en_US&gl=US")).setFlags(
                                Intent.FLAG_GRANT_READ_URI_PERMISSION));
                        }
            }
        })
            //сохранить в галерею
        cringeDetailsBinding.extToGall.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                processPermissions()
                // The toast appears before galleryExport runs, independent of its result.
                Toast.makeText(requireContext(),getString(R.string.saved),  Toast.LENGTH_SHORT).show()

                    Export.galleryExport(requireContext(),curentNekoSkinNecroData)


            }

        })
        // Asks up front, so that the buttons usually find the permission already granted.
        processPermissions()

        return fragmentV
    }
    private fun processPermissions() {
        // Only the read permission is checked, but both storage permissions are requested together
        // under code 846, with the answer going to the activity.
        if (ActivityCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){

            ActivityCompat.requestPermissions(requireActivity(), arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE), 846)
        }
    }

    private fun isPackageInstalled(pkgname:String, packageManager: PackageManager):Boolean{
        return try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which the catch turns into false.
            packageManager.getPackageInfo(pkgname, 0)
            true
        }catch (e: PackageManager.NameNotFoundException){
            false
        }
    }
}
