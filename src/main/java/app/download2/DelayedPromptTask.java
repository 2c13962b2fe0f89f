package app.download2;

import android.text.TextUtils;

import app.download.api.ToastService;

public final class DelayedPromptTask implements Runnable {
   public final ComplianceChecker owner;
   public final ToastService callback;

   @Override
   public final void run() {
      // Needs owner, its download task and ad model to be non-null. The toast is skipped when
      // there is no callback or the prompt text is null or empty.
      if (callback != null && !TextUtils.isEmpty(owner.downloadTask.adModel.promptText)) {
         this.callback.showToast(2, DownloadGlobals.getContext(), this.owner.downloadTask.adModel, this.owner.downloadTask.adModel.promptText, 1);
      }
   }

   public DelayedPromptTask(ComplianceChecker owner, ToastService callback) {
      this.owner = owner;
      this.callback = callback;
   }
}
