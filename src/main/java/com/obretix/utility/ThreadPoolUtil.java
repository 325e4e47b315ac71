package com.obretix.utility;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One cached thread pool for the whole process; the services run their web-service calls on it.
 */
public class ThreadPoolUtil {
	private static ThreadPoolUtil instance = null;
	private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

	private ThreadPoolUtil() {
	}

	public static synchronized ThreadPoolUtil getInstance() {
		if (instance == null)
			instance = new ThreadPoolUtil();
		return instance;
	}

	public ExecutorService getCachedThreadPool() {
		return cachedThreadPool;
	}
}
