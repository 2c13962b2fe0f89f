/*
 * Runnable that shows a fixed toast asking the user to tap the on-screen button to book; with a
 * null provider it does nothing and never touches the global Context.
 */
package app.download2;

import downloadprovider.HostUiProvider;

/**
 * 提示用户点击界面内按钮进行预约的任务类
 */
public final class ClickHintTask implements Runnable {
   public final HostUiProvider callback;

   @Override
   public final void run() {
      HostUiProvider callback = this.callback;
      if (callback != null) {
         callback.showToast(
                 11,
                 DownloadGlobals.getContext(),
                 null,
                 "请点击界面内按钮进行预约",
                 0
         );
      }
   }

   public ClickHintTask(HostUiProvider callback) {
      this.callback = callback;
   }
}
