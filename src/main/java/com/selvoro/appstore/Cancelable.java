package com.selvoro.appstore;

import java.util.concurrent.ExecutionException;

/**
 * Interface for a task that runs asynchronously and can be canceled on request.
 */
public interface Cancelable<T> {
    /**
     * Block on the result of this operation.
     */
    public T get() throws InterruptedException, ExecutionException;

    /**
     * Block until this operation has finished.
     */
    public void await() throws InterruptedException;

    /**
     * Request that this operation be canceled.
     */
    public boolean requestCancel();
}
