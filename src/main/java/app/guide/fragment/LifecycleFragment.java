/*
 * A fragment that relays its start, stop, destroy-view and destroy callbacks to one optional
 * LifecycleListener, each only after the framework's own handling in super has run.
 */
package app.guide.fragment;

import androidx.fragment.app.Fragment;

/**
 * 将生命周期转发给{@link LifecycleListener}的Fragment
 */
public class LifecycleFragment extends Fragment {
	LifecycleListener listener;

	public void setLifecycleListener(LifecycleListener lifecycleListener) {
		listener = lifecycleListener;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// With no listener set, each callback is simply dropped.
		if (listener != null) {
			listener.onDestroy();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (listener != null) {
			listener.onDestroyView();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (listener != null) {
			listener.onStart();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (listener != null) {
			listener.onStop();
		}
	}
}
