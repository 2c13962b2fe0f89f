// Stand-in for the maker's account module (com.welsalia.common; a sign-in service, not rebuilt): no user is ever
// signed in.
package com.welsalia.common

import android.app.Application

class User(val nickName: String?)

object UserHelper {
    fun getUser(app: Application): User? = null
}
