package sasuke.thunderou.skirt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import sasuke.thunderou.skirt.binding.NekoSkinNecroData
import sasuke.thunderou.skirt.databinding.CapeSkinBinding
import sasuke.thunderou.skirt.detailsUI.CringeDetails

class Exami111nAti00on : AppCompatActivity() {

    private lateinit var eminemRV:RecyclerView
    private lateinit var necroSkinsListAdapter:NecroSkinsListAdapter

    // DB objects
    private var list:List<NekoSkinNecroData> = ArrayList()
    private lateinit var cringeSkinsDatabaseClass: CringeSkinsDatabaseClass
    private lateinit var cringeDao: CringeSkinsDatabaseClass.CringeDao

    private var allSkinsShown:Boolean = true
    private lateinit var  top_panel_text_mod_button_text:TextView
    private lateinit var top_panel_favorite_button_text:TextView

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // DB Initialize
        cringeSkinsDatabaseClass = CringeSkinsDatabaseClass.getDatabase(this)
        cringeDao = cringeSkinsDatabaseClass.cringeDao()

        /* It's a method that is used to populate the database with all skins. */
        initCringeDB()

        eminemRV = findViewById(R.id.viewRecycler)
        necroSkinsListAdapter = NecroSkinsListAdapter(object : NecroHandler {

            override fun cringeClick(nekoSkinNecroData: NekoSkinNecroData, position: Int) {
                // add keeps the list underneath, and the back stack entry lets Back close the
                // details screen.
                supportFragmentManager.beginTransaction()
                        .add(R.id.mainScreenView, CringeDetails(nekoSkinNecroData, position))
                        .addToBackStack(null)
                        .commit()
            }

            override fun cringeLikeClick(imageView: ImageView, nekoSkinNecroData: NekoSkinNecroData) {

                // While all skins are shown (allSkinsShown), a click toggles the like and the icon
                // follows the stored value. In the favorites view every row is already liked, so a
                // click always means unlike.
                if(allSkinsShown) {
                    if(nekoSkinNecroData.cringeLike) {
                        imageView.setImageResource(R.drawable.unliked)
                    } else {
                        imageView.setImageResource(R.drawable.liked)
                    }
                    nekoSkinNecroData.cringeLike = !nekoSkinNecroData.cringeLike
                    cringeDao.updateCringe(nekoSkinNecroData)
                } else {
                    imageView.setImageResource(R.drawable.unliked)
                    nekoSkinNecroData.cringeLike = !nekoSkinNecroData.cringeLike
                    cringeDao.updateCringe(nekoSkinNecroData)
                    // Reloading the liked list makes the item just unliked drop out of the
                    // favorites view.
                    list = cringeDao.getAllLiked()
                    necroSkinsListAdapter.submitList(list)
                }
            }
        })

        top_panel_text_mod_button_text = findViewById(R.id.top_panel_text_mod_button_text)
        top_panel_favorite_button_text = findViewById(R.id.top_panel_favorite_button_text)

