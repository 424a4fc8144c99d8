/*
 * Static wrappers around Toast and ProgressDialog. Every toast is LENGTH_SHORT and each call
 * builds a new Toast, so quick successive calls show one after another rather than replacing each
 * other.
 */
package com.ixrorix.pasd.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast信息提示
 */
public class ToastUtils {

    /**
     * Toast显示位置
     */
    public enum POSITION {
        /**
         * Placed with Gravity.TOP and no offset.
         */
        TOP,
        /**
         * Placed with Gravity.CENTER and no offset.
         */
        MIDDLE,
        BOTTOM
    }

    /**
     * A null context is silently ignored.
     */
    public static void showToast(Context context, int text) {
        // Passing an id with no string resource throws Resources.NotFoundException from getString.
        if (null != context)
            Toast.makeText(context, context.getString(text), Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike the two-argument form, this does not check context, so a null context throws. TOP and
     * MIDDLE get their own gravity. Any other value, including null, shows at the bottom, raised
     * by 100 pixels.
     */
    public static void showToast(Context context, int text, POSITION position) {
        // position is compared by identity, which holds for enum constants.
        if (position == POSITION.TOP) {
            Toast toast = Toast.makeText(context, context.getString(text), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
        }
        else if (position == POSITION.MIDDLE) {
            Toast toast = Toast.makeText(context, context.getString(text), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            Toast toast = Toast.makeText(context, context.getString(text), Toast.LENGTH_SHORT);
            // The 100 is in raw pixels, so the gap looks smaller on denser screens.
            toast.setGravity(Gravity.BOTTOM, 0, 100);
            toast.show();
        }
    }

    /**
     * Plain-text counterpart of the resource-id form: same null-context guard, no resource lookup.
     */
    public static void showToast(Context context, String text) {
        if (null != context)
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same position rules as the resource-id variant, with no null check on context.
     */
    public static void show(Context context, String text, POSITION position) {
        // The three branches differ only in gravity and offset; each builds and shows its own
        // Toast.
        if (position == POSITION.TOP) {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
        }
        else if (position == POSITION.MIDDLE) {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, 100);
            toast.show();
        }
    }

    /**
     * The dialog is neither returned nor stored. It stays open until it is cancelled or its window
     * goes away. context must be able to host a dialog.
     */
    public static void showProgressDialog(Context context, String msg, String title) {
        // A new dialog is built on every call, so repeated calls stack several dialogs on screen.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setTitle(title);
        dialog.show();
    }
}
