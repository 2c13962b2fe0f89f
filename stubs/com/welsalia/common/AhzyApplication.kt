// Stand-in for the maker's application base (com.welsalia.common), not served by any registry: the app's
// MyApplication extends it and the network providers cast the injected Application to it.
package com.welsalia.common

import android.app.Application

open class AhzyApplication : Application()
