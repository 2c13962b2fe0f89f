// Stand-in for the AI-bot page of the chat SDK's module (a vendor service; not rebuilt): a page that shows the bot
// id and the filing notice that the start page sets.
package com.zalratro.module.ai_bot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import aibot.AiBotLauncher

class AiBotFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = "AI: ${AiBotLauncher.botId.value}\n${AiBotLauncher.filingNotice.value}"
        }
}
