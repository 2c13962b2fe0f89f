/*
 * Declares how the host supplies its app info and its login state.
 */
package api;

import td.AppInfo;

/**
 * The host app's identity and login state.
 */
public interface ConfigProvider {
    AppInfo getAppInfo();

    boolean hasLogin();
}
