package com.ixdator.locker.secret_conversation.lockpattern;

import android.content.Context;

import java.util.List;

/**
 * Turns a drawn pattern's cell list into characters, and those characters back into the cell list.
 */
public abstract interface PatternSource
{
  public abstract char[] getPattern(Context context, List pattern);

  public abstract List getCells(Context context, char[] pattern);
}
