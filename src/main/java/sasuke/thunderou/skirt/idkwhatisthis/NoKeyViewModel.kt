/*
 * ViewModel with no state or methods, requested by NoIdea.
 */
package sasuke.thunderou.skirt.idkwhatisthis

import androidx.lifecycle.ViewModel

class NoKeyViewModel : ViewModel() {
}
