/*
 * Single-method callback that receives a value of type T, such as a worker's result.
 */
package com.melsavia.util.swing;

public interface Callback<T> {
	void run(T val);
}
