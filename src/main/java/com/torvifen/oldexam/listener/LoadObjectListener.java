package com.torvifen.oldexam.listener;

import okhttp3.Response;

/**
 * vars carry optional extras, such as messages, flags or echoed inputs, alongside the result.
 */
public interface LoadObjectListener<T> {

	/**
	 * 获取数据成功
	 * @param t
	 * @param vars
	 */
	void onSuccess(T t, Object... vars);

	/**
	 * 获取数据失败执行的方法
	 * @param response
	 * @param vars
	 */
	void onFail(Response response, Object... vars);
}
