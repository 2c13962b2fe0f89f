/*
 * Has one method, so Java code can register it as a lambda.
 */
package runtime.settings

import org.json.JSONObject

/**
 * The runtime's settings, registered by the host in RuntimeRegistry.implementations.
 */
interface RuntimeSettingsProvider {
    fun getSettings(): JSONObject?
}
