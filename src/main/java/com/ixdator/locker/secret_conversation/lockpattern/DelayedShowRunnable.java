package com.ixdator.locker.secret_conversation.lockpattern;

import android.view.View;

final class DelayedShowRunnable
  implements Runnable
{
  final FadeTask task;

  DelayedShowRunnable(FadeTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    // Skipped once the task finished or was cancelled.
    if (!this.task.cancelled)
      this.task.view.setVisibility(View.VISIBLE);
  }
}
