// Stands in for xUtils' DbException: a failed database operation.
package com.lidroid.xutils.exception;

/**
 * Only wraps a cause, unlike xUtils, whose DbException also takes a message.
 */
public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause);
    }
}
