/*
 * Maps the device's screen-size class to scale factors for a floating window's width and height in
 * portrait and landscape, which WindowSizer applies. Only LARGE and XLARGE shrink the window; the
 * rest keep factor 1.
 */
package com.ixdator.locker.secret_conversation.lockpattern;

import android.content.Context;
import android.content.res.Configuration;

public enum ScreenSize
{
  SMALL(1.0F, 1.0F, 1.0F, 1.0F),
  NORMAL(1.0F, 1.0F, 1.0F, 1.0F),
  LARGE(0.6F, 0.9F, 0.6F, 0.9F),
  XLARGE(0.6F, 0.9F, 0.5F, 0.7F),
  UNDEFINED(1.0F, 1.0F, 1.0F, 1.0F);

  public final float landscapeHeightScale;
  public final float landscapeWidthScale;
  public final float portraitHeightScale;
  public final float portraitWidthScale;

  /**
   * The argument order differs from the field order: portrait height, landscape height, landscape
   * width, portrait width. So XLARGE gives a portrait window of 0.7 width by 0.6 height.
   */
  ScreenSize(float portraitHeightScale, float landscapeHeightScale, float landscapeWidthScale, float portraitWidthScale)
  {
    this.portraitHeightScale = portraitHeightScale;
    this.landscapeHeightScale = landscapeHeightScale;
    this.landscapeWidthScale = landscapeWidthScale;
    this.portraitWidthScale = portraitWidthScale;
  }

  public static ScreenSize fromContext(Context context)
  {
    // The screen-size class maps SMALL to XLARGE, anything else is UNDEFINED.
    switch (Configuration.SCREENLAYOUT_SIZE_MASK & context.getResources().getConfiguration().screenLayout)
    {
    default:
      return UNDEFINED;
    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
      return XLARGE;
    case Configuration.SCREENLAYOUT_SIZE_LARGE:
      return LARGE;
    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
      return NORMAL;
    case Configuration.SCREENLAYOUT_SIZE_SMALL:
      return SMALL;
    }
  }
}
