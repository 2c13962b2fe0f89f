// Stand-in for the AI-bot SDK's start callback (obfuscated, renamed `aibot`; not rebuilt): opens the bot page.
package aibot

import androidx.fragment.app.FragmentActivity
import com.welsalia.base.util.RouteBuilder
import com.zalratro.module.ai_bot.AiBotFragment

class AiBotOpener(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        RouteBuilder.startFragment(RouteBuilder(activity), AiBotFragment::class.java)
    }
}
