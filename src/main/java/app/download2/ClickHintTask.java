package app.download2;

import app.download.api.ToastService;

/**
 * 提示用户点击界面内按钮进行预约的任务类
 */
public final class ClickHintTask implements Runnable {
   /**
    * May be null, in which case run() shows nothing.
    */
   public final ToastService callback;

   @Override
   public final void run() {
      ToastService callback = this.callback;
      if (callback != null) {
         // Shows a fixed hint text. No ad model is passed for this toast.
         callback.showToast(
                 11,
                 DownloadGlobals.getContext(),
                 null,
                 "请点击界面内按钮进行预约",
                 0
         );
      }
   }

   public ClickHintTask(ToastService callback) {
      this.callback = callback;
   }
}
