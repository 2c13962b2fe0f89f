/*
 * Implements the n_2.a_2 callback with both methods empty; MonitorManager.init passes one.
 */
package ad.download.util;

import com.bytedance.framwork.core.sdkmonitor.n_2;

public final class EmptyMonitorCallback implements n_2.a_2 {
   @Override
   public final void a() {
   }

   @Override
   public final void b() {
   }
}
