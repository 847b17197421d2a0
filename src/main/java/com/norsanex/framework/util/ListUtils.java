package com.norsanex.framework.util;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * 목록 유틸리티 클라스
 *
 */
public abstract class ListUtils {

	/**
	 * inputList안의 요소들을 size개수만큼 분리한다.
	 *
	 * @param inputList
	 * @param size
	 * @return
	 */
	public static <T> Collection<List<T>> partitionOnSize(List<T> inputList, int size) {
		
		final AtomicInteger counter = new AtomicInteger(0);
		
		// Items go to chunk index counter / size, so 5 items with size 2 give [a,b],[c,d],[e]. A
		// size of 0 throws ArithmeticException.
		return inputList
				.stream()
				.collect(Collectors.groupingBy(input -> counter.getAndIncrement() / size))
				.values();
		
	}
}
