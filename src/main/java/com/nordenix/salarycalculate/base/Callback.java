/*
 * Declares a single no-argument method, onComplete, for signalling that some work has finished.
 */
package com.nordenix.salarycalculate.base;

public interface Callback {

    void onComplete();
}
