/*
 * Shrinks a floating window on large and extra-large screens to a fraction of the display, picking
 * ScreenSize scale factors by orientation; other windows and screen sizes are left unchanged.
 */
package com.ixdator.locker.secret_conversation.lockpattern;

import android.util.DisplayMetrics;
import android.view.Window;

public class WindowSizer
{
  private static final String TAG = WindowSizer.class.getName();

  private WindowSizer() {}

  public static void applyFloatingSize(Window window)
  {
    if (window.isFloating())
    {
      ScreenSize screenSize = ScreenSize.fromContext(window.getContext());
      switch (screenSize)
      {
      case LARGE:
      case XLARGE:
        DisplayMetrics displayMetrics = window.getContext().getResources().getDisplayMetrics();
        // Portrait is decided from pixel dimensions, so a square display counts as landscape.
        // Example: XLARGE at 1600x2560 sets 1120 by 1536.
        boolean portrait = displayMetrics.widthPixels < displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        window.setLayout(
            (int) ((portrait ? screenSize.portraitWidthScale : screenSize.landscapeWidthScale) * widthPixels),
            (int) ((portrait ? screenSize.portraitHeightScale : screenSize.landscapeHeightScale) * heightPixels));
        break;
      default:
        break;
      }
    }
  }

}
