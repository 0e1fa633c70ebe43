// Stands in for appcompat's MenuBuilder.Callback under the names the navigation bar's callback implements.
package shared

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

interface MenuCallback : MenuBuilder.Callback {
    fun onNavigationItemSelected(menu: AppMenu, menuItem: MenuItem): Boolean

    fun onDestroyActionMode(actionMode: AppMenu?)

    override fun onMenuItemSelected(menu: AppMenu, item: MenuItem) = onNavigationItemSelected(menu, item)

    override fun onMenuModeChange(menu: AppMenu) = onDestroyActionMode(menu)
}
