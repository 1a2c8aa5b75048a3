/*
 * Random helpers that build a shuffled integer range by repeatedly drawing and removing an index
 * from a list of the remaining values.
 */
package com.ixdator.locker.secret_conversation.lockpattern;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class RandomUtils
{
	private static final Random RANDOM = new Random();

	public static int randomInt(int paramInt)
	{
		if (paramInt > 0)
			return RANDOM.nextInt((int)(System.nanoTime() % Integer.MAX_VALUE)) % paramInt;
		return 0;
	}

	public static int[] randomIndices()
	{
		// Returns a permutation of 0 to 3.
		return shuffledRange(0, 4);
	}

	public static int[] shuffledRange(int paramInt1, int paramInt2)
	{
		// An empty or reversed range returns an empty array. The upper bound is exclusive, so
		// shuffledRange(2, 5) yields some order of 2, 3 and 4.
		if (paramInt2 > paramInt1)
		{
			List localList = new ArrayList();
			for (int i = paramInt1; i < paramInt2; i++)
				localList.add(Integer.valueOf(i));
			int[] arrayOfInt = new int[localList.size()];
			for (int j = 0; j < arrayOfInt.length; j++)
			{
				paramInt1 = randomInt(localList.size());
				arrayOfInt[j] = ((Integer)localList.get(paramInt1)).intValue();
				localList.remove(paramInt1);
			}
			return arrayOfInt;
		}
		return new int[0];
	}
}
