/*
 * Fragment that inflates i_d_k_fragment and, after its activity is created, gets a NoKeyViewModel
 * it does not use further.
 */
package sasuke.thunderou.skirt.idkwhatisthis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import sasuke.thunderou.skirt.R

class NoIdea : Fragment() {

    companion object {
        fun newInstance() = NoIdea()
    }

    private lateinit var viewModel: NoKeyViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.i_d_k_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) scopes the instance to this fragment, so a recreated fragment
        // receives the same one.
        viewModel = ViewModelProvider(this).get(NoKeyViewModel::class.java)
    }

}
