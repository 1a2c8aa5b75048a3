/*
 * Unchecked exception carrying no message or cause.
 */
package com.ixdator.locker.secret_conversation.lockpattern;

public final class LockPatternException extends RuntimeException
{
	public LockPatternException() {
		super();
	}
}
