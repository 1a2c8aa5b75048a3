/*
 * Looks up a theme attribute in the context's theme, resolving references, and returns its
 * resource id, or 0 if it does not resolve.
 */
package com.ixdator.locker.secret_conversation.lockpattern;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeUtils
{
  public static int resolveThemeResourceId(Context paramContext, int paramInt)
  {
    TypedValue localTypedValue = new TypedValue();
    if (paramContext.getTheme().resolveAttribute(paramInt, localTypedValue, true))
      return localTypedValue.resourceId;
    return 0;
  }
}
