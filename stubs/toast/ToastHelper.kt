// Stand-in for the maker's toast helpers (obfuscated, renamed `toast`; not served): a short platform Toast.
package toast

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.rainy.utils.AppContextHolder

object ToastHelper {
    fun showToast(fragment: Fragment, text: String) {
        Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}

fun showToastShort(text: String) {
    Toast.makeText(AppContextHolder.context, text, Toast.LENGTH_SHORT).show()
}