        // allSkinsShown starts as true, which matches loading all skins first.
        setAllSkins()
        eminemRV.adapter = necroSkinsListAdapter
    }

    /**
     * If the user clicked on the mod button, set the skins to all skins, otherwise set them
     * to favorite skins
     *
     * @param view The view that was clicked
     */
    fun menuClick(view: View) {
        // Any view other than the mod button is treated as the favorites button.
        if (view.id == R.id.top_panel_text_mod_button_text) {
            setTextAppearance(view)
            allSkinsShown = true
            setAllSkins()
        } else {
            setTextAppearance(view)
            allSkinsShown = false
            setFavoriteSkins()
        }
    }

    /**
     * The list is filled with all the skins that the user has liked, and then submitted to the
     * adapter.
     */
    private fun setFavoriteSkins() {
        list = cringeDao.getAllLiked()
        necroSkinsListAdapter.submitList(list)
    }

    /**
     * Gets all the skins in the database and submits them to the adapter.
     */
    private fun setAllSkins() {
        list = cringeDao.getAll()
        necroSkinsListAdapter.submitList(list)
    }

    private fun setTextAppearance(view: View){
        if(view.id == R.id.top_panel_text_mod_button_text) {
            top_panel_text_mod_button_text.setBackgroundResource(R.drawable.navigation_outline)
            top_panel_text_mod_button_text.setTextColor(getResources().getColor(R.color.active_text_color))
            top_panel_favorite_button_text.setBackground(null)
            top_panel_favorite_button_text.setTextColor(getResources().getColor(R.color.inactive_text_coloe))
        } else if (view.id == R.id.top_panel_favorite_button_text) {
            top_panel_favorite_button_text.setBackgroundResource(R.drawable.navigation_outline)
            top_panel_favorite_button_text.setTextColor(getResources().getColor(R.color.active_text_color))
            top_panel_text_mod_button_text.setBackground(null)
            top_panel_text_mod_button_text.setTextColor(getResources().getColor(R.color.inactive_text_coloe))
        }

    }

    /**
     * If allSkinsShown is true, the item at the given position is changed. Otherwise, the list is
     * refreshed and the adapter is notified that the list has changed
     *
     * @param pos The position of the item that was liked/unliked.
     */
    fun updateList(pos:Int) {
        // In the all-skins view the row stays in place and only needs redrawing. In favorites the
        // item may no longer be liked, so the whole liked list is reloaded instead.
        if(allSkinsShown) {
            necroSkinsListAdapter.notifyItemChanged(pos)
        } else {
            list = cringeDao.getAllLiked()
            necroSkinsListAdapter.submitList(list)
        }
    }

    /**
     * It reads the file names from the assets folders and inserts the data into the database.
     */
    fun initCringeDB() {
        val config = getPreferences(MODE_PRIVATE)
        val edit = config.edit()
        //check open or not application
        if(config.contains("key")) {
        } else {
            val resourceFiles: Array<String>? = assets.list("sitting")
            val imageFiles: Array<String>? = assets.list("living")
            // Entry i of "sitting" is paired with entry i of "living", and i is passed as the
            // first argument. "living" must have at least as many entries as "sitting".
            for(i in resourceFiles!!.indices) {
                val obj = NekoSkinNecroData(i, imageFiles!![i], resourceFiles[i], false)
                cringeDao.insertSomeCringe(obj)
            }
            // The marker is written only after every insert, so if the loop throws, the next
            // launch seeds again.
            edit.putString("key", "cringe")
            edit.apply()
        }
    }

    class NecroSkinsListAdapter(param:NecroHandler) :
        ListAdapter<NekoSkinNecroData, NecroSkinsListAdapter.NecroCringeNecoHolder>(
            NecroCringeCallBackForUpdates()
        ) {

        val param: NecroHandler

        init {
            this.param = param
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NecroCringeNecoHolder {
            val layoutInflater:LayoutInflater = LayoutInflater.from(parent.context);
            val binding:CapeSkinBinding  = CapeSkinBinding.inflate(layoutInflater, parent, false)
            return NecroCringeNecoHolder(binding.getRoot())
        }

        override fun onBindViewHolder(holder: NecroCringeNecoHolder, position: Int) {
            val skin = getCurrentList().get(position)
            holder.bind(skin, param)
        }


        class NecroCringeNecoHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            fun bind(nekoSkinNecroData: NekoSkinNecroData, param: NecroHandler) {
                // Listeners are set again on every bind, so a recycled row always acts on the item
                // it now shows, not a previous one.
                val binding: CapeSkinBinding  = DataBindingUtil.bind<CapeSkinBinding>(itemView)!!
                binding.setCringeItem(nekoSkinNecroData)
                binding.thumbUp.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        param.cringeLikeClick(binding.thumbUp, nekoSkinNecroData)
                    }

                })
                itemView.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {

                        // The position is read at click time rather than captured at bind, because
                        // diff updates can move the row afterward. RecyclerView gives NO_POSITION
                        // (-1) if the row is being removed.
                        param.cringeClick(nekoSkinNecroData, getAdapterPosition())
                    }

                })
            }
        }

        /**
         * Rows keep their identity by cringeId. A changed like state with the same id is treated
         * as a content change, not a new item.
         */
        class NecroCringeCallBackForUpdates : DiffUtil.ItemCallback<NekoSkinNecroData>() {
            override fun areItemsTheSame(oldItem: NekoSkinNecroData, newItem: NekoSkinNecroData): Boolean {
                return oldItem.cringeId == newItem.cringeId
            }

            override fun areContentsTheSame(oldItem: NekoSkinNecroData, newItem: NekoSkinNecroData): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface NecroHandler {
        fun cringeLikeClick(imageView: ImageView, nekoSkinNecroData: NekoSkinNecroData)
        fun cringeClick(nekoSkinNecroData: NekoSkinNecroData, position: Int)
    }
}
