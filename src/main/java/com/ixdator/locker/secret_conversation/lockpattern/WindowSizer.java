package com.ixdator.locker.secret_conversation.lockpattern;

import android.util.DisplayMetrics;
import android.view.Window;

public class WindowSizer
{
  private static final String TAG = WindowSizer.class.getName();

  private WindowSizer() {}

  /**
   * Only floating windows on large or xlarge screens are resized; others keep their layout.
   */
  public static  void applyFloatingSize(Window paramWindow)
  {
    if (paramWindow.isFloating())
    {
      ScreenSize localScreenSize = ScreenSize.fromContext(paramWindow.getContext());
      switch (localScreenSize)
      {
      case LARGE:
      case XLARGE:
        DisplayMetrics localDisplayMetrics = paramWindow.getContext().getResources().getDisplayMetrics();
        boolean portrait = localDisplayMetrics.widthPixels < localDisplayMetrics.heightPixels;
        int widthPixels = localDisplayMetrics.widthPixels;
        int heightPixels = localDisplayMetrics.heightPixels;
        // Scales truncate to whole pixels, e.g. an XLARGE portrait 1600x2560 screen gives
        // 1120x1536.
        paramWindow.setLayout(
            (int) ((portrait ? localScreenSize.portraitWidthScale : localScreenSize.landscapeWidthScale) * widthPixels),
            (int) ((portrait ? localScreenSize.portraitHeightScale : localScreenSize.landscapeHeightScale) * heightPixels));
        break;
      default:
        break;
      }
    }
  }

}
