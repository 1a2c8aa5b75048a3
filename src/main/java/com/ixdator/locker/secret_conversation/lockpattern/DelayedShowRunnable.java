package com.ixdator.locker.secret_conversation.lockpattern;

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
    // Skipped once the task finished or was cancelled; 0 is View.VISIBLE.
    if (!((FadeTask)this.task).cancelled)
      ((FadeTask)this.task).view.setVisibility(0);
  }
}
