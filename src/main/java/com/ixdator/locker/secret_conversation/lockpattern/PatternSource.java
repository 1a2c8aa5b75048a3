package com.ixdator.locker.secret_conversation.lockpattern;

import java.util.List;

/**
 * Supplies a pattern both as characters and as a raw cell list.
 */
public abstract interface PatternSource
{
  public abstract char[] getPattern();

  public abstract List getCells();
}
