// Stand-in for the AI-bot SDK's launcher (obfuscated, renamed `aibot`; a vendor service, not rebuilt): holds the
// bot settings and starts the SDK, then calls back.
package aibot

import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.pai.PAISdk

object AiBotLauncher {
    val botFlag = MutableLiveData(false)
    val botId = MutableLiveData<String>()
    val filingNotice = MutableLiveData<String>()

    fun initSdk(callback: () -> Unit) = PAISdk.start(callback)
}
