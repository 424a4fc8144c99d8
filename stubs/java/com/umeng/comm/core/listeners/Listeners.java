// Stands in for UMeng community's Listeners, for its fetch listener.
package com.umeng.comm.core.listeners;

public class Listeners {
    public abstract static class SimpleFetchListener<T> {
        public abstract void onComplete(T response);
    }
}
