package com.ixrorix.pasd;

import android.os.Bundle;

/**
 * Pairs a tab's fragment class with its arguments; the pair is stored as the tab's tag.
 */
final class TabInfo {
    final Class<?> tabClass;
    final Bundle tabArgs;

    public TabInfo(Class<?> clss, Bundle args) {
        tabClass = clss;
        tabArgs = args;
    }
}
