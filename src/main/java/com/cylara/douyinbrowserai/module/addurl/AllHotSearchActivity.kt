package com.cylara.douyinbrowserai.module.addurl

import androidx.appcompat.app.AppCompatActivity

/** 全部热搜 */
class AllHotSearchActivity : AppCompatActivity() {

    companion object {
        /** Runs when the page closes. */
        var onClose: (() -> Unit)? = null
    }
}
