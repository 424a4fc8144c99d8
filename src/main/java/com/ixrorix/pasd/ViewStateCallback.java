package com.ixrorix.pasd;

public interface ViewStateCallback {
	public void onReset();

	public void onVisibilityChanged(boolean visible);

	public void onSelectionChanged(boolean selected);
}
