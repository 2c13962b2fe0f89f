// Stand-in for the maker's list item click callback (obfuscated, renamed `adapter`; not served).
package adapter

import android.view.View

interface OnItemClickListener {
    fun onItemClick(itemView: View, view: View, data: Any?, position: Int)
}
