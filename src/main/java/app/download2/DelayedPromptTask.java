/*
 * Runnable that shows the task model's promptText through the host UI provider, and does nothing
 * when the provider is null or the text is null or empty.
 */
package app.download2;

import android.text.TextUtils;

import downloadprovider.HostUiProvider;

public final class DelayedPromptTask implements Runnable {
   public final ComplianceChecker owner;
   public final HostUiProvider callback;

   @Override
   public final void run() {
      if (callback != null && !TextUtils.isEmpty(owner.downloadTask.model.promptText)) {
         this.callback.showToast(2, DownloadGlobals.getContext(), this.owner.downloadTask.model, this.owner.downloadTask.model.promptText, 1);
      }
   }

   public DelayedPromptTask(ComplianceChecker owner, HostUiProvider callback) {
      this.owner = owner;
      this.callback = callback;
   }
}
