/*
 * Exposes a Boolean LiveData that updateTikTakSection sets to true, telling observers to refresh
 * the menu.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MenuViewModel(): ViewModel() {

    private val _updateMenu = MutableLiveData<Boolean>()
    val updateMenuState: LiveData<Boolean> get() = _updateMenu

    fun updateTikTakSection(){
        _updateMenu.value = true
    }
}
