/*
 * Hosts NoIdea in a bare FragmentActivity and checks that it creates its view and exactly one
 * NoKeyViewModel, then inflates four generated bindings and checks that each finds a named view of
 * its layout.
 */
package sasuke.thunderou.skirt

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sasuke.thunderou.skirt.databinding.LoadingBinding
import sasuke.thunderou.skirt.databinding.NavHeaderIdk2Binding
import sasuke.thunderou.skirt.databinding.NecrologRBinding
import sasuke.thunderou.skirt.databinding.SettingsActivityBinding
import sasuke.thunderou.skirt.idkwhatisthis.NoIdea
import sasuke.thunderou.skirt.idkwhatisthis.NoKeyViewModel

@RunWith(RobolectricTestRunner::class)
class UnopenedPartsTest {
    @Test
    fun noIdeaShowsItsLayoutWithViewModelAndBindingsBindTheirLayouts() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NoIdea.newInstance()
        // commitNow runs the transaction at once, so the view exists on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertNotNull(fragment.view)
        // ViewModelProvider stores a default view model under DefaultKey plus the class's
        // canonical name, so this single key shows NoKeyViewModel was fetched without a key of its
        // own.
        assertEquals(listOf("androidx.lifecycle.ViewModelProvider.DefaultKey:" + NoKeyViewModel::class.java.canonicalName),
            fragment.viewModelStore.keys().toList())

        // Each binding inflates with no parent and must find its named view.
        val inflater = LayoutInflater.from(host)
        assertNotNull(LoadingBinding.inflate(inflater).pbb)
        assertNotNull(NecrologRBinding.inflate(inflater).textcgff)
        assertNotNull(NavHeaderIdk2Binding.inflate(inflater).textView)
        assertNotNull(SettingsActivityBinding.inflate(inflater).settings)
    }
}
